// Stand-in for the renamed library class ka7, with the members that its callers use.
package unnamed;

public interface ka7 {
}
