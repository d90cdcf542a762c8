package ui.anchor

/**
 * One of the entry points that the app's component (AppComponent2) is handed out as; it declares
 * no members.
 */
interface DataComponent
