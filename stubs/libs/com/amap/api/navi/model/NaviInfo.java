// Stand-in for AMap Navi 1.x (not served by any registry): the current guidance state (older form); this engine never reports one.
package com.amap.api.navi.model;

public class NaviInfo {
}
