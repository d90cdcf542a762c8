/*
 * Holds int identifiers for six XML resources, numbered contiguously from 0x7f170000 to
 * 0x7f170005, one per field in listed order.
 */
package com.calberel.mobile.android.instoremode;

public final class R$xml {
   public static int appsflyer_backup_rules = 0x7f170000;
   public static int appsflyer_data_extraction_rules = 0x7f170001;
   public static int config = 0x7f170002;
   public static int file_paths = 0x7f170003;
   public static int image_share_filepaths = 0x7f170004;
   public static int klarna_mobile_sdk_share_file_paths = 0x7f170005;

   private R$xml() {
   }
}
