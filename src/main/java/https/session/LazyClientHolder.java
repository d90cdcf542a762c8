/*
 * One shared kotlin Lazy; g_2.a runs on first value access.
 */
package https.session;

import com.belritra.datacapture.core.internal.module.https.belritra.client.g_2;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class LazyClientHolder {
    public static final Lazy client = LazyKt.lazy(g_2.a);
}
