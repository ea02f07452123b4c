package unnamed;

/**
 * One subtopic row of a review topic (ids 1 to 8: ABC, rules, time, learning, mistakes, learned,
 * forgotten, articles) with its title; state is the row's progress state where lessons list them.
 */
public final class SubtopicItem {
    public final byte id;
    public final String text;
    public int state;

    public SubtopicItem(int id, String text) {
        this.id = (byte) id;
        this.text = text;
    }
}
