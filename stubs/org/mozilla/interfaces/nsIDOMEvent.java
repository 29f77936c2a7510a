// JavaXPCOM stand-in.
package org.mozilla.interfaces;

public interface nsIDOMEvent extends nsISupports {
}
