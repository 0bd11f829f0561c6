/*
 * Draws a seek button: an icon pair that slides along a stretch line as a position in [0, 1]
 * grows, with a rate label beside it and a short three-copy animation whenever the playback rate
 * changes. Callers push state through updatePosition and updatePlaybackRate, which store targets
 * and start times and then invalidate. onDraw reads SystemClock.elapsedRealtime to ease the
 * position and advance the rate animation, asking for another frame until both settle. Icon sizes
 * come from onMeasure, while drawables and paint come from initDefaults, initFromAttributes,
 * setResource and updateDrawables; every draw reads this shared state. The direction decides
 * whether the icon travels rightward from the left padding or leftward from the right padding.
 */
package com.google.android.pano.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.google.android.pano.R;

import java.text.DecimalFormat;

/**
 * SeekButton View shows animated fast-forward or rewind button for playback
 * control.
 */
public class SeekButton extends View {
    /**
     * Rate-change animation states: idle draws the static icon, and the other two pick which copy
     * fades in and which fades out.
     */
    final protected static int ANIMATION_IDLE = 0;
    final protected static int ANIMATION_REVERSE = 1;
    final protected static int ANIMATION_FORWARD = 2;
    /**
     * The rate animation lasts 500 ms, and a position snap is eased over 150 ms.
     */
    final protected static int ANIMATION_DURATION = 500;
    final protected static int SNAP_MILLIS = 150;

    /**
     * Direction values read from the seekDirection attribute; LEFT mirrors the layout, the clip
     * side and the text alignment.
     */
    final private static int DIRECTION_RIGHT = 1;
    final private static int DIRECTION_LEFT = 2;
    
    // Animation
    protected int mAnimationState = ANIMATION_IDLE;
    /**
     * Holds -1 while idle; otherwise the elapsedRealtime at which progress 0 of the rate animation
     * falls.
     */
    protected long mAnimationStartTime = -1;
    
    protected Resources mRes;
    /**
     * The unclipped icon; mClippedSeek wraps a different drawable object loaded from the same
     * resource.
     */
    protected Drawable mSeek;
    protected int mSeekRes;
    protected int mSeekAlpha;
    protected int mSeekActiveAlpha;
    protected ClipDrawable mClippedSeek;
    protected Drawable mStretch;
    protected int mStretchRes;
    /**
     * Drawn position, eased by onDraw toward mTargetPosition.
     */
    protected float mPosition = 0; // between [0, 1]
    protected float mTargetPosition = 0;
    /**
     * elapsedRealtime at which the current snap began; onDraw measures snap progress from it.
     */
    protected long mStartSnapTime = 0;
    protected int mTextColor;
    protected int mTextPadding;
    protected float mTextSize;
    /**
     * Last rate seen; it starts at 1, which like 0 means no animation and no default label.
     */
    protected float mRate = 1;
    /**
     * Label drawn beside the icon; while null, no text is drawn.
     */
    protected String mDisplayRate = null;
    protected DecimalFormat mRateFormat = new DecimalFormat("#.#");
    protected int mDirection;
    protected Paint mTextPaint = new Paint();
    protected Rect mRect = new Rect();
    /**
     * Fraction of the active icon size used while the view lacks focus.
     */
    protected float mInactiveScale;
    /**
     * Width reserved for the widest expected label; onMeasure sets it.
     */
    private float mMaxTextWidth;
    /**
     * Pixel sizes set in onMeasure; the width covers two drawable widths because two copies are
     * drawn side by side.
     */
    private int mIconHeight;
    private int mIconWidth;
    private int mInactiveIconHeight;
    private int mInactiveIconWidth;

