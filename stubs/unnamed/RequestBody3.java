// Stand-in for RequestBody3 (renamed library class).
package unnamed;

public interface RequestBody3 {
}
