package app.lorrovia.presenter

import com.lorrovia.sdk.ubform.sdk.entity.FeedbackResult
import com.lorrovia.sdk.ubform.sdk.field.model.common.ClientModel
import com.lorrovia.sdk.ubform.sdk.form.BaseForm
import com.lorrovia.sdk.ubform.sdk.form.model.FormModel
import com.lorrovia.sdk.ubform.sdk.form.view.FormView
import com.lorrovia.sdk.ubform.sdk.page.PageType
import com.lorrovia.sdk.ubform.sdk.page.presenter.c_2
import com.lorrovia.sdk.ubform.sdk.page.view.PageView
import feedback.Refreshable

/**
 * Handles communication between view and model
 *
 * @property formFragment is the view
 * @property formModel the model which acts as a data store
 * @property pageHandler handles page operations like navigation, translation
 * @property clientModel model contains client information from feedback campaign
 * @property inviteEnabled bool which checks if invites are enabled
 * @property view ubform
 */
class FeedbackFormPresenter(
    val formFragment: BaseForm,
    val formModel: FormModel,
    val pageHandler: FormEventHandler,
    val clientModel: ClientModel,
    val inviteEnabled: Boolean
) : Refreshable {

    var view: FormView? = null
    val pagePresenters = arrayListOf<c_2>()

    override fun refresh() {
        view?.setupProgressBar(formModel.theme.colors.background, formModel.theme.colors.accent, pageHandler.fieldCount)
        view?.setInsetBufferView()
        view?.setTheme(formModel.theme)
        // Builds one page presenter and PageView per form page, in page order, so adapter
        // positions match the page indices used by setCurrentPage.
        view?.let { formView ->
            pagePresenters.clear()
            formModel.pages.forEach {
                val presenter = c_2(it, formModel.theme)
                // Gives each page presenter a reference back to this form presenter.
                presenter.c = this
                pagePresenters.add(presenter)
            }
            val adapter = formView.a
            adapter.a.clear()
            pagePresenters.forEach {
                val pageView = PageView(formView.context, it)
                adapter.a.add(pageView)
            }
            formView.e.setAdapter(adapter)
        }
        // view.a() runs when the form has two pages or fewer, or when the progress bar is turned
        // off. For example, a three-page form with the progress bar visible skips it.
        if (formModel.pages.size <= 2 || !formModel.isProgressBarVisible) {
            view?.a()
        }
        // Reapplies the stored index after the adapter is set, so the pager opens on the model's
        // current page.
        setCurrentPage(formModel.currentPageIndex)

        val buttonText = formModel.getButtonTextForIndex(formModel.currentPageIndex)
        val callbackReference = formModel.sdkCallbackReference
        if (buttonText.isNotBlank() && callbackReference != null) {
            (callbackReference.get() as com.lorrovia.sdk.ubform.c_2)
        }
    }

    /**
     * Submits the current page and sends out feedback
     */
    fun submit() {
        formFragment.i0()
        val currentPage = formModel.pages[formModel.currentPageIndex]
        val feedback = formModel.generateFeedbackResultFromPage()
        // Only an END page goes through sendFeedback, which may show an invite. Other pages hand
        // the entries and result straight to the fragment.
        if (currentPage.d == PageType.END.type) {
            sendFeedback(feedback, formModel.generateEntriesString())
        } else {
            formFragment.n(formModel.generateEntriesString())
            formFragment.j(feedback)
        }
    }

    /**
     * Changes page to pageIndex
     */
    fun setCurrentPage(pageIndex: Int) {
        // The model is updated even when no view is attached, so a later refresh restores this
        // page.
        formModel.currentPageIndex = pageIndex
        view?.e?.setCurrentItem(pageIndex)
        view?.b(pageHandler.getFieldTypeAt(pageIndex))
    }

    /**
     * Sends out feedback unless an invite dialog is required
     *
     * @param result feedback model
     * @param entriesString string of base ubform fields
     */
    fun sendFeedback(result: FeedbackResult, entriesString: String) {
        // An invite requires both the constructor flag and the model's review check. Otherwise the
        // entries and result go to the fragment as on non-END pages.
        if (inviteEnabled && formModel.shouldInviteForPlayStoreReview()) {
            formFragment.h(result, entriesString)
        } else {
            formFragment.n(formModel.generateEntriesString())
            formFragment.j(result)
        }
    }
}
