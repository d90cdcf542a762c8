package app.ui.helper;

/**
 * One reminder content-provider operation for QueryTask: which operation, on which uri, with
 * which values, and the id that tags its result on the event bus.
 */
public final class ReminderRequest {
    public final Object context;
    /** An AsyncQueryTask.Type. */
    public Object queryType;
    /** The android.net.Uri to run the operation on. */
    public Object contentUri;
    /** The android.content.ContentValues to insert or update. */
    public Object values;
    /** Stored under Query_Request when values are written. */
    public String queryRequest;
    /** Tags the result; a negative id is not posted. */
    public int requestId = -1;

    public ReminderRequest(Object context) {
        this.context = context;
    }
}
