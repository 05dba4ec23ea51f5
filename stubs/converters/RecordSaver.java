// Stands in for a UI-toolkit Saver (renamed): holds its restore function.
package converters;

public class RecordSaver {
    public final kotlin.jvm.functions.Function1<Object, Object> restore;

    public RecordSaver(kotlin.jvm.functions.Function1<Object, Object> restore) {
        this.restore = restore;
    }
}
