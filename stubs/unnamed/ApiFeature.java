// Stand-in for Play services' renamed API feature (a named capability that a call needs from the service).
package unnamed;

public class ApiFeature {
    public String name;

    public ApiFeature() {
    }

    public ApiFeature(String name) {
        this.name = name;
    }
}
