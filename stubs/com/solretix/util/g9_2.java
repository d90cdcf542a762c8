// Stand-in for part of the 3-D Secure SDK (no registry serves it): the callback that is told the outcome of a
// challenge (the validate response and the server JWT, empty when there is none).
package com.solretix.util;

import com.solretix.cardinalmobilesdk.models.ValidateResponse;

public interface g9_2 {
    void g(ValidateResponse response, String serverJwt);
}
