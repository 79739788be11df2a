/*
 * Holds eighteen public string fields filled from CryptoUtils.decryptAesPkcs7 when the class is
 * first initialized, one call per field, run in declaration order.
 */
package app.constants;

import app.util.CryptoUtils;

public class StringConstantsB {
    public static final String constantB1 = CryptoUtils.decryptAesPkcs7("") ;
    public static final String constantB2 = CryptoUtils.decryptAesPkcs7("");
    public static final String constantB3 = CryptoUtils.decryptAesPkcs7("") ;
    public static final String constantB4 = CryptoUtils.decryptAesPkcs7("") ;
    public static final String constantB5 = CryptoUtils.decryptAesPkcs7("");
    public static final String constantB6 = CryptoUtils.decryptAesPkcs7("") ;
    public static final String constantB7 = CryptoUtils.decryptAesPkcs7("") ;
    public static final String constantB8 = CryptoUtils.decryptAesPkcs7("") ;
    public static final String constantB9 = CryptoUtils.decryptAesPkcs7("") ;
    public static final String constantB10 = CryptoUtils.decryptAesPkcs7("") ;
    public static final String constantB11 = CryptoUtils.decryptAesPkcs7("") ;
    public static final String constantB12 = CryptoUtils.decryptAesPkcs7("") ;
    public static final String constantB13 = CryptoUtils.decryptAesPkcs7("") ;
    public static final String constantB14 = CryptoUtils.decryptAesPkcs7("") ;
    public static final String constantB15 = CryptoUtils.decryptAesPkcs7("") ;
    public static final String constantB16 = CryptoUtils.decryptAesPkcs7("");
    public static final String constantB17 = CryptoUtils.decryptAesPkcs7("") ;
    /**
     * These fields are set by method calls rather than literals, so they are not compile-time
     * constants and are not inlined into other classes. Other classes read them at run time, and
     * the first such read runs every call in this class.
     */
    public static final String placeholderEnabledKey = CryptoUtils.decryptAesPkcs7("");
}
