// Stand-in for the AppLovin SDK's ad error (not served here): nothing fails in the stand-in.
package com.applovin.mediation;

public class MaxError {
}
