package com.teamdev.jxbrowser.dom;

import org.w3c.dom.Element;

/**
 * The document shown in a browser: its scroll position and the elements at a point or in focus.
 */
public interface DOMDocument {
    int getVerticalScrollPosition();

    int getHorizontalScrollPosition();

    void scrollVertical(int position);

    void scrollHorizontal(int position);

    int getScrollHeight();

    int getScrollWidth();

    Element getElementFromPoint(int x, int y);

    Element getActiveElement();
}
