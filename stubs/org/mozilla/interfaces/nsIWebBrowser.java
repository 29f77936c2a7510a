// JavaXPCOM stand-in.
package org.mozilla.interfaces;

/**
 * No NS_IWEBBROWSER_IID constant here, unlike JavaXPCOM's interface.
 */
public interface nsIWebBrowser extends nsISupports {
    nsIDOMWindow getContentDOMWindow();
}
