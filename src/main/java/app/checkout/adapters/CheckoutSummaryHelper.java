package app.checkout.adapters;

/**
 * Opens the order summary of a checkout screen.
 */
public interface CheckoutSummaryHelper {
    void openSummary();
}
