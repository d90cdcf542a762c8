// Stand-in for the network callback of the Adobe Experience Platform SDK's core (no registry serves
// it), under the short name that the SDK's code in the app implements: told the connection that a
// request opened, or null when none could be opened.
package u;

public interface j {
    void f(g_2 connection);
}
