package callbacks;

import com.nornenix.flagship.android.app.ui.home.model.appcontentmodel.AEMElementRoot;

/**
 * Receives the content item that a list of content hands on (an advice tile that was chosen).
 */
public interface ContentCallback {
    void onAemContent(AEMElementRoot root);
}
