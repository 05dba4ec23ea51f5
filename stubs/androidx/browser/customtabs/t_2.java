// Stand-in for androidx.browser.customtabs.t_2: part of AndroidX Browser, renamed by the shrinker, with only the members that the project code calls.
package androidx.browser.customtabs;

public class t_2 {
}
