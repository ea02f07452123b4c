package unnamed;

public abstract class KeyConstants {
  /**
   * Created once when the class loads and shared by every user.
   */
  public static final TaggedHolder2 KEYS = TaggedHolder2.createJsonStrings("nm", "hd", "it");
}
