package config

/**
 * One of the entry points that the app's component (AppComponent2, which holds the AppConfig) is
 * handed out as; it declares no members.
 */
interface AppConfigHolder
