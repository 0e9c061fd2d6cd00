/*
 * Hosts a configurable loading indicator as a FrameLayout: the chosen AnimationTypes value decides
 * which set of child views RefreshBusy builds, and each child gets a back-reference to this
 * container through its sfBusyIndicator field. Setters fall into three groups. Type, busy flag,
 * title, title placement and text color tear down and rebuild the children. Duration, view-box
 * size and the animation switch only ask the existing children to refresh through RefreshValues.
 * Text size, font and secondary color just store a value. Layout and size changes also trigger
 * refreshes, and animation is switched off by parking duration at Integer.MAX_VALUE and restoring
 * a saved value later.
 */
package com.evdevex.sfbusyindicator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.evdevex.sfbusyindicator.enums.AnimationTypes;
import com.evdevex.sfbusyindicator.enums.TitlePlacement;

public class SfBusyIndicator extends FrameLayout {

    //region Field declarations

    private int TextSize;
    private String Title;
    /**
     * Package-private, like the other fields with no modifier, so classes in this package can read
     * it directly without the getter.
     */
    int TextColor = Color.BLACK;
    private Typeface FontFace;

    /**
     * Starts as 40 in dp units; init passes it through setViewBoxWidth, after which both box
     * fields hold pixels.
     */
    int ViewBoxWidth = 40;
    int ViewBoxHeight = 40;

    /**
     * Milliseconds, kept between 100 and 25000 by setDuration, or Integer.MAX_VALUE while
     * animation is disabled.
     */
    private int duration;
    /**
     * Chooses between the animation children and the single IsBusyClass view in RefreshBusy.
     */
    private boolean IsBusy;
    private AnimationTypes AnimationType;
    /**
     * Default gray; setSecondaryColor stores a new value but triggers no refresh or rebuild.
     */
    int SecondaryColor = Color.GRAY;

    BallAnimationLeft ballanimationleft;
    BallAnimationRight ballanimationright;
    IsBusyClass isBusyClass;
    //Battery
    Battery battery;
    BatteryAnimate1 batteryAnimate1;
    BatteryAnimate2 batteryAnimate2;
    BatteryAnimate3 batteryAnimate3;
    BatteryAnimate4 batteryAnimate4;
    //DoubleCircle
    DoubleCircleAnimation doubleCircleAnimation;
    //Ecg
    EcgAnimation ecgAnimation;
    EcgCircle ecgCircle;
    EcgLine ecgLine;
    //Globe
    GlobeAnimationBottom globeAnimationBottom;
    GlobeAnimationLeft globeAnimationLeft;
    GlobeAnimationRight globeAnimationRight;
    GlobeAnimationTop globeAnimationTop;
    Globe globe;
    //SingleCircle
    SingleCircleAnimation singleCircleAnimation;
    //Sliced Circle
    SlicedCircle slicedCircle;
    //Gear anim
    GearBoxRight gearBoxRight;
    GearBoxLeft gearBoxLeft;
    GearBox gearBox;
    //PrinterAnim
    PrinterAnimation printAnimation;
    Header header;
    Printer printer;
    PrinterPaper printerPaper;

    /**
     * Starts false, so the setDuration call in init parks duration at Integer.MAX_VALUE until
     * setEnableAnimation(true) runs later in init.
     */
    private boolean enableAnimation;
    //Rolling ball
    RollingBallAnimation rollingBallAnimation;
    RollingBallCircle rollingBallCircle;
    //Zooming Target
    ZoomingTarget1 zoomingTarget1;
    ZoomingTarget2 zoomingTarget2;
    ZoomingTarget3 zoomingTarget3;
    ZoomingTarget4 zoomingTarget4;
    ZoomingTarget5 zoomingTarget5;
    ZoomingTargetEnd zoomingTargetEnd;
    //HorizontalBox
    HorizontalBox1 horizontalBox1;
    HorizontalBox2 horizontalBox2;
    HorizontalBox3 horizontalBox3;
    HorizontalBox4 horizontalBox4;
    HorizontalBox5 horizontalBox5;
    HorizontalBox6 horizontalBox6;
    HorizontalBox7 horizontalBox7;
    //HorizontalPulsing
    HorizontalPulsingBox horizontalPulsingBox;
    HorizontalPulsingLeft horizontalPulsingLeft;
    HorizontalPulsingRight horizontalPulsingRight;
    //MovieTimer
    MovieTimerInnerCircle movieTimerInnerCircle;
    MovieTimerOuterCircle movieTimerOuterCircle;
    /**
     * Holds the last clamped duration so that enabling animation can bring it back after it was
     * replaced by Integer.MAX_VALUE.
     */
    private int tempDuration;

