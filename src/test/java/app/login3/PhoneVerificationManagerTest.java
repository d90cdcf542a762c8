/*
 * Drives PhoneVerificationManager.registerPhone against a fake service and records what reaches
 * the AuthCallback. The fake goes into the manager's resolverFactory field and acts as both
 * factory and phone-registration resolver. It keeps the number and method it was given, then
 * either reports a sent code with its verifier or returns its preset error. The failure test also
 * calls VerifyCodeCallback and RegisteredPhonesCallback directly to see their failures reach the
 * callback.
 */
package app.login3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.gigya.android.sdk.interruption.tfa.TFAResolverFactory;
import com.gigya.android.sdk.network.GigyaError;
import com.gigya.android.sdk.tfa.resolvers.IVerifyCodeResolver;
import com.gigya.android.sdk.tfa.resolvers.phone.RegisterPhoneResolver;

import callbacks.AuthCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class PhoneVerificationManagerTest {

    /** Records what the app reports back. */
    static class Recorder implements AuthCallback {
        /**
         * Event names in call order, so a test can assert both which callbacks ran and how often.
         */
        final List<String> events = new ArrayList<>();
        /**
         * Holds the error passed to the latest onFailure; it is null until then, or when that
         * argument was null.
         */
        GigyaError error;

        @Override public void onCodeSent() { events.add("sent"); }
        @Override public void onSuccess() { events.add("success"); }
        @Override public void onFailure(GigyaError e) { events.add("failure"); error = e; }
    }

    /** Answers registerPhone as the service would, and keeps what it was asked. */
    static class Service implements TFAResolverFactory, RegisterPhoneResolver {
        String number;
        String method;
        GigyaError answerError;
        final IVerifyCodeResolver verifier = (provider, code, remember, callback) -> { };

        /**
         * Returns this fake for any requested class. A class the fake does not implement makes
         * cast throw ClassCastException.
         */
        @Override public <T> T getResolverFor(Class<T> resolverClass) { return resolverClass.cast(this); }

        @Override
        public void registerPhone(String number, String language, String method, ResultCallback callback) {
            this.number = number;
            this.method = method;
            // A preset answerError makes the fake fail instead of sending a code.
            if (answerError != null) {
                callback.onError(answerError);
            } else {
                callback.onVerificationCodeSent(verifier);
            }
        }
    }

    @Test
    public void registerPhoneSendsTheCodeAndKeepsTheVerifier() {
        PhoneVerificationManager manager = new PhoneVerificationManager();
        Service service = new Service();
        manager.resolverFactory = service;
        Recorder recorder = new Recorder();

        manager.registerPhone("+44 (20) 7946", "Text (sms)", recorder);

        // The plus sign and the parentheses are expected to be dropped and the spaces kept, so
        // "+44 (20) 7946" becomes "44 20 7946".
        assertEquals("44 20 7946", service.number);
        // The label "Text (sms)" is expected to reach the service as the method "sms".
        assertEquals("sms", service.method);
        assertSame(service.verifier, manager.verificationCodeResolver);
        assertEquals(List.of("sent"), recorder.events);
    }

    @Test
    public void methodNamesMapToTheServiceTypes() {
        PhoneVerificationManager manager = new PhoneVerificationManager();
        Service service = new Service();
        manager.resolverFactory = service;

        manager.registerPhone("1", "Voice Call", new Recorder());
        assertEquals("voice", service.method);
        manager.registerPhone("1", "Email", new Recorder());
        // The same fake serves both calls, so method holds the second call's value: "Email"
        // reaches the service as null.
        assertNull(service.method);
    }

    @Test
    public void failuresReachTheCallback() {
        Recorder noFactory = new Recorder();
        new PhoneVerificationManager().registerPhone("1", "Phone (SMS)", noFactory);
        assertEquals(List.of("failure"), noFactory.events);
        // With no resolverFactory set, the callback is told of failure, with a null error.
        assertNull(noFactory.error);

        PhoneVerificationManager manager = new PhoneVerificationManager();
        Service service = new Service();
        service.answerError = new GigyaError(403000, "denied");
        manager.resolverFactory = service;
        Recorder recorder = new Recorder();
        manager.registerPhone("1", "Phone (SMS)", recorder);
        assertSame(service.answerError, recorder.error);
        // A failed registration leaves no verifier stored.
        assertNull(manager.verificationCodeResolver);

        Recorder wrongCode = new Recorder();
        new VerifyCodeCallback(wrongCode).onInvalidCode();
        // An invalid code is reported as a failure with error code 400006.
        assertEquals(400006, wrongCode.error.getErrorCode());
    }

    @Test
    public void aFailedLookupOfRegisteredPhonesReachesTheCallback() {
        Recorder recorder = new Recorder();
        GigyaError error = new GigyaError(500001, "lookup failed");
        new RegisteredPhonesCallback(new PhoneVerificationManager(), null, recorder).onError(error);
        assertEquals(List.of("failure"), recorder.events);
        assertSame(error, recorder.error);
    }
}
