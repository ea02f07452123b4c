// Stand-in for the media player's audio sink, built from its builder.
package unnamed;

public class SoundOutput {
    public final AudioSinkBuilder builder;

    public SoundOutput(AudioSinkBuilder builder) {
        this.builder = builder;
    }
}
