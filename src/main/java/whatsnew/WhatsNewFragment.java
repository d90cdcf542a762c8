/*
 * Builds one page of a "what's new" or onboarding pager from values packed into the fragment
 * arguments. A static factory stores resource IDs, flags, an optional image URL and a TutorialInfo
 * in a Bundle. onCreateView unpacks them into public fields, picks one of three layouts, then
 * fills text, colours, typefaces and the image from those fields. Which image view exists depends
 * on the chosen layout, and the image step checks those view fields for null to tell which layout
 * is showing. Clicks on the optional action views come back through onClick, which sends analytics
 * events.
 */
package whatsnew;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.veltatia.mobile.walgreen.app.util.TutorialHelper.TutorialInfo;
import com.calberel.android.framework.ui.BaseFragment;
import com.veltatia.mobile.walgreen.AppHelpers;
import com.calberel.android.widget.NetWorkImageViewWidget;
import com.calberel.mobile.android.pillreminderui.R;

import app.common2.AppConfig;
import app.common2.AppHelper;
import app.config.ConfigFlags;
import app.events2.ReminderUtils;
import app.ui.OnboardingListener;

public class WhatsNewFragment extends BaseFragment implements View.OnClickListener
{
    public RelativeLayout textContent;
	/**
	 * Drawable resource ID for the main image. Both factories store 0, which sends image loading
	 * down the tutorial branch instead.
	 */
	public int boxImage;

    public int boxImageBg;

    public int descHeading;

    public int description;

    /**
     * Colour resource ID passed to ContextCompat.getColor for the page background in the default
     * and returning-user layouts.
     */
    public int descBg;

    /**
     * Chooses the layout together with onboardingType: both true gives the Lottie layout, and
     * onboardingType alone gives the returning-user layout.
     */
    public boolean newUser;

    public TutorialInfo tutorialInfo;

    public String imageUrl;

    public TextView descText;

    public TextView headingText;

    public NetWorkImageViewWidget imageWidget;

    public LinearLayout imageBoxLayout;

    /**
     * Drawable shown by the image widget when a tutorial is set, boxImage is 0 and the content
     * flag is on.
     */
    public int imageResource;

    public ImageView.ScaleType scaleType;

    public TextView actionText;

    public String actionTxt;

    public int textColor;

    public int descPadding;

    public Button actionButton;

    public String actionButtonText;

    public int additionalImage;

    /**
     * When non-null and additionalImage is non-zero, its first two entries fill the left and right
     * captions, so it must hold at least two strings.
     */
    public String[] additionalInfo = null;

    public LinearLayout subDescHolder;

    public int onboardingButtonText;

    public TextView onboardingActionText;

    /**
     * Read from "ONBOARDING_TYPE"; it stays false when the key is absent, which keeps the default
     * circular layout.
     */
    public boolean  onboardingType ;

    public ImageView imageView;

    /**
     * Lottie asset name passed to setAnimation on new-user onboarding pages.
     */
    public String lottieAnimation;
    public LottieAnimationView lottieView;

	/**
	 * Packs a page whose image is a local drawable. newUser is forced to true and no URL is
	 * stored, so if onboardingType is also set, the new-user layout is chosen.
	 */
	public static WhatsNewFragment createWithDrawable(int boxImageBg, int descHeading,
			int description, int descBg, int imageResource, ImageView.ScaleType scaleType, TutorialInfo tutorialInfo) {
		WhatsNewFragment fragment = new WhatsNewFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("EXTRA_WHATS_NEW_BOX_IMAGE", 0);
		bundle.putInt("EXTRA_WHATS_NEW_BOX_IMAGE_BG", boxImageBg);
		bundle.putInt("EXTRA_WHATS_NEW_DESC_HEADING", descHeading);
		bundle.putInt("EXTRA_WHATS_NEW_DESC", description);
		bundle.putInt("EXTRA_WHATS_NEW_DESC_BG", descBg);
		bundle.putBoolean("EXTRA_IS_NEW_USER", true);
		bundle.putInt("EXTRA_IMAGE_RESOURCE", imageResource);
		bundle.putSerializable("EXTRA_SCALE_TYPE", scaleType);
        bundle.putSerializable("TutorialInfo", tutorialInfo);
		fragment.setArguments(bundle);
		return fragment;
	}

