/*
 * Runs one of two camera setup jobs as a suspendable lambda chosen by variant. Variant 0 builds
 * CameraOutputConfigs from the ResourcePair held by the controller. Any other variant asks the
 * CameraManager whether device setup is supported for the camera and, if it is, wraps the returned
 * CameraDevice.CameraDeviceSetup in a CameraSetupHandle. invoke goes through create, which copies
 * cameraId, controller and variant onto a new instance bound to the given completion, then calls
 * invokeSuspend with the unit value. Camera failures are reported to the controller's
 * ListenerRegistry with a mapped error code and end in a null result. IllegalStateException yields
 * null without any report, and unexpected exceptions are rethrown unchanged.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Each invoke call runs invokeSuspend on a fresh copy from create, never on the receiving instance
 * itself.
 */
public final class CameraDeviceSetupTask extends CompletionLambda implements ProxyManager {
   public final String cameraId;
   public final SuspendFunction2 controller;
   /**
    * 0 builds output configurations and any other value runs the device-setup query; create maps
    * every nonzero value to 1.
    */
   public final byte variant;

   public CameraDeviceSetupTask(String cameraId, SuspendFunction2 controller, Continuation2 completion, byte variant) {
     super(2, completion);
     this.variant = variant;
     this.cameraId = cameraId;
     this.controller = controller;
   }

   @Override
   public final Continuation2 create(Object value, Continuation2 completion) {
     // The value argument is ignored; between copies only the completion changes.
     switch (this.variant) {
          case 0:
            return new CameraDeviceSetupTask(this.cameraId, this.controller, completion, (byte) 0);
          default:
            return new CameraDeviceSetupTask(this.cameraId, this.controller, completion, (byte) 1);
        }
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
        KotlinUnit unit = KotlinUnit.INSTANCE;
        Provider6 scope = (Provider6) p1;
        Continuation2 completion = (Continuation2) p2;

        // Both branches make the same call; the copy keeps this instance's variant, so the job is
        // chosen again inside invokeSuspend.
        switch (this.variant) {
          case 0:
            return ((CameraDeviceSetupTask) this.create(scope, completion)).invokeSuspend(unit);
          default:
            return ((CameraDeviceSetupTask) this.create(scope, completion)).invokeSuspend(unit);
        }
   }

