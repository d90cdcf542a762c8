package logging;

import app.misc2.ToolkitHelper;

public interface Logger2 {
    void log(String message);

    /**
     * Interface fields are implicitly static final, so every implementor shares this one instance.
     */
    ToolkitHelper DEFAULT_BUFFER = new ToolkitHelper(6);
}
