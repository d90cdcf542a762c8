// Stand-in for the presentation utilities that the Adobe Experience Platform SDK hands its UI
// service (no registry serves the SDK), under its short name: holds the mode it is built with.
package t9;

public class f {
    public final int mode;

    public f(int mode) {
        this.mode = mode;
    }
}
