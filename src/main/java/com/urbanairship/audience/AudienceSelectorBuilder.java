/*
 * Holds public, mutable fields for an audience selector's criteria: opt-in flags and conditions
 * stay null until set, and the two tag lists start empty.
 */
package com.urbanairship.audience;

import com.urbanairship.json.JsonCondition;

import java.util.ArrayList;

public final class AudienceSelectorBuilder {
    public Boolean contactOptIn;
    public JsonCondition deviceTags;
    public DeviceTagMatcher deviceTagSelector;
    public final ArrayList excludedTags = new ArrayList();
    public final ArrayList includedTags = new ArrayList();
    /**
     * Defaults to PENALIZE when no miss behaviour is chosen.
     */
    public AudienceSelector$MissBehavior missBehavior = AudienceSelector$MissBehavior.PENALIZE;
    public Boolean namedUserOptIn;
    public Boolean pushOptIn;
    public JsonCondition attributes;
    public TagSelector tagSelector;
    /**
     * Unlike the two tag lists above, this list starts null.
     */
    public ArrayList tagSelectors;
    public Boolean locationOptIn;
}
