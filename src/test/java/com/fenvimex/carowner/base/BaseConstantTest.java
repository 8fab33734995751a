package com.fenvimex.carowner.base;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The fixed Bluetooth frames parse to their bytes and follow newBlueMessage's checksum rule.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseConstantTest {

    private static byte[] bytes(int... values) {
        byte[] out = new byte[values.length];
        for (int i = 0; i < values.length; i++) out[i] = (byte) values[i];
        return out;
    }

    @Test
    public void fixedFramesParseWithoutPrefixOrSpaces() {
        assertArrayEquals(bytes(0x82, 0x02, 0x00, 0x10, 0x6B), BaseConstant.startCar);
        assertArrayEquals(bytes(0x82, 0x02, 0x40, 0x00, 0x3B), BaseConstant.lockCar);
        assertArrayEquals(bytes(0x82, 0x02, 0x08, 0x00, 0x73), BaseConstant.unlockCar);
        assertArrayEquals(bytes(0x82, 0x02, 0x01, 0x00, 0x7A), BaseConstant.searchCar);
        assertArrayEquals(bytes(0x82, 0x02, 0x00, 0x80, 0xFB), BaseConstant.carTrunk);
        assertArrayEquals(bytes(0x01, 0x01, 0x02, 0xFB), BaseConstant.unbind);
    }

    @Test
    public void newBlueMessageRebuildsTheFixedFrames() {
        // head, count (data + ID), function ID, data, (sum of the bytes before) ^ 0xFF;
        // carTrunk's sum overflows a byte, unbind has no data.
        assertArrayEquals(BaseConstant.lockCar, BaseConstant.newBlueMessage((byte) 0x82, (byte) 0x40, bytes(0x00)));
        assertArrayEquals(BaseConstant.carTrunk, BaseConstant.newBlueMessage((byte) 0x82, (byte) 0x00, bytes(0x80)));
        assertArrayEquals(BaseConstant.unbind, BaseConstant.newBlueMessage((byte) 0x01, (byte) 0x02, new byte[0]));
    }
}
