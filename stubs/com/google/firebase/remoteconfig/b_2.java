// Stand-in for an R8-merged listener event (renamed into this package): its kind.
package com.google.firebase.remoteconfig;

public final class b_2 {
    public final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }
}
