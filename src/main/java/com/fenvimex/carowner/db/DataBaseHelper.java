/*
 * Opens the app's single SQLite database through ORMLite. It creates the city and login tables on
 * first use, and it drops and recreates them whenever the version number rises, so an upgrade
 * discards the stored rows. getInstance hands out one helper per process, and getDao caches each
 * DAO by the entity's simple class name so that the DAO classes reuse the same object.
 */
package com.fenvimex.carowner.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.fenvimex.carowner.responbean.GetCityListRsp;
import com.fenvimex.carowner.responbean.LoginRsp;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class DataBaseHelper extends OrmLiteSqliteOpenHelper {
	//数据库名称
    private static final String databaseName = "carowner.db";
    //数据库版本
    private static final int databaseVersion = 1;
    
    private static DataBaseHelper instance;

    /**
     * This is the cache for getDao, keyed by clazz.getSimpleName(); for example, the nested city
     * bean is stored under "CityReturnDataBean".
     */
    private Map<String,Dao> maps= new HashMap<>();
    
    public DataBaseHelper(Context context) {
        super(context,databaseName, null, databaseVersion);
    }

    /**
     * 获取单例对象
     * @return sInstance
     */
    public static synchronized DataBaseHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (DataBaseHelper.class) {
                if (instance == null) {
                    // The helper lives as long as the process, so it keeps the application
                    // context, not the passed Activity.
                    instance = new DataBaseHelper(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * The method is synchronized so that two threads asking for the same class cannot both build
     * and store a DAO. The first call for a class asks ORMLite, and later calls return the cached
     * object.
     */
    @Override
    public synchronized Dao getDao(Class clazz) throws SQLException{
        Dao dao=null;
        String className = clazz.getSimpleName();
        if (maps.containsKey(className)) {
            dao=maps.get(className);
        } else {
            dao=super.getDao(clazz);
            maps.put(className, dao);
        }
        return dao;
    }

    @Override
    public void close() {
        super.close();
        Iterator<String> iterator = maps.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            Dao dao = maps.get(key);
        }
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            // Errors here are only printed; onCreate does not rethrow them, so the database still
            // opens.
            TableUtils.createTable(connectionSource, GetCityListRsp.CityReturnDataBean.class);
            TableUtils.createTable(connectionSource, LoginRsp.LoginReturnDataBean.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            // The third argument makes ORMLite ignore errors such as a missing table, so the
            // second drop and the recreation still run.
            TableUtils.dropTable(connectionSource, GetCityListRsp.CityReturnDataBean.class, true);
            TableUtils.dropTable(connectionSource, LoginRsp.LoginReturnDataBean.class, true);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // The tables of the new version are created again.
        onCreate(sqLiteDatabase, connectionSource);
    }

}
