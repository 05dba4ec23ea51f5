/*
 * Executor that passes each runnable to one of four dispatchers chosen by kind: an
 * ExecutorHolder's executor, an ExecutorDelegate, a Handler, or a static player helper. The
 * dispatcher field is untyped, so a kind that does not match its dispatcher shows up as
 * ClassCastException on the first execute.
 */
package app.async;

import android.os.Handler;

import app.dispatch.TaskRunner;
import app.executor.ExecutorDelegate;
import io.bidmachine.media3.common.SimpleBasePlayer;

import java.util.concurrent.Executor;

public final class ModeExecutor implements Executor {
    public final int kind;
    public final Object dispatcher;

    public ModeExecutor(Object dispatcher, int kind) {
        this.kind = kind;
        this.dispatcher = dispatcher;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0:
                ExecutorHolder executorHolder = (ExecutorHolder) this.dispatcher;
                // Before it reaches the holder's executor, the runnable is wrapped in a TaskRunner
                // built with the fixed first argument 12 and the holder.
                executorHolder.executor.execute(new TaskRunner(12, executorHolder, runnable));
                return;
            case 1:
                ((ExecutorDelegate) this.dispatcher).dispatch(runnable);
                return;
            case 2:
                ((Handler) this.dispatcher).post(runnable);
                return;
            default:
                SimpleBasePlayer.h((SimpleBasePlayer) this.dispatcher, runnable);
                return;
        }
    }
}
