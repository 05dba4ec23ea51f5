/*
 * Enumerates connection kinds, each with an explicit raw integer read through getRaw. The codes
 * run 0 to 4, from WIFI to NONE, and are set per constant, so reordering the constants leaves them
 * unchanged.
 */
package app.device;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum NetworkType {
    WIFI(0),
    MOBILE(1),
    ETHERNET(2),
    OTHER(3),
    NONE(4);

    @NotNull
    public static final NetworkTypeCompanion Companion = new NetworkTypeCompanion();

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int raw;

    NetworkType(int i) {
        this.raw = i;
    }

    public final int getRaw() {
        return this.raw;
    }
}
