// Stand-in for kotlinx-serialization's String.serializer() (renamed package).
package app.builtins;

import kotlin.jvm.internal.StringCompanionObject;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class StringSupport {
    public static KSerializer<String> serializerFor(StringCompanionObject companion) {
        return BuiltinSerializersKt.serializer(companion);
    }
}
