// Stand-in for a renamed library class that the code names ScreenConfiguration.
package unnamed;

public class ScreenConfiguration {
}
