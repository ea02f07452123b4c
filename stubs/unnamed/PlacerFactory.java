// Stand-in for the chips layout manager's row strategy factory: makes the row strategy for the manager's
// strategy number.
package unnamed;

public class PlacerFactory {
    public Placer createPlacer(int strategy) {
        return new Placer(strategy);
    }
}
