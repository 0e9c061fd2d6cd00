/*
 * Draws a globe icon and drives a looping four-way pulse on other views. RefreshAnimation builds
 * four AnimationSets, each pairing a 20 px move with a fade from opaque to transparent over
 * sfBusyIndicator.getDuration(). It starts them on the indicator's globeAnimationBottom, Left,
 * Right and Top views. Each set's end listener starts the same set again on the same view, so
 * every pulse repeats after it ends. onDraw renders the globe itself, centered in the indicator in
 * its text color. Both methods need sfBusyIndicator set first, and the constructor's call does
 * nothing because the field is still null then.
 */
package com.evdevex.sfbusyindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

public class  Globe extends View
{
	SfBusyIndicator sfBusyIndicator;
	TranslateAnimation globeanimation1, globeanimation2, globeanimation3, globeanimation4;
	AlphaAnimation alphaAnimation1, alphaAnimation2, alphaAnimation3, alphaAnimation4;
	AnimationSet animationSet, animationSet1, animationSet2, animationSet3;
	
	public Globe(Context context,AttributeSet attrs)
	{
		super(context,attrs);
		RefreshAnimation();
	}
	
	protected void RefreshAnimation()
	{		
		if(sfBusyIndicator!=null)
		{
			// Moves 20 px down (positive y) while fading. fillAfter keeps the view moved and
			// invisible until the listener restarts the set from its start.
			globeanimation1 = new TranslateAnimation(0.0f, 0.0f, 0.0f, 20.0f );
			globeanimation1.setInterpolator(new LinearInterpolator());
			globeanimation1.setDuration((sfBusyIndicator.getDuration()));
			globeanimation1.setFillAfter(true);
			alphaAnimation1 = new AlphaAnimation(1f, 0f);
			alphaAnimation1.setDuration((sfBusyIndicator.getDuration()));
			alphaAnimation1.setFillAfter(true);
			animationSet = new AnimationSet(true);
			animationSet.addAnimation(globeanimation1);
			animationSet.addAnimation(alphaAnimation1);
			animationSet.setDuration(sfBusyIndicator.getDuration());
			animationSet.setFillAfter(true);
			sfBusyIndicator.globeAnimationBottom.startAnimation(animationSet);

			// No repeat count is set, so the loop comes only from restarting this same set
			// whenever it ends.
			animationSet.setAnimationListener(new Animation.AnimationListener() 
				{
					@Override
					public void onAnimationStart(Animation animation) {
					}

					@Override
					public void onAnimationEnd(Animation animation) {
						sfBusyIndicator.globeAnimationBottom.startAnimation(animationSet);
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}
				});

			// The left view moves 20 px to the left (negative x).
			globeanimation2 = new TranslateAnimation(0.0f, -20.0f, 0.0f, 0.0f );
			globeanimation2.setInterpolator(new LinearInterpolator());
			globeanimation2.setDuration((sfBusyIndicator.getDuration()));
			globeanimation2.setFillAfter(true);
			alphaAnimation2 = new AlphaAnimation(1f, 0f);
			alphaAnimation2.setDuration((sfBusyIndicator.getDuration()));
			alphaAnimation2.setFillAfter(true);
			animationSet1 = new AnimationSet(true);
			animationSet1.addAnimation(globeanimation2);
			animationSet1.addAnimation(alphaAnimation2);
			animationSet1.setDuration(sfBusyIndicator.getDuration());
			animationSet1.setFillAfter(true);
			sfBusyIndicator.globeAnimationLeft.startAnimation(animationSet1);

			animationSet1.setAnimationListener(new Animation.AnimationListener() 
			{
				public void onAnimationStart(Animation animation) {
				}

				public void onAnimationEnd(Animation animation) {
					sfBusyIndicator.globeAnimationLeft.startAnimation(animationSet1);
				}

				public void onAnimationRepeat(Animation animation) {
				}
			});

			// The right view moves 20 px to the right.
			globeanimation3 = new TranslateAnimation(0.0f, 20.0f, 0.0f, 0.0f );
			globeanimation3.setInterpolator(new LinearInterpolator());
			globeanimation3.setDuration((sfBusyIndicator.getDuration()));
			globeanimation3.setFillAfter(true);
			alphaAnimation3 = new AlphaAnimation(1f, 0f);
			alphaAnimation3.setDuration((sfBusyIndicator.getDuration()));
			alphaAnimation3.setFillAfter(true);
			animationSet2 = new AnimationSet(true);
			animationSet2.addAnimation(globeanimation3);
			animationSet2.addAnimation(alphaAnimation3);
			animationSet2.setDuration(sfBusyIndicator.getDuration());
			animationSet2.setFillAfter(true);
			sfBusyIndicator.globeAnimationRight.startAnimation(animationSet2);

			animationSet2.setAnimationListener(new Animation.AnimationListener() 
			{
				public void onAnimationStart(Animation animation) {
				}

				public void onAnimationEnd(Animation animation) {
					sfBusyIndicator.globeAnimationRight.startAnimation(animationSet2);
				}

				public void onAnimationRepeat(Animation animation) {
				}
			});

			// The top view moves 20 px up (negative y).
			globeanimation4 = new TranslateAnimation(0.0f, 0.0f, 0.0f, -20.0f );
			globeanimation4.setInterpolator(new LinearInterpolator());
			globeanimation4.setDuration((sfBusyIndicator.getDuration()));
			globeanimation4.setFillAfter(true);
			alphaAnimation4 = new AlphaAnimation(1f, 0f);
			alphaAnimation4.setDuration((sfBusyIndicator.getDuration()));
			alphaAnimation4.setFillAfter(true);
			animationSet3 = new AnimationSet(true);
			animationSet3.addAnimation(globeanimation4);
			animationSet3.addAnimation(alphaAnimation4);
			animationSet3.setDuration(sfBusyIndicator.getDuration());
			animationSet3.setFillAfter(true);
			sfBusyIndicator.globeAnimationTop.startAnimation(animationSet3);

			animationSet3.setAnimationListener(new Animation.AnimationListener() 
			{
				public void onAnimationStart(Animation animation) {
				}

				public void onAnimationEnd(Animation animation) {
					sfBusyIndicator.globeAnimationTop.startAnimation(animationSet3);
				}

				public void onAnimationRepeat(Animation animation) {
				}
			});					
		}
	}



