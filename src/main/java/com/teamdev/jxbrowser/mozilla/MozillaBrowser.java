/*
 * Adapts a Gecko nsIWebBrowser to Browser: the web browser sits in a MozillaBrowserPeer, and
 * getDocument reads the content window's document on the XPCOM thread, then wraps it as an
 * HTMLDocument proxy inside a MozillaDOMDocument with a new MozillaDOMFactory for this browser.
 */
package com.teamdev.jxbrowser.mozilla;

import com.teamdev.jxbrowser.Browser;
import com.teamdev.jxbrowser.dom.DOMDocument;
import com.teamdev.jxbrowser.gecko.dom.DomProxyFactory;
import com.teamdev.jxbrowser.gecko.xpcom.XPCOM;
import com.teamdev.jxbrowser.mozilla.dom.MozillaDOMDocument;
import com.teamdev.jxbrowser.mozilla.dom.MozillaDOMFactory;

import org.mozilla.interfaces.nsIDOMDocument;
import org.mozilla.interfaces.nsIWebBrowser;
import org.w3c.dom.html.HTMLDocument;

/**
 * The browser over Gecko.
 */
public class MozillaBrowser implements Browser {
  private final MozillaBrowserPeer peer;

  public MozillaBrowser(nsIWebBrowser webBrowser) {
    peer = new MozillaBrowserPeer(webBrowser);
  }

  public MozillaBrowserPeer getPeer() {
    return peer;
  }

  /**
   * Returns the document shown in the content window.
   */
  public DOMDocument getDocument() {
    // A one-slot array carries the document out of the Runnable, which cannot assign a local
    // variable.
    final nsIDOMDocument[] document = {null};
    XPCOM.invokeAndWait(new Runnable() {
      public void run() {
        document[0] = peer.getNsIWebBrowser().getContentDOMWindow().getDocument();
      }
    });
    return new MozillaDOMDocument((HTMLDocument) DomProxyFactory.createDomObjectProxy(document[0]),
            new MozillaDOMFactory(this));
  }
}
