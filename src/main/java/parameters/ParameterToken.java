/*
 * Holds a parameter's type, annotations, optional name and optional modifiers in final fields, and
 * equality and hashing cover all four. accept returns a copy whose type has gone through the
 * visitor, while the other three fields are shared with the original. The hash is computed on
 * first use and kept in a transient field.
 */
package parameters;

import java.util.Collections;
import java.util.List;

import elements.VisitableToken;
import net.bytebuddy.description.type.l2_2;
import net.bytebuddy.description.type.p2_2;

public final class ParameterToken implements VisitableToken {
    public final p2_2 type;
    public final List annotations;
    public final String name;
    public final Integer modifiers;
    public transient int hashCodeCache;

    public ParameterToken(p2_2 type) {
        // A bare token with an empty annotation list and neither name nor modifiers.
        this(type, Collections.emptyList(), null, null);
    }

    public ParameterToken(p2_2 type, List annotations, String name, Integer modifiers) {
        this.type = type;
        this.annotations = annotations;
        this.name = name;
        this.modifiers = modifiers;
    }

    @Override
    public final VisitableToken accept(l2_2 visitor) {
        return new ParameterToken((p2_2) type.i(visitor),
                annotations,
                name,
                modifiers);
    }

    @Override
    public final boolean equals(Object o) {
        boolean result = true;
        if (this == o) {
            return true;
        }
        if (!(o instanceof ParameterToken)) {
            return false;
        }
        ParameterToken other = (ParameterToken) o;
        p2_2 type = other.type;
        // type and annotations are dereferenced without a null check, so both must be non-null;
        // name and modifiers may be null, and two nulls count as equal.
        if (!this.type.equals(type) || !annotations.equals(other.annotations)) {
            return false;
        }
        String otherName = other.name;
        String thisName = this.name;
        if (thisName != null ? !thisName.equals(otherName) : otherName != null) {
            return false;
        }
        Integer otherModifiers = other.modifiers;
        Integer thisModifiers = this.modifiers;
        return thisModifiers != null ? thisModifiers.equals(otherModifiers) : otherModifiers == null;
    }

    @Override
    public final int hashCode() {
        int hashCode = hashCodeCache;
        if (hashCode == 0) {
            // A 31-multiplier chain in wrapping int arithmetic, with a null name or null modifiers
            // counting as 0; type hash 1, annotation hash 2 and both nulls give ((1*31 + 2)*31 +
            // 0)*31 + 0 = 31713.
            hashCode = type.hashCode() * 31;
            hashCode = (hashCode + annotations.hashCode()) * 31;
            String name = this.name;
            hashCode = (hashCode + (name != null ? name.hashCode() : 0)) * 31;
            Integer modifiers = this.modifiers;
            hashCode += (modifiers != null ? modifiers.hashCode() : 0);
        }
        // A result of 0 is never cached, so such tokens are rehashed on every call.
        if (hashCode == 0) {
            hashCode = hashCodeCache;
        } else {
            hashCodeCache = hashCode;
        }
        return hashCode;
    }

    @Override
    public final String toString() {
        return "ParameterDescription.Token{type=" +
                type +
                ", annotations=" +
                annotations +
                ", name='" +
                name +
                '\'' +
                ", modifiers=" +
                modifiers +
                '}';
    }
}
