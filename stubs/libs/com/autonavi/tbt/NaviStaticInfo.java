// Stand-in for AMap Navi 1.x, com.autonavi.tbt (not served by any registry): the totals of a finished trip; this engine never reports one.
package com.autonavi.tbt;

public class NaviStaticInfo {
}
