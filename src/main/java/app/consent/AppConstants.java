/*
 * When the class loads, the static initializer sets DEFAULT_MODE to zero, creates a logger and
 * reads the absolute path of the external storage directory.
 */
package app.consent;

import android.os.Environment;

import org.slf4j.LoggerFactory;

public abstract class AppConstants {

    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
        LoggerFactory.getLogger(AppConstants.class);
        final String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath();
    }

}
