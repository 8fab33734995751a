// Stand-in for AMap Navi 1.x (not served by any registry): totals of driving without a route; this engine never reports one.
package com.amap.api.navi.model;

public class AimLessModeStat {
}
