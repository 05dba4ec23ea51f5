// Stands in for an SDK's serializable state-flags base (renamed).
package app.base;

import java.io.Serializable;

public abstract class BaseFlags implements Serializable {
    public abstract boolean isPending();

    public abstract boolean isActive();

    public abstract boolean isQueued();

    public abstract boolean isOwned();

    public abstract boolean isClosed();
}
