/*
 * Sorts a general transaction response into one of three outcomes: a 3-D Secure challenge, an
 * asynchronous redirect, or a plain synchronous result. parseThreeDSInfo builds ThreeDS2Info from
 * the additional attributes and their nested 3DS object, with addThreeDSConfig decoding
 * certificates. parseRedirectUrl is the overridable hook both redirect branches use.
 */
package com.zentero.mobile.connect.provider.parser.transaction;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentero.mobile.connect.provider.ThreeDS2Info;
import com.zentero.mobile.connect.provider.Transaction;
import com.zentero.mobile.connect.provider.TransactionType;
import com.zentero.mobile.connect.provider.model.response.transaction.DefaultTransactionResponse;
import com.zentero.mobile.connect.provider.model.response.transaction.Redirect;
import com.zentero.mobile.connect.provider.model.response.transaction.ThreeDS;
import com.zentero.mobile.connect.provider.model.response.transaction.Workflow;
import com.zentero.mobile.connect.utils.StringUtils;

import static java.util.Optional.ofNullable;

class DefaultTransactionResponseParser extends AbstractTransactionResponseParser<DefaultTransactionResponse> {

    @Override
    public void updateTransaction(@NonNull DefaultTransactionResponse transactionResponse,
                                  @NonNull Transaction transaction) {
        // Yields null when there are no additional attributes or they hold no 3DS object.
        var threeDSInfo = ofNullable(transactionResponse.getAdditionalAttributes())
                .map(this::parseThreeDSInfo)
                .orElse(null);

        // Order matters: 3DS data wins over the workflow, so a response with 3DS info and an ASYNC
        // workflow still becomes SYNC with a redirect URL. With neither, only the type is set.
        if (threeDSInfo != null) {
            transaction.setThreeDS2Info(threeDSInfo);
            transaction.setRedirectUrl(parseRedirectUrl(transactionResponse));
            transaction.setTransactionType(TransactionType.SYNC);
        } else if (transactionResponse.getWorkflow() == Workflow.ASYNC) {
            transaction.setRedirectUrl(parseRedirectUrl(transactionResponse));
            transaction.setTransactionType(TransactionType.ASYNC);
        } else {
            transaction.setTransactionType(TransactionType.SYNC);
        }
    }

    @Nullable
    private ThreeDS2Info parseThreeDSInfo(@NonNull DefaultTransactionResponse.AdditionalAttributes additionalAttr) {
        var threeDSObj = additionalAttr.getThreeDS();
        if (threeDSObj == null) {
            return null;
        }

        // A missing transaction status defaults to AUTH_PARAMS_REQUIRED; a present one is
        // converted by AuthStatus.
        var authStatus = ofNullable(additionalAttr.getTransactionStatus())
                .map(ThreeDS2Info.AuthStatus::convertToAuthStatus)
                .orElse(ThreeDS2Info.AuthStatus.AUTH_PARAMS_REQUIRED);

        var info = new ThreeDS2Info(authStatus, additionalAttr.getClientAuthResponse());
        info.setProtocolVersion(threeDSObj.getProtocolVersion());
        info.setCardHolderInfo(additionalAttr.getCardholderInfo());
        info.setThreeDSFlow(threeDSObj.getMsdkFlow());
        info.setBrand(threeDSObj.getBrand());
        info.setCallbackUrl(threeDSObj.getCallbackUrl());

        ofNullable(threeDSObj.getConfig())
                .ifPresent(config -> addThreeDSConfig(config, info));

        return info;
    }

    private void addThreeDSConfig(@NonNull ThreeDS.Config config,
                                  @NonNull ThreeDS2Info info) {
        info.setDsRefId(config.getDsRefId());
        // Certificates arrive Base64-encoded and are stored decoded; absent ones stay unset on the
        // info.
        if (config.getDsCert() != null) {
            var dsCert = StringUtils.convertFromBase64(config.getDsCert());
            info.setDsCert(dsCert);
        }
        if (config.getDsRootCa() != null) {
            var dsRootCa = StringUtils.convertFromBase64(config.getDsRootCa());
            info.setDsRootCa(dsRootCa);
        }
    }

    /**
     * Public so subclasses can change how the URL is built; returns null when the response has no
     * redirect.
     */
    @Nullable
    public String parseRedirectUrl(@NonNull DefaultTransactionResponse transactionResponse) {
        return ofNullable(transactionResponse.getRedirect())
                .map(Redirect::getUrl)
                .orElse(null);
    }

}
