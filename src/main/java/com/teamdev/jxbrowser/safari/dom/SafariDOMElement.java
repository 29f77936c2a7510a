package com.teamdev.jxbrowser.safari.dom;

import com.teamdev.jxbrowser.dom.DOMElement;
import com.teamdev.jxbrowser.dom.DOMFactory;
import com.teamdev.jxbrowser.dom.proxy.HTMLElementProxy;
import com.teamdev.jxbrowser.webkit.webkit.DOMHTMLElement;

import java.awt.Dimension;
import java.awt.Point;

import org.w3c.dom.html.HTMLElement;

/**
 * DOM element implementation for Safari.
 *
 */
public class SafariDOMElement extends HTMLElementProxy implements DOMElement {

    /**
     * Constructs SafariDOMElement.
     *
     * @param peer    DOMHTMLElement peer.
     * @param factory DOMFactory.
     */
    public SafariDOMElement(HTMLElement peer, DOMFactory factory) {
        // The peer is stored as is, but focus() later casts it to DOMHTMLElement, so any other
        // HTMLElement peer fails there with ClassCastException.
        super(peer, factory);
    }

    /**
     * Gets the location of the element.
     *
     * @return the location of the element.
     */
    public Point getLocation() {
        // Location, size, click, size strings and inner HTML are not available here; each always
        // throws UnsupportedOperationException, so callers must avoid or catch it.
        throw new UnsupportedOperationException();
    }

    /**
     * Gets the absolute location of the element in web page coordinates.
     *
     * @return the absolute location of the element in web page coordinates.
     */
    public Point getAbsoluteLocation() {
        throw new UnsupportedOperationException();
    }

    /**
     * Returns the dimensions of this element.
     *
     * @return element dimensions.
     */
    public Dimension getDimension() {
        throw new UnsupportedOperationException();
    }

    /**
     * Clicks on the object.
     */
    public void click() {
        throw new UnsupportedOperationException();
    }

    /**
     * Set keyboard focus for this element.
     */
    public void focus() {
        ((DOMHTMLElement) getPeer()).focus();
    }

    /**
     * Gets the width of the element.
     *
     * @return the width of the element.
     */
    public String getWidthString() {
        throw new UnsupportedOperationException();
    }

    /**
     * Gets the height of the element.
     *
     * @return the height of the element.
     */
    public String getHeightString() {
        throw new UnsupportedOperationException();
    }

    /**
     * Gets the inner HTML of the element.
     *
     * @return inner HTML of the element.
     */
    public String innerHTML() {
        throw new UnsupportedOperationException();
    }
}
