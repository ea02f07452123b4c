/*
 * Pairs a camera id with a surface combination to form a value key. Equality needs an equal id and
 * the very same combination object, and hashCode is consistent with that.
 */
package unnamed;

public final class SurfaceCombinationOverride {
    public final String cameraId;
    public final PermutationMatcher combination;

    public SurfaceCombinationOverride(String cameraId, PermutationMatcher combination) {
        this.cameraId = cameraId;
        this.combination = combination;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof SurfaceCombinationOverride) && ObjectEquality.equal(this.cameraId, ((SurfaceCombinationOverride) obj).cameraId) && this.combination == ((SurfaceCombinationOverride) obj).combination;
    }

    @Override
    public final int hashCode() {
        String str = this.cameraId;
        // The result is the combination's hash plus 31 times the id's hash. A null id counts as 0,
        // so the result is then just the combination's hash.
        return this.combination.hashCode() + ((str == null ? 0 : str.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return "SurfaceCombinationOverride(cameraId=" + this.cameraId + ", combination=" + this.combination + ")";
    }
}
