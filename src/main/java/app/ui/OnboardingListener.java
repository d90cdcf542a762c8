package app.ui;

/**
 * The host of the onboarding pages (the reminder tutorial's pager): a page checks, as it is
 * attached, that its activity is one. The pages call nothing on it.
 */
public interface OnboardingListener {
}
