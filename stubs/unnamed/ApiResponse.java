// Stand-in for Retrofit's Response under its shrunk name: the raw OkHttp response and the body, the converted value
// of a typed call or the ResponseBody of a raw one.
package unnamed;

import okhttp3.Response;
import okhttp3.ResponseBody;

public final class ApiResponse<T> {
    public final Response rawResponse;
    public final T body;
    public final ResponseBody errorBody;

    public ApiResponse(Response raw, T body, ResponseBody errorBody) {
        this.rawResponse = raw;
        this.body = body;
        this.errorBody = errorBody;
    }
}
