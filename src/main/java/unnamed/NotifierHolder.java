package unnamed;

public class NotifierHolder {
    public NotifierHolder(MultiTypeAdapter2 p0, OptionItem2 p1, byte p2) {
    }
}
