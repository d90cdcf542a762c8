// Stand-in for the Adobe Experience Platform Mobile SDK (no registry serves it): a step that its
// SQLite helper runs on an open database, telling whether it succeeded.
package com.adobe.marketing.mobile.internal.util;

import android.database.sqlite.SQLiteDatabase;

public interface c_2 {
    boolean c(SQLiteDatabase database);
}
