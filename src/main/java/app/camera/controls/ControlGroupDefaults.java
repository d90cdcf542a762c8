/*
 * Provides one shared instance and a shared empty item list that control groups can use as
 * defaults.
 */
package app.camera.controls;

import com.belritra.datacapture.core.common.geometry.FloatWithUnit;
import com.belritra.datacapture.core.common.geometry.MeasureUnit;
import com.belritra.datacapture.core.ui.control.LinearControlGroupOrientation;

import kotlin.collections.EmptyList;

public final class ControlGroupDefaults {
	public static final ControlGroupDefaults instance = new ControlGroupDefaults();
	public static final EmptyList emptyItems;

	static {
		LinearControlGroupOrientation orientation = LinearControlGroupOrientation.VERTICAL;
		MeasureUnit measureUnit = MeasureUnit.DIP;
		new FloatWithUnit(16.0f, measureUnit);
		// Kotlin's EmptyList is an immutable singleton, so every reader shares the same empty
		// instance and cannot add to it.
		emptyItems = EmptyList.INSTANCE;
	}
}
