/*
 * Immutable wrapper around one CameraError, compared by value so that two states holding equal
 * errors are equal.
 */
package unnamed;

public final class CameraErrorState implements ErrorState {
    public final CameraError error;

    public CameraErrorState(CameraError error) {

        this.error = error;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CameraErrorState)) {
            return false;
        }
        CameraErrorState cameraErrorState = (CameraErrorState) obj;
        if (!ObjectEquality.areEqual(this.error, cameraErrorState.error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        CameraError cameraError = this.error;
        if (cameraError == null) {
            return 0;
        }
        // Hashes only the error's code, so errors that ObjectEquality treats as equal must share a
        // code for the hash contract to hold; a null error hashes to 0.
        return Integer.hashCode(cameraError.code);
    }

    @Override
    public final String toString() {
        return "Error(lastCameraError=" + this.error + ")";
    }
}
