// Stand-in for the AppLovin SDK's ad formats (not served here).
package com.applovin.mediation;

public enum MaxAdFormat {
    BANNER, MREC
}
