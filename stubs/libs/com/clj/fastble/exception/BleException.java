// Stand-in for FastBle (not served by any registry): why a Bluetooth LE operation failed.
package com.clj.fastble.exception;

public class BleException {

    public BleException(String description) {
    }
}
