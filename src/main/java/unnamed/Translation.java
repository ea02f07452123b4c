package unnamed;

import java.io.Serializable;

/** A rule word's text with the span the rule is about (start to end, exclusive) and its sound kind. */
public class Translation implements Serializable {
    public String text;
    public byte soundType;
    public int start = -1, end = -1;
}
