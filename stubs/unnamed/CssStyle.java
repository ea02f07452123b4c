// Stand-in for the media library's WebVTT CSS style (WebvttCssStyle): the selector it targets (tag, id, classes,
// voice) and the declared text properties (-1 or false where not declared).
package unnamed;

import java.util.Set;

public final class CssStyle {
    public String targetId;
    public String targetTag;
    public Set<String> targetClasses;
    public String targetVoice;
    public String fontFamily;
    public int fontColor;
    public boolean hasFontColor;
    public int backgroundColor;
    public boolean hasBackgroundColor;
    public int linethrough;
    public int underline;
    public int bold;
    public int italic;
    public int fontSizeUnit;
    public float fontSize;
    public int rubyPosition;
    public boolean combineUpright;
}
