/*
 * Shows the reminder that is about to be saved as a list of summary rows and its prescription
 * image, and lets the user edit rows, replace the image or save. The reminder arrives as an intent
 * extra; tapping a row opens an editor under request 1001, and the editor's returned reminder
 * replaces the current one and the rows are rebuilt. The camera and page icons check camera
 * permissions and call openCamera. openCamera starts one of two capture flows, chosen by
 * ConfigFlags.hasContent, whose results return as request 842 (a file path in the extras) or 1000
 * (a path stored earlier in imagePath). Saving forwards the reminder to
 * ReminderSuccessFeedbackActivity, and going back returns it to the caller with RESULT_OK.
 */
package com.calberel.android.application.ui.impl;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;
import com.veltatia.custom.widget.RobotoMediumTextView;
import com.veltatia.custom.widget.RobotoRegularTextView;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.veltatia.mobile.walgreen.photo.CircleImageTarget;
import com.veltatia.mobile.walgreen.photo.ImageLoader2;
import com.calberel.android.application.alpha.common.ui.PRNestedScrollView;
import com.calberel.android.application.ui.adapter.ReminderAdapter2;
import com.calberel.android.application.ui.widget.PillWidget;
import com.calberel.android.application.utils.FileUtils;
import com.calberel.android.application.utils.ReminderDayBits;
import com.calberel.android.application.utils.ReminderUtils;
import com.calberel.android.cui.util.DeviceUtils;
import com.calberel.android.cui.util.PermissionNotificationUtils;
import com.calberel.mobile.android.pillreminderui.R;
import com.calberel.provider.reminder.external.model.PrescriptionDTO;
import com.calberel.provider.reminder.external.model.ReminderDTO;

import camera.CameraIntents;
import app.config.ConfigFlags;
import app.utils.AppUtils;
import app.helper.StringUtils2;
import app.ui.listeners2.OnItemClickListener;
import reminder.ReminderItem;
import app.config2.ShopUtils;
import storage.StorageUtils;
import app.toolbar.BaseToolbarActivity;

