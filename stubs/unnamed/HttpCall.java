// Stand-in for Retrofit's OkHttp-backed call (OkHttpCall) as its HTTP callback sees it: the call
// that turns the raw response into the typed one.
package unnamed;

import java.io.IOException;

import okhttp3.Response;

public abstract class HttpCall implements Deferred2 {
    public abstract ApiResponse parseResponse(Response raw) throws IOException;

    @Override
    public abstract HttpCall clone();
}
