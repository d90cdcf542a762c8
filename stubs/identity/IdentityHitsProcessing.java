// Stand-in for the Adobe Experience Platform Mobile SDK (no registry serves it): the identity
// extension's hit processor, which holds its extension and reads the ECID service's response.
package identity;

import org.json.JSONObject;

public class IdentityHitsProcessing {
    public Object extension;

    public IdentityHitsProcessing(Object extension) {
        this.extension = extension;
    }

    /** The ECID service's response as the extension takes it: the parsed JSON body. */
    public static JSONObject parseResponse(JSONObject body) {
        return body;
    }
}
