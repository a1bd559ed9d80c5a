/*
 * Event carrying a message string plus either a Bundle or a value of type T. Each constructor
 * fills only one of them, so the other getter returns null.
 */
package com.lordelin.app.yangyangyingshi.event;

import android.os.Bundle;

public class BundleMessageEvent<T> {
    private final String message;
    private Bundle bundle;
    private T list;

    public BundleMessageEvent(String message, Bundle bundle) {
        this.message = message;
        this.bundle = bundle;
    }

    public BundleMessageEvent(String message, T list) {
        this.message = message;
        this.list = list;
    }

    public String getMessage() {
        return message;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public T getList() {
        return list;
    }
}
