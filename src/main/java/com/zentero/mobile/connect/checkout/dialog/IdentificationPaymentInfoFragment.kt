/*
 * Collects one identification document number for a payment. A spinner picks the document type,
 * and that choice shows exactly one of three input containers, each with its own validator,
 * alphanumeric filter and focus-driven error handling. Spinner positions are tied to
 * IdentificationDocType.values() by index: the spinner list is built from that array, and the
 * selection is read back by position. createPaymentParams validates the active field, records the
 * chosen type in the view model, and passes the checkout id and typed text to the view model. The
 * window is marked secure from view creation until onDestroy.
 */
package com.zentero.mobile.connect.checkout.dialog

import android.os.Bundle
import android.text.InputFilter
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.lifecycle.ViewModelProvider

import com.zentero.mobile.connect.R
import com.zentero.mobile.connect.checkout.meta.IdentificationDocType
import com.zentero.mobile.connect.databinding.FragmentPixOxxoPaymentInfoBinding
import com.zentero.mobile.connect.payment.PaymentParams

internal class IdentificationPaymentInfoFragment : PaymentInfoFragment() {

    /**
     * Assigned in onCreateView, so any access before that throws
     * UninitializedPropertyAccessException, including from the focus helpers below.
     */
    private lateinit var binding: FragmentPixOxxoPaymentInfoBinding
    /**
     * Assigned in initViewModel during onViewCreated, so createPaymentParams must not run before
     * the view exists.
     */
    private lateinit var viewModel: IdentificationPaymentInfoViewModel

    // Rejects any input that is not made of latin letters and digits only.
    private val alphanumericCharacterFilter =
        InputFilter { source: CharSequence?, _: Int, _: Int, _: Spanned?, _: Int, _: Int ->
            if (source != null && !"[a-zA-Z0-9]*".toRegex().matches(source)) {
                ""
            } else {
                // Returning null keeps the inserted text as typed. Returning an empty string drops
                // the whole inserted chunk, not just the bad characters: pasting "AB-12" inserts
                // nothing at all, rather than "AB12".
                null
            }
        }

