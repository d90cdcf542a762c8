package app.reactive2;

/**
 * A plain {@link SimpleQueue}.
 *
 * @param <T> the value type
 */
public interface BasicQueue<T> extends SimpleQueue<T> { }
