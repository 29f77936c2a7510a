// JavaXPCOM stand-in.
package org.mozilla.interfaces;

public interface nsIDOMNSHTMLElement extends nsISupports {
    /**
     * A plain name as IID, unlike JavaXPCOM's UUID strings.
     */
    String NS_IDOMNSHTMLELEMENT_IID = "{nsIDOMNSHTMLElement}";

    int getOffsetLeft();

    int getOffsetTop();

    nsIDOMElement getOffsetParent();

    String getInnerHTML();

    int getScrollWidth();

    int getScrollHeight();
}
