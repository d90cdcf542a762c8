/*
 * Pages through a list of time cards in a ViewPager, with a row of indicator segments under it, or
 * shows an empty message when the list is empty. setTimeCards is the entry point: it picks a
 * starting card, builds a new adapter, rebuilds the indicators sized to the screen, and moves the
 * pager to that card. The widget listens to its own pager, and onPageSelected slides the
 * highlighted segment, using currentPage as the previous position. The indicators array, pageCount
 * and currentPage are set by setTimeCards and read on every page change.
 */
package com.calberel.android.application.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import app.config.ConfigFlags;

import com.calberel.android.application.ui.adapter.TimeCardPagerAdapter;
import com.calberel.android.application.ui.model.Reminder;
import com.calberel.android.application.ui.model.TimeCard;
import com.calberel.android.application.ui.model.TimeCardUtils;
import com.calberel.android.application.utils.FileUtils;
import com.calberel.mobile.android.pillreminderui.R;

import java.util.ArrayList;
import java.util.List;

public class ReminderWidget extends RelativeLayout implements ViewPager.OnPageChangeListener {

	public TimeCardPagerAdapter adapter;
	public final RelativeLayout noReminderLayout;
	public final TextView noReminderText;
	/**
	 * Number of indicator segments, taken from the adapter count when the row is rebuilt.
	 */
	public int pageCount;
	public ImageView[] indicators;
	public final LinearLayout indicatorView;
	/**
	 * Page that was last shown; onPageSelected compares against it to choose the slide direction.
	 */
	public int currentPage;
	public final ViewPager viewPager;

	/**
	 * With exactly one card, the pager gets side padding and clipping is turned off, so the card
	 * is inset but can still draw into the padding. With more cards the padding is removed.
	 */
	private void setCardSize(List<TimeCard> cards) {
		if (viewPager != null && cards.size() == 1) {
			int padding = (int) getResources().getDimension(R.dimen.layout_content_spacing);
			viewPager.setClipToPadding(false);
			viewPager.setPadding(padding, 0, padding, 0);
		} else if (viewPager != null) {
			viewPager.setClipToPadding(true);
			viewPager.setPadding(0, 0, 0, 0);
		}
	}

	/**
	 * A true argument means there are no cards: it hides the pager and the indicators and shows
	 * the empty message, and false does the reverse. When hasContent is set, the indicator row
	 * stays hidden either way.
	 */
	private void setNoReminderLayout(boolean reminderAvailable) {
		viewPager.setVisibility(reminderAvailable ? View.GONE : View.VISIBLE);
		noReminderLayout.setVisibility(reminderAvailable ? View.VISIBLE : View.GONE);
		indicatorView.setVisibility(reminderAvailable ? View.GONE : View.VISIBLE);
		noReminderText.setText(getContext().getString(R.string.no_reminder_txt));
		if (ConfigFlags.hasContent) {
			indicatorView.setVisibility(View.GONE);
		}
	}

