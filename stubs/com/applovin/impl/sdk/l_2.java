// Stand-in for com.applovin.impl.sdk.l_2: part of the AppLovin SDK, with only the members that the project code calls.
package com.applovin.impl.sdk;

public class l_2 {
}
