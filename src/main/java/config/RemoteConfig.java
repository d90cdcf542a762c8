package config;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.collection.ArrayMap;

import app.config4.Registry;

/**
 * Reads the remote configuration: each group ("Boots", "Offers", "Shop", ...) is a table of names
 * to values in Registry.cache. getValue, get, getString and string are the names that callers use
 * for the same lookup; each returns null when the group or the name is missing.
 */
public final class RemoteConfig {

    private RemoteConfig() {
    }

    public static String getValue(String group, String name) {
        ArrayMap table = (ArrayMap) Registry.cache.get(group);
        return table != null ? (String) table.get(name) : null;
    }

    public static String get(String group, String name) {
        return getValue(group, name);
    }

    public static String getString(String group, String name) {
        return getValue(group, name);
    }

    public static String string(String group, String name) {
        return getValue(group, name);
    }

    /**
     * Offers the product to other apps: its name and link as text under the given subject, with
     * the product image when one is given.
     */
    public static void shareProduct(Activity activity, String productName, String productUrl, String subject,
            Bitmap image) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, productName + "\n" + productUrl);
        String imageUri = image != null
                ? MediaStore.Images.Media.insertImage(activity.getContentResolver(), image, productName, null)
                : null;
        if (imageUri != null) {
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(imageUri));
        } else {
            intent.setType("text/plain");
        }
        activity.startActivity(Intent.createChooser(intent, subject));
    }
}
