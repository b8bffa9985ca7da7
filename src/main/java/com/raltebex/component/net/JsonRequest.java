/*
 * Holds a URL and a JSON parameter object that carries a timestamp plus a sign field. Construction
 * converts a TreeMap into that object, serialising nested maps and lists through CoreUtils. At the
 * same time it builds a key=value query string, and CoreUtils.hmacSha1Hex turns that string into
 * the sign.
 */
package com.raltebex.component.net;

import android.util.Log;

import java.util.AbstractList;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

import com.raltebex.component.core.CoreUtils;
import com.raltebex.component.log.SzLogger;

/**
 * 表示一个json请求
 */
public class JsonRequest {
    private String url;
    private JSONObject params;
    private boolean cacheable;
    private JsonRequest(String url, boolean cacheable) {
        this.url = url;
        this.cacheable = cacheable;
    }

    public JsonRequest(String url, TreeMap<String, Object> paramsMap) {
        this(url, paramsMap, false);

        this.params = buildParams(paramsMap);
    }

    public JsonRequest(String url, TreeMap<String, Object> paramsMap, boolean cacheable) {
        this(url, cacheable);

        this.params = buildParams(paramsMap);
    }

    public boolean isCacheable() {
        return cacheable;
    }

    public String getUrl() {
        return url;
    }

    public JSONObject getParams() {
        return params;
    }

    /**
     * A null map yields an empty object with no timestamp or sign. Otherwise the caller's own map
     * gains a timestamp entry, replacing any existing one.
     */
    private JSONObject buildParams(TreeMap<String, Object> paramsMap) {
        if (paramsMap == null) {
            return new JSONObject();
        }

        paramsMap.put("timestamp", CoreUtils.getTimeSeconds());

        JSONObject params = new JSONObject();
        StringBuilder queryString = new StringBuilder();
        try {
            // TreeMap iterates in key order, so the query string is sorted. For example, {b=2,
            // a=1} becomes a=1&b=2&timestamp=<seconds>. Null values are left out of both the JSON
            // and the string.
            for (Map.Entry<String, Object> entry : paramsMap.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
                if (value == null) continue;

                if (value instanceof Map) {
                    Map map = (Map)value;
                    params.put(key, CoreUtils.mapToJson(map));
                    queryString.append(key).append("=").append(CoreUtils.mapToQuery(map)).append("&");
                }
                else if (value instanceof AbstractList) {
                    AbstractList list = (AbstractList)value;
                    params.put(key, CoreUtils.listToJsonArray(list));
                    queryString.append(key).append("=").append(CoreUtils.listToQuery(list)).append("&");
                }
                else {
                    // 处理浮点数
                    if (value instanceof Float || value instanceof Double) {
                        value = CoreUtils.normalizeNumber(value);
                    }

                    params.put(key, value);
                    queryString.append(key).append("=").append(value).append("&");
                }
            }
            String qs = queryString.toString();
            if (qs.endsWith("&")) {
                qs = qs.substring(0, qs.length() - 1);
            }

            params.put("sign", CoreUtils.hmacSha1Hex(qs, "1"));
        } catch (Exception e) {
            SzLogger.error(Log.getStackTraceString(e), true);
        }

        return params;
    }
}
