package hardwarekey;

/**
 * The listener that a BarcodePickView holds for its pick events. The view's code only stores and
 * reads it back, so it declares no members.
 */
public interface PickListener {
}
