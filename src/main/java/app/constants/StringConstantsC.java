/*
 * Holds public string fields whose values all come from CryptoUtils.decryptAesPkcs7 calls made
 * while the class initializes. The field initializers and the two static blocks run as one
 * sequence in source order, so the first access to any field triggers every call in the file,
 * including the calls whose results are dropped. A RuntimeException from any call would surface as
 * ExceptionInInitializerError and leave the whole class unusable for the rest of the process.
 */
package app.constants;

import app.util.CryptoUtils;

public class StringConstantsC {
    /**
     * The initializer is split across two lines only for layout; it is the same single call as the
     * one-line fields below.
     */
    public static final String constantC1 =
            CryptoUtils.decryptAesPkcs7("") ;
    public static final String constantC2 =
            CryptoUtils.decryptAesPkcs7("") ;
    public static final String constantC3 =
            CryptoUtils.decryptAesPkcs7("");
    /**
     * Each field keeps the value from its first and only call, so later reads return the same
     * String without calling CryptoUtils again.
     */
    public static final String constantC4 = CryptoUtils.decryptAesPkcs7("") ;
    public static final String constantC5 = CryptoUtils.decryptAesPkcs7("") ;
    public static final String constantC6 = CryptoUtils.decryptAesPkcs7("") ;
    public static final String constantC7 = CryptoUtils.decryptAesPkcs7("") ;
    public static final String constantC8 = CryptoUtils.decryptAesPkcs7("") ;
    public static final String constantC9 = CryptoUtils.decryptAesPkcs7("") ;
    public static final String constantC10 = CryptoUtils.decryptAesPkcs7("") ;
    public static final String constantC11 = CryptoUtils.decryptAesPkcs7("") ;
    public static final String constantC12 = CryptoUtils.decryptAesPkcs7("") ;
    public static final String constantC13 = CryptoUtils.decryptAesPkcs7("") ;
    public static final String constantC14 = CryptoUtils.decryptAesPkcs7("") ;

    static {
        // decoded value is not kept
        CryptoUtils.decryptAesPkcs7("");
    }

    /**
     * Runs after the preceding static block, so that block's call has completed before this field
     * is assigned.
     */
    public static final String constantC15 = CryptoUtils.decryptAesPkcs7("") ;
    public static final String constantC16 = CryptoUtils.decryptAesPkcs7("");
    public static final String constantC17 = CryptoUtils.decryptAesPkcs7("");
    public static final String constantC18 = CryptoUtils.decryptAesPkcs7("");
    public static final String constantC19 = CryptoUtils.decryptAesPkcs7("");
    public static final String constantC20 = CryptoUtils.decryptAesPkcs7("");
    public static final String constantC21 = CryptoUtils.decryptAesPkcs7("");
    public static final String constantC22 = CryptoUtils.decryptAesPkcs7("") ;
    public static final String constantC23 = CryptoUtils.decryptAesPkcs7("") ;
    public static final String constantC24 = CryptoUtils.decryptAesPkcs7("") ;
    public static final String constantC25 = CryptoUtils.decryptAesPkcs7("") ;
    public static final String constantC26 = CryptoUtils.decryptAesPkcs7("") ;
    public static final String constantC27 = CryptoUtils.decryptAesPkcs7("") ;
    public static final String constantC28 = CryptoUtils.decryptAesPkcs7("") ;
    public static final String constantC29 = CryptoUtils.decryptAesPkcs7("") ;
    public static final String constantC30 = CryptoUtils.decryptAesPkcs7("") ;
    public static final String constantC31 = CryptoUtils.decryptAesPkcs7("") ;
    public static final String constantC32 = CryptoUtils.decryptAesPkcs7("") ;
    public static final String constantC33 = CryptoUtils.decryptAesPkcs7("") ;
    public static final String constantC34 = CryptoUtils.decryptAesPkcs7("") ;
    public static final String constantC35 = CryptoUtils.decryptAesPkcs7("") ;
    public static final String constantC36 = CryptoUtils.decryptAesPkcs7("") ;
    public static final String constantC37 = CryptoUtils.decryptAesPkcs7("") ;
    public static final String constantC38 = CryptoUtils.decryptAesPkcs7("") ;

    static {
        // decoded values are not kept
        CryptoUtils.decryptAesPkcs7("");
        // The calls in this block run one after another between the assignments of constantC38 and
        // constantC39, so removing or moving the block changes when they execute relative to those
        // fields.
        CryptoUtils.decryptAesPkcs7("");
        // This is the last call in the block; if it throws, constantC39 and every later field stay
        // unassigned because class initialization fails.
        CryptoUtils.decryptAesPkcs7("");
    }

