// Stand-in for the ads SDK's consent keys: each stored consent key with the TcfData flag it gives.
package com.appodeal.ads.privacy;

import java.util.Arrays;
import java.util.List;

public enum ConsentPair {
    GDPR_APPLIES("IABTCF_gdprApplies", "gdprApplies"),
    PURPOSE_ONE_CONSENT("IABTCF_PurposeConsents", "hasPurposeOneConsent"),
    CCPA_OPT_OUT("IABUSPrivacy_String", "ccpaOptOut");

    public static final List<ConsentPair> entries = Arrays.asList(values());

    public final String key;
    public final String value;

    ConsentPair(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