    /**
     * The helpers take the fragment explicitly and follow one rule for all three fields. Leaving a
     * field runs its validator, which can show an error, and entering a field clears that error so
     * the user does not type under a stale message.
     */
    companion object {
        private fun onIdCardFocusChanged(
            fragment: IdentificationPaymentInfoFragment,
            view: View,
            hasFocus: Boolean
        ) {
            if (!hasFocus) {
                fragment.binding.idCardContainer.idCardInputLayout.validate()
            } else {
                fragment.binding.idCardContainer.idCardInputLayout.clearError()
            }
        }

        private fun onPassportFocusChanged(
            fragment: IdentificationPaymentInfoFragment,
            view: View,
            hasFocus: Boolean
        ) {
            if (!hasFocus) {
                fragment.binding.passportContainer.passportInputLayout.validate()
            } else {
                fragment.binding.passportContainer.passportInputLayout.clearError()
            }
        }

        private fun onTaxStatementFocusChanged(
            fragment: IdentificationPaymentInfoFragment,
            view: View,
            hasFocus: Boolean
        ) {
            if (!hasFocus) {
                fragment.binding.taxContainer.taxStatementInputLayout.validate()
            } else {
                fragment.binding.taxContainer.taxStatementInputLayout.clearError()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Prevents screenshots and screen recording while this screen is shown.
        requireActivity().window?.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentPixOxxoPaymentInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Undoes the FLAG_SECURE set in onCreateView, so the activity window stops blocking capture
     * once this fragment is gone.
     */
    override fun onDestroy() {
        requireActivity().window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    /**
     * Returns null whenever the visible field fails validation, so no params are built from a
     * rejected document number.
     */
    override fun createPaymentParams(): PaymentParams? {
        return if (isInputValid()) {
            // getActiveInputLayout runs a second time here, and it again records the spinner's
            // label in the view model before collectPaymentInfo reads it.
            val doc = getActiveInputLayout().editText.text.toString()
            val checkoutId = checkoutSettings.checkoutId

            return viewModel.collectPaymentInfo(checkoutId, doc)
        } else {
            null
        }
    }

    private fun setupViews() {
        // The generic header logo and loading panel are hidden because this screen shows its own
        // brand logo in pixLogo.
        binding.paymentInfoHeader.logo.visibility = View.GONE
        binding.paymentInfoHeader.loadingPanelPaymentInfoHeader.visibility = View.GONE

        // initViewModel must run before any path that reaches viewModel. The spinner reports its
        // initial selection after layout, and that is when the matching container is first shown.
        initViewModel()
        loadPixLogo()
        initSpinner()
        setupIdCardInput()
        setupPassportInput()
        setupTaxStatementInput()
    }

    private fun initSpinner() {
        // The label list is mapped from this same array in the same order, so a spinner position
        // indexes both the labels and docTypes.
        val docTypes = IdentificationDocType.values()
        val docTypeList = docTypes.map {
            when (it) {
                IdentificationDocType.PASSPORT -> getString(R.string.checkout_layout_text_identification_doc_type_passport_spinner)
                IdentificationDocType.TAXSTATEMENT -> getString(R.string.checkout_layout_text_identification_doc_type_tax_statement_spinner)
                IdentificationDocType.ID_CARD -> getString(R.string.checkout_layout_text_identification_doc_type_id_card_spinner)
            }
        }
        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, docTypeList)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.docTypeSpinner.adapter = adapter

        binding.docTypeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Position 0 of the adapter is docTypes[0], and so on, which is why a plain index
                // lookup is enough.
                val selected = docTypes[position]
                setInputLayoutVisibility(selected)
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
                // Do nothing
            }
        }
    }

    /**
     * Every container is hidden first and one is then made visible, so exactly one field shows.
     * Errors are cleared so switching types never leaves a message from the previous field.
     */
    private fun setInputLayoutVisibility(selected: IdentificationDocType) {
        clearErrors()
        binding.idCardContainer.root.visibility = View.GONE
        binding.passportContainer.root.visibility = View.GONE
        binding.taxContainer.root.visibility = View.GONE

        when (selected) {
            IdentificationDocType.PASSPORT -> binding.passportContainer.root.visibility = View.VISIBLE
            IdentificationDocType.TAXSTATEMENT -> binding.taxContainer.root.visibility = View.VISIBLE
            IdentificationDocType.ID_CARD -> binding.idCardContainer.root.visibility = View.VISIBLE
        }
    }

    private fun clearErrors() {
        binding.idCardContainer.idCardInputLayout.clearError()
        binding.passportContainer.passportInputLayout.clearError()
        binding.taxContainer.taxStatementInputLayout.clearError()
    }

    private fun setupIdCardInput() {
        // This sets the inner layout visible; whether its container shows is decided only by
        // setInputLayoutVisibility.
        binding.idCardContainer.idCardInputLayout.visibility = View.VISIBLE
        binding.idCardContainer.idCardInputLayout.clearFocus()
        binding.idCardContainer.idCardInputLayout.setPadding(0, 0, 0, 0)
        binding.idCardContainer.idCardInputLayout.hint = getString(R.string.checkout_layout_text_identification_doc_type_id_card_hint)
        binding.idCardContainer.idCardInputLayout.setInputValidator(InputValidators.idCardValidator())
        binding.idCardContainer.idCardInputLayout.editText.apply {
            // Assigning the array replaces any filters already on the field with the alphanumeric
            // filter alone.
            filters = arrayOf(alphanumericCharacterFilter)
            setSingleLine()
            // Routes focus changes to the shared companion helper, which validates on blur and
            // clears the error on focus.
            onFocusChangeListener = View.OnFocusChangeListener { view: View, hasFocus: Boolean ->
                onIdCardFocusChanged(this@IdentificationPaymentInfoFragment, view, hasFocus)
            }
        }
    }

    private fun setupPassportInput() {
        binding.passportContainer.passportInputLayout.visibility = View.VISIBLE
        binding.passportContainer.passportInputLayout.clearFocus()
        binding.passportContainer.passportInputLayout.setPadding(0, 0, 0, 0)
        binding.passportContainer.passportInputLayout.hint = getString(R.string.checkout_layout_text_identification_doc_type_passport_hint)
        binding.passportContainer.passportInputLayout.setInputValidator(InputValidators.passportValidator())
        binding.passportContainer.passportInputLayout.editText.apply {
            filters = arrayOf(alphanumericCharacterFilter)
            setSingleLine()
            onFocusChangeListener = View.OnFocusChangeListener { view: View, hasFocus: Boolean ->
                onPassportFocusChanged(this@IdentificationPaymentInfoFragment, view, hasFocus)
            }
        }
    }

    private fun setupTaxStatementInput() {
        binding.taxContainer.taxStatementInputLayout.visibility = View.VISIBLE
        binding.taxContainer.taxStatementInputLayout.clearFocus()
        binding.taxContainer.taxStatementInputLayout.setPadding(0, 0, 0, 0)
        binding.taxContainer.taxStatementInputLayout.hint = getString(R.string.checkout_layout_text_identification_doc_type_tax_statement_hint)
        // The tax statement field gets the same filter, single-line and focus handling as the
        // other two. Only the validator and hint differ.
        binding.taxContainer.taxStatementInputLayout.setInputValidator(InputValidators.taxStatementValidator())

        binding.taxContainer.taxStatementInputLayout.editText.apply {
            filters = arrayOf(alphanumericCharacterFilter)
            setSingleLine()
            onFocusChangeListener = View.OnFocusChangeListener { view: View, hasFocus: Boolean ->
                onTaxStatementFocusChanged(this@IdentificationPaymentInfoFragment, view, hasFocus)
            }
        }
    }

    private fun initViewModel() {
        // The factory is built with paymentBrand. Scoping the provider to this fragment means the
        // same view model instance is returned across configuration changes.
        val factory = IdentificationPaymentInfoViewModel.provideFactory(paymentBrand)
        viewModel = ViewModelProvider(this, factory)[IdentificationPaymentInfoViewModel::class.java]
    }

    private fun loadPixLogo() {
        // When no image is available for the brand, pixLogo keeps whatever the layout gave it.
        ImageLoader.getInstance(requireActivity()).getImage(paymentBrand)?.let {
            binding.pixLogo.setImageBitmap(it)
        }
    }

    private fun getActiveInputLayout(): InputLayout {
        val selectedDocTypeOrderIndex = binding.docTypeSpinner.selectedItemPosition
        // Besides choosing a field, this call records the spinner's displayed label as the doc
        // type. It therefore does this on every validation as well.
        viewModel.setDocType(binding.docTypeSpinner.selectedItem.toString())

        return when (IdentificationDocType.values()[selectedDocTypeOrderIndex]) {
            IdentificationDocType.PASSPORT -> binding.passportContainer.passportInputLayout
            IdentificationDocType.TAXSTATEMENT -> binding.taxContainer.taxStatementInputLayout
            IdentificationDocType.ID_CARD -> binding.idCardContainer.idCardInputLayout
        }
    }

    /**
     * Only the field for the selected type is validated; input left in the hidden fields is
     * ignored.
     */
    private fun isInputValid() = getActiveInputLayout().validate()
}
