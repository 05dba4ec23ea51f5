// Stand-in for myTracker's obfuscated type, named only as an argument.
package com.my.tracker.obfuscated;

public class b3_2 {
}
