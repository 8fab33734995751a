/*
 * Holds the car models of a brand, each with its brand id, its own id and a name.
 */
package com.fenvimex.carowner.responbean;

import java.io.Serializable;
import java.util.List;

public class GetCarModelListRsp{

    public String MsgCode;
    public String MsgContent;
    public boolean IsOk;

    public List<ReturnDataBean> ReturnData;

    /**
     * The nested item is Serializable; the outer response is not.
     */
    public static class ReturnDataBean implements Serializable {
        public String CarBrandID;
        public String ID;
        public String Name;
    }
}
