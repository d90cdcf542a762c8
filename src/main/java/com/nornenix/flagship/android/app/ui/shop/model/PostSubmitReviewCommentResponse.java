package com.nornenix.flagship.android.app.ui.shop.model;

import java.io.Serializable;

/**
 * The answer to a review or comment submission: whether it had errors and the submission's id.
 * The JSON keys start with capitals, like the fields.
 */
public class PostSubmitReviewCommentResponse implements Serializable {
    public boolean HasErrors;
    public String SubmissionId;
}
