// JavaXPCOM stand-in.
package org.mozilla.interfaces;

/**
 * No NS_IDOMABSTRACTVIEW_IID constant here, unlike JavaXPCOM's interface.
 */
public interface nsIDOMAbstractView extends nsISupports {
}
