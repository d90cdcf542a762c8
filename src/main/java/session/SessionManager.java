package session;

/**
 * A retry controller: a network dialog hands it to its buttons, and a tap on retry runs its tick.
 * Kind 0 is the single instance that the database helper opens with; kind 5 the home fragments'
 * network-dialog controller, which ReloadTask extends to reload the promo carousel.
 */
public class SessionManager {

    /** The single instance, created lazily by the database helper under this class's lock. */
    public static SessionManager instance;

    public final int kind;

    public SessionManager(int kind) {
        this.kind = kind;
    }

    /** Runs the controller's work again once the connection is back. */
    public void retry() {
        onTick();
    }

    /** The work of one tick; the base controller has nothing to redo (subclasses such as ReloadTask reload). */
    public void onTick() {
    }
}
