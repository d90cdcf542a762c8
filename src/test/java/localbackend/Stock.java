package localbackend;

/** For the tests: a seed product's stock running out (or coming back) while the backend runs. */
public final class Stock {

    private Stock() {
    }

    public static void set(String partNumber, boolean inStock) {
        ProductService.CATALOGUE.get(partNumber).inStock = inStock;
    }
}
