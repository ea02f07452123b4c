// Stand-in for gRPC's ServiceProviders.PriorityAccessor (renamed), as the service loader uses it: j tells whether a
// candidate provider is available.
package unnamed;

public interface PriorityAccessor {
    boolean j(Object candidate);
}
