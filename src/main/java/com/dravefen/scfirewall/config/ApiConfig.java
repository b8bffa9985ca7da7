package com.dravefen.scfirewall.config;

import com.dravefen.scfirewall.R;
import com.raltebex.component.core.ContextHolder;

/**
 * Server addresses, built from the base URL setting (R.string.base_url).
 */
public class ApiConfig {
    private ApiConfig() {
    }

    public static String getUrl(String path) {
        return ContextHolder.getContext().getString(R.string.base_url) + path;
    }
}
