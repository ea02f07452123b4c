// Stand-in for gRPC's SubchannelPicker (renamed): picks the subchannel, or the error, for each new call.
package unnamed;

public abstract class RequestFactory {
    public abstract PickOutcome createResult(RequestKey key);
}
