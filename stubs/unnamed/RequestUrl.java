// Stand-in for the HTTP client's parsed URL (OkHttp's HttpUrl) as a built request holds it: printed as its text.
package unnamed;

public class RequestUrl {
    public final String url;

    public RequestUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return url;
    }
}
