package app.helpers;

/**
 * Callers check isAvailable before using an attachment, and isExternalAttachmentRequired before
 * getExternalAttachment, which may throw.
 */
public interface VirtualMachineAttachment {

    /**
     * Returns true if this attachment is available.
     *
     * @return {@code true} if this attachment is available.
     */
    boolean isAvailable();

    /**
     * Returns a representation of the virtual machine that is attached.
     *
     * @return The virtual machine type.
     */
    Class getVirtualMachineType();

    /**
     * Indicates if this attachment requires an external attachment.
     *
     * @return {@code true} if this attachment requires an external attachment, {@code false} otherwise
     */
    boolean isExternalAttachmentRequired();

    /**
     * Returns the external attachment of this attachment.
     *
     * @return The external attachment.
     */
    ExternalAttachment getExternalAttachment();
}
