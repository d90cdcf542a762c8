package listeners;

import com.nornenix.flagship.android.app.ui.home.model.appcontentmodel.AEMElementRoot;

/**
 * Receives the content item that was tapped in an inspire-me carousel.
 */
public interface InspireMeListener {
    void onRootLoaded(AEMElementRoot root);
}
