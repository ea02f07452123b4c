// Stand-in for the host of StateHolder3 kind 20 (a renamed library class; only its type is named, nothing of it is called).
package unnamed;

public class RequestHost {
}
