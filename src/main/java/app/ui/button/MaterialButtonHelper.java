/*
 * Builds and maintains a MaterialButton background. The background is a RippleDrawable whose
 * content is an inset layer list of two MaterialShapeDrawables, with a white shape as the mask.
 * updateInternalBackground builds this stack from the shape, tint, stroke and inset fields. The
 * lookup methods reach into the stack by fixed indices, so they return null until it exists.
 * setShapeAppearance, updateTint and updatePadding push field changes into the existing layers or
 * rebuild them.
 */
package app.ui.button;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import backupandroid.trustboxbackup.com.R;

import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.ripple.RippleUtils;

import androidx.core.view.ViewCompat;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.Shapeable;

/**
 * Helper class to create and configure a {@link MaterialButton}.
 */
public class MaterialButtonHelper {

  /**
   * White shape that clips the ripple to the button's outline; it is replaced on every rebuild.
   */
  public Drawable rippleMaskDrawable;
  public final MaterialButton button;
  public ShapeAppearanceModel shapeAppearance;

  public int insetLeft;
  public int insetRight;
  public int insetTop;
  public int insetBottom;
  public int cornerRadius;
  public int strokeWidth;

  public boolean useSurfaceColor = false;
  public int elevation;
  public ColorStateList backgroundTint;
  public PorterDuff.Mode tintMode;
  public ColorStateList strokeTint;
  public ColorStateList rippleColor;
  public boolean paddingApplied = false;
  public boolean checkable;

  /**
   * The RippleDrawable last set as the background. It is null until updateInternalBackground runs,
   * and every layer lookup reads through it.
   */
  public LayerDrawable layerDrawable;

  public MaterialButtonHelper(MaterialButton button, ShapeAppearanceModel shapeAppearance) {
    this.button = button;
    this.shapeAppearance = shapeAppearance;
  }

  public void setShapeAppearance(ShapeAppearanceModel shapeAppearance) {
    this.shapeAppearance = shapeAppearance;
    // Before the stack exists each getter returns null, so the model is only stored and is applied
    // at the next rebuild.
    if (getBackgroundLayer() != null) {
      getBackgroundLayer().setShapeAppearanceModel(shapeAppearance);
    }

    if (getStrokeLayer() != null) {
      getStrokeLayer().setShapeAppearanceModel(shapeAppearance);
    }

    if (getShapeLayer() != null) {
      getShapeLayer().setShapeAppearanceModel(shapeAppearance);
    }
  }

  public MaterialShapeDrawable getBackgroundLayer() {
    return findBackgroundLayer(false);
  }

  // The ripple's first layer is an inset around a layer list of the stroke (0) and background (1) shapes.
  public final MaterialShapeDrawable findBackgroundLayer(boolean forStrokeLayer) {
    if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 0) {
      // These casts assume the exact stack built by updateInternalBackground; any other layout
      // throws ClassCastException.
      InsetDrawable insetDrawable = (InsetDrawable) layerDrawable.getDrawable(0);
      LayerDrawable layers = (LayerDrawable) insetDrawable.getDrawable();
      return (MaterialShapeDrawable) layers.getDrawable(forStrokeLayer ? 0 : 1);
    }
    return null;
  }

  public final MaterialShapeDrawable getStrokeLayer() {
    return findBackgroundLayer(true);
  }

  public Shapeable getShapeLayer() {
    // The ripple built here has two layers, content at 0 and mask at 1, so this returns the white
    // mask shape. A third layer would be taken instead if present.
    return layerDrawable != null && layerDrawable.getNumberOfLayers() > 1
      ? (Shapeable)
      (layerDrawable.getNumberOfLayers() > 2
        ? layerDrawable.getDrawable(2)
        : layerDrawable.getDrawable(1))
      : null;
  }

  public final void updateInternalBackground() {
    // This tinted and stroked shape ends up at index 1, which is the one getBackgroundLayer
    // returns.
    MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(shapeAppearance);
    materialShapeDrawable.initializeElevationOverlay(button.getContext());
    // Tint the background shape with the button's tint list and mode.
    DrawableCompat.setTintList(
      materialShapeDrawable,
      backgroundTint);

    if (tintMode != null) {
      DrawableCompat.setTintMode(
        materialShapeDrawable,
        tintMode);
    }

    materialShapeDrawable.setStroke(strokeWidth, strokeTint);

    // The index 0 shape has a transparent fill and is outlined in colorSurface when
    // useSurfaceColor is set, or in transparent otherwise. It sits beneath the tinted shape.
    MaterialShapeDrawable backgroundDrawable = new MaterialShapeDrawable(shapeAppearance);
    backgroundDrawable.setTint(Color.TRANSPARENT);
    backgroundDrawable.setStroke(
      strokeWidth, useSurfaceColor ? MaterialColors.getColor(button, R.attr.colorSurface) : Color.TRANSPARENT);

    rippleMaskDrawable = new MaterialShapeDrawable(shapeAppearance);
    DrawableCompat.setTint(
      rippleMaskDrawable,
      Color.WHITE);
    LayerDrawable l = new LayerDrawable(new Drawable[] {backgroundDrawable, materialShapeDrawable});
    // Insets shrink the shapes inside the view bounds. For example, insetTop 6 and insetBottom 6
    // on a 48-pixel-high button leave a 36-pixel-high shape.
    InsetDrawable insetDrawable = new InsetDrawable(l, insetLeft, insetTop, insetRight, insetBottom);
    button.setBackground(
      layerDrawable = new RippleDrawable(
      RippleUtils.sanitizeRippleDrawableColor(rippleColor),
      insetDrawable,
      rippleMaskDrawable));
    // This is read back from the new stack so elevation lands on its index 1 shape.
    MaterialShapeDrawable shapeDrawable = getBackgroundLayer();
    if (shapeDrawable != null) {
      shapeDrawable.setElevation(elevation);
    }
  }

  public final void updateTint() {
    MaterialShapeDrawable backgroundLayer = getBackgroundLayer();
    MaterialShapeDrawable strokeLayer = getStrokeLayer();
    // Both lookups go through the same ripple, so a non-null background layer implies the stroke
    // layer exists too.
    if (backgroundLayer != null) {
      backgroundLayer.setStroke(strokeWidth, strokeTint);

      if (strokeLayer != null) {
        strokeLayer.setStroke(
          strokeWidth, useSurfaceColor ? MaterialColors.getColor(button, R.attr.colorSurface) : Color.TRANSPARENT);
      }
    }
  }

  public boolean backgroundApplied = false;

  public final void updatePadding(int paddingTop, int paddingBottom) {
    int paddingStart = ViewCompat.getPaddingStart(button);
    int paddingTop1 = button.getPaddingTop();
    int paddingEnd = ViewCompat.getPaddingEnd(button);
    int paddingBottom1 = button.getPaddingBottom();
    // The old insets are saved before being overwritten so the padding below shifts by the
    // difference.
    int oldPaddingTop = insetTop;
    int oldPaddingBottom = insetBottom;
    insetBottom = paddingBottom;
    insetTop = paddingTop;
    // While backgroundApplied is false, the whole stack is rebuilt so the new insets take effect.
    if (!backgroundApplied) {
      updateInternalBackground();
    }

    // Top padding 10 with insetTop moving from 4 to 6 gives 10 + 6 - 4 = 12. Start and end padding
    // stay unchanged.
    ViewCompat.setPaddingRelative(
      button,
      paddingStart,
      (paddingTop1 + paddingTop) - oldPaddingTop,
      paddingEnd,
      (paddingBottom1 + paddingBottom) - oldPaddingBottom);
  }
}
