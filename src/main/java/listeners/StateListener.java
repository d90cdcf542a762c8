package listeners;

/**
 * One of the roles that CompositeHandler takes on; nothing calls through it, so it declares no
 * members (the handler's state callbacks come from its other roles).
 */
public interface StateListener {
}
