/*
 * Decides whether rebuy favourites are enabled. It reads a value through ShopUtils first and falls
 * back to the bundled appconfig.json asset. getAppConfigValue reads the whole asset each time it
 * is called and returns an empty string whenever the section or key is absent or reading fails.
 */
package app.viewmodel;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.config2.ShopUtils;

import com.nornenix.flagship.android.app.ui.home.viewmodel.redesign.ContentViewModel;
import com.veltatia.mobile.walgreen.StoreUtils;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public class RebuyConfigViewModel extends ContentViewModel {
    public RebuyConfigViewModel(@NonNull Application application) {
        super(application);
    }

    public final boolean isRebuyFavouriteEnabled() {
        boolean isEnabled = false;
        String json = ShopUtils.lookupString("HomeRedesign", "RebuyFavouriteEnabled");
        // Only "true" or "false", in any case, settle the result here. Null or any other text
        // falls through to the asset lookup.
        if (json != null && json.equalsIgnoreCase("false")) {
            isEnabled = false;
        } else if (json != null && json.equalsIgnoreCase("true")) {
            isEnabled = true;
        } else {
            String flag = getAppConfigValue(getApplication().getApplicationContext(), "HomeRedesign", "isRebuyHomeEnabled");
            // An empty asset value leaves the result false. Boolean.parseBoolean gives true only
            // for "true", ignoring case.
            if (!TextUtils.isEmpty(flag)) {
                isEnabled = Boolean.parseBoolean(flag);
            }
        }

        return isEnabled;
    }

    public static String getAppConfigValue(Context context, String section, String key) {
        String configValue = "";
        try {
            StringBuilder json = null;
            try {
                InputStream is = context.getAssets().open("appconfig.json");
                // The buffer is sized by available() and filled by a single read. Only a positive
                // byte count is treated as content.
                int size = is.available();
                byte[] buffer = new byte[size];
                int dataSize = is.read(buffer);
                is.close();
                if (dataSize > 0) {
                    // byte buffer into a string
                    json = new StringBuilder(new String(buffer, StandardCharsets.UTF_8));
                } else {
                    json = new StringBuilder();
                }

            } catch (Exception ex) {
                StoreUtils.logErrorMessage(ex, ex.getMessage());
                // On a read failure the text is empty. Parsing it on the next step throws, and the
                // outer catch then returns "".
                json = new StringBuilder();
            }


            JSONObject jsonObject = new JSONObject(json.toString());
            if (jsonObject.has(section)) {
                JSONObject jsonObject1 = jsonObject.optJSONObject(section);
                if (jsonObject1 != null && jsonObject1.has(key)) {
                    // The key's value is read as a string, with "false" as the fallback that
                    // optString uses.
                    configValue = jsonObject1.optString(key, "false");
                }
            }
        } catch (Exception ex) {
            StoreUtils.logErrorMessage(ex, ex.getMessage());
        }
        return configValue;
    }
}
