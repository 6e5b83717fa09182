/*
 * Flips between two views around their vertical centre axis over 500 ms. In the first half the
 * outgoing view turns until it is edge-on; then the two visibilities swap and the incoming view
 * turns back to flat. reverse swaps the two views and the direction of turn.
 */
package com.priverix.sportlinked.util.ui;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class FlipAnimation extends Animation {
	public Camera              camera;
	
	public View                fromView;
	public View                toView;
	
	public float               centerX;
	public float               centerY;
	/**
	 * When true the view turns by negative degrees. reverse clears it and no method sets it back,
	 * so calling reverse twice swaps the views back but keeps the reversed direction.
	 */
	public boolean             forward = true;
	
	public FlipAnimation(View fromView, View toView) {
		this.fromView = fromView;
		this.toView = toView;
		
		setDuration(500);
		setFillAfter(false);
		setInterpolator(new AccelerateDecelerateInterpolator());
	}
	
	public void reverse() {
		forward = false;
		View switchView = toView;
		toView = fromView;
		fromView = switchView;
	}
	
	@Override
	public void initialize(int width, int height, int parentWidth, int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		centerX = width / 2f;
		centerY = height / 2f;
		// camera exists only after initialize, which Animation runs before the first
		// applyTransformation.
		camera = new Camera();
	}
	
	@Override
	public void applyTransformation(float interpolatedTime, Transformation t) {
		final double radians = Math.PI * interpolatedTime;
		// The two steps reduce to 180 times interpolatedTime, so 0.25 gives 45 degrees.
		float degrees = (float) (180.0 * radians / Math.PI);
		
		// Past halfway the angle is shifted by 180, so 0.75 gives -45. The incoming view therefore
		// starts edge-on and turns to 0 by the end, and the swap happens while both views are
		// edge-on.
		if (interpolatedTime >= 0.5f) {
			degrees -= 180.f;
			fromView.setVisibility(View.GONE);
			toView.setVisibility(View.VISIBLE);
		}
		
		if (forward)
			degrees = -degrees;
		
		final Matrix matrix = t.getMatrix();
		
		camera.save();
		// Pushes the view away in proportion to the angle: it is deepest at the midpoint (90
		// degrees gives 180 units) and back to 0 at both ends.
		camera.translate(0, 0, Math.abs(degrees) * 2);
		camera.getMatrix(matrix);
		camera.rotateY(degrees);
		camera.getMatrix(matrix);
		camera.restore();
		
		// Moving the centre to the origin before the rotation and back after it makes the view
		// pivot on its centre rather than its top-left corner.
		matrix.preTranslate(-centerX, -centerY);
		matrix.postTranslate(centerX, centerY);
	}
}
