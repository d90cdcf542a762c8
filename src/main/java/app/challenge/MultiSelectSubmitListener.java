/*
 * Builds a multi-select response when the submit button is clicked. It walks the children of the
 * owner's challengeDataLayout, maps each checked CheckBox to the option string at that box's
 * position among the CheckBoxes, and passes the joined string with the callback to owner.ㆲ. The
 * options come from the ub1f held in owner.v.
 */
package app.challenge;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.nsoftware.ipworks3ds.sdk.R;
import com.nsoftware.ipworks3ds.sdk.core.ClientMultiSelectChallengeListener;
import com.nsoftware.ipworks3ds.sdk.exception.SDKRuntimeException;

import app.date.u31b2;
import app.date.ub1f;

/**
 * Submits the checked options through the owner's ㆲ() method.
 */
public final class MultiSelectSubmitListener implements View.OnClickListener {

  public final ClientMultiSelectChallengeListener owner;
  public final ClientMultiSelectChallengeListener callback;

  public MultiSelectSubmitListener(ClientMultiSelectChallengeListener owner,
      ClientMultiSelectChallengeListener callback) {
    this.owner = owner;
    this.callback = callback;
  }

  @Override public void onClick(View v) {
    ViewGroup linearLayout = (LinearLayout) owner.findViewById(R.id.challengeDataLayout);
    int count = linearLayout.getChildCount();
    ub1f data = owner.v;
    String[] options = (data == null) ? new String[0] : data.ㆲ;

    String response = "";
    // Counts CheckBoxes only, and rises for unchecked ones too, so the third box always maps to
    // options[2] whatever other views sit between the boxes.
    int idx = 0;
    for (int i = 0; i < count; ++i) {
      View view = linearLayout.getChildAt(i);
      if (view instanceof CheckBox) {
        if (((CheckBox) view).isChecked()) {
          if (response.length() > 0)
            response += "";
          if (idx >= options.length)
            throw new SDKRuntimeException(u31b2.ㆲ("",
                    0, 23, 102));
          response += options[idx];
        }
        idx++;
      }
    }

    owner.ㆲ(response, null, callback, 0);
  }

}
