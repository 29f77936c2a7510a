// JavaXPCOM stand-in.
package org.mozilla.interfaces;

public interface nsIDOMElement extends nsISupports {
    /**
     * The IID is the name in braces; JavaXPCOM's IIDs are UUID strings.
     */
    String NS_IDOMELEMENT_IID = "{nsIDOMElement}";

    String getAttribute(String name);

    nsIDOMDocument getOwnerDocument();
}
