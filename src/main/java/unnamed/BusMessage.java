package unnamed;

/** A message posted on the event bus: what it is about, three numbers and two texts. */
public final class BusMessage {
    public int what;
    public int arg1;
    public int arg2;
    public int arg3;
    public String text1;
    public String text2;
}
