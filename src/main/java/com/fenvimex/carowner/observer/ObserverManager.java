/*
 * Holds listeners in a list and, on notifyObserver, calls observerUpData on each in the order they
 * were added. getInstance creates the single instance lazily under a class lock. Adding the same
 * listener twice makes it run twice for each notice, and remove drops only its first copy.
 */
package com.fenvimex.carowner.observer;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton subject told of login changes; it passes each notice on to every listener added.
 */
public class ObserverManager implements SubjectListener {
    private List<ObserverListener> list = new ArrayList<>();
    private static ObserverManager observerManager;

    public static ObserverManager getInstance() {
        if (observerManager == null) {
            synchronized (ObserverManager.class) {
                if (observerManager == null) {
                    observerManager = new ObserverManager();
                }
            }
        }
        return observerManager;
    }

    @Override
    public void add(ObserverListener observer) {
        list.add(observer);
    }

    @Override
    public void remove(ObserverListener observer) {
        list.remove(observer);
    }

    @Override
    public void notifyObserver() {
        for (ObserverListener observer : list) {
            observer.observerUpData();
        }
    }
}
