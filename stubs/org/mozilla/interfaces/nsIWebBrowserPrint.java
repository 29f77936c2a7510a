// JavaXPCOM stand-in.
package org.mozilla.interfaces;

public interface nsIWebBrowserPrint extends nsISupports {
    /**
     * A plain name as IID, unlike JavaXPCOM's UUID strings.
     */
    String NS_IWEBBROWSERPRINT_IID = "{nsIWebBrowserPrint}";

    void print(nsIPrintSettings printSettings, nsIWebProgressListener webProgressListener);
}
