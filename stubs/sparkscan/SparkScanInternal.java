// Stand-in for the capture SDK's spark scan (served by no registry): it holds the settings it is
// made with, a session whose native scan can be switched on and off, and the listeners added to it.
package sparkscan;

import com.belritra.datacapture.barcode.spark.internal.module.capture.NativeSparkScan;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SparkScanInternal {
    public final Object settings;
    public final Session session = new Session();
    public final List<Object> listeners = new CopyOnWriteArrayList<>();

    public SparkScanInternal(Object settings) {
        this.settings = settings;
    }

    /** The scanning session and its native scan. */
    public static class Session {
        public final NativeSparkScan nativeScan = new NativeSparkScan();
    }
}
