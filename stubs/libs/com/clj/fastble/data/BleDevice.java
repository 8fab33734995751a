// Stand-in for FastBle (not served by any registry): a Bluetooth LE device handle (none is ever found).
package com.clj.fastble.data;

public class BleDevice {
}
