/*
 * Stores the one selected city in the local database and reads it back through the shared
 * DataBaseHelper DAO. Saving a city also moves the calling Activity on to MainActivity.
 */
package com.fenvimex.carowner.db;

import android.app.Activity;
import android.content.Intent;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.fenvimex.carowner.MainActivity;
import com.fenvimex.carowner.responbean.GetCityListRsp;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class GetCityListDao {

    private Activity context;

    private DataBaseHelper helper;
    private Dao<GetCityListRsp.CityReturnDataBean,Integer> cityDao;

    public GetCityListDao(Activity context){
        this.context=context;
        helper=DataBaseHelper.getInstance(context);
        try {
            cityDao =helper.getDao(GetCityListRsp.CityReturnDataBean.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void createOrUpdateCity(GetCityListRsp.CityReturnDataBean bean){
        try {
            // Deleting every row first keeps at most one city stored, so getCity's first row is
            // the current choice. Navigation runs only if both writes succeed, and the calling
            // Activity is then finished.
            DeleteBuilder<GetCityListRsp.CityReturnDataBean, Integer> deleteBuilder = cityDao.deleteBuilder();
            deleteBuilder.delete();
            cityDao.createOrUpdate(bean);
            context.startActivity(new Intent(context, MainActivity.class));
            context.finish();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
    public GetCityListRsp.CityReturnDataBean getCity(){
        List<GetCityListRsp.CityReturnDataBean> beans=new ArrayList<>();
        try {
            beans =cityDao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // A failed query leaves the empty list in place, so both an empty table and an error give
        // null.
        return beans.size()==0?null:beans.get(0);
    }
}
