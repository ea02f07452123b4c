/*
 * Immutable value holding an application's identifier, versions, installation id and development
 * platform details. It provides field-by-field equality, a hash that matches it and a readable
 * string form. identifier and version are dereferenced in equals and hashCode, so they must be
 * non-null; the other four fields may be null.
 */
package unnamed;

public final class ApplicationInfo2 extends SessionApplication {
    public final String identifier;
    public final String version;
    public final String displayVersion;
    public final String installationUuid;
    public final String developmentPlatform;
    public final String developmentPlatformVersion;

    public ApplicationInfo2(String identifier, String version, String displayVersion, String installationUuid,
                            String developmentPlatform, String developmentPlatformVersion) {
        this.identifier = identifier;
        this.version = version;
        this.displayVersion = displayVersion;
        this.installationUuid = installationUuid;
        this.developmentPlatform = developmentPlatform;
        this.developmentPlatformVersion = developmentPlatformVersion;
    }

    @Override
    public final boolean equals(Object o) {
        // The same instance is equal at once. Otherwise the other object must be a
        // SessionApplication; it is then cast to ApplicationInfo2 and every field must match, with
        // two null values counted as equal.
        if (o != this) {
            if (o instanceof SessionApplication) {
                ApplicationInfo2 that = (ApplicationInfo2) o;
                if (this.identifier.equals(that.identifier) && this.version.equals(that.version)) {
                    String displayVersion = this.displayVersion;
                    if (displayVersion == null ? that.displayVersion == null : displayVersion.equals(that.displayVersion)) {
                        String installationUuid = this.installationUuid;
                        if (installationUuid == null ? that.installationUuid == null : installationUuid.equals(that.installationUuid)) {
                            String developmentPlatform = this.developmentPlatform;
                            if (developmentPlatform == null ? that.developmentPlatform == null : developmentPlatform.equals(that.developmentPlatform)) {
                                String developmentPlatformVersion = this.developmentPlatformVersion;
                                if (developmentPlatformVersion == null ? that.developmentPlatformVersion == null : developmentPlatformVersion.equals(that.developmentPlatformVersion)) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field's hash is folded in by multiplying the running value by 1000003 and XOR-ing
        // the next hash; a null field counts as 0.
        int i = this.identifier.hashCode();
        int hash = ((this.version.hashCode() ^ ((i ^ 1000003) * 1000003)) * 1000003) ^
                (this.displayVersion == null ? 0 : this.displayVersion.hashCode());
        String str = this.installationUuid;
        // -721379959 is 1000003 squared wrapped to 32 bits, so this step equals two multiply
        // rounds with a zero hash between displayVersion and installationUuid.
        int hash2 = (((hash * -721379959) ^ (str == null ? 0 : str.hashCode())) * 1000003) ^
                (this.developmentPlatform == null ? 0 : this.developmentPlatform.hashCode());
        String str2 = this.developmentPlatformVersion;
        return (hash2 * 1000003) ^ (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Application{identifier=");
        sb.append(this.identifier);
        sb.append(", version=");
        sb.append(this.version);
        sb.append(", displayVersion=");
        sb.append(this.displayVersion);
        sb.append(", organization=");
        // organization is printed as null in every string.
        sb.append((Object) null);
        sb.append(", installationUuid=");
        sb.append(this.installationUuid);
        sb.append(", developmentPlatform=");
        sb.append(this.developmentPlatform);
        sb.append(", developmentPlatformVersion=");
        return StringUtils.finish(sb, this.developmentPlatformVersion, "}");
    }
}
