// Stand-in for CameraX's UseCaseConfigFactory (renamed): what a use case's default config is made with.
package unnamed;

public class CameraConfig2 {
}
