/*
 * Callbacks for outgoing and incoming data packets, log messages, SSL server authentication with a
 * result array, and SSL status.
 */
package challenge;

public interface SslEventListener {

    void fireDataPacketOut(byte[] packet);

    void fireDataPacketIn(byte[] packet);

    void fireLog(int level, String status, String details);

    void fireSSLServerAuthentication(byte[] packet, String alert, String markdown, String message, boolean[] result);

    void fireSSLStatus(String log);
}
