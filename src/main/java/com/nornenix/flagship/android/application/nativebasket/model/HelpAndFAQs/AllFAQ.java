package com.nornenix.flagship.android.application.nativebasket.model.HelpAndFAQs;

/**
 * One entry of the full FAQ list: the same keys as an article, so it is one.
 */
public class AllFAQ extends ArticleFAQ {
}
