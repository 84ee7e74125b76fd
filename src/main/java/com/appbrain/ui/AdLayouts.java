/*
 * Builds Android ad views in code, in two families. Layout implementations are returned by
 * createLayout for indexes 0 to 3 and turn an AdInfo into a row or image view. ButtonLayout
 * implementations are held in the static layouts array and turn a ButtonInfo into a strip with a
 * title and a button. Row layouts get their clickable right-hand row from createRowView. Each
 * button layout styles two buttons, adds one, and hands both to a SwitchViewsOnClickListener on
 * the strip. One static Random serves randomLayoutIndex and each random getWeight, and
 * colorSchemes supplies ready-made palettes.
 */
package com.appbrain.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Paint.Join;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.GradientDrawable.Orientation;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.ShapeDrawable.ShaderFactory;
import android.graphics.drawable.shapes.PathShape;
import android.graphics.drawable.shapes.RectShape;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cmn.Dimens;
import cmn.ImageCallback;
import cmn.ImageLoader;
import cmn.TextButton;
import cmn.TextLabel;
import cmn.ViewBackgrounds;
import com.appbrain.drawable.BorderedShape;
import com.appbrain.drawable.Drawables;
import com.appbrain.drawable.RemoteImageDrawable;
import com.appbrain.drawable.RoundedBoundsDrawable;
import com.appbrain.tracking.ViewTracker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * Manages the different layouts of video ads.
 */
public final class AdLayouts {

  /**
   * One generator shared by randomLayoutIndex and the getWeight methods of the three row layouts,
   * so every call draws from the same sequence.
   */
  private static final Random random = new Random();

  /**
   * Each entry lists eight ARGB values in ColorScheme constructor order: gradientStart,
   * gradientEnd, textColor, shaderStart, borderColor, buttonBorderColor, accentColor, shadowColor.
   * The row layouts' getWeight returns a number in 0 to colorSchemes.length - 1, so adding or
   * removing an entry changes that range.
   */
  public static final ColorScheme[] colorSchemes = new ColorScheme[] {
      new ColorScheme(0xFF444444, 0xFF111111, 0xFFEEEEEE, 0xFF45BBD3,
          0xFF3DA6BA, 0xFFFFFFFF, 0xFFFFFFFF, 0xFF58A802),
      new ColorScheme(0xFFFFFFFF, 0xFFEEEEEE, 0xFF333333, 0xFF45BBD3,
          0xFF3DA6BA, 0xFFFFFFFF, 0xFFFFFFFF, 0xFF58A802),
      new ColorScheme(0xFFD8D8D8, 0xFFD8D8D8, 0xFF333333, 0xFF58A802,
          0xFF58A802, 0xFFFFFFFF, 0xFFFFFFFF, 0xFF58A802),

      new ColorScheme(0xFF363636, 0xFF363636, 0xFFFFFFFF, 0xFF0096D5,
          0xFF0096D5, 0x00000000, 0xFFFFFFFF, 0xFFFF6E03),

      new ColorScheme(0xFF0096D5, 0xFF0096D5, 0xFFFFFFFF, 0xFFD55500,
          0xFFD55500, 0xFFFFFFFF, 0xFFFFFFFF, 0xFF58A802),

      new ColorScheme(0xFFFFFFFF, 0xFFFFFFFF, 0xFF000000, 0xFF58A802,
          0xFF58A802, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFFF6E03),

      new ColorScheme(0xFFFF7A00, 0xFFDF6C02, 0xFFFFFFFF, 0xFFE1004C,
          0xFFE1004C, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFCA00),

      new ColorScheme(0xFFA66F00, 0xFFBF8F30, 0xFFFFFFFF, 0xFFFFAA00,
          0xFFFFAA00, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFD073),

      new ColorScheme(0xFFA60C00, 0xFFBF3A30, 0xFFFFFFFF, 0xFFFF1300,
          0xFFFF1300, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFC15A52),

      new ColorScheme(0xFF007F16, 0xFF259238, 0xFFFFFFFF, 0xFF0D6E1E,
          0xFF0D6E1E, 0xFFFFFFFF, 0xFFFFFFFF, 0xFF38E156),

      new ColorScheme(0xFF1744A2, 0xFF2C4478, 0xFFFFFFFF, 0xFF072667,
          0xFF072667, 0xFFFFFFFF, 0xFFFFFFFF, 0xFF6687CD),

      new ColorScheme(0xFF430567, 0xFF5A2878, 0xFFFFFFFF, 0xFF6C10A2,
          0xFF6C10A2, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFA460CD),

      new ColorScheme(0xFFE5E5E5, 0xFFC8C7C7, 0xFF424142, 0xFFFFFFFF,
          0xFFFFFFFF, 0xFFFFFFFF, 0xFF424142, 0xFFCECECE),
      new ColorScheme(0xFFFFFFFF, 0xFFFFFFFF, 0xFF424142, 0xFFF2EFE5,
          0xFFF2EFE5, 0xFFB9AA99, 0xFF424142, 0xFFE6E2D4)};

  /**
   * Indexed by the values randomLayoutIndex can return. Position 3 (ButtonRowLayout) is the entry
   * named in excludedLayouts. The array is public and non-final, so it can be replaced or its
   * entries swapped at runtime.
   */
  public static ButtonLayout[] layouts;

  static {
    layouts = new ButtonLayout[] {new CompactButtonLayout(),
        new SerifButtonLayout(), new ArrowButtonLayout(),
        new ButtonRowLayout()};
  }

  /**
   * Layouts that are left out unless explicitly included.
   */
  private static final int[] excludedLayouts = new int[] {3};

  /**
   * Chooses one of the layouts at random.
   *
   * @param useExcludedLayouts If set to true, also include the excluded layouts.
   * @return the index of the layout.
   */
  public static int randomLayoutIndex(boolean useExcludedLayouts) {
    List<Integer> l = new ArrayList<>();
    // The bound 4 is written out rather than read from layouts.length, so it must be kept in step
    // with the layouts array and with createLayout's cases.
    for (int i = 0; i < 4; i++) {
      if (useExcludedLayouts || !isExcluded(i)) {
        l.add(i);
      }
    }
    // The list is never empty here: index 0 is not excluded. With useExcludedLayouts false the
    // list is [0, 1, 2] and nextInt(3) picks one; with true it is [0, 1, 2, 3].
    int r = random.nextInt(l.size());
    return l.get(r);
  }

