// Stand-in for Play's in-app review info (ReviewInfo): the token a review request gives back to launch the flow.
package unnamed;

public class ReviewInfo {
}
