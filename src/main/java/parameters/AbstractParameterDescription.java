/*
 * Gives parameter descriptions their identity, default name, local-variable slot and printed form,
 * all built from the declaring method, index, modifiers and type that subclasses supply. Equality
 * and hashing use only the declaring method and index.
 */
package parameters;

import java.lang.reflect.Modifier;
import java.util.List;

import elements.ModifierBearingElement;
import net.bytebuddy.description.type.q2_2;
import net.bytebuddy.implementation.bytecode.StackSize;

public abstract class AbstractParameterDescription extends ModifierBearingElement implements FieldDescriptionSource {
    // Cached hash code; 0 until first computed.
    public transient int hashCodeCache;

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof FieldDescriptionSource))
            return false;
        FieldDescriptionSource other = (FieldDescriptionSource) o;
        // Any FieldDescriptionSource with the same declaring method and index counts as equal,
        // whatever its name, type or modifiers; hashCode uses the same two values.
        return getDeclaringMethod().equals(other.getDeclaringMethod()) && getIndex() == other.getIndex();
    }

    @Override
    public final String getActualName() {
        if (!isNamed()) return "";
        return getName();
    }

    @Override
    public abstract int getModifiers();

    @Override
    public String getName() {
        // Fallback name built from the position, e.g. index 2 gives arg2.
        return "arg".concat(String.valueOf(getIndex()));
    }

    @Override
    public int getOffset() {
        List types = getDeclaringMethod().getParameters().asTypeList().X();
        // Slots taken by the receiver (if any) and by all preceding parameters.
        int offset = ((((ModifierBearingElement) getDeclaringMethod()).isStatic() ? StackSize.ZERO : StackSize.SINGLE).getSize());
        // For an instance method whose first two parameter types report sizes 2 and 1, index 2
        // gets 1 + 2 + 1 = 4.
        for (int i = 0; i < getIndex(); i++)
            offset += ((q2_2) types.get(i)).getStackSize().getSize();
        return offset;
    }

    @Override
    public final int hashCode() {
        int hashCode = hashCodeCache;
        // A computed hash of 0 is never stored, so it is recomputed on every call.
        if (hashCode == 0) {
            hashCode = getDeclaringMethod().hashCode() ^ getIndex();
            hashCodeCache = hashCode;
        }
        return hashCode;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder(Modifier.toString(getModifiers()));
        if (getModifiers() != 0)
            stringBuilder.append(' ');

        // For varargs a trailing [] in the erased name becomes ..., so with modifiers 16 and name
        // arg0 an int[] parameter prints as final int... arg0.
        stringBuilder.append(isVarArgs()
                ? getType().asErasure().getName().replaceFirst("\\[]$", "...")
                : getType().asErasure().getName()).append(' ').append(getName());

        return stringBuilder.toString();
    }
}
