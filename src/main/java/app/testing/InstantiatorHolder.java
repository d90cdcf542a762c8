/*
 * Holds one shared static instance, created once when the class loads.
 */
package app.testing;

import io.mockk.impl.instantiation.h_2;

public abstract class InstantiatorHolder {

	public static final h_2 proxyCache = new h_2(27);
}
