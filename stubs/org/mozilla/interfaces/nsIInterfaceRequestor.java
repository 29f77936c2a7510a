// JavaXPCOM stand-in.
package org.mozilla.interfaces;

public interface nsIInterfaceRequestor extends nsISupports {
    /**
     * A plain name as IID, unlike JavaXPCOM's UUID strings.
     */
    String NS_IINTERFACEREQUESTOR_IID = "{nsIInterfaceRequestor}";

    nsISupports getInterface(String uuid);
}
