// Stand-in for AMap Navi 1.x (not served by any registry): a traffic facility ahead; this engine never reports one.
package com.amap.api.navi.model;

public class AMapNaviTrafficFacilityInfo {
}
