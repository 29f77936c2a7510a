/*
 * Prints the page of a MozillaBrowser through Gecko's nsIWebBrowserPrint, which it gets from the
 * content window on the XPCOM thread, and turns the engine's callbacks into PrintEvents for a
 * PrintListener. A state change with STATE_START gives started, STATE_STOP with status 0 gives
 * finished and STATE_STOP with another status gives canceled; each progress change gives
 * progressChanged with the total counts.
 */
package com.teamdev.jxbrowser.mozilla;

import com.teamdev.jxbrowser.gecko.xpcom.XPCOM;
import com.teamdev.jxbrowser.gecko.xpcom.XPCOMManager;
import com.teamdev.jxbrowser.print.PrintAdapter;
import com.teamdev.jxbrowser.print.PrintEvent;
import com.teamdev.jxbrowser.print.PrintListener;
import com.teamdev.jxbrowser.print.Printing;

import org.mozilla.interfaces.nsIInterfaceRequestor;
import org.mozilla.interfaces.nsIRequest;
import org.mozilla.interfaces.nsIWebBrowserPrint;
import org.mozilla.interfaces.nsIWebProgress;
import org.mozilla.interfaces.nsIWebProgressListener;

/**
 * Prints the page shown in a {@link MozillaBrowser} through Gecko.
 */
public class MozillaPrinting implements Printing {
  private final MozillaBrowser browser;

  public MozillaPrinting(MozillaBrowser browser) {
    this.browser = browser;
  }

  public void print() {
    // The listener is a PrintAdapter subclass that overrides nothing, so each event gets whatever
    // PrintAdapter does by default.
    print(new PrintAdapter() { });
  }

  /**
   * Turns Gecko's progress into print events whose source is the browser.
   */
  public void print(final PrintListener printListener) {
    XPCOM.invokeAndWait(new Runnable() {
      public void run() {
        nsIInterfaceRequestor requestor = (nsIInterfaceRequestor) XPCOMManager.getInstance().queryInterface(
                browser.getPeer().getNsIWebBrowser().getContentDOMWindow(), nsIInterfaceRequestor.class);
        nsIWebBrowserPrint webBrowserPrint = (nsIWebBrowserPrint) requestor.getInterface(
                nsIWebBrowserPrint.NS_IWEBBROWSERPRINT_IID);
        webBrowserPrint.print(null, new nsIWebProgressListener() {
          public void onStateChange(nsIWebProgress webProgress, nsIRequest request, long stateFlags, long status) {
            PrintEvent event = new PrintEvent(browser);
            // START is tested first, so flags carrying both START and STOP report only started.
            if ((stateFlags & STATE_START) != 0) {
              printListener.started(event);
            } else if ((stateFlags & STATE_STOP) != 0 && status == 0) {
              printListener.finished(event);
            } else if ((stateFlags & STATE_STOP) != 0) {
              // A failure status means the page was not printed.
              printListener.canceled(event);
            }
          }

          public void onProgressChange(nsIWebProgress webProgress, nsIRequest request, int curSelfProgress,
                  int maxSelfProgress, int curTotalProgress, int maxTotalProgress) {
            printListener.progressChanged(new PrintEvent(browser, curTotalProgress, maxTotalProgress));
          }
        });
      }
    });
  }
}
