/*
 * Draws its content group several times, placing each copy with a transform evaluated at the
 * copy's index plus an offset. The first setContentsAfter moves every item before it in the shared
 * list into a ShapeGroup. getPath, draw, getBounds, setContents and the resolveKeyPath loop all
 * read that group, so they need that call to have run. Copy count, offset and transform are layer
 * animations whose updates invalidate the drawable.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

public final class RepeaterShapeContent implements DrawableContent, PathProvider, ContentAbsorber, KeyframeListener, KeyPathTarget {
    public final FloatValueAnimation copies;
    public final FloatValueAnimation offset;
    public final TransformAnimation transform;

    public final Matrix matrix = new Matrix();
    public final Path path = new Path();

    public final CompositionDrawable lottieDrawable;
    public final DrawingLayer baseLayer;
    public final String contentName;
    public final boolean hidden;
    public ShapeGroup content;

    public RepeaterShapeContent(CompositionDrawable lottieDrawable, DrawingLayer baseLayer, RepeaterModel rampAmplitude) {
        this.lottieDrawable = lottieDrawable;
        this.baseLayer = baseLayer;
        this.contentName = rampAmplitude.name;
        this.hidden = rampAmplitude.hidden;

        // Each animation is added to the layer so it follows layer progress, and this object
        // listens so that value changes reach onValueChanged.
        copies = rampAmplitude.copies.createAnimation();
        baseLayer.addAnimation(copies);
        copies.addUpdateListener(this);

        offset = ((FloatValueModel) rampAmplitude.offset).createAnimation();
        baseLayer.addAnimation(offset);
        offset.addUpdateListener(this);

        transform = new TransformAnimation((TransformModel) rampAmplitude.transform);
        transform.addAnimationsToLayer(baseLayer);
        transform.addListener(this);
    }

    @Override
    public void onValueChanged() {
        lottieDrawable.invalidateSelf();
    }

    @Override
    public void setContents(List contentsBefore, List contentsAfter) {
        content.setContents(contentsBefore, contentsAfter);
    }

    @Override
    public void addValueCallback(ColorFilter property, ActionHolder2 callback) {
        // The transform handles its own properties first. Other properties are matched by identity
        // against the two shared keys for copies and offset; unmatched properties are ignored.
        if (transform.applyValueCallback(property, callback)) {
            return;
        } else if (property == SharedResources.sizeFour) {
            copies.setValueCallback(callback);
        } else if (property == SharedResources.sizeFive) {
            offset.setValueCallback(callback);
        }
    }

    @Override
    public void resolveKeyPath(
        KeyPathPattern keyPath,
        int depth,
        ArrayList accumulator,
        KeyPathPattern currentPartialKeyPath) {
        ContentUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
        for (int i = 0; i < content.contents.size(); i++) {
            ContentItem child = (ContentItem) content.contents.get(i);
            if (child instanceof KeyPathTarget) {
                ContentUtils.resolveKeyPath(
                    keyPath, depth, accumulator, currentPartialKeyPath, (KeyPathTarget) child);
            }
        }
    }

    @Override
    public Path getPath() {
        Path path = content.getPath();
        this.path.reset();

        float copies = (Float) this.copies.getValue();
        float offset = (Float) this.offset.getValue();
        // Indices run from floor(copies)-1 down to 0. With copies 3 and offset 0.5 the transform
        // progresses are 2.5, 1.5 and 0.5; copies 2.7 gives only 1.5 and 0.5.
        for (int i = (int) copies - 1; i >= 0; i--) {
            Matrix matrix = this.transform.getMatrixForProgress(i + offset);
            this.matrix.set(matrix);

            this.path.addPath(path, this.matrix);
        }

        // The returned Path is the shared field and is rebuilt on each call, so callers must copy
        // it if they need it later.
        return this.path;
    }

    @Override
    public void setContentsAfter(ListIterator contentsBefore) {
        // Runs only once; later calls return early, so later list changes are not absorbed.
        if (content != null) {
            return;
        }

        // Move the iterator to the Repeater.
        while (contentsBefore.hasPrevious() && contentsBefore.previous() != this) {
        }

        // Take out the content that precedes the repeater, keeping its original order.
        List<ContentItem> contentsAfter = new ArrayList<>();
        while (contentsBefore.hasPrevious()) {
            contentsAfter.add((ContentItem) contentsBefore.previous());
            contentsBefore.remove();
        }
        // Items are collected backwards, so reversing restores list order. For [A, B, repeater, C]
        // with the cursor at the end, B and A are removed and the group holds [A, B].
        Collections.reverse(contentsAfter);

        content = new ShapeGroup(lottieDrawable, baseLayer, "Repeater", hidden, contentsAfter, null);
    }

    @Override
    public String getName() {
        return contentName;
    }

    @Override
    public void draw(Canvas canvas, Matrix matrix, int parentAlpha, PaintOptions parentAlphaOptimizer) {
        float copies = (Float) this.copies.getValue();
        float offset = (Float) this.offset.getValue();
        // Opacities are stored as percentages and scaled to 0..1.
        float startOpacity = (Float) this.transform.startOpacity.getValue() / 100f;
        float endOpacity = (Float) this.transform.endOpacity.getValue() / 100f;

        for (int i = (int) copies - 1; i >= 0; i--) {
            this.matrix.set(matrix);
            this.matrix.preConcat(transform.getMatrixForProgress(i + offset));

            // Progress i/copies places each copy's opacity between start and end; with copies 4,
            // copy 3 gets 0.75. Higher indices are drawn first, so copy 0 ends up on top.
            float progress = i / copies;
            int alpha = (int) (parentAlpha * ContentUtils.lerp(startOpacity, endOpacity, progress));

            content.draw(canvas, this.matrix, alpha, parentAlphaOptimizer);
        }
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        // Bounds come from the grouped content alone, without the per-copy transforms.
        this.content.getBounds(outBounds, parentMatrix, applyParents);
    }
}
