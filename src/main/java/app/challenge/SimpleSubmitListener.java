/*
 * Sends an empty first string and a null second one, along with the callback, to owner.ㆲ whenever
 * the view is clicked, and reads no input.
 */
package app.challenge;

import android.view.View;

import com.nsoftware.ipworks3ds.sdk.core.ClientInformationListener;

/**
 * Submits an empty response through the owner's ㆲ() method.
 */
public final class SimpleSubmitListener implements View.OnClickListener {

  public final ClientInformationListener owner;
  public final ClientInformationListener callback;

  public SimpleSubmitListener(ClientInformationListener owner, ClientInformationListener callback) {
    this.owner = owner;
    this.callback = callback;
  }

  @Override public void onClick(View v) {
    owner.ㆲ("", null, callback, 0);
  }
}
