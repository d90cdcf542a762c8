package modules.retail.mobile.android.app.ui.home.content.model;

/**
 * The key of one AEM content element of the home page.
 */
public final class AemElementKey {

    public final String key;

    public AemElementKey(String key) {
        this.key = key;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AemElementKey && key.equals(((AemElementKey) other).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }
}
