/*
 * Singleton that turns a drawable resource id into a drawable. loadDrawable checks once that
 * vector drawables load, then takes a copy from a per-Context cache or builds special cases
 * through tintHelper, falls back to context.getDrawable, and finally applies tinting. Cached
 * entries are weak references to ConstantState keyed by the resource's asset cookie and data. Tint
 * lists are cached per Context in a sorted key/value array cache. PorterDuffColorFilters are
 * shared in one static cache keyed by color and mode, so equal tints reuse one filter object.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;

import com.norvotix.languages.R;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.WeakHashMap;

public final class DrawableManager {
    public static final PorterDuff.Mode COLOR_FILTER_MODE = PorterDuff.Mode.SRC_IN;
    /**
     * Shared by every caller of getPorterDuffColorFilter; that method is static synchronized, so
     * access to this cache is serialized on the class.
     */
    public static final ColorFilterCache COLOR_FILTER_CACHE = new ColorFilterCache(6);
    public static DrawableManager instance = null;

    /**
     * Set to true before the vector test runs, because that test itself goes through getDrawable
     * and loadDrawable and would otherwise recurse into the check. It goes back to false only when
     * the test fails.
     */
    public boolean vectorCheckPassed;
    /**
     * Keys are weak, so a Context's cache can be dropped once nothing else references that
     * Context.
     */
    public final WeakHashMap<Context, DrawableCache> drawableCaches = new WeakHashMap<>(0);
    public WeakHashMap<Context, ColorStateListCache> colorStateListCaches = null;
    /**
     * Scratch TypedValue reused by getCachedDrawable for every lookup to avoid allocating one per
     * call.
     */
    public TypedValue tmpTypedValue = null;

    /**
     * While null, none of the special-case drawables, built-in tint lists or id-based color
     * filters apply, and only the cache and context.getDrawable are used.
     */
    public GamePackageTable tintHelper = null;

    public static synchronized DrawableManager getInstance() {
        if (instance == null) {
            instance = new DrawableManager();
        }
        return instance;
    }

    // Appends in key order; out-of-order keys go through put
    public final void addColorStateListToCache(Context context, int i, ColorStateList colorStateList) {
        WeakHashMap<Context, ColorStateListCache> weakHashMap = this.colorStateListCaches;
        if (weakHashMap == null) {
            weakHashMap = new WeakHashMap<>();
            this.colorStateListCaches = weakHashMap;
        }
        ColorStateListCache colorStateListCache = weakHashMap.get(context);
        if (colorStateListCache == null) {
            colorStateListCache = new ColorStateListCache();
            this.colorStateListCaches.put(context, colorStateListCache);
        }
        int i2 = colorStateListCache.size;
        // The fast append path needs the new key to be strictly greater than the last stored key,
        // which keeps keys sorted. An equal or smaller key goes through put.
        if (i2 == 0 || i > colorStateListCache.keys[i2 - 1]) {
            if (i2 >= colorStateListCache.keys.length) {
                // Grows to the smallest 2^k - 12 bytes (k from 4) that holds (size + 1) int slots,
                // then divides by 4. For example, a full cache of 4 needs 20 bytes, which equals
                // 2^5 - 12, so capacity becomes 5. A full cache of 5 needs 24 bytes, so capacity
                // becomes (64 - 12) / 4 = 13.
                int i4 = (i2 + 1) * 4;
                for (int i5 = 4; i5 < 32; i5++) {
                    if (i4 <= (1 << i5) - 12) {
                        i4 = (1 << i5) - 12;
                        break;
                    }
                }
                int i6 = i4 / 4;
                colorStateListCache.keys = Arrays.copyOf(colorStateListCache.keys, i6);
                colorStateListCache.values = Arrays.copyOf(colorStateListCache.values, i6);
            }
            colorStateListCache.keys[i2] = i;
            colorStateListCache.values[i2] = colorStateList;
            colorStateListCache.size = i2 + 1;
            return;
        }
        colorStateListCache.put(i, colorStateList);
    }

    public static synchronized PorterDuffColorFilter getPorterDuffColorFilter(int i, PorterDuff.Mode mode) {
        ColorFilterCache cache = COLOR_FILTER_CACHE;
        cache.getClass();
        // The key is (color + 31) * 31 + mode.hashCode(), computed the same way for lookup and
        // store. For color 1 the base is 992.
        int i2 = (i + 31) * 31;
        PorterDuffColorFilter porterDuffColorFilter = (PorterDuffColorFilter) cache.get(mode.hashCode() + i2);
        if (porterDuffColorFilter == null) {
            porterDuffColorFilter = new PorterDuffColorFilter(i, mode);
            cache.put(i2 + mode.hashCode(), porterDuffColorFilter);
        }
        return porterDuffColorFilter;
    }

    public final synchronized Drawable loadDrawable(Context context, int i, boolean z) {
        if (!this.vectorCheckPassed) {
            this.vectorCheckPassed = true;
            Drawable drawable = getDrawable(context, R.drawable.abc_vector_test);
            // Passes when the test resource loads as either VectorDrawableCompat or the platform
            // VectorDrawable class, compared by name.
            if (drawable == null || (!(drawable instanceof androidx.vectordrawable.graphics.drawable.VectorDrawableCompat) && !"android.graphics.drawable.VectorDrawable".equals(drawable.getClass().getName()))) {
                this.vectorCheckPassed = false;
                throw new IllegalStateException("This app has been built with an incorrect configuration. Please configure your build for VectorDrawableCompat.");
            }
        }
        // Lookup order is cache or special-case build, then the platform loader, then tinting,
        // then DrawableUtils.fixDrawable, each later step skipped when the result is null.
        Drawable cachedDrawable = getCachedDrawable(context, i);
        if (cachedDrawable == null) {
            cachedDrawable = context.getDrawable(i);
        }
        if (cachedDrawable != null) {
            cachedDrawable = tintDrawable(context, i, z, cachedDrawable);
        }
        if (cachedDrawable != null) {
            DrawableUtils.fixDrawable(cachedDrawable);
        }
        return cachedDrawable;
    }

    public static void applyTint(Drawable drawable, LanguageNotifier resources, int[] iArr) {
        int[] state = drawable.getState();
        // Tinting is applied only if mutate returns the same instance, so the color filter never
        // lands on a shared drawable.
        if (drawable.mutate() != drawable) {
            return;
        }
        // Resetting the state makes a mutated LayerDrawable refresh its children
        if (drawable instanceof LayerDrawable && drawable.isStateful()) {
            drawable.setState(new int[0]);
            drawable.setState(state);
        }
        // With neither a tint list nor a mode set, any previous filter is removed.
        if (!resources.hasTintList && !resources.hasMode) {
            drawable.clearColorFilter();
            return;
        }
        PorterDuff.Mode mode = null;
        ColorStateList colorStateList = resources.hasTintList ? (ColorStateList) resources.tintList : null;
        if (resources.hasMode) {
            mode = (PorterDuff.Mode) resources.tintMode;
        } else {
            mode = COLOR_FILTER_MODE;
        }
        // Mode defaults to SRC_IN when none is given. A filter is set only when a tint list
        // exists; a mode alone sets a null filter. The color is the list's color for the given
        // state array, with 0 as fallback.
        drawable.setColorFilter((colorStateList == null || mode == null) ? null : getPorterDuffColorFilter(colorStateList.getColorForState(iArr, 0), mode));
    }

    public final Drawable getCachedDrawable(Context context, int i) {
        Drawable drawable;
        TypedValue typedValue = this.tmpTypedValue;
        if (typedValue == null) {
            typedValue = new TypedValue();
            this.tmpTypedValue = typedValue;
        }
        context.getResources().getValue(i, typedValue, true);
        // The asset cookie fills the high 32 bits and the resource data the low bits, so equal
        // data from different asset sources gets different keys.
        long jMakeCacheKey = ((long) typedValue.assetCookie << 32) | typedValue.data;
        synchronized (this) {
            DrawableCache drawableCache = this.drawableCaches.get(context);
            if (drawableCache == null) {
                drawable = null;
            } else {
                WeakReference weakReference = (WeakReference) drawableCache.get(jMakeCacheKey);
                if (weakReference != null) {
                    // Each hit returns a new drawable from the shared ConstantState. A reference
                    // already cleared by GC is removed from the cache and treated as a miss.
                    Drawable.ConstantState constantState = (Drawable.ConstantState) weakReference.get();
                    if (constantState != null) {
                        drawable = constantState.newDrawable(context.getResources());
                    } else {
                        drawableCache.remove(jMakeCacheKey);
                        drawable = null;
                    }
                } else {
                    drawable = null;
                }
            }
        }
        if (drawable != null) {
            return drawable;
        }
        if (this.tintHelper != null) {
            if (i == R.drawable.abc_cab_background_top_material) {
                // The contextual action bar background is assembled as a two-layer LayerDrawable
                // from two other resources, each loaded through getDrawable.
                drawable = new LayerDrawable(new Drawable[]{getDrawable(context, R.drawable.abc_cab_background_internal_bg), getDrawable(context, 2131230781)});
            } else if (i == R.drawable.abc_ratingbar_material) {
                drawable = GamePackageTable.createRatingDrawable(this, context, R.dimen.abc_star_big);
            } else if (i == R.drawable.abc_ratingbar_indicator_material) {
                drawable = GamePackageTable.createRatingDrawable(this, context, R.dimen.abc_star_medium);
            } else if (i == R.drawable.abc_ratingbar_small_material) {
                drawable = GamePackageTable.createRatingDrawable(this, context, R.dimen.abc_star_small);
            }
        }
        if (drawable != null) {
            // Only drawables built here are cached. Drawables later loaded by context.getDrawable
            // in loadDrawable are never stored.
            drawable.setChangingConfigurations(typedValue.changingConfigurations);
            synchronized (this) {
                Drawable.ConstantState constantState2 = drawable.getConstantState();
                if (constantState2 != null) {
                    WeakHashMap<Context, DrawableCache> weakHashMap = this.drawableCaches;
                    DrawableCache drawableCache2 = weakHashMap.get(context);
                    if (drawableCache2 == null) {
                        drawableCache2 = new DrawableCache();
                        weakHashMap.put(context, drawableCache2);
                    }
                    // Stores only a weak reference, so the cached state can disappear under memory
                    // pressure and be rebuilt on a later miss.
                    drawableCache2.put(new WeakReference<>(constantState2), jMakeCacheKey);
                }
            }
        }
        return drawable;
    }

    public final synchronized Drawable getDrawable(Context context, int i) {
        return loadDrawable(context, i, false);
    }

    public final synchronized ColorStateList getTintList(Context context, int i) {
        ColorStateList colorStateListFromHelper = null;
        ColorStateList colorStateList;
        ColorStateListCache colorStateListCache;
        WeakHashMap<Context, ColorStateListCache> weakHashMap = this.colorStateListCaches;
        if (weakHashMap == null || (colorStateListCache = weakHashMap.get(context)) == null) {
            colorStateList = null;
        } else {
            colorStateList = (ColorStateList) ColorCacheHelper.getFromCache(colorStateListCache, i);
        }
        if (colorStateList != null) {
            return colorStateList;
        }
        GamePackageTable gamePackageTable = this.tintHelper;
        if (gamePackageTable != null) {
            // A list found by the helper is added to the per-Context cache, so the next call for
            // the same id skips the helper.
            colorStateListFromHelper = gamePackageTable.getTintListFromHelper(context, i);
        }
        if (colorStateListFromHelper != null) {
            addColorStateListToCache(context, i, colorStateListFromHelper);
            return colorStateListFromHelper;
        }
        return colorStateListFromHelper;
    }

    public final Drawable tintDrawable(Context context, int i, boolean z, Drawable drawable) {
        ColorStateList tintList = getTintList(context, i);
        if (tintList != null) {
            // Mutated first, so the tint list affects only this instance and not other drawables
            // sharing its state.
            Drawable drawableMutate = drawable.mutate();
            drawableMutate.setTintList(tintList);
            PorterDuff.Mode mode = (PorterDuff.Mode) null;
            GamePackageTable gamePackageTable = this.tintHelper;
            // The switch thumb is the only id given an explicit tint mode, MULTIPLY; other ids
            // keep the drawable's default mode.
            if (gamePackageTable != null && i == R.drawable.abc_switch_thumb_material) {
                mode = PorterDuff.Mode.MULTIPLY;
            }
            if (mode != null) {
                drawableMutate.setTintMode(mode);
            }
            return drawableMutate;
        }
        GamePackageTable gamePackageTable2 = this.tintHelper;
        if (gamePackageTable2 != null) {
            if (i == R.drawable.abc_seekbar_track_material) {
                // Assumes these resources are LayerDrawables and tints their background,
                // secondaryProgress and progress layers separately with theme colors.
                LayerDrawable layerDrawable = (LayerDrawable) drawable;
                Drawable drawableFindDrawableByLayerId = layerDrawable.findDrawableByLayerId(android.R.id.background);
                int color = ThemeUtils.resolveThemeColor(context, R.attr.colorControlNormal);
                PorterDuff.Mode mode2 = TintUtils.DEFAULT_MODE;
                GamePackageTable.tintWithColor(drawableFindDrawableByLayerId, color, mode2);
                GamePackageTable.tintWithColor(layerDrawable.findDrawableByLayerId(android.R.id.secondaryProgress), ThemeUtils.resolveThemeColor(context, R.attr.colorControlNormal), mode2);
                GamePackageTable.tintWithColor(layerDrawable.findDrawableByLayerId(android.R.id.progress), ThemeUtils.resolveThemeColor(context, R.attr.colorControlActivated), mode2);
                return drawable;
            } else if (i == R.drawable.abc_ratingbar_material || i == R.drawable.abc_ratingbar_indicator_material || i == R.drawable.abc_ratingbar_small_material) {
                LayerDrawable layerDrawable2 = (LayerDrawable) drawable;
                Drawable drawableFindDrawableByLayerId2 = layerDrawable2.findDrawableByLayerId(android.R.id.background);
                int color2 = ThemeUtils.resolveThemeColorInt(context, R.attr.colorControlNormal);
                PorterDuff.Mode mode3 = TintUtils.DEFAULT_MODE;
                GamePackageTable.tintWithColor(drawableFindDrawableByLayerId2, color2, mode3);
                GamePackageTable.tintWithColor(layerDrawable2.findDrawableByLayerId(android.R.id.secondaryProgress), ThemeUtils.resolveThemeColor(context, R.attr.colorControlActivated), mode3);
                GamePackageTable.tintWithColor(layerDrawable2.findDrawableByLayerId(android.R.id.progress), ThemeUtils.resolveThemeColor(context, R.attr.colorControlActivated), mode3);
                return drawable;
            }
        }
        GamePackageTable gamePackageTable3 = this.tintHelper;
        if (gamePackageTable3 != null) {
            PorterDuff.Mode mode4 = TintUtils.DEFAULT_MODE;
            int i3 = R.attr.colorControlNormal;
            int i4 = -1;
            boolean z2 = true;
            // Picks the theme attribute by id group: tintedIds use colorControlNormal,
            // activatedIds colorControlActivated, backgroundIds colorBackground with MULTIPLY, one
            // id colorForeground with alpha 41, and the dialog background colorBackground. Any
            // other id is left untinted.
            if (!GamePackageTable.containsId(gamePackageTable3.tintedIds, i)) {
                if (GamePackageTable.containsId(gamePackageTable3.activatedIds, i)) {
                    i3 = R.attr.colorControlActivated;
                } else if (GamePackageTable.containsId(gamePackageTable3.backgroundIds, i)) {
                    i3 = android.R.attr.colorBackground;
                    mode4 = PorterDuff.Mode.MULTIPLY;
                } else if (i == 2131230801) {
                    i3 = android.R.attr.colorForeground;
                    i4 = 41;
                } else if (i == R.drawable.abc_dialog_material_background) {
                    i3 = android.R.attr.colorBackground;
                } else {
                    i3 = 0;
                    z2 = false;
                }
            }
            if (z2) {
                Drawable drawableMutate2 = drawable.mutate();
                drawableMutate2.setColorFilter(TintUtils.createFilter(ThemeUtils.resolveThemeColor(context, i3), mode4));
                if (i4 != -1) {
                    drawableMutate2.setAlpha(i4);
                }
                return drawable;
            }
        }
        // When z is true and no rule tinted the drawable, null is returned instead, and
        // loadDrawable passes that null on. getDrawable always passes false, so it gets the
        // untinted drawable.
        if (z) {
            return null;
        }
        return drawable;
    }
}
