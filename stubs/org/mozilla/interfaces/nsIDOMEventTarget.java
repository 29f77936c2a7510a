// JavaXPCOM stand-in.
package org.mozilla.interfaces;

public interface nsIDOMEventTarget extends nsISupports {
    /**
     * A plain name as IID, unlike JavaXPCOM's UUID strings.
     */
    String NS_IDOMEVENTTARGET_IID = "{nsIDOMEventTarget}";

    boolean dispatchEvent(nsIDOMEvent evt);
}
