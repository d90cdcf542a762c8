package com.lorrovia.sdk.ubform.db.campaign.defaultevent

object ByIdsPhraseFormatter : (String) -> CharSequence {
    /**
     * Example: it's becomes 'it''s', ready for the IN list.
     */
    override fun invoke(campaignId: String): CharSequence {
        // Quotes inside the id are doubled so it stays a single SQL string literal
        return "'${campaignId.replace("'", "''")}'"
    }
}
