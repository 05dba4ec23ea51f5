// Stand-in for myTracker's obfuscated type, named only as an argument.
package com.my.tracker.obfuscated;

public class f0_2 {
}
