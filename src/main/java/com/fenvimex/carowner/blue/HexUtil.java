package com.fenvimex.carowner.blue;

import java.io.ByteArrayOutputStream;

/**
 * Hex text to bytes for the Bluetooth frames, e.g. "0x82 02 00 10 6B" gives 82 02 00 10 6B.
 */
public class HexUtil {

    /**
     * Spaces and a 0x prefix on a group are not data; pairs of hex digits are read until the first
     * bad one. Never throws: a null or bad text gives the bytes read so far (maybe none).
     */
    public static byte[] hexStringToBytes(String hexString) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (hexString == null) {
            return out.toByteArray();
        }
        StringBuilder digits = new StringBuilder();
        for (String token : hexString.trim().split("\\s+")) {
            if (token.startsWith("0x") || token.startsWith("0X")) {
                token = token.substring(2);
            }
            digits.append(token);
        }
        for (int i = 0; i + 1 < digits.length(); i += 2) {
            int high = Character.digit(digits.charAt(i), 16);
            int low = Character.digit(digits.charAt(i + 1), 16);
            if (high < 0 || low < 0) {
                break;
            }
            out.write(high << 4 | low);
        }
        return out.toByteArray();
    }
}
