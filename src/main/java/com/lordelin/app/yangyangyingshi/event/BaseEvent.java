/*
 * An empty event class that carries no data of its own.
 */
package com.lordelin.app.yangyangyingshi.event;

public class BaseEvent {
}
