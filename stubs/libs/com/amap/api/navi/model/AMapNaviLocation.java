// Stand-in for AMap Navi 1.x (not served by any registry): a position fix on the route; this engine never reports one.
package com.amap.api.navi.model;

public class AMapNaviLocation {
}
