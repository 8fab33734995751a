// Stand-in for AMap Navi 1.x (not served by any registry): a junction close-up picture; this engine never reports one.
package com.amap.api.navi.model;

public class AMapNaviCross {
}
