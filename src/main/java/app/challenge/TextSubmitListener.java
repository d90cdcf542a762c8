/*
 * Collects one or two text answers from the owner's challengeDataLayout and passes them, with the
 * callback, to owner.ㆲ. The layout shape depends on store.ޅ(). When it is true the fields are
 * TextInputLayouts, nested in inner rows if the layout has a single child and flat otherwise. When
 * it is false a plain EditText at child 0 supplies the only answer and the second stays null. Any
 * exception raised while reading the views or submitting is reported as a runtime error instead of
 * escaping the click handler.
 */
package app.challenge;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.nsoftware.ipworks3ds.sdk.R;
import com.nsoftware.ipworks3ds.sdk.core.ClientTextChallengeListener;

import app.date.u11e9;
import app.date.u2071;
import app.date.u501;
import app.date.u6b0;

/**
 * Submits the entered text through the owner's ㆲ() method.
 */
public final class TextSubmitListener implements View.OnClickListener {

  public final ClientTextChallengeListener owner;
  public final ClientTextChallengeListener callback;

  public TextSubmitListener(ClientTextChallengeListener owner, ClientTextChallengeListener callback) {
    this.owner = owner;
    this.callback = callback;
  }

  @Override public void onClick(View v) {
    u6b0 context = u6b0.ᓡ;
    context.ㆲ();
    u11e9 store = context.ދ;
    ViewGroup linearLayout = (LinearLayout) owner.findViewById(R.id.challengeDataLayout);
    try {
      String[] response = new String[2];
      EditText editText;
      if (store.ޅ()) {
        TextInputLayout til;
        // One child means nested rows, so the first field is child 1 of the first row inside child
        // 0; otherwise the layout is flat and the field is child 1.
        if (linearLayout.getChildCount() == 1) {
          til =
              (TextInputLayout) ((LinearLayout) ((LinearLayout) linearLayout.getChildAt(0))
                  .getChildAt(0)).getChildAt(1);
        } else {
          til = (TextInputLayout) linearLayout.getChildAt(1);
        }
        editText = til.getEditText();
      } else {
        editText = (EditText) linearLayout.getChildAt(0);
      }
      response[0] = editText.getText().toString();
      if (store.ޅ()) {
        TextInputLayout til;
        if (linearLayout.getChildCount() == 1) {
          til = null;
          ViewGroup viewGroup = (LinearLayout) linearLayout.getChildAt(0);
          viewGroup = (LinearLayout) viewGroup.getChildAt(1);
          // The second field exists only when the second row holds two views; otherwise the field
          // and its answer stay null.
          if (viewGroup.getChildCount() == 2) {
            til = (TextInputLayout) viewGroup.getChildAt(1);
          }
        } else if (linearLayout.getChildCount() > 3) {
          til = (TextInputLayout) linearLayout.getChildAt(3);
        } else {
          til = null;
        }
        EditText secondText = til != null ? til.getEditText() : null;
        response[1] = secondText != null ? secondText.getText().toString() : null;
      }

      owner.ㆲ(response[0], response[1], callback, 0);
    } catch (Exception e) {
      u6b0 errorContext = u6b0.ᓡ;
      u501 session = errorContext.ᓡ();
      if (session != null) {
        session.runtimeError(new u2071("-1", e.getMessage()));
      } else {
        errorContext.ㆲ(e.getMessage());
      }
    }
  }
}
