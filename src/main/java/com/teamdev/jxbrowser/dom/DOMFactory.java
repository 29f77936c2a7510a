package com.teamdev.jxbrowser.dom;

import org.w3c.dom.Element;

/**
 * Wraps the elements that an engine hands out in the browser's own element type.
 */
public interface DOMFactory {
    Element createElement(Element element);
}
