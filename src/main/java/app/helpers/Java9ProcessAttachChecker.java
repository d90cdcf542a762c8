/*
 * Compares the current process id, read reflectively through two supplied Method handles, with a
 * given id string.
 */
package app.helpers;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * An attachment requirement that requires an external attachment if the
 * current process id equals the given process id.
 */
public final class Java9ProcessAttachChecker implements AttachmentRequirement {
    public final Method currentMethod;
    public final Method pidMethod;

    public Java9ProcessAttachChecker(Method currentMethod, Method pidMethod) {
        this.currentMethod = currentMethod;
        this.pidMethod = pidMethod;
    }

    @Override
    public final boolean requiresExternalAttachment(String processId) {
        try {
            // Invokes currentMethod statically, then pidMethod on its result, and compares that
            // result's toString with processId; a null processId gives false.
            return pidMethod.invoke(currentMethod.invoke(null, null), null).toString().equals(processId);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Cannot access Java 9 process API", e);
        } catch (InvocationTargetException e) {
            // Unwraps the target exception so the cause is what the invoked method threw.
            throw new IllegalStateException("Error when accessing Java 9 process API", e.getTargetException());
        }
    }
}
