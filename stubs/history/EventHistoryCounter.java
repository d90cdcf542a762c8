// Stand-in for the Adobe Experience Platform Mobile SDK's rules engine (no registry serves it):
// counts the events of the extension's event history that answer a historical condition.
package history;

import com.adobe.marketing.mobile.Event;
import com.adobe.marketing.mobile.EventHistoryRequest;
import com.adobe.marketing.mobile.ExtensionApi;

import java.util.List;

public final class EventHistoryCounter {
    private EventHistoryCounter() {
    }

    /**
     * "ordered": 1 when the requests' events happened in the given order, else 0. Any other search
     * type: the number of events that match any of the requests.
     */
    public static int count(List<EventHistoryRequest> requests, String searchType, ExtensionApi api) {
        List<Event> history = api.history;
        if ("ordered".equals(searchType)) {
            int next = 0;
            for (EventHistoryRequest request : requests) {
                while (next < history.size() && !request.matches(history.get(next))) {
                    next++;
                }
                if (next == history.size()) {
                    return 0;
                }
                next++;
            }
            return 1;
        }
        int count = 0;
        for (Event event : history) {
            for (EventHistoryRequest request : requests) {
                if (request.matches(event)) {
                    count++;
                    break;
                }
            }
        }
        return count;
    }
}
