package com.teamdev.jxbrowser.cache;

/**
 * The browser's cache of web resources.
 */
public abstract class CacheStorage {
    public abstract void clearCache();
}
