/*
 * Exposes the app-config helper's writable database through WritableDatabaseProvider by forwarding
 * each call to the helper.
 */
package database2;

import app.database3.AppConfigDbHelper;

import db.WritableDatabaseProvider;

public final class DatabaseDelegate implements WritableDatabaseProvider {
   /**
    * Must be assigned before the first call, since the getter dereferences it directly.
    */
   public AppConfigDbHelper helper;

   @Override
   public final Object getWritableDatabase() {
      return this.helper.getWritableDatabase();
   }
}
