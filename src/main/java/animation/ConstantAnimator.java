/*
 * Animator with no keyframes that hands one fixed value to its value callback as both start and
 * end, together with the stored progress.
 */
package animation;

import app.animation.Keyframe;
import value.ValueCallback;

import java.util.Collections;

public final class ConstantAnimator extends ApiResult {
  public final Object value;

  public ConstantAnimator(ValueCallback valueCallback, Object obj) {
    super(Collections.emptyList());
    setValueCallback(valueCallback);
    this.value = obj;
  }

  @Override
  public final float getScale() {
    return 1.0f;
  }

  @Override
  public final Object createFrame() {
    ValueCallback valueCallback = this.valueCallback;
    float f = this.progress;
    // Keyframe times are zero, and progress fills every fraction argument.
    return valueCallback.computeValue(0.0f, 0.0f, this.value, this.value, f, f, f);
  }

  @Override
  public final Object getValue(Keyframe keyframe, float f) {
    return createFrame();
  }

  @Override
  public final void release() {
    // The parent release runs only when a value callback is set.
    if (this.valueCallback != null) {
      super.release();
    }
  }

  @Override
  public final void setProgress(float f) {
    this.progress = f;
  }
}
