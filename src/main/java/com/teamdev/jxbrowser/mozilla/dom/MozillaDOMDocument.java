/*
 * Gives a Mozilla-backed HTML document the scrolling, content-size and hit-testing queries of
 * DOMDocument by reaching into the native Gecko objects. The scroll and size methods go from the
 * DOMFactory, cast to MozillaDOMFactory, to its MozillaBrowser and then to the content window of
 * the embedded nsIWebBrowser. The element lookups instead unwrap the native document behind a
 * DomProxy. Every native call runs inside a Runnable passed to XPCOM.invokeAndWait, and results
 * come back through one-element arrays that are read once that call returns. Native elements that
 * are found are wrapped again through DomProxyFactory and the factory before being handed back.
 */
package com.teamdev.jxbrowser.mozilla.dom;

import com.teamdev.jxbrowser.dom.DOMDocument;
import com.teamdev.jxbrowser.dom.DOMFactory;
import com.teamdev.jxbrowser.dom.proxy.HTMLDocumentProxy;
import com.teamdev.jxbrowser.gecko.dom.DomProxyFactory;
import com.teamdev.jxbrowser.gecko.xpcom.XPCOM;
import com.teamdev.jxbrowser.gecko.xpcom.XPCOMManager;
import com.teamdev.jxbrowser.mozilla.MozillaBrowser;

import org.mozilla.interfaces.nsIDOMDocument;
import org.mozilla.interfaces.nsIDOMElement;
import org.mozilla.interfaces.nsIDOMNSDocument;
import org.mozilla.interfaces.nsIDOMNSHTMLElement;
import org.mozilla.interfaces.nsIDOMWindow;
import org.mozilla.interfaces.nsIWebBrowser;
import org.w3c.dom.Element;
import org.w3c.dom.html.HTMLDocument;

/**
 * This class represents the best-effort implementation of {@link DOMDocument}
 * interface.
 *
 */
public class MozillaDOMDocument extends HTMLDocumentProxy implements DOMDocument {
  /**
   * Kept alongside the copy given to the superclass so the lookup methods can test whether it is a
   * DomProxy and reach the native document behind it.
   */
  private final HTMLDocument document;

  public MozillaDOMDocument(HTMLDocument htmlDocument, DOMFactory factory) {
    super(htmlDocument, factory);
    document = htmlDocument;
  }

  @Override
  public int getVerticalScrollPosition() {
    // A one-element array is used because an anonymous class may only capture effectively final
    // locals. The runnable writes slot 0, the value is read after invokeAndWait returns, and it
    // stays 0 if nothing is written.
    final int[] scrollPosition = {0};

    XPCOM.invokeAndWait(new Runnable() {
      public void run() {
        // Both casts assume the factory is a MozillaDOMFactory whose browser is a MozillaBrowser;
        // any other factory makes this throw ClassCastException inside the runnable.
        MozillaBrowser browser = (MozillaBrowser) ((MozillaDOMFactory) getDomFactory()).getBrowser();

        nsIWebBrowser webBrowser = browser.getPeer().getNsIWebBrowser();
        nsIDOMWindow contentDOMWindow = webBrowser.getContentDOMWindow();

        scrollPosition[0] = contentDOMWindow.getScrollY();
      }
    });

    return scrollPosition[0];
  }

  @Override
  public int getHorizontalScrollPosition() {
    final int[] scrollPosition = {0};

    XPCOM.invokeAndWait(new Runnable() {
      public void run() {
        MozillaBrowser browser = (MozillaBrowser) ((MozillaDOMFactory) getDomFactory()).getBrowser();

        nsIWebBrowser webBrowser = browser.getPeer().getNsIWebBrowser();
        nsIDOMWindow contentDOMWindow = webBrowser.getContentDOMWindow();

        scrollPosition[0] = contentDOMWindow.getScrollX();
      }
    });

    return scrollPosition[0];
  }

  @Override
  public void scrollVertical(final int position) {
    XPCOM.invokeAndWait(new Runnable() {
      public void run() {
        MozillaBrowser browser = (MozillaBrowser) ((MozillaDOMFactory) getDomFactory()).getBrowser();

        nsIWebBrowser webBrowser = browser.getPeer().getNsIWebBrowser();
        nsIDOMWindow contentDOMWindow = webBrowser.getContentDOMWindow();

        // scrollTo sets both axes at once, so the current horizontal offset is read and passed
        // back to leave it unchanged; for example, at (120, 40), scrollVertical(300) moves the
        // window to (120, 300).
        contentDOMWindow.scrollTo(contentDOMWindow.getScrollX(), position);
      }
    });
  }

