/*
 * Three capture phases; ordinal order follows the declaration: pre, main, then post.
 */
package app.async;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CaptureStage {
    PRE_CAPTURE,
    MAIN_CAPTURE,
    POST_CAPTURE;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
