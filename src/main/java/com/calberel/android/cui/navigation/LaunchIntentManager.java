/*
 * Builds explicit intents aimed at app screens and broadcast receivers, named by fully qualified
 * class name, and then starts them, broadcasts them, or returns them for the caller to start. Each
 * method that adds flags, extras or a component works on a copy of the caller's intent, except
 * launchOrderConfirmation, which edits the passed intent in place. Most activity launches go
 * through JsonHelper.launchComponent with the class name and the copy; a few call startActivity or
 * sendBroadcast directly. The static isLoginLaunching flag is shared by both login methods to drop
 * repeated launches for two seconds. navigateWithConfig routes by a string through a lazily
 * created shared TrackSelectionParametersBuilder.
 */
package com.calberel.android.cui.navigation;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import android.appcompat.base.OfferCodeActivity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import intents.JsonHelper;

import com.calberel.android.framework.ui.navigation.config.NavConfigInitException;

import navconfig.TrackSelectionParametersBuilder;

/**
 * Abstract with only static members, so it is used through the class and never instantiated.
 */
public abstract class LaunchIntentManager
{
  /**
   * True from a login launch until the main-thread reset posted 2000 ms later; being public and
   * static, it is one flag per process that other code can also read or set.
   */
  public static boolean isLoginLaunching = false;

  public static void launchMoreMenu(Context paramContext, Intent paramIntent)
  {
    // Copying with new Intent(paramIntent) keeps the caller's intent unchanged; the copy is passed
    // as both intent arguments of JsonHelper.launchComponent, as in the other launchers.
    Intent localIntent = new Intent(paramIntent);
    JsonHelper.launchComponent(paramContext, "com.nornenix.flagship.android.app.ui.home.activity.NewMoreMenuActivity", localIntent, localIntent);
  }

  public static void launchGarteRen(Context paramContext, Intent paramIntent, int paramInt)
  {
    Intent localIntent = new Intent(paramIntent);
    // Intent.FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not
    // an activity.
    localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    // paramInt travels as the int extra holdingPosition, and because only the copy carries it, the
    // caller's intent stays without it.
    localIntent.putExtra("holdingPosition", paramInt);
    JsonHelper.launchComponent(paramContext, "com.nornenix.flagship.android.app.deviceregistration.ui.BootsGarteRenActivity", localIntent, localIntent);
  }

  public static final void sendOfferNotification(AppCompatActivity paramAppCompatActivity, Intent paramIntent)
  {
    Intent localIntent = new Intent(paramIntent);
    // The explicit component plus setPackage with the activity's own package keep the broadcast
    // within this app; any action or extras already on paramIntent go along unchanged.
    localIntent.setComponent(new ComponentName(paramAppCompatActivity, "com.calberel.android.application.offers.notifications.OfferNotificationReceiver"));
    localIntent.setPackage(paramAppCompatActivity.getPackageName());
    paramAppCompatActivity.sendBroadcast(localIntent);
  }

  public static void launchProductGptHome(Context paramContext, Intent paramIntent)
  {
    Intent localIntent = new Intent(paramIntent);
    JsonHelper.launchComponent(paramContext, "com.nornenix.flagship.android.app.productgpt.ui.ProductGptHome", localIntent, localIntent);
  }

  public static void launchShopBasket(Context paramContext, Intent paramIntent)
  {
    Intent localIntent = new Intent(paramIntent);
    JsonHelper.launchComponent(paramContext, "com.nornenix.flagship.android.application.ui.nativebasket.activity.ShopBasketActivity", localIntent, localIntent);
  }

  /**
   * Only builds the intent and returns it without starting it, so the caller chooses how to start
   * it.
   */
  public static final Intent orderPrescriptionIntent(Context paramContext, Intent paramIntent)
  {
    Intent localIntent = new Intent(paramIntent);
    localIntent.setComponent(new ComponentName(paramContext, "com.nornenix.flagship.android.app.ui.home.activity.OrderPrescriptionActivity"));
    return localIntent;
  }

