package app.features;

import app.config2.ShopUtils;

/**
 * The shop's payment switches, read from the "Shop" section of the app config: the basket offers
 * Klarna and PayPal only when the config says "true" (any case) for them; the native basket
 * stands unless the "Basket" section says "false".
 */
public final class GarteRenLookup {

    private GarteRenLookup() {
    }

    public static boolean isKlarnaEnabled() {
        return Boolean.parseBoolean(ShopUtils.lookupString("Shop", "isKlarnaEnabled"));
    }

    public static boolean isPayPalEnabled() {
        return Boolean.parseBoolean(ShopUtils.lookupString("Shop", "isPayPalEnabled"));
    }

    public static boolean isNativeBasketEnabled() {
        return !"false".equalsIgnoreCase(ShopUtils.lookupString("Basket", "isNativeBasketEnabled"));
    }
}
