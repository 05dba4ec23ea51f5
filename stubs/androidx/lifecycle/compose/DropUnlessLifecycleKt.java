// Stand-in for lifecycle-runtime-compose's DropUnlessLifecycleKt with its R8-made step a: the block runs only at or past the state. It takes the served class's place; the program calls none of its Composable functions.
package androidx.lifecycle.compose;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DropUnlessLifecycleKt {
    public static Unit a(LifecycleOwner owner, Lifecycle.State state, Function0<?> block) {
        if (owner.getLifecycle().getCurrentState().isAtLeast(state)) {
            block.invoke();
        }
        return Unit.INSTANCE;
    }
}