    /**
     * Builds the same bundle as createWithDrawable, except that newUser comes from the caller and
     * the URL is stored for download. No EXTRA_IMAGE_RESOURCE is written, so imageResource stays 0
     * for these pages.
     */
    public static WhatsNewFragment createWithImageUrl(int boxImageBg, int descHeading,
                                               int description, int descBg, boolean newUser, String url, ImageView.ScaleType scaleType, TutorialInfo tutorialInfo)
    {
        WhatsNewFragment fragment = new WhatsNewFragment();
        Bundle bundle = new Bundle();
		bundle.putInt("EXTRA_WHATS_NEW_BOX_IMAGE", 0);
        bundle.putInt("EXTRA_WHATS_NEW_BOX_IMAGE_BG", boxImageBg);
        bundle.putInt("EXTRA_WHATS_NEW_DESC_HEADING", descHeading);
        bundle.putInt("EXTRA_WHATS_NEW_DESC", description);
        bundle.putInt("EXTRA_WHATS_NEW_DESC_BG", descBg);

        bundle.putBoolean("EXTRA_IS_NEW_USER", newUser);
        bundle.putString("EXTRA_IMAGE_URL", url);
        bundle.putSerializable("EXTRA_SCALE_TYPE", scaleType);
        bundle.putSerializable("TutorialInfo", tutorialInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Only tries the cast on the host. A ClassCastException is swallowed, so hosts that don't
     * implement OnboardingListener still attach.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        try {
            OnboardingListener mListener = (OnboardingListener) context;

        } catch (ClassCastException e) {
        }

    }

	/**
	 * Matches the clicked view by ID and sends a fixed event code with a null payload. The
	 * onboarding action and any other view send nothing.
	 */
	@Override
	public void onClick(View v) {

        if (v.getId() == R.id.tvWhatActionTxt) {
			ReminderUtils.sendEvent(40030, null);
		} else if (v.getId() == R.id.tvonboardingaction) {
			// no event for the onboarding action
		} else if (v.getId() == R.id.tvWhatActionButton) {
			ReminderUtils.sendEvent(40034, null);
		}

	}

    @Override
    public final View onCreateView(LayoutInflater inflater,
                                   ViewGroup container, Bundle savedInstanceState) {

        // Optional keys are read only when present, so an absent key leaves its field at the Java
        // default (0, null or false). The unconditional getInt and getBoolean calls likewise
        // return 0 or false for a missing key.
        Bundle arguments = getArguments();
        if (arguments != null) {
            if (arguments.containsKey("EXTRA_WHATS_NEW_BOX_IMAGE")) {
                boxImage = arguments.getInt("EXTRA_WHATS_NEW_BOX_IMAGE");
            }
            boxImageBg = arguments.getInt("EXTRA_WHATS_NEW_BOX_IMAGE_BG");
            descHeading = arguments.getInt("EXTRA_WHATS_NEW_DESC_HEADING");
            description = arguments.getInt("EXTRA_WHATS_NEW_DESC");
            descBg = arguments.getInt("EXTRA_WHATS_NEW_DESC_BG");
            newUser = arguments.getBoolean("EXTRA_IS_NEW_USER");
            if (arguments.containsKey("TutorialInfo")) {
                tutorialInfo = (TutorialInfo) arguments.getSerializable("TutorialInfo");
            }

            if (arguments.containsKey("EXTRA_IMAGE_URL")) {
                imageUrl = arguments.getString("EXTRA_IMAGE_URL");
            }

            if (arguments.containsKey("EXTRA_IMAGE_RESOURCE")) {
                imageResource = arguments.getInt("EXTRA_IMAGE_RESOURCE");
            }

            if (arguments.containsKey("EXTRA_SCALE_TYPE")) {
                scaleType = (ImageView.ScaleType) arguments.getSerializable("EXTRA_SCALE_TYPE");
            }
            if (arguments.containsKey("EXTRA_TEXT_COLOR")) {
                textColor = arguments.getInt("EXTRA_TEXT_COLOR");
            }

            if (arguments.containsKey("EXTRA_ACTION_TXT")) {
                actionTxt = arguments.getString("EXTRA_ACTION_TXT");
            }
            if (arguments.containsKey("EXTRA_ACTION_BUTTON_TEXT")) {
                actionButtonText = arguments.getString("EXTRA_ACTION_BUTTON_TEXT");
            }
            if (arguments.containsKey("EXTRA_WHATS_NEW_DESC_PADDING")) {
                descPadding = arguments.getInt("EXTRA_WHATS_NEW_DESC_PADDING");
            }
            if (arguments.containsKey("EXTRA_ADDITIONAL_IMAGE")) {
                additionalImage = arguments.getInt("EXTRA_ADDITIONAL_IMAGE");
            }
            if (arguments.containsKey("EXTRA_ADDITIONAL_INFO")) {
                additionalInfo = arguments.getStringArray("EXTRA_ADDITIONAL_INFO");
            }
            if (arguments.containsKey("EXTRA_ONBOARDING_BUTTON_TEXT")) {
                onboardingButtonText = arguments.getInt("EXTRA_ONBOARDING_BUTTON_TEXT");
            }
            if (arguments.containsKey("ONBOARDING_TYPE")) {
                onboardingType = arguments.getBoolean("ONBOARDING_TYPE");
            }
            if(arguments.containsKey("LOTTIE_ANIMATION_IMAGE")){
                lottieAnimation = arguments.getString("LOTTIE_ANIMATION_IMAGE");
            }
        }
        // The circular layout is inflated first as the default and is replaced only for onboarding
        // pages, so the non-onboarding branch finds its views in this first root.
        View root = inflater.inflate(R.layout.whats_new_circular_fragment, container, false);
        if (onboardingType) {
            if(newUser) {
                root = inflater.inflate(R.layout.onboarding_fragment, container, false);
                RelativeLayout onboardingBottomRegion = root.findViewById(R.id.on_boarding_bottom_region);
                // The bottom region's parent must be a FrameLayout, or this cast throws.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) onboardingBottomRegion.getLayoutParams();
                // The display size is read through the host cast to Activity, so this layout needs
                // an Activity host.
                final DisplayMetrics displaymetrics = new DisplayMetrics();
                ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                int halfScreenHeight = displaymetrics.heightPixels;
                String BRAND_WAGS = AppConfig.brand;
                int offset = 0;
                // Pushes the bottom text region down to 60% of the display height. For example, a
                // 1920 px tall display gives a top margin of 1152 px, and the int cast drops any
                // fraction.
                params.setMargins(0, (int) (halfScreenHeight * 0.6F), 0, offset); // left, top, right, bottom
                onboardingBottomRegion.setLayoutParams(params);
                View gradient = root.findViewById(R.id.img_refill_gradient);
                gradient.setVisibility(View.GONE);
                // Only this layout sets lottieView, while imageView and imageWidget stay null,
                // which later routes image loading to the Lottie branch.
                lottieView = root.findViewById(R.id.onboarding_widget);
                FrameLayout rootImageLayout = root.findViewById(R.id.rootimagelayout);
            }else {
                root = inflater.inflate(R.layout.onboarding_fragment_for_returning_user, container, false);
                // In the returning-user layout the same view ID is a plain ImageView.
                imageView = root.findViewById(R.id.onboarding_widget);
                RelativeLayout rootImageLayout = root.findViewById(R.id.rootimagelayout);
                rootImageLayout.setBackgroundColor(ContextCompat.getColor(
                        getActivity(), descBg));
            }
        } else {
            // In the default layout the onboarding_widget ID is a NetWorkImageViewWidget, and this
            // is the only place imageWidget is set.
            imageWidget = root.findViewById(R.id.onboarding_widget);
            RelativeLayout rootImageLayout = root.findViewById(R.id.rootimagelayout);
            rootImageLayout.setBackgroundColor(ContextCompat.getColor(
                    getActivity(), descBg));
        }


        // The action text appears only when a non-empty string was passed. It also needs textColor
        // to be a valid colour resource ID, because getColor is called here without the zero check
        // used for the description.
        if(!TextUtils.isEmpty(actionTxt)) {
            actionText = (TextView) root.findViewById(R.id.tvWhatActionTxt);
            actionText.setVisibility(View.VISIBLE);
            actionText.setText(actionTxt);
            actionText.setTypeface(AppHelpers.loadRobotoMediumTypeface(getActivity()));
            actionText.setTextColor(ContextCompat.getColor(
                    getActivity(), textColor));
            actionText.setOnClickListener(this);
        }

        // The button keeps the layout's own colours; only its text, typeface and click listener
        // are applied.
        if(!TextUtils.isEmpty(actionButtonText)){
            actionButton = (Button) root.findViewById(R.id.tvWhatActionButton);
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setText(actionButtonText);
            actionButton.setTypeface(AppHelpers.loadRobotoMediumTypeface(getActivity()));
            actionButton.setOnClickListener(this);
        }

        headingText = (TextView) root.findViewById(R.id.tvWhatsDescHead);
        descText = (TextView) root.findViewById(R.id.tvWhatDesc);
		// A textColor of 0 leaves the layout's own colours on the heading and description.
		if (textColor != 0) {
			descText.setTextColor(ContextCompat.getColor(getActivity(),
					textColor));
			headingText.setTextColor(ContextCompat.getColor(getActivity(),
					textColor));
		}
        // Any non-zero descPadding applies this fixed spacing; its value is never used as a size.
        if (descPadding != 0) {

            // Margins (Left, Top, Right, Bottom)
            LinearLayout.LayoutParams headingParams=(LinearLayout.LayoutParams) headingText.getLayoutParams();
            // The left, right and bottom margins are raw pixels while the top is -6 dp. On a
            // display with density 2.0 the top becomes -12 px.
            headingParams.setMargins(24, - (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    6,
                    getResources().getDisplayMetrics()
            ), 24,24);
            headingText.setLayoutParams(headingParams);
            LinearLayout.LayoutParams descTextParams = (LinearLayout.LayoutParams) descText.getLayoutParams();
            // Adds 8 dp above the description, which is 16 px at density 2.0. applyDimension
            // returns a float that the cast truncates.
            descTextParams.setMargins(0, (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    8,
                    getResources().getDisplayMetrics()
                    ),0,0);
            descText.setLayoutParams(descTextParams);
            // Makes links in the description clickable. Pages without descPadding get no movement
            // method, so their links do not respond.
            descText.setMovementMethod(LinkMovementMethod.getInstance());
            descText.setText(description);
        } else {
            descText.setText(description);
        }

        // The content flag sets the two typefaces here. Below, it also decides whether images load
        // through Glide or as resources, and whether the offline banner can hide the image box.
        boolean enabled = ConfigFlags.hasContent;
        if (enabled) {
			headingText.setTypeface(AppHelpers.loadSharpTypeface(getActivity()));
            descText.setTypeface(AppHelpers.loadRobotoLightTypeface(getActivity()));

        } else {
            headingText.setTypeface(AppHelpers.loadRobotoLightTypeface(getActivity()));
            descText.setTypeface(AppHelpers.loadRobotoMediumTypeface(getActivity()));
        }

        headingText.setText(descHeading);

        imageBoxLayout =  root.findViewById(R.id.image_box_layout);

        subDescHolder = (LinearLayout)root.findViewById(R.id.subDescHolder);

        // boxImageBg is used as a colour resource ID in every layout, so each of the three layouts
        // must contain image_box_layout.
        imageBoxLayout.setBackgroundColor(ContextCompat.getColor(
                    getActivity(), boxImageBg));
        textContent = root.findViewById(R.id.textContent);

        // imageWidget is non-null only for the default layout; the else branch covers both
        // onboarding layouts.
        if (imageWidget != null) {
			if (scaleType != null) {
				imageWidget.setImageScaleType(scaleType);
			}
            // The sub-description row needs both extras. Its captions are coloured with
            // getColor(textColor), so textColor must be set as well.
            if(additionalInfo != null && additionalImage != 0){
                subDescHolder.setVisibility(View.VISIBLE);
                imageWidget.setImageMatchLayoutParams();
                TextView leftText = (TextView)root.findViewById(R.id.left_tv);
                TextView rightText = (TextView)root.findViewById(R.id.right_tv);
                ImageView iconView = (ImageView)root.findViewById(R.id.icon_view);
                rightText.setTypeface(AppHelpers.loadRobotoMediumTypeface(getActivity()));
                leftText.setTypeface(AppHelpers.loadRobotoMediumTypeface(getActivity()));
                rightText.setTextColor(ContextCompat.getColor(
                        getActivity(), textColor));
                leftText.setTextColor(ContextCompat.getColor(
                        getActivity(), textColor));
                leftText.setText(additionalInfo[0]);
                rightText.setText(additionalInfo[1]);
                iconView.setImageResource(additionalImage);
            }

			// A non-zero boxImage takes priority over every other image source.
			if (boxImage != 0) {
                if (enabled) {
                    Glide.with(getContext()).load(boxImage).into(imageWidget.getImageView());
                    imageWidget.setProgressBarVisibility(View.GONE);

                } else {
                    imageWidget.setImageResource(boxImage);
                }
			} else {

                // With no tutorial and boxImage 0, the widget is left empty. With the flag on, the
                // bundled imageResource is shown and the spinner is hidden; otherwise the widget
                // fetches imageUrl into the tutorial's local directory with a callback that does
                // nothing.
                if (tutorialInfo != null) {

                    if (enabled) {
                        imageWidget.setImageResource(imageResource);
                        imageWidget.setProgressBarVisibility(View.GONE);

                    } else {
                        imageWidget.setImageUrl(tutorialInfo.getLocalDir(),
                                imageUrl, path -> {
                                });
                    }
                }
            }
        } else {

            // Lottie runs only on new-user onboarding pages, where lottieView is the only view
            // found. Returning-user pages use the static imageView instead, which is filled only
            // when boxImage is non-zero.
            if(newUser && !"".equals(lottieAnimation) && lottieView != null){
                lottieView.setAnimation(lottieAnimation);

            } else if(imageView != null){
                if(boxImage != 0){
                    if (enabled) {
                        Glide.with(getContext()).load(boxImage).into(imageView);

                    } else {
                        imageView.setImageResource(boxImage);

                    }
                }
            }
        }
		// Offline pill reminder / digital offers tutorials hide the image box
		boolean isNetWorkConnected = AppHelper.isNetworkConnected(getActivity());
		// Starts true for any tutorial whose feature is quasatra or digitaloffers, ignoring case.
		// The next statement narrows it to the offline, uncached case.
		boolean tutorialAssetsSaved = tutorialInfo != null
				&& ("quasatra".equalsIgnoreCase(tutorialInfo
						.getFeature()) || "digitaloffers"
						.equalsIgnoreCase(tutorialInfo.getFeature()));
		// The tutorial banner applies only when the device is offline, the feature is quasatra
		// or digitaloffers (case-insensitive), and that tutorial is not cached. Online, or with
		// cached assets, this is always false.
		tutorialAssetsSaved = !isNetWorkConnected && tutorialAssetsSaved
				&& !com.veltatia.mobile.walgreen.app.util.ReminderUtils.isTutorialCached(getActivity(), tutorialInfo);
		boolean showTransparentBanner = !isNetWorkConnected
				&& tutorialAssetsSaved;
		// Hides the image box and centres the text only when the content flag is off and the
		// banner condition holds, so that page shows text alone.
		if (!enabled && showTransparentBanner) {
			imageBoxLayout.setVisibility(View.GONE);
			textContent.setGravity(Gravity.CENTER);
		}

        // The onboarding label is a string resource ID resolved with getString, and 0 keeps the
        // view hidden. Clicking it reaches onClick but sends no event.
        if (onboardingButtonText != 0) {
            String s= getString(onboardingButtonText);
            onboardingActionText = (TextView) root.findViewById(R.id.tvonboardingaction);
            onboardingActionText.setVisibility(View.VISIBLE);
            onboardingActionText.setText(s);
            onboardingActionText.setTypeface(AppHelpers.loadRobotoMediumTypeface(getActivity()));
            onboardingActionText.setOnClickListener(this);
        }
		return root;

	}
}
