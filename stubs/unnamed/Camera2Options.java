// Stand-in for CameraX's Camera2ImplConfig: the camera2-specific options of a config.
package unnamed;

import android.hardware.camera2.CameraCaptureSession;

/**
 * Keeps the camera2 options of a config under their CameraX option ids, and reads the request
 * template and the capture callbacks through retrieve with a fallback value.
 */
public final class Camera2Options implements CaptureOptions {
    public static final ConfigOption TEMPLATE = new ConfigOption("camera2.captureRequest.templateType", Integer.class, null);
    public static final ConfigOption DEVICE_STATE_CALLBACK = new ConfigOption("camera2.cameraDevice.stateCallback", Object.class, null);
    public static final ConfigOption SESSION_STATE_CALLBACK = new ConfigOption("camera2.cameraCaptureSession.stateCallback", Object.class, null);
    public static final ConfigOption CAPTURE_CALLBACK = new ConfigOption("camera2.cameraCaptureSession.captureCallback", Object.class, null);
    public static final ConfigOption REPEATING_CAPTURE_CALLBACK = new ConfigOption("camera2.cameraCaptureSession.repeatingCaptureCallback", Object.class, null);
    public static final ConfigOption PHYSICAL_CAMERA_ID = new ConfigOption("camera2.cameraCaptureSession.physicalCameraId", String.class, null);
    public static final ConfigOption STREAM_USE_CASE = new ConfigOption("camera2.cameraCaptureSession.streamUseCase", Long.class, null);
    public static final ConfigOption PHYSICAL_CAMERA_IDS = new ConfigOption("camera2.cameraCaptureSession.physicalCameraIds", Object.class, null);
    public static final ConfigOption SESSION_TYPE = new ConfigOption("camera2.cameraCaptureSession.sessionType", Integer.class, null);

    public final Scheduler3 config;
    public final byte kind;

    public Camera2Options(Object config, byte kind) {
        this.config = config instanceof CaptureOptions ? ((CaptureOptions) config).getConfig() : (Scheduler3) config;
        this.kind = kind;
    }

    @Override
    public Scheduler3 getConfig() {
        return config;
    }

    // The template type set in the options, else the given one.
    public int buildTemplate(int valueIfMissing) {
        return (Integer) retrieve(TEMPLATE, valueIfMissing);
    }

    public static CameraCaptureSession.CaptureCallback buildCaptureCallback(Camera2Options options) {
        return (CameraCaptureSession.CaptureCallback) options.retrieve(CAPTURE_CALLBACK, null);
    }

    public static CameraCaptureSession.CaptureCallback buildRepeatingCaptureCallback(Camera2Options options) {
        return (CameraCaptureSession.CaptureCallback) options.retrieve(REPEATING_CAPTURE_CALLBACK, null);
    }
}
