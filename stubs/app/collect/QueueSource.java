// Stand-in for app.collect.QueueSource: part of Media3 (ExoPlayer's media period queue), renamed, with only the members that the project code calls.
package app.collect;

public class QueueSource {
    public java.util.List<?> items() { return java.util.Collections.emptyList(); }
}
