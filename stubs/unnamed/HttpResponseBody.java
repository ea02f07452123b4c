// Stand-in for a renamed Play services / Firebase internal (HttpResponseBody); only the members the code calls.
package unnamed;

public class HttpResponseBody {
}
