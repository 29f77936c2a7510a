// JavaXPCOM stand-in.
package org.mozilla.interfaces;

/**
 * No NS_IDOMWINDOW_IID constant here, unlike JavaXPCOM's interface.
 */
public interface nsIDOMWindow extends nsISupports {
    int getScrollX();

    int getScrollY();

    void scrollTo(int xScroll, int yScroll);

    nsIDOMDocument getDocument();
}
