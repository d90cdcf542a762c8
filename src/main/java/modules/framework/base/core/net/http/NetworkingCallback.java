package modules.framework.base.core.net.http;

/**
 * Handed to DeviceUtils.initNetworking, which keeps it for the networking it sets up.
 */
public interface NetworkingCallback {
}
