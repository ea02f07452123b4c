// Stand-in for camera-pipe's OutputStream.SensorPixelMode (renamed): a value of an output configuration.
package unnamed;

public final class OutputSensorPixelMode {
    public final int value;

    public OutputSensorPixelMode(int value) {
        this.value = value;
    }
}
