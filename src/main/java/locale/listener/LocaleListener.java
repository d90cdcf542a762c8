/*
 * Single-method callback interface whose method receives a Locale.
 */
package locale.listener;

import java.util.Locale;

public interface LocaleListener {

    void onLocaleChanged(Locale locale);

}
