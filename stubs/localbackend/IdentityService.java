/*
 * Stand-in for the shop's identity services (not available here): a customer's signed-in shop
 * session, opened with the sign-in service's id token. Written from its callers:
 * LoginUtils.loginWithIdentityToken and ShopServiceManager.requestLoginIdentity (POST
 * Boots.Service_EndPoint_Basket_Favourites_BaseURL + Shop.Login_Identity, a LoginIdentityRequest
 * {idToken, storeId}), answered as GuestIdentityResponse, with the session cookie
 * WC_USERACTIVITY_<customer> (BasketService's, its expiry to come, which OrderService reads) and the
 * request's other session cookies set to "DEL", which the app removes (the guest basket of the
 * request joins the customer's); and the explicit identity
 * bridge of ExplicitIdentityBridgeCallback (POST Boots.Service_EndPoint_Algolia_BaseURL +
 * Login.identityBridge, the id token as X-AUTH-KEY), answered as ExplicitLoginIdentityBridgeResponse
 * with that cookie's name and value, which the app gives the web pages; and the account's
 * deactivation of deactivation.DeactivateJwtCallback (POST Boots.Service_EndPoint_Algolia_BaseURL +
 * DeactivateAccount.DeactivateAccountURL, the id token as X-AUTH-KEY), after which the customer's
 * login identity and bridge are refused (403).
 *
 * The customer is the one that the token's subject names (OrderService's customers); an expired
 * token or one that names no customer is answered 401. The sign-in service is the app's stand-in
 * (stubs/com/gigya), so the token's signature is not checked.
 */
package localbackend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class IdentityService {

    static final String LOGIN_IDENTITY = "/identity/login";
    static final String BRIDGE = "/identity/bridge";
    static final String DEACTIVATE = "/identity/deactivate";

    /** The shop's store (Shop.storeId), for a session that the bridge opens. */
    static final String STORE_ID = "10151";

    /** How long a signed-in shop session lasts. */
    static final long SESSION_MILLIS = 60 * 60 * 1000L;

    private final BasketService basket;
    /** The customers whose accounts are deactivated. */
    private final Set<String> deactivated = ConcurrentHashMap.newKeySet();

    private IdentityService(BasketService basket) {
        this.basket = basket;
    }

    static void register(LocalBackend backend) {
        IdentityService service = new IdentityService(BasketService.of(backend));
        backend.route(LOGIN_IDENTITY, service::loginIdentity);
        backend.route(BRIDGE, service::bridge);
        backend.route(DEACTIVATE, service::deactivate);
    }

    /** POST {idToken, storeId}: the customer's signed-in session, its cookie set on the answer. */
    private void loginIdentity(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            LocalBackend.send(exchange, 405, BasketService.error(405, "Use POST"));
            return;
        }
        JsonElement body = LocalBackend.readJson(exchange);
        JsonObject request = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        String customer = OrderService.tokenCustomer(LocalBackend.text(request, "idToken"));
        String storeId = LocalBackend.text(request, "storeId");
        if (customer == null) {
            LocalBackend.send(exchange, 401, BasketService.error(401, "The id token names no customer"));
            return;
        }
        if (deactivated.contains(customer)) {
            LocalBackend.send(exchange, 403, BasketService.error(403, "The customer's account is deactivated"));
            return;
        }
        if (storeId == null || storeId.trim().isEmpty()) {
            LocalBackend.send(exchange, 400, BasketService.error(400, "storeId is required"));
            return;
        }
        for (String other : BasketService.sessionCookies(exchange).keySet()) {
            if (!other.equals(customer)) {
                exchange.getResponseHeaders().add("Set-Cookie", "WC_USERACTIVITY_" + other + "=DEL; Path=/");
            }
        }
        String[] session = basket.signedIn(customer, storeId, System.currentTimeMillis() + SESSION_MILLIS);
        basket.mergeGuest(exchange, customer);
        exchange.getResponseHeaders().add("Set-Cookie", session[0] + "=" + session[1] + "; Path=/");
        JsonObject answer = new JsonObject();
        answer.addProperty("userId", customer);
        answer.addProperty("WCToken", session[2]);
        answer.addProperty("WCTrustedToken", session[2]);
        answer.addProperty("personalizationID", String.valueOf(System.currentTimeMillis()));
        LocalBackend.send(exchange, 200, answer.toString());
    }

    /** POST {siteId} with the id token as X-AUTH-KEY: the customer's session cookie for the web pages. */
    private void bridge(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            LocalBackend.send(exchange, 405, BasketService.error(405, "Use POST"));
            return;
        }
        String customer = OrderService.tokenCustomer(exchange.getRequestHeaders().getFirst("X-AUTH-KEY"));
        if (customer == null) {
            LocalBackend.send(exchange, 401, BasketService.error(401, "The id token names no customer"));
            return;
        }
        if (deactivated.contains(customer)) {
            LocalBackend.send(exchange, 403, BasketService.error(403, "The customer's account is deactivated"));
            return;
        }
        String[] session = basket.signedIn(customer, STORE_ID, System.currentTimeMillis() + SESSION_MILLIS);
        JsonObject sessionInfo = new JsonObject();
        sessionInfo.addProperty("cookieName", session[0]);
        sessionInfo.addProperty("cookieValue", session[1]);
        JsonObject answer = new JsonObject();
        answer.add("sessionInfo", sessionInfo);
        LocalBackend.send(exchange, 200, answer.toString());
    }

    /** POST with the id token as X-AUTH-KEY: the token's customer's account is deactivated. */
    private void deactivate(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            LocalBackend.send(exchange, 405, BasketService.error(405, "Use POST"));
            return;
        }
        String customer = OrderService.tokenCustomer(exchange.getRequestHeaders().getFirst("X-AUTH-KEY"));
        if (customer == null) {
            LocalBackend.send(exchange, 401, BasketService.error(401, "The id token names no customer"));
            return;
        }
        deactivated.add(customer);
        JsonObject answer = new JsonObject();
        answer.addProperty("customerId", customer);
        answer.addProperty("status", "DEACTIVATED");
        LocalBackend.send(exchange, 200, answer.toString());
    }
}
