// JavaXPCOM stand-in.
package org.mozilla.interfaces;

public interface nsIDOMNSDocument extends nsISupports {
    /**
     * A plain name as IID, unlike JavaXPCOM's UUID strings.
     */
    String NS_IDOMNSDOCUMENT_IID = "{nsIDOMNSDocument}";

    nsIDOMElement elementFromPoint(int x, int y);

    nsIDOMElement getActiveElement();
}
