/*
 * Handler callback that keeps, for each key, the smallest long value received in messages whose
 * what is 1. It stores these in a TreeMap ordered by key. The constructor chosen fixes the kind:
 * kind 0 reads TimestampMessage payloads and kind 1 reads TimestampEntry payloads, and otherwise
 * both paths behave the same. While paused, every message is consumed and reported handled without
 * being recorded. Messages with other what codes are left unhandled. Each constructor builds its
 * handler bound to this callback.
 */
package app.timeline;

import app.buffer.Buffer;
import app.graphics.GraphicsContext;
import app.handler.HandlerFactory;
import app.order.OrderRecord;
import app.queue.Queue;
import app.range.MinSource;
import app.source.TimestampSource;
import app.timing.TargetHolder;
import app.timing.TimestampEntry;
import app.util.HandlerUtils;

import android.os.Handler;
import android.os.Message;

import java.util.TreeMap;

public final class MinTimestampTracker implements Handler.Callback {
    /**
     * Set only by the constructors: 0 for the TimestampMessage form, 1 for the TimestampEntry
     * form. Any value other than 1 takes the default branch.
     */
    public final int kind;
    public final Object delegate;
    public final Handler handler;
    /**
     * Maps each key to the minimum value seen for it. Entries are only added or lowered here,
     * never removed.
     */
    public final TreeMap minValues;
    /**
     * When true, handleMessage returns true without touching minValues, so incoming samples are
     * swallowed rather than passed on.
     */
    public boolean paused;
    public final Object provider;
    public final Object source;
    public Object target;
    public boolean started, stopped;

    public MinTimestampTracker(TimestampSource target, TimestampProvider provider, OrderRecord source) {
        this.kind = 0;
        this.target = target;
        this.source = source;
        this.provider = provider;
        this.minValues = new TreeMap();
        this.handler = HandlerUtils.create(this);
        this.delegate = new Buffer(13);
    }

    public MinTimestampTracker(MinSource target, TargetHolder provider, GraphicsContext source) {
        this.kind = 1;
        this.target = target;
        this.source = source;
        this.provider = provider;
        this.minValues = new TreeMap();
        this.handler = HandlerFactory.create(this);
        this.delegate = new Queue(1);
    }

    @Override
    public final boolean handleMessage(Message message) {
        boolean handled = true;
        switch (this.kind) {
            case 1:
                if (!this.paused) {
                    // Only what 1 carries a timestamp. Returning false for other codes lets the
                    // Handler's own handleMessage process them, as the Handler.Callback contract
                    // provides.
                    if (message.what != 1) {
                        handled = false;
                    } else {
                        TimestampEntry timestampEntry = (TimestampEntry) message.obj;
                        long value = timestampEntry.value;
                        long key = timestampEntry.key;
                        TreeMap treeMap = this.minValues;
                        Long previous = (Long) treeMap.get(Long.valueOf(key));
                        // keep the smallest value seen for each key
                        if (previous == null) {
                            treeMap.put(key, value);
                        } else if (previous.longValue() > value) {
                            treeMap.put(key, value);
                        }
                    }
                }
                return handled;
            default:
                if (!this.paused) {
                    int what = message.what;
                    if (what != 1) {
                        handled = false;
                    } else {
                        // Same minimum-per-key rule as kind 1, applied to a different payload
                        // type.
                        TimestampMessage timestampMessage = (TimestampMessage) message.obj;
                        long messageValue = timestampMessage.value;
                        long messageKey = timestampMessage.key;
                        TreeMap treeMap = this.minValues;
                        Long previous = (Long) treeMap.get(Long.valueOf(messageKey));
                        if (previous == null) {
                            treeMap.put(messageKey, messageValue);
                        } else if (previous.longValue() > messageValue) {
                            treeMap.put(messageKey, messageValue);
                        }
                    }
                }
                return handled;
        }
    }
}
