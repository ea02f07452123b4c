// Stand-in for the media player's audio sink builder: context, capabilities, processor chain, offload handling.
package unnamed;

public class AudioSinkBuilder {
    public Object context;
    public Object capabilities;
    public boolean built;
    public Object processorChain;
    public Object capabilitiesProvider;
    public Object offloadHandler;
    public Object offloadSupport;
}
