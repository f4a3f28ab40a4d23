// Stand-in for the AppLovin SDK's loaded ad (not served here): it carries nothing.
package com.applovin.mediation;

public class MaxAd {
}
