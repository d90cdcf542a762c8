/*
 * Collects PayTo payer details on a secured screen and turns them into payment parameters. The
 * payer picks a PayID type from a spinner, and that choice decides which input group stays
 * visible: phone, email, or account number with BSB. Each field validates when it loses focus and
 * clears its error when it gains focus. When checkout asks for parameters, collectPaymentParams
 * first validates every field through the view model and then builds the parameters. The view
 * model's uiState switches the layout between the editable form and a processing overlay.
 */
package com.zentero.mobile.connect.checkout.dialog

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.zentero.mobile.connect.R
import com.zentero.mobile.connect.checkout.meta.PayToPayIdType
import com.zentero.mobile.connect.databinding.OppFragmentPaytoPaymentInfoBinding
import com.zentero.mobile.connect.exception.PaymentException
import com.zentero.mobile.connect.payment.PaymentParams

class PayToPaymentInfoFragment : PaymentInfoFragment() {
    /**
     * Assigned in onCreateView. Any method that touches binding before that throws, because
     * lateinit has no value yet.
     */
    private lateinit var binding: OppFragmentPaytoPaymentInfoBinding

    /**
     * Created lazily on first use through ViewModelProvider scoped to this fragment, so the same
     * instance survives configuration changes for this fragment.
     */
    private val viewModel: PayToPaymentInfoViewModel by lazy {
        ViewModelProvider(this)[PayToPaymentInfoViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // FLAG_SECURE stops screenshots and screen recording of the whole activity window while
        // account, phone and email details are on screen; onDestroy clears it again.
        requireActivity().window?.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        binding = OppFragmentPaytoPaymentInfoBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroy() {
        // Clears the flag before super.onDestroy, while requireActivity still returns the host
        // activity.
        requireActivity().window?.clearFlags(
            WindowManager.LayoutParams.FLAG_SECURE
        )

        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Views must be configured before observing, because the first uiState emission calls
        // showForm or showProcessing, and both touch the configured views.
        setupViews()
        observeUiState()
    }

    private fun observeUiState() {
        // Using viewLifecycleOwner stops delivery once the view is destroyed, so the observer
        // never touches a binding for a view that no longer exists.
        viewModel.uiState.observe(viewLifecycleOwner, Observer { state ->
            if (state.isProcessing) {
                showProcessing()
            } else {
                showForm()
            }
        })
    }

    private fun setupViews() {
        // The shared header's logo and loading panel are hidden; loadLogo shows the logo in
        // payToLogo instead.
        binding.paymentInfoHeader.logo.visibility = View.GONE
        binding.paymentInfoHeader.loadingPanelPaymentInfoHeader.visibility = View.GONE

        loadLogo()
        setupPayIdSpinner()
        setupPhoneNumberInput()
        setupAccountNumberInput()
        setupBsbInput()
        setupEmailInput()
    }

    private fun setupPayIdSpinner() {
        // The spinner position indexes straight into this list. For example, position 1 maps to
        // the second configured display name, so the adapter and the listener must share this one
        // list.
        val payIdValues = checkoutSettings.payToPayIdTypes.D0().map { it.displayName }
        val adapter = ArrayAdapter(requireContext(), R.layout.opp_item_installments, payIdValues)
        binding.payIdSpinner.setAdapter(adapter)

        binding.payIdSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, v: View?, position: Int, id: Long) {
                // The view model's type is updated on every selection, and validateInputs sets it
                // again from the spinner before validating.
                viewModel.setPayIdType(payIdValues[position])
                showFieldsForPayIdType(payIdValues[position])
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }
    }

    private fun setupPhoneNumberInput() = with(binding.phoneNumberContainer) {
        // The prefix is fixed and its field is disabled, so the payer enters only the local part.
        // collectPaymentParams joins the two texts; "+61" and "412345678" become "+61412345678".
        countryCodeInputLayout.setText("+61")
        countryCodeInputLayout.editText.isEnabled = false
        phoneNumberInputLayout.visibility = View.VISIBLE
        phoneNumberInputLayout.clearFocus()
        // The length cap comes from a resource integer, and the validator below runs separately on
        // focus loss and on submit.
        phoneNumberInputLayout.editText.filters = arrayOf(
            InputFilter.LengthFilter(resources.getInteger(R.integer.mobilePhoneNumberMaxLength))
        )
        phoneNumberInputLayout.editText.inputType =
            InputType.TYPE_CLASS_NUMBER or
                    InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        phoneNumberInputLayout.setHint(getString(R.string.checkout_layout_hint_phone_number))
        phoneNumberInputLayout.setInputValidator(InputValidators.phoneNumberValidator())
        phoneNumberInputLayout.editText.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                onPhoneFocusChanged(this@PayToPaymentInfoFragment, v, hasFocus)
            }
    }

