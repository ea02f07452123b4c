// Stand-in for a renamed library internal (ResultEvent); only the members the code calls.
package unnamed;

public class ResultEvent {
}
