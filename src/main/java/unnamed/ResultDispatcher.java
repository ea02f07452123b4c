/*
 * Rebuilds a use case's outputs when a session error is dispatched, with kind choosing the use
 * case type and the meaning of result. Kind 0 treats them as a CaptureUseCase and a BaseImpl: it
 * tears down the old session handle and surface, then builds and publishes a new pipeline config.
 * Any other kind treats them as a PreviewUseCase and a Size: it builds a preview config for that
 * size and publishes it.
 */
package unnamed;

import android.util.Size;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

public final class ResultDispatcher implements SessionErrorListener {
    public final byte kind;
    public final UseCase useCase;
    public final Object result;

    public ResultDispatcher(UseCase useCase, Object obj, byte kind) {
        this.kind = kind;
        this.useCase = useCase;
        this.result = obj;
    }

    /**
     * Each branch ends by updating the outputs with a one-element list and then calling
     * notifyUpdated.
     */
    @Override // unnamed.SessionErrorListener
    public final void dispatch(ErrorHandler errorHandler) {
        byte kind = this.kind;
        Object obj = this.result;
        UseCase useCase = this.useCase;
        switch (kind) {
            case 0: {
                CaptureUseCase captureUseCase = (CaptureUseCase) useCase;
                BaseImpl baseImpl = (BaseImpl) obj;
                // A capture use case for which isAttached returns null is left unchanged.
                if (captureUseCase.isAttached() != null) {
                    // The teardown and rebuild must run on the main thread.
                    ThreadChecks.checkMainThread();
                    // Each field is set to null after release, so a later dispatch does not
                    // release the same handle or surface again.
                    CaptureSessionHandle withLifecycle = captureUseCase.sessionHandle;
                    if (withLifecycle != null) {
                        withLifecycle.withLifecycle();
                        captureUseCase.sessionHandle = null;
                    }
                    DeferrableSurface deferrableSurface = captureUseCase.surface;
                    if (deferrableSurface != null) {
                        deferrableSurface.release();
                        captureUseCase.surface = null;
                    }
                    // The old parts are released before prepare, and the config is built
                    // afterwards from the stored surface config and resolution.
                    baseImpl.withLifecycle();
                    captureUseCase.prepare();
                    Object[] objArr = new Object[1];
                    SurfaceConfig surfaceConfig = (SurfaceConfig) captureUseCase.surfaceConfig;
                    ResolutionInfo resolutionInfo = captureUseCase.resolution;
                    // With no resolution the method throws a NullPointerException after the
                    // teardown has already run.
                    if (resolutionInfo != null) {
                        captureUseCase.pipelineConfig = captureUseCase.createPipelineConfig(surfaceConfig, resolutionInfo);
                        objArr[0] = captureUseCase.pipelineConfig.build();
                        ArrayList arrayList = new ArrayList(1);
                        Object obj2 = objArr[0];
                        Objects.requireNonNull(obj2);
                        arrayList.add(obj2);
                        // The list passed on is unmodifiable and holds the single built config.
                        captureUseCase.updateOutputs(Collections.unmodifiableList(arrayList));
                        captureUseCase.notifyUpdated();
                    } else {
                        throw null;
                    }
                }
                return;
            }
            default: {
                // The result is used as the Size for the new preview config.
                PreviewUseCase previewUseCase = (PreviewUseCase) useCase;
                previewUseCase.updateOutputs(CollectionUtils4.wrapSingleton(previewUseCase.createPreviewConfig((Size) obj).build()));
                previewUseCase.notifyUpdated();
                return;
            }
        }
    }
}
