/*
 * Enumerates string matching modes, each with an explicit raw integer read through getRaw. UNKNOWN
 * is 0, and IS_EXACTLY through CONTAINS take 1 to 4. The codes are fixed per constant, not by
 * position.
 */
package app.device;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum StringMatchMode {
    UNKNOWN(0),
    IS_EXACTLY(1),
    STARTS_WITH(2),
    ENDS_WITH(3),
    CONTAINS(4);

    @NotNull
    public static final StringMatchModeCompanion Companion = new StringMatchModeCompanion();

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int raw;

    StringMatchMode(int i) {
        this.raw = i;
    }

    public final int getRaw() {
        return this.raw;
    }
}
