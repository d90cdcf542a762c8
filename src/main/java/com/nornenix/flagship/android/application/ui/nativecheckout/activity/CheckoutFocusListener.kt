/*
 * Reacts to focus gain and loss on checkout form fields and on OneTrust TV widgets, picking a
 * branch from the integer kind fixed at construction. Kinds 0 to 2 validate trimmed text when a
 * field loses focus, swap its background, show or hide an error label, then recompute whether the
 * save or add button shows; on focus gain they put a highlight background on the field. The other
 * kinds tint buttons or recolour list rows from colour strings, and some record the focused row
 * position. The view, tag and owner fields are untyped and are cast inside each branch, so the
 * constructor arguments must match the kind or the cast throws at the first focus change.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import com.calberel.android.framework.ui.BaseActivity
import com.nornenix.flagship.android.application.ui.nativecheckout.R
import com.onetrust.otpublishers.headless.Internal.Log.OTLogger
import org.json.JSONObject

/**
 * Focus listener shared by the checkout forms and the OneTrust TV screens;
 * [kind] selects which screen's handling runs.
 */
class CheckoutFocusListener : View.OnFocusChangeListener {
    /**
     * Selects the branch in onFocusChange: 0 to 7 have their own branches, and any other value
     * runs the final else branch.
     */
    @JvmField
    val kind: Int
    /**
     * Widget or adapter that the branch acts on. Its required type depends on kind: EditText for 0
     * to 2, Button for 3, ImageView for 4, and an adapter type for the rest.
     */
    @JvmField
    val view: Any?
    @JvmField
    val tag: Any?
    @JvmField
    val owner: Any?

    constructor(kind: Int, view: EditText, tag: String, activity: BaseActivity) {
        // Form constructor. Kind must be 0, 1 or 2, and the activity must be the
        // BillingAddressActivity, ClickAndCollectFormStoreActivity or GiftCardAddActivity that the
        // branch casts owner to.
        this.kind = kind
        this.view = view
        this.tag = tag
        owner = activity
    }

    /**
     * Always sets kind 6. On focus loss the tag string is passed on to l.a as its last argument.
     */
    constructor(
        view: com.onetrust.otpublishers.headless.UI.TVUI.adapter.l,
        vholder: com.onetrust.otpublishers.headless.UI.TVUI.adapter.k,
        tag: String
    ) {
        this.kind = 6
        this.view = view
        this.tag = tag
        owner = vholder
    }

    /**
     * Argument order is (view, kind, tag, owner), unlike the form constructor. Nothing is checked
     * here, so the caller must supply the types the chosen kind casts to.
     */
    constructor(view: Any?, kind: Int, tag: Any?, owner: Any?) {
        this.kind = kind
        this.view = view
        this.tag = tag
        this.owner = owner
    }

