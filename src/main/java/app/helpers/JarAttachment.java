package app.helpers;

import java.util.List;

/**
 * An attachment that requires an external attachment built from the given jars.
 */
public final class JarAttachment extends com.google.android.exoplayer2.d_2 {
    public final List jars;

    public JarAttachment(Class type, List jars) {
        super(type, 10);
        this.jars = jars;
    }

    @Override
    public final ExternalAttachment getExternalAttachment() {
        // Builds a new ExternalAttachment on every call, named by class name and sharing this jars
        // list.
        return new ExternalAttachment(((Class<?>) this.b_2).getName(), jars);
    }

    @Override
    public final boolean isExternalAttachmentRequired() {
        return true;
    }
}
