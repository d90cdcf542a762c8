package hardwarekey;

/**
 * The listener that a BarcodePickView holds for its UI events. The view's code only stores it, so
 * it declares no members.
 */
public interface PickUiListener {
}
