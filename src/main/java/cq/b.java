package cq;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.nornenix.flagship.android.app.AppComponent;
import com.nornenix.flagship.android.app.AppComponent2;
import com.nornenix.flagship.android.app.ViewModelComponent;

/**
 * Component manager of an injectable activity. Its component is built from the application's
 * singleton component and the activity's retained component; the retained part and the
 * creation-extras holder live in a ViewModel of the activity, so they outlive a configuration
 * change.
 */
public final class b implements eq.b {

    public final ComponentActivity activity;
    public final Object lock = new Object();
    public volatile Object component;

    public b(ComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object e0() {
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = createComponent();
                }
            }
        }
        return component;
    }

    /**
     * @return The creation-extras holder kept with the activity's retained state.
     */
    public final i b() {
        return retained().holder;
    }

    private Object createComponent() {
        Retained retained = retained();
        return new ViewModelComponent(retained.component.singletonComponent, retained.component);
    }

    private Retained retained() {
        Object application = activity.getApplication();
        if (!(application instanceof eq.b)) {
            throw new IllegalStateException("The activity's application hands out no component: "
                    + (application == null ? "none" : application.getClass().getName()));
        }
        final AppComponent2 singletonComponent = (AppComponent2) ((eq.b) application).e0();
        ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new Retained(new AppComponent(singletonComponent));
            }
        };
        return new ViewModelProvider(activity.getViewModelStore(), factory).get(Retained.class);
    }

    /** The activity's retained component and its creation-extras holder. */
    public static final class Retained extends ViewModel {
        public final AppComponent component;
        public final i holder = new i();

        public Retained(AppComponent component) {
            this.component = component;
        }
    }
}
