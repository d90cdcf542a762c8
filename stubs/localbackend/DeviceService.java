/*
 * Stand-in for the app's device registration service (not available here): a device that has no
 * device id yet registers itself with its push channel, push token and push preference, and gets
 * the device id that the app keeps. Written from its caller: DeviceRegWorker (POST
 * Boots.Service_EndPoint_BaseURL + Device_Registration.Reg_Service_URI, the RegisterDeviceRequest
 * body {deviceType, pushPref {globalEnabled}, token, uaChannelId} with the X-Boots-* headers of
 * BaseRequest), answered as RegisterDeviceIdResponse reads it: serviceStatus.statusCode "SUCCESS"
 * and deviceId; a request that can't be taken gets serviceStatus "FAILED" with an errorCode.
 *
 * A channel that registers again gets its own device id back, with the new token and preference.
 */
package localbackend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

final class DeviceService {

    static final String REGISTER = "/devices/register";

    /** A registered device. */
    private static final class Device {
        final String deviceId;
        final String deviceType;
        final String deviceInfo;
        final String appVersion;
        String channelId;
        String token;
        boolean notificationsEnabled;

        Device(String deviceId, String deviceType, String deviceInfo, String appVersion) {
            this.deviceId = deviceId;
            this.deviceType = deviceType;
            this.deviceInfo = deviceInfo;
            this.appVersion = appVersion;
        }
    }

    private final Map<String, Device> devices = new LinkedHashMap<>();
    private long nextDeviceId = 30000001L;

    private DeviceService() {
    }

    static void register(LocalBackend backend) {
        DeviceService service = new DeviceService();
        backend.route(REGISTER, service::registerDevice);
    }

    private synchronized void registerDevice(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            LocalBackend.send(exchange, 405, failed("405", "Use POST"));
            return;
        }
        JsonElement body = LocalBackend.readJson(exchange);
        if (!body.isJsonObject()) {
            LocalBackend.send(exchange, 400, failed("400", "The device is missing"));
            return;
        }
        JsonObject request = body.getAsJsonObject();
        String deviceType = LocalBackend.text(request, "deviceType");
        JsonElement pushPref = request.get("pushPref");
        String enabled = pushPref != null && pushPref.isJsonObject() ? LocalBackend.text(pushPref.getAsJsonObject(), "globalEnabled") : null;
        if (deviceType == null || deviceType.isEmpty()) {
            LocalBackend.send(exchange, 400, failed("401", "deviceType is required"));
            return;
        }
        if (!"true".equalsIgnoreCase(enabled) && !"false".equalsIgnoreCase(enabled)) {
            LocalBackend.send(exchange, 400, failed("402", "pushPref.globalEnabled must be true or false"));
            return;
        }
        String channelId = LocalBackend.text(request, "uaChannelId");
        Device device = null;
        if (channelId != null && !channelId.isEmpty()) {
            for (Device known : devices.values()) {
                if (channelId.equals(known.channelId)) {
                    device = known;
                }
            }
        }
        if (device == null) {
            String deviceInfo = exchange.getRequestHeaders().getFirst("X-Boots-DevInf");
            String appVersion = exchange.getRequestHeaders().getFirst("X-Boots-AppVer");
            device = new Device(String.valueOf(nextDeviceId++), deviceType, deviceInfo, appVersion);
            devices.put(device.deviceId, device);
        }
        device.channelId = channelId;
        device.token = LocalBackend.text(request, "token");
        device.notificationsEnabled = Boolean.parseBoolean(enabled.toLowerCase());

        JsonObject status = new JsonObject();
        status.addProperty("statusCode", "SUCCESS");
        JsonObject answer = new JsonObject();
        answer.add("serviceStatus", status);
        answer.addProperty("deviceId", device.deviceId);
        LocalBackend.send(exchange, 200, answer.toString());
    }

    private static String failed(String errorCode, String message) {
        JsonObject status = new JsonObject();
        status.addProperty("statusCode", "FAILED");
        status.addProperty("errorCode", errorCode);
        status.addProperty("message", message);
        JsonObject answer = new JsonObject();
        answer.add("serviceStatus", status);
        return answer.toString();
    }
}
