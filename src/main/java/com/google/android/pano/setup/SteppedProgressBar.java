package com.google.android.pano.setup;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.pano.R;

import java.util.ArrayList;

/**
 * A component representing the state of steps in a progress device. An
 * indeterminant number of step labels can be displayed, but only a finite
 * number can fit on the progress bar without being clipped.
 * <p>
 * This component auto-sizes to its text, so the provided layout only needs
 * WRAP_CONTENT on both dimensions to get the expected behavior.
 * </p>
 */
public class SteppedProgressBar extends View {
  /**
   * Saved-state key, prefixed with the canonical class name.
   */
  private static final String KEY_BUNDLE = SteppedProgressBar.class.getCanonicalName() + ".stateBundle";

  private final static ArrayList<Integer> SUPPORTED_VERSIONS = new ArrayList<Integer>(); // ArrayList<Integer> <version's, all of which must positive> - The supported versions for this widget's state bundle
  static {
    SUPPORTED_VERSIONS.add(1);
    SUPPORTED_VERSIONS.add(2);
  }

  /**
   * 20% of full opacity: 255 * 0.2 = 51.0, truncated to 51.
   */
  private final static int DEFAULT_ALPHA_CURRENT_STEP = Float.valueOf(255 * 0.2f).intValue();
  private static final Typeface DEFAULT_TYPEFACE = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);

  private Defaults DEFAULTS;
  private Paint mLinePaint; // Paint - Paint for lines that make up the progress bar
  private Paint mCutPaint; // Paint - Paint for lines that form the gap in the current indicator
  private PaintRecord mActiveStepText; // PaintRecord - Paint for text and indicator at the current step
  private PaintRecord mInactiveStepText; // PaintRecord - Paint for text and indicators at all other steps

  private String[] mStepLabels; // String[] - Content messages representing labels under each step in the progress bar
  private int mCurrentStep; // int - Step number representing the current step

  private int mTextHeight; // int - Measured height of the combined label text, -1 until measured
  private int mMeasuredWidth; // int - The width of the last call to onMeasure().
  private int mMeasuredHeight; // int - The height of the last call to onMeasure().
  private float mDesiredWidth; // Float - The designed width of this element
  private float mDesiredHeight; // Float - The designed height of this element

  private boolean mDontDisplay; // Boolean - This widget ignores all request for visibility otherwise

  Rect mScratchRect; // Rect - A scratch rectangle, cached as a performance optimization
  RectF mDotRect; // RectF - A scratch rectangle, cached as a performance optimization
  /**
   * Dimension values used for layout and drawing.
   */
  private static final class Defaults {
    public float DISTANCE_TEXT_TO_LINE; // Float - Y value from where the top of text is anchored to the baseline of the progress line
    public float LINE_WIDTH; // Float - Thickness of the progress line
    public float STEP_SEPARATION; // Float - Distance between indicators on the horizontal progress
    public float ACTIVE_INDICATOR_RADIUS; // Float - Radius of an active indicator at any step
    public float ACTIVE_INDICATOR_CENTER_CUT_RADIUS; // Float - Radius of a gap, matching the background, in the [active] indicator
    public float INACTIVE_INDICATOR_RADIUS; // Float - Radius of a non-active indicator at any step
    public float LABEL_WIDTH_MAX; // Float - Maximum distance in px a label can occupy
  }

  /**
   * A set of paint and text properties.
   */
  private static class PaintRecord {
    public Paint paint;
    public boolean allCapsOn;
  }

  public SteppedProgressBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    Resources res = context.getResources();
    DEFAULTS = new Defaults();
    DEFAULTS.DISTANCE_TEXT_TO_LINE = res.getDimension(R.dimen.text_to_line_distance);
    DEFAULTS.LINE_WIDTH = res.getDimension(R.dimen.progress_bar_line_width);
    DEFAULTS.STEP_SEPARATION = res.getDimension(R.dimen.progress_bar_step_separation);
    DEFAULTS.ACTIVE_INDICATOR_RADIUS = res.getDimension(R.dimen.active_indicator_radius);
    DEFAULTS.ACTIVE_INDICATOR_CENTER_CUT_RADIUS =
        res.getDimension(R.dimen.active_indicator_center_cut_radius);
    DEFAULTS.INACTIVE_INDICATOR_RADIUS = res.getDimension(R.dimen.inactive_indicator_radius);
    DEFAULTS.LABEL_WIDTH_MAX = res.getDimension(R.dimen.label_width_max);

    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SteppedProgressBar);
    mActiveStepText = createPaintRecord(context,
        a.getResourceId(R.styleable.SteppedProgressBar_textAppearanceActive, 0));
    mInactiveStepText = createPaintRecord(context,
        a.getResourceId(R.styleable.SteppedProgressBar_textAppearanceIncomplete, 0));
    int labels = a.getResourceId(R.styleable.SteppedProgressBar_labels, 0);
    a.recycle();

    mLinePaint = new Paint(mInactiveStepText.paint);
    mLinePaint.setStrokeWidth(DEFAULTS.LINE_WIDTH);
    // The cut clears the ring's centre to whatever lies behind this view.
    mCutPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    mCutPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    setLayerType(LAYER_TYPE_SOFTWARE, null);
    mScratchRect = new Rect();
    mDotRect = new RectF();
    setStepLabels(labels != 0 ? res.getStringArray(labels) : new String[0]);
  }

  /**
   * A paint from a text appearance style (or the defaults where it is 0).
   */
  private static PaintRecord createPaintRecord(Context context, int style) {
    TypedArray a = context.obtainStyledAttributes(style, R.styleable.TextAppearanceAlias);
    PaintRecord record = new PaintRecord();
    record.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    record.paint.setTextSize(a.getDimension(R.styleable.TextAppearanceAlias_android_textSize,
        context.getResources().getDisplayMetrics().scaledDensity * 14));
    record.paint.setColor(a.getColor(R.styleable.TextAppearanceAlias_android_textColor,
        0xffffffff));
    String family = a.getString(R.styleable.TextAppearanceAlias_android_fontFamily);
    int textStyle = a.getInt(R.styleable.TextAppearanceAlias_android_textStyle, -1);
    record.paint.setTypeface(family == null && textStyle < 0 ? DEFAULT_TYPEFACE
        : Typeface.create(family, Math.max(textStyle, 0)));
    record.allCapsOn = a.getBoolean(R.styleable.TextAppearanceAlias_android_textAllCaps, false);
    a.recycle();
    return record;
  }

  /**
   * Sets the label of each step; the bar measures itself again.
   */
  public void setStepLabels(String[] labels) {
    mStepLabels = labels;
    mTextHeight = -1;
    mDesiredWidth = -1;
    mDesiredHeight = -1;
    requestLayout();
    invalidate();
  }

  /**
   * Marks step {@code step} (from 0) as the current one.
   */
  public void setCurrentStep(int step) {
    mCurrentStep = step;
    invalidate();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // The measure helpers write mMeasuredWidth and mMeasuredHeight instead of returning values, so
    // both must run before setMeasuredDimension reads them.
    measureWidth(widthMeasureSpec);
    measureHeight(heightMeasureSpec);
    setMeasuredDimension(mMeasuredWidth, mMeasuredHeight);
  }

  /**
   * Applies the usual View visibility behavior unless display is suppressed,
   * in which case visibility changes are ignored.
   */
  @Override
  public void setVisibility(int visibility) {
    if (!mDontDisplay) { // If display is forced off, don't turn it back on.
      super.setVisibility(visibility);
    }
  }

  @Override
  protected void onDraw(Canvas canvas) {
    final float STEP_SEPARATION = (DEFAULTS.STEP_SEPARATION / 2.0f);
    // Half a label slot. Each label is centered on its step, so the first step sits this far from
    // the left edge. E.g. LABEL_WIDTH_MAX 120 puts step 0 at x = 60.
    final float LABEL_WIDTH = (DEFAULTS.LABEL_WIDTH_MAX / 2.0f);
    final float LINE_WIDTH = (DEFAULTS.LINE_WIDTH / 2.0f);
    float currentx = LABEL_WIDTH;

    // onDraw can run before an AT_MOST height pass, which is the only other place text gets
    // measured.
    if (mTextHeight == -1) {
      measureText();
    }

    // Y of the progress line's center: label height, then the text-to-line gap, then half the line
    // thickness. E.g. text 20, gap 8, line 4 gives y = 30.
    float y = (mTextHeight + DEFAULTS.DISTANCE_TEXT_TO_LINE + LINE_WIDTH);

    // Draw the connecting progress line between steps
    canvas.drawLine(LABEL_WIDTH, y - LINE_WIDTH, getWidth() - LABEL_WIDTH, y + LINE_WIDTH, mLinePaint);

    // Render labels and [active] indicators at each step
    for (int i = 0; i < mStepLabels.length; i++) {

      // Detect whether this step is the current step
      final boolean CURRENT_STEP;
      if (i == mCurrentStep) {
        CURRENT_STEP = true;
      } else {
        CURRENT_STEP = false;
      }

      // Find proper formatting for current step
      final PaintRecord STEP_PAINT_RECORD;
      if (CURRENT_STEP) {
        STEP_PAINT_RECORD = mActiveStepText;
      } else {
        STEP_PAINT_RECORD = mInactiveStepText;
      }

      // Determine the formatted step label to display
      String label;
      // Case comes from the active or inactive record, so a label can change case when it becomes
      // current. toUpperCase() uses the default locale.
      if (STEP_PAINT_RECORD.allCapsOn) {
        label = mStepLabels[i].toUpperCase();
      } else {
        label = mStepLabels[i];
      }

      // Half of the width the label occupies as it is styled
      final float COMPLETION_MAX_MEASURED_LABEL_WIDTH = (STEP_PAINT_RECORD.paint.measureText(label) / 2.0f);

      // Compute edges of the allotted space where the label may be measured
      final float ALLOTED_BOUNDING_LEFT = (currentx - LABEL_WIDTH);
      // Each label gets a slot LABEL_WIDTH_MAX wide, centered on its step. Anything wider is
      // clipped.
      final float ALLOTED_BOUNDING_RIGHT = (currentx + LABEL_WIDTH);

      // Clip the label to its allotted space
      canvas.save();

      // clipRect returns false when the clip is empty, and then the label is not drawn.
      if (canvas.clipRect(ALLOTED_BOUNDING_LEFT, 0, ALLOTED_BOUNDING_RIGHT, mTextHeight)) {

        // Compute a left-hand point for drawing that centers the step label, kept inside the allotted space
        float labelLeft = (currentx - COMPLETION_MAX_MEASURED_LABEL_WIDTH);
        // Only the left edge is clamped. A label wider than its slot starts at the slot's left and
        // is cut on the right. E.g. slot 0..120 at x 60 with a label 160 wide gives -20, clamped
        // to 0.
        if (labelLeft < ALLOTED_BOUNDING_LEFT) {
          labelLeft = ALLOTED_BOUNDING_LEFT;
        }

        // Draw the step label
        canvas.drawText(label, labelLeft, mTextHeight, STEP_PAINT_RECORD.paint);
      }

      // Must run even when clipRect returned false, to balance the save above.
      canvas.restore();

      final float RADIUS;
      if (CURRENT_STEP) {
        RADIUS = DEFAULTS.ACTIVE_INDICATOR_RADIUS;
      } else {
        RADIUS = DEFAULTS.INACTIVE_INDICATOR_RADIUS;
      }

      // Compute whether this step is not the current step
      final boolean BEYOND_CURRENT_STEP;
      if (CURRENT_STEP) {
        BEYOND_CURRENT_STEP = false;
      } else {
        BEYOND_CURRENT_STEP = true;
      }

      // Draw the step indicator
      mDotRect.top = (y - RADIUS);
      mDotRect.left = (currentx - RADIUS);
      // Keeps the box square with side 2 * RADIUS, centered on (currentx, y).
      mDotRect.bottom = mDotRect.top + RADIUS + RADIUS;
      mDotRect.right = currentx + RADIUS;
      canvas.drawArc(mDotRect, 0, 360, true, STEP_PAINT_RECORD.paint);

      // True only for the current step. The cut disc is drawn after the filled one, so it covers
      // the center.
      if (!BEYOND_CURRENT_STEP) {

        // Draw a [cut-out] on the active step so the indicator looks like a ring
        mDotRect.top = (y - DEFAULTS.ACTIVE_INDICATOR_CENTER_CUT_RADIUS);
        mDotRect.left = (currentx - DEFAULTS.ACTIVE_INDICATOR_CENTER_CUT_RADIUS);
        mDotRect.bottom = (y + DEFAULTS.ACTIVE_INDICATOR_CENTER_CUT_RADIUS);
        mDotRect.right = currentx + DEFAULTS.ACTIVE_INDICATOR_CENTER_CUT_RADIUS;
        canvas.drawArc(mDotRect, 0, 360, true, mCutPaint);
      }

      // Step i ends up at LABEL_WIDTH + i * STEP_SEPARATION.
      currentx += DEFAULTS.STEP_SEPARATION;
    }
  }

  private void measureWidth(int widthMeasureSpec) {
    int requestedWidth = MeasureSpec.getSize(widthMeasureSpec);

    switch (MeasureSpec.getMode(widthMeasureSpec)) {

    // Allow any size we prefer
    case MeasureSpec.UNSPECIFIED:
      // With no limit given, UNSPECIFIED falls into the AT_MOST path, so the desired width always
      // wins.
      requestedWidth = (Integer.MAX_VALUE);
      // Fall through

      // Use the size we are told to, but only if it is less than ours.
    case MeasureSpec.AT_MOST:
      if (mDesiredWidth == -1) {
        // From the first label slot to the last: (n - 1) separations plus one label width. E.g. 4
        // steps, separation 100, label 120 gives 420. Computed once and cached.
        mDesiredWidth = ((mStepLabels.length - 1) * DEFAULTS.STEP_SEPARATION + DEFAULTS.LABEL_WIDTH_MAX);
      }
      // The smaller of desired and requested, truncated toward zero by the cast.
      mMeasuredWidth = ((int) ((mDesiredWidth < requestedWidth) ? mDesiredWidth : requestedWidth));
      break;

    // Use the size we are told to.
    case MeasureSpec.EXACTLY:
      mMeasuredWidth = (requestedWidth);
      break;
    }
  }

  private void measureHeight(int heightMeasureSpec) {
    int requestedHeight = MeasureSpec.getSize(heightMeasureSpec);

    switch (MeasureSpec.getMode(heightMeasureSpec)) {
    // Allow any size we prefer
    case MeasureSpec.UNSPECIFIED:
      requestedHeight = (Integer.MAX_VALUE);
      // Fall through

      // Use the size we are told to, but only if it is less than ours.
    case MeasureSpec.AT_MOST:
      if (mDesiredHeight == -1) {
        if (mTextHeight == -1) {
          measureText();
        }
        final float ACTIVE_INDICATOR_DIAMETER = (2.0f * DEFAULTS.ACTIVE_INDICATOR_RADIUS);
        // Text plus gap plus the taller of the line and the active dot. E.g. text 20, gap 8, line
        // 4, radius 6 gives 20 + 8 + 12 = 40.
        mDesiredHeight = (mTextHeight + DEFAULTS.DISTANCE_TEXT_TO_LINE + ((DEFAULTS.LINE_WIDTH > ACTIVE_INDICATOR_DIAMETER) ? DEFAULTS.LINE_WIDTH
            : ACTIVE_INDICATOR_DIAMETER));
      }
      mMeasuredHeight = (int) ((mDesiredHeight < requestedHeight) ? mDesiredHeight : requestedHeight);
      break;

    // Use the size we are told to.
    case MeasureSpec.EXACTLY:
      mMeasuredHeight = (requestedHeight);
      break;
    }
  }

  /**
   * Measures all labels joined, with the active paint and their original case. Every label
   * therefore shares one height, whichever label has the tallest or lowest glyphs.
   */
  private void measureText() {
    // For consistent text display, measure text based on all characters
    final StringBuilder COMBINED_STRING_BUILDER = new StringBuilder();
    for (int i = 0; i < mStepLabels.length; i++) {
      COMBINED_STRING_BUILDER.append(mStepLabels[i]);
    }
    // Compute text bounds only into a pre-instantiated Rect in order to
    // prevent GC penalties
    final String COMBINED_STRING = COMBINED_STRING_BUILDER.toString();

    mActiveStepText.paint.getTextBounds(COMBINED_STRING, 0, COMBINED_STRING.length(), mScratchRect);
    // Top is negative above the baseline, so top -15 and bottom 4 give a height of 19.
    mTextHeight = (mScratchRect.bottom - mScratchRect.top);
  }
}
