/*
 * Immutable value holding three privacy flags, with equality, hashing and text output all driven
 * by the same three fields.
 */
package com.appodeal.ads.privacy;

import y.O_2;

public final class TcfData {

    public final boolean gdprApplies;
    public final boolean hasPurposeOneConsent;
    public final boolean ccpaOptOut;

    public TcfData(boolean gdprApplies, boolean hasPurposeOneConsent, boolean ccpaOptOut) {
        this.gdprApplies = gdprApplies;
        this.hasPurposeOneConsent = hasPurposeOneConsent;
        this.ccpaOptOut = ccpaOptOut;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TcfData)) {
            return false;
        }
        // Fields are compared in declaration order, and the first mismatch returns false. The
        // instanceof check also rejects null.
        if (this.gdprApplies != ((TcfData) other).gdprApplies) {
            return false;
        }
        if (this.hasPurposeOneConsent != ((TcfData) other).hasPurposeOneConsent) {
            return false;
        }
        return this.ccpaOptOut == ((TcfData) other).ccpaOptOut;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false. The hash of gdprApplies is
        // multiplied by 31, so true starts from 38161. That product goes with 31 and
        // hasPurposeOneConsent to O_2.b, and the hash of ccpaOptOut is added to that result. Equal
        // objects share all three flags, so they hash alike.
        return Boolean.hashCode(this.ccpaOptOut) + O_2.b(Boolean.hashCode(this.gdprApplies) * 31, 31, this.hasPurposeOneConsent);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("TcfData(gdprApplies=");
        builder.append(this.gdprApplies);
        builder.append(", hasPurposeOneConsent=");
        builder.append(this.hasPurposeOneConsent);
        builder.append(", ccpaOptOut=");
        // The builder already ends with the ccpaOptOut label. The flag and the closing parenthesis
        // go to h_2.l, whose result is returned.
        return io.flutter.plugins.camerax.h_2.l(builder, this.ccpaOptOut, ")");
    }
}
