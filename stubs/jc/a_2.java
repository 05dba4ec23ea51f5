// Stand-in for kotlinx-serialization's ObjectSerializer (R8-renamed): the object's class annotations (c).
package jc;

import java.lang.annotation.Annotation;
import java.util.List;

public class a_2 {
    public final List<Annotation> c;

    public a_2(List<Annotation> annotations) {
        this.c = annotations;
    }
}
