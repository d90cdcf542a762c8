package app.transactions;

/**
 * Base type of the events that EventBus2 dispatches (ThrowableEvent, EglCapabilitiesEvent). Its
 * class object is also the lock under which AbstractTransaction runs its workflow steps, so no two
 * transactions run their steps at the same time.
 */
public class CustomerRepository {
}
