/*
 * Bridges a set of camera use cases to a virtual camera. The constructor merges each use case's
 * default config into resolvedSettings, snapshots them in previousSettings, and builds size
 * resolvers over the distinct configs. updateSettings then installs a UseCaseState binding per use
 * case and pushes crop, transform and stream spec into each use case. Lifecycle callbacks keep an
 * active flag per use case and attach or detach that use case's single surface; a change of target
 * rotation instead schedules one deferred update. Bindings must be installed before any callback
 * reaches getUseCaseState.
 */
package unnamed;

import android.graphics.Rect;
import android.util.Size;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ScheduledExecutorService;

public final class VirtualCameraAdapter implements UseCaseListener {

    /**
     * Maps each use case to its UseCaseState; it is replaced wholesale by updateSettings and read
     * through getUseCaseState.
     */
    public final HashMap bindings = new HashMap();

    /**
     * One VirtualCameraWrapper per use case, created in the constructor with the primary camera
     * info.
     */
    public final HashMap controllers = new HashMap();

    /**
     * Active flag per use case, all FALSE at construction; only the activate and deactivate
     * callbacks change it.
     */
    public final HashMap activeStates = new HashMap();

    public final BindingHelper bindingHelper = new BindingHelper(this);

    /**
     * Configs as resolved at construction; hasTargetRotationChanged compares each use case's
     * current config against this copy.
     */
    public final HashMap previousSettings = new HashMap();

    /**
     * Set by scheduleUpdate, so repeated requests post a single runnable for as long as it stays
     * true.
     */
    public boolean updatePending = false;

    public final CameraInfo cameraInfo;

    public final CameraInfo secondaryCameraInfo;

    public final CameraConfig2 cameraConfig;

    public final SessionHolder3 timeProvider;

    public final HashSet useCases;

    /**
     * Merged config per use case, looked up by createStreamConfig and computeSuggestedResolutions.
     */
    public final HashMap resolvedSettings;

    /**
     * The distinct merged configs: as a HashSet, two use cases with equal configs add only one
     * entry.
     */
    public final HashSet outputSurfaces;

    public final ResolutionsMerger sizeResolver;

    /**
     * Built only when secondary camera info is given; it stays null otherwise.
     */
    public ResolutionsMerger secondarySizeResolver;

    public VirtualCameraAdapter(CameraInfo cameraInfo, CameraInfo secondaryCameraInfo, HashSet useCases, CameraConfig2 cameraConfig, SessionHolder3 timeProvider) {
        this.cameraInfo = cameraInfo;
        this.secondaryCameraInfo = secondaryCameraInfo;
        this.cameraConfig = cameraConfig;
        this.timeProvider = timeProvider;

        this.useCases = useCases;
        HashMap settings = new HashMap();
        for (FeatureCombo useCase : (HashSet<FeatureCombo>) this.useCases) {
            settings.put(useCase, useCase.mergeConfigs(cameraInfo.getInfo(), null, useCase.getDefaultConfig(true, cameraConfig)));
        }

        this.resolvedSettings = settings;
        this.previousSettings.putAll(this.resolvedSettings);
        this.outputSurfaces = new HashSet(this.resolvedSettings.values());
        // Both resolvers work over the same outputSurfaces set, which must exist before they are
        // built.
        this.sizeResolver = new ResolutionsMerger(cameraInfo, this.outputSurfaces);
        CameraInfo secondaryCameraInfo2 = this.secondaryCameraInfo;
        if (secondaryCameraInfo2 != null)
            this.secondarySizeResolver = new ResolutionsMerger(secondaryCameraInfo2, this.outputSurfaces);

        for (FeatureCombo useCase : (HashSet<FeatureCombo>) this.useCases) {
            this.activeStates.put(useCase, Boolean.FALSE);

            this.controllers.put(useCase, new VirtualCameraWrapper(cameraInfo, this, timeProvider));
        }
    }

    public static void configureSurface(UseCaseState useCaseState, DeferrableSurface deferrableSurface, CaptureSessionConfig errorHandler) {
        // prepareSurface runs outside the try, so a SurfaceUnavailableException from it is not
        // caught here.
        useCaseState.prepareSurface();

        try {
            DisposedTasks.getScheduler();
            useCaseState.checkNotClosed();

            UseCaseStateHolder value2 = useCaseState.holder;
            value2.attachSurface(deferrableSurface,
                    new SurfaceReleaseCallback(value2, (byte) 0));
        } catch (SurfaceUnavailableException e) {
            SessionErrorListener useCryptoCallback2 = errorHandler.errorListener;
            if (useCryptoCallback2 != null) {
                useCryptoCallback2.onError(errorHandler);
            }
            return;
        }
    }

    public static DeferrableSurface getSingleSurface(FeatureCombo useCase) {
        List deferrableSurfaces;
        // Still capture takes all session surfaces, while other use cases take only the repeating
        // request's surfaces.
        if (useCase instanceof StillCaptureUseCase)
            deferrableSurfaces = useCase.sessionConfig.getSurfaces();
        else
            deferrableSurfaces = Collections.unmodifiableList(useCase.sessionConfig.repeatingConfig.surfaces);
        // At most one surface is allowed. Zero gives null, on which the callbacks below skip
        // attaching or detach.
        Preconditions4.checkState(null, deferrableSurfaces.size() <= 1);
        return deferrableSurfaces.size() == 1 ? (DeferrableSurface) deferrableSurfaces.get(0) : null;
    }

