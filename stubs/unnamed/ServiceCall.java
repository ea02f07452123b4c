// Stand-in for the renamed library class ServiceCall, with the members that its callers use.
package unnamed;

public interface ServiceCall {
}
