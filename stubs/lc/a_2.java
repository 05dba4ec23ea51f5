// Stand-in for kotlinx-serialization's ClassSerialDescriptorBuilder (R8-renamed): the same builder as
// app.descriptors.DescriptorBuilder; `b` is its annotations and `a` adds an element.
package lc;

import java.lang.annotation.Annotation;
import java.util.List;

import app.descriptors.DescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;

public class a_2 extends DescriptorBuilder {
    public List<Annotation> getB() {
        return attachments;
    }

    public void setB(List<Annotation> annotations) {
        attachments = annotations;
    }

    public static void a(a_2 builder, String name, SerialDescriptor descriptor) {
        addElement(builder, name, descriptor);
    }
}
