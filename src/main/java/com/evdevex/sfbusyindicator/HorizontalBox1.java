/*
 * Draws the first of four small squares in a row and animates it. RefreshIndicator lifts this view
 * by width/8 after a delay of one getDuration(). When that ends, it sets the same animation
 * object's offset to three durations and starts it on a newly created HorizontalBox2. onDraw needs
 * sfBusyIndicator set.
 */
package com.evdevex.sfbusyindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

public class  HorizontalBox1 extends View
{
	SfBusyIndicator sfBusyIndicator;
	HorizontalBox2 horizontalBox2;
	TranslateAnimation rectangleanimation;
	
	public HorizontalBox1(Context context,AttributeSet attrs)
	{
			super(context,attrs);
			RefreshIndicator();
	}
	
	public void RefreshIndicator() 
	{
		if(sfBusyIndicator != null)
		{
		int width = sfBusyIndicator.getViewBoxWidth();
				
		// Rises width/8 px, for example 12 px for a 96 px box. No fillAfter is set, so the box
		// drops back when the animation ends.
		rectangleanimation= new TranslateAnimation( 0.0f, 0.0f, 0, -width/8 );
		rectangleanimation.setInterpolator(new LinearInterpolator());
		rectangleanimation.setDuration((sfBusyIndicator.getDuration()));
		rectangleanimation.setStartOffset((sfBusyIndicator.getDuration())*1);
		this.startAnimation(rectangleanimation);
		
		rectangleanimation.setAnimationListener(new Animation.AnimationListener() 
		{

			public void onAnimationStart(final Animation animation) {	
			}

			public void onAnimationEnd(Animation animation) {
				horizontalBox2=new HorizontalBox2(getContext(),null);
				rectangleanimation.setStartOffset((sfBusyIndicator.getDuration())*3);
				horizontalBox2.startAnimation(rectangleanimation);
			}

			public void onAnimationRepeat(Animation animation) {
			}
		});
		}
	}

	protected void onDraw(final Canvas canvas) 
	{
		super.onDraw(canvas);
		int width = sfBusyIndicator.getViewBoxWidth();
		int aWidth=sfBusyIndicator.getWidth();
		int aHeight=sfBusyIndicator.getHeight();
		
		// Left edge is the box's left edge, aWidth/2 - width/2. The square's side is width/8,
		// centered on aHeight/2, so a 96 px box gives a 12 px square.
		int rectCircleXPosition1 = (aWidth / 2) - (width / 2);
		int rectCircleYPosition1 = (aHeight / 2);
		
		Paint paint = new Paint();
		paint.setColor(sfBusyIndicator.getTextColor());
		paint.setAntiAlias(true);

		paint.setStyle(Paint.Style.FILL);
		canvas.drawRect(rectCircleXPosition1, rectCircleYPosition1-width/16, rectCircleXPosition1+width/8, rectCircleYPosition1+width/16, paint);
	}


}
