// Stand-in for a renamed library class that MultiTaskHandler, PendingRequestHolder, ResponseFactory use.
package unnamed;

public class ResponseData {
}
