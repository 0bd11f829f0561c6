/*
 * e writes each byte as two uppercase hex digits, high nibble first. bv reverses this.
 */
package com.google.android.gms.tagmanager;

/**
 * Base16 (hex) text to bytes and back.
 */
class k {
    private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

    static String e(byte[] bytes) {
        StringBuilder out = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // For byte -1, (b >> 4) & 15 is 15 and b & 15 is 15, giving "FF". The mask is needed
            // because >> sign-extends negative bytes.
            out.append(DIGITS[(b >> 4) & 15]).append(DIGITS[b & 15]);
        }
        return out.toString();
    }

    /** Decodes hex of either case; an odd length or a non-hex digit throws IllegalArgumentException. */
    static byte[] bv(String hex) {
        if (hex.length() % 2 != 0) {
            throw new IllegalArgumentException("purported base16 string has odd number of characters");
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            // Character.digit accepts both cases and returns -1 for a non-hex character.
            int high = Character.digit(hex.charAt(2 * i), 16);
            int low = Character.digit(hex.charAt(2 * i + 1), 16);
            if (high < 0 || low < 0) {
                throw new IllegalArgumentException("purported base16 string has illegal char");
            }
            // "a5" gives high 10 and low 5, so (10 << 4) | 5 = 165, stored as byte -91.
            bytes[i] = (byte) ((high << 4) | low);
        }
        return bytes;
    }
}
