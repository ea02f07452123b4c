// Stand-in for the HTTP client's request builder (OkHttp's Request.Builder) as the shrunk request reads it: the url
// (value) and the header builder (extra) that the built request copies,
// and the request body that the body parameter sets.
package unnamed;

public class HttpRequestBuilder {
    public Object value;
    public Object extra;
    public okhttp3.RequestBody body;
}
