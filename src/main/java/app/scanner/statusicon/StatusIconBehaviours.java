/*
 * Holds five process-wide Lazy handles, each built with Kotlin's lazy from the a member of a
 * behaviour class. Each value is computed at most once, on first access, and then shared by all
 * readers.
 */
package app.scanner.statusicon;

import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.statusicon.behaviour.c_2;
import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.statusicon.behaviour.d_2;
import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.statusicon.behaviour.e_2;
import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.statusicon.behaviour.f;
import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.statusicon.behaviour.g_2;

import kotlin.Lazy;
import kotlin.LazyKt__LazyJVMKt;

public abstract class StatusIconBehaviours {

    /**
     * Kotlin's JVM lazy synchronizes its initializer by default, so concurrent first reads still
     * produce a single value.
     */
    public static final Lazy statusIconBehaviour1 = LazyKt__LazyJVMKt.lazy(d_2.a);

    public static final Lazy statusIconBehaviour2 = LazyKt__LazyJVMKt.lazy(e_2.a);

    public static final Lazy statusIconBehaviour3 = LazyKt__LazyJVMKt.lazy(c_2.a);

    public static final Lazy statusIconBehaviour4 = LazyKt__LazyJVMKt.lazy(f.a);

    public static final Lazy statusIconBehaviour5 = LazyKt__LazyJVMKt.lazy(g_2.a);
}
