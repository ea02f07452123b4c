// Stand-in for the renamed library class AudioBuffer, with the members that its callers use.
package unnamed;

public class AudioBuffer {
}
