// Stand-in for a renamed library class that the code names DownsampleStrategy.
package unnamed;

public class DownsampleStrategy {
}
