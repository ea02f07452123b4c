// Stand-in for the data transport's renamed backend registry that a scheduled task converts its events with (a marker here:
// no transport backend runs).
package unnamed;

public interface QueryConverter {
}
