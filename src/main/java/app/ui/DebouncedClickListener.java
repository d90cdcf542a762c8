/*
 * Filters view clicks and list-item clicks through one shared timestamp, so any click within 2300
 * ms of the last accepted one is dropped. Subclasses put their action in onSingleClick, which does
 * nothing by default; onItemClick is final.
 */
package app.ui;

import android.os.SystemClock;
import android.view.View;
import android.widget.AdapterView;

public abstract class DebouncedClickListener implements AdapterView.OnItemClickListener, View.OnClickListener {

	public long lastClickTime = 0;

	public void onSingleClick(){

	}

	// for clicks
	@Override
	public void onClick(View v) {
		if ((SystemClock.elapsedRealtime() - lastClickTime) < 2300) {
			return;
		}

		lastClickTime = SystemClock.elapsedRealtime();
		onSingleClick();
	}

	@Override
	public final void onItemClick(AdapterView adapterView, View view, int position, long rowId) {
		if ((SystemClock.elapsedRealtime() - lastClickTime) < 2300) {
			return;
		}

		lastClickTime = SystemClock.elapsedRealtime();
		onSingleClick();
	}
}