   @Override
   public final Object invokeSuspend(Object updateHistory) {
      try {
         Object output = null;
         switch (this.variant) {
            case 0: {
               ResultKt.throwOnFailure(updateHistory);
               Key2.checkCameraId(this.cameraId);
               SuspendFunction2 func = this.controller;
               ListenerRegistry callback = func.listenerRegistry;

               try {
                  // Anything thrown from here on, including from getValue, goes to the shared
                  // handler below, which leaves output null.
                  ResourcePair pair = (ResourcePair) func.resourcePair.getValue();
                  List outputSurfaces = new ArrayList();
                  OutputEntry first = pair.first;
                  // Either entry may be null; with both null the result is a CameraOutputConfigs
                  // over an empty list, not null.
                  if (first != null) {
                     outputSurfaces.add(new CameraOutputConfig(first.configuration, this.cameraId));
                  }

                  OutputEntry second = pair.second;
                  if (second != null) {
                     // Only the second entry tolerates UnsupportedOperationException: it is
                     // dropped and the first entry's config is still returned. The same exception
                     // from the first entry reaches the outer handler and reports code 9.
                     try {
                        outputSurfaces.add(new CameraOutputConfig(second.configuration, this.cameraId));
                     } catch (UnsupportedOperationException ignored) {
                     }
                  }

                  output = new CameraOutputConfigs(outputSurfaces);
               } catch (Exception ex) {
                  if (ex instanceof CameraAccessException) {
                     ex.getMessage();
                     CameraAccessException accessException = (CameraAccessException) ex;
                     // Maps CameraAccessException reasons onto the listener's error codes.
                     int errorCode;
                     // Reason 2 (CAMERA_DISCONNECTED) becomes 6 and reason 4 (CAMERA_IN_USE)
                     // becomes 1; any reason outside 1 to 5 becomes 11.
                     switch (accessException.getReason()) {
                        case 1:
                           errorCode = 3;
                           break;
                        case 2:
                           errorCode = 6;
                           break;
                        case 3:
                           errorCode = 0;
                           break;
                        case 4:
                           errorCode = 1;
                           break;
                        case 5:
                           errorCode = 2;
                           break;
                        default:
                           accessException.toString();
                           errorCode = 11;
                     }

                     // Access failures are dispatched with the flag true, while the argument,
                     // security, unsupported and null failures below use code 9 with false.
                     callback.dispatchEvent(errorCode, this.cameraId, true);
                  } else if (!(ex instanceof IllegalArgumentException)
                     && !(ex instanceof SecurityException)
                     && !(ex instanceof UnsupportedOperationException)
                     && !(ex instanceof NullPointerException)) {
                     // IllegalStateException is swallowed with no dispatch, so the caller sees
                     // only a null result; every other unlisted exception propagates.
                     if (!(ex instanceof IllegalStateException)) {
                        throw ex;
                     }
                  } else {
                     ex.getMessage();
                     callback.dispatchEvent(9, this.cameraId, false);
                  }
               }

               // Null here means the output build threw and the failure was reported or swallowed.
               return output;
            }
            default: {
               ResultKt.throwOnFailure(updateHistory);
               Supplier2 getCameraManager = this.controller.cameraManager;
               ListenerRegistry callback = this.controller.listenerRegistry;

               Boolean supported;
               try {
                  // The result is boxed so that a failed query can be held as null rather than as
                  // false.
                  supported = ((CameraManager) getCameraManager.get()).isCameraDeviceSetupSupported(this.cameraId);
               } catch (Exception ex) {
                  if (ex instanceof CameraAccessException) {
                     ex.getMessage();
                     CameraAccessException accessException = (CameraAccessException) ex;
                     int errorCode;
                     // Same reason-to-code table as the output branch: 1 to 3, 2 to 6, 3 to 0, 4
                     // to 1, 5 to 2, anything else to 11.
                     switch (accessException.getReason()) {
                        case 1:
                           errorCode = 3;
                           break;
                        case 2:
                           errorCode = 6;
                           break;
                        case 3:
                           errorCode = 0;
                           break;
                        case 4:
                           errorCode = 1;
                           break;
                        case 5:
                           errorCode = 2;
                           break;
                        default:
                           accessException.toString();
                           errorCode = 11;
                     }

                     callback.dispatchEvent(errorCode, this.cameraId, true);
                  } else if (!(ex instanceof IllegalArgumentException)
                     && !(ex instanceof SecurityException)
                     && !(ex instanceof UnsupportedOperationException)
                     && !(ex instanceof NullPointerException)) {
                     if (!(ex instanceof IllegalStateException)) {
                        throw ex;
                     }
                  } else {
                     ex.getMessage();
                     callback.dispatchEvent(9, this.cameraId, false);
                  }

                  // After a reported or swallowed failure the query counts as unanswered, which
                  // the check below treats like false.
                  supported = null;
               }

               // areEqual with TRUE is false for both false and null, so the setup is fetched only
               // when the query returned true.
               if (Intrinsics.areEqual(supported, Boolean.TRUE)) {
                  Key2.checkCameraId(this.cameraId);
                  CameraDevice.CameraDeviceSetup cameraDeviceSetup;
                  try {
                     // This second CameraManager call can fail on its own; its failures go through
                     // the same reporting and leave the setup null.
                     cameraDeviceSetup = ((CameraManager) getCameraManager.get()).getCameraDeviceSetup(this.cameraId);
                  } catch (Exception ex) {
                     if (ex instanceof CameraAccessException) {
                        ex.getMessage();
                        CameraAccessException accessException = (CameraAccessException) ex;
                        int errorCode;
                        switch (accessException.getReason()) {
                           case 1:
                              errorCode = 3;
                              break;
                           case 2:
                              errorCode = 6;
                              break;
                           case 3:
                              errorCode = 0;
                              break;
                           case 4:
                              errorCode = 1;
                              break;
                           case 5:
                              errorCode = 2;
                              break;
                           default:
                              accessException.toString();
                              errorCode = 11;
                        }

                        callback.dispatchEvent(errorCode, this.cameraId, true);
                     } else if (!(ex instanceof IllegalArgumentException)
                        && !(ex instanceof SecurityException)
                        && !(ex instanceof UnsupportedOperationException)
                        && !(ex instanceof NullPointerException)) {
                        if (!(ex instanceof IllegalStateException)) {
                           throw ex;
                        }
                     } else {
                        ex.getMessage();
                        callback.dispatchEvent(9, this.cameraId, false);
                     }

                     cameraDeviceSetup = null;
                  }

                  // The handle is built with the same camera id and listener registry used for the
                  // errors above.
                  if (cameraDeviceSetup != null) {
                     output = new CameraSetupHandle(cameraDeviceSetup, this.cameraId, callback);
                  }
               }

               // Null when setup is unsupported, when the support query failed, or when fetching
               // the setup failed.
               return output;
            }
         }
      } catch (Throwable thrown) {
         // Every throwable leaving either branch, checked or not, passes through as the same
         // object; rethrowUnchecked changes only its static type.
         throw rethrowUnchecked(thrown);
      }
   }

   // Rethrows any throwable without wrapping it or declaring it.
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so the original throwable is thrown as is; the
      // declared RuntimeException return is never produced and only lets callers write throw.
      throw (T) thrown;
   }
}
