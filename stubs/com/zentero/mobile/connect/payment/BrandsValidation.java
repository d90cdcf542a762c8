// Stand-in for the Zentero payments SDK's brand validation (no registry serves the SDK): its
// brand filter's step that keeps the card brands.
package com.zentero.mobile.connect.payment;

public class BrandsValidation {

    public static class Filter {

        /** Whether the brand passes the filter: card brands do. */
        public static boolean b(BrandInfo brandInfo) {
            return brandInfo.isCardBrand();
        }
    }
}
