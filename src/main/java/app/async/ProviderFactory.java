package app.async;

import app.interop.CameraInfoImpl;
import kotlin.jvm.functions.Function0;

public final class ProviderFactory implements Function0 {
    public final int kind;
    public final ProviderHolderFactory owner;

    public ProviderFactory(ProviderHolderFactory providerHolderFactory, int kind) {
        this.kind = kind;
        this.owner = providerHolderFactory;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each call fetches again from the owner's providers: kind 0 gives control, kind 1 gives
        // info, and any other kind gives the capture pipeline.
        switch (this.kind) {
            case 0:
                return (CameraControlImpl) this.owner.cameraControl.get();
            case 1:
                return (CameraInfoImpl) this.owner.cameraInfo.get();
            default:
                return (CapturePipeline) this.owner.capturePipeline.get();
        }
    }
}
