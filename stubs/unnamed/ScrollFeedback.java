// Stand-in for a renamed library interface that the code names ScrollFeedback.
package unnamed;

public interface ScrollFeedback {
}
