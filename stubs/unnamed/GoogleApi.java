// Stand-in for GoogleApi (renamed library class).
package unnamed;

public class GoogleApi {
}
