// Stand-in for a renamed library class that the code names BackgroundEvent.
package unnamed;

public class BackgroundEvent {
}
