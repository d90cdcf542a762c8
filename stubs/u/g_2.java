// Stand-in for an open HTTP connection of the Adobe Experience Platform SDK's core (no registry
// serves it), under its short name: a closes it, c gives the body, d the status code and e the
// status message.
package u;

import java.io.InputStream;

public interface g_2 {
    void a();

    InputStream c();

    int d();

    String e();
}
