// Stand-in for AMap Navi 1.x (not served by any registry): lane guidance at a junction; this engine never reports one.
package com.amap.api.navi.model;

public class AMapLaneInfo {
}
