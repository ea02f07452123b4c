// Stand-in for the renamed channel of the RPC library (authority and new calls).
package unnamed;

public abstract class Channel {
    // The authority the channel's calls go to.
    public abstract String getName();

    // A new call of the method with these call settings.
    public abstract ClientStream open(MethodDescriptor descriptor, CallSettings options);
}
