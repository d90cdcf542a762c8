// Stand-in for the feedback SDK (com.lorrovia.sdk.ubform, not served by any registry under this name): the entry point that
// holds the app's settings and reports form events through LiveData. No form is fetched from a server or shown by the SDK itself.
package com.lorrovia.sdk.ubform.sdk.form;

/** The kind of a form event: a passive feedback form, a campaign, or a campaign about to show. */
public enum FormType {
    PASSIVE_FEEDBACK,
    CAMPAIGN,
    CAMPAIGN_BEFORE_SHOW
}
