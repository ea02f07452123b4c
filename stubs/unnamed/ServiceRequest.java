// Stand-in for a renamed library class that GmsServiceBrokerProxy, MultiTaskHandler2 use.
package unnamed;

public class ServiceRequest {
}
