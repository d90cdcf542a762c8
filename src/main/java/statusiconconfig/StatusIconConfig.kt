package statusiconconfig

/**
 * The pick view's status icon settings, as the status icon factories are built with them; they
 * read none of its members.
 */
interface StatusIconConfig
