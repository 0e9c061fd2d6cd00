/*
 * Lays out boxes in a 3×3 grid, sized from the indicator's view box and centred in this layout,
 * with the top-left cell empty, then slides one box at a time into the empty cell. onSizeChanged
 * records the size and calls Initialize, which cancels any move under way, rebuilds the grid and
 * starts the first move. Each move is a ViewPropertyAnimator on one child with this layout as
 * listener. onAnimationEnd then picks the next child and target from the shared fields from, to,
 * subValue and toPt. After eight moves the grid is rebuilt.
 */
package com.evdevex.sfbusyindicator;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import java.util.ArrayList;

class BoxAnimation extends FrameLayout implements Animator.AnimatorListener {

    double totalWidth, totalHeight;
    /**
     * Holds the top-left corner of each cell, with cell i at index i in row order. Cell 0 gets no
     * view, so child k starts in cell k + 1, which is why lookups use index + 1.
     */
    ArrayList<Point> points;
    BoxView boxView;
    private float width, height, centerCalcWidth, centerCalcHeight, calcWidth, calcHeight;
    boolean isBusy;
    Context con;
    SfBusyIndicator busyIndicator;
    Animator runningAnimator;
    /**
     * canRefresh is true only until the first move ends; after that, every end advances the
     * sequence whatever the counts are.
     */
    boolean canRefresh, isupdated = false;
    int row = 0, boxCount = 0;
    /**
     * from is the child that moves next, to is the child that moved last (-1 before any move), and
     * subValue is the step added to from.
     */
    int from = 2, to = -1, subValue = 3;
    int initCount = 0, animationCount = 0;

    public BoxAnimation(Context con, SfBusyIndicator busyIndicator, boolean isBusy) {
        super(con);
        this.con = con;
        this.isBusy = false;
        this.busyIndicator = busyIndicator;
        this.canRefresh = true;
        this.isBusy = isBusy;
    }

