/*
 * Platform-neutral analytics hook taking a category, name and action string per event.
 */
package com.eldavia.kenomaster;

public interface Firebase {
    void logEvent(String category, String name, String action);
}
