// Stand-in for a media3 analytics event (an R8-merged lambda, renamed): its kind.
package callbacks;

public final class TypedCallback {
    public final int kind;

    public TypedCallback(int kind) {
        this.kind = kind;
    }
}
