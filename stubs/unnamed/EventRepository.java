// Stand-in for the data transport's renamed event store and work scheduler that a scheduled task reads and writes (a marker
// here: no transport backend runs).
package unnamed;

public interface EventRepository {
}
