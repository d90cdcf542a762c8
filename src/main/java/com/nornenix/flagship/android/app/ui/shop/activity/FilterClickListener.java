/*
 * Opens FilterActivityPage from the reviews screen, passing the activity's five current filter
 * selections as string-list extras so the filter page can start from them.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.content.Intent;
import android.view.View;

public final class FilterClickListener implements View.OnClickListener {

    public final ReviewsActivity activity;

    public FilterClickListener(ReviewsActivity reviewsActivity) {
        this.activity = reviewsActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ReviewsActivity reviewsActivity = this.activity;
        Intent intent = new Intent(reviewsActivity.getApplicationContext(), FilterActivityPage.class);
        intent.putStringArrayListExtra("SelectedRating", reviewsActivity.selectedRatings);
        intent.putStringArrayListExtra("SelectedAge", reviewsActivity.selectedAges);
        intent.putStringArrayListExtra("SelectedGender", reviewsActivity.selectedGenders);
        intent.putStringArrayListExtra("SelectedBootsCollegue", reviewsActivity.selectedColleagues);
        intent.putStringArrayListExtra("SelectedLocation", reviewsActivity.selectedLocations);
        // Request code 2 sets this result apart from the sort screen's code 1 when both return to
        // the same activity.
        reviewsActivity.startActivityForResult(intent, 2);
    }
}
