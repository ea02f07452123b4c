// Stand-in for the cache's value interceptor: sees a cached value as it is read.
package unnamed;

public interface ValueInterceptor {
    Object intercept(Object value);
}
