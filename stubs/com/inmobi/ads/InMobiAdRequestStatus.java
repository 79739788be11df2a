// Stand-in for the InMobi SDK (not served): InMobiAdRequestStatus, the load failure.
package com.inmobi.ads;

public class InMobiAdRequestStatus {
    /**
     * Only NO_FILL exists here; the InMobi SDK's enum has many more status codes.
     */
    public enum StatusCode {
        NO_FILL("Ad request successful but no ad served.");

        final String message;

        StatusCode(String message) {
            this.message = message;
        }
    }

    private final StatusCode statusCode;

    public InMobiAdRequestStatus(StatusCode statusCode) {
        this.statusCode = statusCode;
    }

    public StatusCode getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return statusCode.message;
    }
}
