/*
 * Draws its children faded out toward the top and bottom edges, then draws a section scrollbar
 * over them and drives that scrollbar from touches. dispatchDraw draws the children into an
 * offscreen layer and masks them with two cached gradient rects. Those rects are rebuilt only when
 * dirtyFlags marks them after a size or padding change. draw paints each section's letter or icon
 * from the GridCallback given to setScrollbar. onInterceptTouchEvent claims downs on the track or
 * ones that finish a double tap, and onTouchEvent then starts the drag, follows the finger's pull
 * and section, and ends the drag on up or cancel.
 */
package dralalio.launcher.scrollbar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import app.launcher.TapDetector;
import app.launcher.CharacterKey;
import app.launcher.SectionBounds;
import app.launcher.TextDrawableItem;
import app.launcher.MathUtils;
import app.launcher.DrawableTinter;
import app.launcher.IconDrawable;
import app.launcher.Section;
import app.launcher.SectionView;
import app.launcher.HapticFeedbackManager;
import app.launcher.ScrollbarDragListener;
import app.launcher.SectionItem;
import app.launcher.LockScreenController;
import app.launcher.GridCallback;
import app.launcher.CoroutineUtils;
import app.launcher.DimenUtils;
import app.launcher.LauncherMode;
import common.LayoutDirection;
import app.launcher.IconDrawableFactory;
import common.ScrollbarCompanion;

import dralalio.launcher.R;
import dralalio.launcher.ui.HomeListLayoutManager;
import dralalio.launcher.ui.RubberBandLayout;
import dralalio.launcher.util.SwitchCaseException;

import java.util.Iterator;

public final class ScrollbarView extends RubberBandLayout {

    public static final ScrollbarCompanion Companion = new ScrollbarCompanion();

    /**
     * Mask colours for the bottom band, listed from its top down: opaque keeps the children and
     * transparent erases them, so the children fade out toward the bottom edge.
     */
    public static final int[] bottomGradientColors = {0xff000000, 0x5000_0000, 0x0};
    public static final float[] bottomGradientStops = {0.0f, 0.33f, 1.0f};

    /**
     * Mask colours for the top band, listed from its top down: transparent at the edge and opaque
     * further in, so the fade happens over the band.
     */
    public static final int[] topGradientColors = {0x0, 0x5000_0000, 0xff000000};
    public static final float[] topGradientStops = {0.0f, 0.66f, 1.0f};

    /**
     * Holds the scrollbar state that draw, onSizeChanged and both touch methods read and write;
     * while it is null, none of them draw labels or handle touches.
     */
    public GridCallback scrollbar;
    /**
     * When false, onInterceptTouchEvent claims nothing and onTouchEvent passes every event to the
     * superclass, but draw still paints the labels.
     */
    public boolean scrollbarEnabled;

    public final int textColorOnWallpaper;
    public final int textShadowColorOnWallpaper;

    public final boolean rtl;
    public boolean topEnabled;
    public boolean bottomEnabled;
    /**
     * Band lengths in pixels; each one is clamped to the content height when its rect is built,
     * and a length of zero or less skips that band's mask.
     */
    public int topGradientLength;
    public int bottomGradientLength;
    /**
     * Bit 1 marks topRect and topPaint's shader as stale, and bit 2 marks the bottom pair;
     * dispatchDraw rebuilds and clears a bit only on a pass that actually fades.
     */
    public int dirtyFlags;

    /**
     * Both paints use DST_IN, so drawing them keeps the layer's pixels scaled by the gradient's
     * alpha instead of painting colour.
     */
    public final Paint topPaint;
    public final Paint bottomPaint;

    public final Rect topRect;
    public final Rect bottomRect;

    public ScrollbarView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        textColorOnWallpaper = DimenUtils.resolveColor(context, R.attr.onWallpaperColor);
        textShadowColorOnWallpaper = DimenUtils.resolveColor(context, R.attr.shadowColorOnWallpaper);

        rtl = DimenUtils.isRtl(context);

        scrollbarEnabled = true;
        topEnabled = true;
        bottomEnabled = true;
        // Both bands are enabled with a positive length here, so the two checks below always mark
        // both bands dirty, and the first faded draw builds them.
        topGradientLength = 200;
        bottomGradientLength = 200;

        topPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bottomPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        topRect = new Rect();
        bottomRect = new Rect();

