// JavaXPCOM stand-in.
package org.mozilla.interfaces;

public interface nsIDOMDocumentEvent extends nsISupports {
    /**
     * A plain name as IID, unlike JavaXPCOM's UUID strings.
     */
    String NS_IDOMDOCUMENTEVENT_IID = "{nsIDOMDocumentEvent}";

    nsIDOMEvent createEvent(String eventType);
}
