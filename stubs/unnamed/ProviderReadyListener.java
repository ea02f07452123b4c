// Stand-in for a renamed listener that TaggedDelegate4 implements: gets a provider once it is ready.
package unnamed;

public interface ProviderReadyListener {
    void onProviderReady(InstanceProvider provider);
}
