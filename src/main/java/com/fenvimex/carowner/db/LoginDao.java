/*
 * Keeps the signed-in user as the only row of the login table. ObserverManager's observers are
 * told after a user is added or after the avatar or nickname changes. Reads return the first row
 * or null, and SQL errors are printed, not thrown, so callers see no failure.
 */
package com.fenvimex.carowner.db;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.fenvimex.carowner.MyApp;
import com.fenvimex.carowner.observer.ObserverManager;
import com.fenvimex.carowner.responbean.LoginRsp;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class LoginDao {

    private Context context;

    private DataBaseHelper helper;
    private Dao<LoginRsp.LoginReturnDataBean, Integer> loginDao;

    public LoginDao(Context context) {
        this.context = context;
        helper = DataBaseHelper.getInstance(context);
        try {
            loginDao = helper.getDao(LoginRsp.LoginReturnDataBean.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void addLogin(LoginRsp.LoginReturnDataBean bean) {
        try {
            // Removing all rows before create keeps a single user, which getUser relies on.
            DeleteBuilder<LoginRsp.LoginReturnDataBean, Integer> deleteBuilder = loginDao.deleteBuilder();
            deleteBuilder.delete();  //删除所有用户
            loginDao.create(bean); //添加用户
            ObserverManager.getInstance().notifyObserver();   //数据库增加用户
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void updateLogin(LoginRsp.LoginReturnDataBean bean) {
        try {
            // ORMLite's update matches the row by the bean's id field and writes all of its
            // columns; unlike the other writes, this one does not notify observers.
            loginDao.update(bean);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /*
     * 根据memberID修改用户头像地址
     * @param memberID  用户id
     * */
    public void updateUserAvatarByID(String memberID, String Avatar) {
        try {
            UpdateBuilder<LoginRsp.LoginReturnDataBean, Integer> updateBuilder = loginDao.updateBuilder();
            // These strings must match the bean's column names. Only rows whose MemberID equals
            // memberID change, and observers are told even when no row matched.
            updateBuilder.updateColumnValue("Avatar", Avatar).where().eq("MemberID", memberID);
            updateBuilder.update();
            ObserverManager.getInstance().notifyObserver();   //数据库修改用户
        } catch (SQLException e) {
            e.printStackTrace();
            MyApp.getInstance().Log.d(e);
        }
    }

    /*
     * 根据memberID修改用户昵称
     * @param memberID  用户id
     * */
    public void updateUserNickNameByID(String memberID, String nickName) {
        try {
            UpdateBuilder<LoginRsp.LoginReturnDataBean, Integer> updateBuilder = loginDao.updateBuilder();
            // This follows the same pattern as the avatar update, for the NickName column.
            updateBuilder.updateColumnValue("NickName", nickName).where().eq("MemberID", memberID);
            updateBuilder.update();
            ObserverManager.getInstance().notifyObserver();   //数据库修改用户
        } catch (SQLException e) {
            e.printStackTrace();
            MyApp.getInstance().Log.d(e);
        }
    }


    public void deleteUser() {
        try {
            // Clears the stored user without notifying observers, unlike addLogin.
            DeleteBuilder<LoginRsp.LoginReturnDataBean, Integer> deleteBuilder = loginDao.deleteBuilder();
            deleteBuilder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public LoginRsp.LoginReturnDataBean getUser() {
        List<LoginRsp.LoginReturnDataBean> beans = new ArrayList<>();
        try {
            beans = loginDao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // A failed query leaves the empty list in place, so both no user and an error give null.
        return beans.size() == 0 ? null : beans.get(0);
    }
}
