// Stand-in for a merged renamed holder chosen by use (dependency providers, file store, size resolver); the members the code calls are not written yet.
package unnamed;

public class ServiceContainer {
}