    public BoxAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BoxAnimation(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    Point fromPt,toPt;

    /**
     * initCount counts rebuilds, less those that cancelled a move, and onAnimationEnd compares
     * its own count against it.
     */
    void Initialize(Context con) {
        initCount++;
        if (runningAnimator != null) {
            runningAnimator.removeAllListeners();
            runningAnimator.cancel();
        }
        // The move under way, or still waiting out its delay, is cancelled without its end, so
        // there is no end to wait for.
        if (getChildAt(from) != null) {
            getChildAt(from).animate().setListener(null).cancel();
            initCount--;
        }
        removeAllViews();
        points = new ArrayList<Point>();
        row = 0;
        boxCount = 0;
        removeAllViews();
        // Three cells take 70% of the side and three 10% gaps take the rest: a 90-wide box gives
        // cells of (90 − 27) / 3 = 21 with 9-pixel gaps.
        this.totalWidth = (busyIndicator.getViewBoxWidth() - ((busyIndicator.getViewBoxWidth() * 0.1) * 3)) / 3;
        this.totalHeight = (busyIndicator.getViewBoxHeight() - ((busyIndicator.getViewBoxHeight() * 0.1) * 3)) / 3;
        // width comes from onSizeChanged. With width 200 and a 90 box, centerCalcWidth = 100 −
        // 49.5 = 50.5 and the columns start at 59.5, 89.5 and 119.5, so the grid spans
        // 59.5..140.5, centred on 100.
        this.centerCalcWidth = (float) ((width / 2) - (this.totalWidth + this.totalWidth / 2 + ((busyIndicator.getViewBoxWidth() * 0.1) * 2)));
        this.centerCalcHeight = (float) ((height / 2) - (this.totalHeight + this.totalHeight / 2 + ((busyIndicator.getViewBoxHeight() * 0.1) * 2)));
        this.calcWidth = (float) (centerCalcWidth + (busyIndicator.getViewBoxWidth() * 0.1));
        this.calcHeight = (float) (centerCalcHeight + (busyIndicator.getViewBoxHeight() * 0.1));
        for (int i = 0; i < 9; i++) {
            boxCount = boxCount + 1;
            boxView = new BoxView(con, this);
            boxView.setIndex(i);
            boxView.setLayoutParams(new LayoutParams((int) totalWidth, (int) totalHeight));
            boxView.setX(calcWidth);
            boxView.setY(calcHeight);
            if (i == 0)
                boxView.setColor(Color.BLACK);
            else
                boxView.setColor(busyIndicator.getTextColor());
            points.add(new Point((int) calcWidth, (int) calcHeight));
            calcWidth = (float) (calcWidth + (totalWidth + (busyIndicator.getViewBoxWidth() * 0.1)));
            if (boxCount % 3 == 0) {
                row++;
                calcWidth = (float) (centerCalcWidth + (busyIndicator.getViewBoxWidth() * 0.1));
                calcHeight = (float) (calcHeight + (totalHeight + (busyIndicator.getViewBoxHeight() * 0.1)));
            }
            // The first cell stays empty; its position is the initial move target.
            if (i != 0)
                addView(boxView);
        }
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).clearAnimation();
        }
        // The first target is cell 0, so child 2, the box in cell 3, moves up into it.
        from = 2;
        to = -1;
        subValue = 3;
        toPt = new Point(points.get(0));
        refreshAnimation();
    }

    void refreshAnimation() {
        if (getChildAt(from) != null) {
            TranslateAnimation translateAnimation = new TranslateAnimation(0, points.get(to + 1).x - getChildAt(from).getX(), 0, points.get(to + 1).y - getChildAt(from).getY());

            translateAnimation.setDuration(busyIndicator.getDuration());
            translateAnimation.setFillAfter(true);
            translateAnimation.setStartTime(100);
            translateAnimation.setFillEnabled(true);
            // The child waits half a duration, then slides to toPt over one duration; this layout
            // receives its start and end.
            getChildAt(from).animate().x(toPt.x).y(toPt.y).setDuration(busyIndicator.getDuration()).setStartDelay(busyIndicator.getDuration() / 2).setListener(this).start();
            this.isEnded = false;
        }
    }

    boolean isEnded;

    @Override
    public void onAnimationStart(Animator animation) {
        runningAnimator = animation;
        animationCount = 0;
    }

    @Override
    public void onAnimationEnd(Animator arg0) {
        if (animationCount == initCount - 1 || canRefresh == false) {
            canRefresh = false;
            // This state is reached only after the eighth move, so the grid is rebuilt and the
            // cycle starts over.
            if (this.from == 2 && this.to == 0) {
                arg0.cancel();
                arg0.removeAllListeners();
                removeAllViews();
                Initialize(con);
                to = -1;
            } else {
                // The child that just moved becomes to, and the next target is the cell it left,
                // points[to + 1], so each move fills the hole the previous one opened.
                int previousFrom = this.to = from;
                this.from = previousFrom + subValue;
                toPt.set(points.get(previousFrom + 1).x , points.get(to+ 1).y);
                // Starting from 2, the steps are +3, +1, +1, −3, −3, −1, +2, so from runs 2, 5, 6,
                // 7, 4, 1, 0, 2 and the hole travels through cells 3, 6, 7, 8, 5, 2, 1, 0. Child
                // 3, in the centre cell, never moves.
                if (((from + 1) / 3 == 2) && (from + 1) % 3 == 0)
                    subValue = 1;
                else if (((from + 1) / 3 == 1) && (from + 1) % 3 == 0)
                    subValue = 3;
                else {
                    if (from == 7)
                        subValue = -3;
                    else if (from == 1)
                        subValue = -1;
                    else if (from == 0)
                        subValue = 2;
                }
                refreshAnimation();
            }
        }
            animationCount++;
    }

    @Override
    public void onAnimationCancel(Animator arg0) {

    }

    @Override
    public void onAnimationRepeat(Animator arg0) {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Takes up the move that onDetachedFromWindow stopped.
        refreshAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The listener is removed first because cancelling an Animator also reports its end, which
        // would otherwise start the next move.
        if (getChildAt(from) != null)
            getChildAt(from).animate().setListener(null).cancel();
    }

    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Widths of 10 or less are ignored, so the grid is built only once the layout has real
        // width.
        if (w > 10) {
            this.width = w;
            this.height = h;
            Initialize(con);
            // The cells are added during layout, after this view was measured, so they are
            // measured here for the layout that follows to give them their size.
            measureChildren(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        }
        super.onSizeChanged(w, h, oldw, oldh);
    }

}