    /**
     * The field sequence resumes here, and these assignments run only after all three calls in the
     * block above have returned.
     */
    public static final String constantC39 = CryptoUtils.decryptAesPkcs7("") ;
    public static final String constantC40 = CryptoUtils.decryptAesPkcs7("") ;
    public static final String constantC41 = CryptoUtils.decryptAesPkcs7("") ;
    public static final String constantC42 = CryptoUtils.decryptAesPkcs7("") ;
    public static final String constantC43 = CryptoUtils.decryptAesPkcs7("");
    public static final String constantC44 = CryptoUtils.decryptAesPkcs7("") ;
    public static final String constantC45 = CryptoUtils.decryptAesPkcs7("") ;
    public static final String constantC46 = CryptoUtils.decryptAesPkcs7("") ;
    public static final String constantC47 = CryptoUtils.decryptAesPkcs7("") ;
    public static final String constantC48 = CryptoUtils.decryptAesPkcs7("") ;
    public static final String constantC49 = CryptoUtils.decryptAesPkcs7("") ;
    public static final String constantC50 = CryptoUtils.decryptAesPkcs7("") ;
    public static final String constantC51 = CryptoUtils.decryptAesPkcs7("") ;

    /**
     * From here on the fields have descriptive names, but each value still comes only from its
     * call result, not from the name.
     */
    public static final String apiPath = CryptoUtils.decryptAesPkcs7("");
    public static final String defaultPath = CryptoUtils.decryptAesPkcs7("");
    public static final String dataKey = CryptoUtils.decryptAesPkcs7("");
    public static final String codeKey = CryptoUtils.decryptAesPkcs7("");
    public static final String timeKey = CryptoUtils.decryptAesPkcs7("");
    public static final String adParamsKey = CryptoUtils.decryptAesPkcs7("");
    public static final String androidIdKey = CryptoUtils.decryptAesPkcs7("");
    public static final String appIdKey = CryptoUtils.decryptAesPkcs7("");
    public static final String platformKey = CryptoUtils.decryptAesPkcs7("");
    public static final String osVersionKey = CryptoUtils.decryptAesPkcs7("");
    public static final String timeZoneKey = CryptoUtils.decryptAesPkcs7("");
    public static final String packageNameKey = CryptoUtils.decryptAesPkcs7("");
    public static final String deviceNameKey = CryptoUtils.decryptAesPkcs7("");
    public static final String referrerKey = CryptoUtils.decryptAesPkcs7("");
    public static final String referrerExtraKey = CryptoUtils.decryptAesPkcs7("");
    /**
     * StringConstantsD also declares installTimeKey, firstUseTimeKey and launchCountKey. Those are
     * separate fields assigned by their own calls, so nothing in this code ties the two sets
     * together.
     */
    public static final String installTimeKey = CryptoUtils.decryptAesPkcs7("");
    public static final String firstUseTimeKey = CryptoUtils.decryptAesPkcs7("");
    public static final String localeKey = CryptoUtils.decryptAesPkcs7("");
    public static final String launchCountKey = CryptoUtils.decryptAesPkcs7("");
    public static final String pathKey = CryptoUtils.decryptAesPkcs7("");
    public static final String installerKey = CryptoUtils.decryptAesPkcs7("");
    /**
     * The remaining fields follow the same pattern. Callers reference them directly by these
     * names, so renaming one breaks every reference.
     */
    public static final String ujm7 = CryptoUtils.decryptAesPkcs7("");
    public static final String ujm8 = CryptoUtils.decryptAesPkcs7("");
    public static final String ujm9 = CryptoUtils.decryptAesPkcs7("");
    public static final String frg4 = CryptoUtils.decryptAesPkcs7("");
    public static final String ikj0 = CryptoUtils.decryptAesPkcs7("");
    public static final String ytg7 = CryptoUtils.decryptAesPkcs7("");
    public static final String kiu8 = CryptoUtils.decryptAesPkcs7("");
    public static final String rft6 = CryptoUtils.decryptAesPkcs7("");
    public static final String gvb7 = CryptoUtils.decryptAesPkcs7("");
    public static final String nhg8 = CryptoUtils.decryptAesPkcs7("");
    public static final String swq2 = CryptoUtils.decryptAesPkcs7("");
    public static final String sde3 = CryptoUtils.decryptAesPkcs7("");
    /**
     * This is the last field assigned; once it is set, class initialization is complete and every
     * field above can be read.
     */
    public static final String edr3 = CryptoUtils.decryptAesPkcs7("");
}
