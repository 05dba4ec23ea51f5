// Stand-in for kotlinx-serialization's PolymorphicSerializer (renamed package): its base class and annotations.
package app.polymorphic;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

public class PolymorphicCodec {
    public final Class<?> baseClass;
    public List<Annotation> attachments = new ArrayList<>();

    public PolymorphicCodec(Class<?> baseClass) {
        this.baseClass = baseClass;
    }
}
