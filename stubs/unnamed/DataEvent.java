// Stand-in for a renamed media library event that playback listeners receive; the listeners here ignore it.
package unnamed;

public class DataEvent {
}
