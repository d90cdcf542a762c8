package com.nornenix.flagship.android.application.nativebasket.model.HelpAndFAQs;

/**
 * One FAQ search result: the same keys as an article, so it is one.
 */
public class SearchFAQ extends ArticleFAQ {
}
