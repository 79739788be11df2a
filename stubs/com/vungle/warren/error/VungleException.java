// Stand-in for the Vungle SDK (not served): VungleException, the load/play failure.
package com.vungle.warren.error;

public class VungleException extends Exception {
    public static final int NO_SERVE = 1;
    public static final int VUNGLE_NOT_INTIALIZED = 9;
    public static final int AD_UNABLE_TO_PLAY = 10;

    private final int exceptionCode;

    public VungleException(int code) {
        super(code == NO_SERVE ? "No fill" : code == VUNGLE_NOT_INTIALIZED ? "Vungle is not initialized" : "Ad unable to play");
        this.exceptionCode = code;
    }

    public int getExceptionCode() {
        return exceptionCode;
    }
}
