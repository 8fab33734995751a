// Stand-in for AMap Navi 1.x (not served by any registry): congestion seen when driving without a route; this engine never reports one.
package com.amap.api.navi.model;

public class AimLessModeCongestionInfo {
}
