// Stand-in for kotlinx-serialization's buildSerialDescriptor (renamed package).
package app.factory;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;

public final class DescriptorFactory {
    public static SerialDescriptor build(String name, SerialKind kind, SerialDescriptor... typeParameters) {
        // Adds no elements; buildSerialDescriptor's builder action would add them.
        return SerialDescriptorsKt.buildSerialDescriptor(name, kind, typeParameters, builder -> kotlin.Unit.INSTANCE);
    }
}
