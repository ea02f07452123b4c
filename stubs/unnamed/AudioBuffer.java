// Stand-in for AudioBuffer (renamed library class).
package unnamed;

public class AudioBuffer {
}
