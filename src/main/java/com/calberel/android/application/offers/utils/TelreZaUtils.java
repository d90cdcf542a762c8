/*
 * Static helpers for a loyalty card flow: opening the add-card screen and an in-app scanner,
 * building barcode payloads with a Luhn-style check digit, and drawing them with ZXing. A rendered
 * barcode is stored as an AES-GCM encrypted file, and the directory of that file is kept in
 * preferences. Card number, customer number and session id are each written to two encrypted
 * preference slots; the getters read the first slot and fall back to the second when it is empty.
 * buildBarcodeData feeds runBarcodeTask, and a barcode file can only be loaded after
 * saveBarcodeBitmap has stored its path. Other helpers format dates, expiry texts and card
 * numbers, filter offers and show shared dialogs.
 */
package com.calberel.android.application.offers.utils;

import app.cookiebanner.callbacks.DialogActionClickListener;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.nornenix.flagship.android.app.ui.shop.fragment.DialogDismissClickListener;
import com.nornenix.flagship.android.app.utils.DialogRetryListener;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.urbanairship.f;
import com.calberel.android.application.offers.R;
import com.calberel.android.application.offers.activity.AddTelreZaActivity;
import com.calberel.android.application.offers.transaction.response.Offer;
import app.navigation2.DateUtils;
import com.calberel.android.application.utils.EncryptionUtils;
import com.calberel.android.cui.model.CustomDialog;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.cui.util.DeviceUtils;
import com.calberel.android.cui.widget.CustomDatePickerDialog;
import com.veltatia.mobile.walgreen.StoreUtils;
import app.util2.AppUtils;
import app.context.CookieHelper;
import app.common2.AppConfig;
import app.common2.AppHelper;
import app.chatbot.ShopConfig;
import com.calberel.android.cui.model.CustomDialog;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.EnumMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public abstract class TelreZaUtils {
    /**
     * Process-wide static references that start as null and stay shared by every caller until
     * reassigned.
     */
    public static Drawable drawable = null;
    public static RelativeLayout layout = null;
    public static View view = null;
    public static TextView textView = null;
    public static ImageView imageView = null;
    /**
     * One Runnable instance is created at class load and shared by all users of this field.
     */
    public static final Runnable animationRunnable = new AnimationUtil$2(0);

    /**
     * Needs an Activity as context because it is cast to Activity. With no network it shows the
     * retry dialog and returns before any intent is built.
     */
    public static void openAddTelreZa(Context context, int telreZaFlow, boolean isFromISMCard, boolean isHamburgerMenuOpen, String cardNumber) {
        if (!AppHelper.isNetworkConnected(context)) {
            showInternetErrorDialog(context);
            return;
        }
        // Forwards the caller's own flow extra, or -1 when the caller has none, so the add-card
        // screen sees the same flow.
        int flow = ((Activity) context).getIntent().getIntExtra("GET_FLOW_FOR_ADVANTAGE_CARD", -1);
        int defaultFlow = AddTelreZaActivity.DEFAULT_FLOW;
        Intent intent = new Intent();
        intent.putExtra("GET_FLOW_FOR_ADVANTAGE_CARD", flow);
        // Starts a named timer and passes its returned value on to the next screen.
        intent.putExtra("BTT_TIMER", app.navigation2.AppUtils.startTimer("Ntv Add Card"));
        intent.putExtra("telreZaFlow", telreZaFlow);
        intent.putExtra("isFromISMCard", isFromISMCard);
        intent.putExtra("INTENT_AD_CARD_NUMBER", cardNumber);
        intent.putExtra("IS_HAMBURGER_MENU_OPEN", isHamburgerMenuOpen);
        // Deep link extras from the calling activity are copied so the next screen can continue a
        // deep link.
        AppUtils.copyDeepLinkExtras((Activity) context, intent);
        // The target class name is read from a string resource, so the component is resolved by
        // name at runtime.
        intent.setComponent(new ComponentName(context, context.getString(R.string.add_advantage_card_form_class)));
        ((Activity) context).startActivityForResult(intent, 3);
        // For flow 20 the calling activity is finished right after the launch, so Back does not
        // return to it.
        if (telreZaFlow == 20) {
            ((Activity) context).finish();
        }
    }

    /**
     * Copies every pixel through one int array of width times height entries into a new ARGB_8888
     * bitmap of the same size. The copy shares no pixel storage with the source, whatever config
     * the source uses.
     */
    public static Bitmap copyBitmap(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getHeight() * bitmap.getWidth()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        Bitmap createBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        createBitmap.setPixels(pixels, 0, createBitmap.getWidth(), 0, 0, createBitmap.getWidth(), createBitmap.getHeight());
        return createBitmap;
    }

    /**
     * Returns null when contents is null or when ZXing rejects the contents, format or size.
     * Otherwise it returns a black and white bitmap the size of the encoded matrix.
     */
    public static Bitmap createBarcodeBitmap(String contents, BarcodeFormat barcodeFormat, int width, int height, Context context) {
        BitMatrix bitMatrix;
        if (contents == null) {
            return null;
        }
        String charset = null;
        int index = 0;
        // Stops at the first character above 255. For example, "ABC" leaves charset null, while
        // text holding the euro sign (8364) sets UTF-8.
        while (true) {
            if (index < contents.length()) {
                // characters beyond Latin-1 need an explicit UTF-8 hint
                if (contents.charAt(index) > 255) {
                    charset = "UTF-8";
                    break;
                }
                index++;
            } else {
                break;
            }
        }
        // A hints map is built only when a charset is needed; otherwise null is passed as the
        // hints argument.
        EnumMap enumMap = charset != null ? new EnumMap(EncodeHintType.class) : null;
        if (charset != null) {
            enumMap.put(EncodeHintType.CHARACTER_SET, charset);
        }
        MultiFormatWriter barcodeWriter = new MultiFormatWriter();
        try {
            bitMatrix = barcodeWriter.encode(contents, barcodeFormat, width, height, enumMap);
        } catch (IllegalArgumentException | WriterException unused) {
            return null;
        }
        // The matrix size, not the requested width and height, sets the bitmap size, because the
        // writer can return a different size.
        int matrixWidth = bitMatrix.getWidth();
        int matrixHeight = bitMatrix.getHeight();
        int[] pixels = new int[matrixWidth * matrixHeight];
        for (int y = 0; y < matrixHeight; y++) {
            // Pixels are stored row by row; with a matrix width of 200, row 3 starts at index 600.
            int offset = y * matrixWidth;
            for (int x = 0; x < matrixWidth; x++) {
                // Set modules take the black colour resource and unset ones the white resource.
                // Both are looked up again for each pixel.
                pixels[offset + x] = bitMatrix.get(x, y) ? ContextCompat.getColor(context, R.color.black) : ContextCompat.getColor(context, R.color.white);
            }
        }
        Bitmap createBitmap = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888);
        createBitmap.setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight);
        return createBitmap;
    }

    /**
     * start and end must satisfy 0 <= start <= end <= text length, or setSpan throws.
     */
    public static void setBoldSpan(TextView targetView, String text, int start, int end) {
        SpannableString spannableString = new SpannableString(text);
        // Text inserted at either edge is not styled.
        spannableString.setSpan(new TypefaceSpan("san-serif"), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        targetView.setText(spannableString);
    }

    /**
     * Luhn check digit for a digit string. Worked example: "7992739871" reversed is "1789372997".
     * The doubled positions give 2+7+6+4+9 = 28, the others give 7+9+7+9+7 = 39, the total is 67,
     * and 10 - 7 = 3.
     */
    public static String computeCheckDigit(String number) {
        String reversed = new StringBuffer().append(number).reverse().toString();
        int oddSum = 0;
        int evenSum = 0;
        for (int position = 0; position < reversed.length(); position++) {
            int numericValue = Character.getNumericValue(reversed.charAt(position));
            // Counting from the rightmost digit, positions 0, 2, 4 and so on are doubled.
            // (n/5)+(2n%10) is the digit sum of 2n; for example, 8 gives 1+6 = 7.
            if (position % 2 == 0) {
                evenSum += (numericValue / 5) + ((numericValue * 2) % 10);
            } else {
                oddSum += numericValue;
            }
        }
        int checkDigit = 10 - ((oddSum + evenSum) % 10);
        // A total that is already a multiple of 10 gives 10, which becomes "0"; an empty string
        // also returns "0".
        if (checkDigit == 10) {
            return String.valueOf(0);
        }
        return String.valueOf(checkDigit);
    }

    /**
     * Writes both slots so getTelreZaNumber can still find the value through its fallback when the
     * primary slot reads back empty.
     */
    public static void saveTelreZaNumber(String cardNumber) {
        PreferenceStore.saveEncryptedString(CookieHelper.application, "DRAC_REBMUN", cardNumber);
        PreferenceStore.saveAlternateEncryptedString(CookieHelper.application, "ADVANTAGE_CARD_ALTERNATE_ENCRYPTION_KEY", cardNumber);
    }

    /**
     * The customer number gets the same two-slot write as the card number.
     */
    public static void saveCustomerNumber(String customerNumber) {
        PreferenceStore.saveEncryptedString(CookieHelper.application, "LOGIN_CUSTOMER_NUMBER", customerNumber);
        PreferenceStore.saveAlternateEncryptedString(CookieHelper.application, "LOGIN_CUSTOMER_NUMBER_ALTERNATE_ENCRYPTION_KEY", customerNumber);
    }

    /**
     * Two-slot write read back by getLoginSessionId, which tries the primary key first.
     */
    public static void saveSessionId(String sessionId) {
        PreferenceStore.saveEncryptedString(CookieHelper.application, "LOGIN_SESSION_ID", sessionId);
        PreferenceStore.saveAlternateEncryptedString(CookieHelper.application, "LOGIN_SESSION_ID_ALTERNATE_ENCRYPTION_KEY", sessionId);
    }

    /**
     * A 19-character number is grouped 6-4-4-4-1; for example, "6330000012345678905" becomes
     * "633000 0001 2345 6789 5". Other lengths only split off the last character, so "12345678"
     * becomes "1234567 8". Null or empty input throws inside the try, is swallowed, and leaves the
     * view unchanged.
     */
    public static void setFormattedCardNumber(TextView cardNumberView, String cardNumber) {
        try {
            if (cardNumber.length() == 19) {
                cardNumberView.setText(cardNumber.substring(0, 6) + " " + cardNumber.substring(6, 10) + " " + cardNumber.substring(10, 14) + " " + cardNumber.substring(14, 18) + " " + cardNumber.substring(18, 19));
            } else {
                cardNumberView.setText(cardNumber.substring(0, cardNumber.length() - 1) + " " + cardNumber.substring(cardNumber.length() - 1));
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public static void showDatePicker(AppCompatActivity appCompatActivity, DatePickerDialog.OnDateSetListener onDateSetListener, DialogInterface.OnCancelListener onCancelListener) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // MONTH is zero-based. The picker opens 16 years back on today's month and day.
        CustomDatePickerDialog customDatePickerDialog = new CustomDatePickerDialog(appCompatActivity, onDateSetListener, year - 16, calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), appCompatActivity.getResources().getString(R.string.date_picker_title), appCompatActivity.getResources().getString(R.string.boots_date_picker_title));
        // Set before show so the dialog is first drawn with the custom title.
        customDatePickerDialog.showCustomTitle = true;
        customDatePickerDialog.setOnCancelListener(onCancelListener);
        // The latest selectable date is now, so future dates cannot be picked.
        customDatePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        customDatePickerDialog.show();
    }

    /**
     * Needs an Activity as context because of the cast. The title is empty; one button retries and
     * the other closes.
     */
    public static void showInternetErrorDialog(Context context) {
        CustomDialog.showAlert((Activity) context, "", context.getString(R.string.myaccount_internet_err_msg), context.getString(R.string.alert_button_try_again), new DialogActionClickListener(context, 5), context.getString(R.string.alert_button_close), new DialogDismissClickListener(13));
    }

    /**
     * Does nothing when the badge feature is off or no count is stored. Otherwise the stored count
     * is read a second time for parsing.
     */
    public static void updateCartBadge(Context context, BottomNavigationView bottomNavigationView) {
        if (ShopConfig.isCartBadgeEnabled() && PreferenceStore.getString(context, "SHOP_CART_BADGE_COUNT") != null) {
            String badgeText = PreferenceStore.getString(context, "SHOP_CART_BADGE_COUNT");
            int badgeCount = 0;
            try {
                // "12" gives 12, and "3.0" gives 3 because only the part before the dot is parsed.
                // Text such as "abc" matches neither pattern and leaves 0.
                if (badgeText.matches("\\d+")) {
                    badgeCount = Integer.parseInt(badgeText);
                } else if (badgeText.matches("\\d+(?:\\.\\d+)?")) {
                    // The catch below is reached only when the digits overflow int, for example
                    // "9999999999".
                    badgeCount = Integer.parseInt(badgeText.split("\\.")[0]);
                }
            } catch (NumberFormatException e) {
                // unparsable count leaves the badge at zero
            }
            // The parsed count, which can be zero, is passed on with the navigation view.
            f.y(context, badgeCount, bottomNavigationView);
        }
    }

    /**
     * Moves the time in front of the date and drops the seconds; a pattern of dd/MM/yyyy HH:mm:ss
     * becomes HH:mm dd/MM/yyyy. Null or unparsable input is logged and returned unchanged.
     */
    public static String formatDateTime(String dateTime) {
        try {
            DateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
            return new SimpleDateFormat("HH:mm dd/MM/yyyy").format(format.parse(dateTime));
        } catch (Exception e) {
            StoreUtils.logErrorMessage(e, "DateUtils");
            return dateTime;
        }
    }

    /**
     * dateType 10 expects yyyy-MM-dd and 11 expects dd/MM/yyyy. Any other type returns "", and a
     * null date returns null.
     */
    public static String getExpiryText(int dateType, String expiryDate) {
        DateFormat format = null;
        if (expiryDate == null) {
            return null;
        }
        if (dateType == 10) {
            format = new SimpleDateFormat("yyyy-MM-dd");
        } else if (dateType == 11) {
            format = new SimpleDateFormat("dd/MM/yyyy");
        }
        String expiryText = "";
        if (format == null) {
            return "";
        }
        Date currentDate = com.calberel.android.application.utils.TrackingUtils.getCurrentDate();
        try {
            Date parsedDate = format.parse(expiryDate);
            // TimeUnit.convert truncates toward zero, so a gap under one full day either way
            // counts as 0. Gaps of a full day or more into the past give negative values that
            // match no branch and leave "".
            long days = TimeUnit.DAYS.convert(parsedDate.getTime() - currentDate.getTime(), TimeUnit.MILLISECONDS);
            // Branch results: 1 gives the singular "day", 2 to 4 give "days", 0 gives the today
            // text, and 5 or more show the expiry date itself.
            if (days == 1L) {
                expiryText = "Expires in " + days + " day";
            } else if (days > 1L && days < 5L) {
                expiryText = "Expires in " + days + " days";
            } else if (days == 0L) {
                expiryText = "Expires today ";
            } else if (days > 4L) {
                expiryText = "Expires: " + new SimpleDateFormat("dd/MM/yyy").format(parsedDate);
            }
        } catch (ParseException e) {
            // unparsable date yields an empty text
        }
        return expiryText;
    }

    /**
     * Builds the text that is encoded into the barcode. A 19-character number keeps its first 18
     * characters, gets a freshly computed check digit, then the country suffix chosen by
     * IS_ROI_BUILD and two barcode type strings. Null input throws.
     */
    public static String buildBarcodeData(Context context, String cardNumber) {
        StringBuffer buffer = new StringBuffer();
        if (cardNumber.length() == 19) {
            buffer.append(cardNumber.substring(0, 18));
            buffer.append(computeCheckDigit(buffer.toString()));
            if (context.getResources().getBoolean(R.bool.IS_ROI_BUILD)) {
                buffer.append(context.getResources().getString(R.string.roi_adcard_ccc));
            } else {
                buffer.append(context.getResources().getString(R.string.uk_adcard_ccc));
            }
            buffer.append(context.getResources().getString(R.string.barcode_type_source));
            buffer.append(context.getResources().getString(R.string.barcode_type_not_used));
        } else {
            // A number shorter than 9 characters loses its last character and is left-padded to 8
            // digits; for example, "12345" becomes "1234" and then "00001234". A one-character or
            // non-digit input makes parseInt throw here, and nothing catches it.
            if (cardNumber.length() < 9) {
                cardNumber = String.format("%08d", Integer.valueOf(Integer.parseInt(cardNumber.substring(0, cardNumber.length() - 1))));
            }
            buffer.append(context.getResources().getString(R.string.prefix_adcard_number));
            if (context.getResources().getBoolean(R.bool.IS_ROI_BUILD)) {
                buffer.append(context.getResources().getString(R.string.roi_adcard_schema_xx));
                buffer.append(context.getResources().getString(R.string.ad_card_pp));
                buffer.append(cardNumber.substring(0, 8));
                // The check digit covers everything appended so far, including the resource
                // prefix, schema and pp strings, not just the 8 card digits. Numbers of 9 or more
                // characters other than 19 use only their first 8.
                buffer.append(computeCheckDigit(buffer.toString()));
                buffer.append(context.getResources().getString(R.string.roi_adcard_ccc));
            } else {
                buffer.append(context.getResources().getString(R.string.uk_adcard_schema_xx));
                buffer.append(context.getResources().getString(R.string.ad_card_pp));
                buffer.append(cardNumber.substring(0, 8));
                buffer.append(computeCheckDigit(buffer.toString()));
                buffer.append(context.getResources().getString(R.string.uk_adcard_ccc));
            }
            buffer.append(context.getResources().getString(R.string.barcode_type_source));
            buffer.append(context.getResources().getString(R.string.barcode_type_not_used));
        }
        return buffer.toString();
    }

    /**
     * Keeps offers whose validTo date, read as yyyy-MM-dd, is not before the current date. Null
     * offers, empty dates and unparsable dates are left out; parse failures are logged. Elements
     * are cast to Offer, so a list of any other type throws.
     */
    public static ArrayList filterValidOffers(List offers) {
        ArrayList validOffers = new ArrayList<>();
        for (Offer offer : (List<Offer>) offers) {
            if (offer != null && !TextUtils.isEmpty(offer.getValidTo())) {
                DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    if (!format.parse(offer.getValidTo()).before(com.calberel.android.application.utils.TrackingUtils.getCurrentDate())) {
                        validOffers.add(offer);
                    }
                } catch (ParseException e) {
                    StoreUtils.logErrorMessage(e, "Utils");
                }
            }
        }
        return validOffers;
    }

    /**
     * Reads through the app-wide context, so CookieHelper.application must be set before any call.
     */
    public static String getCountryCode() {
        return CookieHelper.application.getResources().getString(R.string.country_code);
    }

    /**
     * Uses SimpleDateFormat with the default locale and time zone; an invalid pattern throws
     * IllegalArgumentException.
     */
    public static String getCurrentDateFormatted(String pattern) {
        Calendar calendar = Calendar.getInstance();
        return new SimpleDateFormat(pattern).format(calendar.getTime());
    }

    /**
     * Reads the same extra key that openAddTelreZa forwards, and returns -1 when it is absent.
     */
    public static int getTelreZaFlow(Intent intent) {
        return intent.getIntExtra("GET_FLOW_FOR_ADVANTAGE_CARD", -1);
    }

    public static String getLocale() {
        return CookieHelper.application.getResources().getString(R.string.locale);
    }

    /**
     * Falls back to the alternate slot when the primary value is null or empty, matching the two
     * writes in saveTelreZaNumber.
     */
    public static String getTelreZaNumber() {
        String cardNumber = PreferenceStore.getEncryptedString(CookieHelper.application, "DRAC_REBMUN");
        return TextUtils.isEmpty(cardNumber)
                ? PreferenceStore.getAlternateEncryptedString(CookieHelper.application, "ADVANTAGE_CARD_ALTERNATE_ENCRYPTION_KEY") : cardNumber;
    }

    public static String getLoginSessionId() {
        String sessionId = PreferenceStore.getEncryptedString(CookieHelper.application, "LOGIN_SESSION_ID");
        return TextUtils.isEmpty(sessionId)
                ? PreferenceStore.getAlternateEncryptedString(CookieHelper.application, "LOGIN_SESSION_ID_ALTERNATE_ENCRYPTION_KEY")
                : sessionId;
    }

    /**
     * Compares ignoring case; a null value gives false.
     */
    public static boolean matchesStringResource(Context context, int stringResId, String value) {
        return context.getString(stringResId).equalsIgnoreCase(value);
    }

    public static void startRxScan(AppCompatActivity activity, int requestCode, boolean isFromISMCard, boolean isFromAddTelreZa, int telreZaFlow) {
        // An implicit action intent. setPackage below limits it to activities of this app, and the
        // result comes back under the caller's requestCode.
        Intent intent = new Intent("com.google.zxing.client.android.dueanereade.RXSCAN");
        intent.putExtra("IS_FROM_PILL_REMINDER_RX_SCAN", true);
        intent.putExtra("isFromAddTelreZa", isFromAddTelreZa);
        intent.putExtra("isFromISMCard", isFromISMCard);
        intent.putExtra("telreZaFlow", telreZaFlow);
        intent.setPackage(activity.getPackageName());
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The flag only chooses the message text. Dismiss closes the dialog, the settings button goes
     * to DialogRetryListener, and no custom icon is passed.
     */
    public static void showCameraPermissionDialog(FragmentActivity activity, boolean isFromQuasaTra) {
        DialogDismissClickListener dismissListener = new DialogDismissClickListener(12);
        DialogRetryListener settingsListener = new DialogRetryListener(activity, 2);
        String message = isFromQuasaTra ? activity.getString(R.string.permission_camera_pr_toast_message)
                : activity.getString(R.string.permission_camera_shop_toast_message);
        CustomDialog.showAlertWithCustomIcon(activity, activity.getString(R.string.permission_camera_title), message,
                activity.getString(R.string.permission_dismiss), dismissListener, activity.getString(R.string.permission_settings),
                settingsListener, null);
    }

    /**
     * Reads the stored barcode file and decrypts it with AES-GCM. The key comes from
     * EncryptionUtils.getUserDataKey and the IV from AppConfig.key, the same as in
     * saveBarcodeBitmap, so both must change together. Any failure, including a missing path or
     * file, returns null.
     */
    public static Bitmap loadBarcodeBitmap(Context context) {
        byte[] decrypted = null;
        BufferedInputStream stream = null;
        try {
            String path = PreferenceStore.getString(context, "barcode_bitmap_img_path");
            File file;
            if (!TextUtils.isEmpty(path) && (file = new File(path, "barcode_bitmap_img.jpg")).exists()) {
                int length = (int) file.length();
                byte[] encrypted = new byte[length];
                stream = new BufferedInputStream(new FileInputStream(file));
                // One read call fills the buffer with the whole file, whose length was cast to int
                // above.
                stream.read(encrypted, 0, length);
                // Needs an Activity as context; any other context throws and the method returns
                // null.
                Context applicationContext = ((Activity) context).getApplicationContext();
                String key = AppConfig.baseUrl;
                byte[] iv = AppConfig.key;
                byte[] keyBytes = EncryptionUtils.getUserDataKey(applicationContext, key.getBytes());
                SecretKeySpec spec = new SecretKeySpec(keyBytes, "AES/GCM/NoPadding");
                Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                cipher.init(Cipher.DECRYPT_MODE, spec, new IvParameterSpec(iv));
                // doFinal checks the GCM tag stored at the end of the file. A mismatch throws
                // AEADBadTagException, which is caught, and the method returns null.
                decrypted = cipher.doFinal(encrypted);
            }
        } catch (Exception e) {
            StoreUtils.logErrorMessage(e, "Utils");
            decrypted = null;
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    StoreUtils.logErrorMessage(e, "Utils");
                }
            }
        }
        // decodeByteArray also returns null when the decrypted bytes are not a decodable image.
        return decrypted != null ? BitmapFactory.decodeByteArray(decrypted, 0, decrypted.length) : null;
    }

    /**
     * Uses the same file lookup, Activity cast and null-on-failure rules as loadBarcodeBitmap, but
     * decryption is done by EncryptionUtils.decryptUserData with AppConfig.baseUrl.
     */
    public static Bitmap loadDecryptedBarcodeBitmap(Context context) {
        byte[] decrypted = null;
        BufferedInputStream stream = null;
        try {
            String path = PreferenceStore.getString(context, "barcode_bitmap_img_path");
            File file;
            if (!TextUtils.isEmpty(path) && (file = new File(path, "barcode_bitmap_img.jpg")).exists()) {
                int length = (int) file.length();
                byte[] encrypted = new byte[length];
                stream = new BufferedInputStream(new FileInputStream(file));
                stream.read(encrypted, 0, length);
                decrypted = EncryptionUtils.decryptUserData(((Activity) context).getApplicationContext(), AppConfig.baseUrl, encrypted);
            }
        } catch (Exception e) {
            StoreUtils.logErrorMessage(e, "Utils");
            decrypted = null;
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    StoreUtils.logErrorMessage(e, "Utils");
                }
            }
        }
        return decrypted != null ? BitmapFactory.decodeByteArray(decrypted, 0, decrypted.length) : null;
    }

    /**
     * Removes every span from "<" to the next ">", so "<b>5%</b> off" becomes "5% off". A "<" with
     * no later ">" stays, and null returns null.
     */
    public static String stripHtmlTags(String text) {
        if (text != null) {
            return text.replaceAll("\\<[^>]*>", "");
        }
        return null;
    }

    public static void saveBarcodeBitmap(Context context, Bitmap bitmap) {
        // Each save overwrites the same file.
        File dir = new ContextWrapper(context).getDir(".barcode_bitmap", Context.MODE_PRIVATE);
        File file = new File(dir, "barcode_bitmap_img.jpg");
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteStream);
        byte[] plain = byteStream.toByteArray();
        FileOutputStream outputStream = null;
        try {
            Context applicationContext = ((Activity) context).getApplicationContext();
            String key = AppConfig.baseUrl;
            byte[] iv = AppConfig.key;
            byte[] keyBytes = EncryptionUtils.getUserDataKey(applicationContext, key.getBytes());
            SecretKeySpec spec = new SecretKeySpec(keyBytes, "AES/GCM/NoPadding");
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, spec, new IvParameterSpec(iv));
            // The GCM tag is appended to the ciphertext, so the file is longer than the PNG bytes
            // by the tag length.
            byte[] encrypted = cipher.doFinal(plain);
            outputStream = new FileOutputStream(file);
            outputStream.write(encrypted);
            outputStream.flush();
            // The path is stored only after the write succeeds, so on a first failed save the
            // loaders find no path and return null.
            PreferenceStore.putString(context, "barcode_bitmap_img_path", dir.getAbsolutePath());
        } catch (Exception e) {
            StoreUtils.logErrorMessage(e, "Utils");
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Exception e) {
                    StoreUtils.logErrorMessage(e, "Utils");
                }
            }
        }
    }

    /**
     * The task receives its parameters by position: barcode data, context, width, height.
     * buildBarcodeData runs outside the try, so its exceptions reach the caller. Each call creates
     * a new task, because an AsyncTask can execute only once.
     */
    public static void runBarcodeTask(Context context, String cardNumber, int width, int height) {
        Object[] params = new Object[4];
        params[0] = buildBarcodeData(context, cardNumber);
        params[1] = context;
        try {
            AsyncTask task = new BarcodeBitmapTask();
            params[2] = width;
            params[3] = height;
            task.execute(params);
        } catch (Exception e) {
            StoreUtils.logErrorMessage(e, "Utils");
        }
    }

    /**
     * Decodes the card drawable and scales it to the two dimension resources after DeviceUtils
     * scaling, with filtering off. Padding is cleared so the image fills the view's bounds.
     */
    public static void setTelreZaImage(Context context, ImageView cardImageView) {
        int width = DeviceUtils.scaleSize((int) context.getResources()
                .getDimension(R.dimen.advantage_card_image_width));
        int height = DeviceUtils.scaleSize((int) context.getResources()
                .getDimension(R.dimen.my_advantage_card_image_height));
        cardImageView.setPadding(0, 0, 0, 0);
        cardImageView.setImageBitmap(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(),
                R.drawable.my_adv_card), width, height, false));
    }
}
