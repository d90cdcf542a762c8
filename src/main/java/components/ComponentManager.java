package components;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

/**
 * Holds the application's dependency component: the supplier builds it on first use and the same
 * instance is handed back after that (Hilt's application component manager does the work).
 */
public final class ComponentManager {
    private final ApplicationComponentManager manager;

    public ComponentManager(ComponentSupplier supplier) {
        this.manager = new ApplicationComponentManager(supplier);
    }

    public Object getValue() {
        return manager.generatedComponent();
    }
}
