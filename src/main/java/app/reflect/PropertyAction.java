/*
 * Privileged action that reads one system property by name; equality and hashing follow the name,
 * so two actions for the same property are equal.
 */
package app.reflect;

import java.security.PrivilegedAction;

public final class PropertyAction implements PrivilegedAction<String> {
    public final String propertyName;

    public PropertyAction(String str) {
        this.propertyName = str;
    }

    @Override // java.security.PrivilegedAction
    public String run() {
        // Returns null when the property is unset; a null name makes this call and hashCode throw.
        return System.getProperty(this.propertyName);
    }

    @Override // java.lang.Object
    public int hashCode() {
        return (PropertyAction.class.hashCode() * 31) + this.propertyName.hashCode();
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj != null && PropertyAction.class == obj.getClass() && this.propertyName.equals(((PropertyAction) obj).propertyName);
    }
}
