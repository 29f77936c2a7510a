package com.teamdev.jxbrowser.dom;

import java.awt.Dimension;
import java.awt.Point;

/**
 * An element of a page: its layout, its markup and the actions on it.
 */
public interface DOMElement {
    Point getLocation();

    Point getAbsoluteLocation();

    Dimension getDimension();

    void click();

    void focus();

    String getWidthString();

    String getHeightString();

    String innerHTML();
}
