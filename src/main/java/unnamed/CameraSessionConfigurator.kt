/*
 * Turns a pj0 into a camera2 SessionConfiguration and submits it to the shared session stored for
 * the pj0's camera id, returning the reported code wrapped in u61. Control runs from an SDK gate
 * and a session-type check, then builds one OutputConfiguration per nested output entry. Next it
 * may attach session parameters taken from a capture request built on the shared capture session.
 * Both shared objects come from sessionRepository under the same camera id, and either may be
 * null, which skips its step. A u61 of 0 is returned whenever no code is obtained.
 */
package unnamed

import android.content.Context
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.params.OutputConfiguration
import android.hardware.camera2.params.SessionConfiguration
import android.os.Build

/**
 * Builds a [SessionConfiguration] for a [pj0], applies its session parameters and returns the
 * code that the shared session reports for it.
 */
class CameraSessionConfigurator(
    val cameraDevice: vd7,
    val sessionRepository: lg0,
    val sessionBuilderFactory: jh0,
    val cameraSource: eh0,
    val executor: p46?,
    context: Context?,
) {
    val lock = Any()

    val pendingOutputs = LinkedHashSet<Any?>()

    /**
     * Creates the session configuration described by [sessionConfig].
     *
     * @param sessionConfig The [pj0] containing the configuration details.
     * @return The code reported for the configuration, or a code of 0 when there is none.
     */
    @Throws(CameraAccessException::class)
    suspend fun createCaptureSession(
        sessionConfig: pj0
    ): u61 {

        // Session configurations are only handled on SDK_INT >= 35.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // Below API 35 nothing is built, and the caller gets the same code 0 used for "no code
            // reported".
            return u61(0)
        }

        // This id keys both repository lookups and is compared with each output's physical camera
        // id.
        val cameraId =
            sessionConfig.a
        val sharedSession =
            sessionRepository.a(cameraId) as dj0?

        val sessionType = sessionConfig.h
        // Session type 2 is passed to kca.a and then answered with code 0 before any output or
        // request is built.
        if (sessionType == 2) {
            kca.a(sessionType)
            return u61(0)
        }

        // Being a set, outputs whose OutputConfiguration objects are equal are added once, and
        // entries whose conversion yields null are dropped.
        val outputConfigs = mutableSetOf<OutputConfiguration>()
        sessionConfig.b.forEach { sessionConfigOutput ->
            sessionConfigOutput.a.forEach { output ->
                val targetCameraId = output.c
                val constraints = jva.g

                // A physical camera id is passed only when it differs from the logical id. For
                // example, camera id "0" with output.c "2" passes "2", while output.c "0" or null
                // passes null.
                val outputConfig = nt7.t(
                    windowSurface = null,
                    surface = output.b,
                    outputType = constraints,
                    imageFormat = output.d,
                    surfaceSize = output.e,
                    dynamicRange = output.f,
                    captureTypes = output.g,
                    timebase = output.i,
                    mirrorMode = output.a,
                    physicalCameraId = targetCameraId?.takeIf { it != cameraId }
                )

                (outputConfig?.d(OutputConfiguration::class.java) as OutputConfiguration?)?.let {
                    outputConfigs.add(it)
                }
            }
        }

        // The list keeps the set's insertion order, which is the order of sessionConfig.b and its
        // nested outputs.
        val camera2SessionConfig: SessionConfiguration = ak.g(
            sessionType,
            outputConfigs.toList()
        )

        val sharedCaptureSession = sessionRepository.b(cameraId) as fh0?

        var captureRequest: CaptureRequest.Builder? = null
        // With no shared capture session no request builder exists, so no session parameters are
        // set.
        if (sharedCaptureSession != null) {
            val templateType = sessionConfig.f
            val sessionCameraId = sharedCaptureSession.b

            val errorListener = sharedCaptureSession.c

            captureRequest = try {
                sharedCaptureSession.a.createCaptureRequest(templateType)
            } catch (exception: Exception) {
                // Only the CameraAccessException and listed runtime cases reach the error
                // listener, and its third argument is true only for CameraAccessException.
                // IllegalStateException is swallowed, and any other type is rethrown out of
                // createCaptureSession.
                when (exception) {
                    is CameraAccessException -> {
                        // Maps the camera2 reason to a listener code: CAMERA_DISCONNECTED gives 6,
                        // for example, and an unlisted reason gives 11.
                        val errorCode = when (exception.reason) {
                            CameraAccessException.CAMERA_DISABLED -> 3
                            CameraAccessException.CAMERA_DISCONNECTED -> 6
                            CameraAccessException.CAMERA_ERROR -> 0
                            CameraAccessException.CAMERA_IN_USE -> 1
                            CameraAccessException.MAX_CAMERAS_IN_USE -> 2
                            else -> 11
                        }
                        errorListener.a(errorCode, sessionCameraId, true)
                    }

                    is IllegalArgumentException,
                    is SecurityException,
                    is UnsupportedOperationException,
                    is NullPointerException -> {
                        errorListener.a(9, sessionCameraId, false)
                    }

                    is IllegalStateException -> {
                        // Ignored; no request is built.
                    }

                    else -> {
                        throw exception
                    }
                }

                // Each handled failure leaves captureRequest null, so the configuration is still
                // submitted without session parameters.
                null
            }
        }

        if (captureRequest != null) {
            // Only entries whose key is a CaptureRequest.Key are applied; every other entry in
            // sessionConfig.g is skipped.
            for ((key, value) in sessionConfig.g) {
                if (key is CaptureRequest.Key<*>) {
                    @Suppress("UNCHECKED_CAST") captureRequest.set(
                        (key as CaptureRequest.Key<Any?>),
                        value
                    )
                }
            }
            val sessionParameters = captureRequest.build()

            camera2SessionConfig.setSessionParameters(sessionParameters)
        }

        // The code is field a of the shared session's result, converted to Int. With no shared
        // session the method falls through to code 0.
        val resultCode: Int? = if (sharedSession != null) {
            sharedSession.a(camera2SessionConfig).a.toInt()
        } else {
            null
        }
        if (resultCode != null) {
            return u61(resultCode)
        }
        return u61(0)
    }
}
