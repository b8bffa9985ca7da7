/*
 * Static helpers for timestamps, date formatting, MD5 and HMAC-SHA1 hex digests, Android Base64,
 * and converting between nested maps or lists, org.json objects and query strings. The map and
 * list converters call each other to walk nested structures. Along the way each Float or Double is
 * passed through normalizeNumber, so whole values such as 3.0 come out as Integer 3. jsonToMap and
 * jsonArrayToList read JSON back into sorted TreeMaps. No state is kept between calls.
 */
package com.raltebex.component.core;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.AbstractCollection;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CoreUtils {
    public static long getTimeSeconds() {
        Calendar calendar = Calendar.getInstance();
        // Integer division drops the milliseconds, e.g. 12999 ms gives 12 seconds.
        return calendar.getTimeInMillis() / 1000L;
    }

    public static long getTimeMillis() {
        Calendar calendar = Calendar.getInstance();
        return calendar.getTimeInMillis();
    }

    public static String formatTimeShanghai(long time, String format) {
        // The zone is fixed to Shanghai whatever the device zone is, and Locale.CHINA is used for
        // locale-dependent pattern fields such as month or weekday names.
        DateFormat df = new SimpleDateFormat(format, Locale.CHINA);
        df.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return df.format(new Date(time));
    }

    public static String formatTime(long time, String format, TimeZone tz) {
        // Unlike formatTimeShanghai, month and day names follow the device's default locale; time
        // is epoch milliseconds.
        DateFormat df = new SimpleDateFormat(format);
        Date date = new Date(time);
        df.setTimeZone(tz);
        return df.format(date);
    }

    public static boolean isEmpty(String string) {
        // Only null or the zero-length string count as empty; a string of spaces does not.
        return string == null || string.equalsIgnoreCase("");
    }

    public static String md5(String string) {
        // Null or empty input gives null instead of a digest.
        if (isEmpty(string)) {
            return null;
        }
        String result;
        try {
            char[] hex = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
            byte[] bs = string.getBytes("UTF-8");
            MessageDigest mdigest = MessageDigest.getInstance("MD5");
            mdigest.update(bs);
            byte[] digest = mdigest.digest();
            char[] cs = new char[digest.length * 2];
            int k = 0;
            for (byte b : digest) {
                // Shift binds tighter than &, so this is (b >>> 4) & 0x0F. The byte is
                // sign-extended before the shift, so the mask is what keeps the index in 0..15;
                // e.g. byte 0xAB (-85) yields 'A' then 'B'.
                cs[k++] = hex[b >>> 4 & 0x0F];
                cs[k++] = hex[b & 0x0F];
            }
            // The table is uppercase, so lowercasing here gives 32 lowercase hex characters.
            result = new String(cs).toLowerCase();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure returns this marker string instead of throwing.
            result = "md5_fail";
        }
        return result;
    }

    /**
     * Entries with null values are skipped, so their keys are absent from the result. Keys must be
     * Strings or the cast throws ClassCastException. Only AbstractList subclasses such as
     * ArrayList are expanded as lists; other List types go straight to put.
     */
    public static JSONObject mapToJson(Map<String, Object> map) throws JSONException {
        JSONObject json = new JSONObject();
        Set entries = map.entrySet();
        for (Object entry : entries) {
            Map.Entry item = (Map.Entry) entry;
            String key = (String) item.getKey();
            Object objectValue = item.getValue();
            if (objectValue != null) {
                if ((objectValue instanceof Map)) {
                    json.put(key, CoreUtils.mapToJson((Map) objectValue));
                } else if ((objectValue instanceof AbstractList)) {
                    AbstractList listValue = (AbstractList) objectValue;
                    json.put(key, CoreUtils.listToJsonArray(listValue));
                } else {
                    if ((objectValue instanceof Float) || (objectValue instanceof Double)) {
                        // E.g. Double 2.50 becomes 2.5 and Double 3.0 becomes Integer 3.
                        objectValue = normalizeNumber(objectValue);
                    }
                    json.put(key, objectValue);
                }
            }
        }
        return json;
    }

    /**
     * Unlike mapToJson, null elements are not skipped here; they are handed to put like any other
     * value.
     */
    public static JSONArray listToJsonArray(AbstractList<Object> objectList) throws JSONException {
        JSONArray jsonArray = new JSONArray();
        for (Object element : objectList) {
            if ((element instanceof Map)) {
                jsonArray.put(CoreUtils.mapToJson((Map) element));
            } else if ((element instanceof AbstractList)) {
                jsonArray.put(listToJsonArray((AbstractList) element));
            } else {
                if ((element instanceof Float) || (element instanceof Double)) {
                    element = normalizeNumber(element);
                }
                jsonArray.put(element);
            }
        }
        return jsonArray;
    }

    /**
     * Only Map elements are converted. Other elements are put unchanged, without number
     * normalizing or list recursion.
     */
    public static JSONArray collectionToJsonArray(AbstractCollection<HashMap<String, Object>> objectCollection) throws JSONException {
        JSONArray jsonArray = new JSONArray();
        for (Object element : objectCollection) {
            if ((element instanceof Map)) {
                jsonArray.put(CoreUtils.mapToJson((Map) element));
            } else {
                jsonArray.put(element);
            }
        }
        return jsonArray;
    }

    /**
     * Each element must be a JSONObject, or the cast throws ClassCastException. A null array gives
     * an empty list.
     */
    public static ArrayList<TreeMap<String, Object>> jsonArrayToList(JSONArray array) throws JSONException {
        ArrayList<TreeMap<String, Object>> arrayList = new ArrayList<TreeMap<String, Object>>();
        if (array != null) {
            int n = array.length();
            for (int i = 0; i < n; ++i) {
                arrayList.add(jsonToMap((JSONObject) array.get(i)));
            }
        }
        return arrayList;
    }

    /**
     * Keys come back sorted because of TreeMap. names() is null for an empty object, so len
     * becomes 0. A nested array must hold objects, since it goes through jsonArrayToList. Scalars
     * are stored exactly as get returns them.
     */
    public static TreeMap<String, Object> jsonToMap(JSONObject json) throws JSONException {
        TreeMap<String, Object> retMap = new TreeMap<String, Object>();

        JSONArray keys = json.names();
        int len = keys == null ? 0 : keys.length();
        for(int i = 0; i < len; i++) {
            Object object = json.get(keys.getString(i));
            if(object instanceof JSONArray) {
                retMap.put(keys.getString(i), jsonArrayToList((JSONArray) object));
            } else if(object instanceof JSONObject) {
                retMap.put(keys.getString(i), jsonToMap((JSONObject) object));
            } else {
                retMap.put(keys.getString(i), object);
            }
        }
        return retMap;
    }

    /**
     * Keys and values are appended without URL-encoding, in the map's iteration order, and a null
     * value prints as "null". A nested map is inlined, e.g. {a=1, b={c=2}} gives "a=1&b=c=2".
     */
    public static String mapToQuery(Map<String, Object> map) {
        StringBuilder sb = new StringBuilder();
        Set entries = map.entrySet();
        for (Object entry : entries) {
            Map.Entry item = (Map.Entry) entry;
            Object objectValue = item.getValue();
            if ((objectValue instanceof Map)) {
                Map mapValue = (Map) objectValue;
                sb.append(item.getKey())
                        .append("=")
                        .append(mapToQuery(mapValue))
                        .append("&");
            } else if ((objectValue instanceof AbstractList)) {
                AbstractList listValue = (AbstractList) objectValue;
                sb.append(item.getKey())
                        .append("=")
                        .append(listToQuery(listValue))
                        .append("&");
            } else {
                if ((objectValue instanceof Float) || (objectValue instanceof Double)) {
                    objectValue = normalizeNumber(objectValue);
                }
                sb.append(item.getKey())
                        .append("=")
                        .append(objectValue)
                        .append("&");
            }
        }
        String s = sb.toString();
        // Only the last separator is stripped; an empty map returns "".
        if (s.endsWith("&")) {
            s = s.substring(0, s.length() - 1);
        }
        return s;
    }

    /**
     * Elements are joined by & without keys, e.g. [1, 2.0] gives "1&2".
     */
    public static String listToQuery(AbstractList<Object> objectList) {
        StringBuilder sb = new StringBuilder();
        for (Object element : objectList) {
            if ((element instanceof Map)) {
                sb
                        .append(mapToQuery((Map) element))
                        .append("&");
            } else if ((element instanceof AbstractList)) {
                sb.append(listToQuery((AbstractList) element)).append("&");
            } else {
                if ((element instanceof Float) || (element instanceof Double)) {
                    element = normalizeNumber(element);
                }
                sb.append(element).append("&");
            }
        }
        String s = sb.toString();
        if (s.endsWith("&")) {
            s = s.substring(0, s.length() - 1);
        }
        return s;
    }

    /**
     * Float and Double toString give forms such as "4.0" or "1.25". Trimming turns "4.0" into "4",
     * which parses as Integer 4, while "1.25" stays Double. Values of 10^7 or more print with an
     * exponent, e.g. "1.0E7", so they stay Double.
     */
    public static Object normalizeNumber(Object param) {
        String value = (param + "");
        value = trimTrailingZeros(value);
        if (value.matches("-?\\d+")) {
            return Integer.valueOf(value);
        } else {
            return Double.valueOf(value);
        }
    }

    private static String trimTrailingZeros(String number) {
        // The early return keeps whole-number strings such as "100" from losing their zeros.
        if (!number.contains(".")) {
            return number;
        }
        if(number.indexOf(".") > 0 && !number.contains("E")){
            // The anchored pattern removes every trailing zero, e.g. "2.500" becomes "2.5" and
            // "3.000" becomes "3.", whose dot the next line drops.
            number = number.replaceAll("0+?$", "");//去掉多余的0
            number = number.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return number;
    }

    /*
            encryptString：待加密数据
            encryptKey：密钥
     */
    public static String hmacSha1Hex(String encryptString, String encryptKey)
            throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException {

        // The key's UTF-8 bytes are the raw HMAC key.
        byte[] data = encryptKey.getBytes("UTF-8");
        // 根据给定的字节数组构造一个密钥,第二参数指定一个密钥算法的名称
        SecretKeySpec secretKey = new SecretKeySpec(data, "HmacSHA1");
        // 生成一个指定 Mac 算法 的 Mac 对象
        Mac mac = Mac.getInstance("HmacSHA1");
        // 用给定密钥初始化 Mac 对象
        mac.init(secretKey);

        byte[] text = encryptString.getBytes("UTF-8");
        // 完成 Mac 操作
        byte[] digest = mac.doFinal(text);

        // SHA-1 gives 20 bytes. %02x prints a byte as unsigned, so -1 becomes "ff", and the result
        // is 40 lowercase hex characters.
        if (digest != null) {
            StringBuilder encryptHexString = new StringBuilder();
            for (byte b : digest) {
                encryptHexString.append(String.format("%02x", b));
            }
            return encryptHexString.toString();
        }
        return null;
    }

    /** Base64编码
     * @param source 原始字符串
     * @return Base64
     */
    public static String base64Encode(String source) {
        // String.valueOf makes null input encode the text "null". The bytes use the platform
        // default charset, and the DEFAULT flag wraps lines, so the output ends with a newline.
        String s1 = String.valueOf(source);
        return new String(Base64.encode(s1.getBytes(), Base64.DEFAULT));
    }

    /** Base64解码
     * @param source Base64
     * @return 原始字符串
     */
    public static String base64Decode(String source) {
        // Null or empty input gives "". Decoded bytes are read with the platform default charset,
        // and malformed input makes Base64.decode throw.
        return !isEmpty(source) ? new String(Base64.decode(source.getBytes(), Base64.DEFAULT)): "";
    }
}