	private void setUIScrollViewController(int positionVal) {

		// Removing before adding keeps a single registration across repeated setTimeCards calls,
		// so each page change is handled once.
		this.viewPager.removeOnPageChangeListener(this);
		this.viewPager.addOnPageChangeListener(this);
		this.indicatorView.removeAllViews();
		this.pageCount = this.adapter.getCount();
		this.indicators = new ImageView[pageCount];

		Activity activity = (Activity) getContext();
		int screenWidth;
		synchronized (FileUtils.class) {
			screenWidth = FileUtils.getScreenWidth(activity);
		}
		int margins = getContext().getResources().getDimensionPixelSize(R.dimen.permission_left_margin);
		// Each segment gets an equal share of the width left after both margins. For example a
		// 1080 px screen, 40 px margins and 4 pages gives (1080 - 80) / 4 = 250 px, and integer
		// division drops any remainder. pageCount is nonzero here because setTimeCards calls this
		// only for a non-empty list.
		int imgWidth = ((screenWidth - (2 * margins)) / pageCount);

		for (int i = 0; i < this.pageCount; i++) {
			this.indicators[i] = new ImageView(getContext());
			this.indicators[i].setScaleType(ImageView.ScaleType.FIT_XY);
			this.indicators[i].setImageDrawable(null);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imgWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
			this.indicatorView.addView(this.indicators[i], params);
		}

		// setTimeCards passes the card count when no card qualifies, so a position past the end
		// highlights the last segment instead. For example 3 pages and position 3 highlight index
		// 2.
		if (this.pageCount > positionVal) {
			this.indicators[positionVal].setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.scroll_indicator));
		} else {
			this.indicators[positionVal - 1].setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.scroll_indicator));
		}
	}

	public ReminderWidget(Context context) {
		this(context, null);
	}

	public ReminderWidget(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ReminderWidget(Context context, AttributeSet attrs, int style) {
		super(context, attrs, style);
		LayoutInflater.from(context).inflate(R.layout.reminder_todays_reminder_widget, this, true);
		viewPager = (ViewPager) findViewById(R.id.pill_reminder_view_pager);
		noReminderLayout = (RelativeLayout) findViewById(R.id.no_reminder_layout);
		noReminderText = (TextView) findViewById(R.id.no_reminder_txt);
		indicatorView = (LinearLayout) findViewById(R.id.indicator_view);
	}

	@Override
	public final void onPageScrollStateChanged(int state) {
	}

	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public final void onPageSelected(int position) {
		boolean dirRight = (this.currentPage < position);
		if (this.currentPage != position) {
			// Every segment is cleared, then one is highlighted and slid one segment width.
			// fillAfter keeps it at its end position.
			for (int i = 0; i < this.pageCount; i++) {
				this.indicators[i].setImageDrawable(null);
			}

			int parentWidth = indicatorView.getWidth();
			// Uses the measured width of the row. For example 1000 px and 4 pages give a 250 px
			// step.
			int tabWidth = parentWidth / pageCount;

			Animation translateAnimation;
			if (dirRight) {
				translateAnimation = new TranslateAnimation(0, tabWidth, 0, 0);
				// Moving right highlights the segment just left of the new page and slides it
				// right by one step, so it ends under the new page. Moving left highlights the new
				// page's own segment and slides it in from one step to the right.
				ImageView imageView = this.indicators[position == 0 ? 0 : position - 1];
				imageView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.scroll_indicator));
				translateAnimation.setDuration(380);
				translateAnimation.setFillAfter(true);
				imageView.startAnimation(translateAnimation);
			} else {
				translateAnimation = new TranslateAnimation(tabWidth, 0, 0, 0);
				ImageView imageView = this.indicators[position];
				imageView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.scroll_indicator));
				translateAnimation.setDuration(380);
				translateAnimation.setFillAfter(true);
				imageView.startAnimation(translateAnimation);
			}
		}
		this.currentPage = position;
	}

	/**
	 * Picks the first card to show by scanning in order. A card is passed over if any reminder has
	 * passed. It is chosen if it has a reminder without a status and is not overdue. It is passed
	 * over if it has a missed reminder, is overdue, or has every reminder skipped. Otherwise it is
	 * chosen only if none of its reminders is taken. For example, if the first card has a passed
	 * reminder and the second has an unanswered reminder and is not overdue, paging starts at 1.
	 */
	public final void setTimeCards(ArrayList<TimeCard> paramArrayList) {
		if (!paramArrayList.isEmpty()) {
			setCardSize(paramArrayList);
			int count = paramArrayList.size();
			// first card that still needs attention; past the last card if none does
			int n = count;
			for (int k = 0; k < count; k++) {
				TimeCard localTimeCard = paramArrayList.get(k);

				boolean hasPassed = false;
				for (Reminder localReminder : localTimeCard.getReminders()) {
					if (localReminder.isPassedReminder()) {
						hasPassed = true;
						break;
					}
				}
				if (hasPassed) {
					continue;
				}

				boolean hasNoStatus = false;
				for (Reminder localReminder : localTimeCard.getReminders()) {
					if (!localReminder.isReminderHasStatus()) {
						hasNoStatus = true;
						break;
					}
				}
				if (hasNoStatus && !TimeCardUtils.isOverdue(localTimeCard)) {
					n = k;
					break;
				}

				boolean hasMissed = false;
				for (Reminder localReminder : localTimeCard.getReminders()) {
					if (localReminder.isMissed()) {
						hasMissed = true;
						break;
					}
				}
				if (hasMissed || TimeCardUtils.isOverdue(localTimeCard)) {
					continue;
				}

				boolean allSkipped = true;
				for (Reminder localReminder : localTimeCard.getReminders()) {
					if (!localReminder.isSkipped()) {
						allSkipped = false;
						break;
					}
				}
				if (allSkipped) {
					continue;
				}

				boolean hasTaken = false;
				for (Reminder localReminder : localTimeCard.getReminders()) {
					if (localReminder.isTaken()) {
						hasTaken = true;
						break;
					}
				}
				if (!hasTaken) {
					n = k;
					break;
				}
			}
			
			// Stored before the pager moves, so a page-selected callback for this same position
			// sees no change and does not animate.
			currentPage = n;
			TimeCardPagerAdapter localCarouselAdapter = new TimeCardPagerAdapter();
			Context localContext = getContext();
			localCarouselAdapter.context = localContext;
			localCarouselAdapter.timeCards = paramArrayList;
			adapter = localCarouselAdapter;
			// The adapter must be set before setUIScrollViewController, which reads its count.
			viewPager.setAdapter(localCarouselAdapter);
			setUIScrollViewController(n);
			viewPager.setCurrentItem(n);
			setNoReminderLayout(false);			
		} else {
			setNoReminderLayout(true);
		}
		
		
	}
}
