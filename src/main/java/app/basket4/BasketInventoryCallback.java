/*
 * Handles the results of three kinds of service call, chosen by the mode given at construction:
 * mode 0 is an inventory lookup, mode 1 a call whose failures go to checkout conversation error
 * reporting, and any other mode a call that only reports consent subscription errors.
 * getResponseClass tells the network layer which type to parse for each mode, and onResponse reads
 * the first element of the parsed list in the ServiceResponse. Inventory outcomes go to the static
 * BasketRequests.inventoryCallback. This class reads that callback and sets it to null, but never
 * assigns a listener to it, so it must be stored there before the request runs.
 */
package app.basket4;

import android.content.Context;

import app.common2.AppHelper;
import app.login3.LoginUtils;
import app.session3.SessionCookieHelper;

import com.nornenix.flagship.android.application.nativebasket.model.uniqodo.OfferCodeErrorResponse;
import com.nornenix.flagship.android.application.nativebasket.model.VariantInventory;
import com.nornenix.flagship.android.application.nativebasket.model.BasketInventory;
import com.nornenix.flagship.android.application.nativebasket.model.uniqodo.UniqodoApiResponse;
import com.google.gson.Gson;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.framework.component.network.ServiceCallback;
import com.calberel.android.framework.component.network.beans.ServiceResponse;

import java.util.List;

import registry.AppRegistry;

public final class BasketInventoryCallback implements ServiceCallback {
  public final Context context;
  /**
   * Every callback switches on this value: 0 and 1 have their own branches, and every other value
   * falls into the default branch.
   */
  public final int mode;

  public BasketInventoryCallback(Context context, int mode) {
    this.mode = mode;
    this.context = context;
  }

  public BasketInventoryCallback(Context context, String tag) {
    this.mode = 0;
    this.context = context;
  }

  @Override
  public final void onError2(String content, Throwable throwable) {
    Context context = this.context;

    // In mode 0, the error body is parsed as OfferCodeErrorResponse. A 401 status calls
    // BasketRequests.retryWithLogin with the current session validity. Any other status, a null
    // parse result (Gson returns null for an empty body), or any exception sends code 1234 with
    // "Service Unavailable" to inventoryCallback, if one is set.
    switch (mode) {
      case 0:
        try {
          AppHelper.reportAbstractMethodFailure("NATIVE_BASKET_GET_INVENTORY_ERROR", content);
          // The _bdccookie_source cookie is removed on every mode-0 outcome, in onError2,
          // onSuccess and onResponse alike.
          SessionCookieHelper.removeCookies(context, "_bdccookie_source");
          
          Gson gson = new Gson();
          OfferCodeErrorResponse errorResponse = gson.fromJson(content,
            OfferCodeErrorResponse.class);

          if (errorResponse != null) {
            if (errorResponse.getStatus() == 401) {
              BasketRequests.retryWithLogin(null, LoginUtils.isSessionValid(),
                BasketRequests.context, BasketRequests.defaultCallback, false);
            } else {
              AppRegistry callback = BasketRequests.inventoryCallback;
              if (callback != null) {
                callback.onFailure(1234, "Service Unavailable");
              }
            }
          } else {
            AppRegistry callback = BasketRequests.inventoryCallback;
            if (callback != null) {
              callback.onFailure(1234, "Service Unavailable");
            }
          }
        } catch (Exception e) {
          AppRegistry callback = BasketRequests.inventoryCallback;
          if (callback != null) {
            callback.onFailure(1234, "Service Unavailable");
          }
        }
        return;
      case 1:
        try {
          // Only a message equal to "Read timed out", ignoring case, counts as a timeout. Any
          // other message, or a null one, is reported as a general conversation error. If
          // throwable is null, the resulting exception is caught below and only printed.
          if (throwable.getMessage() != null
              && throwable.getMessage().equalsIgnoreCase("Read timed out")) {
            AppHelper.reportNativeCheckoutError(context, CheckoutService.logTag,
                "NATIVE_CHECKOUT_VCOT_CONVERSATION_TIMEOUT_ERROR", "onFailure: ",
                CheckoutService.buildFailureDetails(context, content).toString());
          } else {
            AppHelper.reportNativeCheckoutError(context, CheckoutService.logTag,
                "NATIVE_CHECKOUT_VCOT_CONVERSATION_ERROR", "onFailure: ",
                CheckoutService.buildFailureDetails(context, content).toString());
          }
        } catch (Exception throwable2) {
          throwable2.printStackTrace();
        }
        return;
      default:
        // This branch has no try block, so an exception thrown while building the failure details
        // propagates to the caller.
        AppHelper.reportMediaCryptoError(context, CheckoutService.logTag,
            "NATIVE_CHECKOUT_CONSENT_SUBSCRIPTION_ERROR",
            CheckoutService.buildFailureDetails(context, content).toString(), 2);
        return;
    }
  }

