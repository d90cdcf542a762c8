/*
 * Lets the user edit one stored medication reminder and write the changes back through a content
 * URI. The reminder comes from the launching intent and is read into two fields: originalReminder,
 * which stays as loaded, and reminder, which field edits, sub-screen results (request 1002) and
 * camera images change. Going back copies the text fields into reminder and compares it with
 * originalReminder and the change flags. With no difference the screen finishes at once; otherwise
 * it sends an UPDATE query whose result arrives as a ReminderPayload event. onEvent then chains a
 * photo save or a GET fetch and finishes with the saved reminder. Events are only handled between
 * onStart and onStop, while the activity is registered on the event bus.
 */
package com.calberel.android.application.ui.impl;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.veltatia.mobile.walgreen.ActivityContext;
import com.veltatia.mobile.walgreen.AppHelpers;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.veltatia.mobile.walgreen.photo.ImageLoader;
import com.veltatia.mobile.walgreen.photo.ImageLoader2;
import com.calberel.android.application.ui.adapter.ReminderAdapter2;
import com.calberel.android.application.ui.impl.helper.AsyncQueryTask;
import com.calberel.android.application.ui.widget.PillWidget;
import com.calberel.android.application.utils.FileUtils;
import com.calberel.android.application.utils.ImageCache;
import com.calberel.android.application.utils.ReminderDayBits;
import com.calberel.android.application.utils.ReminderUtils;
import com.calberel.android.cui.util.DeviceUtils;
import com.calberel.android.cui.util.PermissionNotificationUtils;
import com.calberel.mobile.android.pillreminderui.R;
import com.calberel.provider.reminder.external.ReminderUris;
import com.calberel.provider.reminder.external.model.DosageDTO;
import com.calberel.provider.reminder.external.model.InstructionNotes;
import com.calberel.provider.reminder.external.model.PrescriptionDTO;
import com.calberel.provider.reminder.external.model.ReminderDTO;
import com.calberel.provider.reminder.external.model.ReminderDTOList;

import de.greenrobot.event.EventBus;

import app.config2.ShopUtils;
import camera.CameraLauncher;
import app.common2.AppHelper;
import app.config.ConfigFlags;
import app.navigation2.DateUtils;
import dialog.ReminderProgressDialog;
import app.utils.AppUtils;
import app.ui.listeners2.OnItemClickListener;
import app.notification.QuasaTraNotifications;
import app.ui.helper.QueryTask;
import app.ui.helper.ReminderRequest;
import reminder.ReminderItem;
import reminder.ReminderPayload;
import storage.StorageUtils;
import app.basket.ComposeHelpers;
import text.TextCapitalizer;

