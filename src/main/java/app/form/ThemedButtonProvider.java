package app.form;

import android.widget.Button;

import com.lorrovia.sdk.ubform.sdk.form.model.UbInternalTheme;

/**
 * Provides themed buttons and receives index updates.
 */
public interface ThemedButtonProvider {

    /**
     * Receives a page count, not a position.
     */
    void onIndexChanged(int pageCount);

    /**
     * Creates a primary {@link Button} for the given label and theme.
     *
     * @param label The label to assign to this button.
     * @param theme The theme to use when styling the returned button.
     * @return The created button.
     */
    Button createPrimaryButton(String label, UbInternalTheme theme);

    /**
     * Creates a secondary {@link Button} for the given label and theme.
     *
     * @param label The label to assign to this button.
     * @param theme The theme to use when styling the returned button.
     * @return The created button.
     */
    Button createSecondaryButton(String label, UbInternalTheme theme);

    /**
     * Receives the position of the page that was selected.
     */
    void onPageSelected(int position);
}
