/*
 * Builds a two-gear busy indicator from the shared SfBusyIndicator. RefreshAnimation creates a
 * GearBoxRight and a GearBoxLeft, wraps each in its own LinearLayout and places both at fixed
 * offsets from the indicator's screen center. The constructor runs it while sfBusyIndicator is
 * still null, so nothing is built until that field is set and RefreshAnimation is called again.
 */
package com.evdevex.sfbusyindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

class GearBox extends FrameLayout
{
    GearBoxRight gearBoxRight;
    GearBoxLeft gearBoxLeft;
    SfBusyIndicator sfBusyIndicator;
    Context context;
    LinearLayout leftLinearLayout,rightLinearLayout;
    int width;
    TextView textView;

    public GearBox(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet);
        this.context = context;
		RefreshAnimation();
    }
	public GearBox(Context context){
		super(context);
		this.context =context;
	}
	
	protected void RefreshAnimation()
	{
		if(sfBusyIndicator!=null)
		{
			gearBoxRight = new GearBoxRight(getContext(), null);
        	gearBoxRight.sfBusyIndicator = sfBusyIndicator;
			gearBoxRight.RefreshAnimation();
        	gearBoxRight.setLayoutParams(new ViewGroup.LayoutParams(sfBusyIndicator.ViewBoxWidth, sfBusyIndicator.ViewBoxHeight));
        	gearBoxRight.invalidate();
        	width = gearBoxRight.width;
			
        	gearBoxLeft = new GearBoxLeft(getContext(), null);
        	gearBoxLeft.sfBusyIndicator = sfBusyIndicator;
			gearBoxLeft.RefreshAnimation();
			
        	gearBoxLeft.setLayoutParams(new ViewGroup.LayoutParams((int) (sfBusyIndicator.ViewBoxWidth * 0.60), sfBusyIndicator.ViewBoxHeight));
        	gearBoxLeft.invalidate();
			
			// Drops the layouts from an earlier call, so a repeated refresh replaces the gears
			// instead of stacking copies.
			removeView(leftLinearLayout);
			removeView(rightLinearLayout);
			leftLinearLayout = new LinearLayout(context);
			leftLinearLayout.setLayoutParams(new ViewGroup.LayoutParams((int) (sfBusyIndicator.ViewBoxWidth * 0.60), sfBusyIndicator.ViewBoxHeight));
        	leftLinearLayout.setOrientation(LinearLayout.VERTICAL);
        	leftLinearLayout.addView(gearBoxLeft);
        	// With a 120 x 120 box on a 1080 x 1920 screen, the left layout lands at x = 540 + 20
        	// = 560 and y = 960 + 20 - 60 = 920.
        	leftLinearLayout.setX((sfBusyIndicator.screenWidth / 2) + (sfBusyIndicator.ViewBoxWidth / 6));
			leftLinearLayout.setY(((sfBusyIndicator.screenHeight / 2) + (sfBusyIndicator.ViewBoxHeight / 6)) - (sfBusyIndicator.ViewBoxHeight / 2));
        	
			rightLinearLayout = new LinearLayout(context);
			rightLinearLayout.setLayoutParams(new ViewGroup.LayoutParams(sfBusyIndicator.ViewBoxWidth, sfBusyIndicator.ViewBoxHeight));
        	
        	rightLinearLayout.addView(gearBoxRight);
        	// In the same example the right layout sits at x = 540 - (int)72.0 = 468 and y = 960 -
        	// 30 - 60 = 870, so it overlaps the smaller left one.
        	rightLinearLayout.setX((int) ((sfBusyIndicator.screenWidth / 2) - (sfBusyIndicator.ViewBoxWidth *0.60)));
			rightLinearLayout.setY((sfBusyIndicator.screenHeight / 2) - (sfBusyIndicator.ViewBoxHeight / 4) - (sfBusyIndicator.ViewBoxHeight / 2));
        	
			// The right layout is added first, so the left gear is drawn over it where they
			// overlap.
			addView(rightLinearLayout);
			addView(leftLinearLayout);	
		}	
	}
    
}
