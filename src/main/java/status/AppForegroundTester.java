package status;

import com.nornenix.flagship.android.baseservice.platform.network.response.ServiceStatus;

/**
 * The service statuses that the offer transactions put on a response that no reply filled: a
 * reply with no data (error code 51), a failed network call (53) and a success. The codes are the
 * ones that the offer screens tell apart (52 is the offline status that they set themselves).
 */
public final class AppForegroundTester {

    private AppForegroundTester() {
    }

    public static ServiceStatus getNoDataStatus() {
        return failed("51");
    }

    public static ServiceStatus getNetworkErrorStatus() {
        return failed("53");
    }

    public static ServiceStatus errorStatus() {
        return getNetworkErrorStatus();
    }

    public static ServiceStatus successStatus() {
        ServiceStatus serviceStatus = new ServiceStatus();
        serviceStatus.setStatusCode("SUCCESS");
        serviceStatus.setErrorCode(null);
        return serviceStatus;
    }

    private static ServiceStatus failed(String errorCode) {
        ServiceStatus serviceStatus = new ServiceStatus();
        serviceStatus.setStatusCode("FAILED");
        serviceStatus.setErrorCode(errorCode);
        return serviceStatus;
    }
}
