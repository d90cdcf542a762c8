package preview;

/**
 * Told when the targeting preview's floating button is tapped (CompositeHandler's preview button
 * role hands the tap on to it).
 */
public interface PreviewButtonCallback {
    void onClicked();
}
