package com.teamdev.jxbrowser.webkit.webkit;

import org.w3c.dom.html.HTMLElement;

/**
 * A WebKit HTML element, as WebKit hands it out.
 */
public interface DOMHTMLElement extends HTMLElement {
    void focus();
}
