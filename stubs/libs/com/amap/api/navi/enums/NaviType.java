// Stand-in for AMap Navi 1.x (not served by any registry): the kinds of navigation.
package com.amap.api.navi.enums;

public class NaviType {
    public static final int GPS = 1;
}
