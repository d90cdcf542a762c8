/*
 * Turns the checked radio button in the first child of the owner's challengeDataLayout into the
 * matching option string from owner.v's ub1f, and passes it with the callback to owner.ㆲ.
 */
package app.challenge;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.nsoftware.ipworks3ds.sdk.R;
import com.nsoftware.ipworks3ds.sdk.core.ClientSingleSelectorChallengeListener;
import com.nsoftware.ipworks3ds.sdk.exception.SDKRuntimeException;

import app.date.u31b2;
import app.date.ub1f;

/**
 * Submits the selected option through the owner's ㆲ() method.
 */
public final class SingleSelectSubmitListener implements View.OnClickListener {

  public final ClientSingleSelectorChallengeListener owner;
  public final ClientSingleSelectorChallengeListener callback;

  public SingleSelectSubmitListener(ClientSingleSelectorChallengeListener owner,
      ClientSingleSelectorChallengeListener callback) {
    this.owner = owner;
    this.callback = callback;
  }

  @Override public void onClick(View v) {
    LinearLayout linearLayout = (LinearLayout) owner.findViewById(R.id.challengeDataLayout);
    RadioGroup radioGroup = (RadioGroup) linearLayout.getChildAt(0);
    // Radio button ids start at 5000.
    int radioId = radioGroup.getCheckedRadioButtonId() - 5000;
    String response = "";
    // getCheckedRadioButtonId returns -1 when nothing is checked, giving -5001 here, so an empty
    // response is sent; a checked id of 5002 instead selects options[2].
    if (radioId >= 0) {
      ub1f data = owner.v;
      // A null ub1f gives an empty options array rather than a null one.
      String[] options = (data == null) ? new String[0] : data.ㆲ;
      if (radioId > options.length)
        throw new SDKRuntimeException(u31b2.ㆲ("", 0, 23, 119));
      response = options[radioId];
    }

    owner.ㆲ(response, null, callback, 0);
  }
}
