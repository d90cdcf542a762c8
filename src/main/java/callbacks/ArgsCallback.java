package callbacks;

/**
 * The campaign message assets download of one message: the cache that the downloaded assets go
 * to (second), the message's id (third) and the assets' cache directory (fourth).
 */
public class ArgsCallback {
    public final Object second;
    public final Object third;
    public final Object fourth;

    public ArgsCallback(Object cache, Object messageId, Object cacheDirectory) {
        this.second = cache;
        this.third = messageId;
        this.fourth = cacheDirectory;
    }
}
