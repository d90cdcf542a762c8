package app.net

/**
 * The answer that a PayloadRequest hands its listener.
 */
interface ApiResponse
