// Stand-in for the Airship SDK (no registry serves it): the parser of an HTTP response that its
// request client hands the status, the response headers and the body to.
package com.urbanairship.http;

import java.util.LinkedHashMap;

public interface s_2 {
    Object b(int status, LinkedHashMap<String, String> headers, String body) throws Exception;
}
