package core.platform.android.base.config.constants;

/**
 * Build-wide settings shared by the apps; set at start up.
 */
public class BaseConstants {

    /** True in a production build: the start up reads it from resources. */
    public static boolean releaseBuild;
}
