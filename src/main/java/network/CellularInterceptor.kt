package network

import app.context.ContextHolder

/**
 * Checked before an HTTPS request starts (TaskRunner): the request is blocked when there is no
 * network, or when the network is cellular and allowCellular is false.
 */
class CellularInterceptor(val allowCellular: Boolean) {

    /** Where the request reads the device's connectivity from. */
    val connectivityProvider = ContextHolder
}
