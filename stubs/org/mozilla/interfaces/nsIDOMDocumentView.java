// JavaXPCOM stand-in.
package org.mozilla.interfaces;

public interface nsIDOMDocumentView extends nsISupports {
    /**
     * A plain name as IID, unlike JavaXPCOM's UUID strings.
     */
    String NS_IDOMDOCUMENTVIEW_IID = "{nsIDOMDocumentView}";

    nsIDOMAbstractView getDefaultView();
}
