package com.calberel.android.application.offers.fragment;

import android.view.View;

import animation.CardAnimator;

/**
 * Turns the card over once its screen has shown the front for a moment. It runs later than it is
 * posted, so the fragment's activity is checked when it fires.
 */
final class CustomerCardInfoFragment$2 implements Runnable {
    public final MyCardFragment fragment;
    public final CardAnimator animator;

    public CustomerCardInfoFragment$2(MyCardFragment fragment, CardAnimator animator) {
        this.fragment = fragment;
        this.animator = animator;
    }

    @Override
    public void run() {
        if (this.fragment.getActivity() != null) {
            this.fragment.telreZaView.setVisibility(View.GONE);
            this.fragment.telreZaFront.setVisibility(View.VISIBLE);
            this.animator.start();
        }
    }
}
