package com.calberel.android.application.offers.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.gallery.ResultHandler;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.EventBusException;

import app.common2.AppHelper;

/**
 * Base for offer view models. It holds the loading state, and its lifecycle hooks do nothing
 * except EventBus registration.
 */
public abstract class BaseViewModel extends BaseObservable {

    /**
     * Denotes the default state of a loading and is set to -1
     */
    public static final int DEFAULT_STATE = -1;

    /**
     * Denotes the state of ON_ERROR
     */
    public static final int ON_ERROR = 12;

    /**
     * Denotes the state of loading and is set to 10
     */
    public static final int ON_LOADING = 10;

    /**
     * Denotes the state of ON_SUCCESS
     */
    public static final int ON_SUCCESS = 11;

    /**
     * Denotes the state of ON_TRY_AGAIN
     */
    public static final int ON_TRY_AGAIN = 13;

    /**
     * holds the info about the loading state
     */
    protected final ObservableInt mLoadingState = new ObservableInt();
    /**
     * Stays false unless setShowViewLoadOffers is called.
     */
    private boolean isShowViewLoadOffers = false;

    /**
     * adds the listener for the loading states
     *
     * @param onStatePropertyChangeListener
     */
    public void addOnStatePropertyChangeListener(OnStatePropertyChangeListener onStatePropertyChangeListener) {
        // ObservableInt notifies only when set() changes the value, so setting the same state
        // twice fires once.
        mLoadingState.addOnPropertyChangedCallback(onStatePropertyChangeListener);
    }

    /**
     * gets the loading state
     *
     * @return state
     */
    public int getLoadingState() {
        return mLoadingState.get();
    }

    public boolean isShowViewLoadOffers() {
        return isShowViewLoadOffers;
    }

    public void onClean() {
    }

    /**
     * Should be overridden in its child class implementation for {@link android.app.Activity#onCreate(android.os.Bundle)}
     * lifecycle method
     */
    public void onCreate() {
    }

    /**
     * Should be overridden in its child class implementation for {@link android.app.Activity#onDestroy()}
     * lifecycle method
     */
    public void onDestroy() {
    }

    /**
     * Should be overridden in its child class implementation for {@link android.app.Activity#onPause()}
     * lifecycle method
     */
    public void onPause() {
    }

    /**
     * Should be overridden in its child class implementation for {@link EventBus} initialization
     */
    public void onRegister() {
        // EventBusException is caught and logged, so registering twice does not crash.
        try {
            int kind = ResultHandler.DEFAULT_KIND;
            EventBus.getDefault().register(this);
        } catch (EventBusException e) {
            String str = AppHelper.defaultText;
            StoreUtils.logErrorMessage(e, "BaseViewModel");
        }
    }

    /**
     * Should be overridden in its child class implementation for {@link android.app.Activity#onResume()}
     * lifecycle method
     */
    public void onResume() {
    }

    /**
     * Should be overridden in its child class implementation for {@link android.app.Activity#onStart()}
     * lifecycle method
     */
    public void onStart() {
    }

    /**
     * Should be overridden in its child class implementation for {@link android.app.Activity#onStop()}
     * lifecycle method
     */
    public void onStop() {
        int kind = ResultHandler.DEFAULT_KIND;
        // Unlike the other lifecycle hooks, onStop unregisters from EventBus. An override that
        // skips super stays registered.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Should be overridden in its child class implementation for {@link EventBus} unregister
     */
    public void onUnRegister() {
        int kind = ResultHandler.DEFAULT_KIND;
        EventBus.getDefault().unregister(this);
    }

    /**
     * sets the value for isShowViewLoadOffers
     * @param value isShowViewLoadOffers to be set
     */
    public void setShowViewLoadOffers(boolean value) {
        isShowViewLoadOffers = value;
    }


    public abstract static class OnPropertyChangeListener<T> extends OnPropertyChangedCallback {
        public abstract void onPropertyChanged(T v);

        public void onPropertyChanged(Observable sender, int propertyId) {
            // Assumes sender is an ObservableField. The value is cast to T unchecked.
            onPropertyChanged((T) ((ObservableField) sender).get());
        }
    }

    /**
     * Listener for changes of the loading state
     */
    public abstract static class OnStatePropertyChangeListener extends OnPropertyChangedCallback {

        /**
         * method is overridden and is called on every loading state change
         *
         * @param v state
         */
        public abstract void onStateChanged(int v);

        /**
         * gets the observable property
         *
         * @param sender
         * @param propertyId
         */
        public void onPropertyChanged(Observable sender, int propertyId) {
            // sender must be an ObservableInt, such as mLoadingState.
            onStateChanged(((ObservableInt) sender).get());
        }
    }
}
