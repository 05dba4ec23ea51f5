// Stand-in for a Compose lifecycle effect's stop handle (renamed package).
package app.effect;

import androidx.lifecycle.compose.LifecycleStartStopEffectScope;

public class DispatchHandle {
    public final LifecycleStartStopEffectScope scope;
    public final EffectHolder holder;

    public DispatchHandle(LifecycleStartStopEffectScope scope, EffectHolder holder) {
        this.scope = scope;
        this.holder = holder;
    }
}
