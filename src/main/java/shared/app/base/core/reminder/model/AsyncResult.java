package shared.app.base.core.reminder.model;

/**
 * The outcome of a background reminder query: the data it produced and the id of the request that
 * asked for it, so that a listener can tell its own results from others.
 */
public class AsyncResult<R> {
    public R data;
    public int requestId = -1;
}
