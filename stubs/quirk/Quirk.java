// Stand-in for CameraX's Quirk marker interface (a device-specific workaround), under the package the code names.
package quirk;

public interface Quirk {
}
