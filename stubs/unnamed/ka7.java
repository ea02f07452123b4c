// Stand-in for ka7 (renamed library class).
package unnamed;

public interface ka7 {
}
