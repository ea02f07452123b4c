package unnamed;

public abstract class EmptyConstants {

    public static final TaggedHolder2 EMPTY_FIELDS = TaggedHolder2.createJsonStrings("", "", "", "", "");

}