  @Override
  public void scrollHorizontal(final int position) {
    XPCOM.invokeAndWait(new Runnable() {
      public void run() {
        MozillaBrowser browser = (MozillaBrowser) ((MozillaDOMFactory) getDomFactory()).getBrowser();

        nsIWebBrowser webBrowser = browser.getPeer().getNsIWebBrowser();
        nsIDOMWindow contentDOMWindow = webBrowser.getContentDOMWindow();

        // Mirrors scrollVertical: the current vertical offset is passed back so only the
        // horizontal one changes.
        contentDOMWindow.scrollTo(position, contentDOMWindow.getScrollY());
      }
    });
  }

  @Override
  public int getScrollHeight() {
    final int[] scrollHeight = {0};
    XPCOM.invokeAndWait(new Runnable() {
      public void run() {
        MozillaBrowser browser = (MozillaBrowser) ((MozillaDOMFactory) getDomFactory()).getBrowser();

        nsIWebBrowser webBrowser = browser.getPeer().getNsIWebBrowser();
        nsIDOMWindow contentDOMWindow = webBrowser.getContentDOMWindow();

        // The height is taken from the root element, queried for nsIDOMNSHTMLElement because that
        // interface carries the scroll sizes. It measures the whole content, not only the visible
        // part.
        scrollHeight[0] = ((nsIDOMNSHTMLElement) XPCOMManager.getInstance().queryInterface(
                contentDOMWindow.getDocument().getDocumentElement(), nsIDOMNSHTMLElement.class)).getScrollHeight();
      }
    });
    return scrollHeight[0];
  }

  @Override
  public int getScrollWidth() {
    final int[] scrollWidth = {0};
    XPCOM.invokeAndWait(new Runnable() {
      public void run() {
        MozillaBrowser browser = (MozillaBrowser) ((MozillaDOMFactory) getDomFactory()).getBrowser();

        nsIWebBrowser webBrowser = browser.getPeer().getNsIWebBrowser();
        nsIDOMWindow contentDOMWindow = webBrowser.getContentDOMWindow();
        // Same path as getScrollHeight, reading the width instead.
        scrollWidth[0] = ((nsIDOMNSHTMLElement) XPCOMManager.getInstance().queryInterface(
                contentDOMWindow.getDocument().getDocumentElement(), nsIDOMNSHTMLElement.class)).getScrollWidth();
      }
    });
    return scrollWidth[0];
  }

  @Override
  public Element getElementFromPoint(final int x, final int y) {
    // A document not backed by a DomProxy has no native object to ask, so the method falls through
    // and returns null.
    if (document instanceof DomProxyFactory.DomProxy) {
      DomProxyFactory.DomProxy domProxy = (DomProxyFactory.DomProxy) document;
      final nsIDOMElement[] element = new nsIDOMElement[1];
      XPCOM.invokeAndWait(new Runnable() {
        public void run() {
          nsIDOMDocument nsiDomDocument = (nsIDOMDocument) domProxy.getImplementingEntity();
          nsIDOMNSDocument nsiDomNSDocument = (nsIDOMNSDocument) XPCOMManager.getInstance()
                  .queryInterface(nsiDomDocument, nsIDOMNSDocument.class);

          // Following the DOM rule for elementFromPoint, x and y are relative to the viewport, and
          // a point outside it gives null.
          element[0] = nsiDomNSDocument.elementFromPoint(x, y);
        }
      });
      if (element[0] != null) {
        // The native element is first wrapped as a W3C Element proxy and then passed to the
        // factory, so callers receive the factory's element type.
        Element domElement = (Element) DomProxyFactory.createDomObjectProxy(element[0]);
        return getDomFactory().createElement(domElement);
      }
    }
    return null;
  }

  @Override
  public Element getActiveElement() {
    // Uses the same unwrapping as getElementFromPoint; null comes back when the document is not a
    // DomProxy or the native call reports no element.
    if (document instanceof DomProxyFactory.DomProxy) {
      DomProxyFactory.DomProxy domProxy = (DomProxyFactory.DomProxy) document;
      final nsIDOMElement[] element = new nsIDOMElement[1];
      XPCOM.invokeAndWait(new Runnable() {
        public void run() {
          nsIDOMDocument nsiDomDocument = (nsIDOMDocument) domProxy.getImplementingEntity();
          nsIDOMNSDocument nsiDomNSDocument = (nsIDOMNSDocument) XPCOMManager.getInstance()
                  .queryInterface(nsiDomDocument, nsIDOMNSDocument.class);

          element[0] = nsiDomNSDocument.getActiveElement();
        }
      });
      if (element[0] != null) {
        Element domElement = (Element) DomProxyFactory.createDomObjectProxy(element[0]);
        return getDomFactory().createElement(domElement);
      }
    }
    return null;
  }
}