    /**
     * Defaults are set first so that XML attributes can override them; with null attrs the
     * defaults stand.
     */
    public SeekButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRes = context.getResources();
        initDefaults();
        if (attrs != null) {
            initFromAttributes(context, attrs);
        }
    }

    /**
     * attr picks the property (0 seek icon, 1 stretch icon, 2 text color, 3 alpha, 4 active alpha,
     * 5 text size) and resid is the resource read for it; other values do nothing, and a redraw is
     * posted only when the value changes.
     */
    public void setResource(int attr, int resid) {
        switch (attr) {
        case 0: // seek icon
            if (mSeekRes != resid) {
                mSeekRes = resid;
                // Reloads the drawables so that both the clipped and the unclipped copies use the
                // new resource.
                updateDrawables();
                postInvalidate();
            }
            break;
        case 1: // stretch icon
            if (mStretchRes != resid) {
                mStretchRes = resid;
                updateDrawables();
                postInvalidate();
            }
            break;
        case 2: // text color
            int color = mRes.getColor(resid);
            if (mTextColor != color) {
                mTextColor = color;
                mTextPaint.setColor(color);
                postInvalidate();
            }
            break;
        case 3: // alpha
            // Only the low 8 bits are kept, so a stored value of 300 becomes 44.
            int alpha = mRes.getInteger(resid) & 0xff;
            setButtonAlpha(alpha);
            break;
        case 4: // active alpha
            int activeAlpha = mRes.getInteger(resid) & 0xff;
            setButtonActiveAlpha(activeAlpha);
            break;
        case 5: // text size
            float textSize = mRes.getDimension(resid);
            if (mTextSize != textSize) {
                mTextSize = textSize;
                mTextPaint.setTextSize(textSize);
                postInvalidate();
            }
            break;
        }
    }

    /**
     * Set the alpha of the ff or rew icon. [ 0 = transparent, 255 = opaque ]
     *
     * @param alpha
     */
    public void setButtonAlpha(int alpha) {
        // The stored value is masked to 0..255 and a redraw is posted only when it differs.
        if (mSeekAlpha != alpha) {
            mSeekAlpha = (alpha & 0xff);
            postInvalidate();
        }
    }

    /**
     * Set the alpha of the ff or rew active icon.
     *
     * @param activeAlpha
     */
    public void setButtonActiveAlpha(int activeAlpha) {
        if (mSeekActiveAlpha != activeAlpha) {
            mSeekActiveAlpha = (activeAlpha & 0xff);
            postInvalidate();
        }
    }

    /**
     * Update the icon position.
     *
     * @param position the relative position to progress bar.
     */
    public void updatePosition(float position) {
        // Example: at rest at 0.2 (target equals position), a call with 0.5 is 0.3 away, so the
        // snap clock starts and onDraw eases from 0.2 to 0.5 within 150 ms; a call with 0.22 is
        // only 0.02 away and jumps at once. While a snap is still in progress, a far new value
        // changes only the target and keeps the old start time.
        float distToPosition = Math.abs(position - mPosition);

        // if we were still to the current target but now have a new starting
        // point
        // (likely produced by slider interpolation) which is not to the target
        // then snap to that new point
        // instead of retargeting the slider.
        if (mTargetPosition == mPosition && distToPosition > 0.05f) {
            mStartSnapTime = SystemClock.elapsedRealtime();
        }

        mTargetPosition = position;

        if (distToPosition < 0.05f) {
            mPosition = mTargetPosition;
        }
        // Schedules the next frame so that onDraw can apply the jump or begin easing.
        postInvalidateOnAnimation();
    }

    /**
     * Update playback rate.
     *
     * @param rate the current playback rate
     * @param displayRate the text to display
     */
    public void updatePlaybackRate(float rate, String displayRate) {
        // The label is stored even when the rate itself is unchanged.
        mDisplayRate = displayRate;

        if (mRate != rate) {
            // Rates 0 and 1 end any running animation at once, and the icon returns to its static
            // form.
            if (rate == 0 || rate == 1) {
                mAnimationState = ANIMATION_IDLE;
                mAnimationStartTime = -1;
            } else {
                long currTime = SystemClock.elapsedRealtime();
                // A slower rate than before plays FORWARD and a faster one plays REVERSE; if that
                // state is already running, its start time is kept, so the animation is not
                // restarted.
                if (mRate > rate) {
                    if (mAnimationState != ANIMATION_FORWARD) {
                        if (mAnimationState == ANIMATION_REVERSE) {
                            // Switching direction mid-animation turns elapsed time e into 500 - e.
                            // For example, 200 ms into FORWARD becomes progress 0.6 in REVERSE,
                            // which draws the same frame, so the copies turn back without a jump.
                            long newStartTime = (currTime
                                    - (ANIMATION_DURATION -
                                    (currTime - mAnimationStartTime)));
                            mAnimationStartTime = newStartTime;
                        } else {
                            mAnimationStartTime = currTime;
                        }
                    }
                    mAnimationState = ANIMATION_FORWARD;
                } else {
                    if (mAnimationState != ANIMATION_REVERSE) {
                        if (mAnimationState == ANIMATION_FORWARD) {
                            long newStartTime = (currTime
                                    - (ANIMATION_DURATION -
                                    (currTime - mAnimationStartTime)));
                            mAnimationStartTime = newStartTime;
                        } else {
                            mAnimationStartTime = currTime;
                        }
                    }
                    mAnimationState = ANIMATION_REVERSE;
                }
            }
            mRate = rate;
            postInvalidate();
        }

        // Generate default label if necessary.
        if (mDisplayRate == null && rate != 0 && rate != 1) {
            // DecimalFormat "#.#" keeps at most one decimal digit, so 2.5 gives "2.5x" and 2.0
            // gives "2x".
            mDisplayRate = mRateFormat.format(rate) + "x";
        }
    }

    /**
     * Draws the stretch line, then the animated or static icon, then the label, placing each from
     * the current position and the focus state.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final int w = getWidth();
        final int h = getHeight();

        int stretchXStart;
        boolean active = isActive();
        
        final int iconWidth = active ? mIconWidth : mInactiveIconWidth;
        // At position 0 the icon centre sits half an icon in from the leading padding edge; for
        // LEFT this is mirrored from the right side.
        stretchXStart = iconWidth / 2;
        if (mDirection == DIRECTION_RIGHT) {
            stretchXStart += getPaddingLeft();
        } else {
            stretchXStart += getPaddingRight();
            stretchXStart = getWidth() - stretchXStart;
        }
        // Travel distance is what remains after padding, the label reserve and one icon. Example:
        // w 400, padding 10 each, text 60 and icon 40 give 280, so RIGHT at 0.5 puts stretchX at
        // 30 + 140 = 170.
        final int stretchableWidth = (int) (w - getPaddingLeft()
                - getPaddingRight() - mMaxTextWidth - iconWidth);
        final int directionMult = (mDirection == DIRECTION_LEFT) ? -1 : 1;
        // Each frame moves the position by a share of the remaining gap equal to elapsed time over
        // 150 ms. At 75 ms, 0.2 heading to 0.5 moves to 0.35; from 150 ms on, it lands exactly.
        if (mPosition != mTargetPosition) {
            float snapFraction =
                    (SystemClock.elapsedRealtime() - mStartSnapTime) / (float) SNAP_MILLIS;

            if (snapFraction >= 1.0f) {
                mPosition = mTargetPosition;
            } else {
                mPosition += (mTargetPosition - mPosition) * snapFraction;

                postInvalidateOnAnimation();
            }
        }

        final int stretchX = stretchXStart + (int) (directionMult * stretchableWidth * mPosition);
        // stretchXOffset is 5% of the icon width and stretchXOffsetAnimation is the rest of its
        // half, so the two together span one drawable's width; an icon 40 wide gives 2 and 18.
        int stretchXOffset = (int) (((float)iconWidth * 0.1f) / 2f);
        final int stretchXOffsetAnimation = (iconWidth / 2) - stretchXOffset;
        final int alpha = active ? mSeekActiveAlpha : mSeekAlpha;

        // The line appears only once the position is above 0. It runs from the start padding edge
        // to the icon's near side and is centred vertically at its intrinsic height.
        if (mPosition > 0) {
            final int stretchHeight = mStretch.getIntrinsicHeight();

            mRect.top = h / 2 - stretchHeight / 2;
            mRect.bottom = h / 2 + stretchHeight / 2;
            if (mDirection == DIRECTION_LEFT) {
                mRect.left = stretchX + stretchXOffsetAnimation;
                mRect.right = w - getPaddingRight();
            } else {
                mRect.left = getPaddingLeft();
                mRect.right = stretchX - stretchXOffsetAnimation;
            }
            mStretch.setAlpha(alpha);
            mStretch.setBounds(mRect);
            mStretch.draw(canvas);
        }

        // Both copies take the focus-dependent alpha; the animated path then overrides mSeek's
        // alpha for each copy it draws.
        mSeek.setAlpha(alpha);
        mClippedSeek.setAlpha(alpha);

        // While a rate animation runs, its three copies replace the static pair.
        if (!drawSeekIconAnimating(canvas, stretchX, stretchXOffset,
                stretchXOffsetAnimation)) {
            drawSeekIcon(canvas, stretchX, stretchXOffset,
                    stretchXOffsetAnimation);
        }

        // The label starts past the icon on the travel side, and the alignment set in
        // updateDrawables makes it extend away from the icon.
        if (mDisplayRate != null) {
            final int textX;
            if (mDirection == DIRECTION_LEFT) {
                textX = stretchX - (mTextPadding + stretchXOffsetAnimation);
            } else {
                textX = stretchX + (mTextPadding + stretchXOffsetAnimation);
            }
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            // Sets the baseline at h/2 - (top + bottom)/2 so that the text's font box is centred
            // vertically.
            final int textY = (int) (-fm.top - (fm.bottom - fm.top) / 2f + (h / 2));
            canvas.drawText(mDisplayRate, textX, textY, mTextPaint);
        }
    }

    /**
     * Returns false when idle or once 500 ms have passed, resetting to idle so that onDraw falls
     * back to the static icon. Otherwise it draws three copies at progress p in [0, 1): an outer
     * copy fading and resizing one way, a full-opacity middle copy sliding a little, and an outer
     * copy doing the reverse. Sizes come from mIconWidth and mIconHeight whatever the focus state.
     */
    private boolean drawSeekIconAnimating(Canvas canvas, int stretchX,
            int stretchXOffset, int stretchXOffsetAnimation) {
        if (mAnimationState == ANIMATION_IDLE) {
            return false;
        }

        final float animationProgress = (float) (SystemClock.elapsedRealtime() - mAnimationStartTime)
                / (float) ANIMATION_DURATION;
        if (animationProgress >= 1) {
            mAnimationState = ANIMATION_IDLE;
            mAnimationStartTime = -1;
            return false;
        }

        // Outer copies scale between half and full height, and alpha moves from 0 to full across
        // the animation.
        final float minSize = 0.5f;
        final float maxSize = 1.0f;
        final float minAlpha = 0f;
        final float maxAlpha = 1f;

        final float secondaryOpacity = 1.0f;
        final float secondaryOffset = 1.0f;

        // Horizontal displacement of the outer copies; with mIconWidth 40 and p 0.25, the in
        // offset is 30 and the out offset is 10.
        final int animationOffsetIn = (int) (mIconWidth * secondaryOffset * (1 - animationProgress));
        final int animationOffsetOut = (int) (mIconWidth * secondaryOffset * animationProgress);
        final int animationSecondaryOffset = (int) ((stretchXOffsetAnimation - stretchXOffset) * animationProgress);

        // Vertical inset giving height H * (0.5 + 0.5p) for the growing copy: H/4 top and bottom
        // at p 0, and none at p 1; the out inset mirrors it.
        final int animationHeightOffsetIn = (int) ((mIconHeight
                - (mIconHeight * (minSize + (maxSize - minSize) * animationProgress)))
                / 2);
        final int animationHeightOffsetOut = (int) ((mIconHeight
                - (mIconHeight * (minSize + (maxSize - minSize)
                        * (1 - animationProgress)))) / 2);
        final int alpha = (int) (255 * (minAlpha + (maxAlpha - minAlpha) * animationProgress));

        // In REVERSE the first copy slides in from a full icon width away, and in FORWARD it
        // slides out.
        int inOffset = mAnimationState == ANIMATION_REVERSE
                ? animationOffsetIn
                : animationOffsetOut;

        // first image
        if (mDirection == DIRECTION_LEFT) {
            mRect.left = stretchX - stretchXOffset + inOffset;
            mRect.right = stretchX + stretchXOffsetAnimation + inOffset;
        } else {
            mRect.left = stretchX - stretchXOffsetAnimation - inOffset;
            mRect.right = stretchX + stretchXOffset - inOffset;
        }

        int inOffsetHeight = mAnimationState == ANIMATION_REVERSE
                ? animationHeightOffsetIn
                : animationHeightOffsetOut;
        mRect.top = getPaddingTop() + inOffsetHeight;
        mRect.bottom = getPaddingTop() + mIconHeight - inOffsetHeight;
        // The first copy fades in during REVERSE and fades out during FORWARD.
        mSeek.setAlpha(mAnimationState == ANIMATION_REVERSE
                ? alpha
                : 255 - alpha);
        mSeek.setBounds(mRect);
        mSeek.draw(canvas);

        // middle image
        if ((mDirection == DIRECTION_LEFT
                && mAnimationState == ANIMATION_REVERSE)
                || (mDirection == DIRECTION_RIGHT
                && mAnimationState == ANIMATION_FORWARD)) {
            // When the state matches the travel direction, the middle copy starts at the static
            // unclipped slot and shifts toward smaller x. Otherwise it starts at the clipped slot
            // and shifts toward larger x, moving at most stretchXOffsetAnimation - stretchXOffset.
            mRect.left = stretchX - stretchXOffset - animationSecondaryOffset;
            mRect.right = stretchX + stretchXOffsetAnimation
                    - animationSecondaryOffset;
        } else {
            mRect.left = stretchX - stretchXOffsetAnimation
                    + animationSecondaryOffset;
            mRect.right = stretchX + stretchXOffset
                    + animationSecondaryOffset;
        }
        mRect.top = getPaddingTop();
        mRect.bottom = getPaddingTop() + mIconHeight;
        mSeek.setAlpha(255);
        mSeek.setBounds(mRect);
        mSeek.draw(canvas);

        // last image
        inOffset = mAnimationState == ANIMATION_REVERSE
                ? animationOffsetOut
                : animationOffsetIn;
        if (mDirection == DIRECTION_LEFT) {
            mRect.left = stretchX - stretchXOffsetAnimation - inOffset;
            mRect.right = stretchX + stretchXOffset - inOffset;
        } else {
            mRect.left = stretchX - stretchXOffset + inOffset;
            mRect.right = stretchX + stretchXOffsetAnimation + inOffset;
        }
        inOffsetHeight = mAnimationState == ANIMATION_REVERSE
                ? animationHeightOffsetOut
                : animationHeightOffsetIn;
        mRect.top = getPaddingTop() + inOffsetHeight;
        mRect.bottom = getPaddingTop() + mIconHeight - inOffsetHeight;
        mSeek.setAlpha(mAnimationState == ANIMATION_REVERSE
                ? 255 - alpha
                : alpha);
        mSeek.setBounds(mRect);
        mSeek.draw(canvas);

        // Keeps frames coming until the progress reaches 1.
        postInvalidateOnAnimation();
        return true;
    }

    /**
     * Draws the 80%-clipped copy and the full copy side by side, mirrored by direction. Without
     * focus, the smaller inactive height is centred within the active height; for example, active
     * 40 and inactive 29 give padTop 5.
     */
    private void drawSeekIcon(Canvas canvas, int stretchX, int stretchXOffset,
            int stretchXOffsetAnimation) {
        final boolean active = isActive();

        final int iconHeight = active ? mIconHeight : mInactiveIconHeight;
        final int padTop = active ? 0 : (mIconHeight - mInactiveIconHeight) / 2;
        if (mDirection == DIRECTION_LEFT) {
            mRect.left = stretchX - stretchXOffset;
            mRect.right = stretchX + stretchXOffsetAnimation;
        } else {
            mRect.left = stretchX - stretchXOffsetAnimation;
            mRect.right = stretchX + stretchXOffset;
        }

        mRect.top = getPaddingTop() + padTop;
        mRect.bottom = mRect.top + iconHeight;
        mClippedSeek.setBounds(mRect);
        mClippedSeek.draw(canvas);

        if (mDirection == DIRECTION_LEFT) {
            mRect.left = stretchX - stretchXOffsetAnimation;
            mRect.right = stretchX + stretchXOffset;
        } else {
            mRect.left = stretchX - stretchXOffset;
            mRect.right = stretchX + stretchXOffsetAnimation;
        }
        mSeek.setBounds(mRect);
        mSeek.draw(canvas);
    }

    /**
     * Focus alone selects the active look: full size and active alpha.
     */
    private boolean isActive() {
        return hasFocus();
    }

    /**
     * The desired width is four icon widths plus padding plus the label reserve, and the desired
     * height is the larger of the icon height plus padding and the text height. After the parent's
     * spec is applied, the icon is rescaled to fit the height.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mIconWidth = mSeek.getIntrinsicWidth() * 2;
        mIconHeight = mSeek.getIntrinsicHeight();

        // The label reserve is the width of the sample "125.5x" in the current paint.
        mMaxTextWidth = mTextPaint.measureText("125.5x");
        final float maxTextHeight = mTextPaint.getFontMetrics().bottom
                - mTextPaint.getFontMetrics().top;

        int desiredWidth = (int) (mIconWidth * 4
                + getPaddingLeft() + getPaddingRight() + mMaxTextWidth);
        int desiredHeight = (int) Math.max(mIconHeight + getPaddingTop()
                + getPaddingBottom(), maxTextHeight);

        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        final int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width;
        int height;

        // Measure Width
        switch (widthMode) {
        case MeasureSpec.UNSPECIFIED:
            // Parent says we can be as big as we want. Just don't be larger
            // than max size imposed on ourselves.
            width = desiredWidth;
            break;
        case MeasureSpec.AT_MOST:
            // Parent says we can be as big as we want, up to specSize.
            // Don't be larger than specSize, and don't be larger than
            // the max size imposed on ourselves.
            width = Math.min(desiredWidth, widthSize);
            break;
        case MeasureSpec.EXACTLY:
            // No choice. Do what we are told.
            width = widthSize;
            break;
        default:
            width = desiredWidth;
            break;
        }

        // Measure Height
        switch (heightMode) {
        case MeasureSpec.UNSPECIFIED:
            // Parent says we can be as big as we want. Just don't be larger
            // than max size imposed on ourselves.
            height = desiredHeight;
            break;
        case MeasureSpec.AT_MOST:
            // Parent says we can be as big as we want, up to specSize.
            // Don't be larger than specSize, and don't be larger than
            // the max size imposed on ourselves.
            height = Math.min(desiredHeight, heightSize);
            break;
        case MeasureSpec.EXACTLY:
            // No choice. Do what we are told.
            height = heightSize;
            break;
        default:
            height = desiredHeight;
            break;
        }
        // The icon is rescaled to the measured height minus vertical padding, keeping its aspect
        // ratio. For example, a 30 px icon in an unpadded 60 px view gives scale 2 and doubles
        // both dimensions.
        final int contentHeight = height - getPaddingTop() - getPaddingBottom();
        if (mIconHeight != contentHeight) {
            float scale = (float)contentHeight / (float)mIconHeight;
            mIconHeight = (int)(mIconHeight * scale);
            mIconWidth = (int)(mIconWidth * scale);
        }
        
        // Inactive sizes are taken after rescaling; for example, height 60 at scale 0.73 gives 43.
        mInactiveIconHeight = (int) (mIconHeight * mInactiveScale);
        mInactiveIconWidth = (int) (mIconWidth * mInactiveScale);

        setMeasuredDimension(width, height);
    }

    /**
     * Fills every field that drawing needs and builds the drawables, so the view works with no XML
     * attributes. It must run before initFromAttributes, which overrides these values.
     */
    protected void initDefaults() {
        mTextSize = mRes.getDimension(R.dimen.playback_rate_text_size);
        mTextColor = mRes.getColor(R.color.text_primary_color_half_alpha);
        mTextPadding = (int) mRes
                .getDimension(R.dimen.playback_rate_text_padding);
        mTextPaint.setColor(mTextColor);
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        mTextPaint.setAntiAlias(true);
        mSeekRes = R.drawable.ic_playback_scrub_fwd;
        mStretchRes = R.drawable.ic_playback_scrubber_line;
        mSeekAlpha = 102; // 40%
        mSeekActiveAlpha = 255; // 100%
        mDirection = DIRECTION_RIGHT;
        mInactiveScale = 0.73f;

        updateDrawables();
    }

    /**
     * The alphas and the direction are always read, with 102, 255 and RIGHT as defaults; the other
     * attributes change state only when present. The drawables are rebuilt only if the direction,
     * an icon or the inactive scale was given.
     */
    protected void initFromAttributes(Context context, AttributeSet attrs) {
        context.getResources();

        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.SeekButton);
        // The direction sets the clip side and the text alignment.
        boolean needsUpdate = a.hasValue(R.styleable.SeekButton_seekDirection);

        mSeekAlpha = a.getInt(R.styleable.SeekButton_seekAlpha, 102);
        mSeekActiveAlpha = a
                .getInt(R.styleable.SeekButton_seekActiveAlpha, 255);
        mDirection = a.getInt(R.styleable.SeekButton_seekDirection,
                DIRECTION_RIGHT);

        if (a.hasValue(R.styleable.SeekButton_seekIcon)) {
            mSeekRes = a.getResourceId(R.styleable.SeekButton_seekIcon,
                    R.drawable.ic_playback_scrub_fwd);
            needsUpdate = true;
        }

        if (a.hasValue(R.styleable.SeekButton_seekStretchIcon)) {
            mStretchRes = a.getResourceId(
                    R.styleable.SeekButton_seekStretchIcon,
                    R.drawable.ic_playback_scrubber_line);
            needsUpdate = true;
        }

        if (a.hasValue(R.styleable.SeekButton_seekTextColor)) {
            mTextColor = a.getColor(R.styleable.SeekButton_seekTextColor,
                    mTextColor);
            mTextPaint.setColor(mTextColor);
        }

        if (a.hasValue(R.styleable.SeekButton_seekTextSize)) {
            mTextSize = a.getDimension(R.styleable.SeekButton_seekTextSize,
                    mTextSize);
            mTextPaint.setTextSize(mTextSize);
        }

        if (a.hasValue(R.styleable.SeekButton_inactiveScale)) {
            mInactiveScale = a.getFloat(R.styleable.SeekButton_inactiveScale, mInactiveScale);
            needsUpdate = true;
            mInactiveIconHeight = (int) (mIconHeight * mInactiveScale);
            mInactiveIconWidth = (int) (mIconWidth * mInactiveScale);

        }

        if (needsUpdate) {
            updateDrawables();
        }
    }
    
    /**
     * Rebuilds the drawables from the stored resource ids and direction. Callers must invoke it
     * after changing either, or onDraw keeps the old ones.
     */
    protected void updateDrawables() {
        mTextPaint
                .setTextAlign(mDirection == DIRECTION_LEFT
                        ? Paint.Align.RIGHT
                        : Paint.Align.LEFT);

        mSeek = mRes.getDrawable(mSeekRes);
        // Clip gravity keeps the side the icon travels from: the left part for RIGHT and the right
        // part for LEFT.
        mClippedSeek = new ClipDrawable(mSeek,
                mDirection == DIRECTION_RIGHT
                        ? Gravity.LEFT
                        : Gravity.RIGHT, ClipDrawable.HORIZONTAL);
        // Mutating keeps alpha and level changes on this clip from reaching other drawables loaded
        // from the same resource.
        mClippedSeek.mutate();

        // Loading again gives mSeek a drawable object distinct from the one inside the clip, so
        // their bounds and alpha are set apart.
        mSeek = mRes.getDrawable(mSeekRes);
        // Level 8000 out of ClipDrawable's 10000 shows 80% of the width.
        mClippedSeek.setLevel(8000);

        mStretch = mRes.getDrawable(mStretchRes);
    }
}
