/*
 * Base activity that installs R.id.toolbar as the support action bar with an Up arrow, sets a bold
 * font on its TextView children, and adds an assistant view at its end. onCreate finishes at once
 * while CookieHelper.syncing is set and otherwise locks the screen to portrait. The menu key opens
 * the overflow menu, and the home item finishes the activity.
 */
package ui.toolbar;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.calberel.android.framework.ui.helper.ActivityHelper;
import com.calberel.android.framework.ui.widget.BootsAIAssistantView;
import com.calberel.mobile.android.cui.R;

import app.context.CookieHelper;
import app.ui.typeface.TypefaceCache;

abstract public class BaseToolbarActivity extends AppCompatActivity {
	public Toolbar toolbar;
	public BootsAIAssistantView assistantView;

	public void setupToolbar() {
		// Subclasses must call setupToolbar after setting a layout that holds R.id.toolbar;
		// otherwise toolbar is null and the action bar calls below can fail.
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);

		String fontBoldSharp = getString(R.string.font_boots_sharp_bold);
		// An empty font string skips restyling; only direct children of the toolbar that are
		// TextViews are changed.
		if (!TextUtils.isEmpty(fontBoldSharp)) {
			for (int i = 0; i < toolbar.getChildCount(); ++i) {
				View v = toolbar.getChildAt(i);

				if (v != null && v instanceof TextView) {
					TextView appCompatTextView = (TextView) v;
					appCompatTextView.setTypeface(TypefaceCache.loadTypeface(this, fontBoldSharp));
				}
			}
		}
		if (toolbar != null) {
			assistantView = new BootsAIAssistantView(this);
			Toolbar.LayoutParams layoutParam = new Toolbar.LayoutParams(
				Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT, Gravity.END);
			// Converts 16 dp to pixels, truncated by the cast: density 2.0 gives 32, while density
			// 1.33 gives 21.28, which becomes 21.
			int margin = (int) (16.0f * getResources().getDisplayMetrics().density);
			layoutParam.setMarginEnd(margin);
			// A second setupToolbar call would add another assistant view and replace the field.
			toolbar.addView(assistantView, layoutParam);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// While CookieHelper.syncing is set the activity finishes at once; super.onCreate is
		// still required, given null so no saved state is restored.
		if (CookieHelper.syncing) {
			finish();
			super.onCreate(null);
		} else {
			super.onCreate(savedInstanceState);
			setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
	}

	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			ActivityHelper.showOverflowMenuDelayed(toolbar);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Calling finish does not change the result, which still comes from super.
		if (item.getItemId() == android.R.id.home) {
			finish();
		}
		return super.onOptionsItemSelected(item);
	}
}
