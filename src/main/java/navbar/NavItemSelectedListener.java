package navbar;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * A screen with the bottom navigation bar: it hands itself to the bar as the listener of the items selected.
 */
public interface NavItemSelectedListener extends BottomNavigationView.OnNavigationItemSelectedListener {
}
