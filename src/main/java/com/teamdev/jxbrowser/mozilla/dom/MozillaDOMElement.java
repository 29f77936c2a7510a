/*
 * Adds layout, click and markup access to an HTML element wrapper by working on the Gecko element
 * behind it. The methods that use native data first check that the peer is a DomProxy and unwrap
 * its implementing entity. They then query the interfaces they need through the shared
 * XPCOMManager, all inside XPCOM.invokeAndWait, and carry results out through AtomicReference
 * holders. When the peer is not a DomProxy the holders keep their defaults, so positions come back
 * as (0, 0), markup comes back empty and click does nothing. Width and height strings are read
 * from attributes, and getDimension and focus always throw UnsupportedOperationException.
 */
package com.teamdev.jxbrowser.mozilla.dom;

import com.teamdev.jxbrowser.dom.DOMElement;
import com.teamdev.jxbrowser.dom.DOMFactory;
import com.teamdev.jxbrowser.dom.proxy.HTMLElementProxy;
import com.teamdev.jxbrowser.gecko.dom.DomProxyFactory;
import com.teamdev.jxbrowser.gecko.xpcom.XPCOM;
import com.teamdev.jxbrowser.gecko.xpcom.XPCOMManager;

import java.awt.Dimension;
import java.awt.Point;
import java.util.concurrent.atomic.AtomicReference;

import org.mozilla.interfaces.nsIDOMDocument;
import org.mozilla.interfaces.nsIDOMDocumentEvent;
import org.mozilla.interfaces.nsIDOMDocumentView;
import org.mozilla.interfaces.nsIDOMElement;
import org.mozilla.interfaces.nsIDOMEvent;
import org.mozilla.interfaces.nsIDOMEventTarget;
import org.mozilla.interfaces.nsIDOMMouseEvent;
import org.mozilla.interfaces.nsIDOMNSHTMLElement;
import org.mozilla.interfaces.nsISupports;
import org.w3c.dom.html.HTMLElement;

/**
 * This class represents the best-effort implementation of {@link DOMElement}
 * interface.
 *
 */
public class MozillaDOMElement extends HTMLElementProxy implements DOMElement {
  public MozillaDOMElement(HTMLElement peer, DOMFactory domFactory) {
    super(peer, domFactory);
  }

  public Point getLocation() {
    final HTMLElement peer = (HTMLElement) getPeer();
    // The holders start at 0 so a peer that is not a DomProxy yields the origin. AtomicReference
    // is used because the anonymous runnable may only capture effectively final locals.
    final AtomicReference<Integer> left = new AtomicReference<>(0);
    final AtomicReference<Integer> top = new AtomicReference<>(0);

    if (peer instanceof DomProxyFactory.DomProxy) {
      XPCOM.invokeAndWait(new Runnable() {
        public void run() {
          DomProxyFactory.DomProxy proxy = (DomProxyFactory.DomProxy) peer;
          nsISupports nsisupportsElement = proxy.getImplementingEntity();

          XPCOMManager xpcomManager = XPCOMManager.getInstance();

          // The entity is first narrowed to nsIDOMElement and then to nsIDOMNSHTMLElement, which
          // carries the offset properties.
          nsIDOMElement nsiElement = (nsIDOMElement) xpcomManager.queryInterface(nsisupportsElement,
                  nsIDOMElement.class);
          nsIDOMNSHTMLElement htmlElement = (nsIDOMNSHTMLElement) xpcomManager.queryInterface(nsiElement,
                  nsIDOMNSHTMLElement.class);
          // These offsets are relative to the element's offset parent, not to the page;
          // getAbsoluteLocation adds up the whole chain.
          left.set(htmlElement.getOffsetLeft());
          top.set(htmlElement.getOffsetTop());
        }
      });
    }

    return new Point(left.get(), top.get());
  }

  public Point getAbsoluteLocation() {
    final HTMLElement peer = (HTMLElement) getPeer();
    final AtomicReference<Integer> left = new AtomicReference<>(0);
    final AtomicReference<Integer> top = new AtomicReference<>(0);

    if (peer instanceof DomProxyFactory.DomProxy) {
      XPCOM.invokeAndWait(new Runnable() {
        public void run() {
          DomProxyFactory.DomProxy proxy = (DomProxyFactory.DomProxy) peer;
          nsISupports nsisupportsElement = proxy.getImplementingEntity();

          XPCOMManager xpcomManager = XPCOMManager.getInstance();

          nsIDOMElement nsiElement = (nsIDOMElement) xpcomManager.queryInterface(nsisupportsElement,
                  nsIDOMElement.class);
          nsIDOMNSHTMLElement htmlElement = (nsIDOMNSHTMLElement) xpcomManager.queryInterface(nsiElement,
                  nsIDOMNSHTMLElement.class);
          // Sum offsets up the offset-parent chain
          while (htmlElement != null) {
            // Example: an element at offsetLeft 10 inside a parent at offsetLeft 30, whose own
            // offset parent is null, gives left 10 + 30 = 40; top is summed the same way.
            left.set(left.get() + htmlElement.getOffsetLeft());
            top.set(top.get() + htmlElement.getOffsetTop());

            nsIDOMElement offsetParent = htmlElement.getOffsetParent();
            // The loop ends at the first element with no offset parent, and the null check keeps
            // queryInterface from being called on null.
            htmlElement = (offsetParent == null) ? null : (nsIDOMNSHTMLElement) xpcomManager
                    .queryInterface(offsetParent, nsIDOMNSHTMLElement.class);
          }
        }
      });
    }

    return new Point(left.get(), top.get());
  }