    /**
     * Written only in onSizeChanged when the new width exceeds 10, so it stays 0 until the first
     * such size change.
     */
    int screenWidth;
    int screenHeight;
    private TitlePlacement titlePlacement;
    BoxAnimation boxAnimation;

    //endregion

    //region property change handlers


    public SfBusyIndicator(Context context) {
        // Every constructor sets a white background and then runs the same init, so the defaults
        // do not depend on which constructor was used.
        super(context, null);
        setBackgroundColor(Color.WHITE);
        init();
    }

    public SfBusyIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        init();
    }

    public SfBusyIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.WHITE);
        init();
    }

    /**
     * The order of these calls matters. setDuration(1000) runs while enableAnimation is still
     * false, so duration becomes Integer.MAX_VALUE and tempDuration 1000. setAnimationType runs
     * while IsBusy is false and builds only the IsBusyClass view. setIsBusy(true) then builds the
     * ball views. setEnableAnimation(true) restores duration to 1000.
     */
    private void init() {
        setTextSize(15);
        setDuration(1000);
        setAnimationType(AnimationTypes.Ball);
        setIsBusy(true);
        // Must come after setDuration; it copies tempDuration back into duration, and this is what
        // turns the parked Integer.MAX_VALUE into the 1000 ms default.
        setEnableAnimation(true);      
        setTitle("");
        // Passes the current dp default back through the setter so it is converted to pixels. For
        // example, 40 at a density of 2.0 becomes 80.
        setViewBoxWidth(ViewBoxWidth);
        setViewBoxHeight(ViewBoxHeight);
        setTitlePlacement(TitlePlacement.Bottom);     
        // Each earlier setter that calls RefreshBusy has already rebuilt the children. This final
        // call rebuilds them once more with every default in place.
        RefreshBusy();
    }

    public AnimationTypes getAnimationType() {
        return AnimationType;
    }

    /**
     * Always rebuilds through RefreshBusy. A value with no matching branch there (including null)
     * leaves only the header added while busy.
     */
    public void setAnimationType(AnimationTypes animationType) {

        AnimationType = animationType;
        RefreshBusy();
    }

    public boolean getIsBusy() {
        return IsBusy;
    }

    /**
     * Rebuilds immediately. false replaces all animation views with the IsBusyClass view, and true
     * rebuilds the views for the current type.
     */
    public void setIsBusy(boolean isBusy) {
        IsBusy = isBusy;
        RefreshBusy();
    }

    public int getDuration() {
        return duration;
    }

    /**
     * Clamps to the range 100 to 25000 ms, bounds included. For example, 50 becomes 100 and 30000
     * becomes 25000. The value is also saved in tempDuration, so a later setEnableAnimation(true)
     * restores it. While animation is disabled, only that saved value changes.
     */
    public void setDuration(int duration) {
        if (duration <= 100) {
            this.duration = 100;
        } else if (duration >= 25000) {
            this.duration = 25000;
        } else
            this.duration = duration;
        tempDuration = this.duration;
        if (!enableAnimation)
            this.duration = Integer.MAX_VALUE;
        // Existing children are refreshed in place here; no views are rebuilt, unlike the setters
        // that call RefreshBusy.
        RefreshValues();
    }

    public int getTextSize() {
        return TextSize;
    }

    public void setTextSize(int TextSize) {
        // Treats the argument as dp and stores pixels, truncated by the int cast. For example, 15
        // at a density of 1.5 gives 22.5, stored as 22. No rebuild or refresh follows, so only
        // code that reads the value later sees it.
        this.TextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, TextSize, getContext().getResources().getDisplayMetrics());
    }

    public Typeface getFontface() {

        return FontFace;
    }

    /**
     * Only stores the typeface; nothing is rebuilt or refreshed here.
     */
    public void setFontface(Typeface fontface) {
        this.FontFace = fontface;

    }

    public String getTitle() {
        return this.Title;
    }

    /**
     * Rebuilds every child through RefreshBusy, not just the header.
     */
    public void setTitle(String label) {
        Title = label;
        RefreshBusy();
    }

    public TitlePlacement getTitlePlacement() {
        return titlePlacement;
    }

    /**
     * Rebuilds through RefreshBusy so the children are recreated with the new placement value
     * available.
     */
    public void setTitlePlacement(TitlePlacement value) {
        titlePlacement = value;
        RefreshBusy();
    }

    public int getTextColor() {
        return TextColor;
    }

    /**
     * Rebuilds through RefreshBusy, so the existing children are discarded and recreated.
     */
    public void setTextColor(int TextColor) {
        this.TextColor = TextColor;
        RefreshBusy();
    }

    public int getSecondaryColor() {
        return SecondaryColor;
    }

    public void setSecondaryColor(int color) {
        this.SecondaryColor = color;

    }

    // Set size methods
    public int getViewBoxWidth() {
        // Returns pixels, while setViewBoxWidth takes dp, so passing this value back to the setter
        // converts it a second time.
        return ViewBoxWidth;

    }

    public void setViewBoxWidth(int width) {
        // Same dp-to-pixel conversion as setTextSize, for example 40 dp at a density of 3.0 gives
        // 120 pixels. Then the current children are refreshed.
        this.ViewBoxWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, getContext().getResources().getDisplayMetrics());

        RefreshValues();
    }



    /**
     * Calls RefreshAnimation, or RefreshIndicator for the rectangle boxes, on every field that is
     * non-null. clear() detaches views but never sets these fields back to null, so views from a
     * type shown earlier are still refreshed here after being removed. MovieTimer, the plain
     * battery, the four globe parts and Box are not refreshed here.
     */
    public void RefreshValues() {
        if (ballanimationleft != null)
            ballanimationleft.RefreshAnimation();
        if (ballanimationright != null)
            ballanimationright.RefreshAnimation();
        if (doubleCircleAnimation != null)
            doubleCircleAnimation.RefreshAnimation();
        if (singleCircleAnimation != null)
            singleCircleAnimation.RefreshAnimation();
        if (ecgAnimation != null)
            ecgAnimation.RefreshAnimation();

        if (horizontalPulsingLeft != null)
            horizontalPulsingLeft.RefreshAnimation();
        if (horizontalPulsingRight != null)
            horizontalPulsingRight.RefreshAnimation();

        //battery
        if (batteryAnimate1 != null)
            batteryAnimate1.RefreshAnimation();
        if (batteryAnimate2 != null)
            batteryAnimate2.RefreshAnimation();
        if (batteryAnimate3 != null)
            batteryAnimate3.RefreshAnimation();
        if (batteryAnimate4 != null)
            batteryAnimate4.RefreshAnimation();
      //Globe
        if (globe != null)
            globe.RefreshAnimation();
        //Sliced Circle
        if (slicedCircle != null)
            slicedCircle.RefreshAnimation();
        //Gearbox
        if (gearBoxRight != null)
            gearBoxRight.RefreshAnimation();
        if (gearBoxLeft != null)
            gearBoxLeft.RefreshAnimation();
        if (gearBox != null)
            gearBox.RefreshAnimation();

        if (rollingBallAnimation != null)
            rollingBallAnimation.RefreshAnimation();


        //Zooming Target
        if (zoomingTarget1 != null)
            zoomingTarget1.RefreshAnimation();


        if (zoomingTarget2 != null)
            zoomingTarget2.RefreshAnimation();

        if (zoomingTarget3 != null)
            zoomingTarget3.RefreshAnimation();

        if (zoomingTarget4 != null)
            zoomingTarget4.RefreshAnimation();

        if (zoomingTarget5 != null)
            zoomingTarget5.RefreshAnimation();
        if (zoomingTargetEnd != null)
            zoomingTargetEnd.RefreshAnimation();

        if (printAnimation != null)
            printAnimation.RefreshAnimation();

        // The rectangle boxes expose RefreshIndicator rather than RefreshAnimation, matching what
        // RefreshBusy calls on them.
        if (horizontalBox1 != null)
            horizontalBox1.RefreshIndicator();

        if (horizontalBox2 != null)
            horizontalBox2.RefreshIndicator();

        if (horizontalBox3 != null)
            horizontalBox3.RefreshIndicator();

        if (horizontalBox4 != null)
            horizontalBox4.RefreshIndicator();

        if (horizontalBox5 != null)
            horizontalBox5.RefreshIndicator();

        if (horizontalBox6 != null)
            horizontalBox6.RefreshIndicator();

        if (horizontalBox7 != null)
            horizontalBox7.RefreshIndicator();

    }

    public int getViewBoxHeight() {
        return ViewBoxHeight;

    }

    public void setViewBoxHeight(int height) {
        // Same dp-to-pixel conversion and refresh as setViewBoxWidth, applied to the height.
        this.ViewBoxHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, getContext().getResources().getDisplayMetrics());

        RefreshValues();
    }

    //endregion

    //region methods

    public void RefreshBusy() {
        // Detaches whatever is currently shown before adding anything, so repeated calls never
        // stack two sets of views.
        clear();
        if (IsBusy) {


            // At most one branch of this else-if chain runs. Within a branch, later addView calls
            // draw on top of earlier ones in the FrameLayout.
            if (AnimationType == AnimationTypes.Ball) {

                ballanimationleft = new BallAnimationLeft(getContext(), null);
                ballanimationleft.sfBusyIndicator = this;
                ballanimationleft.RefreshAnimation();
                addView(ballanimationleft);
                ballanimationright = new BallAnimationRight(getContext(), null);
                ballanimationright.sfBusyIndicator = this;
                ballanimationright.RefreshAnimation();
                addView(ballanimationright);

                ballanimationleft.invalidate();
                ballanimationright.invalidate();

            } else if (AnimationType == AnimationTypes.Print) {
                // Adds the paper first, then the animation, then the printer, so the printer body
                // is drawn over the moving part.
                printerPaper = new PrinterPaper(getContext(), null);
                printerPaper.sfBusyIndicator = this;
                addView(printerPaper);
                printerPaper.invalidate();
                printAnimation = new PrinterAnimation(getContext(), null);
                printAnimation.sfBusyIndicator = this;
                addView(printAnimation);
                printAnimation.RefreshAnimation();
                printAnimation.invalidate();
                printer = new Printer(getContext(), null);
                printer.sfBusyIndicator = this;
                addView(printer);
                printer.invalidate();
            } else if (AnimationType == AnimationTypes.ECG) {
                // The line is added first and the circle last, so the circle is drawn above the
                // animated trace.
                ecgLine = new EcgLine(getContext(), null);
                ecgLine.sfBusyIndicator = this;
                addView(ecgLine);
                ecgLine.invalidate();
                ecgAnimation = new EcgAnimation(getContext(), null);
                ecgAnimation.sfBusyIndicator = this;
                ecgAnimation.RefreshAnimation();
                addView(ecgAnimation);
                ecgAnimation.invalidate();
                ecgCircle = new EcgCircle(getContext(), null);
                ecgCircle.sfBusyIndicator = this;
                addView(ecgCircle);
                ecgCircle.invalidate();

            } else if (AnimationType == AnimationTypes.SlicedCircle) {

                // A single view; its RefreshAnimation runs before it is attached.
                slicedCircle = new SlicedCircle(getContext(), null);
                slicedCircle.sfBusyIndicator = this;
                slicedCircle.RefreshAnimation();
                addView(slicedCircle);
                slicedCircle.invalidate();
            } else if (AnimationType == AnimationTypes.GearBox) {
                // Refreshed after being attached here, and refreshed again in onSizeChanged
                // whenever GearBox is the current type.
                gearBox=new GearBox(getContext(),null);
                gearBox.sfBusyIndicator=this;
                addView(gearBox);
                gearBox.invalidate();
                gearBox.RefreshAnimation();

            } else if (AnimationType == AnimationTypes.Battery) {

                // The static battery view is added first, so the four animated parts that follow
                // draw over it.
                battery = new Battery(getContext(), null);
                battery.sfBusyIndicator = this;
                addView(battery);
                battery.invalidate();
                batteryAnimate1 = new BatteryAnimate1(getContext(), null);
                batteryAnimate1.sfBusyIndicator = this;
                batteryAnimate1.RefreshAnimation();
                addView(batteryAnimate1);
                batteryAnimate1.invalidate();
                batteryAnimate2 = new BatteryAnimate2(getContext(), null);
                batteryAnimate2.sfBusyIndicator = this;
                batteryAnimate2.RefreshAnimation();
                addView(batteryAnimate2);
                batteryAnimate2.invalidate();
                batteryAnimate3 = new BatteryAnimate3(getContext(), null);
                batteryAnimate3.sfBusyIndicator = this;
                batteryAnimate3.RefreshAnimation();
                addView(batteryAnimate3);
                batteryAnimate3.invalidate();
                batteryAnimate4 = new BatteryAnimate4(getContext(), null);
                batteryAnimate4.sfBusyIndicator = this;
                batteryAnimate4.RefreshAnimation();
                addView(batteryAnimate4);
                batteryAnimate4.invalidate();


            } else if (AnimationType == AnimationTypes.Globe) {

                // All five views are created first and added afterwards. Only the globe gets
                // RefreshAnimation, and it is added last, so it draws on top.
                globeAnimationBottom = new GlobeAnimationBottom(getContext(), null);
                globeAnimationBottom.sfBusyIndicator = this;
                globeAnimationTop = new GlobeAnimationTop(getContext(), null);
                globeAnimationTop.sfBusyIndicator = this;
                globeAnimationRight = new GlobeAnimationRight(getContext(), null);
                globeAnimationRight.sfBusyIndicator = this;
                globeAnimationLeft = new GlobeAnimationLeft(getContext(), null);
                globeAnimationLeft.sfBusyIndicator = this;
                globe=new Globe(getContext(),null);
                globe.sfBusyIndicator = this;
                globe.RefreshAnimation();
                addView(globeAnimationBottom);
                addView(globeAnimationLeft);
                addView(globeAnimationRight);
                addView(globeAnimationTop);
                addView(globe);
            } else if (AnimationType == AnimationTypes.SingleCircle) {
                // The same singleCircleAnimation field is also used by the DoubleCircle branch.
                singleCircleAnimation = new SingleCircleAnimation(getContext(), null);
                singleCircleAnimation.sfBusyIndicator = this;
                singleCircleAnimation.RefreshAnimation();
                addView(singleCircleAnimation);
                singleCircleAnimation.invalidate();
            } else if (AnimationType == AnimationTypes.Rectangle) {


                // All seven boxes are attached before any of them gets RefreshIndicator, so each
                // is already a child when it refreshes.
                horizontalBox1=new HorizontalBox1(getContext(),null);
                horizontalBox1.sfBusyIndicator=this;
                addView(horizontalBox1);
                horizontalBox2=new HorizontalBox2(getContext(),null);
                horizontalBox2.sfBusyIndicator=this;
                addView(horizontalBox2);
                horizontalBox3=new HorizontalBox3(getContext(),null);
                horizontalBox3.sfBusyIndicator=this;
                addView(horizontalBox3);
                horizontalBox4=new HorizontalBox4(getContext(),null);
                horizontalBox4.sfBusyIndicator=this;
                addView(horizontalBox4);
                horizontalBox5=new HorizontalBox5(getContext(),null);
                horizontalBox5.sfBusyIndicator=this;
                addView(horizontalBox5);
                horizontalBox6=new HorizontalBox6(getContext(),null);
                horizontalBox6.sfBusyIndicator=this;
                addView(horizontalBox6);
                horizontalBox7=new HorizontalBox7(getContext(),null);
                horizontalBox7.sfBusyIndicator=this;
                addView(horizontalBox7);
                horizontalBox1.RefreshIndicator();
                horizontalBox2.RefreshIndicator();
                horizontalBox3.RefreshIndicator();
                horizontalBox4.RefreshIndicator();
                horizontalBox5.RefreshIndicator();
                horizontalBox6.RefreshIndicator();
                horizontalBox7.RefreshIndicator();

            } else if (AnimationType == AnimationTypes.DoubleCircle) {
                // Reuses the SingleCircle view as the first layer and adds the second circle over
                // it; RefreshValues therefore refreshes both for this type.
                singleCircleAnimation = new SingleCircleAnimation(getContext(), null);
                singleCircleAnimation.sfBusyIndicator = this;
                singleCircleAnimation.RefreshAnimation();
                addView(singleCircleAnimation);
                singleCircleAnimation.invalidate();
                doubleCircleAnimation = new DoubleCircleAnimation(getContext(), null);
                doubleCircleAnimation.sfBusyIndicator = this;
                doubleCircleAnimation.RefreshAnimation();
                addView(doubleCircleAnimation);
                doubleCircleAnimation.invalidate();
            } else if (AnimationType == AnimationTypes.HorizontalPulsingBox) {
                // Both side parts are refreshed before the middle box is added, so the box draws
                // above them.
                horizontalPulsingLeft = new HorizontalPulsingLeft(getContext(), null);
                horizontalPulsingLeft.sfBusyIndicator = this;
                horizontalPulsingLeft.RefreshAnimation();
                addView(horizontalPulsingLeft);
                horizontalPulsingLeft.invalidate();
                horizontalPulsingRight = new HorizontalPulsingRight(getContext(), null);
                horizontalPulsingRight.sfBusyIndicator = this;
                horizontalPulsingRight.RefreshAnimation();
                addView(horizontalPulsingRight);
                horizontalPulsingRight.invalidate();
                horizontalPulsingBox=new HorizontalPulsingBox(getContext(),null);
                horizontalPulsingBox.sfBusyIndicator=this;
                addView(horizontalPulsingBox);
                horizontalPulsingBox.invalidate();
            } else if (AnimationType == AnimationTypes.MovieTimer) {
                // Neither timer view gets RefreshAnimation here, and neither appears in
                // RefreshValues, so duration and size changes do not reach them until the next
                // rebuild.
                movieTimerOuterCircle=new MovieTimerOuterCircle(getContext(),null);
                movieTimerOuterCircle.sfBusyIndicator=this;
                addView(movieTimerOuterCircle);
                movieTimerOuterCircle.invalidate();
                movieTimerInnerCircle=new MovieTimerInnerCircle(getContext(),null);
                movieTimerInnerCircle.sfBusyIndicator=this;
                addView(movieTimerInnerCircle);
                movieTimerInnerCircle.invalidate();
            } else if (AnimationType == AnimationTypes.RollingBall) {

                // The static circle is added before the rolling ball, so the ball draws over it.
                rollingBallCircle=new RollingBallCircle(getContext(),null);
                rollingBallCircle.sfBusyIndicator=this;
                addView(rollingBallCircle);
                rollingBallCircle.invalidate();
                rollingBallAnimation = new RollingBallAnimation(getContext(), null);
                rollingBallAnimation.sfBusyIndicator = this;
                rollingBallAnimation.RefreshAnimation();
                addView(rollingBallAnimation);
                rollingBallAnimation.invalidate();
            } else if (AnimationType == AnimationTypes.ZoomingTarget) {

                // Each of the six target views is refreshed before being attached and stacks over
                // the previous one.
                zoomingTarget1=new ZoomingTarget1(getContext(),null);
                zoomingTarget1.sfBusyIndicator=this;
                zoomingTarget1.RefreshAnimation();
                addView(zoomingTarget1);
                zoomingTarget1.invalidate();
                zoomingTarget2=new ZoomingTarget2(getContext(),null);
                zoomingTarget2.sfBusyIndicator=this;
                zoomingTarget2.RefreshAnimation();
                addView(zoomingTarget2);
                zoomingTarget2.invalidate();

                zoomingTarget3=new ZoomingTarget3(getContext(),null);
                zoomingTarget3.sfBusyIndicator=this;
                zoomingTarget3.RefreshAnimation();

                addView(zoomingTarget3);
                zoomingTarget3.invalidate();
                zoomingTarget4=new ZoomingTarget4(getContext(),null);
                zoomingTarget4.sfBusyIndicator=this;
                zoomingTarget4.RefreshAnimation();

                addView(zoomingTarget4);
                zoomingTarget4.invalidate();
                zoomingTarget5=new ZoomingTarget5(getContext(),null);
                zoomingTarget5.sfBusyIndicator=this;
                zoomingTarget5.RefreshAnimation();

                addView(zoomingTarget5);
                zoomingTarget5.invalidate();
                zoomingTargetEnd=new ZoomingTargetEnd(getContext(),null);
                zoomingTargetEnd.sfBusyIndicator=this;
                zoomingTargetEnd.RefreshAnimation();

                addView(zoomingTargetEnd);
                zoomingTargetEnd.invalidate();
            }
            // Box sits outside the else-if chain and is checked separately. Its view fills the
            // whole container, centered.
            if(getAnimationType()==AnimationTypes.Box) {
                // The busy flag passed here is always true because this code runs only inside the
                // IsBusy branch. Unlike the other children, the container is handed over through
                // the constructor rather than the sfBusyIndicator field.
                boxAnimation=new BoxAnimation(getContext(),this,getIsBusy());
                addView(boxAnimation,new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT,Gravity.CENTER));

            }  header = new Header(getContext(), null);
            // Added after the type's views for every busy case, including Box and types with no
            // branch, so it is always the top layer.
            header.sfBusyIndicator = this;
            addView(header);
            header.invalidate();


        } else {
            // The single view shown when not busy; clear() removes it on the next rebuild.
            isBusyClass = new IsBusyClass(getContext());
            addView(isBusyClass);
            isBusyClass.invalidate();
        }


    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Only when the bounds actually changed do the existing children get refreshed, so layout
        // passes that keep the same bounds cost nothing extra.
        if (changed) {

            RefreshValues();
        }
    }

    /**
     * Tries every field that has ever been set, not just the current type. ViewGroup.removeView
     * does nothing for a view that is not currently a child, so the extra calls are harmless. View
     * animations are stopped with clearAnimation before detaching.
     */
    public void clear() {

        // The idle view has no animation to stop, so it is only removed.
        if (isBusyClass != null) {
            removeView(isBusyClass);
        }

        if (ballanimationleft != null) {
            ballanimationleft.clearAnimation();
            removeView(ballanimationleft);
        }
        if (ballanimationright != null) {
            ballanimationright.clearAnimation();
            removeView(ballanimationright);
        }

        // Static parts such as the battery frame, ECG line and circle, globe and printer pieces
        // are only removed, without clearAnimation.
        if (battery != null) {
            removeView(battery);
        }
        if (batteryAnimate1 != null) {
            batteryAnimate1.clearAnimation();
            removeView(batteryAnimate1);
        }
        if (batteryAnimate2 != null) {
            batteryAnimate2.clearAnimation();
            removeView(batteryAnimate2);
        }
        if (batteryAnimate3 != null) {
            batteryAnimate3.clearAnimation();
            removeView(batteryAnimate3);
        }
        if (batteryAnimate4 != null) {
            batteryAnimate4.clearAnimation();
            removeView(batteryAnimate4);
        }
        if(doubleCircleAnimation != null) {
            doubleCircleAnimation.clearAnimation();
            removeView(doubleCircleAnimation);
        }

        if(ecgAnimation != null) {
            ecgAnimation.clearAnimation();
            removeView(ecgAnimation);
        }

        if(ecgCircle != null) {

            removeView(ecgCircle);
        }
        if(ecgLine!= null) {

            removeView(ecgLine);
        }
        if(globe != null) {

            removeView(globe);
        }
        if(globeAnimationLeft != null) {
            globeAnimationLeft.clearAnimation();
            removeView(globeAnimationLeft);
        }
        if(globeAnimationTop != null) {
            globeAnimationTop.clearAnimation();
            removeView(globeAnimationTop);
        }
        if(globeAnimationRight != null) {
            globeAnimationRight.clearAnimation();
            removeView(globeAnimationRight);
        }
        if(globeAnimationBottom != null) {
            globeAnimationBottom.clearAnimation();
            removeView(globeAnimationBottom);
        }
        if(header != null) {
            removeView(header);
        }
        if(horizontalBox1 != null) {
            horizontalBox1.clearAnimation();
            removeView(horizontalBox1);
        }
        if(horizontalBox2 != null) {
            horizontalBox2.clearAnimation();
            removeView(horizontalBox2);
        }
        if(horizontalBox3 != null) {
            horizontalBox3.clearAnimation();
            removeView(horizontalBox3);
        }
        if(horizontalBox4 != null) {
            horizontalBox4.clearAnimation();
            removeView(horizontalBox4);
        }
        if(horizontalBox5 != null) {
            horizontalBox5.clearAnimation();
            removeView(horizontalBox5);
        }
        if(horizontalBox6 != null) {
            horizontalBox6.clearAnimation();
            removeView(horizontalBox6);
        }
        if(horizontalBox7 != null) {
            horizontalBox7.clearAnimation();
            removeView(horizontalBox7);
        }
        if(horizontalPulsingBox != null) {

            removeView(horizontalPulsingBox);
        }
        if(horizontalPulsingLeft != null) {
            horizontalPulsingLeft.clearAnimation();
            removeView(horizontalPulsingLeft);
        }
        if(horizontalPulsingRight != null) {
            horizontalPulsingRight.clearAnimation();
            removeView(horizontalPulsingRight);
        }
        if(movieTimerOuterCircle != null) {
            movieTimerOuterCircle.clearAnimation();
            removeView(movieTimerOuterCircle);
        }
        if(movieTimerInnerCircle != null) {
            movieTimerInnerCircle.clearAnimation();
            removeView(movieTimerInnerCircle);
        }
        if(printAnimation != null) {
            printAnimation.clearAnimation();
            removeView(printAnimation);
        }
        if(printer != null) {

            removeView(printer);
        }
        if(printerPaper != null) {
            removeView(printerPaper);
        }
        if(rollingBallCircle != null) {

            removeView(rollingBallCircle);
        }
        if(rollingBallAnimation != null) {
            rollingBallAnimation.clearAnimation();
            removeView(rollingBallAnimation);
        }
        if(singleCircleAnimation != null) {
            singleCircleAnimation.clearAnimation();
            removeView(singleCircleAnimation);
        }
        if(slicedCircle != null) {
            slicedCircle.clearAnimation();
            removeView(slicedCircle);
        }
        if(gearBoxRight != null) {
            gearBoxRight.clearAnimation();
            removeView(gearBoxRight);
        }
        if(gearBoxLeft != null) {
            gearBoxLeft.clearAnimation();
            removeView(gearBoxLeft);
        }
        if(gearBox != null) {
            gearBox.clearAnimation();
            removeView(gearBox);
        }
        if(zoomingTarget1 != null) {
            zoomingTarget1.clearAnimation();
            removeView(zoomingTarget1);
        }
        if(zoomingTarget2 != null) {
            zoomingTarget2.clearAnimation();
            removeView(zoomingTarget2);
        }
        if(zoomingTarget3 != null) {
            zoomingTarget3.clearAnimation();
            removeView(zoomingTarget3);
        }
        if(zoomingTarget4 != null) {
            zoomingTarget4.clearAnimation();
            removeView(zoomingTarget4);
        }
        if(zoomingTarget5 != null) {
            zoomingTarget5.clearAnimation();
            removeView(zoomingTarget5);
        }
        if(zoomingTargetEnd != null) {
            zoomingTargetEnd.clearAnimation();
            removeView(zoomingTargetEnd);
        }

        // The box animation keeps its moving parts as its own children, so each child's animation
        // is stopped before the whole group is detached.
        if(boxAnimation!=null)
        {

            for(int i=0;i<boxAnimation.getChildCount();i++)
            {
                boxAnimation.getChildAt(i).clearAnimation();

            }
            removeView(boxAnimation);

        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Sizes of 10 pixels or less are ignored, so the stored screen size keeps its previous
        // value during such passes.
        if (w > 10) {
            screenWidth = getWidth();
            screenHeight = getHeight();
            // Only the gear box is rebuilt on a size change; the other types rely on onLayout
            // calling RefreshValues.
            if (AnimationType == AnimationTypes.GearBox && gearBox != null)
            gearBox.RefreshAnimation();
        }
    }
    //endregion

    public boolean getEnableAnimation() {
        return enableAnimation;
    }


    /**
     * false parks duration at Integer.MAX_VALUE, 2147483647 ms or about 24.8 days, after saving
     * the current value unless animation is already off. true restores the saved value. The
     * existing children are then refreshed with the new duration.
     */
    public void setEnableAnimation(boolean value) {
        if (!value) {
            // Saves only when switching from enabled to disabled; disabling twice would otherwise
            // overwrite the saved value with Integer.MAX_VALUE and lose it.
            if (enableAnimation)
                tempDuration = duration;
            duration = Integer.MAX_VALUE;
        } else {
            // If setDuration ran while disabled, tempDuration already holds that newer clamped
            // value, so it is what comes back here.
            duration = tempDuration;
        }
        // Set after choosing the duration, because the check above has to see the old state.
        enableAnimation = value;
        RefreshValues();
    }
}
