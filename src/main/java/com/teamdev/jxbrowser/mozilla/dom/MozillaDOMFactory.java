/*
 * Wraps engine elements as MozillaDOMElements that keep this factory, and through it the owning
 * Browser; createElement casts its argument to HTMLElement, so any other non-null Element throws
 * ClassCastException.
 */
package com.teamdev.jxbrowser.mozilla.dom;

import com.teamdev.jxbrowser.Browser;
import com.teamdev.jxbrowser.dom.DOMFactory;

import org.w3c.dom.Element;
import org.w3c.dom.html.HTMLElement;

/**
 * Makes {@link MozillaDOMElement}s for a browser.
 */
public class MozillaDOMFactory implements DOMFactory {
  private final Browser browser;

  public MozillaDOMFactory(Browser browser) {
    this.browser = browser;
  }

  public Browser getBrowser() {
    return browser;
  }

  public Element createElement(Element element) {
    return new MozillaDOMElement((HTMLElement) element, this);
  }
}
