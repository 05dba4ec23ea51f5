// Stand-in for kotlinx-serialization's SerialKind constants (renamed package).
package app.descriptors;

import kotlinx.serialization.descriptors.SerialKind;

public final class DescriptorKinds {
    public static final SerialKind valueKind = SerialKind.CONTEXTUAL.INSTANCE;
}
