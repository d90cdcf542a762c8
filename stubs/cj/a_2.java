// Stand-in for a short-named class of the capture SDK (no registry serves it): the owner of a
// frame source's listeners (cj.d_2), which the SDK's forwarding listener reads through d.
package cj;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class a_2 {
    /** The listeners that frames and state changes are forwarded to. */
    public final List<d_2> d = new CopyOnWriteArrayList<>();
}
