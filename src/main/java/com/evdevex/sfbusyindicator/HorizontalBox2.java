/*
 * Draws the second square of the row and lifts it by width/8 after one and a half durations. That
 * is half a duration after HorizontalBox1, so the squares rise in a staggered wave. When its
 * animation ends, the same animation object gets a three-duration offset and is started on a newly
 * created HorizontalBox3. RefreshIndicator does nothing while sfBusyIndicator is null, and onDraw
 * requires it.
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

public class  HorizontalBox2 extends View
{
	SfBusyIndicator sfBusyIndicator;
	TranslateAnimation rectangleanimation;
	HorizontalBox3 horizontalBox3;
	
	public HorizontalBox2(Context context,AttributeSet attrs)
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
		// Multiplying by 1.5 gives a non-integer type, so the cast to long is needed. For example,
		// a 1000 ms duration starts the box at 1500 ms.
		rectangleanimation.setStartOffset((long)(sfBusyIndicator.getDuration()*1.5));
		this.startAnimation(rectangleanimation);
		
		rectangleanimation.setAnimationListener(new Animation.AnimationListener() 
		{
			public void onAnimationStart(final Animation animation) {	
			}

			public void onAnimationEnd(Animation animation) {

			horizontalBox3=new HorizontalBox3(getContext(),null);
			rectangleanimation.setStartOffset((sfBusyIndicator.getDuration())*3);
			horizontalBox3.startAnimation(rectangleanimation);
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
		// Sits one width/48 gap right of the first square. For a 96 px box it spans left + 14 to
		// left + 26, and is 12 px tall around the center line.
		canvas.drawRect(rectCircleXPosition1+width/8 + width/48, rectCircleYPosition1-width/16, rectCircleXPosition1 + width/4+width/48, rectCircleYPosition1+width/16, paint);
		
	}
}
