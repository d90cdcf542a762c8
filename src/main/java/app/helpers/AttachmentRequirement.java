/*
 * Contract deciding, for a process id string, whether external attachment is needed.
 */
package app.helpers;

public interface AttachmentRequirement {
    boolean requiresExternalAttachment(String pid);
}
