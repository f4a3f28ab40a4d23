// Stand-in for Facebook Audience Network's ad error (not served here): nothing fails in the stand-in.
package com.facebook.ads;

public class AdError {
}
