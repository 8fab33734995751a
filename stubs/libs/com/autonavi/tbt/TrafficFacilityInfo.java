// Stand-in for AMap Navi 1.x, com.autonavi.tbt (not served by any registry): a traffic facility ahead; this engine never reports one.
package com.autonavi.tbt;

public class TrafficFacilityInfo {
}
