/*
 * Collects app-wide settings as mutable public static fields on top of BaseConstants, along with
 * accessors for the notification channel values and an enum of fixed notification ids.
 */
package com.calberel.android.application.common;

import core.platform.android.base.config.constants.BaseConstants;

import java.util.regex.Pattern;

public class Constants extends BaseConstants
{
  /**
   * Neither this nor pendingValue has an initializer, so both stay null until some caller assigns
   * them.
   */
  public static byte[] encryptionKeyBytes;
  public static String pendingValue;

  static
  {
    Pattern.compile("^((.*)(/store/catalog/shopLanding))");
  }

  public static boolean debugEnabled = true;

  public static String appLogTag = "WAG";

  public static String appDataDirName = ".walgreen";

  public static String cachePrefix = "";
  public static String pictureFolderName = "CalberelPictures";

  /**
   * The channel of the location service's foreground notification; GPSLocationService prefixes
   * the id with the package name.
   */
  public static String notificationChannelId = "location";
  public static String notificationChannelName = "Location";
  public static String notificationChannelDescription = "Finding your location for nearby stores";

  /**
   * These getters read the public fields at call time, so any reassignment of a field changes what
   * every later caller receives.
   */
  public static String getNotificationChannelId()
  {
    return notificationChannelId;
  }

  public static String getNotificationChannelName()
  {
    return notificationChannelName;
  }

  public static String getNotificationChannelDescription()
  {
    return notificationChannelDescription;
  }

  /**
   * The values step down by one from the first constant, so each constant carries a distinct int,
   * read back through getValue.
   */
  public static enum StartForegroundIdentifier
  {
    PILL_REMINDER_NOTIFICATION_ID(2147482647), 
    DEV_REG_NOTIFICATION_ID(2147482646), 
    IN_STORE_NOTIFICATION_ID(2147482645), 
    ENCRYPTION_NOTIFICATION_ID(2147482644), 
    QP_SUBMIT_ORDERS_NOTIFICATION_ID(2147482643), 
    GENERATE_CANVAS_NOTIFICATION_ID(2147482642), 
    PHOTO_CROPPER_NOTIFICATION_ID(2147482641), 
    PILL_REMINDER_UPDATE_NOTIFICATION_ID(2147482640), 
    BOTTOM_NAVBAR_CART_COUNT_UPDATE(2147482639), 
    BOTTOM_NAVBAR_NEW_OFFER_UPDATE(2147482638);

    private final int value;

    private StartForegroundIdentifier(int paramInt)
    {
      this.value = paramInt;
    }

    public final int getValue()
    {
      return this.value;
    }
  }
}
