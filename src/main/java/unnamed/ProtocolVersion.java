/*
 * Immutable holder for a version's label, major and minor numbers and detail text, with two shared
 * handlers built with format bytes 4 and 5.
 */
package unnamed;

public final class ProtocolVersion {
    public static final VersionHandler FORMAT_V4 = new VersionHandler((byte) 4);
    public static final VersionHandler FORMAT_V5 = new VersionHandler((byte) 5);
    public final String detail;
    public final String label;
    public final int major;
    public final int minor;
    public ProtocolVersion(String label, int major, int minor, String detail) {
        this.major = major;
        this.minor = minor;
        this.label = label;
        this.detail = detail;
    }
}
