/*
 * Holds public string fields assigned from CryptoUtils.decryptAesPkcs7 during class
 * initialization, interleaved with two static blocks whose call results are discarded. All
 * initializers run once, top to bottom, on first use of the class, and the fields keep those
 * values for the life of the class. A failing call stops initialization at that point.
 */
package app.constants;

import app.util.CryptoUtils;

public class StringConstantsD {
    public static final String constantD1 = CryptoUtils.decryptAesPkcs7("");
    public static final String constantD2 = CryptoUtils.decryptAesPkcs7("") ;
    public static final String constantD3 = CryptoUtils.decryptAesPkcs7("") ;
    public static final String constantD4 = CryptoUtils.decryptAesPkcs7("") ;

    static {
        // decoded value is not kept
        CryptoUtils.decryptAesPkcs7("");
    }

    /**
     * Assigned only after the static block above has run its call.
     */
    public static final String constantD5 = CryptoUtils.decryptAesPkcs7("") ;
    public static final String constantD6 = CryptoUtils.decryptAesPkcs7("") ;
    public static final String constantD7 = CryptoUtils.decryptAesPkcs7("") ;
    public static final String constantD8 = CryptoUtils.decryptAesPkcs7("") ;
    public static final String constantD9 = CryptoUtils.decryptAesPkcs7("") ;
    public static final String constantD10 = CryptoUtils.decryptAesPkcs7("") ;
    public static final String constantD11 = CryptoUtils.decryptAesPkcs7("");
    public static final String constantD12 = CryptoUtils.decryptAesPkcs7("");
    public static final String constantD13 = CryptoUtils.decryptAesPkcs7("");
    public static final String constantD14 = CryptoUtils.decryptAesPkcs7("");
    public static final String constantD15 = CryptoUtils.decryptAesPkcs7("");
    public static final String constantD16 = CryptoUtils.decryptAesPkcs7("");
    public static final String constantD17 = CryptoUtils.decryptAesPkcs7("");
    public static final String constantD18 = CryptoUtils.decryptAesPkcs7("");
    public static final String constantD19 = CryptoUtils.decryptAesPkcs7("");
    public static final String constantD20 = CryptoUtils.decryptAesPkcs7("");
    public static final String constantD21 = CryptoUtils.decryptAesPkcs7("");
    public static final String constantD22 = CryptoUtils.decryptAesPkcs7("");
    public static final String constantD23 = CryptoUtils.decryptAesPkcs7("");
    public static final String constantD24 = CryptoUtils.decryptAesPkcs7("");
    public static final String constantD25 = CryptoUtils.decryptAesPkcs7("");
    /**
     * This is the last field before the second static block, which runs after this assignment and
     * before adSettingKey.
     */
    public static final String constantD26 = CryptoUtils.decryptAesPkcs7("") ;

    static {
        // decoded value is not kept
        CryptoUtils.decryptAesPkcs7("");
    }

    /**
     * The fields from here on have descriptive names. StringConstantsC declares fields with three
     * of the same names, but they are separate fields assigned independently.
     */
    public static final String adSettingKey = CryptoUtils.decryptAesPkcs7("");
    public static final String firstUseTimeKey = CryptoUtils.decryptAesPkcs7("");
    public static final String installTimeKey = CryptoUtils.decryptAesPkcs7("");
    public static final String lastUsageTimeKey = CryptoUtils.decryptAesPkcs7("");
    public static final String launchCountKey = CryptoUtils.decryptAesPkcs7("");
    /**
     * pushLastShowTime, pushLastShowPrefix and pushShowCountPrefix are distinct fields, each with
     * its own call, even though their names share a stem.
     */
    public static final String pushLastShowTime = CryptoUtils.decryptAesPkcs7("");
    public static final String pushLastShowPrefix = CryptoUtils.decryptAesPkcs7("");
    public static final String pushShowCountPrefix = CryptoUtils.decryptAesPkcs7("");
}
