/*
 * Event carrying only a message string, fixed at construction.
 */
package com.lordelin.app.yangyangyingshi.event;

public class RefreshMessageEvent {
    private final String message;

    public RefreshMessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
