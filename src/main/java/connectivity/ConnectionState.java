package connectivity;

/**
 * The event posted when the network connection is checked: whether the device is connected.
 */
public final class ConnectionState {
    public final boolean connected;

    public ConnectionState(boolean connected) {
        this.connected = connected;
    }
}