  /**
   * Creates a "play" icon that can be used in a {@link View}.
   */
  public static ShapeDrawable createPlayIcon(int color) {
    // Coordinates are on an 88 by 88 grid that the PathShape below scales to the drawable's
    // bounds.
    Path path = new Path();
    RectF rect = new RectF();
    path.moveTo(0, 24);
    rect.set(22, 2, 66, 46);
    // When a contour already has a current point, arcTo first draws a straight line to the arc's
    // start. Here that is the edge from (0,24) to (22,24), followed by the upper half of the
    // circle in 22..66 by 2..46, ending at (66,24).
    path.arcTo(rect, 180, 180);
    // Starts a new contour at the right edge. The two 10 by 10 arcs that follow round the
    // bottom-right and bottom-left corners, and arcTo's joining lines supply the right, bottom and
    // left edges.
    path.moveTo(88, 24);
    rect.set(78, 78, 88, 88);
    path.arcTo(rect, 0, 90);
    rect.set(0, 78, 10, 88);
    path.arcTo(rect, 90, 90);
    path.lineTo(0, 24);
    path.close();

    // This smaller half-circle, sweeping -180 degrees inside 30..58 by 10..38, is closed as its
    // own contour after the closed outline above.
    rect.set(30, 10, 58, 38);
    path.arcTo(rect, 0, -180);
    path.close();

    // A triangle with a vertical left edge at x 32 from y 40 to 73, pointing right to (61, 56.5),
    // which is the vertical middle of that edge.
    path.moveTo(32, 40);
    path.lineTo(32, 73);
    path.lineTo(61, 56.5f);
    path.close();

    // Intrinsic size is what the drawable reports when its view has no fixed size. Both icon
    // factories give a square size, so the grid is never stretched unevenly.
    ShapeDrawable d = new ShapeDrawable(new PathShape(path, 88, 88));
    d.setIntrinsicHeight(Dimens.toPixels(44));
    d.setIntrinsicWidth(Dimens.toPixels(44));
    d.getPaint().setColor(color);
    return d;
  }

  /**
   * Builds a downward arrow on a 38 by 38 grid: a shaft from x 14 to 23 between y 7 and 19, then a
   * head spanning x 9 to 29 that meets at the tip (19,30). The filled shape is painted in the
   * given color and reports an intrinsic size of Dimens.toPixels(48) on each side.
   */
  public static ShapeDrawable createArrowIcon(int color) {
    Path path = new Path();
    path.moveTo(14, 7);
    path.lineTo(23, 7);
    path.lineTo(23, 19);
    path.lineTo(29, 19);
    path.lineTo(19, 30);
    path.lineTo(9, 19);
    path.lineTo(14, 19);
    path.close();

    ShapeDrawable d = new ShapeDrawable(new PathShape(path, 38, 38));
    d.setIntrinsicHeight(Dimens.toPixels(48));
    d.setIntrinsicWidth(Dimens.toPixels(48));
    d.getPaint().setColor(color);
    return d;
  }

  public static int darken(int rgb) {
    // Scales each RGB channel to two thirds while the channel is still in place. The mask then
    // drops the fraction that spills into lower bits, and alpha is forced to opaque. Example:
    // 0xFF3DA6BA becomes red 61→40, green 166→110, blue 186→124, giving 0xFF286E7C. The doubled
    // red channel peaks at 0x1FE0000, so the int cannot overflow.
    return 0xff000000 | 0xff0000 & (2 * (rgb & 0xff0000) / 3) | 0xff00
        & (2 * (rgb & 0xff00) / 3) | 0xff & (2 * (rgb & 0xff) / 3);
  }

  public static boolean isExcluded(int i) {
    // Arrays.binarySearch only gives correct answers on a sorted array, so excludedLayouts must
    // stay in ascending order if entries are added.
    return Arrays.binarySearch(excludedLayouts, i) >= 0;
  }

