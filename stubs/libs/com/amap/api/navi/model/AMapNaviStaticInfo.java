// Stand-in for AMap Navi 1.x (not served by any registry): the totals of a finished trip; this engine never reports one.
package com.amap.api.navi.model;

public class AMapNaviStaticInfo {
}
