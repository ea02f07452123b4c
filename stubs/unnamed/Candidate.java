// Stand-in for a renamed library class that the code names Candidate.
package unnamed;

public class Candidate {
}
