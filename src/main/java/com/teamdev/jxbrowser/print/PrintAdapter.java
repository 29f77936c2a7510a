/*
 * Gives each PrintListener callback an empty body, so a subclass overrides only the print events
 * it handles.
 */
package com.teamdev.jxbrowser.print;

/**
 * Adapter for PrintListener events.
 *
 */
public abstract class PrintAdapter implements PrintListener {
    public void finished(final PrintEvent event) { }

    public void started(final PrintEvent event) { }

    public void progressChanged(final PrintEvent event) { }

    public void canceled(final PrintEvent event) {  }
}
