// JavaXPCOM stand-in.
package org.mozilla.interfaces;

public interface nsISupports {
    nsISupports queryInterface(String iid);
}
