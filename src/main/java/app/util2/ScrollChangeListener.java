package app.util2;

/**
 * The listener type that ObservableScrollView.setOnScrollChangedListener takes. The view keeps no
 * listener and tells it nothing, so no callback is declared here.
 */
public interface ScrollChangeListener {
}
