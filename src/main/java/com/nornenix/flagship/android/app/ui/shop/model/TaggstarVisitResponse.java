package com.nornenix.flagship.android.app.ui.shop.model;

import java.io.Serializable;
import java.util.List;

/** The answer to a social-proof visit: its result and the messages for each product. */
public class TaggstarVisitResponse implements Serializable {
    private TaggstarResult taggstarresult;
    private List<TaggstarSocialProof> socialProofList;

    public TaggstarResult getTaggstarresult() {
        return taggstarresult;
    }

    public List<TaggstarSocialProof> getSocialProofList() {
        return socialProofList;
    }
}
