/*
 * Plain holder for a request's outcome: code, message, time in whole seconds, a cache flag,
 * optional JSON, and a free data slot such as a downloaded File. The four-argument constructor
 * stamps the current time, and jsonString is filled only when json is non-null.
 */
package com.raltebex.component.net;

import org.json.JSONObject;

import com.raltebex.component.core.CoreUtils;

public class NetResult {
    public Object data;                   // 返回的数据
    public JSONObject json;               // 返回的原始json数据对象
    public String jsonString;             // 返回的原始json字符串

    public String message;
    public int code;                        // 错误码
    public int timestamp;
    public boolean fromCache;             // 是否来自缓存

    public NetResult() {
    }

    public NetResult(int code, String message, boolean fromCache, JSONObject json) {
        this(code, message, (int) CoreUtils.getTimeSeconds(), fromCache, json);
    }

    public NetResult(int code, String message, int timestamp, boolean fromCache, JSONObject json) {
        this.code = code;
        this.message = message;
        this.fromCache = fromCache;
        this.json = json;
        this.timestamp = timestamp;

        if (json != null) {
            jsonString = json.toString();
        }
    }
}
