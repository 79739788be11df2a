/*
 * Holds five public string fields, each set once during class initialization from a
 * CryptoUtils.decryptAesPkcs7 call, in declaration order.
 */
package app.constants;

import app.util.CryptoUtils;

public class StringConstantsA {
    public static final String constantA1 = CryptoUtils.decryptAesPkcs7("") ;
    public static final String constantA2 = CryptoUtils.decryptAesPkcs7("") ;
    public static final String constantA3 = CryptoUtils.decryptAesPkcs7("") ;
    public static final String constantA4 = CryptoUtils.decryptAesPkcs7("") ;
    public static final String constantA5 = CryptoUtils.decryptAesPkcs7("") ;
}
