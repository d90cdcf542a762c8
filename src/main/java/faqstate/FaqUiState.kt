package faqstate

import com.nornenix.flagship.android.application.nativebasket.model.HelpAndFAQs.ArticleFAQ

/**
 * What a Help and FAQs article request hands to the screen's callback: it has started (retry),
 * the article came back, or it failed with the message to show.
 */
sealed interface FaqUiState

object FaqRetryState : FaqUiState

data class FaqSuccessResult(val article: ArticleFAQ) : FaqUiState

data class FaqErrorResult(val message: String) : FaqUiState
