// Stands in for Compose runtime's StaticProvidableCompositionLocal (obfuscated); built on the real base class.
package O0;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import kotlin.jvm.functions.Function0;

public final class StaticLocal extends ProvidableCompositionLocal<Object> {
    public StaticLocal(Function0<?> defaultFactory) {
        super(defaultFactory);
    }

    @Override
    public ProvidedValue<Object> defaultProvidedValue$runtime_release(Object value) {
        return new ProvidedValue<>(this, value, value == null, null, null, null, false);
    }
}
