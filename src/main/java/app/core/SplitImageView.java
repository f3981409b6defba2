/*
 * A view that scales the left or right half of a bitmap into its whole drawing area; split picks
 * the half when the bitmap is set.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

public final class SplitImageView extends View {
	public Bitmap bitmap;
	public Rect leftHalf;
	public Rect rightHalf;
	public Rect sourceRect;
	public boolean split;
	public final Rect destRect;

	public SplitImageView(Context context) {
		super(context);

		split = false;
		bitmap = null;
		leftHalf = null;
		rightHalf = null;
		sourceRect = null;
		destRect = new Rect();
	}

	@Override
	public final void onDraw(Canvas canvas) {
		if (sourceRect == null || bitmap == null) return;

		getDrawingRect(destRect);
		canvas.drawBitmap(bitmap, sourceRect, destRect, null);
	}

	public void setImageBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;

		final int bitmapWidth = bitmap.getWidth();
		final int bitmapHeight = this.bitmap.getHeight();
		// Odd widths give the extra column to the right half: width 101 makes the left half 50
		// columns wide and the right half 51.
		final int halfWidth = bitmapWidth / 2;

		leftHalf = new Rect(0, 0, halfWidth, bitmapHeight);
		rightHalf = new Rect(halfWidth, 0, bitmapWidth, bitmapHeight);
		// split is read only here, so changing it has no visible effect until setImageBitmap is
		// called again.
		sourceRect = split ? rightHalf : leftHalf;
		invalidate();
	}
}
