/*
 * Builds, once at class load, a lookup from keys of the form "layout/<name>_0" to the matching
 * layout resource ids in R.layout. The map is a raw HashMap, so get returns an Object, a boxed
 * Integer that callers must cast, and a key not listed returns null.
 */
package app.databinding4;

import com.nornenix.flagship.android.R;

import java.util.HashMap;

@SuppressWarnings("FinalDynamic")
public abstract class LayoutFileMap {

    /**
     * Capacity 22 is rounded up to a 32-slot table whose 0.75 load limit is 24, so all 22 entries
     * fit without a resize; adding more than two would trigger one.
     */
    public static final HashMap layoutFiles = new HashMap(22);

    //Layout Map
    static {
        layoutFiles.put("layout/chrometab_intermediate_0", R.layout.chrometab_intermediate);
        layoutFiles.put("layout/fragment_advantage_card_container_0", R.layout.fragment_advantage_card_container);
        layoutFiles.put("layout/fragment_advantage_card_linked_0", R.layout.fragment_advantage_card_linked);
        layoutFiles.put("layout/fragment_advantage_card_not_linked_0", R.layout.fragment_advantage_card_not_linked);
        layoutFiles.put("layout/fragment_fav_list_0", R.layout.fragment_fav_list);
        layoutFiles.put("layout/fragment_health_care_online_0", R.layout.fragment_health_care_online);
        layoutFiles.put("layout/fragment_health_hub_0", R.layout.fragment_health_hub);
        layoutFiles.put("layout/fragment_healthcare_banner_0", R.layout.fragment_healthcare_banner);
        layoutFiles.put("layout/fragment_healthcare_otherlinks_0", R.layout.fragment_healthcare_otherlinks);
        layoutFiles.put("layout/fragment_instore_advantage_card_linked_0", R.layout.fragment_instore_advantage_card_linked);
        layoutFiles.put("layout/fragment_instore_advantage_card_not_linked_0", R.layout.fragment_instore_advantage_card_not_linked);
        layoutFiles.put("layout/fragment_mypromo_0", R.layout.fragment_mypromo);
        layoutFiles.put("layout/fragment_promo_banner_0", R.layout.fragment_promo_banner);
        layoutFiles.put("layout/home_content_0", R.layout.home_content);
        layoutFiles.put("layout/home_content_inspire_me_0", R.layout.home_content_inspire_me);
        layoutFiles.put("layout/home_content_popular_brands_0", R.layout.home_content_popular_brands);
        layoutFiles.put("layout/home_content_popular_department_0", R.layout.home_content_popular_department);
        layoutFiles.put("layout/home_content_redesign_0", R.layout.home_content_redesign);
        layoutFiles.put("layout/homepage_favourite_widget_0", R.layout.homepage_favourite_widget);
        layoutFiles.put("layout/homepage_rebuy_layout_0", R.layout.homepage_rebuy_layout);
        layoutFiles.put("layout/homepage_rebuy_widget_0", R.layout.homepage_rebuy_widget);
        layoutFiles.put("layout/tab_content_layout_0", R.layout.tab_content_layout);
    }
}
