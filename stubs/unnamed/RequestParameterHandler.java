// Stand-in for Retrofit's parameter handler as the body handler overrides it: applies one argument to the request builder.
package unnamed;

public abstract class RequestParameterHandler {
    public abstract void apply(HttpRequestBuilder builder, Object value);
}
