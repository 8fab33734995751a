/*
 * Callback without a payload, called when a subject announces a change.
 */
package com.fenvimex.carowner.observer;

public interface ObserverListener {
    void observerUpData();
}
