// Stand-in for the AppLovin SDK's configuration (not served here): the stand-in SDK has nothing to configure.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
