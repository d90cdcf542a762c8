package logging;

import org.slf4j.LoggerFactory;

/**
 * An slf4j logger named for its owner: a class by its name, any other object by its class, and
 * no owner by the root name. Callers log through delegate, an org.slf4j.Logger.
 */
public final class LogWrapper {
    public final Object delegate;

    public LogWrapper(Object owner) {
        String name;
        if (owner == null) {
            name = org.slf4j.Logger.ROOT_LOGGER_NAME;
        } else if (owner instanceof Class) {
            name = ((Class<?>) owner).getName();
        } else {
            name = owner.getClass().getName();
        }
        this.delegate = LoggerFactory.getLogger(name);
    }
}
