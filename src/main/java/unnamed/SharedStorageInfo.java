/*
 * Immutable value holding shared-storage settings. It carries a use-shared-storage flag, the
 * enabled backings, a secret, two directory paths, include and exclude package lists, three
 * boolean options and client flags. The constructor rejects null for every reference field, so
 * equals, hashCode and toString never meet a null field. Two instances are equal only when all
 * eleven fields match.
 */
package unnamed;

import java.util.Objects;

public final class SharedStorageInfo {

    public final boolean shouldUseSharedStorage;

    public final ImmutableList3 enabledBackings;

    public final StorageSecret secret;

    public final String dirPath;

    public final String gmsCoreDirPath;

    public final ImmutableList3 includeStaticConfigPackages;

    public final ImmutableList3 excludeStaticConfigPackages;

    public final boolean hasStorageInfoFromGms;

    public final boolean allowEmptySnapshotToken;

    public final boolean enableCommitV2Api;

    public final ClientFlags clientFlags;

    public SharedStorageInfo(
            boolean shouldUseSharedStorage,
            ImmutableList3 enabledBackings,
            StorageSecret secret,
            String dirPath,
            String gmsCoreDirPath,
            ImmutableList3 includeStaticConfigPackages,
            ImmutableList3 excludeStaticConfigPackages,
            boolean hasStorageInfoFromGms,
            boolean allowEmptySnapshotToken,
            boolean enableCommitV2Api,
            ClientFlags clientFlags) {

        // Each getClass() throws NullPointerException on a null argument before any field is
        // assigned, so construction either fully succeeds or leaves no object.
        enabledBackings.getClass();
        secret.getClass();
        dirPath.getClass();
        gmsCoreDirPath.getClass();
        includeStaticConfigPackages.getClass();
        excludeStaticConfigPackages.getClass();
        clientFlags.getClass();

        this.shouldUseSharedStorage = shouldUseSharedStorage;
        this.enabledBackings = enabledBackings;
        this.secret = secret;
        this.dirPath = dirPath;
        this.gmsCoreDirPath = gmsCoreDirPath;
        this.includeStaticConfigPackages = includeStaticConfigPackages;
        this.excludeStaticConfigPackages = excludeStaticConfigPackages;
        this.hasStorageInfoFromGms = hasStorageInfoFromGms;
        this.allowEmptySnapshotToken = allowEmptySnapshotToken;
        this.enableCommitV2Api = enableCommitV2Api;
        this.clientFlags = clientFlags;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Fields are compared in declaration order. ObjectEquality.equal handles the secret, both
        // paths and the client flags, while the three lists use their own equals.
        return (other instanceof SharedStorageInfo)
                && shouldUseSharedStorage == ((SharedStorageInfo) other).shouldUseSharedStorage
                && this.enabledBackings.equals(((SharedStorageInfo) other).enabledBackings)
                && ObjectEquality.equal(this.secret, ((SharedStorageInfo) other).secret)
                && ObjectEquality.equal(this.dirPath, ((SharedStorageInfo) other).dirPath)
                && ObjectEquality.equal(this.gmsCoreDirPath, ((SharedStorageInfo) other).gmsCoreDirPath)
                && this.includeStaticConfigPackages.equals(((SharedStorageInfo) other).includeStaticConfigPackages)
                && this.excludeStaticConfigPackages.equals(((SharedStorageInfo) other).excludeStaticConfigPackages)
                && hasStorageInfoFromGms == ((SharedStorageInfo) other).hasStorageInfoFromGms
                && allowEmptySnapshotToken == ((SharedStorageInfo) other).allowEmptySnapshotToken
                && enableCommitV2Api == ((SharedStorageInfo) other).enableCommitV2Api
                && ObjectEquality.equal(this.clientFlags, ((SharedStorageInfo) other).clientFlags);
    }

    @Override
    public final int hashCode() {
        // clientFlags is left out of the hash. Objects differing only in client flags still
        // compare unequal but share a hash code, which the equals and hashCode contract allows.
        return Objects.hash(
                shouldUseSharedStorage,
                enabledBackings,
                secret,
                dirPath,
                gmsCoreDirPath,
                includeStaticConfigPackages,
                excludeStaticConfigPackages,
                hasStorageInfoFromGms,
                allowEmptySnapshotToken,
                enableCommitV2Api);
    }

    @Override
    public final String toString() {
        // Prints every field in declaration order, including the secret and client flags through
        // their own toString.
        return "SharedStorageInfo(shouldUseSharedStorage="
                + shouldUseSharedStorage
                + ", enabledBackings="
                + enabledBackings
                + ", secret="
                + secret
                + ", dirPath="
                + dirPath
                + ", gmsCoreDirPath="
                + gmsCoreDirPath
                + ", includeStaticConfigPackages="
                + includeStaticConfigPackages
                + ", excludeStaticConfigPackages="
                + excludeStaticConfigPackages
                + ", hasStorageInfoFromGms="
                + hasStorageInfoFromGms
                + ", allowEmptySnapshotToken="
                + allowEmptySnapshotToken
                + ", enableCommitV2Api="
                + enableCommitV2Api
                + ", clientFlags="
                + clientFlags
                + ')';
    }
}
