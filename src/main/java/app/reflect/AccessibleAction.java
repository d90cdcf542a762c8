/*
 * Privileged action that turns off Java access checks on a reflected member and returns that
 * member, for use with AccessController.doPrivileged. Equality and hashing depend only on the
 * wrapped object, so two actions for the same member compare equal.
 */
package app.reflect;

import java.lang.reflect.AccessibleObject;
import java.security.PrivilegedAction;

public final class AccessibleAction implements PrivilegedAction<AccessibleObject> {
    public final AccessibleObject accessibleObject;

    public AccessibleAction(AccessibleObject accessibleObject) {
        this.accessibleObject = accessibleObject;
    }

    @Override // java.security.PrivilegedAction
    public AccessibleObject run() {
        // Calling run changes the reflected object held here, so the change is visible to everyone
        // holding that same object.
        this.accessibleObject.setAccessible(true);
        return this.accessibleObject;
    }

    @Override // java.lang.Object
    public int hashCode() {
        return (AccessibleAction.class.hashCode() * 31) + this.accessibleObject.hashCode();
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj != null && AccessibleAction.class == obj.getClass() && this.accessibleObject.equals(((AccessibleAction) obj).accessibleObject);
    }
}
