// Stand-in for a renamed Play services / Firebase internal (CaptureConfigs); only the members the code calls.
package unnamed;

public class CaptureConfigs {
    public static void toConfig(CaptureConfig2 a0) {
    }
}
