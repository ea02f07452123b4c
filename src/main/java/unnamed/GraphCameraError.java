/*
 * A graph error that carries a camera error code and whether a retry follows; toString prints the
 * code in described form.
 */
package unnamed;

public final class GraphCameraError extends GraphException {
   public final byte cameraErrorCode;
   public final boolean willAttemptRetry;

   public GraphCameraError(int cameraError, boolean willAttemptRetry) {
      super("GRAPH_ERROR");
      // Narrowed to a byte, so only codes from -128 to 127 survive unchanged.
      this.cameraErrorCode = (byte)cameraError;
      this.willAttemptRetry = willAttemptRetry;
   }

   @Override
   public final String toString() {
      String errorStr = CameraError.describe(this.cameraErrorCode);
      return new StringBuilder(name).append("(cameraError=").append(errorStr).append(", willAttemptRetry=").append(
         this.willAttemptRetry).append(")").toString();
   }
}
