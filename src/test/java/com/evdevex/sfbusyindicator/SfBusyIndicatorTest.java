/*
 * Robolectric tests that build an SfBusyIndicator in a bare activity, advance the main looper
 * clock in 10 ms slices, and then check child views, animation durations and drawn pixels. show()
 * configures an indicator and makes it the activity content. runFor() moves time forward so frames
 * really draw. draw() renders the view into a bitmap, and textPixels() counts pixels tinted toward
 * TEXT_COLOR inside a rectangle such as viewBox(). The Box tests read cell positions through
 * emptyCell() and emptyCells() instead of pixels. setUp runs before each test, giving every test a
 * paused Choreographer and a fresh activity.
 */
package com.evdevex.sfbusyindicator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.evdevex.sfbusyindicator.enums.AnimationTypes;
import com.evdevex.sfbusyindicator.enums.TitlePlacement;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SfBusyIndicatorTest {
    /** Blue, so any pixel it tints stands apart from the white background and the grey tone. */
    private static final int TEXT_COLOR = Color.BLUE;

    /**
     * Recreated for every test; each setContentView call replaces its content and detaches
     * whatever view was shown before.
     */
    private Activity activity;

    @Before
    public void setUp() {
        // Real draw traversals give the views a drawing time that follows the clock. A paused
        // Choreographer runs frames only as idleFor advances the clock, so idling ends even while
        // the hand-on animations start each other without end.
        ShadowView.setUseRealDrawTraversals(true);
        ShadowChoreographer.setPaused(true);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Runs 1100 ms at a 1000 ms duration, so at least one full cycle has been drawn before the
     * indicator is returned.
     */
    private SfBusyIndicator show(AnimationTypes type) {
        SfBusyIndicator indicator = show(type, 1000);
        runFor(1100);
        return indicator;
    }

    /**
     * Does not advance the clock, so tests using short durations pick their own timing. Because
     * setContentView replaces the content, a second call detaches the previous indicator.
     */
    private SfBusyIndicator show(AnimationTypes type, int duration) {
        SfBusyIndicator indicator = new SfBusyIndicator(activity);
        indicator.setTextColor(TEXT_COLOR);
        indicator.setViewBoxWidth(100);
        indicator.setViewBoxHeight(100);
        indicator.setDuration(duration);
        indicator.setAnimationType(type);
        activity.setContentView(indicator);
        return indicator;
    }

    /**
     * Lets the clock run a frame at a time. One long idleFor would jump the clock in one go and
     * draw a single frame at its end.
     */
    private static void runFor(long millis) {
        // Time advances in whole 10 ms steps, so the total rounds up. For example, 1100 ms is 110
        // steps, and 15 ms becomes two steps, or 20 ms.
        for (long time = 0; time < millis; time += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    private static Bitmap draw(View view) {
        // The view must already be laid out, because createBitmap rejects a width or height of
        // zero.
        Bitmap picture = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(picture));
        return picture;
    }

    private static boolean isTextColor(int pixel) {
        // Pure blue scores 255 and white or grey scores 0, so only tinted pixels count. A
        // half-faded pixel (127,127,255) scores 128 and still counts.
        return Color.blue(pixel) - Color.red(pixel) > 60;
    }

    private static int textPixels(Bitmap picture, Rect area) {
        int count = 0;
        // The area is clipped to the bitmap, so a rectangle reaching past the view does not make
        // getPixel throw.
        for (int x = Math.max(area.left, 0); x < Math.min(area.right, picture.getWidth()); x++) {
            for (int y = Math.max(area.top, 0); y < Math.min(area.bottom, picture.getHeight()); y++) {
                if (isTextColor(picture.getPixel(x, y))) {
                    count++;
                }
            }
        }
        return count;
    }

    private static Rect viewBox(SfBusyIndicator indicator) {
        // This assumes the view box sits centred in the indicator. Integer division means that
        // with a width of 1080 and a box of 100, left is 490 and right is 590.
        int left = indicator.getWidth() / 2 - indicator.getViewBoxWidth() / 2;
        int top = indicator.getHeight() / 2 - indicator.getViewBoxHeight() / 2;
        return new Rect(left, top, left + indicator.getViewBoxWidth(), top + indicator.getViewBoxHeight());
    }

    /**
     * Checks that every view Animation in the tree lasts the given duration, and counts them.
     */
    private static int animationsLasting(View view, long duration) {
        // Recursion covers the whole tree. The assertion message names the view class whose
        // duration differs.
        int count = 0;
        Animation animation = view.getAnimation();
        if (animation != null) {
            assertEquals(view.getClass().getSimpleName(), duration, animation.getDuration());
            count++;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                count += animationsLasting(((ViewGroup) view).getChildAt(i), duration);
            }
        }
        return count;
    }

    @Test
    public void everyTypeDrawsItsAttachedViewsInTheTextColour() {
        for (AnimationTypes type : AnimationTypes.values()) {
            // Each pass calls show, which detaches the previous type's indicator before this one
            // is checked.
            SfBusyIndicator indicator = show(type);
            int children = indicator.getChildCount();
            assertTrue(type + " has no animation views", children > 1);
            for (int i = 0; i < children; i++) {
                assertTrue(type + " child " + i, indicator.getChildAt(i).isAttachedToWindow());
            }
            // Header being last means it is added after the animation views, so it draws on top of
            // them.
            assertTrue(type + " ends with the title", indicator.getChildAt(children - 1) instanceof Header);
            assertTrue(type + " draws nothing", textPixels(draw(indicator), viewBox(indicator)) > 0);
            // Box moves its cells with property animators and MovieTimer redraws from a handler;
            // every other type runs view Animations.
            int animated = animationsLasting(indicator, indicator.getDuration());
            assertTrue(type + " runs no animation", animated > 0 || type == AnimationTypes.Box || type == AnimationTypes.MovieTimer);
        }
    }

    @Test
    public void switchingTypeLeavesOnlyTheNewTypesViews() {
        SfBusyIndicator indicator = show(AnimationTypes.Ball);
        indicator.setAnimationType(AnimationTypes.Globe);
        List<Class<?>> shown = new ArrayList<>();
        for (int i = 0; i < indicator.getChildCount(); i++) {
            shown.add(indicator.getChildAt(i).getClass());
        }
        // setAnimationType is checked with no runFor, so the old type's views must be gone at
        // once, leaving four GlobeAnimation parts, then Globe, then Header.
        assertEquals(Arrays.asList(GlobeAnimationBottom.class, GlobeAnimationLeft.class, GlobeAnimationRight.class,
                GlobeAnimationTop.class, Globe.class, Header.class), shown);
    }

    @Test
    public void notBusyShowsOnlyTheBlankViewAndBusyRebuildsTheAnimation() {
        SfBusyIndicator indicator = show(AnimationTypes.SlicedCircle);
        indicator.setTitle("Loading");
        indicator.setIsBusy(false);
        runFor(100);
        assertEquals(1, indicator.getChildCount());
        assertTrue(indicator.getChildAt(0) instanceof IsBusyClass);
        Bitmap blank = draw(indicator);
        // Every pixel must stay white even though a title was set, so the title is hidden along
        // with the animation.
        for (int x = 0; x < blank.getWidth(); x++) {
            for (int y = 0; y < blank.getHeight(); y++) {
                assertEquals(Color.WHITE, blank.getPixel(x, y));
            }
        }

        indicator.setIsBusy(true);
        runFor(100);
        // After busy is set again, the animation's own view is back in first place, ahead of the
        // title.
        assertTrue(indicator.getChildAt(0) instanceof SlicedCircle);
        assertTrue(textPixels(draw(indicator), viewBox(indicator)) > 0);
    }

    @Test
    public void titleIsDrawnUnderTheBoxForBottomAndOverItForTopInTheFontFace() {
        SfBusyIndicator indicator = show(AnimationTypes.Ball);
        indicator.setTitle("Loading");
        Rect box = viewBox(indicator);
        // Both regions span the full width and split at the box's top and bottom edges.
        Rect above = new Rect(0, 0, indicator.getWidth(), box.top);
        Rect below = new Rect(0, box.bottom, indicator.getWidth(), indicator.getHeight());
        runFor(100);
        Bitmap bottom = draw(indicator);
        // No placement has been set yet, so this checks that the default puts the title below the
        // box.
        assertEquals(0, textPixels(bottom, above));
        assertTrue(textPixels(bottom, below) > 0);

        indicator.setFontface(Typeface.DEFAULT_BOLD);
        // Drawn again without advancing the clock, so the bold face must reach the next draw
        // immediately; bold strokes cover more pixels.
        assertTrue(textPixels(draw(indicator), below) > textPixels(bottom, below));

        indicator.setTitlePlacement(TitlePlacement.Top);
        runFor(100);
        Bitmap top = draw(indicator);
        assertTrue(textPixels(top, above) > 0);
        assertEquals(0, textPixels(top, below));
    }

    @Test
    public void durationIsClampedAndReachesTheRunningViewsUntilAnimationIsDisabled() {
        SfBusyIndicator indicator = show(AnimationTypes.Ball);
        View ball = indicator.getChildAt(0);

        // Values are clamped to the range 100 to 25000 ms.
        indicator.setDuration(50);
        assertEquals(100, indicator.getDuration());
        indicator.setDuration(30000);
        assertEquals(25000, indicator.getDuration());
        indicator.setDuration(2000);
        // The running ball's existing Animation takes the new duration without being rebuilt.
        assertEquals(2000, ball.getAnimation().getDuration());

        indicator.setEnableAnimation(false);
        // While disabled, both the getter and the running views report Integer.MAX_VALUE.
        assertEquals(Integer.MAX_VALUE, indicator.getDuration());
        assertEquals(Integer.MAX_VALUE, ball.getAnimation().getDuration());

        indicator.setEnableAnimation(true);
        assertEquals(2000, indicator.getDuration());
        assertEquals(2000, ball.getAnimation().getDuration());

        // Disabling twice keeps the saved duration, and a duration set while disabled waits.
        indicator.setEnableAnimation(false);
        indicator.setEnableAnimation(false);
        indicator.setEnableAnimation(true);
        assertEquals(2000, indicator.getDuration());
        indicator.setEnableAnimation(false);
        // Stored but not applied while disabled; it takes effect only when animation is enabled
        // again.
        indicator.setDuration(3000);
        assertEquals(Integer.MAX_VALUE, ball.getAnimation().getDuration());
        indicator.setEnableAnimation(true);
        assertEquals(3000, ball.getAnimation().getDuration());
    }

    @Test
    public void batterySegmentFadesInAgainInTheNextCycle() {
        SfBusyIndicator indicator = show(AnimationTypes.Battery, 200);
        // The first segment fades in over 200..400 ms and, after waiting four durations, over
        // about 1200..1400 ms. Its middle pixel is then part blue, part white.
        runFor(1100);
        boolean halfFaded = false;
        // Forty 10 ms steps scan about 1100 to 1500 ms, which covers the second fade-in window.
        for (int step = 0; step < 40 && !halfFaded; step++) {
            runFor(10);
            int pixel = draw(indicator).getPixel(indicator.getWidth() / 2, indicator.getHeight() / 2 + 33);
            // A full blue channel with red between 60 and 200 is a partly faded pixel. White has
            // red 255 and solid blue has red 0, so neither passes.
            halfFaded = Color.blue(pixel) == 255 && Color.red(pixel) > 60 && Color.red(pixel) < 200;
        }
        assertTrue(halfFaded);
    }

    @Test
    public void pulsingSquareSlidesBackInTheNextCycle() {
        SfBusyIndicator indicator = show(AnimationTypes.HorizontalPulsingBox, 200);
        // The left square slides out over 200..400 ms and back over 600..800 ms, then again from
        // about 1000 ms. Its left edge is the first blue pixel of the middle row.
        runFor(900);
        int last = -1;
        boolean slidBack = false;
        // Up to 100 steps scan about 900 to 1900 ms.
        for (int step = 0; step < 100 && !slidBack; step++) {
            runFor(10);
            Bitmap picture = draw(indicator);
            int edge = 0;
            // Stops at half the width if no tinted pixel is found in the left half.
            while (edge < picture.getWidth() / 2 && !isTextColor(picture.getPixel(edge, picture.getHeight() / 2))) {
                edge++;
            }
            // The edge must move right by less than 40 px in one 10 ms step, which is a gradual
            // slide. last starts at -1, so the first frame is only recorded.
            slidBack = last >= 0 && edge > last && edge < last + 40;
            last = edge;
        }
        assertTrue(slidBack);
    }

    @Test
    public void movieTimerStepsOnlyWhileAttached() {
        SfBusyIndicator indicator = show(AnimationTypes.MovieTimer);
        // Read through a field the test reaches directly, so the sweep can be compared without
        // drawing.
        MovieTimerInnerCircle inner = indicator.movieTimerInnerCircle;
        // Replacing the content detaches the indicator, so its timer should stop stepping.
        activity.setContentView(new View(activity));
        float sweep = inner.sweep;
        runFor(200);
        // A delta of 0 demands exact equality; any step while detached fails.
        assertEquals(sweep, inner.sweep, 0);

        activity.setContentView(indicator);
        runFor(200);
        assertTrue(inner.sweep != sweep);
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void viewBoxIsGivenInDpAndDrawnInPixels() {
        SfBusyIndicator indicator = show(AnimationTypes.ECG);
        indicator.setViewBoxWidth(40);
        indicator.setViewBoxHeight(30);
        // The setters take dp and the getters return pixels: 40 × 2 = 80 and 30 × 2 = 60.
        assertEquals(80, indicator.getViewBoxWidth());
        assertEquals(60, indicator.getViewBoxHeight());

        // EcgCircle's ring has radius width/2: 40 px at density 2, so it crosses the centre
        // column 40 px over the centre and no further out.
        runFor(100);
        Bitmap picture = draw(indicator);
        int centreX = indicator.getWidth() / 2;
        int centreY = indicator.getHeight() / 2;
        assertTrue(isTextColor(picture.getPixel(centreX, centreY - 40)));
        // 48 px is 8 px beyond the ring, so that pixel must stay untinted.
        assertTrue(!isTextColor(picture.getPixel(centreX, centreY - 48)));
    }

    /**
     * Reads which cell of the grid is empty from where the cells stand, or -1 while one is moving.
     */
    private static int emptyCell(BoxAnimation box) {
        // One flag per grid place; box.points holds the nine home positions.
        boolean[] taken = new boolean[9];
        int found = 0;
        for (int i = 0; i < box.getChildCount(); i++) {
            View cell = box.getChildAt(i);
            for (int p = 0; p < 9; p++) {
                Point home = box.points.get(p);
                // A 1 px tolerance accepts cells at rest. The taken check stops two cells from
                // claiming the same place.
                if (Math.abs(cell.getX() - home.x) < 1 && Math.abs(cell.getY() - home.y) < 1 && !taken[p]) {
                    taken[p] = true;
                    found++;
                }
            }
        }
        // Fewer than eight cells at home means one is between places, so no empty cell can be
        // read.
        if (found != 8) {
            return -1;
        }
        for (int p = 0; p < 9; p++) {
            if (!taken[p]) {
                return p;
            }
        }
        return -1;
    }

    /**
     * Steps the clock until the empty cell has taken the given number of places, and lists them.
     */
    private static List<Integer> emptyCells(BoxAnimation box, int count) {
        List<Integer> empty = new ArrayList<>();
        // Capped at 300 steps, or 3 s. Readings of -1 and repeats are skipped, so each entry is a
        // change of place.
        for (int step = 0; step < 300 && empty.size() < count; step++) {
            runFor(10);
            int now = emptyCell(box);
            if (now >= 0 && (empty.isEmpty() || now != empty.get(empty.size() - 1))) {
                empty.add(now);
            }
        }
        return empty;
    }

    @Test
    public void boxStartsTheRingAgainWhenResizedAndWaitsWhileOffScreen() {
        SfBusyIndicator indicator = new SfBusyIndicator(activity);
        indicator.setDuration(100);
        indicator.setAnimationType(AnimationTypes.Box);
        FrameLayout root = new FrameLayout(activity);
        // The root wrapper lets setLayoutParams change the indicator's size.
        root.addView(indicator, new FrameLayout.LayoutParams(300, 300));
        activity.setContentView(root);
        BoxAnimation box = (BoxAnimation) indicator.getChildAt(0);
        // Resized while the first move is under way.
        do {
            runFor(10);
        } while (box.getChildCount() == 0 || emptyCell(box) != -1);
        indicator.setLayoutParams(new FrameLayout.LayoutParams(400, 400));
        // After the resize, the empty cell starts its lap again from place 0.
        assertEquals(Arrays.asList(0, 3, 6, 7), emptyCells(box, 4));

        // Resized while the next move waits to start; the new grid is laid out within 20 ms.
        indicator.setLayoutParams(new FrameLayout.LayoutParams(300, 300));
        runFor(20);
        // This is again the start of the lap, now checked over six places, so a resize before a
        // move starts also restarts the ring.
        assertEquals(Arrays.asList(0, 3, 6, 7, 8, 5), emptyCells(box, 6));

        activity.setContentView(new View(activity));
        // Read after detaching; 300 ms later the same cell must still be empty.
        int empty = emptyCell(box);
        runFor(300);
        assertEquals(empty, emptyCell(box));
        activity.setContentView(root);
        // After reattaching, two more places must appear within the 3 s cap.
        assertEquals(2, emptyCells(box, 2).size());
    }

    @Test
    public void boxEmptyCellGoesRoundTheRingAndTheGridIsRebuiltAfterTheLastMove() {
        SfBusyIndicator indicator = new SfBusyIndicator(activity);
        indicator.setDuration(100);
        indicator.setAnimationType(AnimationTypes.Box);
        activity.setContentView(indicator);
        BoxAnimation box = (BoxAnimation) indicator.getChildAt(0);
        do {
            runFor(10);
        } while (box.getChildCount() == 0);
        View firstCell = box.getChildAt(0);
        // Place 4 never appears: the empty cell visits eight places, returns to 0, then moves on
        // to 3.
        assertEquals(Arrays.asList(0, 3, 6, 7, 8, 5, 2, 1, 0, 3), emptyCells(box, 10));
        // Once cell 0 is empty again, the next move fills it and the grid is built anew, so the
        // lap starts over from cell 0.
        assertNotSame(firstCell, box.getChildAt(0));
    }
}
