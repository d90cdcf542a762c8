/*
 * A parameter description built from values captured up front, with only the type derived again on
 * each request. Name and modifiers are optional: without them, getName falls back to the argN form
 * and getModifiers returns 0, while isNamed and hasModifiers report what was supplied.
 */
package parameters;

import java.util.List;

import elements.TypeVariableOwner;
import net.bytebuddy.description.type.k2;
import net.bytebuddy.description.type.p2_2;

/**
 * A parameter whose type is resolved against its declaring method when requested.
 */
public final class MethodParameterAdapter extends AbstractParameterView {
    public final ReflectedMethod declaringMethod;
    public final p2_2 resolvedType;
    public final List annotations;
    // null if not available
    public final String name;
    /**
     * The modifiers or {@code null} if not available.
     */
    public final Integer modifiers;
    public final int index;
    /**
     * getOffset returns this as given instead of summing the earlier slots, so the caller must
     * pass the slot that fits the receiver and the earlier parameters; equality ignores it.
     */
    public final int offset;

    public MethodParameterAdapter(ReflectedMethod declaringMethod, p2_2 resolvedType,
                                  List annotations, String name, Integer modifiers, int index, int offset) {
        this.declaringMethod = declaringMethod;
        this.resolvedType = resolvedType;
        this.annotations = annotations;
        this.name = name;
        this.modifiers = modifiers;
        this.index = index;
        this.offset = offset;
    }

    @Override
    public final net.bytebuddy.description.annotation.k getDeclaredAnnotations() {
        // A new wrapper around the stored list is made on every call.
        return new net.bytebuddy.description.annotation.j(annotations, 0);
    }

    @Override
    public final int getIndex() {
        return index;
    }

    @Override
    public final int getModifiers() {
        return modifiers == null ? 0 : modifiers.intValue();
    }

    @Override
    public final String getName() {
        return name == null ? super.getName() : name;
    }

    @Override
    public final int getOffset() {
        return offset;
    }

    @Override
    public final p2_2 getType() {
        // On every call this builds a new object from the declaring method and its declaring type
        // and passes it to the stored type. The declaring method must allow both casts, or a
        // ClassCastException is thrown.
        return (p2_2) resolvedType.i(new k2((net.bytebuddy.description.type.o_2) declaringMethod.getDeclaringType(),
                (TypeVariableOwner) declaringMethod));
    }

    @Override
    public final boolean isNamed() {
        return name != null;
    }

    @Override
    public final boolean hasModifiers() {
        return modifiers != null;
    }

    @Override
    public final MethodDescription getDeclaringMethod() {
        return declaringMethod;
    }
}
