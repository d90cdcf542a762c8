/*
 * Finishes a login redirect. It starts the activity that NavigationIntents resolves from the
 * stored intent, then finishes the fragment's host activity, then sets the static
 * CommonWebFragment.loginRedirected flag.
 */
package com.nornenix.flagship.android.app.ui.login.fragment;

import android.content.Intent;

import com.calberel.android.cui.navigation.NavigationIntents;
import com.calberel.android.cui.ui.fragment.CommonWebFragment;

final class LoginFragment$9 implements Runnable {
    public final LoginFragment fragment;
    public final Intent intent;

    public LoginFragment$9(LoginFragment loginFragment, Intent intent) {
        this.fragment = loginFragment;
        this.intent = intent;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.fragment.startActivity(NavigationIntents.resolve(this.fragment.getContext(), this.intent));
        this.fragment.getActivity().finish();
        CommonWebFragment.loginRedirected = true;
    }
}
