/*
 * Encrypts and decrypts strings with AES and writes the ciphertext as uppercase hex so it can be
 * stored as text. Both public entry points derive the key the same way from the Context's package
 * name, so a string only decrypts under the package name that encrypted it. encrypt runs key
 * derivation, then encryption, then bytesToHex. decrypt runs the same key derivation, then
 * hexToBytes, then decryption, and rebuilds the text with the default charset.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class AesCipherUtil {
    /**
     * plainText is encoded with the platform default charset, and decrypt uses the same default,
     * so non-ASCII text only round-trips when both run under one default charset.
     */
    public static String encrypt(Context context, String plainText) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        return bytesToHex(encryptBytes(generateKey(context.getPackageName().getBytes()), plainText.getBytes()));
    }

    /**
     * Hex produced under a different package name, or altered hex, normally fails inside
     * decryptBytes with one of the declared exceptions rather than returning text.
     */
    public static String decrypt(Context context, String encrypted) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        return new String(decryptBytes(generateKey(context.getPackageName().getBytes()), hexToBytes(encrypted)));
    }

    // Derives a 256-bit AES key deterministically from the seed bytes
    @SuppressLint({"TrulyRandom"})
    private static byte[] generateKey(byte[] seed) throws NoSuchAlgorithmException, NoSuchProviderException {
        return MessageDigest.getInstance("SHA-256").digest(seed);
    }

    private static byte[] encryptBytes(byte[] raw, byte[] plain) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        // Mode and padding are left to the provider's default for plain "AES"; decryptBytes asks
        // for the same string, so both sides match.
        Cipher cipher = Cipher.getInstance("AES");
        // 1 is Cipher.ENCRYPT_MODE.
        cipher.init(1, skeySpec);
        return cipher.doFinal(plain);
    }

    private static byte[] decryptBytes(byte[] raw, byte[] encrypted) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        // 2 is Cipher.DECRYPT_MODE.
        cipher.init(2, skeySpec);
        return cipher.doFinal(encrypted);
    }

    public static byte[] hexToBytes(String str) {
        // Two hex digits make one byte, and integer division drops an odd trailing digit. Example:
        // "0F7A" gives {15, 122}.
        byte[] bArray = new byte[(str.length() / 2)];
        for (int i = 0; i < bArray.length; i++) {
            // Integer.valueOf accepts either letter case. Values above 127 wrap through byteValue,
            // so "FF" gives -1. A non-hex pair throws NumberFormatException.
            bArray[i] = Integer.valueOf(str.substring(i * 2, (i * 2) + 2), 16).byteValue();
        }
        return bArray;
    }

    public static String bytesToHex(byte[] data) {
        // Null input yields an empty string, the same as an empty array.
        if (data == null) {
            return "";
        }
        // Capacity is exact: two characters per byte.
        StringBuffer sb = new StringBuffer(data.length * 2);
        for (int i = 0; i < data.length; i++) {
            appendHexByte(sb, data[i]);
        }
        return sb.toString();
    }

    private static void appendHexByte(StringBuffer sb, byte b) {
        // Masking with 15 after the shift drops the sign-extension bits. Byte -81 (0xAF) gives
        // (b>>4)&15 = 10 and b&15 = 15, which appends "AF".
        sb.append("0123456789ABCDEF".charAt((b >> 4) & 15)).append("0123456789ABCDEF".charAt(b & 15));
    }
}
