package com.nornenix.flagship.android.app;

import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;

import components.ComponentManager;
import app.login.listeners.OneTrustIabHelper;
import app.database2.ReminderDatabase;
import app.values.ValueSupplier;
import com.google.common.collect.ImmutableMap;

import modules.framework.base.core.BaseApplication;

public abstract class BaseBootsApplication extends BaseApplication implements ValueSupplier, eq.b,
        androidx.work.Configuration.Provider {
    /**
     * Created with the application instance, before onCreate runs.
     */
    public final ComponentManager componentManager = new ComponentManager(new OneTrustIabHelper((Object) this, 4));


    public String appName = "";

    public boolean initialized = false;

    /** The worker factory that builds the app's injected workers; set once, in onCreate. */
    public HiltWorkerFactory workerFactory;

    @Override
    public final Object getValue() {
        return componentManager.getValue();
    }

    /** The singleton component, for the injectable activities' component managers. */
    @Override
    public final Object e0() {
        return getValue();
    }

    @Override
    public void onCreate() {
        // The guard ensures the worker factory is set only once, even if onCreate runs again.
        if (!initialized) {
            initialized = true;
            // Assumes the component is an AppComponent2; otherwise a ClassCastException is thrown.
            // The map key must equal the worker's class name for the factory to be found.
            AppComponentMarker component0 = (AppComponentMarker) componentManager.getValue();
            this.workerFactory = WorkerFactoryModule_ProvideFactoryFactory.provideFactory(ImmutableMap.<String, javax.inject.Provider<androidx.hilt.work.WorkerAssistedFactory<? extends androidx.work.ListenableWorker>>>of(
                    "com.nornenix.flagship.android.app.productgpt.data.worker.GptConversationWorker", (javax.inject.Provider) ((AppComponent2) component0).productGptHelper
            ));
        }
        super.onCreate();
    }

    /** WorkManager starts on demand with this configuration, so the injected workers come from workerFactory. */
    @Override
    public androidx.work.Configuration getWorkManagerConfiguration() {
        return new androidx.work.Configuration.Builder().setWorkerFactory(workerFactory).build();
    }

    public abstract void configureApp(ReminderDatabase reminderDatabase);

}
