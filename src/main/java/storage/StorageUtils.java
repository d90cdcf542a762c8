package storage;

import android.os.Environment;

/**
 * Whether the shared (external) storage, where the reminder screens keep the medication photos
 * they capture, is mounted and writable. The screens ask under two names.
 */
public final class StorageUtils {
    private StorageUtils() {
    }

    public static boolean isExternalStorageAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean isSdCardAvailable() {
        return isExternalStorageAvailable();
    }
}
