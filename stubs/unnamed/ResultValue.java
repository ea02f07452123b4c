// Stand-in for a renamed Firebase request value: put in a request's parts under its key; nothing reads inside it.
package unnamed;

public class ResultValue {
}
