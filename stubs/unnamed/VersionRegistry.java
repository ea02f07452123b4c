// Stand-in for Play services' LibraryVersion (renamed): a library's version as its "<library>.properties" resource
// names it ("version"), kept once read; "UNKNOWN" when there is none.
package unnamed;

import java.io.InputStream;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

public final class VersionRegistry {
    public static final VersionRegistry INSTANCE = new VersionRegistry();

    private final ConcurrentHashMap<String, String> versions = new ConcurrentHashMap<>();

    public String versionOf(String libraryName) {
        String version = versions.get(libraryName);
        if (version != null) {
            return version;
        }
        version = "UNKNOWN";
        Properties properties = new Properties();
        try (InputStream stream = VersionRegistry.class.getResourceAsStream("/" + libraryName + ".properties")) {
            if (stream != null) {
                properties.load(stream);
                version = properties.getProperty("version", "UNKNOWN");
            }
        } catch (Exception e) {
            // an unreadable file counts as no version
        }
        versions.put(libraryName, version);
        return version;
    }
}
