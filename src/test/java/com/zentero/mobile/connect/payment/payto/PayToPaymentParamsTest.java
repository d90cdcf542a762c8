/*
 * Checks how PayToPaymentParams, built from checkout id, mobile number, account number, BSB and
 * email, picks the payer identifier it sends and which inputs its constructor refuses with
 * PaymentException. A mobile number is sent alone as the id; without one, account number and BSB
 * are sent together.
 */
package com.zentero.mobile.connect.payment.payto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import com.zentero.mobile.connect.exception.ErrorCode;
import com.zentero.mobile.connect.exception.PaymentException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = android.app.Application.class)
public class PayToPaymentParamsTest {

    @Test
    public void mobileNumberWinsAndIsTheOnlyIdentifierSent() throws Exception {
        Map<String, String> params = new PayToPaymentParams("c1", "+61400000000", "123", "123456", "a@b.co")
                .getParamsForRequest();

        assertEquals("+61400000000", params.get("customParameters[PAYTO.ID]"));
        assertEquals("mobile", params.get("customParameters[PAYTO.ID_TYPE]"));
        assertEquals("PAYTO", params.get("paymentBrand"));
        // The BSB given above is left out because the mobile number wins.
        assertFalse(params.containsKey("customParameters[BSB]"));
    }

    @Test
    public void accountNeedsBothNumbersAndValidatesTheAccountFirst() throws Exception {
        // Both account fields are sent when there is no mobile number.
        Map<String, String> params = new PayToPaymentParams("c1", null, "987", "123456", null).getParamsForRequest();
        assertEquals("123456", params.get("customParameters[BSB]"));
        assertEquals("987", params.get("customParameters[ACCOUNT_NUMBER]"));

        // With account number x and BSB 12, the error reported is the account number's.
        PaymentException both = assertThrows(PaymentException.class,
                () -> new PayToPaymentParams("c1", null, "x", "12", null));
        assertEquals("Account number is not valid.", both.getError().getErrorMessage());
        // A BSB without an account number falls through to the email, and none is given.
        PaymentException none = assertThrows(PaymentException.class,
                () -> new PayToPaymentParams("c1", null, null, "123456", null));
        assertEquals(ErrorCode.ERROR_CODE_PAYTO, none.getError().getErrorCode());
    }

    @Test
    public void invalidMobileAndEmptyCheckoutAreRefused() {
        // The same number written 0400000000 instead of +61400000000 is refused.
        assertThrows(PaymentException.class, () -> new PayToPaymentParams("c1", "0400000000", null, null, null));
        PaymentException noCheckout = assertThrows(PaymentException.class,
                () -> new PayToPaymentParams("", null, null, null, "a@b.co"));
        assertEquals(ErrorCode.ERROR_CODE_PAYMENT_PARAMS_INVALID, noCheckout.getError().getErrorCode());
    }
}
