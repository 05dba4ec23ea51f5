/*
 * Enumerates kinds of embedded views, each with an explicit raw integer read through getRaw.
 * WEB_VIEW is 0 and UNKNOWN is 6. The codes are set per constant, so reordering them would not
 * change any code.
 */
package app.device;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ViewType {
    WEB_VIEW(0),
    VIDEO_SURFACE(1),
    MAP_SURFACE(2),
    SECURED_INPUT_VIEW(3),
    PDF_VIEW(4),
    GENERIC_NATIVE(5),
    UNKNOWN(6);

    @NotNull
    public static final ViewTypeCompanion Companion = new ViewTypeCompanion();

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int raw;

    ViewType(int i) {
        this.raw = i;
    }

    public final int getRaw() {
        return this.raw;
    }
}
