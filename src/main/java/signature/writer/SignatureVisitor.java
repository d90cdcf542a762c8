/*
 * Declares callbacks for emitting a Java generic signature piece by piece. Methods that return a
 * SignatureVisitor hand back the visitor for the nested part that follows, such as an array
 * element, bound, parameter, return type or type argument. Void methods record a finished leaf: a
 * base type, class name, type variable, formal parameter name, or the end of a class type.
 */
package signature.writer;

public abstract class SignatureVisitor {
    public SignatureVisitor() {
    }

    public abstract SignatureVisitor visitArrayType();

    public abstract void visitBaseType(char descriptor);

    public abstract SignatureVisitor visitExceptionType();

    public abstract void visitClassType(String name);

    public abstract void visitEnd();

    public abstract SignatureVisitor visitParameterType();

    public abstract void visitFormalTypeParameter(String name);

    public abstract void visitInnerClassType(String name);

    public abstract SignatureVisitor visitSuperclass();

    public abstract SignatureVisitor visitInterfaceBound();

    public abstract SignatureVisitor visitParameters();

    public abstract SignatureVisitor visitReturnType();

    public abstract SignatureVisitor visitTypeArgument();

    public abstract SignatureVisitor visitTypeArgumentWithWildcard(char wildcard);

    public abstract void visitTypeArgumentAny();

    public abstract void visitTypeVariable(String name);
}
