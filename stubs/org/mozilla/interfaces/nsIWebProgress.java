// JavaXPCOM stand-in.
package org.mozilla.interfaces;

/**
 * No NS_IWEBPROGRESS_IID constant here, unlike JavaXPCOM's interface.
 */
public interface nsIWebProgress extends nsISupports {
}
