/*
 * Subject side of the city-change observer pair: it registers, removes and broadcasts a city item
 * to ChangeCityObserverListener instances.
 */
package com.fenvimex.carowner.observer;

import com.fenvimex.carowner.responbean.GetCityListRsp;

public interface ChangeCitySubjectListener {
    void add(ChangeCityObserverListener changeCityObserverListener);

    void notifyObserver(GetCityListRsp.CityReturnDataBean item);

    void remove(ChangeCityObserverListener changeCityObserverListener);
}
