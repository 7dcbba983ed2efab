// Stand-in for Google Mobile Ads' AdRequest (ad SDK not served): a request carries nothing here.
package com.google.android.gms.ads;

public class AdRequest {

    /** Error code of a load that found no ad. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
