package unnamed;

public class OptionItem2 {
    public Object title;

    public Object description;

    public Object iconRes;
}
