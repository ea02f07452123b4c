/*
 * Builds a ColorStateList from a selector XML resource. inflate advances the parser to the first
 * start tag and hands off to createFromXmlInner, which reads each item child into a state set and
 * a color, applies an optional alpha multiplier and an optional L* lightness target, and stores
 * both in growing parallel arrays. Items whose color references another color-state-list resource
 * are resolved by calling inflate recursively and taking its default color. The L* adjustment
 * searches CAM space at the item's hue for a color with the requested perceptual lightness,
 * keeping as much of the original chroma as it can.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;
import android.util.Xml;

import com.norvotix.languages.R;

import java.io.IOException;
import java.lang.reflect.Array;

import org.xmlpull.v1.XmlPullParserException;

public abstract class ColorStateListInflater {
    /**
     * One TypedValue per thread, reused for every resource lookup on that thread so inflations on
     * different threads never share an instance.
     */
    public static final ThreadLocal sThreadLocalTypedValue = new ThreadLocal();

    public static ColorStateList inflate(Resources resources, XmlResourceParser xmlResourceParser, Resources.Theme theme) throws IOException, XmlPullParserException {
        int next;
        AttributeSet attributeSet = Xml.asAttributeSet(xmlResourceParser);
        do {
            next = xmlResourceParser.next();
            // Event 2 is a start tag; reaching event 1, the end of the document, without one
            // throws.
            if (next == 2) {
                return createFromXmlInner(resources, xmlResourceParser, attributeSet, theme);
            }
        } while (next != 1);
        throw new XmlPullParserException("No start tag found");
    }

    public static ColorStateList createFromXmlInner(Resources resources, XmlResourceParser xmlResourceParser, AttributeSet attributeSet, Resources.Theme theme) throws IOException, XmlPullParserException {
        String name = xmlResourceParser.getName();
        if (name.equals("selector")) {
            // Only elements one level below selector count as items; deeper nested elements are
            // skipped.
            int innerDepth = xmlResourceParser.getDepth() + 1;
            // Both arrays start with room for 20 items and are cut to the exact count at the end.
            Object[] stateSpecs = new int[20][];
            int[] colors = new int[20];
            int listSize = 0;
            while (true) {
                int next = xmlResourceParser.next();
                if (next != 1) {
                    int depth = xmlResourceParser.getDepth();
                    // An end tag above item depth closes the selector and ends the loop, as does
                    // the end of the document.
                    if (depth < innerDepth && next == 3) {
                        break;
                    }
                    if (next == 2 && depth <= innerDepth && xmlResourceParser.getName().equals("item")) {
                        int[] itemAttrs = StyleableAttrs.colorStateListItem;
                        TypedArray typedArray;
                        if (theme == null) {
                            typedArray = resources.obtainAttributes(attributeSet, itemAttrs);
                        } else {
                            typedArray = theme.obtainStyledAttributes(attributeSet, itemAttrs, 0, 0);
                        }
                        // Attribute 0 is the color; when it names a resource, that resource's
                        // value type decides whether it is read directly or inflated as a nested
                        // selector.
                        int resourceId = typedArray.getResourceId(0, -1);
                        int color;
                        if (resourceId != -1) {
                            ThreadLocal threadLocal = sThreadLocalTypedValue;
                            TypedValue typedValue = (TypedValue) threadLocal.get();
                            if (typedValue == null) {
                                typedValue = new TypedValue();
                                threadLocal.set(typedValue);
                            }
                            resources.getValue(resourceId, typedValue, true);
                            int type = typedValue.type;
                            // Types outside 28 to 31 are inflated as XML; if that fails for any
                            // reason, the item falls back to the color read from the typed array
                            // with default -65281.
                            if (type < 28 || type > 31) {
                                try {
                                    color = inflate(resources, resources.getXml(resourceId), theme).getDefaultColor();
                                } catch (Exception e) {
                                    color = typedArray.getColor(0, -65281);
                                }
                            } else {
                                color = typedArray.getColor(0, -65281);
                            }
                        } else {
                            color = typedArray.getColor(0, -65281);
                        }
                        float alphaMod;
                        // The alpha multiplier comes from attribute 1, else attribute 3, else 1.0,
                        // which leaves alpha unchanged.
                        if (typedArray.hasValue(1)) {
                            alphaMod = typedArray.getFloat(1, 1.0f);
                        } else if (typedArray.hasValue(3)) {
                            alphaMod = typedArray.getFloat(3, 1.0f);
                        } else {
                            alphaMod = 1.0f;
                        }
                        float lStar;
                        // Attribute 2 is read for L* only on API 31 and up; otherwise attribute 4
                        // is used, and -1 means no L* was given.
                        if (Build.VERSION.SDK_INT < 31 || !typedArray.hasValue(2)) {
                            lStar = typedArray.getFloat(4, -1.0f);
                        } else {
                            lStar = typedArray.getFloat(2, -1.0f);
                        }
                        typedArray.recycle();
                        int attributeCount = attributeSet.getAttributeCount();
                        int[] stateSet = new int[attributeCount];
                        int stateCount = 0;
                        // Every attribute except four fixed ids, R.attr.alpha and R.attr.lStar
                        // among them, becomes a state entry: a true value keeps its positive id
                        // and a false value is stored negated.
                        for (int index = 0; index < attributeCount; index++) {
                            int attributeNameResource = attributeSet.getAttributeNameResource(index);
                            if (attributeNameResource != 16843173 && attributeNameResource != 16843551 && attributeNameResource != R.attr.alpha && attributeNameResource != R.attr.lStar) {
                                int nextStateCount = stateCount + 1;
                                if (!attributeSet.getAttributeBooleanValue(index, false)) {
                                    attributeNameResource = -attributeNameResource;
                                }
                                stateSet[stateCount] = attributeNameResource;
                                stateCount = nextStateCount;
                            }
                        }
                        // stateSet was sized for all attributes; trimming cuts it to the
                        // stateCount entries actually filled.
                        int[] trimmedStateSet = StateSet.trimStateSet(stateSet, stateCount);
                        int hasLStar;
                        // Only an L* from 0 to 100 inclusive triggers the lightness search; the -1
                        // default does not.
                        if (lStar >= 0.0f && lStar <= 100.0f) {
                            hasLStar = 1;
                        } else {
                            hasLStar = 0;
                        }
                        // When alpha stays 1.0 and no L* applies, the parsed color is stored
                        // unchanged.
                        if (!(alphaMod == 1.0f) || hasLStar != 0) {
                            // Alpha is scaled and rounded: a multiplier of 0.5 on source alpha 255
                            // gives 127.5 + 0.5, truncated to 128, and the clamp keeps results in
                            // 0..255.
                            int alpha = MathHelper.clamp((int) ((alphaMod * Color.alpha(color)) + 0.5f), 0, 255);
                            lightnessAdjust:
                            {
                                if (hasLStar != 0) {
                                    CamModel cam = CamModel.fromColor(color);
                                    float hue = cam.hue;
                                    float highChroma = cam.chroma;
                                    ColorViewingConditions conditions = ColorViewingConditions.DEFAULT;
                                    // Near-grey colors with chroma below 1 and targets that round
                                    // to 0 or 100 skip the search and take colorFromLstar
                                    // directly.
                                    if (!(highChroma < 1.0d) && !(Math.round(lStar) <= 0.0d) && !(Math.round(lStar) >= 100.0d)) {
                                        float clampedHue;
                                        if (hue < 0.0f) {
                                            clampedHue = 0.0f;
                                        } else {
                                            clampedHue = Math.min(360.0f, hue);
                                        }
                                        // Binary search on chroma, and within each step on lightness, for a color with the requested L*
                                        float lowChroma = 0.0f;
                                        float chroma = highChroma;
                                        boolean firstPass = true;
                                        CamModel best = null;
                                        // Stops once the chroma bounds are under 0.4 apart; the
                                        // inner loop narrows J until its bounds are within 0.01.
                                        while (Math.abs(lowChroma - highChroma) >= 0.4f) {
                                            float bestLStarDiff = 1000.0f;
                                            float highJ = 100.0f;
                                            float lowJ = 0.0f;
                                            float bestDeltaE = 1000.0f;
                                            CamModel candidate = null;
                                            while (Math.abs(lowJ - highJ) > 0.01f) {
                                                float midJ = ((highJ - lowJ) / 2.0f) + lowJ;
                                                int candidateColor = CamModel.fromJch(midJ, chroma, clampedHue).toColor(ColorViewingConditions.DEFAULT);
                                                // The candidate's L* comes from relative luminance:
                                                // linearized channels weighted by the Y row of
                                                // SRGB_TO_XYZ and divided by 100, then mapped
                                                // linearly at or below 0.008856452 and by cube root
                                                // above, so Y = 1 gives 116 - 16 = 100.
                                                float red = ColorMath.linearize(Color.red(candidateColor));
                                                float green = ColorMath.linearize(Color.green(candidateColor));
                                                float blue = ColorMath.linearize(Color.blue(candidateColor));
                                                float[] yRow = ColorMath.SRGB_TO_XYZ[1];
                                                float redY = red * yRow[0];
                                                float redGreenY = (green * yRow[1]) + redY;
                                                float y = ((blue * yRow[2]) + redGreenY) / 100.0f;
                                                float candidateLStar;
                                                if (y <= 0.008856452f) {
                                                    candidateLStar = y * 903.2963f;
                                                } else {
                                                    candidateLStar = (((float) Math.cbrt(y)) * 116.0f) - 16.0f;
                                                }
                                                float lStarDiff = Math.abs(lStar - candidateLStar);
                                                // A candidate within 0.2 of the target is kept only
                                                // if it stays close to the same lightness and chroma
                                                // at the requested hue: deltaE, 1.41 times the
                                                // J*a*b* distance raised to 0.63, must be at most 1.
                                                if (lStarDiff < 0.2f) {
                                                    CamModel found = CamModel.fromColor(candidateColor);
                                                    CamModel reference = CamModel.fromJch(found.lightness, found.chroma, clampedHue);
                                                    float deltaJ = found.jStar - reference.jStar;
                                                    float deltaA = found.aStar - reference.aStar;
                                                    float deltaB = found.bStar - reference.bStar;
                                                    float deltaE = (float) (Math.pow(Math.sqrt((deltaB * deltaB) + ((deltaA * deltaA) + (deltaJ * deltaJ))), 0.63d) * 1.41d);
                                                    if (deltaE <= 1.0f) {
                                                        bestDeltaE = deltaE;
                                                        bestLStarDiff = lStarDiff;
                                                        candidate = found;
                                                    }
                                                }
                                                // An exact match on both measures ends the bisection
                                                // early.
                                                if (bestLStarDiff == 0.0f && bestDeltaE == 0.0f) {
                                                    break;
                                                }
                                                // A candidate darker than the target raises the
                                                // lower J bound; otherwise the upper bound comes
                                                // down.
                                                if (candidateLStar < lStar) {
                                                    lowJ = midJ;
                                                } else {
                                                    highJ = midJ;
                                                }
                                            }
                                            // The first pass tries the original chroma and uses a
                                            // hit at once; after a miss chroma drops to the
                                            // midpoint, and later passes raise lowChroma on a hit,
                                            // remembering it in best, or lower highChroma on a
                                            // miss.
                                            if (firstPass) {
                                                if (candidate != null) {
                                                    color = candidate.toColor(conditions);
                                                    break lightnessAdjust;
                                                }
                                                chroma = ((highChroma - lowChroma) / 2.0f) + lowChroma;
                                                firstPass = false;
                                            } else {
                                                if (candidate == null) {
                                                    highChroma = chroma;
                                                } else {
                                                    best = candidate;
                                                    lowChroma = chroma;
                                                }
                                                chroma = ((highChroma - lowChroma) / 2.0f) + lowChroma;
                                            }
                                        }
                                        // If no pass at a reduced chroma found a match, the color
                                        // falls back to colorFromLstar.
                                        if (best == null) {
                                            color = ColorMath.colorFromLstar(lStar);
                                        } else {
                                            color = best.toColor(conditions);
                                        }
                                    } else {
                                        color = ColorMath.colorFromLstar(lStar);
                                    }
                                }
                            }
                            // The adjusted or original RGB keeps its low 24 bits and takes the
                            // computed alpha as its top byte.
                            color = (color & 16777215) | (alpha << 24);
                        }
                        int newSize = listSize + 1;
                        int newCapacity = 8;
                        // Growth happens only once 20 items are exceeded: the new capacity is 8
                        // when listSize is at most 4, otherwise double, so the 21st item grows
                        // colors to 40.
                        if (newSize > colors.length) {
                            int[] grownColors = new int[listSize <= 4 ? 8 : listSize << 1];
                            System.arraycopy(colors, 0, grownColors, 0, listSize);
                            colors = grownColors;
                        }
                        colors[listSize] = color;
                        if (newSize > stateSpecs.length) {
                            // stateSpecs grows separately, by reflection on its component type,
                            // with the same capacity rule.
                            Class componentType = stateSpecs.getClass().getComponentType();
                            if (listSize > 4) {
                                newCapacity = listSize << 1;
                            }
                            Object[] grownStateSpecs = (Object[]) Array.newInstance(componentType, newCapacity);
                            System.arraycopy(stateSpecs, 0, grownStateSpecs, 0, listSize);
                            stateSpecs = grownStateSpecs;
                        }
                        stateSpecs[listSize] = trimmedStateSet;
                        listSize = newSize;
                    }
                } else {
                    break;
                }
            }
            int[] finalColors = new int[listSize];
            int[][] finalStateSpecs = new int[listSize][];
            System.arraycopy(colors, 0, finalColors, 0, listSize);
            System.arraycopy(stateSpecs, 0, finalStateSpecs, 0, listSize);
            return new ColorStateList(finalStateSpecs, finalColors);
        }
        // Any root tag other than selector is rejected with the parser position in the message.
        throw new XmlPullParserException(xmlResourceParser.getPositionDescription() + ": invalid color state list tag " + name);
    }
}