  /**
   * Like orderPrescriptionIntent, this returns the targeted copy without starting it.
   */
  public static final Intent commonNativeWebIntent(Context paramContext, Intent paramIntent)
  {
    Intent localIntent = new Intent(paramIntent);
    localIntent.setComponent(new ComponentName(paramContext, "com.nornenix.flagship.android.app.ui.home.activity.CommonNativeWebActivity"));
    return localIntent;
  }

  /**
   * Keeps whatever flags the caller set; launchShopSearchListClearTop adds NEW_TASK and CLEAR_TOP
   * on top of them instead of replacing them.
   */
  public static final void launchShopSearchList(Context paramContext, Intent paramIntent)
  {
    Intent localIntent = new Intent(paramIntent);
    JsonHelper.launchComponent(paramContext, "com.nornenix.flagship.android.app.ui.shop.activity.ShopSearchListActivity", localIntent, localIntent);
  }

  public static final void launchShopSearchListClearTop(Context paramContext, Intent paramIntent)
  {
    Intent localIntent = new Intent(paramIntent);
    // An existing search list is brought forward and the screens above it are closed.
    localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    JsonHelper.launchComponent(paramContext, "com.nornenix.flagship.android.app.ui.shop.activity.ShopSearchListActivity", localIntent, localIntent);
  }

  public static void launchEmptyBasket(Context paramContext, Intent paramIntent)
  {
    Intent localIntent = new Intent(paramIntent);
    JsonHelper.launchComponent(paramContext, "com.nornenix.flagship.android.app.ui.emptybasket.EmptyBasketActivity", localIntent, localIntent);
  }

  /**
   * If TrackSelectionParametersBuilder.instance is still null, it is first created with a null
   * config, so the first call in a process sets up the instance that later calls reuse; routing by
   * paramString is then left to that builder.
   */
  public static void navigateWithConfig(Context paramContext, String paramString, Intent paramIntent)
  {
    try
    {
      if (TrackSelectionParametersBuilder.instance == null)
      {
        TrackSelectionParametersBuilder localBuilder = new TrackSelectionParametersBuilder();
        localBuilder.config = null;
        TrackSelectionParametersBuilder.instance = localBuilder;
      }
      TrackSelectionParametersBuilder.instance.navigate(paramContext, paramString, paramIntent);
    }
    catch (NavConfigInitException localNavConfigInitException)
    {
      // ignored when the navigation config cannot be initialised
    }
  }

  /**
   * Same target and same handling as launchShopBasket.
   */
  public static final void launchBasketDirect(Context paramContext, Intent paramIntent)
  {
    Intent localIntent = new Intent(paramIntent);
    JsonHelper.launchComponent(paramContext, "com.nornenix.flagship.android.application.ui.nativebasket.activity.ShopBasketActivity", localIntent, localIntent);
  }

  public static void launchBasketNewTask(Context paramContext, Intent paramIntent)
  {
    Intent localIntent = new Intent(paramIntent);
    // setFlags replaces every flag the caller put on the intent with CLEAR_TOP | SINGLE_TOP, so an
    // existing basket screen is reused and the screens above it are closed.
    localIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    JsonHelper.launchComponent(paramContext, "com.nornenix.flagship.android.application.ui.nativebasket.activity.ShopBasketActivity", localIntent, localIntent);
  }

  public static void launchBillingAddress(Context paramContext, Intent paramIntent)
  {
    Intent localIntent = new Intent(paramIntent);
    // As in launchBasketNewTask, setFlags discards the caller's flags before CLEAR_TOP |
    // SINGLE_TOP are applied.
    localIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    JsonHelper.launchComponent(paramContext, "com.nornenix.flagship.android.application.ui.nativecheckout.activity.BillingAddressActivity", localIntent, localIntent);
  }

