/*
 * Singleton Provider3 whose get returns the value of a LazyHolder seeded in the constructor with a
 * new AudioManagerHolder.
 */
package unnamed;

public final class AudioManagerHolderProvider implements Provider3 {
    public static final AudioManagerHolderProvider INSTANCE = new AudioManagerHolderProvider();
    public final LazyHolder provider;

    public AudioManagerHolderProvider() {
        AudioManagerHolder defaultValue = new AudioManagerHolder();
        provider = new LazyHolder(defaultValue);
    }

    @Override
    public final Object get() {
        return (AudioManagerHolder) provider.value;
    }
}
