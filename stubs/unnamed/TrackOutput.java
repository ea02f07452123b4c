// Stand-in for the renamed library class TrackOutput, with the members that its callers use.
package unnamed;

public interface TrackOutput {
}
