package animation;

/**
 * Told when an animation that it listens to moves to a new value, so that the content drawn from
 * that value can be redrawn.
 */
public interface AnimationListener {
    void onContentChanged();
}
