/*
 * Declares View.OnTouchListener as an abstract base without implementing onTouch, so concrete
 * subclasses must supply it.
 */
package touch;

import android.view.View;

public abstract class TouchListenerBase implements View.OnTouchListener {
}
