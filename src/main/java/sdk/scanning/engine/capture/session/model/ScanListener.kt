package sdk.scanning.engine.capture.session.model

/**
 * A listener that the spark scan suppliers hand back as given.
 */
interface ScanListener
