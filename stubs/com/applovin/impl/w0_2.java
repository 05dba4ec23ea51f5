// Stand-in for com.applovin.impl.w0_2: part of the AppLovin SDK, with only the members that the project code calls.
package com.applovin.impl;

public class w0_2 {
}