  public Dimension getDimension() {
    throw new UnsupportedOperationException();
  }

  public void click() {
    final HTMLElement peer = (HTMLElement) getPeer();
    if (peer instanceof DomProxyFactory.DomProxy) {
      XPCOM.invokeAndWait(new Runnable() {
        public void run() {
          DomProxyFactory.DomProxy proxy = (DomProxyFactory.DomProxy) peer;
          nsISupports nsisupportsElement = proxy.getImplementingEntity();

          XPCOMManager xpcomManager = XPCOMManager.getInstance();
          nsIDOMElement nsiDomElement = (nsIDOMElement) xpcomManager.queryInterface(nsisupportsElement,
                  nsIDOMElement.class);

          nsIDOMDocument nsiDomDocument = nsiDomElement.getOwnerDocument();
          nsIDOMDocumentEvent nsiDomDocumentEvent = (nsIDOMDocumentEvent) xpcomManager.queryInterface(
                  nsiDomDocument,
                  nsIDOMDocumentEvent.class);

          // Asks the owner document for an event of the MouseEvents kind, then narrows it to
          // nsIDOMMouseEvent so it can be initialised.
          nsIDOMEvent nsiDomEvent = nsiDomDocumentEvent.createEvent("MouseEvents");
          nsIDOMMouseEvent nsiDomMouseEvent = (nsIDOMMouseEvent) xpcomManager.queryInterface(nsiDomEvent,
                  nsIDOMMouseEvent.class);
          nsIDOMDocumentView nsiDomDocumentView = (nsIDOMDocumentView) xpcomManager.queryInterface(
                  nsiDomDocument,
                  nsIDOMDocumentView.class);
          // Sets up a click that bubbles and can be cancelled, in the document's default view.
          // Detail and all screen and client coordinates are 0, no modifier keys are pressed, the
          // button is 0 (primary) and there is no related target.
          nsiDomMouseEvent.initMouseEvent("click", true, true, nsiDomDocumentView.getDefaultView(),
                  0, 0, 0, 0, 0, false, false, false, false, 0, null);

          nsIDOMEventTarget nsiDomEventTarget = (nsIDOMEventTarget) xpcomManager.queryInterface(
                  nsiDomElement,
                  nsIDOMEventTarget.class);
          // The event is dispatched on the element itself, so listeners on it run first and then,
          // through bubbling, listeners on its ancestors.
          nsiDomEventTarget.dispatchEvent(nsiDomMouseEvent);
        }
      });
    }
  }

  public void focus() {
    throw new UnsupportedOperationException();
  }

  public String getWidthString() {
    // Reads the width attribute as written in the markup, not a laid-out size; getHeightString
    // does the same for height.
    return getAttribute("width");
  }

  public String getHeightString() {
    return getAttribute("height");
  }

  public String innerHTML() {
    final HTMLElement peer = (HTMLElement) getPeer();
    // Starts as an empty string, which is returned unchanged for a peer that is not a DomProxy.
    final AtomicReference<String> result = new AtomicReference<>("");
    if (peer instanceof DomProxyFactory.DomProxy) {
      XPCOM.invokeAndWait(new Runnable() {
        public void run() {
          DomProxyFactory.DomProxy proxy = (DomProxyFactory.DomProxy) peer;
          nsISupports nsisupportsElement = proxy.getImplementingEntity();

          XPCOMManager xpcomManager = XPCOMManager.getInstance();
          nsIDOMElement nsiDomElement = (nsIDOMElement) xpcomManager.queryInterface(nsisupportsElement,
                  nsIDOMElement.class);

          nsIDOMNSHTMLElement nsiDomHtmlElement = (nsIDOMNSHTMLElement) xpcomManager.queryInterface(
                  nsiDomElement,
                  nsIDOMNSHTMLElement.class);
          // innerHTML serialises the element's children, not the element's own tag.
          result.set(nsiDomHtmlElement.getInnerHTML());
        }
      });
    }
    return result.get();
  }
}
