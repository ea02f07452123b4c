// Stand-in for the renamed library class StateMarkers, with the members that its callers use.
package unnamed;

public final class StateMarkers {
}
