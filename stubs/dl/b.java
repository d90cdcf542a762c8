// Stand-in for the feedback SDK (com.lorrovia.sdk.ubform, not served by any registry under this name): the listener that a
// shown form hands the back press to.
package dl;

/** Told that the back button was pressed while the form shows; b() leaves the form. */
public interface b {
    void b();
}
