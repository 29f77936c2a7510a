/*
 * Pairs an engine's HTML document with the DOMFactory for its elements; both are fixed at
 * construction and handed back unchanged, and getPeer exposes the document only as a Node.
 */
package com.teamdev.jxbrowser.dom.proxy;

import com.teamdev.jxbrowser.dom.DOMFactory;

import org.w3c.dom.Node;
import org.w3c.dom.html.HTMLDocument;

/**
 * Holds an engine's HTML document and the factory for its elements.
 */
public class HTMLDocumentProxy {
    private final HTMLDocument peer;
    private final DOMFactory domFactory;

    public HTMLDocumentProxy(HTMLDocument peer, DOMFactory domFactory) {
        this.peer = peer;
        this.domFactory = domFactory;
    }

    public Node getPeer() {
        return peer;
    }

    public DOMFactory getDomFactory() {
        return domFactory;
    }
}
