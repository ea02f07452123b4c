// Stand-in for a Play services API call queued on a client.
package unnamed;

public class ApiRequest {
}
