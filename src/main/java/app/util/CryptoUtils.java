package app.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * the class that provides static methods for data encryption and other security-related operations
 */
public class CryptoUtils {
    public static String secretKey = buildKey();
    public static String signSalt = CryptoUtils.decryptAesPkcs7("");

    public CryptoUtils() {
    }

    /**
     * Generate MD5 hash for a given input string.
     *
     * @param str - the string to use as md5 source
     * @return the md5 hash string of the given parameter
     */
    public static String md5(String str) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] md5 = md.digest(str.getBytes());
            StringBuffer sb = new StringBuffer();
            byte[] digestBytes = md5;
            int length = md5.length;

            for(int index = 0; index < length; ++index) {
                byte b = digestBytes[index];
                String h = Integer.toHexString(255 & b);
                if (h.length() == 1) {
                    sb.append(0);
                }

                sb.append(h);
            }

            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    /**
     * builds the key used for encrypt/descrypt operations
     */
    public static String buildKey() {
        // key characters, each XOR-masked with 36
        int[] maskedKey = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        char[] keyChars = new char[14];

        for(int i = 0; i < 14; ++i) {
            keyChars[i] = (char)(maskedKey[i] ^ 36);
        }

        return String.valueOf(keyChars);
    }

    /**
     * Decrypt AES-128-ECB/NoPadding encrypted bytes, using the built-in key.
     *
     * @param hex - source to be decrypted in hexadecimal string format
     * @return decrypted string
     */
    public static String decryptAesNoPadding(String hex) {
        try {
            byte[] input = HexUtils.hexToBytes(hex);
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, toAesKey(secretKey));
            byte[] decrypted = cipher.doFinal(input);
            return new String(decrypted);
        } catch (Exception e) {
            return hex;
        }
    }

    /**
     * Decrypt AES-128-ECB/PKCS7 encrypted bytes, using the built-in key.
     *
     * @param hex - source to be decrypted in hexadecimal string format
     * @return decrypted string
     */
    public static String decryptAesPkcs7(String hex) {
        try {
            byte[] input = HexUtils.hexToBytes(hex);
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS7Padding");
            cipher.init(Cipher.DECRYPT_MODE, toAesKey(secretKey));
            byte[] decrypted = cipher.doFinal(input);
            return new String(decrypted);
        } catch (Exception e) {
            return hex;
        }
    }

    /**
     * Encrypt this source using AES-128-ECB/PKCS7 and the built-in key.
     */
    public static String encryptAes(String source) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS7Padding");
            int blockSize = cipher.getBlockSize();
            cipher.init(Cipher.ENCRYPT_MODE, toAesKey(secretKey));
            byte[] encrypted = cipher.doFinal(source.getBytes());
            return HexUtils.bytesToHex(encrypted);
        } catch (Exception e) {
            return source;
        }
    }

    /**
     * Convert the given string to an AES key, zero-padding its bytes to a multiple of 16.
     *
     * @param key - the string to convert in key
     * @return the key in the supported aes format
     */
    public static SecretKeySpec toAesKey(String key) {
        int len = key.getBytes().length;
        int toAdd = len % 16 != 0 ? 16 - len % 16 : 0;
        byte[] newBuf = new byte[len + toAdd];
        System.arraycopy(key.getBytes(), 0, newBuf, 0, key.getBytes().length);
        return new SecretKeySpec(newBuf, "AES");
    }
}
