// Stand-in for the options marker type of a client library: a value passed along with a call.
package unnamed;

public interface Options {
}
