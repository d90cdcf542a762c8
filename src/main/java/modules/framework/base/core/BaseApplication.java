package modules.framework.base.core;

import androidx.multidex.MultiDexApplication;

/**
 * The Application base: it keeps the SDK settings it is given, and each app supplies the pass
 * phrase of its encrypted database.
 */
public abstract class BaseApplication extends MultiDexApplication {

    public AppConfig appConfig;

    public void initSdk(AppConfig config) {
        appConfig = config;
    }

    /** The stored pass phrase, or null before one is created. */
    public abstract String getDatabasePassPhrase();

    public abstract String createDatabasePassPhrase();
}
