/*
 * Writes payloads to a temporary folder with FilePayloadSerializer and reads them back, both
 * directly and through a FileCacheStore that sorts files by kind and by age against a one-hour
 * limit. A second case feeds the store a stray file, a payload cut short and a directory that does
 * not exist, and checks that each one yields nothing instead of an error.
 */
package app.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.cache.classifier.CacheTypeClassifier;
import app.cache.disk.FilePayloadSerializer;
import com.lorvofen.analytics.caching.classifier.CacheType;
import com.lorvofen.analytics.e_2;
import com.lorvofen.analytics.g_2;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/** The analytics payload cache: payloads written to disk, read back by kind and by age. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FileCacheStoreTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * One hour in milliseconds (3,600,000), passed to FileCacheStore as the age past which an
     * entry counts as expired.
     */
    private static final long HOUR = 3_600_000L;

    @Test
    public void payloadsWrittenAreReadBackByKindAndExpireByAge() throws Exception {
        File dir = folder.newFolder("payloads");
        FilePayloadSerializer serializer = new FilePayloadSerializer(new e_2("test"), dir, new CacheTypeClassifier());
        long now = System.currentTimeMillis();
        // Stamped two hours before now, so it is older than HOUR and must come back from
        // getExpired; the network payload below is stamped now, so it must not.
        serializer.serialize(new g_2("t1", 2, "https://collector.local/t", "{\"a\":1}", CacheType.Timer, now - 2 * HOUR));
        serializer.serialize(new g_2("n1", 0, "https://collector.local/n", "{}", CacheType.Network, now));

        // The file name is the first argument plus a suffix for the kind, so this Timer payload
        // lands in "t1.timer".
        g_2 back = serializer.deserialize(new File(dir, "t1.timer"));
        // A round trip has to give a value equal to one built fresh from the same arguments.
        assertEquals(new g_2("t1", 2, "https://collector.local/t", "{\"a\":1}", CacheType.Timer, now - 2 * HOUR), back);

        FileCacheStore store = new FileCacheStore(dir, serializer, HOUR);
        List<CacheEntry> timers = store.getByType(CacheType.Timer);
        assertEquals(1, timers.size());
        assertEquals("t1.timer", timers.get(0).getFile().getName());
        List<CacheEntry> expired = store.getExpired();
        assertEquals(1, expired.size());
        assertEquals(CacheType.Timer, expired.get(0).getType());
    }

    @Test
    public void unreadableFilesAndMissingDirectoriesGiveNothing() throws Exception {
        File dir = folder.newFolder("payloads");
        // The first argument is null here, unlike the first test.
        FilePayloadSerializer serializer = new FilePayloadSerializer(null, dir, new CacheTypeClassifier());
        // Timestamp 0 lies far in the past, so this payload is expired against the one-hour limit.
        serializer.serialize(new g_2("a1", 1, "u", "d", CacheType.Anr, 0L));
        // a file that names no kind, and a payload cut short, are skipped
        try (FileOutputStream out = new FileOutputStream(new File(dir, "x.tmp"))) { out.write(1); }
        try (FileOutputStream out = new FileOutputStream(new File(dir, "b1.network"))) { out.write(new byte[] {0, 2, 'b'}); }

        FileCacheStore store = new FileCacheStore(dir, serializer, HOUR);
        // Only a1 counts: x.tmp names no kind and the short b1.network cannot be read, so neither
        // is listed.
        assertEquals(1, store.getExpired().size());
        assertTrue(store.getByType(CacheType.Network).isEmpty());

        File missing = new File(dir, "gone");
        FilePayloadSerializer nowhere = new FilePayloadSerializer(null, missing, new CacheTypeClassifier());
        // Writing into a directory that does not exist must not create it, as the next line
        // checks.
        nowhere.serialize(new g_2("z", 0, "u", "d", CacheType.Timer, 0L));
        assertTrue(!missing.exists());
        // A store over the missing directory gives an empty list rather than failing.
        assertTrue(new FileCacheStore(missing, nowhere, HOUR).getExpired().isEmpty());
    }
}
