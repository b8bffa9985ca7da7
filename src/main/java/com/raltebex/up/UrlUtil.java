package com.raltebex.up;

import com.raltebex.component.core.ContextHolder;

/**
 * Server addresses, built from the base URL setting (R.string.base_url).
 */
public class UrlUtil {
    private UrlUtil() {
    }

    public static String buildUrl(String path) {
        return ContextHolder.getContext().getString(R.string.base_url) + path;
    }

    public static String buildLocImgUrl(String type) {
        return buildUrl("loc_img/" + type + ".png");
    }

    /**
     * The page of a tutorial key.
     */
    public static String resolveUrl(String key) {
        return buildUrl("solve/" + key);
    }
}
