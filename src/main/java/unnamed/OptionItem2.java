package unnamed;

public class OptionItem2 {
    public Object title;

    public boolean description;

    public Object iconRes;
}
