package com.teamdev.jxbrowser.print;

import com.teamdev.jxbrowser.Browser;
import com.teamdev.jxbrowser.events.BrowserEvent;

/**
 * A low level events related to the printing.
 *
 */
public class PrintEvent extends BrowserEvent {
    private final long currentProgress;
    private final long maxProgress;

    /**
     * Creates a new PrintEvent without concrete progress information.
     *
     * @param source to be passed to the <code>super()</code> constructor.
     */
    public PrintEvent(final Browser source) {
        // Both progress values are zero when no progress is known, so a zero maximum must not be
        // used as a divisor.
        this(source, 0, 0);
    }

    /**
     * Creates a new PrintEvent with progress information.
     *
     * @param source to be passed to the <code>super()</code> constructor.
     * @param currentProgress current progress.
     * @param maxProgress max progress.
     */
    public PrintEvent(final Browser source, final long currentProgress, final long maxProgress) {
        super(source);
        // Values are stored as given; nothing checks that current progress lies within zero and
        // the maximum.
        this.currentProgress = currentProgress;
        this.maxProgress = maxProgress;
    }

    /**
     * Returns the current progress.
     *
     * @return the current progress.
     */
    public long getCurrentProgress() {
        return currentProgress;
    }

    /**
     * Returns the max progress.
     *
     * @return the max progress.
     */
    public long getMaxProgress() {
        return maxProgress;
    }
}