import java.io.FileNotFoundException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ReminderConfirmationActivity extends BaseToolbarActivity
		implements View.OnClickListener, OnItemClickListener {
	/**
	 * Replaced in onCreate, in onNewIntent and by editor results; code that calls
	 * getPrescriptions().get(0) needs at least one prescription to be present.
	 */
	public ReminderDTO reminder;
	/**
	 * Holds the first prescription's image URL after onCreate, then the path returned by
	 * CameraIntents.startCapture; the request-1000 branch applies it and then sets it to null.
	 */
	public String imagePath;
	public GoogleApiClient googleApiClient;
	public PillWidget pillWidget;
	/**
	 * Set when the permissions tutorial opens, so onResume opens the camera once permissions are
	 * granted; openCamera's hasContent branch clears it.
	 */
	public boolean tutorialPending = false;
	/**
	 * Recorded before requesting permissions; the permission result uses it to choose between the
	 * tutorial or settings and a toast.
	 */
	public boolean rationaleShown;
	/**
	 * Set after a request-1000 image result; onStart then skips refreshReminderDetails.
	 */
	public boolean imageUpdated = false;

	@Override
	public final View getScrollableView() {
		return (PRNestedScrollView) findViewById(R.id.time_layout_holder);
	}

	/**
	 * When the reminder has no prescriptions, a one-item list is created to hold the path;
	 * otherwise the first prescription's image URL is overwritten.
	 */
	public final void setPrescriptionImage(ReminderDTO reminder, String imagePath) {
		if (ReminderUtils.hasItems(reminder.getPrescriptions())) {
			reminder.getPrescriptions().get(0).setImageUrl(imagePath);
		} else {
			List<PrescriptionDTO> prescriptions = new ArrayList<>();
			PrescriptionDTO p = new PrescriptionDTO();
			p.setImageUrl(imagePath);
			prescriptions.add(p);
			reminder.setPrescriptions(prescriptions);
		}
		pillWidget.getPageIconText().setText("");
	}

	/**
	 * Builds rows in a fixed order: a schedule row chosen by type, a times row (except for type
	 * 8192), instruction, and, with hasContent, strength and remaining quantity. onItemClick maps
	 * positions to editors by this order. A type outside the four values adds no schedule row,
	 * which shifts every later position up by one.
	 */
	public final void refreshReminderDetails() {
		if (this.reminder == null) {
			return;
		}
		ArrayList<ReminderItem> items = new ArrayList();
		String dosage_resume;
		if (this.reminder.getType() == 1024) {
			dosage_resume = this.getString(R.string.pill_every_day);
			ReminderItem dosageItem = new ReminderItem(0,
					R.string.pill_days, -1, dosage_resume);
			items.add(dosageItem);
		} else if (this.reminder.getType() == 2048) {
			// The day set and the interval (as a string) go to describeDays; an interval above 1
			// appends ", starting " and the formatted start date.
			dosage_resume = ReminderDayBits.sharedInstance.describeDays(this, this.reminder.getDays(), String.valueOf(this.reminder.getOccurEveryX()));
			if (this.reminder.getOccurEveryX() > 1) {
				dosage_resume = dosage_resume + ", starting " + ReminderUtils.formatDate(this.reminder.getStartDate(), new SimpleDateFormat(this.getString(R.string.remainder_date_format)));
			}

			ReminderItem daysItem = new ReminderItem(0,
					R.string.pill_days, -1, dosage_resume);
			items.add(daysItem);
		} else if (this.reminder.getType() == 4096) {
			dosage_resume = ReminderUtils.formatDate(this.reminder.getStartDate(), new SimpleDateFormat(this.getString(R.string.remainder_date_format)));
			String string_everyNdays = "Every ";
			String day = " days ";
			// The singular " day " is used only with hasContent and an interval of 1; an interval
			// of 3 gives "Every 3 days Starting " followed by the start date.
			if (ConfigFlags.hasContent && this.reminder.getEveryXDaysOccursEveryXInterval() == 1) {
				day = " day ";
			}

			string_everyNdays = string_everyNdays + this.reminder.getEveryXDaysOccursEveryXInterval() + day + "Starting " + dosage_resume;
			ReminderItem everyNdaysItem = new ReminderItem(0,
					R.string.pill_days, -1, string_everyNdays);
			items.add(everyNdaysItem);
		} else if (this.reminder.getType() == 8192) {
			dosage_resume = this.getString(R.string.asNeeded);
			ReminderItem asMapItem = new ReminderItem(0,
					R.string.pill_days, -1, dosage_resume);
			items.add(asMapItem);
		}

		if (this.reminder.getType() != 8192) {
			Context applicationContext = this.getApplicationContext();
			StringBuilder timesBuilder = new StringBuilder("");
			List<Date> times = this.reminder.getTimes();
			int index = 0;
			// Each time is formatted from its millisecond value and followed by ", ".
			while (index < times.size()) {
				timesBuilder.append(ReminderUtils.formatTime(applicationContext, times.get(index).getTime()) + ", ");
				index++;
				if (index % 3 == 0) {
					timesBuilder.append("");
				}
			}
			// Drop the trailing separator
			String timesText = timesBuilder.toString().substring(0, timesBuilder.toString().lastIndexOf(','));
			dosage_resume = new StringBuilder(timesText).toString();
			ReminderItem timesItem = new ReminderItem(0,
					R.string.pill_times, -1, dosage_resume);
			items.add(timesItem);
		}

		dosage_resume = ReminderUtils.buildDosageDescription(this, this.reminder);
		ReminderItem instruction_resume = new ReminderItem(0,
				R.string.pill_instruction, -1, dosage_resume);
		items.add(instruction_resume);
		// With hasContent two more rows follow; for a non-8192 type with a known schedule they sit
		// at positions 3 and 4.
		if (ConfigFlags.hasContent) {
			dosage_resume = ReminderUtils.formatStrength(this.reminder);
			ReminderItem str_item = new ReminderItem(0,
					R.string.reminder_edit_strength_number, -1, dosage_resume);
			items.add(str_item);
			dosage_resume = "";
			if (this.reminder != null) {
				dosage_resume = ReminderUtils.formatDosage(this.reminder.getPrescriptions().get(0).getKeepTrackOfCountAlertThreshhold());
			}

			ReminderItem refill_reminder_item = new ReminderItem(0,
					R.string.reminder_edit_remaining_quantity, -1, dosage_resume);
			items.add(refill_reminder_item);
		}

		// The rows are applied only when at least one exists and the widget was found; each
		// refresh installs a new layout manager and adapter, and the page title comes from the
		// first prescription's capitalized title.
		if (!items.isEmpty() && this.pillWidget != null) {
			if (this.reminder != null) {
				String name = this.reminder.getPrescriptions().get(0).getTitle();
				this.pillWidget.setPageInfo(text.TextCapitalizer.capitalize(name));
			}
			RecyclerView recyclerView = this.pillWidget.getRecyclerView();
			recyclerView.setLayoutManager(
					new LinearLayoutManager(this));
			ReminderAdapter2 reminderAdapter = new ReminderAdapter2(items,
					this);
			// Color resource IDs, not resolved colors, are given to the adapter.
			reminderAdapter.primaryTextColor = R.color.pill_widget_black_color;
			reminderAdapter.secondaryTextColor = R.color.pill_widget_light_black_color;
			recyclerView.setAdapter(reminderAdapter);
		}

	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Returns before the layout, analytics or reminder loading when the activity is already
		// finishing.
		if (DeviceUtils.isActivityFinishing(this)) {
			return;
		}

		ShopUtils.sendAnalytics(this, this.getResources().getString(R.string.omnitureReviewReminder));
		this.setContentView(R.layout.pill_reminder_confirmation_page);
		boolean hasContent = ConfigFlags.hasContent;
		// With hasContent only a title resource is set; otherwise the toolbar is restyled with no
		// elevation or Z translation, a custom back listener and a hidden divider.
		if (hasContent) {
			this.setTitleFromResource(R.string.add_remainder);
		} else {
			this.styleToolbar(R.style.WagTheme_ActionBar_TitleTextStyle,
					android.R.color.white, R.drawable.back_blue_arrow);
			if (this.toolbar != null) {
				this.toolbar.setElevation(0f);
			}

			if (this.toolbar != null) {
				this.toolbar.setTranslationZ(0f);
			}

			if (this.toolbar != null) {
				this.toolbar.setNavigationOnClickListener(new ReminderConfirmationBackClickListener(this));
			}

			this.hideDivider();
		}

		this.pillWidget = (PillWidget) this.findViewById(R.id.confirmation_pill_widget);
		Class<? extends TextView> fontClass;
		if (hasContent) {
			fontClass = RobotoRegularTextView.class;
		} else {
			fontClass = RobotoMediumTextView.class;
		}

		this.pillWidget.setPageInfoTypeface(fontClass);
		if (this.pillWidget != null) {
			// This activity handles clicks on both the camera icon and the page icon in onClick.
			this.pillWidget.setCameraIconListener(this);
			this.pillWidget.setPageIconListener(this);
		}

		// The reminder is read here; if it is null, the image setup below is skipped and
		// refreshReminderDetails returns at once.
		this.reminder = FileUtils.getReminderFromIntent(this.getIntent());
		((TextView) this.findViewById(R.id.save_reminder_button)).setOnClickListener(new ReminderConfirmationClickListener(this));
		if (this.reminder != null) {
			this.imagePath = this.reminder.getPrescriptions().get(0).getImageUrl();
			this.pillWidget.getPageIcon().setContentDescription(this.reminder.getPrescriptions().get(0).getTitle());
			String imagePath = this.imagePath;
			ImageView targetImageView = this.pillWidget.getPageIcon();
			ImageView captureIcon = this.pillWidget.getCameraIconView();
			new ArrayList(0);
            RequestManager requestManager = Glide.with((Context) this);
            requestManager
                    .asBitmap()
                    .transition(BitmapTransitionOptions.withCrossFade())
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE).clone();
            requestManager
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
			int loadingId = R.drawable.loding_album;
			int captureId = R.drawable.pill_capture_icon;
			// Glide loads the image into a circular target only when the path is non-empty and is
			// not the default small image; otherwise the capture icon is shown as the page icon.
			if (!TextUtils.isEmpty(imagePath) && !imagePath.contains("/images/IN1827/default_image_small.jpg")) {
                Glide.with((Context) this)
                        .asBitmap()
                        .load(imagePath)
                        .centerCrop().placeholder(loadingId)
                        .into(new CircleImageTarget(targetImageView, targetImageView, captureIcon, captureId));
			} else {
				targetImageView.setImageResource(captureId);
				targetImageView.setContentDescription("Add Medication Image");
			}
		}

		this.pillWidget.getCameraIconView().setContentDescription(this.getString(R.string.accessibility_add_medication_image));
		// onStart also refreshes unless imageUpdated is set, so the rows are built twice on a
		// first launch; the API client built next is connected in onStart.
		this.refreshReminderDetails();
		this.googleApiClient = (new GoogleApiClient.Builder(this)).addApi(AppIndex.API).build();
		this.attachScrollListener();
		if (this.aiAssistantView != null) {
			this.aiAssistantView.updatePageVisibility("QuasaTraPage");
		}

	}

	@Override
	public void onClick(View view) {

		int viewId = view.getId();
		// The same permission group value, 2, serves as the request code, which matches the check
		// in onRequestPermissionsResult.
		if (viewId == R.id.pill_camera_icon || viewId == R.id.pageIcon) {
			String[] missingPermissions = PermissionNotificationUtils.getMissingPermissions(2, this);
			if (missingPermissions.length == 0) {
				openCamera(this);
			} else {
				this.rationaleShown = PermissionNotificationUtils.shouldShowRationale(this, missingPermissions);
				ActivityCompat.requestPermissions(this, missingPermissions, 2);
			}
		}

	}

	public void onConfirmationClick(View view) {
		// A timer named "Ntv Save Reminder" is started and its value is passed along with the
		// reminder; finishing removes this screen from the back stack.
		Intent intent = FileUtils.putReminderExtra(new Intent(this, ReminderSuccessFeedbackActivity.class), this.reminder);
		intent.putExtra("BTT_TIMER",
				app.navigation2.AppUtils.startTimer("Ntv Save Reminder"));
		this.startActivity(intent);
		this.finish();
	}

	@Override
	public final void onStart() {
		super.onStart();
		// The client connects before the AppIndex view starts; onStop ends the view before
		// disconnecting, in reverse order.
		this.googleApiClient.connect();
		if (!this.imageUpdated) {
			this.refreshReminderDetails();
		}

		AppIndex.AppIndexApi.start(this.googleApiClient, buildAppIndexAction());
	}

    /**
     * Builds a new ViewAction with a completed status on each call; onStart and onStop each build
     * their own instance.
     */
    public static Action buildAppIndexAction() {
        Thing object = (new Thing.Builder())
                .setName("ReminderConfirmation Page")
                .setUrl(Uri.parse("http://[ENTER-YOUR-URL-HERE]"))
                .build();
        return (new Action.Builder("http://schema.org/ViewAction"))
                .setObject(object)
                .setActionStatus("http://schema.org/CompletedActionStatus")
                .build();
    }

	@Override
	public final void onStop() {
		super.onStop();
		AppIndex.AppIndexApi.end(this.googleApiClient, buildAppIndexAction());
		this.googleApiClient.disconnect();
	}

	@Override
	public final boolean handleMenuItem(int menuItemId) {
		// The home button goes through onBackPressed, so the reminder is returned to the caller;
		// the method always reports false.
		if (menuItemId == android.R.id.home) {
			this.onBackPressed();
		}
		return false;
	}

	@Override
	public final void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// A new intent replaces the reminder and rebuilds the rows.
		this.reminder = FileUtils.getReminderFromIntent(intent);
		this.refreshReminderDetails();
	}

	@Override
	public final void onItemClick(int position) {
		Intent intent = null;
		// Positions follow the row order of refreshReminderDetails. Because type 8192 has no times
		// row, positions 1 and 2 lead to different editors for that type; position 1 without
		// hasContent just goes back and starts no editor. Any position outside 0–4 starts nothing.
		switch (position) {
			case 0:
				intent = new Intent(this.getApplicationContext(),
						ReminderTypeSelectionActivity.class);
				intent.putExtra("launchComponent", "com.calberel.android.application.ui.impl.ReminderConfirmationActivity");
				break;

			case 1:
				if (this.reminder.getType() == 8192) {
					if (ConfigFlags.hasContent) {
						intent = new Intent(this.getApplicationContext(),
								ReminderFormSelectionActivity.class);
					} else {
						this.onBackPressed();
					}
				} else {
					intent = new Intent(this.getApplicationContext(),
							ReminderEverySelectionActivity.class);
				}
				break;

			case 2:
				if (this.reminder.getType() == 8192) {
					intent = new Intent(this.getApplicationContext(),
							ConfigFlags.hasContent ?
									ReminderStrengthSelectionActivity.class :
									ReminderInstructionSetterActivity.class);
				} else {
					intent = new Intent(this.getApplicationContext(),
							ConfigFlags.hasContent ?
									ReminderFormSelectionActivity.class :
									ReminderInstructionSetterActivity.class);
				}
				break;

			case 3:
				intent = new Intent(this.getApplicationContext(),
						ReminderStrengthSelectionActivity.class);
				break;

			case 4:
				intent = new Intent(this.getApplicationContext(),
						ReminderStrengthSelectionActivity.class);
				break;
		}

		// Every editor gets the data Uri "True" and the current reminder, under request 1001.
		if (intent != null) {
			intent.setData(Uri.parse("True"));
			FileUtils.putReminderExtra(intent, this.reminder);
			this.startActivityForResult(intent, 1001);
		}

	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {
		super.onActivityResult(requestCode, resultCode, resultIntent);
		// Request 5051 is the return from the app settings screen; the camera opens only if the
		// permissions are now granted.
		if (requestCode == 5051) {
			String[] missingPermissions = PermissionNotificationUtils.getMissingPermissions(2, this);
			if (missingPermissions.length == 0) {
				openCamera(this);
			}
		} else if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
			ShopUtils.sendAnalytics(this, this.getResources().getString(R.string.omnitureTakeCustomImage));
			this.reminder.getPrescriptions().get(0).setImageUrl(this.imagePath);
			if (!TextUtils.isEmpty(this.imagePath)) {
				(new ImageLoader2(this)).loadImage(this.imagePath,
						this.pillWidget.getPageIcon(),
						this.pillWidget.getCameraIconView());
			}
			this.imagePath = null;
			this.imageUpdated = true;
		} else if (requestCode == 1001 && resultIntent != null) {
			this.reminder = FileUtils.getReminderFromIntent(resultIntent);
			this.refreshReminderDetails();
		} else if (requestCode == 842 && resultCode == Activity.RESULT_OK && resultIntent != null) {
			try {
				Bundle extras = resultIntent.getExtras();
				String filePath = extras.getString("IMAGE_CAPTURE_FILE");
				if (!TextUtils.isEmpty(filePath)) {
					this.setPrescriptionImage(this.reminder, filePath);
					(new ImageLoader2(this)).loadImage(filePath,
							this.pillWidget.getPageIcon(),
							this.pillWidget.getCameraIconView());
				}
			} catch (Exception e) {
				StoreUtils.logErrorMessage(e, this.getClass().getSimpleName());
			}
		}
	}


	@Override
	public final void onBackPressed() {
		// The edited reminder is written into the launching intent and returned with RESULT_OK, so
		// the caller always receives the current state.
		FileUtils.putReminderExtra(this.getIntent(),
				this.reminder);
		this.setResult(Activity.RESULT_OK, this.getIntent());
		this.finish();
	}

	@Override
	public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Granted permissions open the camera. A denial with no rationale, either before the
		// request or now, opens the tutorial (hasContent) or app settings under 5051; any other
		// denial shows a toast.
		if (requestCode == 2) {
			if (PermissionNotificationUtils.hasAllPermissions(permissions)) {
				openCamera(this);
			} else if (!PermissionNotificationUtils.shouldShowRationale(this, permissions) && !this.rationaleShown) {
				if (ConfigFlags.hasContent) {
					Intent intent = new Intent();
					intent.setComponent(new ComponentName(this,
							"com.calberel.android.application.ui.impl.CameraPermissionsTutorialActivity"));
					this.startActivity(intent);
					this.tutorialPending = true;
				} else {
					PermissionNotificationUtils.openAppSettings(this, 5051);
				}
			} else {
				Toast.makeText(this, this.getResources().getString(R.string.allow_permission_text), Toast.LENGTH_SHORT).show();
			}
		}

	}

	@Override
	public final void onResume() {
		// Reopens the camera after the tutorial once permissions are granted; this check runs
		// before super.onResume.
		if (ConfigFlags.hasContent && this.tutorialPending && PermissionNotificationUtils.hasAllPermissions(PermissionNotificationUtils.cameraPermissions)) {
			openCamera(this);
		}
		super.onResume();
	}

	/**
	 * Without external storage, only a toast is shown. With hasContent, LegacyCameraActivity
	 * starts under 842. Otherwise the path returned by startCapture is kept for the request-1000
	 * branch, and a FileNotFoundException is logged, leaving imagePath unchanged.
	 */
	public final void openCamera(ReminderConfirmationActivity context) {
		if (!StorageUtils.isExternalStorageAvailable()) {
			Toast.makeText(context, this.getString(R.string.toast_sdcard_msg),
					Toast.LENGTH_LONG).show();
		} else if (ConfigFlags.hasContent) {
			Intent intent = new Intent();
			intent.setComponent(new ComponentName(this,
					"com.calberel.android.application.ui.impl.LegacyCameraActivity"));
			this.startActivityForResult(intent, 842);
			this.tutorialPending = false;
		} else {
			try {
				this.imagePath = CameraIntents.startCapture(this,
						AppUtils.getRxImageDir(this));
			} catch (FileNotFoundException e) {
				StoreUtils.logErrorMessage(e, this.getLocalClassName());
			}
		}

	}
}
