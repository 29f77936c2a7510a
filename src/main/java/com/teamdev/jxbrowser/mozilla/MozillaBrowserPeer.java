package com.teamdev.jxbrowser.mozilla;

import org.mozilla.interfaces.nsIWebBrowser;

/**
 * Holds the Gecko web browser behind a {@link MozillaBrowser}.
 */
public class MozillaBrowserPeer {
  private final nsIWebBrowser webBrowser;

  public MozillaBrowserPeer(nsIWebBrowser webBrowser) {
    this.webBrowser = webBrowser;
  }

  public nsIWebBrowser getNsIWebBrowser() {
    return webBrowser;
  }
}
