// Stand-in for the holder of the platform AudioManager that a provider hands out.
package unnamed;

public class AudioManagerHolder {
}
