/*
 * Opens a camera capture session: openSession finds the device for the given id, packs it with the
 * injected collaborators and the closing info's state callback and scheduler into a
 * CameraCaptureSessionImpl, and hands that config and this manager to OpenSessionBlock.
 */
package unnamed

import android.hardware.camera2.CameraDevice
import kotlinx.coroutines.coroutineScope
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class CaptureSessionManager(
    val cameraManager: CameraManagerCompat,
    val threadConfig: CameraSource,
    val graphConfig: GraphConfig,
    val metadata: CameraMetadataProvider,
    val surfaceProcessor: SurfaceProcessor,
    val callbackMux: CallbackMux,
    val closingInfo: ClosingInfo,
    val sessionStateSwitch: SessionStateSwitch
) {
    val mSessionLock = SessionGuard()

    suspend fun openSession(
        cameraId: String,
        cameraConfig: Int,
        flags: Long,
        input: CaptureInput,
        outputConfigs: OutputConfigList
    ): Any? {
        val device = threadConfig.findCamera(cameraId)
        val stateCallback: CameraDevice.StateCallback = closingInfo.stateCallback
        val sessionConfig = CameraCaptureSessionImpl(
            cameraId,
            device,
            cameraConfig,
            flags,
            callbackMux,
            graphConfig,
            input,
            metadata,
            surfaceProcessor,
            sessionStateSwitch,
            outputConfigs,
            stateCallback,
            closingInfo.scheduler
        )
        // coroutineScope suspends until the block and every child it starts finish, returns the
        // block's value, and rethrows a child's failure after cancelling the others.
        return coroutineScope(OpenSessionBlock(this, cameraId, sessionConfig, null))
    }

    companion object {
        /**
         * Both timeouts are Durations counted in seconds: 3 s here and 2 s below.
         */
        val LONG_TIMEOUT_MILLIS: Duration = 3.toDuration(DurationUnit.SECONDS)

        val SHORT_TIMEOUT_MILLIS: Duration = 2.toDuration(DurationUnit.SECONDS)
    }
}