  public static void launchBottomNavigation(Context paramContext, Intent paramIntent)
  {
    Intent localIntent = new Intent(paramIntent);
    JsonHelper.launchComponent(paramContext, "com.nornenix.flagship.android.app.ui.shop.activity.BottomNavigationHandlerActivity", localIntent, localIntent);
  }

  /**
   * Plain launch that keeps the caller's flags; launchCheckoutLandingNewTask targets the same
   * screen but replaces the flags with CLEAR_TOP | SINGLE_TOP.
   */
  public static void launchCheckoutLanding(Context paramContext, Intent paramIntent)
  {
    Intent localIntent = new Intent(paramIntent);
    JsonHelper.launchComponent(paramContext, "com.nornenix.flagship.android.application.ui.nativecheckout.activity.CheckoutLandingActivity", localIntent, localIntent);
  }

  public static void launchDeliveryTo(OfferCodeActivity paramOfferCodeActivity, Intent paramIntent)
  {
    Intent localIntent = new Intent(paramIntent);
    localIntent.setComponent(new ComponentName(paramOfferCodeActivity, "com.nornenix.flagship.android.application.ui.nativecheckout.activity.DeliveryToActivity"));
    // Started directly through the passed OfferCodeActivity rather than through
    // JsonHelper.launchComponent.
    paramOfferCodeActivity.startActivity(localIntent);
  }

  public static void launchCheckoutHelp(Context paramContext, Intent paramIntent)
  {
    Intent localIntent = new Intent(paramIntent);
    JsonHelper.launchComponent(paramContext, "com.nornenix.flagship.android.application.ui.nativecheckout.activity.CheckoutHelpAndFAQActivity", localIntent, localIntent);
  }

  public static void launchCheckoutHelpArticle(Context paramContext, Intent paramIntent)
  {
    Intent localIntent = new Intent(paramIntent);
    JsonHelper.launchComponent(paramContext, "com.nornenix.flagship.android.application.ui.nativecheckout.activity.CheckoutHelpAndFaqArticleActivity", localIntent, localIntent);
  }

  public static void launchGuestCheckoutLanding(Context paramContext, Intent paramIntent)
  {
    Intent localIntent = new Intent(paramIntent);
    JsonHelper.launchComponent(paramContext, "com.nornenix.flagship.android.application.ui.nativecheckout.activity.GuestCheckoutLandingActivity", localIntent, localIntent);
  }

  public static void launchCheckoutLandingNewTask(Context paramContext, Intent paramIntent)
  {
    Intent localIntent = new Intent(paramIntent);
    localIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    JsonHelper.launchComponent(paramContext, "com.nornenix.flagship.android.application.ui.nativecheckout.activity.CheckoutLandingActivity", localIntent, localIntent);
  }

  public static void launchManualAddress(Context paramContext, Intent paramIntent)
  {
    Intent localIntent = new Intent(paramIntent);
    JsonHelper.launchComponent(paramContext, "com.nornenix.flagship.android.application.ui.nativecheckout.activity.ManualAddressActivity", localIntent, localIntent);
  }

  public static void launchOrderConfirmation(Context paramContext, Intent paramIntent)
  {
    // Unlike the other launchers, this edits paramIntent itself, so after the call the caller's
    // intent carries CLEAR_TOP and this component.
    paramIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    paramIntent.setComponent(new ComponentName(paramContext, "com.nornenix.flagship.android.application.ui.nativecheckout.activity.OrderConfirmationActivity"));
    paramContext.startActivity(paramIntent);
  }

  public static final void launchCookieBanner(Context paramContext, Intent paramIntent)
  {
    Intent localIntent = new Intent(paramIntent);
    JsonHelper.launchComponent(paramContext, "com.nornenix.flagship.android.app.ui.onboarding.activity.CookieBannerUi", localIntent, localIntent);
  }

  public static final void launchDeliveryDetails(Context paramContext, Intent paramIntent)
  {
    Intent localIntent = new Intent(paramIntent);
    JsonHelper.launchComponent(paramContext, "com.nornenix.flagship.android.app.ui.shop.activity.DeliveryDetailsActivity", localIntent, localIntent);
  }

