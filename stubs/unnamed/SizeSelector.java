// Stand-in for the camera library's resolution selector (CameraX ResolutionSelector) under its shrunk name:
// the strategy that picks an output size.
package unnamed;

public class SizeSelector {
    public final SizeStrategy strategy;

    public SizeSelector(SizeStrategy strategy) {
        this.strategy = strategy == null ? SizeStrategy.DEFAULT : strategy;
    }
}