  @Override
  public final void onFinish() {
    int currentMode = this.mode;
  }

  @Override
  public final void onStart() {
    int currentMode = this.mode;
  }

  @Override
  public final void onSuccess(String content) {
    switch (mode) {
      case 0:
        try {
          SessionCookieHelper.removeCookies(context, "_bdccookie_source");
          AppHelper.reportAbstractMethodFailure("NATIVE_BASKET_GET_INVENTORY_ERROR", content);

          Gson gson = new Gson();
          VariantInventory result = gson.fromJson(content,
                  VariantInventory.class);
          // Only the first inventory entry is used. An empty list or a null result throws here,
          // and the catch then reports code 1234 to inventoryCallback.
          BasketInventory inventory = result.getInventory().get(0);
          if (inventory != null) {
            BasketRequests.inventoryCallback.onSuccess(inventory);
          } else {
            AppRegistry callback = BasketRequests.inventoryCallback;
            if (callback != null) {
              callback.onFailure(1234, "Service Unavailable");
            }
          }

          // Clearing the static callback stops a later response from reaching this listener again.
          // The catch path leaves it set.
          BasketRequests.inventoryCallback = null;
        } catch (Exception ex) {
          String simpleName = BasketRequests.class.getSimpleName();
          String tag = AppHelper.tag;
          StoreUtils.logErrorMessage(ex, simpleName);
          AppRegistry callback = BasketRequests.inventoryCallback;
          if (callback != null) {
            callback.onFailure(1234, "Service Unavailable");
          }
        }
        return;
      default:
        return;
    }
  }

  @Override
  public final Class getResponseClass() {
    // The class returned here decides what onResponse later finds in getTargetType:
    // VariantInventory for mode 0, UniqodoApiResponse for mode 1.
    switch (mode) {
      case 0:
        return VariantInventory.class;
      case 1:
        return UniqodoApiResponse.class;
      default:
        return String.class;
    }
  }

  @Override
  public final void onResponse(ServiceResponse serviceResponse) {
    Context context = this.context;
    switch (mode) {
      case 0:
        SessionCookieHelper.removeCookies(context, "_bdccookie_source");
        // On a 200 status, the parsed list must hold a VariantInventory at index 0. On any other
        // status, the status itself is passed on with "fail"; for example, a 500 becomes
        // onFailure(500, "fail").
        if (serviceResponse.getHttpStatusCode() == 200) {
          List inventoryResponse = (List) serviceResponse.getTargetType();
          VariantInventory varInv = (VariantInventory) inventoryResponse.get(0);
          BasketInventory inventory = varInv.getInventory().get(0);
          // A null first inventory entry starts retryWithLogin and returns early, so
          // basketListener is not cleared on this path.
          if (inventory == null) {
            BasketRequests.retryWithLogin((Throwable) null, LoginUtils.isSessionValid(), context,
                BasketRequests.defaultCallback, false);
            return;
          }

          BasketRequests.inventoryCallback.onSuccess(inventory);
        } else {
          AppRegistry callback = BasketRequests.inventoryCallback;
          if (callback != null) {
            callback.onFailure(serviceResponse.getHttpStatusCode(), "fail");
          }
        }
        BasketRequests.basketListener = null;
        return;
      case 1:
        try {
          // Each condition guards the next. A non-200 status, an empty list or a null first
          // element skips reporting entirely.
          if (serviceResponse.getHttpStatusCode() == 200
              && ((List) serviceResponse.getTargetType()).size() > 0 &&
              ((List) serviceResponse.getTargetType()).get(0) != null) {
            UniqodoApiResponse response = (UniqodoApiResponse) ((List) serviceResponse
                    .getTargetType()).get(0);
            // Only a parsed result other than "success" (ignoring case) is reported. A null result
            // throws, and the catch only prints the stack trace.
            if (!response.getResult().equalsIgnoreCase("success")) {
              AppHelper.reportNativeCheckoutError(context,
                      CheckoutService.logTag, "NATIVE_CHECKOUT_VCOT_CONVERSATION_ERROR",
                      "onFailure: ", CheckoutService.buildFailureDetails(context,
                              response.toString())
                              .toString());
            }
          }
        } catch (Exception ex) {
          ex.printStackTrace();
        }
        return;
      default:
    }
  }

  private final void onInventoryStart() {
  }

  private final void onInventoryFinish() {
  }

  private final void onConversationStart() {
  }

  private final void onConversationFinish() {
  }

  private final void onConsentStart() {
  }

  private final void onConsentFinish() {
  }

  private final void onConversationSuccess(String content) {
  }

  private final void onConsentResponse(ServiceResponse serviceResponse) {
  }

  private final void onConsentSuccess(String content) {
  }
}
