/*
 * Subject contract for registering, removing and notifying ObserverListener callbacks, with no
 * payload.
 */
package com.fenvimex.carowner.observer;

public interface SubjectListener {
    void add(ObserverListener observer);

    void remove(ObserverListener observer);

    void notifyObserver();
}
