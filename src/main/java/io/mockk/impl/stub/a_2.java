package io.mockk.impl.stub;

/**
 * A marker with no state that several parts of the app hand on: the error listener that the video
 * player passes with each progress event, the holder that the order details screen gives its JWT
 * request, and the result of the spark scan session factory. Nothing reads anything from it.
 */
public final class a_2 {
}
