/*
 * Presents one camera capture result as a metadata lookup backed by four maps, together with its
 * request, tags, timestamp and a sequence flag. Lookups go through get, which tries the result's
 * own values, then the request spec's values, then physical and then partial results; getOrDefault
 * adds a fallback on top of that. unwrapAs returns the underlying CaptureRequest or asks the
 * parent source for a camera session of the requested class.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraExtensionSession;
import android.hardware.camera2.CaptureRequest;
import android.os.Build;
import android.util.ArrayMap;

import java.util.Map;

public final class CaptureResultImpl implements CaptureConfig2 {
   public final CaptureSessionSource parent;
   public final CaptureRequest request;
   public final Map partialResults;
   public final Map physicalResults;
   public final Map keyValues;
   public final ArrayMap tagMap;
   public final boolean sequenceFlag;
   public final RequestSpec extras;
   public final long timestamp;

   public CaptureResultImpl(CaptureSessionSource parent, CaptureRequest request, Map partialResults, Map physicalResults, Map keyValues, ArrayMap tagMap, boolean sequenceFlag, RequestSpec extras, long timestamp) {
      // Each getClass call fails fast with a NullPointerException if parent, request,
      // physicalResults or keyValues is null. partialResults, tagMap and extras are not checked.
      parent.getClass();
      request.getClass();
      physicalResults.getClass();
      keyValues.getClass();
      this.parent = parent;
      this.request = request;
      this.partialResults = partialResults;
      this.physicalResults = physicalResults;
      this.keyValues = keyValues;
      this.tagMap = tagMap;
      this.sequenceFlag = sequenceFlag;
      this.extras = extras;
      this.timestamp = timestamp;
   }

   @Override
   public final Map getTags() {
      return this.tagMap;
   }

   @Override
   public final boolean getSequenceFlag() {
      return this.sequenceFlag;
   }

   @Override
   public final long getTimestamp() {
      return this.timestamp;
   }

   @Override
   public final Object getOrDefault(MetadataKey key, DefaultValue fallback) {
      key.getClass();
      Object value = this.get(key);
      if (value == null) {
         value = (Object)fallback;
      }

      return value;
   }

   @Override
   public final Object unwrapAs(Class type) {
      if (type.equals(CaptureRequest.class)) {
         CaptureRequest request = this.request;
         request.getClass();
         return request;
      } else {
         boolean isCaptureSession = type.equals(CameraCaptureSession.class);
         CaptureSessionSource source = this.parent;
         Object session;
         if (isCaptureSession) {
            session = source.unwrap(CameraCaptureSession.class);
            if (session != null) {
               return session;
            }
         } else if (type.equals(CameraExtensionSession.class)) {
            // CameraExtensionSession exists only from API 31 (S). On older releases the request is
            // logged as a failed check and null is returned.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
               session = source.unwrap(CameraExtensionSession.class);
               if (session != null) {
                  return session;
               }
            } else {
               Logger2.f("Check failed.");
            }
         }

         return null;
      }
   }

   @Override
   public final RequestSpec getRequestSpec() {
      return this.extras;
   }

   // Looks the key up in this result first, then the request, then the physical and partial results.
   @Override
   public final Object get(MetadataKey key) {
      Map requestValues = this.extras.keyers;
      key.getClass();
      Map values = this.keyValues;
      // Because containsKey is used instead of a null check, a key stored here with a null value
      // stops the search and returns null instead of falling through.
      if (values.containsKey(key)) {
         return values.get(key);
      } else if (requestValues.containsKey(key)) {
         return requestValues.get(key);
      } else {
         values = this.physicalResults;
         // partialResults is the last resort and is read without a containsKey check, so a key
         // found nowhere gets whatever that map's get returns for it.
         return values.containsKey(key) ? values.get(key) : this.partialResults.get(key);
      }
   }
}
