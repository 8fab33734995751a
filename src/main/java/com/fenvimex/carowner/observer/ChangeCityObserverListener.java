/*
 * Callback an observer implements to receive a city item from ChangeCityObserverManager.
 */
package com.fenvimex.carowner.observer;

import com.fenvimex.carowner.responbean.GetCityListRsp;

public interface ChangeCityObserverListener {
    void observerUpData(GetCityListRsp.CityReturnDataBean item);
}
