// Stand-in for a renamed library internal (LoadBalancer); only the members the code calls.
package unnamed;

public class LoadBalancer {
    public static Object HAS_HEALTH_PRODUCER_LISTENER_KEY;
}
