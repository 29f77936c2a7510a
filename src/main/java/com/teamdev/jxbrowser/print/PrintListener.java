package com.teamdev.jxbrowser.print;

/**
 * Listener for print events.
 *
 */
public interface PrintListener {

    /** Notifies that printing process was started. */
    void started(final PrintEvent event);

    /** Notifies that printing process was finished. */
    void finished(final PrintEvent event);

    /** Notifies about print progress changing.
     *
     * @param event the object containing progress information.
     */
    void progressChanged(final PrintEvent event);

    /** Notifies that printing was canceled.  */
    void canceled(final PrintEvent event);
}
