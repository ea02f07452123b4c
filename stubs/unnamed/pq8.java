// Stand-in for a renamed library internal (pq8); only the members the code calls.
package unnamed;

public class pq8 {
}