import java.io.File;
import java.io.FileNotFoundException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ReminderEditActivity extends ActivityContext implements View.OnClickListener, View.OnFocusChangeListener, OnItemClickListener, TextView.OnEditorActionListener, View.OnTouchListener  { 
	
	/**
	 * Used as a list index, not as a type: it selects the first entry of the fetched reminder list
	 * and of the prescription list.
	 */
	public static final int DEFAULT_TYPE = 0;
	public PillWidget pillWidget;
	public NestedScrollView editParent;
	public TextView doctorNameText;
	public TextView rxNumberText;
	public EditText doctorNameEdit;
	public EditText rxNumberEdit;
	public EditText strengthEdit;
	public EditText remainingQuantityEdit;
	public LinearLayout addAdditionalInfoButton;
	public LinearLayout headerView;
	public TextView deleteReminderButton;
	public CompoundButton notificationSwitch;
	public LinearLayout addAdditionalInfoLayout;
	public RelativeLayout disabledLayout;
	public RelativeLayout disabledLayoutForButton;
	public LinearLayout rowEditDoctor;
	public View rowEditDoctorDivider;
	public LinearLayout rowEditRxNumber;
	public View rowEditRxNumberDivider;
	public TextView titleText;
	/**
	 * True while the "add additional information" button is shown instead of the detail layout. It
	 * is cleared by that button and when the prescription already has details, and it decides
	 * which of the two views updateAdditionalInfoVisibility shows.
	 */
	public boolean showingSummary = true;
	public long lastEventTime = 0L;
	public SimpleDateFormat dateFormat = null;
	/**
	 * Working copy that saveInputs, onActivityResult and onNewIntent change. hasContent compares
	 * it with originalReminder, so differences are only found when the two fields hold separate
	 * objects.
	 */
	public ReminderDTO reminder;
	public ReminderDTO originalReminder;
	/**
	 * Set when back is pressed so that the GET result (event 40025) ends the screen with the saved
	 * reminder. A fetch that happens without it leaves the screen open.
	 */
	public boolean exitPending;
	/**
	 * Result of shouldShowRationale taken just before the camera permission request. After a
	 * denial, onRequestPermissionsResult uses it to tell a plain refusal (toast) from a blocked
	 * prompt (tutorial screen or app settings).
	 */
	public boolean permissionRequested;
	public ReminderProgressDialog progressDialo;
	public Dialog splashDialog;
    /**
     * These change flags are set only by saveInputs (text fields, note) and onActivityResult
     * (image). They are never cleared, and any one of them forces a save on back even when
     * hasContent finds no difference.
     */
    public boolean doctorNameChanged;
    public boolean rxNumberChanged;
    public boolean quantityChanged;
    public boolean imageChanged;
    /** Elapsed realtime of the last notification switch toggle that ReminderToggleListener acted on. */
    public long lastToggleTime;
    public boolean noteChanged;
    /**
     * Set before the camera permission tutorial is opened. onResume then opens the camera once the
     * permissions are held, and openCamera clears it after launching the camera screen.
     */
    public boolean cameraPendingOnResume = false;

    public ReminderEditActivity() {
		super(1);
	}
	
    @Override
    public final void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        // Returns before setContentView, so every view field stays null when the activity is
        // already finishing.
        if (DeviceUtils.isActivityFinishing(this)) {
            return;
          }
        setContentView( R.layout.reminder_edit_layout );
        // ConfigFlags.hasContent picks the styled header here. Further down it also decides
        // delete-button enablement, which detail rows appear, and which camera and sub-screen
        // activities are launched.
        if( ConfigFlags.hasContent ) {
            styleHeader( R.string.edit_reminder );
        } else {
            // Show back navigation on the toolbar.
            initToolbar();
            toolbar.setNavigationIcon( R.drawable.arrow_white );
            Toolbar navigationBar = toolbar;
            if( navigationBar != null ) {
                navigationBar.setElevation( 0.0F );
                navigationBar.setTranslationZ( 0.0F );
                navigationBar.setNavigationOnClickListener( new ReminderEditBackClickListener( this ) );
                navigationBar.setNavigationContentDescription( getString( R.string.accessibility_back_navigation ) );
            }
            applyToolbarTheme();
        }
        // Both fields start from the same read of the intent. reminder is assigned again from the
        // intent further down, after the views are set up.
        reminder = originalReminder = FileUtils.getReminderFromIntent( getIntent() );
        pillWidget = (PillWidget) findViewById( R.id.confirmation_pill_widget );
        if( pillWidget != null ) {
            pillWidget.getPillHeader().setBackgroundResource( R.color.insurance_card_submit_layout_background);
            // This activity handles the camera and page icon clicks in onClick, focus on the name
            // field in onFocusChange, and page touches in onTouch.
            pillWidget.setCameraIconListener( this );
            pillWidget.setPageIconListener( this );
            pillWidget.setPageIconListener( this );
            pillWidget.setFocusChangedListener( this );
            pillWidget.setPageTouchListener( this );
            pillWidget.getPageInfo().setVisibility( View.GONE );
            pillWidget.getEtReminderName().setVisibility( View.VISIBLE );
            pillWidget.getEtReminderName().setBackgroundResource( 0 );
        }
        doctorNameText = (TextView) findViewById( R.id.et_doctor_name_text );
        rxNumberText = (TextView) findViewById( R.id.et_rx_number_text );
        
        doctorNameEdit = (EditText) findViewById(R.id.et_doctor_name);
        rxNumberEdit = (EditText) findViewById(R.id.et_rx_number);
        remainingQuantityEdit = (EditText) findViewById(R.id.et_remaining_quantity);
        editParent = (NestedScrollView) findViewById( R.id.edit_parent );
        addAdditionalInfoButton = (LinearLayout) findViewById( R.id.add_additional_information);
        headerView = (LinearLayout) findViewById( R.id.header_view );
        deleteReminderButton = (TextView) findViewById(R.id.btn_delete_reminder);
        notificationSwitch = (CompoundButton) findViewById(R.id.check_notifications);
        addAdditionalInfoLayout = (LinearLayout) findViewById( R.id.add_additional_info_layout);
        disabledLayout = (RelativeLayout) findViewById(R.id.disabled_layout);
        disabledLayoutForButton = (RelativeLayout) findViewById(R.id.disabled_layout_for_button);
        rowEditDoctor = (LinearLayout) findViewById(R.id.row_edit_doctor); 
        rowEditRxNumber = (LinearLayout) findViewById(R.id.row_edit_rx_number);
        rowEditDoctorDivider = findViewById(R.id.row_edit_doctor_dividerView);
        rowEditRxNumberDivider = findViewById(R.id.row_edit_rx_number_dividerView);
        titleText = (TextView) findViewById(R.id.pill_reminder_title_txt);
        strengthEdit = (EditText) findViewById(R.id.et_strength_number);
        doctorNameEdit.setContentDescription(getString(R.string.accessibility_edit_doctor_name));
		rxNumberEdit.setContentDescription(getString(R.string.accessibility_edit_rx_number));
		remainingQuantityEdit.setContentDescription(getString(R.string.accessibility_edit_remaining_quantity));

        // The pattern comes from a string resource. refreshReminderViews uses it to format start
        // dates in the day rows.
        dateFormat = new SimpleDateFormat(getString(R.string.remainder_date_format));
        rowEditDoctor.setVisibility(View.VISIBLE);
        rowEditDoctorDivider.setVisibility(View.VISIBLE);
        rowEditRxNumber.setVisibility(View.VISIBLE);
        rowEditRxNumberDivider.setVisibility(View.VISIBLE);
        titleText.setVisibility(View.VISIBLE);
        doctorNameText.setOnClickListener(this);
        rxNumberText.setOnClickListener(this);
        remainingQuantityEdit.setOnClickListener(this);
        // Signed and decimal input is allowed. saveInputs parses the text with Double.parseDouble
        // and keeps the stored value when parsing fails.
        remainingQuantityEdit.setKeyListener(DigitsKeyListener.getInstance(true, true));
        remainingQuantityEdit.setOnEditorActionListener(this);
        doctorNameEdit.setOnEditorActionListener(this);
        rxNumberEdit.setOnEditorActionListener(this);
        doctorNameEdit.setOnFocusChangeListener(this);
        rxNumberEdit.setOnFocusChangeListener(this);
        editParent.setOnTouchListener( this );
        Typeface face = AppHelpers.loadRobotoRegularTypeface( this );
        doctorNameEdit.setTypeface(face);
        rxNumberEdit.setTypeface(face);
        remainingQuantityEdit.setTypeface(face);
        strengthEdit.setTypeface(face);
        disabledLayout.setOnClickListener(this);
        addAdditionalInfoButton.setOnClickListener( this );
        deleteReminderButton.setOnClickListener( new ReminderEditDeleteClickListener( this ) );
        // The switch, the two disabled overlays and the delete button reflect the stored on-state.
        // With the reminder off, the overlays are visible and delete is usable only when
        // ConfigFlags.hasContent is set.
        if( reminder != null ) {
            notificationSwitch.setChecked( reminder.isOn() );
            disabledLayout.setVisibility( reminder.isOn() ? View.GONE : View.VISIBLE );
            disabledLayoutForButton.setVisibility( reminder.isOn() ? View.GONE : View.VISIBLE );
            deleteReminderButton.setEnabled( ConfigFlags.hasContent || reminder.isOn() );
            deleteReminderButton.setClickable( ConfigFlags.hasContent || reminder.isOn() );
            updateAdditionalInfoVisibility();
            // The page icon's accessibility text is the first prescription's title, or empty when
            // there are no prescriptions.
            ReminderDTO savedReminder = FileUtils.getReminderFromIntent( getIntent() );
            String description = ReminderUtils.hasItems( savedReminder.getPrescriptions() ) ? savedReminder.getPrescriptions().get( 0 ).getTitle()
                    : "";
            pillWidget.getPageIcon().setContentDescription( description );
            pillWidget.getCameraIconView().setContentDescription( getString( R.string.accessibility_add_medication_image ) );
        }
        // The listener is attached after setChecked above, so setting the initial switch state
        // does not reach ReminderToggleListener.
        notificationSwitch.setOnCheckedChangeListener(new ReminderToggleListener(this));
        notificationSwitch.setFocusable( true );
        // A second read of the intent. From here on all edits go to reminder, while
        // originalReminder keeps the first read for the comparison on back.
        reminder = FileUtils.getReminderFromIntent( getIntent() );
        RequestManager requestManager = Glide.with(getApplicationContext());
        RequestBuilder<Bitmap> asBitmapRequest = requestManager.asBitmap().transition(BitmapTransitionOptions.withCrossFade());
        DiskCacheStrategy RESOURCE = DiskCacheStrategy.RESOURCE;
        asBitmapRequest.diskCacheStrategy(RESOURCE).clone();
        requestManager.asBitmap().diskCacheStrategy(RESOURCE);
        new ImageLoader(this);
        PrescriptionDTO prescription = reminder.getPrescriptions().get(0);
        // The camera icon stays visible only for prescription type 0. The same test makes the name
        // field read-only in onFocusChange and keeps saveInputs from writing the title.
        if (prescription == null || prescription.getPrescriptionType() != 0) {
            findViewById(R.id.pill_camera_icon).setVisibility( View.GONE );
        }
        refreshReminderViews();
    }


    @Override
    public final void onNewIntent( Intent intent ) {
        super.onNewIntent( intent );
        // Only the working copy is replaced; originalReminder keeps the reminder from the first
        // launch, so back still compares against that.
        this.reminder = FileUtils.getReminderFromIntent( intent );
        refreshReminderViews();
    }
    
    @Override
    public void onClick( View v ) {
        int id = v.getId();
        // Tapping a doctor or Rx text row swaps it for its edit field, focused with the cursor at
        // the end. onFocusChange and onEditorAction swap it back and copy the typed text into the
        // row.
        if( id == R.id.et_doctor_name_text ) {
            doctorNameText.setVisibility( View.GONE );
            doctorNameEdit.setVisibility(View.VISIBLE );
            doctorNameEdit.requestFocus();
            doctorNameEdit.setSelection(doctorNameEdit.getText().length());
            AppHelper.showKeyboard( this, doctorNameEdit );
        } else if( id == R.id.et_rx_number_text ) {
            rxNumberText.setVisibility( View.GONE );
            rxNumberEdit.setVisibility( View.VISIBLE );
            rxNumberEdit.requestFocus();
            rxNumberEdit.setSelection(rxNumberEdit.getText().length());
            AppHelper.showKeyboard( this, rxNumberEdit );
        } else if( id == R.id.et_remaining_quantity ) {
        	remainingQuantityEdit.requestFocus();
        	remainingQuantityEdit.setSelection(remainingQuantityEdit.getText().length());
            AppHelper.showKeyboard( this, remainingQuantityEdit );
        } else if( id == R.id.pill_camera_icon || id == R.id.pageIcon ) {
            ShopUtils.sendAnalytics(this, getResources().getString(R.string.omnitureEditImage));
            String[] requestPermissions = PermissionNotificationUtils.getMissingPermissions( 2, this );
            if( requestPermissions.length == 0 ) {
                openCamera( this );
            } else {
                permissionRequested = PermissionNotificationUtils.shouldShowRationale( this, requestPermissions );
                ActivityCompat.requestPermissions( this, requestPermissions, 2 );
            }
        } else if( id == R.id.add_additional_information ) {
            ShopUtils.sendAnalytics(this, getResources().getString(R.string.omnitureAddMoreInfo));
            // Switches to detail mode for updateAdditionalInfoVisibility. The delayed post lets
            // the newly visible layout be laid out before fullScroll moves to the bottom.
            showingSummary = false;
            addAdditionalInfoButton.setVisibility( View.GONE );
            addAdditionalInfoLayout.setVisibility( View.VISIBLE );
            if( editParent != null ) {
                new Handler().postDelayed( new Runnable() {
                  @Override
                  public void run() {
                      editParent.fullScroll( View.FOCUS_DOWN );
                  }
                }, 300 );
            }
        }
    }


    @Override
    public final boolean onTouch( View v, MotionEvent event ) {
        // Any touch on the scroll parent or the page hides the keyboard. Returning false leaves
        // the event unconsumed, so scrolling and clicks still work.
        AppHelper.hideKeyboard( this, v.getApplicationWindowToken() );
        return false;
    }

    @Override
    public final void onBackPressed() {
        // Marks the exit before saving so the later fetch result (event 40025) closes the screen.
        // saveInputs must run before the comparison so field text and change flags are current.
        exitPending = true;
        hideKeyboard();
        saveInputs();
        Date startDate = reminder.getStartDate();
        // A missing start date becomes today. An existing one is formatted and parsed back through
        // DateUtils.dayFormat, so only the fields that format keeps survive; a ParseException
        // leaves the start date null.
        if( startDate == null ) {
            reminder.setStartDate( DateUtils.today() );
        } else {
            DateFormat dayFormat = DateUtils.dayFormat;
            String formatted = dayFormat.format( startDate );
            Date date;
            try {
                date = dayFormat.parse( formatted );
            } catch( ParseException ex ) {
                StoreUtils.logErrorMessage( ex, "n" );
                date = null;
            }
            reminder.setStartDate( date );
        }
        // Switching the schedule to type 1024 (shown as the every-day row in refreshReminderViews)
        // resets the start date to today.
        if( reminder.getType() != originalReminder.getType() ) {
            if( reminder.getType() == 1024 ) {
                reminder.setStartDate( DateUtils.today() );
            }
        }
        boolean hasContentSave = hasContent( reminder, originalReminder );
        // With no content difference and no flag set, only the switch matters. If it still matches
        // the original on-state, the screen finishes with no result. Example: the switch was
        // turned from on to off and nothing else changed, so "true" differs from "false" and the
        // reminder is returned as RESULT_OK without a save.
        if( !( hasContentSave || doctorNameChanged || rxNumberChanged || quantityChanged || imageChanged || noteChanged ) ) {
            if( String.valueOf( originalReminder.isOn() ).equals( String.valueOf( notificationSwitch.isChecked() ) ) ) {
                finish();
                return;
            }
            ReminderDTO savedReminder = reminder;
            Intent data = new Intent();
            FileUtils.putReminderExtra( data, savedReminder );
            setResult( Activity.RESULT_OK, data );
            finish();
            return;
        }
        // Otherwise the whole reminder is sent as JSON in an UPDATE to its key's URI. Request
        // 40003 comes back through onEvent, which continues the save chain.
        showProgressDialog();
        ReminderRequest request = new ReminderRequest( this );
        request.requestId = 40003;
        request.contentUri = ReminderUris.reminderUri( reminder.getKey() );
        request.queryRequest = reminder.toJson();
        request.queryType = AsyncQueryTask.Type.UPDATE;
        QueryTask task = new QueryTask( request );
        task.execute();
    }

    /**
     * Returns true at the first difference it finds and false when either reminder is null. Order
     * of checks: title, type, type-specific schedule fields, time count, notes, each time, dosage
     * counts, then strength, alert threshold, unit and form of the first prescription.
     */
    private boolean hasContent( ReminderDTO reminder, ReminderDTO original ) {
        if( original == null || reminder == null ) {
            return false;
        }
        if( !original.getTitle().equals( reminder.getTitle() ) ) {
            return true;
        }
        if( original.getType() != reminder.getType() ) {
            return true;
        }
        // For type 2048 the day sets must contain each other, so order does not matter. Example:
        // {MON, WED} against {WED, MON} passes both containsAll checks and counts as unchanged.
        if( original.getType() == 2048 ) {
            if( original.getOccurEveryX() != reminder.getOccurEveryX() ) {
                return true;
            }
            if( !original.getDays().containsAll( reminder.getDays() ) || !reminder.getDays().containsAll( original.getDays() ) ) {
                return true;
            }
            if( original.getStartDate().getTime() != reminder.getStartDate().getTime() ) {
                return true;
            }
        }
        if( original.getType() == 4096 ) {
            if( original.getEveryXDaysOccursEveryXInterval() != reminder.getEveryXDaysOccursEveryXInterval() ) {
                return true;
            }
            if( original.getStartDate().getTime() != reminder.getStartDate().getTime() ) {
                return true;
            }
        }
        // The counts are compared first, so the index loop over times below reads the same number
        // of entries from both lists.
        if( original.getTimes().size() != reminder.getTimes().size() ) {
            return true;
        }
        // Notes are compared only when both parse to InstructionNotes, using their JSON form. If
        // either side fails to parse, the notes count as unchanged here.
        InstructionNotes originalNotes = InstructionNotes.fromJson( reminder.getNote() );
        InstructionNotes updatedNotes = InstructionNotes.fromJson( original.getNote() );
        if(originalNotes != null
                && updatedNotes != null
                && !( originalNotes.toJson().equals( updatedNotes.toJson() ) ) ) {
            return true;
        }
        List<Date> originalTimes = original.getTimes();
        List<Date> updatedTimes = reminder.getTimes();
        int len = originalTimes.size();
        for( int i = 0; i < len; ++i ) {
            if( originalTimes.get( i ).getTime() != updatedTimes.get( i ).getTime() ) {
                return true;
            }
        }
        List<DosageDTO> originalDosges = original.getDosage();
        List<DosageDTO> updatedDosges = reminder.getDosage();
        len = originalDosges.size();
        for( int i = 0; i < len; ++i ) {
            if( originalDosges.get( i ).getDOSAGE_COUNT() != updatedDosges.get( i ).getDOSAGE_COUNT() ) {
                return true;
            }
        }
        PrescriptionDTO originalPrescription = original.getPrescriptions().get( 0 );
        PrescriptionDTO updatedPrescription = reminder.getPrescriptions().get( 0 );
        if( originalPrescription.getStrength() != updatedPrescription.getStrength() ) {
            return true;
        }
        if( originalPrescription.getKeepTrackOfCountAlertThreshhold() != updatedPrescription.getKeepTrackOfCountAlertThreshhold() ) {
            return true;
        }
        if( originalPrescription.getUnitId() != updatedPrescription.getUnitId() ) {
            return true;
        }
        if( original.getPrescriptions().get( 0 ).getFormId() != reminder.getPrescriptions().get( 0 ).getFormId() ) {
            return true;
        }
        return false;
    }


    @Override
    public final void onStart() {
        super.onStart();
        hideProgressDialog();
        // Registration is paired with the unregister in onStop, so payload events reach onEvent
        // only while the screen is started.
        AppHelper.registerEventBus( this );
    }

    @Override
    public final void onFocusChange( View view, boolean hasFocus ) {
        int id = view.getId();
        // The name field can only be edited for prescription type 0. Any other type clears its
        // background and makes it non-focusable. With no prescriptions at all, the field keeps the
        // editable behaviour.
        if( id == R.id.et_pill_name ) {
            if( ReminderUtils.hasItems( reminder.getPrescriptions() ) ) {
                PrescriptionDTO prescription = reminder.getPrescriptions().get( 0 );
                if( prescription == null || prescription.getPrescriptionType() != 0 ) {
                    pillWidget.getEtReminderName().setBackgroundResource( 0 );
                    pillWidget.getEtReminderName().setFocusable( false );
                    pillWidget.getEtReminderName().setFocusableInTouchMode( false );
                    pillWidget.getEtReminderName().setCursorVisible( false );
                    return;
                }
            }
            if( hasFocus ) {
                ShopUtils.sendAnalytics(this, getResources().getString(R.string.omnitureEditName));
                final EditText etReminderName = pillWidget.getEtReminderName();
                // The selection is posted to run after the current focus handling, so the cursor
                // lands at the end of the text.
                etReminderName.post( new Runnable() {
                  @Override
                  public void run() {
                      etReminderName.setSelection( etReminderName.getText().length() );
                  }
                } );
                AppHelper.showKeyboard( this, pillWidget.getEtReminderName() );
                pillWidget.getEtReminderName().setBackgroundResource( R.drawable.pill_edit_text_bg );
            } else {
                pillWidget.getEtReminderName().setBackgroundResource( 0 );
            }
        } else if( id == R.id.et_doctor_name ) {
            // Losing focus returns the doctor field to its text row, showing what was typed. The
            // Rx branch below does the same.
            if( !hasFocus ) {
                doctorNameEdit.setVisibility( View.GONE );
                doctorNameText.setText( doctorNameEdit.getText().toString() );
                doctorNameText.setVisibility( View.VISIBLE );
            }
        } else if( id == R.id.et_rx_number && !hasFocus ) {
            rxNumberEdit.setVisibility( View.GONE );
            rxNumberText.setText( rxNumberEdit.getText().toString() );
            rxNumberText.setVisibility( View.VISIBLE );
        }
    }

    @Override
    public final boolean onEditorAction( TextView v, int actionId, KeyEvent event ) {
        // DONE on the quantity field only hides the keyboard. NEXT moves doctor → Rx → quantity,
        // closing each edit field into its text row on the way. Every NEXT is consumed; anything
        // else returns false so the default editor handling applies.
        if( actionId == EditorInfo.IME_ACTION_DONE ) {
            if( v.getId() == R.id.et_remaining_quantity ) {
                AppHelper.hideKeyboard( this, remainingQuantityEdit.getApplicationWindowToken() );
                return true;
            }
        } else if( actionId == EditorInfo.IME_ACTION_NEXT ) {
            if( v.getId() == R.id.et_doctor_name) {
            	doctorNameEdit.setVisibility( View.GONE );
            	doctorNameText.setText( doctorNameEdit.getText().toString() );
            	doctorNameText.setVisibility( View.VISIBLE );
            	rxNumberText.setVisibility(View.GONE);
            	rxNumberEdit.setVisibility( View.VISIBLE);
            	rxNumberEdit.requestFocus();	
            	rxNumberEdit.setSelection(rxNumberEdit.getText().length());
            } else if(  v.getId() == R.id.et_rx_number ) { 
            	rxNumberEdit.setVisibility( View.GONE );
            	rxNumberText.setText( rxNumberEdit.getText().toString() );
            	rxNumberText.setVisibility( View.VISIBLE );	
            	remainingQuantityEdit.requestFocus();
            	remainingQuantityEdit.setSelection(remainingQuantityEdit.getText().length());
            } 
            return true;
        }
        return false;
    }

    public final void hideKeyboard() {
        EditText etPillName = pillWidget.getEtReminderName();
        // Only acts when the name field holds focus; clearing it also runs onFocusChange, which
        // resets the field's background.
        if( etPillName.hasFocus() ) {
            etPillName.clearFocus();
            AppHelper.hideKeyboard( this, etPillName.getWindowToken() );
        }
    }

    @Override
    public final void onRequestPermissionsResult( int requestCode, String[] permissions, int[] grantResults ) {
        super.onRequestPermissionsResult( requestCode, permissions, grantResults );
        if( requestCode == 2 ) {
            // If all permissions were granted, the camera opens. If the rationale can be shown
            // now, or could be shown before asking, a toast asks for the permission. If neither,
            // the prompt counts as blocked: the tutorial screen opens with a retry flag for
            // onResume, or app settings open under request 5051.
            if( PermissionNotificationUtils.hasAllPermissions( permissions ) ) {
                openCamera( this );
            } else {
                boolean showRationale = PermissionNotificationUtils.shouldShowRationale( this, permissions );
                if( showRationale || permissionRequested ) {
                    Toast.makeText( this, getResources().getString( R.string.allow_permission_text ), Toast.LENGTH_SHORT ).show();
                } else {
                    if( ConfigFlags.hasContent ) {
                        cameraPendingOnResume = true;
                        Intent cameraIntent = new Intent();
                        cameraIntent.setComponent( new ComponentName( this, "com.calberel.android.application.ui.impl.CameraPermissionsTutorialActivity" ) );
                        startActivity( cameraIntent );
                    } else {
                        PermissionNotificationUtils.openAppSettings( this, 5051 );
                    }
                }
            }
        }
    }

    @Override
    public final boolean handleMenuItem( int itemId ) {
        switch( itemId ) {
        // The toolbar home item runs the same save-and-exit path as the back key. The method
        // returns false for every item.
        case android.R.id.home:
            onBackPressed();
            break;
        default:
        }
        return false;
    }

    @Override
    public final void onStop() {
        super.onStop();
        AppHelper.unregisterEventBus( this );
    }

    /**
     * Rebuilds the summary rows and the detail fields from reminder. Row order matters because
     * onItemClick dispatches by position: days 0, times 1, instruction 2, then strength 3 and
     * quantity 4 when ConfigFlags.hasContent is set. Type 8192 has no times row, so instruction is
     * row 1.
     */
    public final void refreshReminderViews() {
        if( reminder != null ) {
            ArrayList<ReminderItem> items = new ArrayList<ReminderItem>();
            if( reminder.getType() == 1024 ) {
                items.add( new ReminderItem( 0, R.string.pill_days, -1, getString( R.string.pill_every_day ) ) );
            } else if( reminder.getType() == 2048 ) {
                String days = ReminderDayBits.sharedInstance.describeDays( this, reminder.getDays(), String.valueOf( reminder
                        .getOccurEveryX() ) );
                // The start date is appended only for schedules repeating less often than every
                // cycle. With occurEveryX of 1 the text is just the day description.
                if( reminder.getOccurEveryX() > 1 ) {
                    days = ComposeHelpers.buildTwoStrings( days, ", starting " )
                            .append( ReminderUtils.formatDate( reminder.getStartDate(), dateFormat ) ).toString();
                }
                items.add( new ReminderItem( 0, R.string.pill_days, -1, days ) );
            } else if( reminder.getType() == 4096 ) {
                String desc;
                // The singular " day " is used only when ConfigFlags.hasContent is set and the
                // interval is 1. Example: an interval of 3 gives "Every 3 days Starting " followed
                // by the formatted start date.
                String dayText = ( ConfigFlags.hasContent && reminder.getEveryXDaysOccursEveryXInterval() == 1 ) ? ( " day " ) : ( " days " );
                desc = "Every " + reminder.getEveryXDaysOccursEveryXInterval() + dayText + " Starting "
                        + ReminderUtils.formatDate( reminder.getStartDate(), dateFormat );
                ReminderItem obj = new ReminderItem( 0, R.string.pill_days, -1, desc );
                items.add( obj );
            } else if( reminder.getType() == 8192 ) {
                headerView.setVisibility( View.GONE );
                ReminderItem asNeeded = new ReminderItem( 0, R.string.pill_days, -1, getString( R.string.asNeeded ) );
                items.add( asNeeded );
            }
            // The times are joined with ", " between entries and none after the last; three times
            // give "t1, t2, t3". The loop counter advances inside the modulo test, and appending
            // an empty string leaves the text unchanged.
            if( reminder.getType() != 8192 ) {
                StringBuilder timesBuilder = new StringBuilder( "" );
                List<Date> times = reminder.getTimes();
                int len = times.size();
                for( int i = 0; i < len; ) {
                    long timeFloat = times.get( i ).getTime();
                    timesBuilder.append( ReminderUtils.formatTime( getApplicationContext(), timeFloat ) );
                    if( i != len - 1 ) {
                        timesBuilder.append( ", " );
                    }
                    if( ++i % 3 == 0 ) {
                        timesBuilder.append( "" );
                    }
                }
                items.add( new ReminderItem( 0, R.string.pill_times, -1, timesBuilder.toString() ) );
            }
            String instruction = ReminderUtils.buildDosageDescription( this, reminder );
            items.add( new ReminderItem( 0, R.string.pill_instruction, -1, instruction ) );
            if ( ConfigFlags.hasContent ) {
                // These two extra rows exist only when ConfigFlags.hasContent is set, which is
                // what makes positions 3 and 4 reachable in onItemClick.
                items.add( new ReminderItem( 0, R.string.reminder_edit_strength_number, -1, ReminderUtils.formatStrength( reminder ) ) );
                items.add( new ReminderItem( 0, R.string.reminder_edit_remaining_quantity , -1, 
                        reminder != null
                                ? ReminderUtils.formatDosage( Double.valueOf( reminder.getPrescriptions().get( 0 )
                                        .getKeepTrackOfCountAlertThreshhold() ) )
                                : "" ) );
            }
            if( !items.isEmpty() && pillWidget != null && reminder != null ) {
                if( ReminderUtils.hasItems( reminder.getPrescriptions() ) ) {
                    PrescriptionDTO prescription = reminder.getPrescriptions().get( 0 );
                    String title = prescription.getTitle();
                    pillWidget.getEtReminderName().setText( title );
                    pillWidget.getPageIconText().setText( "" );
                    // A valid image ID loads the picture from ImageCache under the reminder key;
                    // otherwise the page icon shows an initials placeholder built from the title.
                    if( ReminderUtils.isValidId( prescription.getPrescriptionImageID() ) ) {
                        ImageCache.getInstance( this ).displayImage( reminder.getKey(), pillWidget.getPageIcon(), reminder.getTitle(),
                                new ReminderPageHandler( this, 0 ) );
                    } else {
                        ReminderUtils.setInitialPlaceholder( pillWidget.getPageIcon(), pillWidget.getPageIconText(), reminder.getTitle() );
                    }
                } else {
                    ReminderUtils.setInitialPlaceholder( pillWidget.getPageIcon(), pillWidget.getPageIconText(), reminder.getTitle() );
                }
                pillWidget.getCameraIconView().setVisibility( View.VISIBLE );
                RecyclerView recyclerView = pillWidget.getRecyclerView();
                recyclerView.setLayoutManager( new LinearLayoutManager( this ) );
                ReminderAdapter2 adapter = new ReminderAdapter2( items, this );
                adapter.primaryTextColor = R.color.pill_widget_black_color;
                adapter.secondaryTextColor = R.color.pill_widget_light_black_color;
                recyclerView.setAdapter( adapter );
            }
            if( ReminderUtils.hasItems( reminder.getPrescriptions() ) ) {
                PrescriptionDTO prescription = reminder.getPrescriptions().get( 0 );
                // If details are already stored, the detail layout opens in text-row mode with the
                // stored values, and summary mode ends. The quantity is shown only when above
                // zero, so 0.0 appears as an empty field.
                if( ReminderUtils.hasPrescriptionDetails( prescription ) ) {
                    addAdditionalInfoButton.setVisibility( View.GONE );
                    addAdditionalInfoLayout.setVisibility( ConfigFlags.hasContent ? (View.GONE) : (View.VISIBLE) );
                    doctorNameEdit.setVisibility( View.GONE );
                    rxNumberEdit.setVisibility( View.GONE );
                    doctorNameText.setVisibility( View.VISIBLE );
                    rxNumberText.setVisibility( View.VISIBLE );
                    doctorNameEdit.setText( "" + prescription.getManualDrName() );
                    rxNumberEdit.setText( "" + prescription.getPrescriptionNumber() );
                    doctorNameText.setText( "" + prescription.getManualDrName() );
                    rxNumberText.setText( "" + prescription.getPrescriptionNumber() );
                    if( prescription.getKeepTrackOfCountAlertThreshhold() > 0.0 ) {
                        remainingQuantityEdit.setText( ReminderUtils.formatDosage( Double.valueOf( prescription.getKeepTrackOfCountAlertThreshhold() ) ) );
                    } else {
                        remainingQuantityEdit.setText( "" );
                    }
                    showingSummary = false;
                } else {
                    addAdditionalInfoButton.setVisibility( ConfigFlags.hasContent ? (View.GONE) : (View.VISIBLE) );
                    addAdditionalInfoLayout.setVisibility( View.GONE );
                    remainingQuantityEdit.setText( "" );
                }
                Double strength = reminder.getPrescriptions().get( 0 ).getStrength();
                // intValue truncates the strength, so 12.5 with unit "mg" shows as "12 mg".
                strengthEdit.setText(String.valueOf(strength.intValue()) + " " + reminder.getPrescriptions().get( 0 ).getUnitName());
            }
        }
    }

    @Override
    public final void onActivityResult( int requestCode, int resultCode, Intent data ) {
        super.onActivityResult( requestCode, resultCode, data );
        // Request 5051 is the return from app settings: the permissions are checked again and the
        // camera opens if nothing is missing.
        if( requestCode == 5051 ) {
            String[] permissions = PermissionNotificationUtils.getMissingPermissions( 2, this );
            if( permissions.length == 0 ) {
                openCamera( this );
            }
        } else if( requestCode == 1000 && resultCode == Activity.RESULT_OK ) {
            imageChanged = true;
            String fileName = null;
            try {
                File captureFile = AppUtils.getRxImageDir( this );
                if (captureFile != null)
                    fileName = captureFile.getAbsolutePath();
                if( !TextUtils.isEmpty( fileName ) ) {
                    new ImageLoader2( this ).loadImage( fileName, pillWidget.getPageIcon(), pillWidget.getCameraIconView() );
                }
            } catch( FileNotFoundException ex ) {
                StoreUtils.logErrorMessage(ex, "ReminderEditActivity");
            }
            setPrescriptionImageUrl( reminder, fileName );
        } else if( requestCode == 1002 && data != null ) {
            this.reminder = FileUtils.getReminderFromIntent( data );
            refreshReminderViews();
        } else if( requestCode == 842 ) {
            if( resultCode == Activity.RESULT_OK && data != null) {
                imageChanged = true;
                try {
                    Bundle bundle = data.getExtras();
                    String filename = bundle.getString( "IMAGE_CAPTURE_FILE" );
                    if( !TextUtils.isEmpty( filename ) ) {
                        setPrescriptionImageUrl( reminder, filename );
                        new ImageLoader2( this ).loadImage(filename,pillWidget.getPageIcon(),
                                pillWidget.getCameraIconView());
                    }
                } catch( Exception e ) {
                    StoreUtils.logErrorMessage( e, "ReminderEditActivity" );
                }            
            }
        }
    }

    /**
     * Stores the path on the first prescription, creating a one-item prescription list if there is
     * none, and clears the initials text over the page icon.
     */
    public final void setPrescriptionImageUrl( ReminderDTO reminder, String fileName ) {
        if( ReminderUtils.hasItems( reminder.getPrescriptions() ) ) {
            PrescriptionDTO prescription = reminder.getPrescriptions().get( 0 );
            prescription.setImageUrl( fileName );
        } else {
            ArrayList<PrescriptionDTO> prescriptions = new ArrayList<PrescriptionDTO>();
            PrescriptionDTO prescriptionDTO = new PrescriptionDTO();
            prescriptionDTO.setImageUrl( fileName );
            prescriptions.add( prescriptionDTO );
            reminder.setPrescriptions( prescriptions );
        }
        pillWidget.getPageIconText().setText( "" );
    }

    @Override
    public final void onItemClick( int position ) {
        Intent intent = null;
        // Positions follow the row order built in refreshReminderViews. The same position opens
        // different screens for type 8192, because that type has no times row.
        switch( position ) {
        case 4:
            intent = new Intent( getApplicationContext(), ReminderStrengthSelectionActivity.class );
            break;
        case 3:
            intent = new Intent( getApplicationContext(), ReminderStrengthSelectionActivity.class );
            break;
        case 2:
        	ShopUtils.sendAnalytics(this, getResources().getString(R.string.omnitureEditInstructions));
        	if( reminder.getType() != 8192 ) {
        	    intent = new Intent( getApplicationContext(), ConfigFlags.hasContent ? ReminderFormSelectionActivity.class: ReminderInstructionSetterActivity.class );
            } else {
                intent = new Intent( getApplicationContext(), ConfigFlags.hasContent ?  ReminderStrengthSelectionActivity.class: ReminderInstructionSetterActivity.class );
            }
            break;
        case 1:
            if( reminder.getType() != 8192 ) {
            	ShopUtils.sendAnalytics(this, getResources().getString(R.string.omnitureEditTime));
                intent = new Intent( getApplicationContext(), ReminderEverySelectionActivity.class );
            } else {
            	ShopUtils.sendAnalytics(this, getResources().getString(R.string.omnitureEditInstructions));
                intent = new Intent( getApplicationContext(), ConfigFlags.hasContent ? ReminderFormSelectionActivity.class: ReminderInstructionSetterActivity.class );
            } 
            break;
        case 0:
           	ShopUtils.sendAnalytics(this, getResources().getString(R.string.omnitureEditDays));
            intent = new Intent( getApplicationContext(), ReminderTypeSelectionActivity.class );
            intent.putExtra("launchComponent", ReminderEditActivity.class.getName());
            break;
        }
        if( intent != null ) {
            // Field edits are copied into reminder before it is passed on, so the sub-screen and
            // its result under 1002 carry them.
            saveInputs();
            FileUtils.putReminderExtra( intent, reminder );
            intent.setData( Uri.parse( "True" ) );
            startActivityForResult( intent, 1002 );
        }
    }

    /**
     * Copies the edit fields into the first prescription, creating it if missing, and sets the
     * change flags. A blank title keeps the stored one, and the title is written only for
     * prescription type 0. A blank doctor or Rx field leaves the stored value as it is. Example:
     * quantity "30" against a stored 0.0 stores 30.0 and sets quantityChanged, while "abc" logs
     * the error and keeps 0.0.
     */
    public final void saveInputs() {
        final PrescriptionDTO prescription;
        if( ReminderUtils.hasItems( reminder.getPrescriptions() ) ) {
            prescription = reminder.getPrescriptions().get( 0 );
        } else {
            ArrayList<PrescriptionDTO> prescriptions = new ArrayList<PrescriptionDTO>();
            prescription = new PrescriptionDTO();
            prescriptions.add( prescription );
            reminder.setPrescriptions( prescriptions );
        }
        String title = TextCapitalizer.capitalize( pillWidget.getEtReminderName().getText().toString().trim() );
        if( TextUtils.isEmpty( title ) ) {
            title = prescription.getTitle();
        }
        PrescriptionDTO prescriptionDTO = reminder.getPrescriptions().get( 0 );
        if( prescriptionDTO != null && prescriptionDTO.getPrescriptionType() == 0 ) {
            reminder.setTitle( title );
            prescription.setTitle( title );
        }

        String manualDrName = doctorNameEdit.getText().toString().trim();
        String prescriptionNumber = rxNumberEdit.getText().toString().trim();
        double remainingQty = prescription.getKeepTrackOfCountAlertThreshhold();
        String remainingQtyText = remainingQuantityEdit.getText().toString().trim();
        if( !TextUtils.isEmpty( remainingQtyText ) ) {
            try {
                remainingQty = Double.parseDouble( remainingQtyText );
            } catch( NumberFormatException ex ) {
                StoreUtils.logErrorMessage( ex, "ReminderEditActivity" );
            }
        }
        if( !TextUtils.isEmpty( manualDrName ) &&
                !prescription.getManualDrName().equals( manualDrName ) ) {
            prescription.setManualDrName( manualDrName );
            doctorNameChanged = true;
        }
        if( !TextUtils.isEmpty( prescriptionNumber ) &&
                !prescription.getPrescriptionNumber().equals( prescriptionNumber ) ) {
            prescription.setPrescriptionNumber( prescriptionNumber );
            rxNumberChanged = true;
        }
        if( prescription.getKeepTrackOfCountAlertThreshhold() != remainingQty) {
        	prescription.setKeepTrackOfCountAlertThreshhold( remainingQty );
        	quantityChanged = true;
        }
        if( reminder.getNote() != null) {
            // A missing original note counts as "", so a new empty note on reminder is not treated
            // as a change.
            String originalNote = originalReminder.getNote()!=null ? originalReminder.getNote() : "";
            if(!(reminder.getNote().equals(originalNote))) {
                noteChanged = true;
            }
        }
    }

    public final void showProgressDialog() {
        // The dialog is created once and reused; later calls show it again only if the activity is
        // not finishing and it is hidden.
        if( progressDialo == null ) {
            progressDialo = new ReminderProgressDialog( this, getString(R.string.progress_rx_msg ) );
            progressDialo.show();
        } else if( !DeviceUtils.isActivityFinishing( this ) ) {
            if( !progressDialo.isShowing() ) {
                progressDialo.show();
            }
        }

    }

    public final void hideProgressDialog() {
        if( !isFinishing() ) {
            if( progressDialo != null && progressDialo.isShowing() ) {
                progressDialo.dismiss();
            }
        }
    }

    /**
     * A GET on the reminder's URI; its result arrives in onEvent as code 40025.
     */
    public final void fetchReminder() {
        ReminderRequest request = new ReminderRequest( this );
        request.requestId = 40025;
        request.queryType = AsyncQueryTask.Type.GET;
        request.contentUri = ReminderUris.reminderUri( reminder.getKey() );
        QueryTask task = new QueryTask( request );
        task.execute();
    }

    public void onEvent( final ReminderPayload payload ) {
        // Each handled code removes the current sticky ReminderPayload from the default bus before
        // leaving its case.
        switch( Integer.parseInt( String.valueOf( payload.code ) ) ) {
        case 40025:
        	hideProgressDialog();
            ReminderDTOList reminders = (ReminderDTOList) payload.payload;
            AppHelper.removeStickyEvent( EventBus.getDefault().getStickyEvent( ReminderPayload.class ) );
            ImageCache.getInstance( this );
            // Cached images whose key equals this reminder's key, ignoring case, are removed, so a
            // newly saved picture is loaded again rather than taken from the cache.
            String cacheKey = String.valueOf( reminder.getKey() );
            // Drop cached images stored under this reminder's key.
            Iterator iterator = ImageCache.cache.entrySet().iterator();
            while( iterator.hasNext() ) {
                if( ( (String) ( (Map.Entry) iterator.next() ).getKey() ).equalsIgnoreCase( cacheKey ) ) {
                    iterator.remove();
                }
            }
            if ( exitPending ) {
                exitPending = false;
                // When back started the save, the first reminder of the fetched list is returned
                // as the result.
                ReminderDTO savedReminder = reminders.getReminderList().get( DEFAULT_TYPE );
                Intent data = new Intent();
                FileUtils.putReminderExtra( data, savedReminder );
                setResult( Activity.RESULT_OK, data );
                finish();
            }
            break;
        case 40003:
            // When the time list changed, each original time no longer in the schedule whose UTC
            // hour-minute code is before the current minute's code gets an update broadcast with
            // its full time value.
            if( originalReminder != null && !originalReminder.getTimes().equals( reminder.getTimes() ) ) {
                List<Date> originalTimes = originalReminder.getTimes();
                List<Date> updatedTimes = reminder.getTimes();
                int len = originalTimes.size();
                int thisminute = DateUtils.hourMinuteCode( DateUtils.nowTruncatedToMinute() );
                for( int i = 0; i < len; ++i ) {
                    Date date = originalTimes.get( i );
                    int remTime = DateUtils.utcHourMinuteCode( date );
                    // Removed times earlier than the current minute.
                    if( !updatedTimes.contains( date ) && remTime < thisminute ) {
                        long fullTime = date.getTime();
                        QuasaTraNotifications.sendUpdateBroadcast( this, fullTime );
                    }
                }
            }
            if( doctorNameChanged )  ShopUtils.sendAnalytics(this, getResources().getString(R.string.omnitureDoctorName)); 
            if( rxNumberChanged )    ShopUtils.sendAnalytics(this, getResources().getString(R.string.omnitureRxNumber));
            if( quantityChanged )    ShopUtils.sendAnalytics(this, getResources().getString(R.string.omnitureAddQuantityRemaining));
            PrescriptionDTO prescription = null;
            String imageUrl =  "";
            // A stored image path starts ReminderPhotoSaveTask; with no path (null or empty) the
            // reminder is fetched at once.
            if( ReminderUtils.hasItems( reminder.getPrescriptions() )) {
                prescription = reminder.getPrescriptions().get( DEFAULT_TYPE );
                imageUrl = prescription.getImageUrl();
                
            }
            if ( !TextUtils.isEmpty( imageUrl ) ) {
                ReminderPhotoSaveTask task = new ReminderPhotoSaveTask( this, this, imageUrl,
                        (int) getResources().getDimension( R.dimen.camera_focus_size ));
                task.execute();
            } else {
                fetchReminder();
            }
            AppHelper.removeStickyEvent( EventBus.getDefault().getStickyEvent( ReminderPayload.class ) );
            break;
        case 40016:
            // The Rx image directory is cleared, then the reminder is fetched.
            try {
                File captureFile = AppUtils.getRxImageDir( this );
                if( captureFile != null && !TextUtils.isEmpty( captureFile.getAbsolutePath() ) ) {
                    String location = captureFile.getAbsolutePath();
                    if( !TextUtils.isEmpty( location ) ) {
                        AppHelper.clearDirectory( new File( location ) );
                    }
                }
            } catch( FileNotFoundException ex ) {
                StoreUtils.logErrorMessage(ex, "ReminderEditActivity");
            }
            fetchReminder();
            AppHelper.removeStickyEvent( EventBus.getDefault().getStickyEvent( ReminderPayload.class ) );
            break;
        case 40005:
        	AppHelper.removeStickyEvent( EventBus.getDefault().getStickyEvent( ReminderPayload.class ) );
        	finish();
			break;
        case 40015:
            hideProgressDialog();
            // The splash shows the switch's new state for 3.5 seconds and cannot be cancelled. Its
            // text is also announced for accessibility. Afterwards the overlays, delete button and
            // reminder.setOn follow the switch.
            boolean checked = notificationSwitch.isChecked();
            splashDialog = new Dialog( this, R.style.full_screen_reminder_dialog );
            splashDialog.setContentView( R.layout.reminder_edit_splash );
            ImageView imgView = (ImageView) splashDialog.findViewById(R.id.reminder_status_img);
            TextView textView = (TextView) splashDialog.findViewById( R.id.reminder_status_txt );
            imgView.setImageResource( checked ? R.drawable.ic_reminder_on : R.drawable.ic_reminder_off );
            textView.setText( getString( checked ? R.string.reminder_on : R.string.reminder_off ) );
            String accessibilityString = new StringBuilder( "Your Reminder for " ).append( reminder.getTitle() ).append( " is " )
                    .append( checked ? "turned on" : "turned off" ).toString();
            notificationSwitch.announceForAccessibility( accessibilityString );
            splashDialog.show();
            splashDialog.setCancelable( false );
            new Handler().postDelayed( new Runnable() {
                @Override
                public void run() {
                    splashDialog.dismiss();
                }
            }, 3500);
            disabledLayout.setVisibility( notificationSwitch.isChecked() ? View.GONE : View.VISIBLE );
            disabledLayoutForButton.setVisibility( notificationSwitch.isChecked() ? View.GONE : View.VISIBLE );
            deleteReminderButton.setEnabled( ConfigFlags.hasContent || notificationSwitch.isChecked() );
            deleteReminderButton.setClickable( ConfigFlags.hasContent || notificationSwitch.isChecked() );
            updateAdditionalInfoVisibility();
            reminder.setOn(notificationSwitch.isChecked());
            ShopUtils.sendAnalytics(this,
                    notificationSwitch.isChecked() ? (getResources().getString(R.string.omnitureNotificationToggleON)):(getResources().getString(R.string.omnitureNotificationToggleOFF)));
            AppHelper.removeStickyEvent( EventBus.getDefault().getStickyEvent( ReminderPayload.class ) );
            break;
        }

    }


    /**
     * The delete button is shown in both modes. Summary mode shows the add-information button and
     * detail mode shows the detail layout. Either one stays hidden when ConfigFlags.hasContent is
     * set.
     */
    public final void updateAdditionalInfoVisibility() {
        if( showingSummary ) {
            addAdditionalInfoButton.setVisibility( ConfigFlags.hasContent ? (View.GONE) : (View.VISIBLE) );
            deleteReminderButton.setVisibility( View.VISIBLE );
        } else {
            addAdditionalInfoLayout.setVisibility( ConfigFlags.hasContent ? (View.GONE) : (View.VISIBLE) );
            deleteReminderButton.setVisibility( View.VISIBLE );
        }
    }
    
    public final void openCamera( ReminderEditActivity context ) {
        // Nothing is launched without an SD card. With ConfigFlags.hasContent the camera screen
        // opens under request 842; otherwise CameraLauncher writes into the Rx image directory.
        if( !( StorageUtils.isSdCardAvailable() ) ) {
            Toast.makeText( context, getString( R.string.toast_sdcard_msg ), Toast.LENGTH_LONG ).show();
        } else {
            if( ConfigFlags.hasContent ) {
                Intent i = new Intent();
                i.setComponent( new ComponentName( this, "com.calberel.android.application.ui.impl.LegacyCameraActivity" ) );
                startActivityForResult( i, 842 );
                cameraPendingOnResume = false;
            } else {
                try {
                    CameraLauncher.launchCamera( this, AppUtils.getRxImageDir( this ) );
                } catch( FileNotFoundException ex ) {
                    StoreUtils.logErrorMessage(ex, getLocalClassName());
                }
            }
        }
    }

    @Override
    public final void onResume() {
        // Retries the camera after the permission tutorial once the camera permissions are held.
        // The check runs before super.onResume.
        if( ConfigFlags.hasContent && cameraPendingOnResume ) {
            if( PermissionNotificationUtils.hasAllPermissions( PermissionNotificationUtils.cameraPermissions ) ) {
                openCamera( this );
            }
        }
        super.onResume();
    }
    
}
