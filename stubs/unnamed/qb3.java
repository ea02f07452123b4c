// Stand-in for qb3 (renamed library class).
package unnamed;

public class qb3 {
}
