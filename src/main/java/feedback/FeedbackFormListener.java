/*
 * Callbacks for a feedback form's lifecycle: dismissal, errors, received and submitted results,
 * the chosen form type and messages.
 */
package feedback;

import com.lorrovia.sdk.ubform.sdk.entity.FeedbackResult;
import com.lorrovia.sdk.ubform.sdk.form.FormType;

public interface FeedbackFormListener {
    void onDismissed();
    void onError(String error);
    void onFeedbackReceived(FeedbackResult result);
    void onFeedbackSubmitted(FeedbackResult result, String value);
    void onFormTypeSelected(FormType formType);
    void onMessage(String message);
}
