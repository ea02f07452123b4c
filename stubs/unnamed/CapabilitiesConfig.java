// Stand-in for the media player's audio output provider settings: context, offload support, capabilities, listener.
package unnamed;

public class CapabilitiesConfig {
    public Object context;
    public Object support;
    public Object capabilities;
    public Object listener;
}
