// Stand-in for TODO.
package unnamed;

public abstract class SurfaceProviderBase {
}
