package swipe;

/**
 * An adapter whose rows can be swiped open: it names the id of the swipe layout in each row.
 */
public interface SwipeAdapterInterface {
  int getSwipeLayoutResourceId();
}
