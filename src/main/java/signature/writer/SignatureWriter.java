/*
 * Builds a generic signature string by appending to one buffer as visitor callbacks arrive, so the
 * result depends entirely on call order. Two flags make sure the formal type parameter list and
 * the method parameter list each get their opening bracket only once. depth holds one bit per
 * nested class type, set while that type's argument list is open and still needs its '>'. toString
 * returns the buffer as built so far.
 */
package signature.writer;

public final class SignatureWriter extends SignatureVisitor {
    public final StringBuilder buffer = new StringBuilder();
    public boolean inTypeArguments;
    public boolean inParameterList;
    // bit stack: lowest bit set while type arguments of the current class type are open
    public int depth;

    @Override
    public final SignatureVisitor visitArrayType() {
        this.buffer.append('[');
        return this;
    }

    @Override
    public final void visitBaseType(char descriptor) {
        this.buffer.append(descriptor);
    }

    @Override
    public final SignatureVisitor visitExceptionType() {
        return this;
    }

    @Override
    public final void visitClassType(String name) {
        this.buffer.append('L').append(name);
        // Pushes a cleared bit for the new class type. Example for Map<String,*>: class Map leaves
        // depth 0; an '=' argument sets it to 1 and writes '<'; class String makes it 2; that
        // type's visitEnd pops back to 1; visitTypeArgumentAny writes '*'; the last visitEnd
        // writes '>' and returns to 0, giving Ljava/util/Map<Ljava/lang/String;*>;.
        this.depth *= 2;
    }

    @Override
    public final void visitEnd() {
        if (this.depth % 2 == 1) {
            this.buffer.append('>');
        }

        this.depth /= 2;
        this.buffer.append(';');
    }

    @Override
    public final SignatureVisitor visitParameterType() {
        this.buffer.append('^');
        return this;
    }

    @Override
    public final void visitFormalTypeParameter(String name) {
        if(!this.inTypeArguments) {
            this.inTypeArguments = true;
            this.buffer.append('<');
        }

        this.buffer.append(name).append(':');
    }

    @Override
    public final void visitInnerClassType(String name) {
        // The outer class's argument list is closed and its bit popped before the inner name is
        // pushed with a fresh bit.
        if (this.depth % 2 == 1) {
            this.buffer.append('>');
        }

        this.depth /= 2;
        this.buffer.append('.').append(name);
        this.depth *= 2;
    }

    @Override
    public final SignatureVisitor visitSuperclass() {
        return this;
    }

    @Override
    public final SignatureVisitor visitInterfaceBound() {
        // An interface bound gets an extra ':', giving name::bound, while a class bound follows
        // the single ':' written by visitFormalTypeParameter.
        this.buffer.append(':');
        return this;
    }

    @Override
    public final SignatureVisitor visitParameters() {
        this.closeTypeArguments();
        if(!this.inParameterList) {
            this.inParameterList = true;
            this.buffer.append('(');
        }

        return this;
    }

    @Override
    public final SignatureVisitor visitReturnType() {
        this.closeTypeArguments();
        // A method with no parameters still gets '(' here, so its signature starts with '()'.
        if(!this.inParameterList) {
            this.buffer.append('(');
        }

        this.buffer.append(')');
        return this;
    }

    @Override
    public final SignatureVisitor visitTypeArgument() {
        this.closeTypeArguments();
        return this;
    }

    @Override
    public final SignatureVisitor visitTypeArgumentWithWildcard(char wildcard) {
        if(this.depth % 2 == 0) {
            this.depth |= 1;
            this.buffer.append('<');
        }

        // 61 is '=', which writes no prefix; any other wildcard char is written just before the
        // argument's type.
        if(wildcard != 61) {
            this.buffer.append(wildcard);
        }

        return this;
    }

    @Override
    public final void visitTypeArgumentAny() {
        if(this.depth % 2 == 0) {
            this.depth |= 1;
            this.buffer.append('<');
        }

        this.buffer.append('*');
    }

    @Override
    public final void visitTypeVariable(String name) {
        this.buffer.append('T').append(name).append(';');
    }

    public final void closeTypeArguments() {
        if(this.inTypeArguments) {
            this.inTypeArguments = false;
            this.buffer.append('>');
        }

    }

    @Override
    public final String toString() {
        return this.buffer.toString();
    }
}
