/*
 * A single-method callback that is handed an HttpResponse2 through onResponse2.
 */
package app.adobe;

public interface ResponseListener {
    void onResponse2(final HttpResponse2 response);
}
