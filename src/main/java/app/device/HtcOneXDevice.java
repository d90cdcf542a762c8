/*
 * Singleton device model description whose getters return a fixed model name and a profile built
 * once from the inherited pattern.
 */
package app.device;

import app.camera.DeviceProfile;
import app.devicemodel.DeviceModelPattern;

/** [Device profile] HTC ONE-X. */
// 모델 설정
public final class HtcOneXDevice extends DeviceModelPattern {
  public static final HtcOneXDevice INSTANCE = new HtcOneXDevice();

  public static final String MODEL_NAME = "htc one x";

  /**
   * Must stay below INSTANCE, because static fields initialize in text order and INSTANCE.pattern
   * would otherwise dereference null.
   */
  public static final DeviceProfile DEVICE_PROFILE =
      DeviceProfile.create(INSTANCE.pattern, 0.00F, 122);

  @Override
  public final DeviceProfile getDeviceProfile() {
    return DEVICE_PROFILE;
  }

  @Override
  public final String getModelName() {
    return MODEL_NAME;
  }
}
