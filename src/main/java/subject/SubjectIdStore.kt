package subject

import com.adobe.marketing.mobile.analytics.internal.m

/**
 * Where the consent log keeps the data subject's identifier: the preference store that holds
 * "OTT_DATA_SUBJECT_IDENTIFIER".
 */
class SubjectIdStore(@JvmField val preferences: m)
