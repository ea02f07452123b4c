// Stand-in for the player's queue of timed frame rotations (renamed), which the frame rotation holder (StateHolder3
// kind 4) keeps beside its rotation and recenter matrices; nothing reads it yet.
package unnamed;

public class RotationState {
}
