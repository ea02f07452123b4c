// Stand-in for Firebase Remote Config's config container (the fetched values; none here, there is no server).
package unnamed;

public class ConfigContainer {
}
