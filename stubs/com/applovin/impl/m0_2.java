// Stand-in for com.applovin.impl.m0_2: part of the AppLovin SDK, with only the members that the project code calls.
package com.applovin.impl;

public class m0_2 {
}
