// Stand-in for PlatformProtocol (renamed library class).
package unnamed;

public class PlatformProtocol {
}