    public final void updateSettings(HashMap bindings, HashMap sizes) {
        HashMap hashMap = this.bindings;
        hashMap.clear();
        // The entries are copied, so later changes to the caller's map do not alter the bindings.
        hashMap.putAll(bindings);
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            FeatureCombo useCase = (FeatureCombo) entry.getKey();
            UseCaseState bindingState = (UseCaseState) entry.getValue();

            useCase.setViewPortCropRect(bindingState.cropRect);
            useCase.setSensorToBufferTransform(bindingState.transform);
            StreamSpecBuilder mutableOptionResolver = bindingState.streamSpec.toBuilder();
            Size size = (Size) sizes.get(useCase);
            // A use case absent from sizes keeps the resolution already in its binding's stream
            // spec.
            if (size != null)
                mutableOptionResolver.resolution = size;
            useCase.updateSuggestedStreamSpec(mutableOptionResolver.build(), null);
            useCase.notifyUpdated();
        }
    }

    public final boolean hasTargetRotationChanged(FeatureCombo useCase) {
        DisposedTasks.getScheduler();
        // With no previous config, the rotation counts as changed, which forces a full update.
        boolean hasTargetRotationChanged = true;
        CaptureOptions previousOptions = (CaptureOptions) this.previousSettings.get(useCase);
        if (previousOptions != null) {
            CaptureOptions cameraOptions = useCase.currentConfig;
            int previousRotation;
            // -1 stands for no target rotation, both for configs that are not ImageConfigOptions
            // and for an unset option. Example: previous 0 and current 1 give true, while two
            // non-image configs give -1 == -1, so false.
            if (previousOptions instanceof ImageConfigOptions)
                previousRotation = ((Integer) ((ImageConfigOptions) previousOptions).retrieveOption(ImageConfigOptions.OPTION_TARGET_ROTATION, -1)).intValue();
            else
                previousRotation = -1;
            int cameraRotation;
            if (cameraOptions instanceof ImageConfigOptions)
                cameraRotation = ((Integer) ((ImageConfigOptions) cameraOptions).retrieveOption(ImageConfigOptions.OPTION_TARGET_ROTATION, -1)).intValue();
            else
                cameraRotation = -1;

            hasTargetRotationChanged = previousRotation != cameraRotation;
        }
        return hasTargetRotationChanged;
    }

    @Override
    public final void onUseCaseUpdated(FeatureCombo useCase) {
        DisposedTasks.getScheduler();
        // Updates from inactive use cases are ignored, and isUseCaseActive throws for use cases
        // this adapter was not built with.
        if (!this.isUseCaseActive(useCase))
            return;

        // Target rotation feeds the stream rotation computed in createStreamConfig, so instead of
        // reattaching, a full update is scheduled.
        if (this.hasTargetRotationChanged(useCase)) {
            this.scheduleUpdate();
            return;
        }

        DeferrableSurface deferrableSurface = getSingleSurface(useCase);
        if (deferrableSurface == null)
            return;

        configureSurface(this.getUseCaseState(useCase), deferrableSurface, useCase.sessionConfig);
    }

    @Override
    public final void onUseCaseActivated(FeatureCombo useCase) {
        DisposedTasks.getScheduler();
        // A duplicate activation is ignored.
        if (this.isUseCaseActive(useCase))
            return;

        // The flag is set before the rotation check, so the use case counts as active even when
        // only an update is scheduled.
        this.activeStates.put(useCase, Boolean.TRUE);
        if (this.hasTargetRotationChanged(useCase)) {
            this.scheduleUpdate();
            return;
        }

        DeferrableSurface deferrableSurface = getSingleSurface(useCase);
        if (deferrableSurface == null)
            return;

        configureSurface(this.getUseCaseState(useCase), deferrableSurface, useCase.sessionConfig);
    }

    @Override
    public final void onUseCaseChanged(FeatureCombo useCase) {
        DisposedTasks.getScheduler();
        if (!this.isUseCaseActive(useCase))
            return;

        if (this.hasTargetRotationChanged(useCase)) {
            this.scheduleUpdate();
            return;
        }

        UseCaseState bindingState = this.getUseCaseState(useCase);
        DeferrableSurface deferrableSurface = getSingleSurface(useCase);
        // Unlike the update callback, a change that leaves no surface detaches the current one.
        if (deferrableSurface != null) {
            configureSurface(bindingState, deferrableSurface, useCase.sessionConfig);
        } else {
            DisposedTasks.getScheduler();
            bindingState.checkNotClosed();
            UseCaseStateHolder valder = bindingState.holder;
            valder.detachSurface();
        }
    }

    @Override
    public final void onUseCaseDeactivated(FeatureCombo useCase) {
        DisposedTasks.getScheduler();
        // Deactivating an inactive use case does nothing.
        if (!this.isUseCaseActive(useCase))
            return;

        // The flag is cleared before detaching, so later update and change callbacks for this use
        // case return early.
        this.activeStates.put(useCase, Boolean.FALSE);
        UseCaseState bindingState = this.getUseCaseState(useCase);
        DisposedTasks.getScheduler();
        bindingState.checkNotClosed();
        UseCaseStateHolder valder = bindingState.holder;
        valder.detachSurface();
    }

    public final StreamConfig createStreamConfig(FeatureCombo useCase, ResolutionsMerger resolver, CameraInfo cameraInfo, UseCaseState useCaseState, int targetIndex, boolean useFieldOfView) {
        // The sensor rotation for targetIndex is the reference the stream rotation is measured
        // against.
        int currentRotation = cameraInfo.getInfo().getSensorRotationDegrees(targetIndex);
        boolean isMirrored = SurfaceTransforms.isMirrored(useCaseState.transform);
        CaptureOptions options = (CaptureOptions) this.resolvedSettings.get(useCase);
        Objects.requireNonNull(options);
        // Size selection uses this use case's merged config, the binding's crop and the
        // transform's rotation; the result supplies both the crop rect and the surface size.
        SizeSelection surfaceResult = resolver.selectSize(options, useCaseState.cropRect,
                SurfaceTransforms.getRotationDegrees(useCaseState.transform), useFieldOfView);
        Rect surfaceRect = surfaceResult.cropRect;
        Size surfaceSize = surfaceResult.surfaceSize;
        int useCaseRotation = ((ImageConfigOptions) useCase.currentConfig).getTargetRotation(0);
        int useCaseRelativeRotation = cameraInfo.getInfo().getSensorRotationDegrees(useCaseRotation);
        // Stream rotation is the binding rotation plus the sensor rotation for the use case's
        // target rotation (0 when unset), minus the reference rotation. For example, 90 + 180 - 0
        // gives 270 before normalizeDegrees.
        int streamAdjustedRotation = SurfaceTransforms.normalizeDegrees(useCaseState.rotationDegrees + useCaseRelativeRotation - currentRotation);
        // Two mirrorings cancel: required mirroring together with an already mirrored transform
        // gives no flip.
        boolean isFlipped = useCase.isMirroringRequired(cameraInfo) ^ isMirrored;
        // Stream type and image format depend only on the use-case class: preview, still capture,
        // or anything else.
        int streamType;
        if (useCase instanceof PreviewUseCase)
            streamType = 1;
        else
            streamType = useCase instanceof StillCaptureUseCase ? 4 : 2;
        int imageFormat;
        if (useCase instanceof StillCaptureUseCase)
            imageFormat = 256;
        else
            imageFormat = 34;

        // The surface size is rotated by the same adjusted rotation, and each config gets a fresh
        // random UUID.
        Size streamSize = SurfaceTransforms.getRotatedSize(streamAdjustedRotation, surfaceSize);
        return new StreamConfig(UUID.randomUUID(), streamType, imageFormat, surfaceRect, streamSize, streamAdjustedRotation, isFlipped);
    }

    /**
     * Every use case is sized with the primary sizeResolver, using the crop rect and rotation of
     * the one state passed in; maxResolution goes in as selectSize's last flag.
     */
    public final HashMap computeSuggestedResolutions(UseCaseState usecaseState, boolean maxResolution) {
        HashMap map = new HashMap();
        for (FeatureCombo useCase : (HashSet<FeatureCombo>) this.useCases) {
            CaptureOptions config = (CaptureOptions) this.resolvedSettings.get(useCase);
            Objects.requireNonNull(config);
            Rect cropRect = usecaseState.cropRect;
            int rotation = SurfaceTransforms.getRotationDegrees(usecaseState.transform);
            SizeSelection suggestedStreamSpec = this.sizeResolver.selectSize(config, cropRect, rotation, maxResolution);
            Size resolution = suggestedStreamSpec.resolution;
            map.put(useCase, resolution);
            String utilsStr = Objects.toString(resolution);
            String useCaseStr = Objects.toString(useCase);
            AppLog.log(3, "VirtualCameraAdapter");
        }
        return map;
    }

    public final UseCaseState getUseCaseState(FeatureCombo useCase) {
        // Throws NullPointerException when updateSettings has not bound this use case.
        Object result = this.bindings.get(useCase);
        Objects.requireNonNull(result);
        return (UseCaseState) result;
    }

    public final boolean isUseCaseActive(FeatureCombo useCase) {
        Boolean isActive = (Boolean) this.activeStates.get(useCase);
        // Throws for a use case that was not in the constructor's set.
        Objects.requireNonNull(isActive);
        return isActive;
    }

    public final void scheduleUpdate() {
        DisposedTasks.getScheduler();
        if (this.updatePending)
            return;

        this.updatePending = true;
        ScheduledExecutorService scheduler = SchedulerProvider.get();
        // The update runs later through the runnable handed to the scheduler, not on this call's
        // stack.
        DispatchRunnable3 dispatchRunnable = new DispatchRunnable3(this, (byte) 23);
        ((OutputConfig) scheduler).execute(dispatchRunnable);
    }

}
