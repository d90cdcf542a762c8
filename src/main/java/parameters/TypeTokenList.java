/*
 * A list view that wraps the generic form of each element in a new bare ParameterToken on every
 * get; its size follows the wrapped list, and it inherits AbstractList's refusal to modify.
 */
package parameters;

import java.util.AbstractList;
import java.util.List;

public final class TypeTokenList extends AbstractList {
    public final List types;

    public TypeTokenList(List types) {
        this.types = types;
    }

    @Override
    public final Object get(int i) {
        return new ParameterToken(((net.bytebuddy.description.type.o_2) types.get(i)).asGenericType());
    }

    @Override
    public final int size() {
        return types.size();
    }
}
