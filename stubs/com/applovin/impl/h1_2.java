// Stand-in for com.applovin.impl.h1_2: part of the AppLovin SDK, with only the members that the project code calls.
package com.applovin.impl;

public class h1_2 {
}
