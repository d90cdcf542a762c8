package events;

/**
 * The EventBus event that asks a subscribed screen to refresh (MyOffersTutorialActivity subscribes
 * to it). It carries nothing: the screen reloads from its own state.
 */
public final class RefreshEvent {
}
