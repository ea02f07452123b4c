// Stand-in for Volley's request queue as RequestQueues builds it (the renamed name of RequestQueue).
package unnamed;

public class sk1 extends RequestQueue {
}
