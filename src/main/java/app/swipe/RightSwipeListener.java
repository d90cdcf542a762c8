package app.swipe;

/**
 * What a SwipeControlViewPager is told to call on a swipe to the right; the pager takes it through
 * setOnViewPagerRightSwipeListener.
 */
public interface RightSwipeListener {
}
