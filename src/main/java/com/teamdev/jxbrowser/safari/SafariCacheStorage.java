/*
 * Clears the cache by passing the call to the CacheService returned by getInstance(); this class
 * keeps no state of its own.
 */
package com.teamdev.jxbrowser.safari;

import com.teamdev.jxbrowser.cache.CacheStorage;
import com.teamdev.jxbrowser.webkit.cache.CacheService;

/**
 * Cache storage for Safari.
 *
 */
public class SafariCacheStorage extends CacheStorage {


    @Override
    public void clearCache() {
        CacheService.getInstance().clearCache();
    }
}
