// Stand-in for the remote call of a Play services API client's task call (the client it runs through).
package unnamed;

public class ApiCallAdapter {
    public final ApiClientWrapper client;

    public ApiCallAdapter(ApiClientWrapper client) {
        this.client = client;
    }
}
