package app.async;

import kotlin.jvm.functions.Function0;

public final class LazyProvider implements Function0 {
    public final int kind;
    public final UseCaseComponent holder;

    public LazyProvider(UseCaseComponent component, int kind) {
        this.kind = kind;
        this.holder = component;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each call reads the holder's provider again: kind 0 gives the capture pipeline, kind 1
        // gives control, and any other kind gives the use case.
        switch (this.kind) {
            case 0:
                return (CapturePipeline) this.holder.capturePipeline.get();
            case 1:
                return (CameraControlImpl) this.holder.cameraControl.get();
            default:
                return (CameraUseCase) this.holder.cameraUseCase.get();
        }
    }
}
