/*
 * A radio button that reads an optional tint list and a boolean flag from its styled attributes.
 * When the flag is on and no tint has been set, it builds a colour list from the theme's
 * activated, on-surface and surface colours and uses it as the button tint. The list is built once
 * and cached in tintList, and onAttachedToWindow applies it if the button still has no tint at
 * that point.
 */
package app.ui.material;

import graphics.ThemeColors;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import styleable.StyleableAttrs;

import com.applovin.sdk.R;

import theme.ThemedAttributes;

import app.font.ThemeResources;

import widget.CompoundButtonTint;

public final class MaterialRadioButton extends AppCompatRadioButton {
  private static final int DEF_STYLE_RES = com.norbefen.whiteboarddrawing.R.style.Widget_MaterialComponents_CompoundButton_RadioButton;

  /**
   * A minus sign means the state must be absent; the order is enabled checked, enabled unchecked,
   * disabled checked, disabled unchecked, matching the colour array built below.
   */
  public static final int[][] enabledCheckedStates = new int[][] {
          new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
          new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
          new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
          new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked}
  };

  public ColorStateList tintList;
  public boolean useMaterialThemeColors;

  public MaterialRadioButton(Context context, AttributeSet attrs) {
    super(overlay.ThemeOverlayWrapper.wrap(context, attrs, R.attr.radioButtonStyle, DEF_STYLE_RES), attrs);

    context = getContext();
    TypedArray a =  ThemedAttributes.obtain(context, attrs, StyleableAttrs.materialRadioButton, R.attr.radioButtonStyle, DEF_STYLE_RES);
    // Index 0 holds a colour list applied as an explicit tint; index 1 is the flag, false when
    // absent.
    if (a.hasValue(0)) {
      CompoundButtonTint.setTintList(this, ThemeResources.loadColorStateList(context, a, 0));
    }
    useMaterialThemeColors = a.getBoolean(1, false);
    // The TypedArray is recycled after the last read and must not be used after this.
    a.recycle();
  }

  private ColorStateList getMaterialThemeColorsTintList() {
    // Built once and cached, so later theme changes do not rebuild it.
    if (tintList == null) {
      int colorControlActivated = ThemeColors.resolveColor(R.attr.colorControlActivated, this);
      int colorOnSurface = ThemeColors.resolveColor(com.norbefen.whiteboarddrawing.R.attr.colorOnSurface, this);
      int colorSurface = ThemeColors.resolveColor(com.norbefen.whiteboarddrawing.R.attr.colorSurface, this);
      // Entries line up with enabledCheckedStates: only enabled checked uses
      // colorControlActivated, at ratio 1, while the other three use colorOnSurface over
      // colorSurface at 0.54 or 0.38.
      int[] colors = new int[] {
              ThemeColors.blendColors(1f,colorSurface, colorControlActivated),
              ThemeColors.blendColors(0.54f, colorSurface, colorOnSurface),
              ThemeColors.blendColors(0.38f,colorSurface, colorOnSurface),
              ThemeColors.blendColors(0.38f,colorSurface, colorOnSurface)
      };
      tintList = new ColorStateList(enabledCheckedStates, colors);
    }
    return tintList;
  }

  @Override
  public final void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Any tint already set, including one from the XML attributes, blocks the theme colours,
    // because this requires the tint list to be null.
    if (useMaterialThemeColors && CompoundButtonTint.getTintList(this) == null) {
      setUseMaterialThemeColors(true);
    }
  }

  public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
    this.useMaterialThemeColors = useMaterialThemeColors;
    if (useMaterialThemeColors) {
      CompoundButtonTint.setTintList(this, getMaterialThemeColorsTintList());
    } else {
      // Turning the flag off clears every tint, including one loaded from the attributes.
      CompoundButtonTint.setTintList(this, null);
    }
  }
}
