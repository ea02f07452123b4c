// Stand-in for the media player's audio processor (one effect of the processor chain).
package unnamed;

public interface AudioEffect {
}
