package app.reactive2;

import java.util.concurrent.Callable;

/**
 * A callable that supplies a value.
 * @param <T> the return type of the callable
 */
public interface CallableSupplier<T> extends Callable<T> { }
