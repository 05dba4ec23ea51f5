/*
 * Enumerates load outcomes, each with an explicit integer raw code read through getRaw. The codes
 * run 0 to 2, from LOADING to NOT_ALLOWED, and stay fixed even if the constants are reordered.
 */
package app.device;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum LoadState {
    LOADING(0),
    SKIPPED(1),
    NOT_ALLOWED(2);

    @NotNull
    public static final LoadStateCompanion Companion = new LoadStateCompanion();

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int raw;

    LoadState(int i) {
        this.raw = i;
    }

    public final int getRaw() {
        return this.raw;
    }
}
