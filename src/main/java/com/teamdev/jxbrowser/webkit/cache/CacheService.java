/*
 * One eagerly made instance; clearCache removes every entry from URLCache.shared(), so all users
 * of that shared cache see it empty.
 */
package com.teamdev.jxbrowser.webkit.cache;

import standin.webkit.URLCache;

/**
 * WebKit's cache.
 */
public final class CacheService {
    private static final CacheService instance = new CacheService();

    public static CacheService getInstance() {
        return instance;
    }

    /**
     * Empties WebKit's shared URL cache.
     */
    public void clearCache() {
        URLCache.shared().removeAll();
    }
}
