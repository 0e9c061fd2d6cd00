/*
 * Draws the fourth square of the row and lifts it by width/8 after two and a half durations, the
 * last step of the wave. When its animation ends, the same animation object's offset becomes three
 * durations and it is started on a newly created HorizontalBox5. RefreshIndicator does nothing
 * until sfBusyIndicator is set, and onDraw needs that field too.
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

public class  HorizontalBox4 extends View
{
	SfBusyIndicator sfBusyIndicator;
	TranslateAnimation rectangleanimation;
	HorizontalBox5 horizontalBox5;
	public HorizontalBox4(Context context,AttributeSet attrs)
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
		// A 1000 ms duration gives a 2500 ms offset. The cast is needed because the product with
		// 2.5 is not a long.
		rectangleanimation.setStartOffset((long)(sfBusyIndicator.getDuration()*2.5));
		this.startAnimation(rectangleanimation);
		
		rectangleanimation.setAnimationListener(new Animation.AnimationListener() 
		{
			public void onAnimationStart(final Animation animation) {	
			}

			public void onAnimationEnd(Animation animation) {

			horizontalBox5=new HorizontalBox5(getContext(),null);
			rectangleanimation.setStartOffset((sfBusyIndicator.getDuration())*3);
			horizontalBox5.startAnimation(rectangleanimation);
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
		// Three width/48 gaps, written as width/16, past the fourth eighth. For a 96 px box it
		// spans left + 42 to left + 54.
		canvas.drawRect(rectCircleXPosition1+3*(width/8)+width/16, rectCircleYPosition1-width/16, rectCircleXPosition1+width/2+width/16, rectCircleYPosition1+width/16, paint);
	}
}
