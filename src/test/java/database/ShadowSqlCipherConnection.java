/*
 * Each method replaces one native of SQLCipher's SQLiteConnection with a reflective call to the
 * same-named static native of android.database.sqlite.SQLiteConnection, adapting arguments where
 * the two signatures differ. Connection and statement handles are the longs Android's natives
 * return, handed back unchanged, so a handle is only meaningful to these same forwarders. Every
 * forwarded value is wrapped in a ClassParameter whose declared type, primitive where the native
 * takes a primitive, is what lets reflection find the right method.
 */
package database;

import android.database.CursorWindow;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Test helper: SQLCipher's library ships its native code for Android only, so under Robolectric its
 * connection's natives go to the SQLite of Robolectric's native runtime (Android's own connection
 * natives). The database is then not encrypted: keying does nothing. Named in robolectric.properties
 * with the classes that load the library (their System.loadLibrary is a no-op once instrumented).
 */
@Implements(className = "net.zetetic.database.sqlcipher.SQLiteConnection", isInAndroidSdk = false)
public class ShadowSqlCipherConnection {

    /**
     * Resolved once, through the class loader that loaded this shadow.
     */
    private static final Class<?> ANDROID = ReflectionHelpers.loadClass(
            ShadowSqlCipherConnection.class.getClassLoader(), "android.database.sqlite.SQLiteConnection");

    /**
     * The result type is inferred from the caller's return type without a check, so a mismatch
     * shows up as a ClassCastException in the caller; void forwarders drop the result.
     */
    private static <T> T call(String name, ClassParameter<?>... parameters) {
        return ReflectionHelpers.callStaticMethod(ANDROID, name, parameters);
    }

    /**
     * Typed as primitive long; used for handles and for nativeBindLong's value.
     */
    private static ClassParameter<Long> ptr(long value) {
        return ClassParameter.from(long.class, value);
    }

    /**
     * Typed as primitive int; used for column and bind positions, open flags and the two extra
     * open arguments.
     */
    private static ClassParameter<Integer> index(int value) {
        return ClassParameter.from(int.class, value);
    }

    @Implementation
    protected static long nativeOpen(String path, int openFlags, String label, boolean enableTrace, boolean enableProfile) {
        // Android's nativeOpen takes two more int arguments than SQLCipher's; both are passed as
        // 0.
        return call("nativeOpen", ClassParameter.from(String.class, path), index(openFlags), ClassParameter.from(String.class, label),
                ClassParameter.from(boolean.class, enableTrace), ClassParameter.from(boolean.class, enableProfile), index(0), index(0));
    }

    @Implementation
    protected static void nativeClose(long connection) {
        // Closes the handle that nativeOpen returned.
        call("nativeClose", ptr(connection));
    }

    @Implementation
    protected static void nativeRegisterLocalizedCollators(long connection, String locale) {
        call("nativeRegisterLocalizedCollators", ptr(connection), ClassParameter.from(String.class, locale));
    }

    @Implementation
    protected static long nativePrepareStatement(long connection, String sql) {
        // Returns Android's statement handle, which the other statement forwarders receive back as
        // their second argument.
        return call("nativePrepareStatement", ptr(connection), ClassParameter.from(String.class, sql));
    }

    @Implementation
    protected static void nativeFinalizeStatement(long connection, long statement) {
        call("nativeFinalizeStatement", ptr(connection), ptr(statement));
    }

    @Implementation
    protected static int nativeGetParameterCount(long connection, long statement) {
        return call("nativeGetParameterCount", ptr(connection), ptr(statement));
    }

    @Implementation
    protected static boolean nativeIsReadOnly(long connection, long statement) {
        return call("nativeIsReadOnly", ptr(connection), ptr(statement));
    }

    @Implementation
    protected static int nativeGetColumnCount(long connection, long statement) {
        return call("nativeGetColumnCount", ptr(connection), ptr(statement));
    }

    @Implementation
    protected static String nativeGetColumnName(long connection, long statement, int column) {
        return call("nativeGetColumnName", ptr(connection), ptr(statement), index(column));
    }

    @Implementation
    protected static void nativeBindNull(long connection, long statement, int at) {
        call("nativeBindNull", ptr(connection), ptr(statement), index(at));
    }

    @Implementation
    protected static void nativeBindLong(long connection, long statement, int at, long value) {
        call("nativeBindLong", ptr(connection), ptr(statement), index(at), ptr(value));
    }

    @Implementation
    protected static void nativeBindDouble(long connection, long statement, int at, double value) {
        call("nativeBindDouble", ptr(connection), ptr(statement), index(at), ClassParameter.from(double.class, value));
    }

    @Implementation
    protected static void nativeBindString(long connection, long statement, int at, String value) {
        // A null string goes through as a String-typed null, so the method lookup still finds the
        // right signature.
        call("nativeBindString", ptr(connection), ptr(statement), index(at), ClassParameter.from(String.class, value));
    }

    @Implementation
    protected static void nativeBindBlob(long connection, long statement, int at, byte[] value) {
        call("nativeBindBlob", ptr(connection), ptr(statement), index(at), ClassParameter.from(byte[].class, value));
    }

    @Implementation
    protected static void nativeResetStatementAndClearBindings(long connection, long statement) {
        call("nativeResetStatementAndClearBindings", ptr(connection), ptr(statement));
    }

    @Implementation
    protected static void nativeExecute(long connection, long statement) {
        // Android's nativeExecute takes a trailing boolean that SQLCipher's lacks; the plain
        // execute passes false.
        call("nativeExecute", ptr(connection), ptr(statement), ClassParameter.from(boolean.class, false));
    }

    /** SQLCipher's raw execute steps through the statement's rows, as Android's execute of a pragma does. */
    @Implementation
    protected static void nativeExecuteRaw(long connection, long statement) {
        // Same native as nativeExecute, with the trailing flag set to true.
        call("nativeExecute", ptr(connection), ptr(statement), ClassParameter.from(boolean.class, true));
    }

    @Implementation
    protected static long nativeExecuteForLong(long connection, long statement) {
        return call("nativeExecuteForLong", ptr(connection), ptr(statement));
    }

    @Implementation
    protected static String nativeExecuteForString(long connection, long statement) {
        return call("nativeExecuteForString", ptr(connection), ptr(statement));
    }

    @Implementation
    protected static int nativeExecuteForChangedRowCount(long connection, long statement) {
        return call("nativeExecuteForChangedRowCount", ptr(connection), ptr(statement));
    }

    @Implementation
    protected static long nativeExecuteForLastInsertedRowId(long connection, long statement) {
        return call("nativeExecuteForLastInsertedRowId", ptr(connection), ptr(statement));
    }

    @Implementation
    protected static long nativeExecuteForCursorWindow(long connection, long statement, CursorWindow window, int startPos, int requiredPos, boolean countAllRows) {
        // Android's native takes the window's native handle as a long rather than the CursorWindow
        // itself, so the handle is read from the window's mWindowPtr field; the remaining
        // arguments pass through as given.
        long windowPtr = ReflectionHelpers.getField(window, "mWindowPtr");
        return call("nativeExecuteForCursorWindow", ptr(connection), ptr(statement), ptr(windowPtr), index(startPos), index(requiredPos),
                ClassParameter.from(boolean.class, countAllRows));
    }
}