	@Override
	protected void onDraw(final Canvas canvas) 
	{
		super.onDraw(canvas);
		int width = sfBusyIndicator.getViewBoxWidth();
		int height = sfBusyIndicator.getViewBoxHeight();
		int aWidth=sfBusyIndicator.getWidth();
		int aHeight=sfBusyIndicator.getHeight();
		// Top-left corner of a width-sized square centered in the indicator. The y value is also
		// offset by width/2. A 120 x 120 box in a 1080 x 1920 indicator gives (480, 900).
		int circlePositionX = (aWidth/2)-(width/2);
		int circlePositionY = (aHeight/2)-(width/2);
		Paint paint = new Paint();
		paint.setColor(sfBusyIndicator.getTextColor());
		paint.setAntiAlias(true);
		paint.setStrokeWidth(7);
		paint.setStyle(Paint.Style.STROKE);
		// In the example the outer ring is centered at (540, 960) with radius 60 - 15 = 45,
		// leaving a width/8 margin inside the square.
		canvas.drawCircle(circlePositionX+(width/2), aHeight/2, width/2-width/8, paint);
		paint.setStrokeWidth(6);
		// Vertical axis from y = 915 to 1005 and horizontal axis from x = 495 to 585 at y = 960 in
		// the example, both ending on the ring.
		canvas.drawLine(circlePositionX+(width/2), circlePositionY+width/8, circlePositionX+(width/2), circlePositionY+width-width/8, paint);
		canvas.drawLine(circlePositionX+width/8, circlePositionY+height/2, circlePositionX+width-width/8, circlePositionY+height/2, paint);
		paint.setStrokeWidth(4);
		// Two inner ovals, each inset 4 px. In the example the upright one spans x 514 to 566 and
		// y 915 to 1005, and the flat one spans x 495 to 585 and y 934 to 986.
		RectF rectF = new RectF(circlePositionX+width/4 + 4, circlePositionY+width/8, circlePositionX+width-width/4-4, circlePositionY+height-width/8);
		RectF rectF1 = new RectF(circlePositionX+width/8, circlePositionY+height/4 + 4, circlePositionX+width-width/8, circlePositionY+height-height/4-4);
		canvas.drawArc(rectF, 0, 360, true, paint);
		canvas.drawArc(rectF1, 0, 360, true, paint);
	}
}