  /**
   * Creates the row holding a hidden label and the given icon; clicks on {@code clickedView}
   * are handled for this row.
   */
  private static RowViews createRowView(Context context, ColorScheme colors, Drawable icon,
      View clickedView) {
    // The row is a horizontal strip: a label first, then the icon. The caller's view, not the row,
    // receives the RowViewsClickListener, while the caller sets the row's own click listener
    // afterwards. The returned RowViews exposes the three views so callers can adjust padding and
    // sizes.
    RowViews rowViews = new RowViews();
    // The label text is looked up by the device's current language code, for example "en",
    // together with the key 4.
    String language = context.getResources().getConfiguration().locale.getLanguage();
    LinearLayout layout = new LinearLayout(context);
    rowViews.layout = layout;
    layout.setOrientation(LinearLayout.HORIZONTAL);
    layout.setGravity(Gravity.CENTER_VERTICAL);

    TextView label = new TextView(context);
    rowViews.label = label;
    label.setText(Translations.get(4, language));
    label.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.toPixelsFloat(16));
    label.setTextColor(colors.accentColor);
    label.setMaxLines(1);
    // The label starts GONE, so until something makes it visible the row shows only the icon and
    // wraps to the icon's width.
    label.setVisibility(View.GONE);
    label.setPadding(Dimens.toPixels(10), 0, 0, 0);
    label.setLayoutParams(new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    layout.addView(label);

    ImageView image = new ImageView(context);
    rowViews.icon = image;
    image.setImageDrawable(icon);
    image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    image.setPadding(Dimens.toPixels(12), Dimens.toPixels(12), Dimens.toPixels(12),
        Dimens.toPixels(12));
    // MATCH_PARENT height lets the icon fill the row's height. The 12 padding on each side
    // together with CENTER_INSIDE keeps the drawable inside the padded area without enlarging it.
    image.setLayoutParams(new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
    layout.addView(image);

    // The tracker wraps the row layout and is passed to the listener together with the RowViews,
    // so the listener has access to both the row's views and the tracked row.
    ViewTracker trackedView = new ViewTracker(layout);
    clickedView.setOnClickListener(new RowViewsClickListener(rowViews, trackedView));
    return rowViews;
  }

  /**
   * Maps 0 to 3 onto the four Layout implementations and returns null for any other index, so
   * callers passing an unchecked index must handle null. Each call builds a new instance.
   */
  public static Layout createLayout(int index) {
    switch (index) {
      case 0:
        return new GradientRowLayout();
      case 1:
        return new CompactRowLayout();
      case 2:
        return new WideRowLayout();
      case 3:
        return new ImageLayout();
      default:
        return null;
    }
  }

  /**
   * Interface used to create ad views.
   */
  public interface Layout {
    /**
     * Builds and returns a new view tree for the ad. The view carries the ad's clickListener on at
     * least one of its parts.
     */
    View createView(Context activity, final AdInfo adInfo);

    /**
     * The three row layouts return a fresh random value from 0 to colorSchemes.length - 1 on each
     * call, while ImageLayout always returns 0.
     */
    int getWeight();
  }

  /**
   * Data shown in an ad view.
   */
  public static final class AdInfo {
    public final String title;
    public final String description;
    public final String iconUrl;
    public final String imageUrl;
    public final ColorScheme colors;
    public final OnClickListener clickListener;

    /**
     * The constructor is protected, so instances are created only from this package or the
     * enclosing class. All fields are final and set once here.
     */
    protected AdInfo(String title, String description, String iconUrl, String imageUrl,
        ColorScheme colors, OnClickListener clickListener) {
      this.title = title;
      this.description = description;
      this.iconUrl = iconUrl;
      this.imageUrl = imageUrl;
      this.colors = colors;
      this.clickListener = clickListener;
    }
  }

  /**
   * Container for a single color scheme. Contains colors for all the elements of the ad views.
   */
  public static final class ColorScheme {
    /**
     * These defaults apply only through the no-argument constructor. CompactRowLayout and
     * GradientRowLayout rely on them because they build their own ColorScheme.
     */
    public int gradientStart = 0xFF232323;
    public int gradientEnd = 0xFF333333;
    public int textColor = 0xFFFFFFFF;
    public int shaderStart = 0xFF2066DF;
    public int borderColor = 0xFF2066DF;
    public int buttonBorderColor = 0xFF2670E8;
    public int accentColor = 0xFFFFFFFF;
    /**
     * Left at the int default 0 by the no-argument constructor, which is a fully transparent
     * color, so a default scheme paints no shadow in ButtonRowLayout.
     */
    public int shadowColor;

    public ColorScheme() {
    }

    /**
     * The argument order matches the column order of each colorSchemes entry, so reordering
     * parameters would silently reassign every palette's colors.
     */
    public ColorScheme(int gradientStart, int gradientEnd, int textColor, int shaderStart,
                       int borderColor, int buttonBorderColor, int accentColor, int shadowColor) {
      this.gradientStart = gradientStart;
      this.gradientEnd = gradientEnd;
      this.textColor = textColor;
      this.shaderStart = shaderStart;
      this.borderColor = borderColor;
      this.buttonBorderColor = buttonBorderColor;
      this.accentColor = accentColor;
      this.shadowColor = shadowColor;
    }
  }

  /**
   * A short row layout: a 38-size icon, a bold title over a two-line description, and an arrow row
   * on the right.
   */
  public static final class CompactRowLayout implements Layout {
    @Override
    public View createView(Context activity, final AdInfo adInfo) {
      // A fresh default scheme is used for every color here, so adInfo.colors has no effect on
      // this layout's appearance.
      final ColorScheme colors = new ColorScheme();

      RelativeLayout rel = new RelativeLayout(activity);
      RelativeLayout.LayoutParams layoutParams =
          new RelativeLayout.LayoutParams(
          RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
      // The 50 right margin reserves space on the right of the text area for the row that is
      // right-aligned over it.
      layoutParams.rightMargin = Dimens.toPixels(50);

      LinearLayout ll = new LinearLayout(activity);
      ll.setOrientation(LinearLayout.HORIZONTAL);
      rel.addView(ll, layoutParams);

      ViewBackgrounds.get().setBackground(rel,
          new GradientDrawable(Orientation.TOP_BOTTOM, new int[] {
              colors.gradientStart, colors.gradientEnd}));

      ImageView img = new ImageView(activity);
      // The icon is fetched from adInfo.iconUrl by RemoteImageDrawable, and the view is returned
      // without waiting for the fetch.
      img.setImageDrawable(new RemoteImageDrawable(activity, adInfo.iconUrl));
      LinearLayout.LayoutParams lp =
          new LinearLayout.LayoutParams(Dimens.toPixels(38), Dimens.toPixels(38));
      lp.gravity = Gravity.CENTER;
      lp.leftMargin = Dimens.toPixels(4);
      lp.rightMargin = Dimens.toPixels(4);
      ll.addView(img, lp);

      LinearLayout text = new LinearLayout(activity);
      text.setOrientation(LinearLayout.VERTICAL);
      TextLabel tv = new TextLabel(activity);
      // Title and description share lp2, so both stretch to the column's width and wrap their own
      // height.
      tv.setMaxLines(1);
      tv.setTypeface(tv.getTypeface(), Typeface.BOLD);
      tv.setText(adInfo.title);
      tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.toPixelsFloat(12));
      tv.setTextColor(colors.textColor);

      LinearLayout.LayoutParams lp2 =
          new LinearLayout.LayoutParams(
          LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
      text.addView(tv, lp2);
      tv = new TextLabel(activity);
      tv.setMaxLines(2);
      tv.setText(adInfo.description);
      tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.toPixelsFloat(9));
      tv.setTextColor(colors.textColor);
      text.addView(tv, lp2);

      // MATCH_PARENT width with weight 2 lets the text column take all the width left after the
      // icon inside ll.
      lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
          LinearLayout.LayoutParams.WRAP_CONTENT);
      lp.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
      lp.weight = 2;
      lp.leftMargin = Dimens.toPixels(4);
      lp.rightMargin = Dimens.toPixels(4);

      ll.addView(text, lp);

      // The text area ll becomes the view whose click goes to the row's RowViewsClickListener.
      RowViews rowViews = createRowView(activity, colors, createArrowIcon(colors.accentColor), ll);

      rowViews.label.setPadding(Dimens.toPixels(10), 0, Dimens.toPixels(10), 0);
      // Removing the icon's 12 padding and fixing it at 38 by 38 makes the arrow match the ad icon
      // on the left.
      rowViews.icon.setPadding(0, 0, 0, 0);
      rowViews.icon.getLayoutParams().width = Dimens.toPixels(38);
      rowViews.icon.getLayoutParams().height = Dimens.toPixels(38);

      // Clicking the arrow row itself fires the ad's own click listener, while clicking the text
      // area goes to the row listener set by createRowView.
      rowViews.layout.setOnClickListener(adInfo.clickListener);

      // The border is drawn one step darker than borderColor using darken. The fill is a vertical
      // gradient from shaderStart at the top to borderColor at Dimens.toPixels(50); CLAMP holds
      // the end colors past those points, whatever the row's actual height.
      BorderedShape shape = new BorderedShape(new RectShape());
      shape.getBorderPaint().setColor(darken(colors.borderColor));
      shape.getBorderPaint().setStrokeWidth(Dimens.toPixels(1));
      shape.setShaderFactory(new ShaderFactory() {
        @Override
        public Shader resize(int width, int height) {
          return new LinearGradient(0, 0, 0, Dimens.toPixels(50), new int[] {
              colors.shaderStart, colors.borderColor}, null, Shader.TileMode.CLAMP);
        }
      });
      ViewBackgrounds.get().setBackground(rowViews.layout, Drawables.create(activity, shape));

      // WRAP_CONTENT with ALIGN_PARENT_RIGHT and CENTER_VERTICAL keeps the row at its natural size
      // on the right edge, vertically centered, with a 6 gap from the edge.
      RelativeLayout.LayoutParams rowParams =
          new RelativeLayout.LayoutParams(
          RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
      rowParams.rightMargin = Dimens.toPixels(6);
      rowParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
      rowParams.addRule(RelativeLayout.CENTER_VERTICAL);

      rel.addView(rowViews.layout, rowParams);
      return rel;
    }

    @Override
    public int getWeight() {
      // The value varies on every call because it is drawn from the shared Random.
      return random.nextInt(colorSchemes.length);
    }
  }

  /**
   * Holds the views created by createRowView so callers can reach the row, its icon and its label
   * after creation.
   */
  static final class RowViews {
    LinearLayout layout;
    ImageView icon;
    TextView label;
  }

  /**
   * A taller row layout that, unlike the other two row layouts, takes every color from
   * adInfo.colors and shows a play icon on the right.
   */
  public static final class WideRowLayout implements Layout {
    @Override
    public View createView(Context activity, final AdInfo adInfo) {
      RelativeLayout rel = new RelativeLayout(activity);
      RelativeLayout.LayoutParams layoutParams =
          new RelativeLayout.LayoutParams(
          RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
      // The 60 right margin equals the width given to the row's icon below, so the text area ends
      // where the full-height row begins.
      layoutParams.rightMargin = Dimens.toPixels(60);

      LinearLayout ll = new LinearLayout(activity);
      ll.setOrientation(LinearLayout.HORIZONTAL);
      rel.addView(ll, layoutParams);

      ViewBackgrounds.get().setBackground(rel,
          new GradientDrawable(Orientation.TOP_BOTTOM, new int[] {
              adInfo.colors.gradientStart, adInfo.colors.gradientEnd}));

      ImageView img = new ImageView(activity);
      img.setImageDrawable(new RemoteImageDrawable(activity, adInfo.iconUrl));
      LinearLayout.LayoutParams lp =
          new LinearLayout.LayoutParams(Dimens.toPixels(40), Dimens.toPixels(40));
      lp.gravity = Gravity.CENTER;
      lp.leftMargin = Dimens.toPixels(4);
      lp.rightMargin = Dimens.toPixels(4);
      ll.addView(img, lp);

      LinearLayout text = new LinearLayout(activity);
      text.setOrientation(LinearLayout.VERTICAL);
      TextLabel tv = new TextLabel(activity);
      tv.setMaxLines(1);
      tv.setText(adInfo.title);
      tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.toPixelsFloat(16));
      tv.setTextColor(adInfo.colors.textColor);

      LinearLayout.LayoutParams lp2 =
          new LinearLayout.LayoutParams(
          LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
      text.addView(tv, lp2);
      tv = new TextLabel(activity);
      tv.setMaxLines(1);
      tv.setText(adInfo.description);
      tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.toPixelsFloat(13));
      tv.setTextColor(adInfo.colors.textColor);
      text.addView(tv, lp2);

      lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
          LinearLayout.LayoutParams.WRAP_CONTENT);
      lp.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
      lp.weight = 2;
      lp.leftMargin = Dimens.toPixels(4);
      lp.rightMargin = Dimens.toPixels(4);
      // The extra 2 top and bottom margins keep the one-line title and description off the strip's
      // edges.
      lp.topMargin = Dimens.toPixels(2);
      lp.bottomMargin = Dimens.toPixels(2);

      ll.addView(text, lp);

      // The icon's color comes from the ad's accentColor, and its width is widened to 60 while its
      // height still fills the row.
      RowViews rowViews = createRowView(activity, adInfo.colors,
          createPlayIcon(adInfo.colors.accentColor), ll);

      rowViews.icon.getLayoutParams().width = Dimens.toPixels(60);

      rowViews.layout.setOnClickListener(adInfo.clickListener);

      final BorderedShape shape = new BorderedShape(new RectShape());
      shape.getBorderPaint().setColor(darken(adInfo.colors.borderColor));
      shape.getBorderPaint().setStrokeWidth(Dimens.toPixels(1));
      shape.setShaderFactory(new ShaderFactory() {
        @Override
        public Shader resize(int width, int height) {
          return new LinearGradient(0, 0, 0, Dimens.toPixels(50), new int[] {
              adInfo.colors.shaderStart, adInfo.colors.borderColor}, null, Shader.TileMode.CLAMP);
        }
      });
      ViewBackgrounds.get().setBackground(rowViews.layout, Drawables.create(activity, shape));

      // The params are attached to the row before addView(View), which keeps the view's existing
      // params. The ALIGN_PARENT_RIGHT rule and MATCH_PARENT height therefore apply.
      RelativeLayout.LayoutParams rowParams =
          new RelativeLayout.LayoutParams(
          RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
      rowParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
      rowViews.layout.setLayoutParams(rowParams);

      rel.addView(rowViews.layout);
      return rel;
    }

    @Override
    public int getWeight() {
      return random.nextInt(colorSchemes.length);
    }
  }

  /**
   * Like CompactRowLayout but larger, with a fixed gray background and a fixed green play row
   * instead of palette colors.
   */
  public static final class GradientRowLayout implements Layout {
    @Override
    public View createView(Context activity, final AdInfo adInfo) {
      final ColorScheme colors = new ColorScheme();

      RelativeLayout rel = new RelativeLayout(activity);
      RelativeLayout.LayoutParams layoutParams =
          new RelativeLayout.LayoutParams(
          RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
      layoutParams.rightMargin = Dimens.toPixels(50);

      LinearLayout ll = new LinearLayout(activity);
      ll.setOrientation(LinearLayout.HORIZONTAL);
      rel.addView(ll, layoutParams);

      ShapeDrawable shape = new ShapeDrawable(new RectShape());
      // Stops at 0, 0.02, 0.04, 0.8 and 1 over a Dimens.toPixels(50) span give a thin lighter band
      // near the top, a flat middle from 0.04 to 0.8, then a fade to the dark end color. CLAMP
      // keeps the last color below that span.
      shape.setShaderFactory(new ShaderFactory() {
        @Override
        public Shader resize(int width, int height) {
          float h = Dimens.toPixels(50);
          return new LinearGradient(0, 0, 0, h, new int[] {
              0xFF242424, 0xFF676868, 0xFF3D3E3E, 0xFF3D3E3E, 0xFF242424},
              new float[] {0, 0.02f, 0.04f, 0.8f, 1}, Shader.TileMode.CLAMP);
        }
      });
      ViewBackgrounds.get().setBackground(rel, shape);

      ImageView img = new ImageView(activity);
      img.setImageDrawable(new RemoteImageDrawable(activity, adInfo.iconUrl));
      LinearLayout.LayoutParams lp =
          new LinearLayout.LayoutParams(Dimens.toPixels(38), Dimens.toPixels(38));
      lp.gravity = Gravity.CENTER;
      lp.leftMargin = Dimens.toPixels(4);
      lp.rightMargin = Dimens.toPixels(4);
      ll.addView(img, lp);

      LinearLayout text = new LinearLayout(activity);
      text.setOrientation(LinearLayout.VERTICAL);
      TextLabel tv = new TextLabel(activity);
      tv.setMaxLines(1);
      tv.setTypeface(tv.getTypeface(), Typeface.BOLD);
      tv.setText(adInfo.title);
      tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.toPixelsFloat(16));
      tv.setTextColor(colors.textColor);

      LinearLayout.LayoutParams lp2 =
          new LinearLayout.LayoutParams(
          LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
      text.addView(tv, lp2);
      tv = new TextLabel(activity);
      tv.setMaxLines(1);
      tv.setText(adInfo.description);
      tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.toPixelsFloat(13));
      tv.setTextColor(colors.textColor);
      text.addView(tv, lp2);

      lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
          LinearLayout.LayoutParams.WRAP_CONTENT);
      lp.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
      lp.weight = 2;
      // The 2 top and 4 bottom margins, rather than equal ones, shift the text column slightly
      // upward within the strip.
      lp.topMargin = Dimens.toPixels(2);
      lp.leftMargin = Dimens.toPixels(4);
      lp.rightMargin = Dimens.toPixels(4);
      lp.bottomMargin = Dimens.toPixels(4);

      ll.addView(text, lp);

      RowViews rowViews = createRowView(activity, colors, createPlayIcon(colors.accentColor), ll);

      rowViews.label.setPadding(Dimens.toPixels(10), 0, Dimens.toPixels(10), 0);
      // 50 by 50 matches the 50 right margin reserved for the row in layoutParams above.
      rowViews.icon.getLayoutParams().width = Dimens.toPixels(50);
      rowViews.icon.getLayoutParams().height = Dimens.toPixels(50);

      rowViews.layout.setOnClickListener(adInfo.clickListener);

      BorderedShape shape2 = new BorderedShape(new RectShape());
      // Border and shader use the same stop positions as the gray background, so the green row's
      // highlight lines up with the strip's at the same heights.
      shape2.getBorderPaint().setColor(0xFF598E10);
      shape2.getBorderPaint().setStrokeWidth(Dimens.toPixels(1));
      shape2.setShaderFactory(new ShaderFactory() {
        @Override
        public Shader resize(int width, int height) {
          return new LinearGradient(0, 0, 0, Dimens.toPixels(50),
              new int[] {0xFF598E10, 0xFF9EC268, 0xFF80AF3F, 0xFF80AF3F, 0xFF598E10},
              new float[] {0, 0.02f, 0.04f, 0.8f, 1}, Shader.TileMode.CLAMP);
        }
      });
      ViewBackgrounds.get().setBackground(rowViews.layout, Drawables.create(activity, shape2));

      RelativeLayout.LayoutParams rowParams =
          new RelativeLayout.LayoutParams(
          RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
      rowParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

      rel.addView(rowViews.layout, rowParams);
      return rel;
    }

    @Override
    public int getWeight() {
      return random.nextInt(colorSchemes.length);
    }
  }

  /**
   * Layout consisting only of the image.
   */
  public static final class ImageLayout implements Layout {
    @Override
    public int getWeight() {
      // A constant 0, unlike the random weights of the row layouts.
      return 0;
    }

    @Override
    public View createView(Context activity, final AdInfo adInfo) {
      final ImageView imageView = new ImageView(activity);
      // The view is returned at once and is not clickable until onLoaded runs, so an image that
      // never finishes loading leaves the ad without a click target.
      ImageLoader.load(imageView, adInfo.imageUrl, new ImageCallback() {
        @Override
        public void onLoaded(Object image) {
          // Add the click listener only once the image is loaded.
          imageView.setOnClickListener(adInfo.clickListener);
        }
      });
      return imageView;
    }
  }

  /**
   * Data for a ButtonLayout: the title text, the button label, the palette and the click listener
   * that each styled button receives.
   */
  public static final class ButtonInfo {
    public final String title;
    public final String buttonText;
    public final ColorScheme colors;
    public final int accent;
    public final OnClickListener clickListener;

    public ButtonInfo(String title, String buttonText, ColorScheme colors, int accent,
                      OnClickListener clickListener) {
      this.title = title;
      this.buttonText = buttonText;
      this.colors = colors;
      this.accent = accent;
      this.clickListener = clickListener;
    }
  }

  /**
   * Builds a strip showing buttonInfo.title and a button labelled buttonInfo.buttonText.
   */
  public interface ButtonLayout {
    View createView(Context context, final ButtonInfo buttonInfo);
  }

  /**
   * A title and a button side by side, with the title taking two thirds of the width.
   */
  public static final class CompactButtonLayout implements ButtonLayout {

    @Override
    public View createView(Context context, final ButtonInfo buttonInfo) {
      LinearLayout ll = new LinearLayout(context);
      ll.setOrientation(LinearLayout.HORIZONTAL);

      TextLabel tv = new TextLabel(context);
      tv.setMaxLines(2);
      tv.setText(buttonInfo.title);
      // setTextSize(float) uses scaled-pixel units, while the setPadding values here and the
      // margins below are raw pixels that do not go through Dimens.
      tv.setTextSize(13);
      tv.setPadding(6, 6, 6, 6);
      tv.setTextColor(buttonInfo.colors.textColor);

      ViewBackgrounds.get().setBackground(ll,
          new GradientDrawable(Orientation.TOP_BOTTOM, new int[] {
              buttonInfo.colors.gradientStart, buttonInfo.colors.gradientEnd}));

      // Width 0 with weight 2 and, below, weight 1 against a weight sum of 3 gives the title two
      // thirds of the width and the button one third.
      LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
          0, LinearLayout.LayoutParams.WRAP_CONTENT);
      lp.gravity = Gravity.CENTER;
      lp.weight = 2;
      ll.addView(tv, lp);

      Button button = new Button(context);

      TextButton view = new TextButton(context);

      // Both buttons are styled identically, each with its own shape and drawable, since one
      // Drawable instance holds a single set of bounds and state. Only view is added to the
      // layout; button is passed to the switch listener.
      for (Button b : new Button[] {view, button}) {
        final BorderedShape bs =
            BorderedShape.create(context, 2, buttonInfo.colors.buttonBorderColor);
        bs.setShaderFactory(new ShaderFactory() {
          @Override
          public Shader resize(int width, int height) {
            // The gradient spans only y 0 to 1 and repeats by MIRROR, so the stops repeat every
            // two pixels down the button instead of stretching over its height. The stops are a
            // hard step to accentColor at 0, accentColor up to 0.5, then gradientStart from
            // 0.5001.
            return new LinearGradient(
                0, 0, 0, 1, new int[] {buttonInfo.colors.gradientStart, buttonInfo.colors.accentColor,
                buttonInfo.colors.accentColor, buttonInfo.colors.gradientStart},
                new float[] {0, 0, 0.5f, 0.5001f}, Shader.TileMode.MIRROR);
          }
        });
        Drawable d = Drawables.create(context, bs);

        ViewBackgrounds.get().setBackground(b, d);
        b.setMaxLines(2);
        b.setTextColor(buttonInfo.colors.accentColor);
        b.setText(buttonInfo.buttonText);
        b.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        b.setOnClickListener(buttonInfo.clickListener);
        b.setTextSize(13);
        b.setPadding(8, 8, 8, 8);
      }

      lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
      lp.weight = 1;
      lp.leftMargin = 4;
      lp.rightMargin = 4;
      lp.topMargin = 4;
      lp.bottomMargin = 4;
      lp.gravity = Gravity.CENTER_VERTICAL;
      ll.addView(view, lp);

      // The explicit weight sum fixes the 2 to 1 split regardless of the children's own widths.
      ll.setWeightSum(3);

      RelativeLayout rel = new RelativeLayout(ll.getContext());
      rel.addView(ll, new RelativeLayout.LayoutParams(
          RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

      // The tracker watches the outer RelativeLayout, which is also the container passed to the
      // listener. A click on ll hands the unadded button, the shown button, that container and the
      // tracker to SwitchViewsOnClickListener.
      ViewTracker trackedView = new ViewTracker(rel);
      ll.setOnClickListener(new SwitchViewsOnClickListener(button, view, rel,
          trackedView));
      return rel;
    }
  }

  /**
   * A title in a serif face beside a button, split 70 to 30 by weights 7 and 3 against a weight
   * sum of 10.
   */
  public static final class SerifButtonLayout implements ButtonLayout {

    @Override
    public View createView(Context context, final ButtonInfo buttonInfo) {
      LinearLayout ll = new LinearLayout(context);
      ll.setOrientation(LinearLayout.HORIZONTAL);

      TextLabel tv = new TextLabel(context);
      tv.setMaxLines(2);
      tv.setText(buttonInfo.title);
      tv.setTextSize(13);
      tv.setPadding(Dimens.toPixels(12), Dimens.toPixels(6), Dimens.toPixels(12),
          Dimens.toPixels(6));
      tv.setTextColor(buttonInfo.colors.textColor);
      tv.setTypeface(Typeface.SERIF);

      ViewBackgrounds.get().setBackground(ll,
          new GradientDrawable(Orientation.TOP_BOTTOM, new int[] {
              buttonInfo.colors.gradientStart, buttonInfo.colors.gradientEnd}));

      LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
          0, LinearLayout.LayoutParams.WRAP_CONTENT);
      lp.gravity = Gravity.CENTER;
      lp.weight = 7;
      ll.addView(tv, lp);

      Button button = new Button(context);
      TextButton view = new TextButton(context);
      for (Button b : new Button[] {view, button}) {
        final BorderedShape bs =
            BorderedShape.create(context, 0.5f, buttonInfo.colors.buttonBorderColor);
        // Overrides the border stroke that BorderedShape.create set, giving a thicker
        // Dimens.toPixelsFloat(3) outline.
        bs.getBorderPaint().setStrokeWidth(Dimens.toPixelsFloat(3));
        bs.setShaderFactory(new ShaderFactory() {
          @Override
          public Shader resize(int width, int height) {
            return new LinearGradient(
                0, 0, 0, 1, new int[] {buttonInfo.colors.gradientStart, buttonInfo.colors.accentColor,
                buttonInfo.colors.accentColor, buttonInfo.colors.gradientStart},
                new float[] {0, 0, 0.5f, 0.5001f}, Shader.TileMode.MIRROR);
          }
        });
        Drawable d = Drawables.create(context, bs);
        ViewBackgrounds.get().setBackground(b, d);
        b.setMaxLines(2);
        b.setTextColor(buttonInfo.colors.accentColor);
        b.setText(buttonInfo.buttonText);
        b.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        b.setOnClickListener(buttonInfo.clickListener);
        b.setTextSize(13);
        b.setPadding(Dimens.toPixels(6), Dimens.toPixels(6), Dimens.toPixels(6),
            Dimens.toPixels(6));
      }

      // The button sits in its own vertical wrapper so it keeps its natural size, centered, while
      // the wrapper takes the weighted 30 percent.
      LinearLayout views = new LinearLayout(context);
      views.setOrientation(LinearLayout.VERTICAL);
      LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(
          LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
      lp2.gravity = Gravity.CENTER;
      views.addView(view, lp2);

      lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
      lp.weight = 3;
      lp.leftMargin = Dimens.toPixels(2);
      lp.rightMargin = Dimens.toPixels(2);
      lp.topMargin = Dimens.toPixels(2);
      lp.bottomMargin = Dimens.toPixels(2);
      lp.gravity = Gravity.CENTER;
      ll.addView(views, lp);

      ll.setWeightSum(10);

      RelativeLayout rel = new RelativeLayout(ll.getContext());
      rel.addView(ll, new RelativeLayout.LayoutParams(
          RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

      ViewTracker trackedView = new ViewTracker(rel);
      ll.setOnClickListener(new SwitchViewsOnClickListener(button, view, rel,
          trackedView));
      return rel;
    }

  }

  /**
   * Like SerifButtonLayout but with chevron strokes drawn over the background at both ends, and a
   * button whose background comes from Drawables.createWithListener.
   */
  public static final class ArrowButtonLayout implements ButtonLayout {

    @Override
    public View createView(Context context, final ButtonInfo buttonInfo) {
      final LinearLayout ll = new LinearLayout(context);
      // All three sizes are converted once and captured by the drawables and margins below, which
      // must agree on them.
      final int arrowWidth = Dimens.toPixels(10);
      final int arrowHeight = Dimens.toPixels(30);
      final int strokeWidth = Dimens.toPixels(16);

      ll.setOrientation(LinearLayout.HORIZONTAL);

      TextLabel tv = new TextLabel(context);
      tv.setMaxLines(2);
      tv.setText(buttonInfo.title);
      tv.setTextSize(13);
      tv.setPadding(Dimens.toPixels(12), Dimens.toPixels(6), Dimens.toPixels(6),
          Dimens.toPixels(6));
      tv.setTextColor(buttonInfo.colors.textColor);
      tv.setTypeface(Typeface.SERIF);

      // A background layer that strokes two chevrons in shaderStart. It ignores alpha and color
      // filters, and reports PixelFormat.UNKNOWN opacity.
      Drawable stroke = new Drawable() {
        private final Path path = new Path();
        private final Path path2 = new Path();
        private final Paint paint = new Paint();
        {
          paint.setColor(buttonInfo.colors.shaderStart);
          paint.setStrokeWidth(strokeWidth);
          paint.setStrokeJoin(Join.MITER);
          paint.setStyle(Style.STROKE);
          // The chevron's tip is at (arrowWidth, arrowHeight), with both arms running 100 units
          // up-left and down-left from it, so most of this copy lies left of the bounds.
          path.moveTo(-100 + arrowWidth, -100 + arrowHeight);
          path.lineTo(arrowWidth, arrowHeight);
          path.lineTo(-100 + arrowWidth, 100 + arrowHeight);
        }

        @Override
        public void draw(Canvas canvas) {
          canvas.drawPath(path, paint);
          // path2 stays empty until onBoundsChange runs, so before the first bounds change only
          // the left chevron is drawn.
          canvas.drawPath(path2, paint);
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter cf) {
        }

        @Override
        public int getOpacity() {
          return PixelFormat.UNKNOWN;
        }

        @Override
        protected void onBoundsChange(Rect bounds) {
          super.onBoundsChange(bounds);
          int width = bounds.right - bounds.left;
          // offset writes into path2 and leaves path untouched, so repeated bounds changes never
          // accumulate. Example: with bounds 300 wide, the tip moves from (arrowWidth,
          // arrowHeight) to (300 + arrowWidth, arrowHeight).
          path.offset(width, 0, path2);
        }
      };

      // The LayerDrawable paints the palette gradient first and the chevrons on top, sizing both
      // to the strip.
      ViewBackgrounds.get().setBackground(ll,
          new LayerDrawable(new Drawable[] {
              new GradientDrawable(Orientation.TOP_BOTTOM, new int[] {
                  buttonInfo.colors.gradientStart, buttonInfo.colors.gradientEnd}), stroke}) );

      LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
          0, LinearLayout.LayoutParams.WRAP_CONTENT);
      lp.gravity = Gravity.CENTER;
      lp.weight = 2;
      // Adding arrowWidth keeps the title clear of the left chevron's tip.
      lp.leftMargin = Dimens.toPixels(4) + arrowWidth;
      ll.addView(tv, lp);

      Button button = new Button(context);
      TextButton view = new TextButton(context);

      for (Button b : new Button[] {view, button}) {
        final BorderedShape shape = BorderedShape.create(
            context, 0.5f, buttonInfo.colors.buttonBorderColor);
        shape.getBorderPaint().setStrokeWidth(Dimens.toPixelsFloat(1.4f));
        shape.setShaderFactory(new ShaderFactory() {
          @Override
          public Shader resize(int width, int height) {
            return new LinearGradient(
                0, 0, 0, 1, new int[] {buttonInfo.colors.gradientStart, buttonInfo.colors.accentColor,
                buttonInfo.colors.accentColor, buttonInfo.colors.gradientStart},
                new float[] {0, 0, 0.5f, 0.5001f}, Shader.TileMode.MIRROR);
          }
        });

        // onCreate gets the drawable's width and height and gives the shape two sets of rectangles
        // split at two thirds of the width. Example: width 300, height 90 and skew s give
        // (0,0,200,90) and (200,0,300,90), then (s,0,200,90) and (200,0,300-s,90). Integer
        // division truncates: width 100 splits at 66.
        Drawable d = Drawables.createWithListener(context, shape,
            new Drawables.ClickableListener(shape) {
          @Override
          protected void onCreate(int width, int height) {
            int skew = Dimens.toPixels(10);
            shape.setPaths(
                new RectF[] {
                    new RectF(0, 0, width * 2 / 3, height),
                    new RectF(width * 2 / 3, 0, width, height)},
                new RectF[] {
                    new RectF(0 + skew, 0, width * 2 / 3, height),
                    new RectF(width * 2 / 3, 0, width - skew, height)
                });
          }
        });
        // Insets the button background by Dimens.toPixels(6) on every side.
        d = new InsetDrawable(d, Dimens.toPixels(6));

        ViewBackgrounds.get().setBackground(b, d);
        b.setMaxLines(2);
        b.setTextColor(buttonInfo.colors.accentColor);
        b.setText(buttonInfo.buttonText);
        b.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        b.setOnClickListener(buttonInfo.clickListener);
        b.setTextSize(13);
        b.setPadding(Dimens.toPixels(12), Dimens.toPixels(12),
            Dimens.toPixels(12), Dimens.toPixels(12));
      }

      LinearLayout views = new LinearLayout(context);
      views.setOrientation(LinearLayout.VERTICAL);
      LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(
          LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
      lp2.gravity = Gravity.CENTER;
      views.addView(view, lp2);

      lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
      lp.weight = 1;
      lp.leftMargin = Dimens.toPixels(2);
      // Adding arrowHeight, not arrowWidth, to the right margin is what keeps the button wrapper
      // off the right-hand chevron.
      lp.rightMargin = Dimens.toPixels(2) + arrowHeight;
      lp.topMargin = Dimens.toPixels(2);
      lp.bottomMargin = Dimens.toPixels(2);
      lp.gravity = Gravity.CENTER;
      ll.addView(views, lp);

      // Title weight 2 and button weight 1 against a sum of 3 give a two-thirds and one-third
      // split.
      ll.setWeightSum(3);

      RelativeLayout rel = new RelativeLayout(ll.getContext());
      rel.addView(ll, new RelativeLayout.LayoutParams(
          RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

      ViewTracker trackedView = new ViewTracker(rel);
      ll.setOnClickListener(new SwitchViewsOnClickListener(button, view, rel,
        trackedView));
      return rel;
    }
  }

  /**
   * Layout that shows the title above a single button.
   */
  public static final class ButtonRowLayout implements ButtonLayout {

    /**
     * A vertical strip with a one-line title above a single button, on a background with a curved
     * shadow region.
     */
    @Override
    public View createView(Context context, final ButtonInfo buttonInfo) {
      LinearLayout ll = new LinearLayout(context);
      ll.setOrientation(LinearLayout.VERTICAL);

      TextLabel tv = new TextLabel(context);
      tv.setMaxLines(1);
      tv.setText(buttonInfo.title);
      tv.setTextSize(13);
      tv.setPadding(Dimens.toPixels(2), Dimens.toPixels(2), Dimens.toPixels(2), 0);
      tv.setTextColor(buttonInfo.colors.textColor);

      // When the palette has no gradient, a slightly darker end color is derived so the background
      // still shades. Each RGB channel of gradientStart is scaled by 0.95 and truncated, keeping
      // gradientEnd's alpha. Example: 0xFFFFFFFF gives 255 × 0.95 = 242.25 → 242 per channel, so
      // 0xFFF2F2F2.
      int end = buttonInfo.colors.gradientEnd;
      if (end == buttonInfo.colors.gradientStart) {
        end &= 0xFF000000;
        end |= 0xFF0000 & (int) ((buttonInfo.colors.gradientStart & 0xff0000) * 0.95);
        end |= 0xFF00 & (int) ((buttonInfo.colors.gradientStart & 0xff00) * 0.95);
        end |= 0xFF & (int) ((buttonInfo.colors.gradientStart & 0xff) * 0.95);
      }
      RoundedBoundsDrawable background = new RoundedBoundsDrawable(
          buttonInfo.colors.gradientStart, end) {
        Path path;
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        {
          paint.setColor(buttonInfo.colors.shadowColor);
        }

        // path is only assigned in setBounds, so draw depends on bounds having been set first. The
        // shadow is filled over the gradient that super.draw paints.
        @Override
        public void draw(Canvas canvas) {
          super.draw(canvas);
          canvas.drawPath(path, paint);
        }

        @Override
        public void setBounds(int left, int top, int right, int bottom) {
          super.setBounds(left, top, right, bottom);
          // The path is rebuilt from scratch on every bounds change, so it always matches the
          // current size.
          path = new Path();
          path.moveTo(left, bottom);
          // The ellipse reaches 30 past each side and 50 above the top, and its lowest point sits
          // two thirds of the way down. The -180 sweep from 180 degrees traces its lower half left
          // to right, after a joining line from (left,bottom). Closing via (right,bottom) back to
          // (left,bottom) fills the area between that curve and the bottom edge.
          RectF arc = new RectF(
              left - Dimens.toPixelsFloat(30), top - Dimens.toPixelsFloat(50),
              right + Dimens.toPixelsFloat(30), top + (bottom - top) * 2 / 3);
          path.arcTo(arc, 180, -180);
          path.lineTo(right, bottom);
          path.lineTo(left, bottom);
        }
      };
      ViewBackgrounds.get().setBackground(ll, background);

      // The title row has a fixed height of Dimens.toPixels(20), so with setMaxLines(1) longer
      // titles are cut rather than growing the strip.
      LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
          LinearLayout.LayoutParams.WRAP_CONTENT, Dimens.toPixels(20));
      lp.gravity = Gravity.CENTER;
      ll.addView(tv, lp);

      Button secondaryButton = new Button(context);
      TextButton primaryButton = new TextButton(context);

      // As in the other button layouts, both buttons get separate but identical styling, while
      // only primaryButton is added to the strip.
      for (Button b : new Button[] {primaryButton, secondaryButton}) {
        final BorderedShape bs =
            BorderedShape.create(context, 0.5f, buttonInfo.colors.buttonBorderColor);
        bs.getBorderPaint().setStrokeWidth(Dimens.toPixelsFloat(1));
        bs.setShaderFactory(new ShaderFactory() {
          @Override
          public Shader resize(int width, int height) {
            // Unlike the other button layouts, the gradient spans Dimens.toPixels(50) rather than
            // one pixel, so the MIRROR pattern repeats every two such spans instead of every two
            // pixels.
            return new LinearGradient(
                0, 0, 0, Dimens.toPixels(50), new int[] {buttonInfo.colors.gradientStart, buttonInfo.colors.accentColor,
                buttonInfo.colors.accentColor, buttonInfo.colors.gradientStart},
                new float[] {0, 0, 0.5f, 0.5001f}, Shader.TileMode.MIRROR);
          }
        });
        Drawable d = Drawables.create(context, bs);
        // The inset of 2 is in raw pixels, while the stroke width and padding nearby go through
        // Dimens.
        d = new InsetDrawable(d, 2);
        ViewBackgrounds.get().setBackground(b, d);
        b.setMaxLines(2);
        b.setTextColor(buttonInfo.colors.accentColor);
        b.setText(buttonInfo.buttonText);
        b.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        b.setOnClickListener(buttonInfo.clickListener);
        b.setTextSize(12);
        b.setPadding(Dimens.toPixels(4), Dimens.toPixels(4), Dimens.toPixels(4),
            Dimens.toPixels(4));
      }

      lp = new LinearLayout.LayoutParams(
          LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
      lp.leftMargin = Dimens.toPixels(2);
      lp.rightMargin = Dimens.toPixels(2);
      lp.topMargin = 0;
      lp.bottomMargin = Dimens.toPixels(2);
      lp.gravity = Gravity.CENTER;
      ll.addView(primaryButton, lp);

      RelativeLayout rel = new RelativeLayout(ll.getContext());
      rel.addView(ll, new RelativeLayout.LayoutParams(
          RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

      ViewTracker trackedView = new ViewTracker(rel);
      // The listener receives the unadded secondaryButton first and the shown primaryButton
      // second, the same order as the other button layouts.
      ll.setOnClickListener(new SwitchViewsOnClickListener(secondaryButton, primaryButton, rel,
          trackedView));
      return rel;
    }
  }

}
