// Stand-in for a renamed Play services / Firebase internal (BaseRequest); only the members the code calls.
package unnamed;

public class BaseRequest {
}
