// Stand-in for the volume-changed event that Media3's player sends its listeners (renamed).
package unnamed;

public final class VolumeChangedEvent {
    public final float volume;

    public VolumeChangedEvent(float volume) {
        this.volume = volume;
    }
}
