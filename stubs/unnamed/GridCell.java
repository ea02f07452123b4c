// Stand-in for the regular expression engine's machine thread (an instruction and its capture positions), of which
// the backtracking matcher's queue (CourseProgressStore kind 4) keeps one slot per program counter.
package unnamed;

public class GridCell {
}
