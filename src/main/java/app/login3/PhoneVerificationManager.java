/*
 * Holds one lazily created, shared manager for two-factor phone registration through the Gigya
 * SDK. A TFA resolver factory must be stored in resolverFactory before registerPhone is called.
 * registerPhone turns the chosen method into a delivery type and hands the cleaned
 * popupDescription to RegisterPhoneResolver as the phone number. RegisterPhoneCallback later
 * stores the returned code resolver in verificationCodeResolver.
 */
package app.login3;

import android.text.TextUtils;

import callbacks.AuthCallback;
import com.gigya.android.sdk.interruption.tfa.TFAResolverFactory;
import com.gigya.android.sdk.tfa.resolvers.IVerifyCodeResolver;
import com.gigya.android.sdk.tfa.resolvers.phone.RegisterPhoneResolver;

import java.util.Locale;

public final class PhoneVerificationManager {

    public TFAResolverFactory resolverFactory;

    public static PhoneVerificationManager instance;

    public IVerifyCodeResolver verificationCodeResolver;

    public static PhoneVerificationManager getInstance() {

        if(instance == null) {
            instance = new PhoneVerificationManager();
        }

        return instance;
    }

    public final void registerPhone(String popupDescription, String verificationMethod, AuthCallback callback) {

        TFAResolverFactory tFAResolverFactory = resolverFactory;
        if(tFAResolverFactory == null) {
            // Without a factory the AuthCallback fails with a null error and nothing is sent.
            callback.onFailure(null);
            return;
        }

        RegisterPhoneResolver resolverFor = tFAResolverFactory.getResolverFor(RegisterPhoneResolver.class);
        String type = null;

        // "Phone (SMS)" matched exactly, or "Text (SMS)" in any case, gives "sms". "Phone (Voice)"
        // exactly, or "Voice Call" in any case, gives "voice". Anything else, or an empty method,
        // leaves type null.
        if(!TextUtils.isEmpty(verificationMethod)) {
            if(!verificationMethod.equals("Phone (SMS)") && (!verificationMethod.equalsIgnoreCase("Text (SMS)"))) {
                if(verificationMethod.equals("Phone (Voice)") || (verificationMethod.equalsIgnoreCase("Voice Call"))) {
                    type = "voice";
                }
            } else {
                type = "sms";
            }
        }

        // Strip brackets and the plus sign from the phone number
        resolverFor.registerPhone(popupDescription.replace("(", "")
                        .replace(")", "")
                        .replace("+", ""), Locale.getDefault().getDisplayLanguage(), type, new RegisterPhoneCallback(this, callback, type));
    }
}