    /**
     * Every branch reads only the stored view, tag and owner. A wrong combination fails with
     * ClassCastException or NullPointerException when focus changes, not at construction.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        val obj = tag
        val owner = owner
        when (kind) {
            0 -> {
                    // The cast runs before the hasFocus test, so view must be an EditText even for
                    // focus gain.
                    val objEView = view as EditText

                    // On blur the field first gets the plain input background; the validation
                    // below may then put the error background on the name field.
                    if (!hasFocus) {
                        objEView.setBackgroundResource(R.drawable.checkout_login_input_background)
                        val activity = owner as BillingAddressActivity

                        // Only the tags "FirstName" and "LastName" are validated. Any other tag
                        // skips straight to the save-button update after the checks.
                        if ("FirstName" == obj) {
                            // Trimming with it <= ' ' strips spaces and control characters from
                            // both ends. Example: "  A " trims to "A", length 1, giving the
                            // minimum-length message. Empty text fails this test and then fails
                            // the regex, which needs at least 2 characters, so it gets the general
                            // invalid message.
                            if (!TextUtils.isEmpty(
                                    activity.etFirstName.text.toString().trim { it <= ' ' }
                                ) &&
                                activity.etFirstName.text.toString().trim { it <= ' ' }.length == 1) {
                                activity.etFirstName.setBackgroundResource(com.nornenix.flagship.android.login.R.drawable.checkout_login_error_input_background
                                )
                                activity.tvFirstNameError.visibility = View.VISIBLE
                                activity.tvFirstNameError.text =
                                    activity.getString(R.string.please_enter_a_valid_first_name_min_char)

                                // Moving focus to the error label and sending TYPE_VIEW_FOCUSED
                                // makes accessibility services announce the message as soon as the
                                // field is left.
                                activity.tvFirstNameError.requestFocus()
                                activity.tvFirstNameError.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                                val errorMsg = activity.getString(R.string.please_enter_a_valid_first_name_min_char)
                                // The error is also passed to the activity's reporting call with a
                                // readable field label.
                                activity.reportFormValidationError("First name", errorMsg)
                            } else {
                                // Accepts 2 to 30 characters drawn from ASCII letters and digits,
                                // U+00C0 to U+02AF, comma, period, apostrophe, backtick, space and
                                // hyphen. Example: "Zoë" passes because ë is U+00EB, while "Ann!"
                                // fails on the "!".
                                if (activity.regexUtilsLazy.value.matchesRegex(
                                    activity.etFirstName.text.toString().trim { it <= ' ' },
                                    "^[A-Za-z0-9\\u00C0-\\u02AF,.'` -]{2,30}$"
                                )
                            ) {
                                // Valid: restores the normal background from the login module
                                // resources and hides the error label.
                                activity.etFirstName.setBackgroundResource(com.nornenix.flagship.android.login.R.drawable.checkout_login_input_background
                                )
                                activity.tvFirstNameError.visibility = View.GONE
                            } else {
                                activity.etFirstName.setBackgroundResource(com.nornenix.flagship.android.login.R.drawable.checkout_login_error_input_background
                                )
                                activity.tvFirstNameError.visibility = View.VISIBLE
                                activity.tvFirstNameError.text =
                                    activity.getString(R.string.please_enter_a_valid_first_name)

                                activity.tvFirstNameError.requestFocus()
                                activity.tvFirstNameError.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                                val errorMsg = activity.getString(R.string.please_enter_a_valid_first_name)
                                activity.reportFormValidationError("First name", errorMsg)
                                }
                            }
                        } else if ("LastName"==obj) {

                            // Same flow as the first name, with its own label, message strings and
                            // reporting label.
                            if (!TextUtils.isEmpty(
                                    activity.etLastName.text.toString().trim { it <= ' ' }
                                ) &&
                                activity.etLastName.text.toString().trim { it <= ' ' }.length == 1) {
                                activity.etLastName.setBackgroundResource(com.nornenix.flagship.android.login.R.drawable.checkout_login_error_input_background
                                )
                                activity.tvLastNameError.visibility = View.VISIBLE
                                activity.tvLastNameError.text =
                                    activity.getString(R.string.please_enter_a_valid_last_name_min_char)

                                activity.tvLastNameError.requestFocus()
                                activity.tvLastNameError.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)

                                val errorMsg = activity.getString(R.string.please_enter_a_valid_last_name_min_char)
                                activity.reportFormValidationError("Last name", errorMsg)
                            } else {
                                // The last-name limit is 60 characters against 30 for the first
                                // name, so a 45-character surname passes here.
                                if (activity.regexUtilsLazy.value.matchesRegex(
                                    activity.etLastName.text.toString().trim { it <= ' ' },
                                    "^[A-Za-z0-9\\u00C0-\\u02AF,.'` -]{2,60}$"
                                )
                            ) {
                                activity.etLastName.setBackgroundResource(com.nornenix.flagship.android.login.R.drawable.checkout_login_input_background
                                )
                                activity.tvLastNameError.visibility = View.GONE
                            } else {
                                activity.etLastName.setBackgroundResource(com.nornenix.flagship.android.login.R.drawable.checkout_login_error_input_background
                                )
                                activity.tvLastNameError.visibility = View.VISIBLE
                                activity.tvLastNameError.text =
                                    activity.getString(R.string.please_enter_a_valid_last_name)

                                activity.tvLastNameError.requestFocus()
                                activity.tvLastNameError.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)

                                val errorMsg = activity.getString(R.string.please_enter_a_valid_last_name)
                                activity.reportFormValidationError("Last name", errorMsg)
                                }
                            }
                        }

                        // Runs after any blur in this branch, so the save button always follows
                        // validateNames, whichever field changed.
                        activity.setSaveButtonVisible(activity.validateNames())

                    } else {
                    // Focus gain only changes the field's background; no validation runs.
                    objEView.setBackgroundResource(R.drawable.bg_border_gift_dark_stroke)
                }
            }

            1 -> {
                // The owner is cast before the hasFocus test. Every field access below uses !!, so
                // these activity views must already be set when focus changes.
                val activity = owner as ClickAndCollectFormStoreActivity
                if (!hasFocus) {
                    // The tag must be a non-null String or the cast throws. A tag outside the
                    // three cases skips validation but still reaches the button update below.
                    when (obj as String) {
                        "FirstName" -> {
                            // Same rules as kind 0, but this branch does not reset the background
                            // first and passes nothing to a reporting call.
                            if (!TextUtils.isEmpty(
                                    activity.firstNameField!!.text.toString().trim { it <= ' ' }
                                ) &&
                                activity.firstNameField!!.text.toString().trim { it <= ' ' }.length == 1
                            ) {
                                activity.firstNameField!!.setBackgroundResource(R.drawable.checkout_login_error_input_background)
                                activity.firstNameErrorView!!.visibility = View.VISIBLE
                                activity.firstNameErrorView!!.text =
                                    activity.getString(R.string.please_enter_a_valid_first_name_min_char)
                                activity.firstNameErrorView!!.requestFocus()
                                activity.firstNameErrorView!!.sendAccessibilityEvent(
                                    AccessibilityEvent.TYPE_VIEW_FOCUSED
                                )
                            } else {
                                // The validator is asked to check the same 2-to-30 first-name
                                // pattern used by kind 0.
                                if (activity.validator!!.matchesRegex(
                                        activity.firstNameField!!.text.toString().trim { it <= ' ' },
                                        "^[A-Za-z0-9\\u00C0-\\u02AF,.'` -]{2,30}$"
                                    )
                                ) {
                                    activity.firstNameField!!.setBackgroundResource(R.drawable.checkout_login_input_background)
                                    activity.firstNameErrorView!!.visibility = View.GONE
                                } else {
                                    activity.firstNameField!!.setBackgroundResource(R.drawable.checkout_login_error_input_background)
                                    activity.firstNameErrorView!!.visibility = View.VISIBLE
                                    activity.firstNameErrorView!!.text =
                                        activity.getString(R.string.please_enter_a_valid_first_name)
                                    activity.firstNameErrorView!!.requestFocus()
                                    activity.firstNameErrorView!!.sendAccessibilityEvent(
                                        AccessibilityEvent.TYPE_VIEW_FOCUSED
                                    )
                                }
                            }
                        }

                        "LastName" -> {
                            if (!TextUtils.isEmpty(
                                    activity.lastNameField!!.text.toString().trim { it <= ' ' }
                                ) &&
                                activity.lastNameField!!.text.toString().trim { it <= ' ' }.length == 1
                            ) {
                                activity.lastNameField!!.setBackgroundResource(R.drawable.checkout_login_error_input_background)
                                activity.lastNameErrorView!!.visibility = View.VISIBLE
                                activity.lastNameErrorView!!.text =
                                    activity.getString(R.string.please_enter_a_valid_last_name_min_char)
                                activity.lastNameErrorView!!.requestFocus()
                                activity.lastNameErrorView!!.sendAccessibilityEvent(
                                    AccessibilityEvent.TYPE_VIEW_FOCUSED
                                )
                            } else {
                                // The validator is asked to check the 2-to-60 last-name pattern.
                                if (activity.validator!!.matchesRegex(
                                        activity.lastNameField!!.text.toString().trim { it <= ' ' },
                                        "^[A-Za-z0-9\\u00C0-\\u02AF,.'` -]{2,60}$"
                                    )
                                ) {
                                    activity.lastNameField!!.setBackgroundResource(R.drawable.checkout_login_input_background)
                                    activity.lastNameErrorView!!.visibility = View.GONE
                                } else {
                                    activity.lastNameField!!.setBackgroundResource(R.drawable.checkout_login_error_input_background)
                                    activity.lastNameErrorView!!.visibility = View.VISIBLE
                                    activity.lastNameErrorView!!.text =
                                        activity.getString(R.string.please_enter_a_valid_last_name)
                                    activity.lastNameErrorView!!.requestFocus()
                                    activity.lastNameErrorView!!.sendAccessibilityEvent(
                                        AccessibilityEvent.TYPE_VIEW_FOCUSED
                                    )
                                }
                            }
                        }

                        "MobileNumber" -> {
                            // Non-empty trimmed input shorter than 8 characters gets the
                            // minimum-length message. Example: "12345" has length 5.
                            if (
                                !TextUtils.isEmpty(activity.mobileField!!.text.toString().trim { it <= ' ' }) &&
                                activity.mobileField!!.text.toString().trim { it <= ' ' }.length < 8
                            ) {
                                activity.mobileField!!.setBackgroundResource(R.drawable.checkout_login_error_input_background)
                                activity.mobileErrorView!!.text =
                                    activity.getString(R.string.please_enter_a_valid_phone_number_min_char)

                                activity.mobileErrorView!!.visibility = View.VISIBLE
                                activity.mobileErrorView!!.requestFocus()
                                activity.mobileErrorView!!.sendAccessibilityEvent(
                                    AccessibilityEvent.TYPE_VIEW_FOCUSED
                                )
                            } else if (
                                !TextUtils.isEmpty(
                                    activity.mobileField!!.text.toString().trim { it <= ' ' }
                                ) &&
                                activity.validator!!.matchesRegex(
                                    activity.mobileField!!.text.toString().trim { it <= ' ' },
                                    "^[0-9()+-]{8,30}$"
                                )
                            ) {
                                // Reached only for non-empty input of 8 to 30 characters made of
                                // digits, parentheses, plus and hyphen.
                                activity.mobileField!!.setBackgroundResource(R.drawable.checkout_login_input_background)
                                activity.mobileErrorView!!.visibility = View.GONE
                            } else {
                                // Catches empty input and input with any other character. Example:
                                // "0123 456789" keeps its inner space after trimming, fails the
                                // pattern and gets the general phone message.
                                activity.mobileField!!.setBackgroundResource(R.drawable.checkout_login_error_input_background)
                                activity.mobileErrorView!!.text =
                                    activity.getString(R.string.please_enter_a_valid_phone_number)

                                activity.mobileErrorView!!.visibility = View.VISIBLE
                                activity.mobileErrorView!!.requestFocus()
                                activity.mobileErrorView!!.sendAccessibilityEvent(
                                    AccessibilityEvent.TYPE_VIEW_FOCUSED
                                )
                            }
                        }
                    }
                    // The save button and its separator show only when the whole form validates
                    // and a store is set. Otherwise both are hidden.
                    if (activity.validateForm() && activity.store != null) {
                        if (activity.saveButton != null) {
                            activity.saveButton!!.setBackgroundResource(R.drawable.bg_button_blue_filled)
                        }
                        if (activity.saveButton != null) {
                            activity.saveButton!!.setClickable(true)
                        }
                        activity.saveButton!!.visibility = View.VISIBLE
                        activity.separatorView!!.visibility = View.VISIBLE
                    } else {
                        activity.saveButton!!.visibility = View.GONE
                        activity.separatorView!!.visibility = View.GONE
                    }
                } else {
                    // Focus gain highlights only the field named by the tag.
                    when (obj as String) {
                        "FirstName" -> {
                            activity.firstNameField!!.setBackgroundResource(R.drawable.bg_border_gift_dark_stroke)
                        }

                        "LastName" -> {
                            activity.lastNameField!!.setBackgroundResource(R.drawable.bg_border_gift_dark_stroke)
                        }

                        "MobileNumber" -> {
                            activity.mobileField!!.setBackgroundResource(R.drawable.bg_border_gift_dark_stroke)
                        }
                    }
                    (view as EditText).setSelection((view as EditText?)!!.getText().length)
                }
            }

            2 -> {
                // Shadows the outer obj with a nullable String cast, so the when below accepts a
                // null tag and simply does nothing for it.
                val obj = tag as String?

                if (!hasFocus) {
                    val activity = owner as GiftCardAddActivity
                    val objEditView = view as EditText?

                    if ("gift_card_number" == obj) {
                        // The card number field is checked with its error view, its tag and the
                        // integer 13. How these are applied is decided inside validateField.
                        activity.validateField(
                            objEditView!!,
                            activity.cardNumberError,
                            "gift_card_number",
                            13
                        )
                        // The prefix colour is refreshed after the card number is checked, and
                        // again on focus gain below.
                        activity.updatePrefixColor()
                    } else if ("gift_card_pin_number" == obj) {
                        // The PIN field is checked the same way, with 8 as its integer argument.
                        activity.validateField(
                            objEditView!!,
                            activity.pinCodeError,
                            "gift_card_pin_number",
                            8
                        )
                    }

                    // Validates the whole form, not just the field that lost focus. When valid, it
                    // resets the card number, its non-editable container, its container and the
                    // PIN field to their normal backgrounds, replacing any highlight. The add
                    // button's visibility follows the result either way.
                    val isValid = activity.validateInputs()
                    if (isValid) {
                        activity.etCardNumber.setBackgroundResource(R.drawable.bg_white_round_black)
                        activity.containerNonEditable.setBackgroundResource(R.drawable.bg_gray_round_black)
                        activity.containerCardNumber.setBackgroundResource(R.drawable.checkout_login_input_background)
                        activity.etPinCode.setBackgroundResource(R.drawable.checkout_login_input_background)

                        activity.setAddButtonVisible(true)
                    } else {
                        activity.setAddButtonVisible(false)
                    }
                }

                // A separate if, not an else. Only one of the two blocks runs because hasFocus is
                // either true or false.
                if (hasFocus) {
                    val activity = owner as GiftCardAddActivity

                    val objEditView = view as EditText

                    // The card number gain also recolours its non-editable and outer containers,
                    // while the PIN gain changes only its own field.
                    when (obj) {
                        "gift_card_number" -> {
                            activity.updatePrefixColor()
                            objEditView.setBackgroundResource(R.drawable.bg_white_round_blue)
                            activity.containerNonEditable.setBackgroundResource(R.drawable.bg_gc_round_blue)
                            activity.containerCardNumber.setBackgroundResource(R.drawable.bg_border_gift_dark_stroke)
                        }

                        "gift_card_pin_number" -> {
                            objEditView.setBackgroundResource(R.drawable.bg_border_gift_dark_stroke)
                        }
                    }

                }
            }

            // Kind 3 tints a Button. On gain, fields i and j of the tag are parsed as the
            // background tint and text colour. Color.parseColor throws IllegalArgumentException
            // for a string it cannot parse.
            3 -> {
                val button = view as Button?
                if (hasFocus) {
                    // The focus state is logged at DEBUG level under the same tag in both
                    // directions.
                    OTLogger.c("SyncNotification", Log.DEBUG, "focus: $hasFocus")
                    // The button must already have a background drawable, or the !! throws.
                    button!!.background!!
                        .setTint(Color.parseColor((tag as com.onetrust.otpublishers.headless.UI.UIProperty.c_2?)!!.i))
                    button.setTextColor(Color.parseColor((tag as com.onetrust.otpublishers.headless.UI.UIProperty.c_2?)!!.j))
                } else {
                    OTLogger.c("SyncNotification", Log.DEBUG, "focus: $hasFocus")
                    // On loss the button and the owner's field e, cast to JSONObject, are handed
                    // to b.a.
                    com.onetrust.otpublishers.headless.Internal.syncnotif.b.a(
                        button,
                        (owner as com.onetrust.otpublishers.headless.Internal.syncnotif.d_2?)!!.e as JSONObject?
                    )
                }
            }

            // Kind 4 matches kind 3 for an ImageView, but tints the image drawable instead of text
            // colour. Both the background and the drawable must be non-null.
            4 -> {
                val button = view as ImageView?
                if (hasFocus) {
                    button!!.background!!
                        .setTint(Color.parseColor((tag as com.onetrust.otpublishers.headless.UI.UIProperty.c_2?)!!.i))
                    button.drawable!!.setTint(Color.parseColor((tag as com.onetrust.otpublishers.headless.UI.UIProperty.c_2?)!!.j))
                } else {
                    // On loss the owner and the image view are handed to b.d.
                    com.onetrust.otpublishers.headless.Internal.syncnotif.b.d(
                        owner as com.onetrust.otpublishers.headless.Internal.syncnotif.d_2?,
                        button
                    )
                }
            }

            // Focus gain clears flag l0 on view.h, passes the tag to its a method, and colours the
            // row text and background from data.j.B.e and .d. Loss uses .c and .b_2 instead.
            5 -> {
                val view = this.view as com.onetrust.otpublishers.headless.UI.TVUI.adapter.c_2?
                val data = view!!.k
                val vHolder = owner as com.onetrust.otpublishers.headless.UI.TVUI.adapter.b?
                if (hasFocus) {
                    val f = view.h
                    f!!.l0 = false
                    f.a(tag as String?)
                    vHolder!!.e!!.setTextColor(Color.parseColor(data!!.j.B.e as String?))
                    vHolder.g!!.setBackgroundColor(Color.parseColor(data.j.B.d as String?))

                    // An adapterPosition of -1 marks a holder with no bound position and is
                    // skipped. Otherwise the position is stored in view.l only if it changed.
                    if (vHolder.adapterPosition != -1 && vHolder.adapterPosition != view.l) {
                        view.l = vHolder.adapterPosition
                    }
                } else {
                    vHolder!!.e!!.setTextColor(Color.parseColor(data!!.j.B.c as String?))
                    vHolder.g!!.setBackgroundColor(Color.parseColor(data.j.B.b_2 as String?))
                }
            }

            // Both directions call the static l.a with the owner. Gain passes the strings from
            // d.j.B.e and .d; loss passes d.l() and the tag from the constructor.
            6 -> {
                val d = (view as com.onetrust.otpublishers.headless.UI.TVUI.adapter.l?)!!.n

                val v = owner as com.onetrust.otpublishers.headless.UI.TVUI.adapter.k?

                if (hasFocus) {
                    com.onetrust.otpublishers.headless.UI.TVUI.adapter.l.a(
                        v,
                        d!!.j.B.e as String?,
                        d.j.B.d as String?
                    )
                } else {
                    com.onetrust.otpublishers.headless.UI.TVUI.adapter.l.a(v, d!!.l(), tag as String?)
                }
            }

            // Focus gain clears flag e0 on view.h and builds a new fragments.l instance each time.
            // The JSON tag goes into O, and S, X and Y are copied from view.h before the instance
            // is stored in R_2 and passed to s.
            7 -> {
                val view = this.view as com.onetrust.otpublishers.headless.UI.TVUI.adapter.q_2?
                val data = view!!.j
                val vHolder = owner as com.onetrust.otpublishers.headless.UI.TVUI.adapter.p_2?
                if (hasFocus) {
                    val f = view.h
                    f!!.e0 = false
                    val eventHandler = f.d0
                    val sdk = f.c0
                    val d = com.onetrust.otpublishers.headless.UI.TVUI.fragments.l()
                    // The Bundle carries the fixed FRAGMENT_TAG value and is attached through
                    // setArguments before the instance is handed on.
                    val b = Bundle()
                    b.putString(
                        "FRAGMENT_TAG",
                        "OT_SDK_DETAIL_FRAGMENT"
                    )
                    d.setArguments(b)
                    d.S = f
                    d.O = tag as JSONObject?
                    d.X = eventHandler
                    d.Y = sdk
                    f.R_2 = d
                    f.s(d)
                    // Row colours use the same e/d strings on gain and c/b_2 strings on loss as
                    // kind 5, with f as the background view.
                    vHolder!!.e!!.setTextColor(Color.parseColor(data!!.j.B.e as String?))
                    vHolder.f!!.setBackgroundColor(Color.parseColor(data.j.B.d as String?))

                    // Same position rule as kind 5: -1 is ignored, and any other changed position
                    // is stored in view.l.
                    if (vHolder.adapterPosition != -1 && vHolder.adapterPosition != view.l) {
                        view.l = vHolder.adapterPosition
                    }
                } else {
                    vHolder!!.e!!.setTextColor(Color.parseColor(data!!.j.B.c as String?))
                    vHolder.f!!.setBackgroundColor(Color.parseColor(data.j.B.b_2 as String?))
                }
            }

            else -> {
                // Covers every kind not matched above. It follows kind 5 step for step but uses
                // different adapter and holder types and stores the focused position in view.n.
                val view = this.view as com.onetrust.otpublishers.headless.UI.TVUI.adapter.c0_2?
                val d = view!!.k
                val holder = owner as com.onetrust.otpublishers.headless.UI.TVUI.adapter.b0_2?
                if (hasFocus) {
                    val f = view.h
                    f!!.l0 = false
                    f.a(tag as String?)
                    holder!!.e!!.setTextColor(Color.parseColor(d!!.j.B.e as String?))
                    holder.g!!.setBackgroundColor(Color.parseColor(d.j.B.d as String?))

                    if (holder.adapterPosition != -1 && holder.adapterPosition != view.n) {
                        view.n = holder.adapterPosition
                    }
                } else {
                    holder!!.e!!.setTextColor(Color.parseColor(d!!.j.B.c as String?))
                    holder.g!!.setBackgroundColor(Color.parseColor(d.j.B.b_2 as String?))
                }
            }
        }
    }
}
