package com.teamdev.jxbrowser;

/**
 * A browser component that shows web pages.
 */
public interface Browser {
}
