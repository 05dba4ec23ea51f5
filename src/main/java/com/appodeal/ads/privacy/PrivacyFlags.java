/*
 * Declares a final class with no members besides the implicit default constructor.
 */
package com.appodeal.ads.privacy;

public final class PrivacyFlags {
}
