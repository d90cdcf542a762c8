package badges;

/**
 * Tells the open screens how to show the My Card badge; value is the badge type that
 * BottomNavBaseActivity.updateMyCardBadge takes (0 shows the red badge, 4 hides it).
 */
public final class MyCardBadgeEvent {
    public final int value;

    public MyCardBadgeEvent(int value) {
        this.value = value;
    }
}
