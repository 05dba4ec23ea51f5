/*
 * Enumerates session states, each with an explicit raw integer read through getRaw. The codes run
 * 0 for UNDEFINED to 7 for NOT_ALLOWED. They are given per constant, so they do not depend on
 * declaration order.
 */
package app.device;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum SessionState {
    UNDEFINED(0),
    INACTIVE(1),
    WAITING_CHANNEL(2),
    ACTIVE(3),
    SKIPPED(4),
    ERROR(5),
    NOT_READY(6),
    NOT_ALLOWED(7);

    @NotNull
    public static final SessionStateCompanion Companion = new SessionStateCompanion();

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int raw;

    SessionState(int i) {
        this.raw = i;
    }

    public final int getRaw() {
        return this.raw;
    }
}
