/*
 * Checked exception carrying an optional message, with no cause or extra fields.
 */
package com.brivitra.agent.common;

public class MyException extends Exception {
    public MyException() {
        super();
    }

    public MyException(String message) {
        super(message);
    }
}