    private fun setupAccountNumberInput() = with(binding.accountContainer) {
        accountNumberInputLayout.visibility = View.VISIBLE
        accountNumberInputLayout.clearFocus()
        accountNumberInputLayout.editText.inputType =
            InputType.TYPE_CLASS_NUMBER or
                    InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        accountNumberInputLayout.setHint(getString(R.string.checkout_helper_account_number))
        accountNumberInputLayout.setInputValidator(
            InputValidators.accountNumberValidator(R.string.checkout_error_payto_account_invalid)
        )
        accountNumberInputLayout.editText.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                onAccountFocusChanged(this@PayToPaymentInfoFragment, v, hasFocus)
            }
    }

    private fun setupBsbInput() = with(binding.accountContainer) {
        bsbInputLayout.visibility = View.VISIBLE
        bsbInputLayout.clearFocus()
        bsbInputLayout.editText.inputType =
            InputType.TYPE_CLASS_NUMBER or
                    InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        // The filter stops input past the resource maximum, while the validator is given a
        // required length of 6, so both limits apply.
        bsbInputLayout.editText.filters = arrayOf(
            InputFilter.LengthFilter(
                resources.getInteger(R.integer.bsbMaxLength),
            )
        )
        bsbInputLayout.setHint(getString(R.string.checkout_helper_bsb))
        bsbInputLayout.setInputValidator(
            InputValidators.lengthValidator(
                6,
                R.string.checkout_error_payto_bsb_invalid
            )
        )
        bsbInputLayout.editText.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                onBsbFocusChanged(this@PayToPaymentInfoFragment, v, hasFocus)
            }
    }

    private fun setupEmailInput() = with(binding.emailContainer) {
        emailInputLayout.visibility = View.VISIBLE
        emailInputLayout.clearFocus()
        emailInputLayout.setPadding(0, 0, 0, 0)
        emailInputLayout.setHint(getString(R.string.checkout_helper_email))
        emailInputLayout.setInputValidator(InputValidators.emailValidator())
        emailInputLayout.editText.setSingleLine()
        emailInputLayout.editText.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                onEmailFocusChanged(this@PayToPaymentInfoFragment, v, hasFocus)
            }
    }

    private fun showFieldsForPayIdType(payIdType: String) {
        // Errors are cleared first so a field that is about to be hidden does not keep showing a
        // stale error message.
        clearAllErrors()

        // Exactly one container is shown for each known type. Any other result leaves the current
        // visibility as it is.
        when (PayToPayIdType.getValueFromDisplayName(payIdType)) {
            PayToPayIdType.MOBILE -> {
                binding.phoneNumberContainer.root.visibility = View.VISIBLE
                binding.emailContainer.root.visibility = View.GONE
                binding.accountContainer.root.visibility = View.GONE
            }
            PayToPayIdType.EMAIL -> {
                binding.phoneNumberContainer.root.visibility = View.GONE
                binding.emailContainer.root.visibility = View.VISIBLE
                binding.accountContainer.root.visibility = View.GONE
            }
            PayToPayIdType.ACCOUNT_NUMBER -> {
                binding.phoneNumberContainer.root.visibility = View.GONE
                binding.emailContainer.root.visibility = View.GONE
                binding.accountContainer.root.visibility = View.VISIBLE
            }
            else -> { /* do nothing */
            }
        }
    }

    private fun clearAllErrors() {
        binding.accountContainer.bsbInputLayout.clearError()
        binding.accountContainer.accountNumberInputLayout.clearError()
        binding.phoneNumberContainer.phoneNumberInputLayout.clearError()
        binding.emailContainer.emailInputLayout.clearError()
    }

    override fun collectPaymentParams(): PaymentParams? {
        // When validation fails, this returns null without starting processing, so the form stays
        // editable.
        if (!validateInputs()) {
            return null
        }

        // Processing starts before collection, and the catch block below undoes it if collection
        // throws.
        viewModel.showProcessing()

        return try {
            // All four values are always passed, whatever the chosen type, including text from
            // hidden containers.
            viewModel.collectPaymentInfo(
                checkoutSettings.checkoutId,
                "${binding.phoneNumberContainer.countryCodeInputLayout.editText.text}${binding.phoneNumberContainer.phoneNumberInputLayout.editText.text}",
                binding.emailContainer.emailInputLayout.editText.text.toString(),
                binding.accountContainer.accountNumberInputLayout.editText.text.toString(),
                binding.accountContainer.bsbInputLayout.editText.text.toString()
            )
        } catch (e: PaymentException) {
            // Processing is hidden before the error is shown, so the payer returns to the form
            // with their input intact.
            viewModel.hideProcessing()
            showPaymentError(null, e.error)
            null
        }
    }

    private fun validateInputs(): Boolean {
        // Reads the spinner's current item directly, so the view model holds the visible choice
        // even if no selection callback has fired.
        viewModel.setPayIdType(binding.payIdSpinner.selectedItem.toString())

        // Kotlin evaluates all four arguments first, so every field runs validate(), and shows its
        // error if any, before the view model combines the results.
        return viewModel.validate(
            binding.phoneNumberContainer.phoneNumberInputLayout.validate(),
            binding.emailContainer.emailInputLayout.validate(),
            binding.accountContainer.accountNumberInputLayout.validate(),
            binding.accountContainer.bsbInputLayout.validate()
        )
    }

    private fun loadLogo() {
        // When getImage returns null, payToLogo is left unchanged.
        ImageLoader.getInstance(requireActivity()).getImage(logoUrl)?.let {
            binding.payToLogo.setImageBitmap(it)
        }
    }

    private fun showForm() {
        showBackButton()
        binding.paymentInfoScrollView.visibility = View.VISIBLE
        binding.header.closeButton.visibility = View.VISIBLE
        // loadingView is shown with the form and hidden during processing, so the two states swap
        // it along with the overlay views.
        loadingView.visibility = View.VISIBLE
        binding.overlapView.visibility = View.GONE
        binding.progressBar.visibility = View.GONE
        binding.progressText.visibility = View.GONE
    }

    private fun showProcessing() {
        // Hides the form and navigation before showing the overlay, so the payer cannot edit
        // fields or leave while a request is running.
        loadingView.visibility = View.GONE
        hideBackButton()
        binding.header.closeButton.visibility = View.GONE
        binding.paymentInfoScrollView.visibility = View.GONE
        binding.progressText.setText(R.string.checkout_layout_text_blik_complete_payment)
        binding.progressText.contentDescription = getString(R.string.checkout_layout_text_blik_complete_payment)
        // Called after the progress text is set and before the overlay, progress bar and text are
        // made visible.
        prepareForProcessing()
        binding.overlapView.visibility = View.VISIBLE
        binding.progressBar.visibility = View.VISIBLE
        binding.progressText.visibility = View.VISIBLE
    }

    private fun showBackButton() {
        // Respects backButtonDisabled, so processing ending never brings back a back button the
        // screen disabled.
        if (!backButtonDisabled) binding.header.backButton.visibility = View.VISIBLE
    }

    private fun hideBackButton() {
        // Only hides a visible button. It never changes backButtonDisabled, so showBackButton can
        // restore the button later.
        if (binding.header.backButton.visibility == View.VISIBLE) binding.header.backButton.visibility = View.GONE
    }

    companion object {
        /**
         * These handlers take the fragment explicitly because companion functions have no
         * instance. The setup methods pass this@PayToPaymentInfoFragment from each focus listener.
         * Losing focus validates the field, and gaining focus clears its error while the payer
         * edits.
         */
        private fun onPhoneFocusChanged(fragment: PayToPaymentInfoFragment, view: View, hasFocus: Boolean) {
            if (!hasFocus) {
                fragment.binding.phoneNumberContainer.phoneNumberInputLayout.validate()
            } else {
                fragment.binding.phoneNumberContainer.phoneNumberInputLayout.clearError()
            }
        }

        private fun onEmailFocusChanged(fragment: PayToPaymentInfoFragment, view: View, hasFocus: Boolean) {
            if (!hasFocus) {
                fragment.binding.emailContainer.emailInputLayout.validate()
            } else {
                fragment.binding.emailContainer.emailInputLayout.clearError()
            }
        }

        private fun onAccountFocusChanged(fragment: PayToPaymentInfoFragment, view: View, hasFocus: Boolean) {
            if (!hasFocus) {
                fragment.binding.accountContainer.accountNumberInputLayout.validate()
            } else {
                fragment.binding.accountContainer.accountNumberInputLayout.clearError()
            }
        }

        /**
         * Runs the same length validator with 6 that setupBsbInput installed, so an error shown on
         * focus loss matches the one shown on submit.
         */
        private fun onBsbFocusChanged(fragment: PayToPaymentInfoFragment, view: View, hasFocus: Boolean) {
            if (!hasFocus) {
                fragment.binding.accountContainer.bsbInputLayout.validate()
            } else {
                fragment.binding.accountContainer.bsbInputLayout.clearError()
            }
        }
    }
}
