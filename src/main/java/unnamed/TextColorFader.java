/*
 * Hides a TextView's letters behind transparent per-character color spans, then animates each
 * span's alpha back up to the text color's alpha, staggered so the letters appear in order. Each
 * fade method sets active to true first, and the animation loops stop scheduling once active is
 * false. Other constructors give the class further roles: a mode byte picks the toString form, one
 * constructor sets active from a quirk lookup, and another sets it by parsing the first bytes of a
 * frame payload.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.camera.core.internal.compat.quirk.SurfaceOrderQuirk;

import java.nio.ByteBuffer;

public final class TextColorFader implements Fragmentable, Restorable, Dismissable {

    /**
     * Shared mode-0 instances; their toString reports expected as the opposite of active.
     */
    public static final TextColorFader ENABLED = new TextColorFader((byte) 0, true);

    public static final TextColorFader DISABLED = new TextColorFader((byte) 0, false);

    /**
     * Set by the constructors: 0 for the shared constants, 3 for frame parsing, 5 for the quirk
     * check, 8 for the looper constructor; only 0 changes toString.
     */
    public final byte mode;
    public boolean active;

    public TextColorFader(byte mode) {
        this.mode = mode;
    }

    public TextColorFader(byte mode, boolean active) {
        this.mode = mode;
        this.active = active;
    }

    public TextColorFader(BaseActivity baseActivity, Looper textMeasureLooper) {
        mode = 8;
        new ContextWrapper2(baseActivity.getApplicationContext());
        new HandlerMessenger(new Handler(textMeasureLooper, null));

        new HandlerMessenger(new Handler(Looper.getMainLooper(), null));
    }

    public TextColorFader() {
        // active is true when the quirk registry has a SurfaceOrderQuirk entry.
        this((byte) 5, ClassRegistry2.quirks.get(SurfaceOrderQuirk.class) != null);
    }

    public TextColorFader(DecodeParams decodeParams, FrameHeader frameHeader) throws ItemException {
        this((byte) 3);
        byte type = frameHeader.type;
        ByteBuffer bitstream = frameHeader.payload;
        // Only frame types 6 and 3 pass the argument check.
        Preconditions4.checkArgument(type == 6 || type == 3);
        // At most four bytes are copied through a read-only view, so the payload buffer's own
        // position does not move.
        int headerSize = Math.min(4, bitstream.remaining());
        byte[] headerBytes = new byte[headerSize];
        bitstream.asReadOnlyBuffer().get(headerBytes);
        BitReader bitArray = new BitReader(headerBytes, headerSize);
        if (decodeParams.reducedStillPictureHeader) {
            throw new ItemException();
        }
        // When the first bit is set, active becomes false and no more bits are read.
        boolean skipFlag = bitArray.readBit();
        if (skipFlag) {
            active = false;
        } else {
            int frameType = bitArray.readBits(2);
            boolean channelRatioCondition = bitArray.readBit();

            if (decodeParams.decoderModelInfoPresent) {
                throw new ItemException();
            }
            // With the third read bit clear, active is true and parsing stops.
            if (!channelRatioCondition) {
                active = true;
            } else {
                boolean referenceBeingRetired;
                // Frame types 0 and 3 take this flag as true without reading; the other types read
                // it from the stream.
                if (frameType == 3 || frameType == 0) {
                    referenceBeingRetired = true;
                } else {
                    referenceBeingRetired = bitArray.readBit();
                }
                bitArray.skipBit();
                // forceScreenContentTools must be set, and forceIntegerMv too when the next bit is
                // 1, or ItemException is thrown.
                if (!decodeParams.forceScreenContentTools) {
                    throw new ItemException();
                }
                if (bitArray.readBit()) {
                    if (!decodeParams.forceIntegerMv) {
                        throw new ItemException();
                    }
                    bitArray.skipBit();
                }
                if (decodeParams.frameIdNumbersPresent) {
                    throw new ItemException();
                }
                if (frameType != 3) {
                    bitArray.skipBit();
                }

                // The count of bits skipped here comes from decodeParams.orderHintBits.
                bitArray.skipBits(decodeParams.orderHintBits);
                if (frameType != 2 && frameType != 0 && !referenceBeingRetired) {
                    bitArray.skipBits(3);
                }

                // For frame types 0 and 3 the value is fixed at 255, so active is true. Otherwise
                // it is the next 8 bits, and active is true unless all of them are zero.
                int bufferOp = frameType == 3 || frameType == 0 ? 255 : bitArray.readBits(8);
                active = bufferOp != 0;
            }
        }
    }

    /**
     * Splits the text at the whitespace that best balances the two lines, then fades it in.
     */

    public final void fadeInSpanned(TextView textView, Spanned spanned) {
        setActive(true);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(spanned);
        // ForegroundColorSpan objects are taken off the copy before the text is measured and
        // recolored.
        ForegroundColorSpan[] spans = spannableStringBuilder
                .getSpans(0, spannableStringBuilder.length(), ForegroundColorSpan.class);
        for (ForegroundColorSpan span : spans) {
            spannableStringBuilder.removeSpan(span);
        }
        String text = spannableStringBuilder.toString();
        Paint paint = textView.getPaint();
        int lineBreakIndex = -1;
        float smallestPixelDifference = Float.MAX_VALUE;
        // Only interior characters are tried, so whitespace at either end is never picked. For "ab
        // cd ef", index 2 compares "ab" with "cd ef" and index 5 compares "ab cd" with "ef". The
        // smaller width gap wins, and on a tie the earlier index stays, since the test is strictly
        // less.
        for (int i = 1; i < text.length() - 1; i++) {
            char c = text.charAt(i);
            if (Character.isWhitespace(c)) {
                float firstLineWidth = paint.measureText(text.substring(0, i));
                float secondLineWidth = paint.measureText(text.substring(i + 1));
                float difference = Math.abs(firstLineWidth - secondLineWidth);
                if (difference < smallestPixelDifference) {
                    lineBreakIndex = i;
                    smallestPixelDifference = difference;
                }
            }
        }
        // Text with no interior whitespace stays on one line.
        if (lineBreakIndex != -1) {
            spannableStringBuilder.replace(lineBreakIndex, lineBreakIndex + 1, "\n");
        }

        int color = textView.getCurrentTextColor();
        int alpha = Color.alpha(color);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        for (int i = 0; i < spannableStringBuilder.length(); i++) {
            char currentLetter = spannableStringBuilder.charAt(i);
            // The inserted newline gets no span; every other character starts with alpha 0 in the
            // text color's RGB.
            if (currentLetter != '\n') {
                int transparent = Color.argb(0, red, green, blue);
                ColorSpan transparentSpan = new ColorSpan(transparent);
                spannableStringBuilder.setSpan(
                        transparentSpan,
                        i,
                        i + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(spannableStringBuilder);
        // The fade runs in FadeInRunnable, posted to the view's queue so it runs after this call
        // returns, with the target alpha and RGB.
        textView.post(new FadeInRunnable(this, spannableStringBuilder, alpha, red, green, blue, textView));
    }

    public final void fadeInSpannedStaggered(TextView textView, Spanned spanned, int duration) {
        setActive(true);

        int letterCount = spanned.length();
        int durationPerCharacter;
        int delayPerCharacter;
        // A zero duration or empty text gives 50 ms per letter with a 15 ms stagger. Otherwise both equal
        // duration / letterCount, with a floor of 10 ms. For example, 1000 ms over 40 letters
        // gives 25 ms each, and letter i starts at i * 25 ms.
        if (duration == 0 || letterCount == 0) {
            durationPerCharacter = 50;
            delayPerCharacter = 15;
        } else {
            // Integer division truncates, so 1000 ms over 300 letters gives 3, which the floor
            // raises to 10 ms.
            durationPerCharacter = duration / letterCount;
            durationPerCharacter = Math.max(10, durationPerCharacter);
            delayPerCharacter = duration / letterCount;
            delayPerCharacter = Math.max(10, delayPerCharacter);
        }


        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(spanned);
        int color = textView.getCurrentTextColor();
        int alpha = Color.alpha(color);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);

        // Remove current spans from the builder.
        ColorSpan[] existingSpans = spannableStringBuilder.getSpans(0, letterCount, ColorSpan.class);
        for (ColorSpan existingSpan : existingSpans) {
            spannableStringBuilder.removeSpan(existingSpan);
        }

        // The text is already fully-formed, so remove colors so we can animate them in.
        for (int i = 0; i < letterCount; i++) {
            int transparent = Color.argb(0, red, green, blue);
            ColorSpan transparentSpan = new ColorSpan(transparent);
            spannableStringBuilder.setSpan(transparentSpan, i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannableStringBuilder);

        // Animate the text's spans in.
        for (int i = 0; i < letterCount && active; i++) {
            // Gets the first color span of the current letter.
            ColorSpan[] currentSpans = spannableStringBuilder.getSpans(i, i + 1, ColorSpan.class);
            if (currentSpans.length == 0) {
                continue;
            }
            ColorSpan span = currentSpans[0];
            // active is checked before each letter, so a listener that clears it stops later
            // animators from being made, while started ones keep running. Each animator runs from
            // 0 to the text color's original alpha.
            ValueAnimator animator = ValueAnimator.ofInt(0, alpha);
            animator.setDuration(durationPerCharacter);
            // The delay is widened to long before multiplying, so a large index cannot overflow
            // int.
            animator.setStartDelay(i * (long) delayPerCharacter);
            animator.addUpdateListener(
                    new FadeUpdateListener(this, red, green, blue, span, textView, spannableStringBuilder, (byte) 0));
            animator.start();
        }
    }

    public final void animateText(TextView textView, Spanned spanned, int duration) {
        fadeInSpannedStaggered(textView, spanned, duration);
    }

    public final void fadeInText(TextView textView, String text) {
        setActive(true);
        SpannableString spannableString = new SpannableString(text);

        int color = textView.getCurrentTextColor();
        int alpha = Color.alpha(color);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);

        // The text is already fully-formed, so remove colors so we can animate them in.
        for (int i = 0; i < text.length(); i++) {
            int transparent = Color.argb(0, red, green, blue);
            ColorSpan transparentSpan = new ColorSpan(transparent);
            spannableString.setSpan(transparentSpan, i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        textView.setText(spannableString);

        // Animate the text's spans in.
        for (int i = 0; i < text.length() && active; i++) {
            ColorSpan[] currentSpans = spannableString.getSpans(i, i + 1, ColorSpan.class);
            if (currentSpans.length == 0) continue;
            ColorSpan currentSpan = currentSpans[0];
            ValueAnimator animator = ValueAnimator.ofInt(0, alpha);
            // Fixed timing, unlike the spanned variant: letter i starts at i * 15 ms and fades for
            // 50 ms. A 20-letter string therefore ends at 19 * 15 + 50 = 335 ms.
            animator.setDuration(50L);
            animator.setStartDelay(i * 15L);
            animator.addUpdateListener(
                    new FadeUpdateListener(this, red, green, blue, currentSpan, textView, spannableString, (byte) 2));
            animator.start();
        }
    }

    public final void setActive(boolean active) {
        if (this.active == active) {
            return;
        }
        this.active = active;
    }

    /**
     * Posts event code 18 when active and 3 otherwise, and returns false so the long click is not
     * consumed.
     */
    public final boolean onLongClick(View view) {
        EventBus.getDefault().post(new Event3(active ? 18 : 3));
        return false;
    }

    /**
     * Returns false only when inactive and the request position is still inside the source, for
     * example position 2 with size 5. Every other case returns true. The result is stored in
     * active, so after one true result later calls also return true.
     */
    public final boolean shouldDismiss(SourceRequest sourceRequest) {
        boolean dismiss;
        if (!active && sourceRequest.position < sourceRequest.source.size()) {
            dismiss = false;
        } else {
            dismiss = true;
        }
        active = dismiss;
        return dismiss;
    }

    @Override
    public final String toString() {
        switch (mode) {
            case 0: {
                return "IncorrectFragmentation{" + "expected="
                        + !this.active
                        + "}";
            }
            default:
                return super.toString();
        }
    }
}
