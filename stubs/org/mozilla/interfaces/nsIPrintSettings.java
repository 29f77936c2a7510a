// JavaXPCOM stand-in.
package org.mozilla.interfaces;

/**
 * No NS_IPRINTSETTINGS_IID constant here, unlike JavaXPCOM's interface.
 */
public interface nsIPrintSettings extends nsISupports {
}
