// Stand-in for a renamed Play services / Firebase internal (BaseRequest); only the members the code calls.
package unnamed;

public class BaseRequest {
    public void addMarker(String a0) {
    }
    public byte[] getBody() {
        return null;
    }
    public Object getContentType() {
        return null;
    }
    public void getHeaders() {
    }
    public Object lock;
    public Object method;
    public boolean responseDelivered;
    public Object retryPolicy;
    public String url;
}
