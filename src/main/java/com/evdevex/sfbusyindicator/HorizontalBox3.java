/*
 * Draws the third square of the row and lifts it by width/8 after two durations, half a duration
 * after HorizontalBox2, continuing the wave. When its animation ends, the same animation object's
 * offset becomes three durations and it is started on a newly created HorizontalBox4.
 * RefreshIndicator is inert while sfBusyIndicator is null, and onDraw needs it set.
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

public class  HorizontalBox3 extends View
{
	SfBusyIndicator sfBusyIndicator;
	TranslateAnimation rectangleanimation;
	HorizontalBox4 horizontalBox4;
	
	public HorizontalBox3(Context context,AttributeSet attrs)
	{
			super(context,attrs);
			RefreshIndicator();
	}
	
	public void RefreshIndicator() 
	{
		if(sfBusyIndicator != null)
		{
		int width = sfBusyIndicator.getViewBoxWidth();
				
		rectangleanimation= new TranslateAnimation( 0.0f, 0.0f, 0, -width/8 );
		rectangleanimation.setInterpolator(new LinearInterpolator());
		rectangleanimation.setDuration((sfBusyIndicator.getDuration()));
		// For example, a 1000 ms duration means the box starts moving at 2000 ms.
		rectangleanimation.setStartOffset((sfBusyIndicator.getDuration())*2);
		this.startAnimation(rectangleanimation);
		
		rectangleanimation.setAnimationListener(new Animation.AnimationListener() 
		{
			public void onAnimationStart(final Animation animation) {	
			}

			public void onAnimationEnd(Animation animation) {
				horizontalBox4=new HorizontalBox4(getContext(),null);
				rectangleanimation.setStartOffset((sfBusyIndicator.getDuration())*3);
				horizontalBox4.startAnimation(rectangleanimation);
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
		
		int rectCircleXPosition1 = (aWidth / 2) - (width / 2);
		int rectCircleYPosition1 = (aHeight / 2);
		
		Paint paint = new Paint();
		paint.setColor(sfBusyIndicator.getTextColor());
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.FILL);
		// Two gaps of width/48 (that is, width/24) past the third eighth of the box. For a 96 px
		// box it spans left + 28 to left + 40.
		canvas.drawRect(rectCircleXPosition1 + width / 4 + width / 24, rectCircleYPosition1-width/16, rectCircleXPosition1+3*(width/8) + width/24, rectCircleYPosition1+width/16, paint);
	}
	
	
}
