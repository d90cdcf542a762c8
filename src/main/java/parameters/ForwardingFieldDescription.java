/*
 * Presents a parameter description by forwarding each query to a FieldDescriptionSource, except
 * the declaring type, which comes from the stored reference, and the type, which is the delegate's
 * type passed to i with typeSubstitutor. The three constructor arguments are stored as given in
 * final fields, so each instance is a fixed view over one delegate and one substitutor.
 */
package parameters;

import net.bytebuddy.description.annotation.k;
import net.bytebuddy.description.type.o2_2;
import net.bytebuddy.description.type.p2_2;
import shape.ParameterShape;

public final class ForwardingFieldDescription extends AbstractParameterDescription {
    public final DeclaringTypeRef declaringType;
    public final FieldDescriptionSource delegate;
    public final o2_2 typeSubstitutor;

    public ForwardingFieldDescription(DeclaringTypeRef declaringType, FieldDescriptionSource delegate, o2_2 typeSubstitutor) {
        this.declaringType = declaringType;
        this.delegate = delegate;
        this.typeSubstitutor = typeSubstitutor;
    }

    @Override
    public final DeclaringMethod getDeclaringType() {
        return this.declaringType;
    }

    @Override
    public final k getDeclaredAnnotations() {
        return this.delegate.getDeclaredAnnotations();
    }

    @Override
    public final int getIndex() {
        return this.delegate.getIndex();
    }

    @Override
    public final int getModifiers() {
        return this.delegate.getModifiers();
    }

    @Override
    public final String getName() {
        return this.delegate.getName();
    }

    @Override
    public final int getOffset() {
        return this.delegate.getOffset();
    }

    @Override
    public final p2_2 getType() {
        // Unlike the other getters this one does not return the delegate's value directly: it
        // calls i with typeSubstitutor and casts the result to p2_2.
        return (p2_2)this.delegate.getType().i(this.typeSubstitutor);
    }

    @Override
    public final ParameterShape getTypeDescription() {
        // The cast requires the delegate to return a ParameterView; any other ParameterShape
        // throws ClassCastException here.
        return (ParameterView)this.delegate.getTypeDescription();
    }

    @Override
    public final boolean isDeprecated() {
        return this.delegate.isDeprecated();
    }

    @Override
    public final boolean isSynthetic() {
        return this.delegate.isSynthetic();
    }
}
