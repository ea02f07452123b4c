/*
 * A value object that names one or more cameras by a list of ids and an optional compat id.
 * Equality, hashing and text all use both fields, and the compat id may be null in each of them.
 */
package unnamed;

import java.util.List;

public final class CameraIdentifier {
    public final List cameraIds;
    public final CompatCameraId compatId;

    /**
     * The fields are assigned before the check, but an empty list still makes construction throw,
     * so every instance holds at least one id.
     */
    public CameraIdentifier(List list, CompatCameraId compatCameraId) {
        this.cameraIds = list;
        this.compatId = compatCameraId;
        Preconditions2.checkArgument("Camera ID set cannot be empty.", !list.isEmpty());
    }

    /**
     * This works only for a single-id identifier: a list of two ids fails the state check before
     * the single element's id is read.
     */
    public final String getInternalId2() {
        List list = this.cameraIds;
        Preconditions2.checkState("getInternalId() is only available for single-camera identifiers.", list.size() == 1);
        return ((CameraId) CollectionUtils3.single(list)).id;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CameraIdentifier) {
                CameraIdentifier cameraIdentifier = (CameraIdentifier) obj;
                if (this.cameraIds.equals(cameraIdentifier.cameraIds) && ObjectEquality.areEqual(this.compatId, cameraIdentifier.compatId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        CompatCameraId compatCameraId = this.compatId;
        // The two hashes are combined with the usual multiplier of 31, and a null compat id adds
        // 0.
        return (this.cameraIds.hashCode() * 31) + (compatCameraId != null ? compatCameraId.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String joined = CollectionUtils3.joinToString(this.cameraIds, ",", null, null, null, 62);
        CompatCameraId compatCameraId = this.compatId;
        // The compat id part is appended only when it is non-null.
        return "CameraIdentifier{cameraIds=" + joined + (compatCameraId != null ? ", compatId=" + compatCameraId : "") + "}";
    }
}
