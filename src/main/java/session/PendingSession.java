/*
 * Flags object whose five state queries all return true no matter what its fields hold, plus a
 * label, an owning listener and a queue that callers read and set directly.
 */
package session;

import app.base.BaseFlags;
import app.base.Listener;

import java.util.Queue;

public final class PendingSession extends BaseFlags
{
    /**
     * A fixed serial id lets serialized forms load again as long as the fields stay compatible.
     */
    private static final long serialVersionUID = -176083308134819629L;
    public String label;
    public Listener owner;
    public Queue queue;

    @Override
    public boolean isPending()
    {
        return true;
    }

    @Override
    public boolean isActive()
    {
        return true;
    }

    @Override
    public boolean isQueued()
    {
        return true;
    }

    @Override
    public boolean isOwned()
    {
        return true;
    }

    @Override
    public boolean isClosed()
    {
        return true;
    }
}
