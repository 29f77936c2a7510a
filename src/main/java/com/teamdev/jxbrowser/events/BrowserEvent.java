package com.teamdev.jxbrowser.events;

import com.teamdev.jxbrowser.Browser;

import java.util.EventObject;

/**
 * An event raised by a browser.
 */
public class BrowserEvent extends EventObject {
    public BrowserEvent(Browser source) {
        super(source);
    }
}
