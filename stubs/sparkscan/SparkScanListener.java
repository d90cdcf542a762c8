// Stand-in for the capture SDK's spark scan (served by no registry): the listener that a spark
// scan's owner adds to it; it holds that owner.
package sparkscan;

public class SparkScanListener {
    public final Object owner;

    public SparkScanListener(Object owner) {
        this.owner = owner;
    }
}