        // A ViewGroup normally skips its own draw pass; clearing this flag is what lets the draw
        // override below paint the scrollbar labels.
        setWillNotDraw(false);
        if (topEnabled && topGradientLength > 0) {
            dirtyFlags |= 1;
        }
        if (bottomEnabled && bottomGradientLength > 0) {
            dirtyFlags |= 2;
        }
        PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        topPaint.setXfermode(xfermode);
        bottomPaint.setXfermode(xfermode);
    }

    // Fades the children out at the top and bottom edges by masking them with gradients.
    @Override
    public final void dispatchDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        boolean z = true;
        boolean z2 = topEnabled || bottomEnabled;
        // getVisibility() of 0 is VISIBLE; with no visible area or no band enabled, the children
        // are drawn plainly, and any dirty bits stay set for a later pass.
        if (getVisibility() != 0 || width == 0 || height == 0 || !z2) {
            z = false;
        }
        if (z) {
            if ((dirtyFlags & 1) == 1) {
                int i2 = dirtyFlags;
                // The bit is cleared before the rebuild, so a further size or padding change can
                // set it again.
                dirtyFlags = i2 & -2;
                // The band is clamped to the content height: with 10 top and 20 bottom padding in
                // a 1000 tall view, the content is 970, so a 200 band spans y 10 to 210.
                int height2 = (getHeight() - getPaddingTop()) - getPaddingBottom();
                int i3 = topGradientLength;
                if (i3 <= height2) {
                    height2 = i3;
                }
                int paddingLeft = getPaddingLeft();
                int width2 = getWidth() - getPaddingRight();
                int paddingTop = getPaddingTop() + height2;
                topRect.set(paddingLeft, getPaddingTop(), width2, paddingTop);
                topPaint.setShader(new LinearGradient(paddingLeft, getPaddingTop(), paddingLeft, paddingTop, topGradientColors, topGradientStops, Shader.TileMode.CLAMP));
            }
            if ((dirtyFlags & 2) == 2) {
                int i4 = dirtyFlags;
                dirtyFlags = i4 & -3;
                int height3 = (getHeight() - getPaddingTop()) - getPaddingBottom();
                int i5 = bottomGradientLength;
                if (i5 > height3) {
                    i5 = height3;
                }
                int paddingLeft2 = getPaddingLeft();
                // The bottom band ends at the content bottom: with the same numbers it starts at
                // 10 + 970 - 200 = 780 and ends at 980, which is the height minus the bottom
                // padding.
                int paddingTop2 = (getPaddingTop() + height3) - i5;
                int width3 = getWidth() - getPaddingRight();
                int i6 = paddingTop2 + i5;
                bottomRect.set(paddingLeft2, paddingTop2, width3, i6);
                bottomPaint.setShader(new LinearGradient(paddingLeft2, paddingTop2, paddingLeft2, i6, bottomGradientColors, bottomGradientStops, Shader.TileMode.CLAMP));
            }
            // The offscreen layer makes the DST_IN masks act only on the children drawn into it,
            // not on what lies behind this view; restoreToCount then composites the faded result.
            int count = canvas.saveLayer(0.0f, 0.0f, getWidth(), getHeight(), null);
            super.dispatchDraw(canvas);
            if (topEnabled && topGradientLength > 0) {
                canvas.drawRect(topRect, topPaint);
            }
            if (bottomEnabled && bottomGradientLength > 0) {
                canvas.drawRect(bottomRect, bottomPaint);
            }
            canvas.restoreToCount(count);
            return;
        }
        super.dispatchDraw(canvas);
    }

    /**
     * The labels are drawn after super.draw, so they sit over the faded children and are not
     * masked themselves.
     */
    @Override
    public final void draw(Canvas c) {
        super.draw(c);
        GridCallback scrollbar = this.scrollbar;
        if (scrollbar != null) {
            boolean bb = true;
            // Labels are painted only while the scrollbar is in use, scrolling, settling or fading
            // out.
            if (!scrollbar.active && !scrollbar.scrolling && !scrollbar.settling && !scrollbar.fadeAnimator.isRunning()) {
                bb = false;
            }
            if (bb) {
                int i3 = 0;
                int size = scrollbar.sections.size();
                if (!(size == 0)) {
                    int i = 0;
                    // The loop runs once for each section: i counts from 1 up to size, and i4 is
                    // the zero-based index of the current section.
                    do {
                        i++;
                        // f is the fraction of the track down to this section's end, so with 4
                        // sections the second one gets 0.5.
                        float f = ((float) i) / ((float) size);
                        int i4 = i3;
                        i3++;
                        SectionItem sectionItem = scrollbar.sections.get(i4);
                        Section section = sectionItem.section;
                        if (section instanceof CharacterKey) {
                            CharacterKey characterKey = (CharacterKey) section;
                            String str = characterKey.text;
                            // Keys missing from the offset map count as an offset of 0.
                            Float floatValue = scrollbar.offsetHolder.value.get(characterKey);
                            if (floatValue == null) {
                                floatValue = 0.0f;
                            }
                            float floatValue2 = floatValue.floatValue();
                            float f2 = scrollbar.contentStart + ((scrollbar.offsetHolder.lastValue - floatValue2) / 2.0f);
                            // The x position moves from baseX + f2 toward baseX + (contentStart -
                            // offset) / 2 as scale goes from 0 to 1.
                            float f3 = scrollbar.baseX + f2 + (((scrollbar.contentStart - floatValue2) / 2.0f) - f2) * scrollbar.scale;
                            float f4 = scrollbar.touchY - scrollbar.trackBounds.top;
                            // This is the section's end fraction minus the fraction at the finger
                            // plus half a thumb: with track top 100, height 400, thumbHeight 100
                            // and touchY 250, that is 0.5 - (50 + 150) / 400 = 0 for the second of
                            // 4 sections.
                            float height = f - ((((float) (scrollbar.thumbHeight / 2)) + f4) / scrollbar.trackBounds.height());
                            // Each section's label sits one thumbHeight below the last, starting
                            // at the track top plus the text offset.
                            float f5 = scrollbar.trackBounds.top + (scrollbar.thumbHeight * i4) + scrollbar.textOffsetY;
                            float f6 = scrollbar.pullOffset;
                            // ascent() is negative, so subtracting it puts the baseline below f5
                            // and makes f5 the top of the text; the label shifts left by
                            // pullOffset times easeOut of its distance from the finger.
                            c.drawText(str, f3 - (f6 * scrollbar.easeOut(height)), f5 - scrollbar.textPaint.ascent(), scrollbar.textPaint);
                        } else if (section instanceof TextDrawableItem) {
                            TextDrawableItem textDrawableItem = (TextDrawableItem) section;
                            boolean z = scrollbar.view.rtl;
                            // Rebuild the tinted icon when the layout direction changed.
                            if (!CoroutineUtils.isSame(textDrawableItem.selected, Boolean.valueOf(z))) {
                                textDrawableItem.selected = z;
                                Context context = scrollbar.context;
                                int resolveColor = DimenUtils.resolveColor(context, (int) R.attr.onWallpaperColor);
                                IconDrawableFactory companion = IconDrawable.Companion;
                                Drawable tint2 = DrawableTinter.getDrawable(textDrawableItem.icon);
                                tint2.setTintList(null);
                                tint2.setTint(resolveColor);
                                textDrawableItem.viewHolder = companion.create(tint2, context, 1.0f);
                            }
                            IconDrawable iconDrawable = textDrawableItem.viewHolder;
                            // The icon's left edge moves from baseX + contentStart toward baseX +
                            // targetX as scale goes from 0 to 1.
                            float f7 = scrollbar.baseX + scrollbar.contentStart + ((scrollbar.targetX - scrollbar.contentStart) * scrollbar.scale);
                            float f8 = scrollbar.touchY - scrollbar.trackBounds.top;
                            float height2 = f - ((((float) (scrollbar.thumbHeight / 2)) + f8) / scrollbar.trackBounds.height());
                            float f9 = scrollbar.trackBounds.top + (scrollbar.thumbHeight * i4) + scrollbar.iconOffsetY;
                            float f10 = scrollbar.pullOffset;
                            float easeOut = f7 - (f10 * scrollbar.easeOut(height2));
                            // The icon is drawn as a square of iconSize from the shifted left edge
                            // and the row's top.
                            float f11 = scrollbar.iconSize + easeOut;
                            float f12 = scrollbar.iconSize + f9;
                            iconDrawable.setBounds((int) easeOut, (int) f9, (int) f11, (int) f12);
                            iconDrawable.draw(c);
                        } else {
                            // Only CharacterKey and TextDrawableItem sections can be drawn; any
                            // other section type makes the draw throw.
                            throw new SwitchCaseException(section.toString());
                        }
                    } while (!(i == size));
                    return;
                }
                return;
            }
            return;
        }
        return;
    }

    @Override // android.view.View
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        GridCallback scrollbar = this.scrollbar;
        if (scrollbar != null) {
            // The scrollbar gets the new width before updateLayout, and onTouchEvent uses the same
            // width for farSide and the pull distance.
            scrollbar.viewWidth = w;
            scrollbar.updateLayout();
        }
        // A height or width change marks the bands dirty, because their lengths are clamped to the
        // content height and their rects span the content width.
        if (h != oldh || w != oldw) {
            dirtyFlags |= 1;
            dirtyFlags |= 2;
        }
    }

    /**
     * The list under the scrollbar takes the touches it is given, so onTouchEvent sees a down only when it is taken here:
     * one on the track (onTouchEvent starts the drag), or one that pairs with the last down as a double tap while a
     * double tap can lock (onTouchEvent locks on it). Every other down is kept for the pairing and goes on to the list.
     */
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent touchEvent) {
        GridCallback scrollbar = this.scrollbar;
        if (!scrollbarEnabled || scrollbar == null || scrollbar.sections.isEmpty() || touchEvent.getAction() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        // A down inside touchBounds is claimed without being recorded as a tap; onTouchEvent
        // records it when it starts the drag.
        if (scrollbar.touchBounds.contains(touchEvent.getX(), touchEvent.getY())) {
            return true;
        }
        TapDetector tapDetector = scrollbar.tapDetector;
        LockScreenController controller = (LockScreenController) tapDetector.controller;
        // This is the same 300 ms and touch-slop test that onTouchEvent uses, but no lock happens
        // here.
        if (touchEvent.getEventTime() - tapDetector.lastTapTime <= 300L
                && Math.abs(touchEvent.getX() - tapDetector.lastTapX) <= tapDetector.touchSlop
                && Math.abs(touchEvent.getY() - tapDetector.lastTapY) <= tapDetector.touchSlop
                && controller.doubleTapEnabled && controller.lockHelper.canLock()) {
            // Returning true leaves the last tap unchanged, so onTouchEvent repeats the test on
            // the same values and locks; in any other mode this down is passed on without being
            // recorded.
            LauncherMode mode = controller.screenHost.getValue().getMode();
            return mode == LauncherMode.HOME || mode == LauncherMode.ALL;
        }
        // Only a down that is not claimed becomes the tap that the next down is compared against.
        tapDetector.lastTapTime = touchEvent.getEventTime();
        tapDetector.lastTapX = touchEvent.getX();
        tapDetector.lastTapY = touchEvent.getY();
        return false;
    }

    /**
     * Downs and moves drive the drag while sections exist; up and cancel end it; anything left
     * unhandled goes to the superclass.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent touchEvent) {
        if (scrollbarEnabled) {
            GridCallback scrollbar = this.scrollbar;
            boolean handled = false;
            if (scrollbar != null) {
                int action = touchEvent.getAction();
                touch:
                if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
                    if (scrollbar.sections.isEmpty()) {
                        break touch;
                    }
                    if (action == MotionEvent.ACTION_DOWN) {
                        // Double tap detection
                        TapDetector tapDetector = scrollbar.tapDetector;
                        boolean doubleTapped = false;
                        // A down within 300 ms and within touch slop of the last tap is a double
                        // tap, but it counts only if lockScreen() reports that the screen locked.
                        if (touchEvent.getEventTime() - tapDetector.lastTapTime <= 300L) {
                            float touchSlop = tapDetector.touchSlop;
                            if (Math.abs(touchEvent.getX() - tapDetector.lastTapX) <= touchSlop
                                    && Math.abs(touchEvent.getY() - tapDetector.lastTapY) <= touchSlop) {
                                LockScreenController controller = (LockScreenController) tapDetector.controller;
                                boolean locked = false;
                                if (controller.doubleTapEnabled && controller.lockHelper.canLock()) {
                                    LauncherMode mode = controller.screenHost.getValue().getMode();
                                    if (mode == LauncherMode.HOME || mode == LauncherMode.ALL) {
                                        locked = controller.lockScreen();
                                    }
                                }
                                if (locked) {
                                    // Clearing the time means a third quick tap cannot pair with
                                    // this one.
                                    tapDetector.lastTapTime = 0L;
                                    doubleTapped = true;
                                }
                            }
                        }
                        if (!doubleTapped) {
                            tapDetector.lastTapTime = touchEvent.getEventTime();
                            tapDetector.lastTapX = touchEvent.getX();
                            tapDetector.lastTapY = touchEvent.getY();
                        }
                        // A locking down, or a down below touchBounds.top but left or right of it,
                        // is consumed without starting a drag; any other down, including one above
                        // touchBounds.top, starts one.
                        if (doubleTapped || touchEvent.getY() > scrollbar.touchBounds.top
                                && (touchEvent.getX() < scrollbar.touchBounds.left
                                || touchEvent.getX() > scrollbar.touchBounds.right)) {
                            handled = true;
                            break touch;
                        }
                        // farSide is true for a down in the half of the view away from the
                        // scrollbar's side: in a 1080 wide left-to-right layout, x = 300 gives
                        // true.
                        scrollbar.farSide = LayoutDirection.rtl
                                ? touchEvent.getX() >= scrollbar.viewWidth / 2
                                : !(touchEvent.getX() >= scrollbar.viewWidth / 2);
                        scrollbar.active = true;
                        scrollbar.onDragStarted();
                        scrollbar.listener.onActiveChanged(scrollbar, true);
                        // While the list uses HomeListLayoutManager, that manager is told a
                        // scrollbar drag is under way.
                        RecyclerView.LayoutManager layoutManager = scrollbar.host.recyclerView.getLayoutManager();
                        HomeListLayoutManager manager;
                        if (layoutManager instanceof HomeListLayoutManager) {
                            manager = (HomeListLayoutManager) layoutManager;
                        } else {
                            manager = null;
                        }
                        if (manager != null) {
                            manager.scrollbarDragging = true;
                        }
                        // touchY is set before dy is computed below, so a down always gives dy = 0
                        // and moves only the later moves shift the rects.
                        scrollbar.touchY = touchEvent.getY();
                        ValueAnimator animator = scrollbar.expandAnimator;
                        // If the expand animation is still running from an earlier drag, reversing
                        // it turns it back instead of restarting it from the start.
                        if (!animator.isRunning()) {
                            animator.start();
                        } else {
                            animator.reverse();
                        }
                    }
                    float dy = touchEvent.getY() - scrollbar.touchY;
                    scrollbar.touchX = touchEvent.getX();
                    scrollbar.touchY = touchEvent.getY();
                    // Move the section views' rects in opposite directions by the drag distance.
                    Iterator iterator = scrollbar.dragListeners.iterator();
                    while (iterator.hasNext()) {
                        SectionView sectionView = ((ScrollbarDragListener) iterator.next()).sectionView;
                        // The shift is scaled by the view's aspect ratio: with dy = 10 on a 200 by
                        // 100 view it is 40, so a start left of 100 moves to 60 and an end left of
                        // 100 moves to 140.
                        float shift = 2 * dy * sectionView.getWidth() / sectionView.getHeight();
                        SectionBounds bounds = sectionView.bounds;
                        if (bounds.paused) {
                            continue;
                        }
                        RectF startRect = bounds.startRect;
                        // Each left edge stays within 0 to totalWidth - rectWidth: with totalWidth
                        // 300 and rectWidth 100, neither edge goes past 200.
                        float newStart = MathUtils.clamp(startRect.left - shift, 0.0f, bounds.totalWidth - bounds.rectWidth);
                        RectF endRect = bounds.endRect;
                        float newEnd = MathUtils.clamp(endRect.left + shift, 0.0f, bounds.totalWidth - bounds.rectWidth);
                        // right moves by the same amount as left, so each rect keeps its width.
                        startRect.right = newStart - startRect.left + startRect.right;
                        startRect.left = newStart;
                        endRect.right = newEnd - endRect.left + endRect.right;
                        endRect.left = newEnd;
                    }
                    // After the drag has ended, moves only redraw and then fall through to the
                    // superclass.
                    if (!scrollbar.active) {
                        scrollbar.redraw();
                        handled = false;
                    } else {
                        float limit;
                        // On the far side the pull stays at basePullOffset; otherwise it grows
                        // with the finger's distance from the near edge, which is the right edge
                        // in left-to-right layouts.
                        float pull = scrollbar.basePullOffset;
                        if (scrollbar.farSide) {
                            limit = pull;
                        } else {
                            float edgePadding = scrollbar.edgePadding;
                            limit = scrollbar.trackBounds.centerX() - edgePadding - scrollbar.itemWidth - edgePadding;
                            pull += LayoutDirection.rtl
                                    ? scrollbar.touchX
                                    : scrollbar.viewWidth - scrollbar.touchX;
                        }
                        // The limit is applied before the clamp to zero, so a negative limit
                        // leaves a pull of 0. Example: left to right, width 1080, touchX 900 and
                        // base 20 give 200, within a limit of 1000 - 16 - 48 - 16 = 920.
                        if (pull > limit) {
                            pull = limit;
                        }
                        if (pull < 0.0f) {
                            pull = 0.0f;
                        }
                        scrollbar.pullOffset = pull;
                        // pullFraction is the pull as a share of maxPullOffset.
                        scrollbar.pullFraction = pull / scrollbar.maxPullOffset;
                        scrollbar.updatePull(true);
                        // Find the section under the finger.
                        float y = touchEvent.getY();
                        int size = scrollbar.sections.size();
                        int index = -1;
                        if (size != 0) {
                            RectF trackBounds = scrollbar.trackBounds;
                            float top = trackBounds.top;
                            // A finger above or below the track picks the first or last section,
                            // so the index stays within range while sections exist.
                            if (y < top) {
                                index = 0;
                            } else if (y >= trackBounds.height() + top) {
                                index = size - 1;
                            } else {
                                // With track top 100, height 400 and 8 sections, each row is 50
                                // tall, so y = 260 gives (260 - 100) / 50 = 3.2 and section 3.
                                index = (int) ((y - trackBounds.top) / (trackBounds.height() / size));
                            }
                        }
                        // Haptic feedback and the indicator update fire only when the finger
                        // crosses into another section, not on each move.
                        if (scrollbar.currentIndex != index) {
                            scrollbar.currentIndex = index;
                            SectionItem item = scrollbar.sections.get(index);
                            scrollbar.currentItem = item;
                            ((HapticFeedbackManager) scrollbar.haptics).performFeedback(scrollbar.view);
                            Section currentSection = item != null ? item.section : null;
                            scrollbar.sectionIndicator.setCurrentSection(currentSection);
                            int state = scrollbar.indicatorState;
                            // The first section change with indicatorState 1 shows the indicator
                            // and sets it to 3; the next change moves 3 to 2; any other state is
                            // left as it is.
                            if (state == 1) {
                                scrollbar.indicatorState = 3;
                                scrollbar.showIndicator();
                            } else if (state == 3) {
                                scrollbar.indicatorState = 2;
                            }
                        }
                        scrollbar.redraw();
                        handled = true;
                    }
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    // handled stays false here, so up and cancel also reach the superclass after
                    // endDrag.
                    scrollbar.endDrag(true);
                }
            }
            // Returning true after invalidate keeps the gesture here, so later moves and the up
            // come back to this method.
            if (handled) {
                invalidate();
                return true;
            }
        }
        // Reached when scrolling is disabled, there is no scrollbar, there are no sections, the
        // drag has ended, or the event is not handled above.
        return super.onTouchEvent(touchEvent);
    }

    @Override
    public final void setPadding(int i, int i2, int i3, int i4) {
        // Top or bottom padding moves its band, and left or right padding changes both bands'
        // horizontal extent.
        if (getPaddingTop() != i2 || getPaddingLeft() != i || getPaddingRight() != i3) {
            dirtyFlags |= 1;
        }
        if (getPaddingBottom() != i4 || getPaddingLeft() != i || getPaddingRight() != i3) {
            dirtyFlags |= 2;
        }
        // The current padding is compared before super replaces it, so the dirty bits reflect the
        // change and dispatchDraw rebuilds the bands with the new padding.
        super.setPadding(i, i2, i3, i4);
    }

    public final GridCallback getScrollbar() {
        return this.scrollbar;
    }

    public final boolean getScrollbarEnabled() {
        return this.scrollbarEnabled;
    }

    public final int getTextColorOnWallpaper() {
        return this.textColorOnWallpaper;
    }

    public final int getTextShadowColorOnWallpaper() {
        return this.textShadowColorOnWallpaper;
    }

    /**
     * Setting this to null stops label drawing and touch handling until a scrollbar is set again.
     */
    public final void setScrollbar(GridCallback scrollbarController) {
        this.scrollbar = scrollbarController;
    }

    public final void setScrollbarEnabled(boolean z) {
        this.scrollbarEnabled = z;
    }
}
