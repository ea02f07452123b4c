// Stand-in for the data transport's log request base (renamed); the request's value class (LogRequest) holds the
// fields.
package unnamed;

public abstract class LogRequestBase {
}
