// Stand-in for an AppLovin SDK internal (renamed r2): a full-screen ad presenter.
package com.applovin.impl;

public class r2_2 {
}
