package modules.framework.base.core;

/**
 * The SDK settings that BaseApplication.initSdk is handed.
 */
public class AppConfig {
}
