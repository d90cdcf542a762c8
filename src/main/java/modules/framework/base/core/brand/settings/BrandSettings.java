package modules.framework.base.core.brand.settings;

/**
 * The brand the app runs as.
 */
public final class BrandSettings {

    public static String brandName;

    private BrandSettings() {
    }
}
