// Stand-in for a renamed library callback interface; MeasurementProxyClient implements it.
package unnamed;

public interface MeasurementProxy {
}
