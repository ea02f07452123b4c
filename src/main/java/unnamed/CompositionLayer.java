/*
 * Builds a tree of child layers from a list of layer models, then renders, bounds and animates
 * them as one group. The constructor walks the models from last to first, creates a typed child
 * for each, pairs matte layers with the layer they mask, and links children to parents by id.
 * Drawing clips to the precomp rectangle or to the children's combined bounds. It may send all
 * children through one offscreen layer so that opacity and drop shadow apply to the whole group.
 * Progress is stored, then changed by time remap or start-frame offset and by time stretch before
 * each child receives it.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public final class CompositionLayer extends BaseLayer {
    /**
     * Last progress passed to setProgress, kept before any change made for the children.
     */
    public float progress;
    /**
     * Non-matte children in model-list order, with index 0 holding the first model; matte layers
     * are held by their target instead.
     */
    public final ArrayList layers;
    /**
     * Scratch rect, zeroed before each child's bounds are read in getBounds.
     */
    public final RectF layerRect;
    public final RectF clipRect;
    public final RectF tempRect;
    public final LayerSaver layerSaver;
    public final MultiTypeHolder layerPaint;
    public final TransformHolder transform;
    /**
     * Null unless the model has a time remap or a time-remap value callback was added; when set it
     * drives the progress given to children.
     */
    public BaseKeyframeAnimation timeRemap;
    /**
     * When false and the layer is named "__container", draw clips to the union of the children's
     * bounds instead of the precomp size.
     */
    public boolean isRoot = true;

    public CompositionLayer(LottieDrawable drawable, LayerModel model, List layerModels, Composition composition) {
        super(drawable, model);
        layers = new ArrayList();
        layerRect = new RectF();
        clipRect = new RectF();
        tempRect = new RectF();
        layerSaver = new LayerSaver();
        layerPaint = new MultiTypeHolder((byte) 12);
        AnimatableValue timeRemapValue = model.timeRemap;
        if (timeRemapValue != null) {
            BaseKeyframeAnimation animation = timeRemapValue.createAnimation();
            timeRemap = animation;
            // Registered so it advances with this layer, with this layer listening to its updates.
            addAnimation(animation);
            timeRemap.addUpdateListener(this);
        } else {
            timeRemap = null;
        }
        LayerSparseArray layersById = new LayerSparseArray(composition.layers.size());
        int i = layerModels.size() - 1;
        BaseLayer matteTarget = null;
        // Walking backwards means a matted layer is seen before the model just above it in the
        // list, and that model becomes its matte on the next pass.
        while (i >= 0) {
            LayerModel childModel = (LayerModel) layerModels.get(i);
            int type = Analytics.ordinal(childModel.layerType);
            BaseLayer layer;
            switch (type) {
                case 0:
                    // Precomp children recurse, using the model list stored under the child's
                    // refId in the composition.
                    layer = new CompositionLayer(drawable, childModel, (List) composition.precomps.get(childModel.refId), composition);
                    break;
                case 1:
                    layer = new SolidLayer(drawable, childModel);
                    break;
                case 2:
                    layer = new ImageLayer(drawable, childModel);
                    break;
                case 3:
                    layer = new NullLayer(drawable, childModel);
                    break;
                case 4:
                    layer = new ShapeLayer(drawable, childModel, this, composition);
                    break;
                case 5:
                    layer = new TextLayer(drawable, childModel);
                    break;
                // Unrecognized types are logged and skipped, so they get no id entry and cannot
                // become a parent or a matte.
                default:
                    String typeName;
                    switch (childModel.layerType) {
                        case 1:
                            typeName = "PRE_COMP";
                            break;
                        case 2:
                            typeName = "SOLID";
                            break;
                        case 3:
                            typeName = "IMAGE";
                            break;
                        case 4:
                            typeName = "NULL";
                            break;
                        case 5:
                            typeName = "SHAPE";
                            break;
                        case 6:
                            typeName = "TEXT";
                            break;
                        case 7:
                            typeName = "UNKNOWN";
                            break;
                        default:
                            typeName = "null";
                            break;
                    }
                    Logger.warning("Unknown layer type ".concat(typeName));
                    layer = null;
                    break;
            }
            if (layer != null) {
                layersById.put(layer, layer.layerModel.layerId);
                if (matteTarget != null) {
                    // the layer preceding a matted layer becomes its matte
                    matteTarget.matteLayer = layer;
                    matteTarget = null;
                } else {
                    // Inserting at the front while iterating backwards keeps layers in model-list
                    // order.
                    layers.add(0, layer);
                    int matteType = Analytics.ordinal(childModel.matteType);
                    // Matte type ordinal 1 or 2 marks this layer to take the next created layer as
                    // its matte; e.g. models [A, B] with B matted give layers [B] and B.matteLayer
                    // = A.
                    if (matteType == 1 || matteType == 2) {
                        matteTarget = layer;
                    }
                }
            }
            i--;
        }
        // Parents are linked only after every child exists, since a parentId may refer to a layer
        // created later; an unmatched parent id leaves parentLayer unchanged.
        for (int index = 0; index < layersById.size(); index++) {
            BaseLayer child = (BaseLayer) layersById.get(layersById.keyAt(index));
            if (child != null) {
                BaseLayer parent = (BaseLayer) layersById.get(child.layerModel.parentId);
                if (parent != null) {
                    child.parentLayer = parent;
                }
            }
        }
        // The shadow holder exists only when the model has a drop shadow effect, and every shadow
        // callback in addValueCallback is ignored without it.
        AppInfo shadowEffect = layerModel.dropShadowEffect;
        if (shadowEffect != null) {
            transform = new TransformHolder(this, this, shadowEffect);
        } else {
            transform = null;
        }
    }

    /**
     * Keys are matched by reference identity. The time remap key installs a callback-driven
     * animation only when the callback is non-null, and that animation replaces any time remap
     * from the model; the shadow keys are forwarded to the holder's color, opacity, direction,
     * distance and radius.
     */
    @Override
    public final void addValueCallback(ColorFilter filter, ActionHolder2 callback) {
        super.addValueCallback(filter, callback);
        if (filter == SharedResources.sizeThirteen) {
            if (callback != null) {
                timeRemap = new ValueCallbackAnimation(callback, null);
                timeRemap.addUpdateListener(this);
                this.addAnimation(timeRemap);
            }
            
        } else if ((Object) filter == Integer.valueOf(5) && transform != null) {
            transform.color.setValueCallback(callback);
            
        } else if (filter == SharedResources.sizeFourteen && transform != null) {
            transform.setOpacityCallback(callback);
            
        } else if (filter == SharedResources.headingSize && transform != null) {
            transform.direction.setValueCallback(callback);
            
        } else if (filter == SharedResources.subheadingSize && transform != null) {
            transform.distance.setValueCallback(callback);
            
        } else if (filter == SharedResources.captionSize && transform != null) {
            transform.radius.setValueCallback(callback);
        }
    }

    /**
     * Extends the base bounds with each child's bounds, each computed with boundsMatrix into a
     * zeroed rect; RectF.union ignores empty rects, so children with no extent leave the result
     * unchanged.
     */
    @Override
    public final void getBounds(RectF rectF, Matrix matrix, boolean z) {
        super.getBounds(rectF, matrix, z);
        int size = layers.size() - 1;
        while (size >= 0) {
            layerRect.set(0.0f, 0.0f, 0.0f, 0.0f);
            ((BaseLayer) layers.get(size)).getBounds(layerRect, boundsMatrix, true);
            rectF.union(layerRect);
            size--;
        }
    }

    @Override
    public final void draw(Canvas canvas, Matrix matrix, int parentAlpha, DrawingContext drawingContent) {
        // True when the caller passed shadow content or this layer has its own shadow.
        boolean hasShadow = drawingContent != null || transform != null;
        LottieDrawable drawable = lottieDrawable;
        // children are drawn into an offscreen layer when opacity or shadow must apply to them as a whole
        boolean isolate = drawable.applyOpacityToLayers && layers.size() > 1 && parentAlpha != 255
                || hasShadow && drawable.applyShadowsToLayers;
        // With isolation the offscreen layer's paint carries parentAlpha, so children draw opaque;
        // e.g. parentAlpha 128 over three overlapping children blends them once at 128 instead of
        // each at 128.
        int childAlpha = isolate ? 255 : parentAlpha;
        if (transform != null) {
            // This layer's own shadow replaces any shadow handed down by the parent.
            drawingContent = transform.createShadow(matrix, childAlpha);
        }
        if (!isRoot && "__container".equals(layerModel.name)) {
            clipRect.setEmpty();
            int size = layers.size();
            for (int i = 0; i < size; i++) {
                ((BaseLayer) layers.get(i)).getBounds(tempRect, matrix, true);
                clipRect.union(tempRect);
            }
        } else {
            // Other layers clip to the precomp width and height, mapped into canvas space by
            // matrix.
            clipRect.set(0.0f, 0.0f, layerModel.preCompWidth, layerModel.preCompHeight);
            matrix.mapRect(clipRect);
        }
        Canvas canvas2;
        if (isolate) {
            MultiTypeHolder paint = layerPaint;
            paint.value = null;
            paint.count = parentAlpha;
            // The shadow moves onto the offscreen paint only if its color alpha is above zero, and
            // it is cleared so the children do not each draw it.
            if (drawingContent != null) {
                if (Color.alpha(drawingContent.color) > 0) {
                    paint.value = drawingContent;
                } else {
                    paint.value = null;
                }
                drawingContent = null;
            }
            canvas2 = layerSaver.saveLayer(canvas, clipRect, paint);
        } else {
            canvas2 = canvas;
        }
        canvas.save();
        // An empty clip makes clipRect return false, and then no child is drawn.
        if (canvas.clipRect(clipRect)) {
            // Reverse order draws the last model first, so the first model ends up on top.
            for (int index = layers.size() - 1; index >= 0; index--) {
                ((BaseLayer) layers.get(index)).render(canvas2, matrix, childAlpha, drawingContent);
            }
        }
        if (isolate) {
            layerSaver.restoreLayer();
        }
        canvas.restore();
    }

    /**
     * Each child is matched against the key path at the same depth this layer received.
     */
    @Override
    public final void resolveKeyPath(KeyPath keyPath, int depth, ArrayList keypathElements, KeyPath currentKeyPath) {
        for (int index = 0; index < layers.size(); index++) {
            ((BaseLayer) layers.get(index)).matchKeyPath(keyPath, depth, keypathElements, currentKeyPath);
        }
    }

    /**
     * The outline flag is applied to this layer, then to each direct child in turn.
     */
    @Override
    public final void setOutlineMasksAndMattes(boolean outline) {
        super.setOutlineMasksAndMattes(outline);
        int size = layers.size();
        for (int index = 0; index < size; index++) {
            ((BaseLayer) layers.get(index)).setOutlineMasksAndMattes(outline);
        }
    }

    @Override
    public final void setProgress(float progress) {
        this.progress = progress;
        super.setProgress(progress);
        if (timeRemap != null) {
            Composition composition = lottieDrawable.composition;
            // Time remap value times frame rate, less start frame, gives a frame, which is divided
            // by the drawable composition's frame span plus 0.01; e.g. value 2, rate 30, start 0
            // and span 120 give 60 / 120.01 ≈ 0.49996.
            progress = (((Float) timeRemap.getValue()).floatValue() * layerModel.composition.frameRate) - layerModel.composition.startFrame;
            progress /= (composition.endFrame - composition.startFrame) + 0.01f;
        }
        if (timeRemap == null) {
            // Without remap, the layer's start offset is subtracted as a fraction of the span;
            // e.g. a start frame of 30 over a span of 120 subtracts 0.25.
            progress -= layerModel.startFrame / (layerModel.composition.endFrame - layerModel.composition.startFrame);
        }
        // Divides by time stretch unless it is zero, which would divide by zero, or the layer is
        // "__container"; a stretch of 2 halves child progress.
        if (!(layerModel.timeStretch == 0.0f || "__container".equals(layerModel.name))) {
            progress /= layerModel.timeStretch;
        }
        // Children get the changed value, while the progress field keeps the raw one.
        for (int size = layers.size() - 1; size >= 0; size--) {
            ((BaseLayer) layers.get(size)).setProgress(progress);
        }
    }
}
