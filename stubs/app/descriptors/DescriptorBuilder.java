// Stand-in for kotlinx-serialization's ClassSerialDescriptorBuilder (renamed package): element names, descriptors and annotations.
package app.descriptors;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;
import kotlinx.serialization.descriptors.SerialDescriptor;

public class DescriptorBuilder {
    public final List<String> names = new ArrayList<>();
    public final List<SerialDescriptor> descriptors = new ArrayList<>();
    public List<Annotation> attachments = new ArrayList<>();

    /**
     * Takes repeated names, unlike kotlinx-serialization's element(), which throws on one.
     */
    public static void addElement(DescriptorBuilder builder, String name, SerialDescriptor descriptor) {
        builder.names.add(name);
        builder.descriptors.add(descriptor);
    }
}
