/*
 * Immutable cache key pairing a lifecycle owner's hash with a camera identifier. Two keys are
 * equal only when both parts match, and cameraIdentifier must be non-null because equals and
 * hashCode dereference it.
 */
package unnamed;

public final class CameraCacheKey {
  public final int lifecycleOwnerHash;
  public final CameraIdentifier cameraIdentifier;

  public CameraCacheKey(
      int lifecycleOwnerHash, CameraIdentifier cameraIdentifier) {
    this.lifecycleOwnerHash = lifecycleOwnerHash;
    this.cameraIdentifier = cameraIdentifier;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof CameraCacheKey) {
      final CameraCacheKey other = (CameraCacheKey) obj;
      return lifecycleOwnerHash == other.lifecycleOwnerHash
          && cameraIdentifier.equals(other.cameraIdentifier);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The owner hash is XORed with 1000003 and multiplied by it, then XORed with the identifier's
    // hash, so equal keys give equal codes.
    return (lifecycleOwnerHash ^ 1000003) * 1000003 ^ cameraIdentifier.hashCode();
  }

  @Override
  public String toString() {
    return "Key{"
        + "lifecycleOwnerHash="
        + lifecycleOwnerHash
        + ", cameraIdentifier="
        + cameraIdentifier
        + '}';
  }
}
