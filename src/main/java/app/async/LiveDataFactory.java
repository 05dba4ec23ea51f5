/*
 * Function0 that supplies zoom values from a LiveDataHolder. Kind 0 builds a new ZoomState with a
 * first value of 1.0 and the holder's min and max zoom; any other kind wraps the holder's current
 * zoom value in a new MutableLiveData.
 */
package app.async;

import androidx.lifecycle.MutableLiveData;

import app.interop.ZoomState;
import kotlin.jvm.functions.Function0;

public final class LiveDataFactory implements Function0 {
    public final int kind;
    public final LiveDataHolder owner;

    public LiveDataFactory(LiveDataHolder owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new ZoomState(1.0f, this.owner.minZoom, this.owner.maxZoom);
            default:
                // The new LiveData starts from a snapshot of the value; later changes to the
                // holder's LiveData do not reach it.
                return new MutableLiveData<ZoomState>((ZoomState) this.owner.zoomLiveData.getValue());
        }
    }
}
