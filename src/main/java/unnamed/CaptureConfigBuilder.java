/*
 * Builds a camera capture session configuration from a set of capture options and an output size.
 * createCaptureConfig can start from a session config stored under TEMPLATE_OPTION, merging in its
 * callbacks, surfaces, options and template type. It then adds a tonemap option when a device
 * quirk applies, the requested template, extra callbacks, capture mode, session parameters gated
 * by SDK level, and finally every remaining option. addOutputConfig registers output streams and
 * their surfaces. buildConfig copies the collected lists into a CaptureSessionConfig, so outputs
 * added after that call are not in the returned config.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.os.Build;
import android.util.Rational;
import android.util.Size;

import androidx.camera.camera2.compat.quirk.PreviewPixelHDRnetQuirk;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class CaptureConfigBuilder extends CaptureConfigBase {
    /**
     * Returns null when the options carry no OPTION_UNPACKER, after reporting the failure with the
     * target's name. Otherwise every step below writes into the one new builder, whose lists are
     * reached through the local aliases.
     */
    public static CaptureConfigBuilder createCaptureConfig(CaptureOptions captureOptions, Size size) {
        if (captureOptions.retrieve(CaptureOptions.OPTION_UNPACKER, null) != null) {
            CaptureConfigBuilder configBuilder = new CaptureConfigBuilder();
            // Calling getClass() on a null size throws a NullPointerException before any builder
            // state is touched.
            size.getClass();
            CaptureSessionConfig repeatingCaptureConfig = (CaptureSessionConfig) captureOptions.retrieve(CaptureOptions.TEMPLATE_OPTION, null);
            ConfigSource2 configSource2 = ConfigSource2.EMPTY;
            configSource2.getClass();
            // Fallback template type taken from the default config. A template config found under
            // TEMPLATE_OPTION overrides it.
            int templateType = ErrorHandler.createDefault().templateConfig.templateType;
            // These locals alias the builder's own lists, so adding to them fills the builder
            // directly.
            ArrayList deviceStateCallbacks = configBuilder.deviceStateCallbacks;
            ArrayList sessionStateCallbacks = configBuilder.sessionStateCallbacks;
            SessionBuilder sessionBuilder = configBuilder.sessionBuilder;

            TemplateConfig templateConfig;
            if(repeatingCaptureConfig != null) {
                templateConfig = repeatingCaptureConfig.templateConfig;
                templateType = templateConfig.templateType;
                // Callbacks are appended in order, skipping any already present. If the template
                // lists callback A twice, A appears once.
                for (CameraDevice.StateCallback callback : ((List<CameraDevice.StateCallback>) repeatingCaptureConfig.deviceStateCallbacks)) {
                    if (!deviceStateCallbacks.contains(callback)) {
                        deviceStateCallbacks.add(callback);
                    }
                }
                for (CameraCaptureSession.StateCallback callback : ((List<CameraCaptureSession.StateCallback>) repeatingCaptureConfig.sessionStateCallbacks)) {
                    if (!sessionStateCallbacks.contains(callback)) {
                        sessionStateCallbacks.add(callback);
                    }
                }
                sessionBuilder.addSurfaces(templateConfig.surfaces);
                // The template's options replace the empty source, so they become the base that
                // later options are layered onto.
                configSource2 = templateConfig.options;
            }
            sessionBuilder.options = MutableOptions.from(configSource2);
            if (captureOptions instanceof ConfigWrapper) {
                Rational rational = AspectRatios.DEFAULT_RATIO;
                // Only wrapper options on a device with the quirk get the tonemap override, and
                // only when the size's aspect ratio differs from DEFAULT_RATIO. For example, a
                // 1920x1080 size forms 16/9, and the option is added only if that is not
                // DEFAULT_RATIO.
                if (((PreviewPixelHDRnetQuirk) QuirkRegistry.getInstance().get(PreviewPixelHDRnetQuirk.class)) != null && !ObjectEquality.areEqual(AspectRatios.DEFAULT_RATIO, new Rational(size.getWidth(), size.getHeight()))) {
                    MutableOptions tonemapOptions = MutableOptions.create();
                    CaptureRequest.Key<Integer> tonemapMode = CaptureRequest.TONEMAP_MODE;
                    tonemapMode.getClass();
                    // 2 = high-quality tonemapping
                    tonemapOptions.put(CaptureRequestOptionKeys.fromKey(tonemapMode), 2);
                    sessionBuilder.addOptions(new Camera2Options(ConfigSource2.from(tonemapOptions), (byte) 17));
                }
            }
            Camera2Options camera2Options = new Camera2Options(captureOptions, (byte) 17);
            // The template comes from the options view, with the fallback or template-derived type
            // passed in.
            sessionBuilder.template = camera2Options.buildTemplate(templateType);
            // A single device callback from the options is added after the template's callbacks,
            // unless it is already there. The session callback below is handled the same way.
            CameraDevice.StateCallback deviceStateCallback = (CameraDevice.StateCallback)captureOptions.retrieve(Camera2Options.DEVICE_STATE_CALLBACK, null);
            if (deviceStateCallback != null && !deviceStateCallbacks.contains(deviceStateCallback)) {
                deviceStateCallbacks.add(deviceStateCallback);
            }

            CameraCaptureSession.StateCallback sessionStateCallback = (CameraCaptureSession.StateCallback)captureOptions.retrieve(Camera2Options.SESSION_STATE_CALLBACK, null);
            if (sessionStateCallback != null && !sessionStateCallbacks.contains(sessionStateCallback)) {
                sessionStateCallbacks.add(sessionStateCallback);
            }

            // This callback goes both to the session builder and to the builder's own
            // capture-callback list. The repeating callback further down reaches only the session
            // builder.
            CameraCaptureSession.CaptureCallback captureCallback = Camera2Options.buildCaptureCallback(camera2Options);
            if(captureCallback != null) {
                CaptureCallbackHolder callbackHolder = new CaptureCallbackHolder(captureCallback);
                sessionBuilder.addCallback(callbackHolder);
                ArrayList captureCallbacks = configBuilder.captureCallbacks;
                if (!captureCallbacks.contains(callbackHolder)) {
                    captureCallbacks.add(callbackHolder);
                }
            }

            captureCallback = Camera2Options.buildRepeatingCaptureCallback(camera2Options);
            if (captureCallback != null) {
                sessionBuilder.addCallback(new CaptureCallbackHolder(captureCallback));
            }

            // A value of 0 means none was set, so the option is left unset rather than written as
            // 0.
            int modeValue = captureOptions.getCaptureMode();
            if(modeValue != 0) {
                if(modeValue != 0) {
                    sessionBuilder.setOption(CaptureOptions.CAPTURE_MODE, modeValue);
                }
            }
            modeValue = captureOptions.getTemplateType();

            if(modeValue != 0) {
                if(modeValue != 0) {
                    sessionBuilder.setOption(CaptureOptions.TEMPLATE_TYPE, modeValue);

                }
            }

            // Gathers session parameters. The physical camera id set needs API 31 (S) and the
            // session type needs API 34 (UPSIDE_DOWN_CAKE). On older devices those two entries are
            // dropped even when present.
            MutableOptions sessionOptions = MutableOptions.create();
            String physicalCameraId = (String)captureOptions.retrieve(Camera2Options.PHYSICAL_CAMERA_ID, null);
            if(physicalCameraId != null) {
                sessionOptions.put(Camera2Options.PHYSICAL_CAMERA_ID, physicalCameraId);
            }

            Long streamUseCase = (Long)captureOptions.retrieve(Camera2Options.STREAM_USE_CASE, null);
            if(streamUseCase != null) {
                sessionOptions.put(Camera2Options.STREAM_USE_CASE, streamUseCase.longValue());
            }

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                Set<String> physicalCameraIds = (Set<String>)captureOptions.retrieve(Camera2Options.PHYSICAL_CAMERA_IDS, null);
                if (physicalCameraIds != null) {
                    sessionOptions.put(Camera2Options.PHYSICAL_CAMERA_IDS, physicalCameraIds);
                }
            }

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                Integer sessionType = (Integer)captureOptions.retrieve(Camera2Options.SESSION_TYPE, null);
                if(sessionType != null) {
                    sessionOptions.put(Camera2Options.SESSION_TYPE, sessionType.intValue());
                }
            }

            sessionBuilder.addOptions(sessionOptions);
            OptionsHolder optionsHolder = new OptionsHolder((byte) 1);
            // Every option is passed through the kind-3 callback into optionsHolder. The result is
            // added last, after the session parameters.
            captureOptions.forEach(new TaggedCallback(optionsHolder, captureOptions, (byte) 3));
            sessionBuilder.addOptions(new TaggedDelegate3(ConfigSource2.from(optionsHolder.options), (byte) 17));
            return configBuilder;
        }

        ByteStringChecks.fail((String) captureOptions.retrieve(TargetOptions.TARGET_NAME, captureOptions.toString()), "Implementation is missing option unpacker for ");
        return null;
    }

    /**
     * The cameraId is stored before the null check. With a null dynamic range nothing is added and
     * the failure is reported. Otherwise the built output config is appended and the surface joins
     * a hash set, so adding the same surface twice keeps one entry.
     */
    public final void addOutputConfig(DeferrableSurface deferrableSurface, DynamicRangeMode dynamicRangeMode, String cameraId, int groupId) {
        ComponentContainer outputConfigBuilder = OutputConfigFactory.builder(deferrableSurface);
        outputConfigBuilder.cameraId = cameraId;
        if(dynamicRangeMode != null) {
            outputConfigBuilder.dynamicRange = dynamicRangeMode;
            outputConfigBuilder.groupId = groupId;
            outputConfigs.add(outputConfigBuilder.build());
            ((HashSet)sessionBuilder.surfaces).add(deferrableSurface);
            return;
        }

        Logger2.fail("Null dynamicRange");
    }

    public final CaptureSessionConfig buildConfig() {
        // Each list is copied into a new ArrayList, so later changes to the builder do not reach a
        // config that has already been built.
        return new CaptureSessionConfig(new ArrayList<>(outputConfigs), new ArrayList<>(deviceStateCallbacks), new ArrayList<>(sessionStateCallbacks), new ArrayList<>(captureCallbacks), sessionBuilder.buildSurfaces(), templateType, sessionParameters, implementationOptions, inputType);
    }

}
