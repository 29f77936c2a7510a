// JavaXPCOM stand-in.
package org.mozilla.interfaces;

/**
 * Unlike JavaXPCOM's, this is no nsISupports and has only two of its callbacks.
 */
public interface nsIWebProgressListener {
    long STATE_START = 1;
    long STATE_STOP = 0x10;

    void onStateChange(nsIWebProgress webProgress, nsIRequest request, long stateFlags, long status);

    void onProgressChange(nsIWebProgress webProgress, nsIRequest request, int curSelfProgress,
            int maxSelfProgress, int curTotalProgress, int maxTotalProgress);
}
