// Stand-in for gRPC's managed channel service config as a resolved config selector holds it (renamed); it is
// ServiceConfig.
package unnamed;

public class ResolvedValue extends ServiceConfig {
}
