/*
 * Stores recent search terms in an encrypted table through static methods that share one helper
 * and one lock. getInstance must run first, because it builds dbHelper and the other methods use
 * it directly. Each read or write takes the lock, opens the database and closes it before the lock
 * is released, so calls through these methods never overlap on the connection.
 */
package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.nornenix.flagship.android.app.ui.shop.model.ShopSearchResultObject;
import com.calberel.android.application.model.PreferenceStore;

import app.config2.ShopUtils;
import app.context.CookieHelper;
import app.misc2.ToolkitHelper;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import net.zetetic.database.sqlcipher.SQLiteDatabase;

public final class RecentSearchStore {


    public static RecentSearchStore instance = null;
    public static EncryptedSearchDbHelper dbHelper = null;
    public static final Object lock = new Object();
    public static ToolkitHelper cipherHook = null;
    public static void deleteByTerm(String str) {

            synchronized (lock) {
                // String.valueOf turns a null term into the text "null"; every row with an equal
                // term is deleted at once.
                SQLiteDatabase databaseWritable = dbHelper.getWritableDatabase();
                databaseWritable.delete("ShopSearchResultObject", "term = ?", new String[]{String.valueOf(str)});
                databaseWritable.close();
            }

    }
    public static ArrayList loadAll() {
        synchronized (lock) {
            ArrayList arrayList = new ArrayList();
            SQLiteDatabase databaseReadable = dbHelper.getReadableDatabase();
            // There is no ORDER BY, so rows come back in whatever order SQLite returns them; an
            // empty table yields an empty list.
            Cursor cursor = databaseReadable.rawQuery("SELECT * FROM ShopSearchResultObject", (String[]) null);
            if (cursor.moveToFirst()) {
                do {
                    int columnIndex = cursor.getInt(cursor.getColumnIndex("recent_search_id"));
                    String str = cursor.getString(cursor.getColumnIndex("term"));
                    ShopSearchResultObject convert;
                    // The lock is already held here; Java monitors are reentrant, so entering this
                    // nested block does not block.
                    synchronized (lock) {
                        convert = new ShopSearchResultObject();
                        convert.setTerm(str);
                    }
                    convert.recentSearchId=columnIndex;
                    arrayList.add(convert);
                }
                while (cursor.moveToNext());
            }
            cursor.close();
            databaseReadable.close();
            return arrayList;
        }
    }

    public static RecentSearchStore getInstance(Context context) {
        if (instance == null) {
            instance = new RecentSearchStore();
        }
        if(cipherHook == null){
            cipherHook = new ToolkitHelper(9);
        }
        if (dbHelper == null) {
            // Stays null when both the preference and the configuration value are empty; otherwise
            // it holds the UTF-8 bytes, so a three-character ASCII passphrase gives three bytes.
            byte[] pBytes = null;

            String obfuscatedString = PreferenceStore.getString(CookieHelper.application, "master_db_crypt_pass_phrase");
            String passPhrase = !TextUtils.isEmpty(obfuscatedString) ? obfuscatedString : ShopUtils.lookupString("Common", "s_c_k_randomizer");
            ToolkitHelper cipher = cipherHook;
            if(!TextUtils.isEmpty(passPhrase)){
                CharBuffer cBuffer = CharBuffer.wrap(passPhrase);
                Charset cSet = Charset.forName("UTF-8");
                ByteBuffer bBuffer = cSet.encode(cBuffer);

                // limit() is the number of encoded bytes and can be smaller than the buffer's
                // capacity, so sizing by it copies no unused bytes.
                pBytes = new byte[bBuffer.limit()];
                bBuffer.get(pBytes);
            }
            // Created only once; later calls ignore their context and reuse this helper, opened as
            // version 1 with the shared hook.
            dbHelper = new EncryptedSearchDbHelper(context, "recent_search.db", pBytes, null, 1, 0, null,cipher, false);

            System.loadLibrary("sqlcipher");
        }

        return instance;
    }

    public static void save(ShopSearchResultObject shopSearchResultObject) {
        synchronized (lock) {
            SQLiteDatabase databaseWritable = dbHelper.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            // Each call inserts a new row without checking for an equal term, so saving the same
            // term twice leaves two rows with different ids.
            contentValues.put("term", shopSearchResultObject.getTerm());
            databaseWritable.insert("ShopSearchResultObject", null, contentValues);
            databaseWritable.close();

        }
    }

    public static void saveAll(List<ShopSearchResultObject> list) {
        synchronized (lock) {
            SQLiteDatabase databaseWritable = dbHelper.getWritableDatabase();
            // All inserts share one transaction: if one throws, setTransactionSuccessful is
            // skipped and endTransaction rolls back the whole batch. The finally block closes the
            // database either way, and an empty list commits nothing.
            databaseWritable.beginTransaction();
            try {
                for (ShopSearchResultObject shopSearchResultObject : list) {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("term", shopSearchResultObject.getTerm());
                    databaseWritable.insert("ShopSearchResultObject", null, contentValues);
                }
                databaseWritable.setTransactionSuccessful();
            } finally {
                databaseWritable.endTransaction();
                databaseWritable.close();
            }
        }
    }
}
