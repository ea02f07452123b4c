// Stand-in for Tag Manager's container load callback: told once with the loaded container or the last failure.
package unnamed;

public interface ResourceCallback {
    void onResult(ContainerResult result);
}
