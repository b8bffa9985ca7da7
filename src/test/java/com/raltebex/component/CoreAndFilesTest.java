/*
 * Tests the component library's helpers: digests, Base64, number narrowing, map to query and JSON
 * conversion, density scaling, and the two file caches. Each check feeds known input and compares
 * against a fixed expected value. The cache tests share on-disk state across runs, so keys that
 * must be new use System.nanoTime(), and aging is faked by moving a file's last-modified time back
 * 40 days.
 */
package com.raltebex.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dravefen.testing.AppTest;
import com.raltebex.component.core.CoreUtils;
import com.raltebex.component.core.DeviceUtils;
import com.raltebex.component.fileio.LogFileCache;
import com.raltebex.component.fileio.TxFileCache;
import com.raltebex.component.log.SzLogger;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class CoreAndFilesTest extends AppTest {
    /**
     * One day in milliseconds; the long literal keeps 40 * DAY from overflowing int arithmetic.
     */
    private static final long DAY = 24L * 3600 * 1000;

    @Test
    public void hashesAndEncodings() throws Exception {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", CoreUtils.md5("abc"));
        // md5 gives null for an empty string rather than the empty string's digest.
        assertNull(CoreUtils.md5(""));
        assertEquals("de7c9b85b8b78aa6bc8a7a36f70a90701c9db4d9",
                CoreUtils.hmacSha1Hex("The quick brown fox jumps over the lazy dog", "key"));
        String encoded = CoreUtils.base64Encode("防火墙 ok");
        assertEquals("防火墙 ok", CoreUtils.base64Decode(encoded));
        // base64Decode turns null into an empty string.
        assertEquals("", CoreUtils.base64Decode(null));
    }

    @Test
    public void numbersQueriesAndJson() throws Exception {
        // Whole values are narrowed to an integer (3.0f becomes 3), fractions stay as they are,
        // and 1.0E10 stays a double, past the int range.
        assertEquals(3, CoreUtils.normalizeNumber(3.0f));
        assertEquals(2.5, CoreUtils.normalizeNumber(2.50));
        assertEquals(1.0E10, CoreUtils.normalizeNumber(1.0E10));
        TreeMap<String, Object> inner = new TreeMap<>();
        inner.put("c", 2);
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("a", 1.0);
        map.put("b", inner);
        map.put("l", new ArrayList<Object>(Arrays.asList(1, 2.0)));
        map.put("n", null);
        // In the query a nested map is written inline as c=2, list items are joined with &, the
        // null value becomes the text null and 1.0 is written as 1; keys follow TreeMap order.
        assertEquals("a=1&b=c=2&l=1&2&n=null", CoreUtils.mapToQuery(map));
        JSONObject json = CoreUtils.mapToJson(map);
        // In JSON the null entry n is dropped, 1.0 and 2.0 become 1 and 2, and the nested map and
        // list become an object and an array.
        assertEquals("{\"a\":1,\"b\":{\"c\":2},\"l\":[1,2]}", json.toString());
        TreeMap<String, Object> back = CoreUtils.jsonToMap(new JSONObject("{\"z\":1,\"o\":{\"k\":\"v\"},\"arr\":[{\"x\":true}]}"));
        // jsonToMap returns a TreeMap, so keys come back sorted (arr, o, z) whatever their order
        // in the JSON text.
        assertEquals(Arrays.asList("arr", "o", "z"), new ArrayList<>(back.keySet()));
        assertEquals("v", ((Map<?, ?>) back.get("o")).get("k"));
        assertEquals(true, ((Map<?, ?>) ((List<?>) back.get("arr")).get(0)).get("x"));
        // Empty objects, at the top level or inside an array, still become empty maps rather than
        // being skipped.
        back = CoreUtils.jsonToMap(new JSONObject("{\"e\":{},\"arr\":[{}]}"));
        assertTrue(((Map<?, ?>) back.get("e")).isEmpty());
        assertTrue(((Map<?, ?>) ((List<?>) back.get("arr")).get(0)).isEmpty());
        TreeMap<String, Object> lists = new TreeMap<>();
        // Any List type converts, including the fixed-size list from Arrays.asList and a
        // LinkedList.
        lists.put("fixed", Arrays.asList(1, 2));
        lists.put("linked", new LinkedList<Object>(Arrays.asList(3)));
        assertEquals("{\"fixed\":[1,2],\"linked\":[3]}", CoreUtils.mapToJson(lists).toString());
    }

    @Test
    public void dipToPxKeepsAFractionalDensity() {
        // hdpi has density 1.5, so 10 dip gives 15 px; a density rounded to a whole number would
        // give 10 or 20.
        RuntimeEnvironment.setQualifiers("hdpi");
        DeviceUtils.initDensity(RuntimeEnvironment.getApplication());
        assertEquals(15, DeviceUtils.dipToPx(10));
    }

    @Test
    public void txCacheWritesAppendsReadsDeletesAndCleans() {
        TxFileCache cache = TxFileCache.getInstance();
        cache.writeFile("key-1", "ab", false);
        cache.writeFile("key-1", "cd", true);
        assertEquals("abcd", cache.readFile("key-1"));
        // The cache names each file by the md5 of its key.
        assertEquals(CoreUtils.md5("key-1"), cache.getFile("key-1").getName());
        cache.deleteFile("key-1");
        assertFalse(cache.exists("key-1"));
        // Reading a key that has no file gives an empty string.
        assertEquals("", cache.readFile("key-1"));

        // 700 copies of a three-character multibyte string, long enough to cover reads that would
        // split a character if bytes were decoded in pieces.
        String text = new String(new char[700]).replace("\0", "防火墙");
        cache.writeFile("wide", text, false);
        assertEquals(text, cache.readFile("wide"));
        String folder = "folder-" + System.nanoTime();
        cache.writeFile(folder, "streamed", new ByteArrayInputStream("z".getBytes()), false);
        assertEquals("z", cache.readFile(folder, "streamed"));

        cache.writeFile("old", "x", false);
        cache.writeFile("new", "y", false);
        // Moves the file's time back 40 days so cleanOldFiles treats it as old, while the file
        // written just now survives.
        assertTrue(cache.getFile("old").setLastModified(System.currentTimeMillis() - 40 * DAY));
        cache.cleanOldFiles();
        assertFalse(cache.exists("old"));
        assertTrue(cache.exists("new"));
    }

    @Test
    public void logCacheKeepsThisMonthAndLoggerWritesTheDaysFile() {
        LogFileCache log = LogFileCache.getInstance();
        File old = log.createFile("old-log");
        assertTrue(old.setLastModified(System.currentTimeMillis() - 40 * DAY));
        File fresh = log.createFile("fresh-log");
        log.cleanOldFiles();
        assertFalse(old.exists());
        assertTrue(fresh.exists());

        String message = "message " + System.nanoTime();
        SzLogger.debug(message, true);
        // The logger writes to a file named by the current date in Shanghai time, and the write
        // completes off the main thread, so the test polls.
        String day = CoreUtils.formatTimeShanghai(CoreUtils.getTimeMillis(), "yyyyMMdd");
        waitFor(() -> log.readFile("debug", day).contains(message));
    }
}
