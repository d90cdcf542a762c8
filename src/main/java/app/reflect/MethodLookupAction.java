/*
 * Privileged action that looks up the public checkPermission method of java.lang.SecurityManager
 * for the given parameter types, resolving that class by name at run time. Equality and hashing
 * follow the contents of the parameter type array.
 */
package app.reflect;

import java.lang.reflect.Method;
import java.security.PrivilegedAction;
import java.util.Arrays;

public final class MethodLookupAction implements PrivilegedAction<Method> {
    public final Class[] parameterTypes;

    public MethodLookupAction(Class... cls) {
        // The varargs array is stored as passed, not copied; changing it afterwards alters the
        // lookup, equality and hash.
        this.parameterTypes = cls;
    }

    @Override // java.security.PrivilegedAction
    public Method run() {
        try {
            return Class.forName("java.lang.SecurityManager").getMethod("checkPermission", this.parameterTypes);
        } catch (Exception unused) {
            return null;
        }
    }

    @Override // java.lang.Object
    public int hashCode() {
        return ((MethodLookupAction.class.hashCode() * 31 + 496472185) * 31 + 686218487) * 31 + Arrays.hashCode(this.parameterTypes);
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj != null && MethodLookupAction.class == obj.getClass() && Arrays.equals(this.parameterTypes, ((MethodLookupAction) obj).parameterTypes);
    }
}
