/*
 * Immutable value holding a platform code, version and build strings and a jailbroken flag, with
 * field-by-field equality, hashing and a readable toString.
 */
package unnamed;

public final class OperatingSystem
extends BaseValue {
    public final int platform;
    public final String version;
    public final String buildVersion;
    public final boolean jailbroken;

    public OperatingSystem(int platform, String versionName, String buildVersion, boolean jailbroken) {
        this.platform = platform;
        this.version = versionName;
        this.buildVersion = buildVersion;
        this.jailbroken = jailbroken;
    }

    public String toString() {
        return "OperatingSystem{platform=" + this.platform + ", version=" + this.version + ", buildVersion=" + this.buildVersion + ", jailbroken=" + this.jailbroken + "}";
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any BaseValue is cast to OperatingSystem before its four fields are compared. version
        // and buildVersion are compared with equals, so they must be non-null on this side.
        if (o instanceof BaseValue) {
            OperatingSystem operatingSystem = (OperatingSystem)((BaseValue)o);
            return this.platform == operatingSystem.platform && this.version.equals(operatingSystem.version) && this.buildVersion.equals(operatingSystem.buildVersion) && this.jailbroken == operatingSystem.jailbroken;
        }
        return false;
    }

    public int hashCode() {
        // Mixes the fields in declaration order using the multiplier 1000003. The boolean
        // contributes 1231 or 1237, the values Boolean.hashCode uses.
        return (((this.platform ^ 0xF4243) * 1000003 ^ this.version.hashCode()) * 1000003 ^ this.buildVersion.hashCode()) * 1000003 ^ (this.jailbroken ? 1231 : 1237);
    }
}
