/*
 * Replaces only the redirect URL building of the default parser: the redirect's parameters are
 * appended to its URL as a URL-encoded query string. The 3DS, ASYNC and SYNC branching is
 * inherited unchanged and calls this override.
 */
package com.zentero.mobile.connect.provider.parser.transaction;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentero.mobile.connect.provider.model.response.transaction.DefaultTransactionResponse;
import com.zentero.mobile.connect.provider.model.response.transaction.Redirect;
import com.zentero.mobile.connect.utils.Logger;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.StringJoiner;

import kotlin.text.Charsets;

import static java.util.Optional.ofNullable;

class ParameterizedRedirectTransactionResponseParser extends DefaultTransactionResponseParser {

    @Override
    @Nullable
    public String parseRedirectUrl(@NonNull DefaultTransactionResponse transactionResponse) {
        return ofNullable(transactionResponse.getRedirect())
                .map(redirect -> createRedirectUrlWithParameters(redirect))
                .orElse(null);
    }

    @Nullable
    private String createRedirectUrlWithParameters(@NonNull Redirect redirect) {
        var redirectUrl = redirect.getUrl();

        // When the URL or the parameter list is null, the URL is returned unchanged, which may be
        // null.
        if (redirectUrl != null && redirect.getParameters() != null) {
            var queryParams = new StringJoiner("&");

            for (var parameter : redirect.getParameters()) {
                String encodedValue;
                try {
                    // Only values are encoded, and names are joined raw. Example: URL "/pay" with
                    // parameters a="x y" and b="1&2" gives "/pay?a=x+y&b=1%262".
                    encodedValue = URLEncoder.encode(parameter.getValue(), Charsets.UTF_8.name());
                } catch (UnsupportedEncodingException e) {
                    // Java guarantees UTF-8 support, so this path is logged and rethrown unchecked
                    // rather than handled.
                    Logger.error(e);
                    throw new IllegalStateException("Fail to encode url parameter", e);
                }

                queryParams.add(parameter.getName() + '=' + encodedValue);
            }

            redirectUrl += '?' + queryParams.toString();
        }

        return redirectUrl;
    }
}
