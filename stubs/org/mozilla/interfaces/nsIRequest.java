// JavaXPCOM stand-in.
package org.mozilla.interfaces;

public interface nsIRequest extends nsISupports {
}
