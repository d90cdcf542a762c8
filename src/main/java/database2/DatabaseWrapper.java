/*
 * Exposes the ORM helper's writable database through WritableDatabaseProvider by forwarding each
 * call to the helper.
 */
package database2;

import app.database3.OrmDatabaseHelper;

import db.WritableDatabaseProvider;

public final class DatabaseWrapper implements WritableDatabaseProvider {
   /**
    * Must be set before getWritableDatabase runs, because it is dereferenced without a check.
    */
   public OrmDatabaseHelper helper;

   @Override
   public final Object getWritableDatabase() {
      return this.helper.getWritableDatabase();
   }
}
