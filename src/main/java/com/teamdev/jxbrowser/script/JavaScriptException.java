package com.teamdev.jxbrowser.script;

/**
 * Represents an exception that get thrown while executing JavaScript code.
 */
public class JavaScriptException extends RuntimeException {

    /**
     * Constructs JavaScriptException with no detail message.
     */
    public JavaScriptException() {
    }

    /**
     * Constructs JavaScriptException with detail message.
     *
     * @param message the detail message.
     */
    public JavaScriptException(String message) {
        // Being unchecked, this exception propagates without appearing in any throws clause.
        super(message);
    }

}
