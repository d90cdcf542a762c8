/*
 * Holds shared UI values created once when the class loads: a generated view id, many lazily built
 * values and two colors. Each Lazy wraps an initializer from the imported UI classes, so nothing
 * is built until its value is first read. Kotlin's default lazy is synchronized, so concurrent
 * first reads build each value only once. The view ids come from View's process-wide generator, so
 * the stored id depends on how many ids were generated before this class loaded.
 */
package ui;

import android.graphics.Color;
import android.view.View;

import com.belritra.datacapture.barcode.internal.module.spark.ui.A;
import com.belritra.datacapture.barcode.internal.module.spark.ui.B;
import com.belritra.datacapture.barcode.internal.module.spark.ui.C;
import com.belritra.datacapture.barcode.internal.module.spark.ui.D;
import com.belritra.datacapture.barcode.internal.module.spark.ui.e_2;
import com.belritra.datacapture.barcode.internal.module.spark.ui.f;
import com.belritra.datacapture.barcode.internal.module.spark.ui.g_2;
import com.belritra.datacapture.barcode.internal.module.spark.ui.h_2;
import com.belritra.datacapture.barcode.internal.module.spark.ui.i;
import com.belritra.datacapture.barcode.internal.module.spark.ui.j;
import com.belritra.datacapture.barcode.internal.module.spark.ui.k;
import com.belritra.datacapture.barcode.internal.module.spark.ui.l;
import com.belritra.datacapture.barcode.internal.module.spark.ui.m;
import com.belritra.datacapture.barcode.internal.module.spark.ui.n;
import com.belritra.datacapture.barcode.internal.module.spark.ui.o_2;
import com.belritra.datacapture.barcode.internal.module.spark.ui.p_2;
import com.belritra.datacapture.barcode.internal.module.spark.ui.q_2;
import com.belritra.datacapture.barcode.internal.module.spark.ui.r_2;
import com.belritra.datacapture.barcode.internal.module.spark.ui.s_2;
import com.belritra.datacapture.barcode.internal.module.spark.ui.t_2;
import com.belritra.datacapture.barcode.internal.module.spark.ui.u_2;
import com.belritra.datacapture.barcode.internal.module.spark.ui.v_2;
import com.belritra.datacapture.barcode.internal.module.spark.ui.w;
import com.belritra.datacapture.barcode.internal.module.spark.ui.x_2;
import com.belritra.datacapture.barcode.internal.module.spark.ui.y;
import com.belritra.datacapture.barcode.internal.module.spark.ui.z_2;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class UiConstants {

	/**
	 * Unique among ids handed out by View.generateViewId in this process.
	 */
	public static final int generatedId;

	/**
	 * After the first read, each Lazy returns the same instance on every later read, so all
	 * callers share it.
	 */
	public static final Lazy dividerLazy;
	public static final Lazy iconLazy;
	public static final Lazy labelLazy;
	public static final Lazy buttonLazy;
	public static final Lazy sheetLazy;
	public static final Lazy badgeLazy;
	public static final Lazy toolbarLazy;
	public static final Lazy tooltipLazy;
	public static final Lazy cardLazy;
	public static final Lazy chipLazy;
	public static final Lazy overlayLazy;
	public static final Lazy rowLazy;
	public static final Lazy columnLazy;
	public static final Lazy frameLazy;
	public static final Lazy panelLazy;
	public static final Lazy stripLazy;
	public static final Lazy gridLazy;
	public static final Lazy tabLazy;
	public static final Lazy menuLazy;
	public static final Lazy popupLazy;
	public static final Lazy listLazy;
	public static final Lazy headerLazy;
	public static final Lazy footerLazy;
	public static final Lazy scrollLazy;
	public static final Lazy progressLazy;

	/**
	 * Parsed from an eight-digit hex string with the alpha byte first, as Color.parseColor
	 * expects.
	 */
	public static final int shadowColor;

	public static final int grayColor;

	static {
		// Only the fourth generated view id is kept.
		View.generateViewId();
		View.generateViewId();
		View.generateViewId();
		// The three earlier calls still advance the shared generator, so later generateViewId
		// calls get ids after this one.
		generatedId = View.generateViewId();
		// Creating a Lazy does not run its initializer; that happens on the first read of its
		// value.
		dividerLazy = LazyKt.lazy(D.a);
		iconLazy = LazyKt.lazy(C.a);
		labelLazy = LazyKt.lazy(B.a);
		buttonLazy = LazyKt.lazy(t_2.a);
		sheetLazy = LazyKt.lazy(r_2.a);
		badgeLazy = LazyKt.lazy(i.a);
		toolbarLazy = LazyKt.lazy(x_2.a);
		tooltipLazy = LazyKt.lazy(y.a);
		cardLazy = LazyKt.lazy(s_2.a);
		LazyKt.lazy(e_2.a);
		chipLazy = LazyKt.lazy(n.a);
		overlayLazy = LazyKt.lazy(j.a);
		rowLazy = LazyKt.lazy(m.a);
		columnLazy = LazyKt.lazy(l.a);
		frameLazy = LazyKt.lazy(A.a);
		panelLazy = LazyKt.lazy(z_2.a);
		stripLazy = LazyKt.lazy(w.a);
		gridLazy = LazyKt.lazy(h_2.a);
		tabLazy = LazyKt.lazy(g_2.a);
		menuLazy = LazyKt.lazy(f.a);
		popupLazy = LazyKt.lazy(k.a);
		listLazy = LazyKt.lazy(u_2.a);
		headerLazy = LazyKt.lazy(v_2.a);
		footerLazy = LazyKt.lazy(q_2.a);
		scrollLazy = LazyKt.lazy(p_2.a);
		progressLazy = LazyKt.lazy(o_2.a);
		shadowColor = Color.parseColor("#4D000000");
		grayColor = -12303292;
	}
}
