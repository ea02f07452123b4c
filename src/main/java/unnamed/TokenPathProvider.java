package unnamed;

/** What the games' dispatchers answer as a TokenPathProvider. */
public interface TokenPathProvider {
    String getAccessTokenPath();
}