  public static void launchDeliveryToNewTask(Context paramContext, Intent paramIntent)
  {
    Intent localIntent = new Intent(paramIntent);
    // setFlags here also drops any caller flags; launchDeliveryTo, by contrast, keeps them and
    // starts the screen directly.
    localIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    JsonHelper.launchComponent(paramContext, "com.nornenix.flagship.android.application.ui.nativecheckout.activity.DeliveryToActivity", localIntent, localIntent);
  }

  public static final void launchGamificationLanding(Context paramContext, Intent paramIntent)
  {
    Intent localIntent = new Intent(paramIntent);
    JsonHelper.launchComponent(paramContext, "com.nornenix.flagship.android.app.ui.home.activity.GamificationLandingActivity", localIntent, localIntent);
  }

  /**
   * isLogin comes from paramBoolean and isBasketCallRequiredFromAppLaunch is always false here;
   * sendBottomNavNotificationWithBasket differs only in sending true and in taking a
   * FragmentActivity.
   */
  public static void sendBottomNavNotification(Context paramContext, Intent paramIntent, boolean paramBoolean)
  {
    Intent localIntent = new Intent(paramIntent);
    localIntent.putExtra("isLogin", paramBoolean);
    localIntent.putExtra("isBasketCallRequiredFromAppLaunch", false);
    localIntent.setComponent(new ComponentName(paramContext, "com.nornenix.flagship.android.app.notifications.BottomNavNotificationReceiver"));
    localIntent.setPackage(paramContext.getPackageName());
    paramContext.sendBroadcast(localIntent);
  }

  public static void sendBottomNavNotificationWithBasket(FragmentActivity paramFragmentActivity, Intent paramIntent, boolean paramBoolean)
  {
    Intent localIntent = new Intent(paramIntent);
    localIntent.putExtra("isLogin", paramBoolean);
    localIntent.putExtra("isBasketCallRequiredFromAppLaunch", true);
    localIntent.setComponent(new ComponentName(paramFragmentActivity, "com.nornenix.flagship.android.app.notifications.BottomNavNotificationReceiver"));
    localIntent.setPackage(paramFragmentActivity.getPackageName());
    paramFragmentActivity.sendBroadcast(localIntent);
  }

  public static final void launchLoginOnce(Context paramContext, Intent paramIntent)
  {
    // further login launches are ignored for two seconds
    if (!isLoginLaunching)
    {
      // The reset is posted before the launch, so the flag still clears 2000 ms later on the main
      // looper even if launchComponent throws.
      new Handler(Looper.getMainLooper()).postDelayed(new Runnable()
      {
        @Override
        public void run()
        {
          // Reopens the guard for both login methods once the delay has passed.
          isLoginLaunching = false;
        }
      }
      , 2000L);
      // From here until the reset, every call to either login method returns without doing
      // anything.
      isLoginLaunching = true;
      Intent localIntent = new Intent(paramIntent);
      JsonHelper.launchComponent(paramContext, "com.nornenix.flagship.android.app.ui.login.activity.LoginActivity", localIntent, localIntent);
    }
  }

  /**
   * Same body as launchLoginOnce and the same shared flag, so a call to either one blocks both for
   * two seconds; the launch itself happens at once.
   */
  public static final void launchLoginOnceDelayed(Context paramContext, Intent paramIntent)
  {
    // further login launches are ignored for two seconds
    if (!isLoginLaunching)
    {
      new Handler(Looper.getMainLooper()).postDelayed(new Runnable()
      {
        @Override
        public void run()
        {
          isLoginLaunching = false;
        }
      }
      , 2000L);
      isLoginLaunching = true;
      Intent localIntent = new Intent(paramIntent);
      JsonHelper.launchComponent(paramContext, "com.nornenix.flagship.android.app.ui.login.activity.LoginActivity", localIntent, localIntent);
    }
  }
}
