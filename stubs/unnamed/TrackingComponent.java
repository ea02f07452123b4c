// Stand-in for a renamed library class that BackgroundLoadTask uses.
package unnamed;

public class TrackingComponent {
    public boolean stopped;
}
