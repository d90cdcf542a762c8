/*
 * Stand-in for the Target response listener of the Adobe Experience Platform Mobile SDK (no
 * registry serves it). Kind 2 hears the Target location requests on the event hub. When the SDK's
 * configuration names a Target server (target.server, with target.clientCode), it asks that
 * server's delivery endpoint for the requested locations (plain http: the server that this build
 * names is the local backend) and hands each waiting location (c0_2.b) the content of its first
 * option; a location without an option, or all of them when the server cannot be reached, gets
 * its default content.
 */
package events;

import com.adobe.marketing.mobile.AdobeCallback;
import com.adobe.marketing.mobile.Event;
import com.adobe.marketing.mobile.MobileCore;
import com.adobe.marketing.mobile.c0_2;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import target.MboxRequest;

public final class ResponseListener implements AdobeCallback<Event> {
    /** One Target session for the process, as the SDK keeps it. */
    private static final String SESSION_ID = UUID.randomUUID().toString();

    private final int kind;

    public ResponseListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void call(Event event) {
        if (kind != 2 || event == null || event.e == null
                || !"com.adobe.eventType.target".equals(event.d)
                || !"com.adobe.eventSource.requestContent".equals(event.c)) {
            return;
        }
        Object requests = event.e.get("request");
        if (!(requests instanceof List)) {
            return;
        }
        List<MboxRequest> waiting = new ArrayList<>();
        for (Object entry : (List<?>) requests) {
            if (!(entry instanceof Map)) {
                continue;
            }
            Object pairId = ((Map<?, ?>) entry).get("responsePairId");
            MboxRequest request = c0_2.b.remove(event.b + "-" + pairId);
            if (request != null) {
                waiting.add(request);
            }
        }
        Map<Integer, String> contents = deliver(waiting);
        for (int i = 0; i < waiting.size(); i++) {
            MboxRequest request = waiting.get(i);
            if (request.callback != null) {
                String content = contents.get(i);
                request.callback.call(content != null ? content : request.defaultContent);
            }
        }
    }

    /** The content of each location by its index in the list; empty without a server or an answer. */
    private static Map<Integer, String> deliver(List<MboxRequest> locations) {
        Map<Integer, String> contents = new HashMap<>();
        Object server = MobileCore.configuration().get("target.server");
        Object clientCode = MobileCore.configuration().get("target.clientCode");
        if (locations.isEmpty() || server == null || server.toString().isEmpty()) {
            return contents;
        }
        JsonArray mboxes = new JsonArray();
        for (int i = 0; i < locations.size(); i++) {
            JsonObject mbox = new JsonObject();
            mbox.addProperty("index", i);
            mbox.addProperty("name", locations.get(i).name);
            mboxes.add(mbox);
        }
        JsonObject execute = new JsonObject();
        execute.add("mboxes", mboxes);
        JsonObject body = new JsonObject();
        body.add("execute", execute);
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL("http://" + server + "/rest/v1/delivery/?client="
                    + URLEncoder.encode(String.valueOf(clientCode), "UTF-8") + "&sessionId=" + SESSION_ID).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            if (connection.getResponseCode() != 200) {
                return contents;
            }
            JsonObject answer;
            try (InputStream in = connection.getInputStream()) {
                answer = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
            JsonObject executed = answer.getAsJsonObject("execute");
            JsonArray answered = executed == null ? null : executed.getAsJsonArray("mboxes");
            if (answered == null) {
                return contents;
            }
            for (JsonElement element : answered) {
                JsonObject mbox = element.getAsJsonObject();
                JsonArray options = mbox.getAsJsonArray("options");
                if (!mbox.has("index") || options == null || options.size() == 0) {
                    continue;
                }
                JsonElement content = options.get(0).getAsJsonObject().get("content");
                if (content != null && !content.isJsonNull()) {
                    contents.put(mbox.get("index").getAsInt(), content.isJsonPrimitive() ? content.getAsString() : content.toString());
                }
            }
        } catch (Exception e) {
            // The server cannot be reached or answered otherwise: the locations keep their default content.
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return contents;
    }
}
