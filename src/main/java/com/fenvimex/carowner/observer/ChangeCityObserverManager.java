/*
 * Process-wide registry that passes a city item to each registered listener, in the order they
 * were added. getInstance lazily creates the single instance using double-checked locking. The
 * listener list itself has no locking, so add, remove and notifyObserver do no synchronization of
 * their own.
 */
package com.fenvimex.carowner.observer;

import com.fenvimex.carowner.responbean.GetCityListRsp;

import java.util.ArrayList;
import java.util.List;

public class ChangeCityObserverManager implements ChangeCitySubjectListener {
    private List<ChangeCityObserverListener> list = new ArrayList<>();
    private static ChangeCityObserverManager observerManager;

    public static ChangeCityObserverManager getInstance() {
        if (observerManager == null) {
            synchronized (ObserverManager.class) {
                if (observerManager == null) {
                    observerManager = new ChangeCityObserverManager();
                }
            }
        }
        return observerManager;
    }

    @Override
    public void add(ChangeCityObserverListener changeCityObserverListener) {
        // Duplicates are allowed, so a listener added twice is called twice per notification. Each
        // remove drops one occurrence.
        list.add(changeCityObserverListener);
    }

    @Override
    public void notifyObserver(GetCityListRsp.CityReturnDataBean item) {
        // This loop iterates the live list, so a listener that adds or removes during its callback
        // triggers a ConcurrentModificationException.
        for (ChangeCityObserverListener changeCityObserverListener : list) {
            changeCityObserverListener.observerUpData(item);
        }
    }

    @Override
    public void remove(ChangeCityObserverListener changeCityObserverListener) {
        list.remove(changeCityObserverListener);
    }
}
