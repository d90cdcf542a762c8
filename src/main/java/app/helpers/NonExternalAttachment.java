/*
 * Attachment variant that never needs external attachment; asking it for one throws.
 */
package app.helpers;

/**
 * An attachment that never requires an external attachment.
 */
public final class NonExternalAttachment extends com.google.android.exoplayer2.d_2 {
    @Override
    public final ExternalAttachment getExternalAttachment() {
        // Callers must check isExternalAttachmentRequired first, since this never returns
        // normally.
        throw new IllegalStateException("Cannot apply external attachment");
    }

    @Override
    public final boolean isExternalAttachmentRequired() {
        return false;
    }

    public NonExternalAttachment(Object teramsure, int sure) {
        super(teramsure, sure);
    }
}
