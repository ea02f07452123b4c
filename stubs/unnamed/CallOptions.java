// Stand-in for gRPC's CallOptions under the name the per-authority channel uses; it is CallSettings.
package unnamed;

public class CallOptions extends CallSettings {
}
