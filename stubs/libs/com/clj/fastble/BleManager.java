// Stand-in for FastBle (not served by any registry): a Bluetooth LE manager with no device. Nothing
// is ever connected, so getConnectState answers disconnected and every write reports failure.
package com.clj.fastble;

import android.bluetooth.BluetoothProfile;

import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

public class BleManager {
    private static final BleManager INSTANCE = new BleManager();

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public int getConnectState(BleDevice device) {
        return BluetoothProfile.STATE_DISCONNECTED;
    }

    public void write(BleDevice device, String uuidService, String uuidWrite, byte[] data, BleWriteCallback callback) {
        callback.onWriteFailure(new BleException("device not connected"));
    }
}
