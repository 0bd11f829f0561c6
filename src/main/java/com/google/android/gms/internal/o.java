/*
 * Extracts a 16-byte AES key from an encoded string and decrypts encoded ciphertext with it. b
 * turns the key string into bytes through kA, checks the length, takes a fixed slice and XORs it
 * with XOR_MASK. c expects such a 16-byte key and a string whose decoded form begins with the IV.
 * The length checks and the caught crypto and argument exceptions all surface as the inner
 * exception a.
 */
package com.google.android.gms.internal;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts data encrypted with CBC and AES.
 */
public class o {

    public o(m cryptoStore, SecureRandom random) {
        kA = cryptoStore;
        this.lc = random;
    }

    /**
     * Works in place, and applying it twice restores the input.
     */
    static void c(byte[] bytes) {
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] ^ XOR_MASK);
        }
    }

    public byte[] b(String encryptionKey) throws a {
        try {
            byte[] data = kA.a(encryptionKey, false);
            // Anything other than 32 bytes is rejected before slicing, so the slice below always
            // fits.
            if (data.length != EXPECTED_CRYPTO_KEY_SIZE) {
                throw new a();
            }

            // The wrapped buffer starts at offset 4 and spans 16 bytes, so get copies bytes 4
            // through 19 of the 32.
            ByteBuffer buffer = ByteBuffer.wrap(data, CRYPTO_KEY_OFFSET,
                    CRYPTO_KEY_LENGTH);
            byte[] cryptoKey = new byte[CRYPTO_KEY_LENGTH];
            buffer.get(cryptoKey);

            c(cryptoKey);

            return cryptoKey;
        } catch (IllegalArgumentException e) {
            throw new a(e);
        }
    }


    public byte[] c(byte[] key, String cipherText)
            throws a {
        // Only 16-byte keys are accepted, which is the size b returns.
        if (key.length != 16) {
            throw new a();
        }

        try {
            byte[] binaryCipherText = kA.a(cipherText, false);
            // At least one byte must follow the IV. For example, 48 decoded bytes give a 16-byte
            // IV and 32 bytes of ciphertext. A remainder that isn't a multiple of 16 fails in
            // doFinal with IllegalBlockSizeException.
            if (binaryCipherText.length <= BLOCK_SIZE) {
                // IV must be in the cipher text.
                throw new a();
            }

            ByteBuffer inputBuffer = ByteBuffer.allocate(binaryCipherText.length);
            inputBuffer.put(binaryCipherText);
            ((Buffer) inputBuffer).flip();

            byte[] iv = new byte[BLOCK_SIZE];
            byte[] bytes = new byte[binaryCipherText.length - BLOCK_SIZE];

            inputBuffer.get(iv);
            inputBuffer.get(bytes);

            SecretKeySpec keySpec = new SecretKeySpec(key, "AES");

            Cipher cipher = Cipher.getInstance(CIPHER_TEMPLATE);
            cipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(iv));

            return cipher.doFinal(bytes);
        } catch (NoSuchAlgorithmException e) {
            throw new a(e);
        } catch (InvalidKeyException e) {
            throw new a(e);
        } catch (IllegalBlockSizeException e) {
            throw new a(e);
        } catch (NoSuchPaddingException e) {
            throw new a(e);
        } catch (BadPaddingException e) {
            throw new a(e);
        } catch (InvalidAlgorithmParameterException e) {
            throw new a(e);
        } catch (IllegalArgumentException e) {
            throw new a(e);
        }
    }

    /**
     * Indicates a problem extracting a key or decrypting data.
     */
    public class a extends Exception {
        /**
         * This is an inner class, not a static one, so each instance needs an enclosing o; b and c
         * create it from their own instance.
         */
        public a() {
            super();
        }

        public a(Throwable cause) {
            super(cause);
        }
    }


    private final m kA;

    /**
     * Offset into data where crypto key starts.
     */
    private static final int CRYPTO_KEY_OFFSET = 4;

    private final SecureRandom lc;
    private static final int CRYPTO_KEY_LENGTH = 16;

    private static final int EXPECTED_CRYPTO_KEY_SIZE = 32;

    private static final String CIPHER_TEMPLATE = "AES/CBC/PKCS5Padding";
    private static final int BLOCK_SIZE = 16;
    private static final int XOR_MASK = 0x44;

}
