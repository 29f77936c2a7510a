package com.teamdev.jxbrowser.print;

/**
 * This class allows to print HTML documents, displayed in the browser window.
 *
 */
public interface Printing {

    /**
     * Prints HTML document displayed in Browser window.
     */
    void print();

    /**
     * Prints HTML document displayed in Browser window.
     *
     * @param printListener listens to the low level print events.
     */
    void print(final PrintListener printListener);
}
