/*
 * Shows one page of image buttons taken from the model's page configs, choosing the page that
 * matches the current window orientation. During measuring, an orientation change rebuilds all
 * children. A size change then crops the frame to the page's aspect ratio and sets each button's
 * size and margins from the SizeSpecs on its tagged model. Animated front and back images are
 * tracked through weak references, so they are stopped on rebuild and restarted or reset when
 * visibility changes. Detaching from the window notifies the engine held by the listener.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class SpreadLayout extends RelativeLayout {

    public final SpreadModel model;
    /**
     * The constructor accepts only an EngineHolder, which is what lets onDetachedFromWindow cast
     * this back.
     */
    public final LayoutListener listener;

    // Current Window cropping
    public Orientation orientation = Orientation.UNSPECIFIED;
    /**
     * Last measured size; the crop and re-layout run only when the measured size differs from
     * these.
     */
    public int width = 0;
    public int height = 0;

    // Current Spread attributes
    public AdConfig currentSpread = null;

    // Animated views
    public ArrayList<WeakReference<AnimatedImageView>> frontViews = null;
    /**
     * Weak references keep these lists from holding the views alive; each list stays null until a
     * button with that kind of animated image is built.
     */
    public ArrayList<WeakReference<AnimatedImageView>> backViews = null;

    public SpreadLayout(Context context, SpreadModel model, Engine.EngineHolder listener) {
        super(context);
        this.model = model;
        this.listener = listener;
    }

    /**
     * Picks the first config whose orientation matches exactly, and otherwise the last UNSPECIFIED
     * one seen. For example, pages [UNSPECIFIED A, LANDSCAPE B] give B in landscape and A in
     * portrait. All children are removed even when nothing matches, and in that case no buttons
     * are added.
     */
    public void rebuildPages() {

        // Find the config that fits the window
        AdConfig matchingConfig = null;
        for (AdConfig config : this.model.pages) {
            if (config.orientation == this.orientation) {
                matchingConfig = config;
                break;
            } else if (config.orientation == Orientation.UNSPECIFIED) {
                matchingConfig = config;
            }
        }
        
        // Clear off all views (this is destructive and drops all viewstates)
        this.removeAllViews();
        
        // Detach the GIFs
        if (this.frontViews != null) {
            // References whose views were already collected are skipped; each live view is marked
            // stopped and reset before the list is cleared.
            for (WeakReference<AnimatedImageView> gifRef : this.frontViews) {
                AnimatedImageView gifView = gifRef.get();
                if (gifView != null) {
                    gifView.visible = false;
                    gifView.paused = false;
                    gifView.stopped = true;
                    gifView.reset();
                    gifView.handler.post(gifView.frameUpdater);
                }
            }
            this.frontViews.clear();
        }
        if (this.backViews != null) {
            for (WeakReference<AnimatedImageView> gifRef : this.backViews) {
                AnimatedImageView gifView = gifRef.get();
                if (gifView != null) {
                    gifView.visible = false;
                    gifView.paused = false;
                    gifView.stopped = true;
                    gifView.reset();
                    gifView.handler.post(gifView.frameUpdater);
                }
            }
            this.backViews.clear();
        }
        
        // Build a new config
        if (matchingConfig != null) {

            // onMeasure reads this page's aspect ratio when cropping.
            this.currentSpread = matchingConfig;

            AnimatedImageView animatedFront;
            AnimatedImageView animatedBack;

            // Cache the context
            Context context = getContext();

            // Add buttons
            for (AdButton modelButton : matchingConfig.buttons) {

                // Build a dummy layout as base of the button
                RelativeLayout button = new RelativeLayout(context);

                // Reset for each button so a button without animated images never reuses the
                // previous button's views.
                animatedFront = null;
                animatedBack = null;

                // frontImage is dereferenced without a null check, so every button model must have
                // one, while backImage may be null.
                if (modelButton.frontImage.rawData != null) {
                    animatedFront = new AnimatedImageView(context);
                    animatedFront.setScaleType(ImageView.ScaleType.FIT_XY);

                    FrameDecoder frontDecoder;
                    try {
                        FrameBitmapProvider provider = new FrameBitmapProvider();
                        ByteBuffer buffer = ByteBuffer.wrap(modelButton.frontImage.rawData);
                        frontDecoder = new FrameDecoder(provider);
                        frontDecoder.setData(modelButton.frontImage.decoder, buffer);
                        animatedFront.decoder = frontDecoder;
                    } catch (Exception ex) {
                        animatedFront.decoder = null;
                        frontDecoder = null;
                    }
                    if (frontDecoder != null) {
                        if (animatedFront.visible) {
                            animatedFront.start();
                        } else if (frontDecoder.frameIndex != 0 && frontDecoder.header.end > -1) {
                            // Move the frame position before the first frame
                            frontDecoder.frameIndex = -1;
                            animatedFront.paused = true;
                            animatedFront.start();
                        }
                    }

                    if (this.frontViews == null) {
                        this.frontViews = new java.util.ArrayList<WeakReference<AnimatedImageView>>();
                    }
                    this.frontViews.add(new WeakReference<AnimatedImageView>(animatedFront));
                }

                if (modelButton.backImage != null && modelButton.backImage.rawData != null) {

                    animatedBack = new AnimatedImageView(context);
                    animatedBack.setScaleType(ImageView.ScaleType.FIT_XY);

                    FrameDecoder backDecoder;
                    try {
                        FrameBitmapProvider provider = new FrameBitmapProvider();
                        ByteBuffer buffer = ByteBuffer.wrap(modelButton.backImage.rawData);
                        backDecoder = new FrameDecoder(provider);
                        backDecoder.setData(modelButton.backImage.decoder, buffer);
                        animatedBack.decoder = backDecoder;
                    } catch (Exception ex) {
                        animatedBack.decoder = null;
                        backDecoder = null;
                    }
                    if (backDecoder != null) {
                        if (animatedBack.visible) {
                            animatedBack.start();
                        } else if (backDecoder.frameIndex != 0 && backDecoder.header.end > -1) {
                            // Move the frame position before the first frame
                            backDecoder.frameIndex = -1;
                            animatedBack.paused = true;
                            animatedBack.start();
                        }
                    }

                    if (this.backViews == null) {
                        this.backViews = new java.util.ArrayList<WeakReference<AnimatedImageView>>();
                    }
                    this.backViews.add(new WeakReference<AnimatedImageView>(animatedBack));
                }

                // The button starts at 0 by 0; its real size and margins are assigned in onMeasure
                // from its tag.
                RelativeLayout.LayoutParams buttonLayoutParams = new RelativeLayout.LayoutParams(0, 0);
                // Both image layers fill the whole button.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                Bitmap buttonFrontBitmap = modelButton.frontImage.bitmap;
                Bitmap buttonBackBitmap = modelButton.backImage != null ? modelButton.backImage.bitmap : null;
                BitmapDrawable buttonFront = buttonFrontBitmap != null ? new BitmapDrawable(null, buttonFrontBitmap) : null;
                BitmapDrawable buttonBack = buttonBackBitmap != null ? new BitmapDrawable(null, buttonBackBitmap) : null;

                if (buttonFront != null) {
                    ViewUtils.setBackground(button, buttonFront);
                }

                // The front animation is shown and started at once, while the back layer is added
                // but hidden.
                if (animatedFront != null) {
                    button.addView(animatedFront, layoutParams);
                    animatedFront.visible = true;
                    animatedFront.start();
                }

                if (animatedBack != null) {
                    button.addView(animatedBack, layoutParams);
                    animatedBack.setVisibility(View.INVISIBLE);
                }

                // The touch listener receives both the animated and static forms of each side, and
                // any of them may be null.
                button.setOnTouchListener(new ButtonTouchListener(animatedBack, buttonBack, animatedFront, buttonFront));
                button.setOnClickListener(new ButtonClickListener(this, animatedBack, button, animatedFront, modelButton));

                // onMeasure reads this tag back, so every child of this layout must carry an
                // AdButton tag.
                button.setTag(modelButton);
                addView(button, buttonLayoutParams);
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // The cast holds because the constructor takes only an EngineHolder.
        Engine.EngineHolder holder = (Engine.EngineHolder) this.listener;
        Engine.onSpreadDetached(holder.engine);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Only the sizes are used; the measure modes are ignored.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // Identify the current window's orientation and rebuild the view if changed
        if (width >= height) {
            if (this.orientation != Orientation.LANDSCAPE) {
                this.orientation = Orientation.LANDSCAPE;
                rebuildPages();
            }
        } else {
            if (this.orientation != Orientation.PORTRAIT) {
                this.orientation = Orientation.PORTRAIT;
                rebuildPages();
            }
        }

        // Crop window
        if (this.width != width || this.height != height) {

            this.width = width;
            this.height = height;

            float frameWidth = (float) width;
            float frameHeight = (float) height;
            float left = 0;
            float top = 0;

            if (this.currentSpread != null && this.currentSpread.windowAspectRatio != null) {

                PointF aspectRatio = this.currentSpread.windowAspectRatio;
                // Letterboxes the frame to the page ratio. For example, 1000 by 1000 with ratio
                // 16:9 gives innerHeight 562.5 and scale 0.5625, so top becomes 218.75. With ratio
                // 9:16, innerHeight is about 1777.8 and the scale exceeds 1, so innerWidth is
                // 562.5 and left is 218.75.
                float innerHeight = (frameWidth * aspectRatio.y) / aspectRatio.x;

                float heightScale = innerHeight / frameHeight;
                if (heightScale < 1) {
                    top = (frameHeight - innerHeight) / 2f;
                    frameHeight = innerHeight;
                } else if (heightScale > 1) {
                    float innerWidth = aspectRatio.x * frameHeight / aspectRatio.y;
                    left = (frameWidth - innerWidth) / 2f;
                    frameWidth = innerWidth;
                }
            }

            // Re-layout the buttons
            int childCount = this.getChildCount();
            int currentIndex;

            View button;
            RelativeLayout.LayoutParams buttonLayoutParams;
            AdButton buttonModel;

            // Every child is assumed to be a button built by rebuildPages, with RelativeLayout
            // params and an AdButton tag.
            for (currentIndex = 0; currentIndex < childCount; ++currentIndex) {
                button = this.getChildAt(currentIndex);
                buttonLayoutParams = (RelativeLayout.LayoutParams) button.getLayoutParams();

                buttonModel = (AdButton) button.getTag();

                // Specs are resolved against the cropped frame, not the full view, so percentages
                // follow the visible area.
                float buttonLeft = buttonModel.left.resolve(frameWidth, frameHeight);
                float buttonTop = buttonModel.top.resolve(frameWidth, frameHeight);
                float buttonWidth = buttonModel.width.resolve(frameWidth, frameHeight);
                float buttonHeight = buttonModel.height.resolve(frameWidth, frameHeight);

                int hAlign = buttonModel.horizontalAlign;
                int vAlign = buttonModel.verticalAlign;

                // Centered buttons are anchored to the left/top edge with a centering offset
                if (hAlign == RelativeLayout.CENTER_HORIZONTAL) {
                    // For example, frameWidth 562.5 and buttonWidth 100 add 231.25, and the crop
                    // offset of 218.75 added below gives a left margin of 450.
                    buttonLeft += (frameWidth - buttonWidth) / 2F;
                    hAlign = RelativeLayout.ALIGN_PARENT_LEFT;
                }

                if (vAlign == RelativeLayout.CENTER_VERTICAL) {
                    buttonTop += (frameHeight - buttonHeight) / 2F;
                    vAlign = RelativeLayout.ALIGN_PARENT_TOP;
                }

                // Update rules and size
                buttonLayoutParams.addRule(hAlign, -1);
                buttonLayoutParams.addRule(vAlign, -1);
                buttonLayoutParams.width = Math.round(buttonWidth);
                buttonLayoutParams.height = Math.round(buttonHeight);

                // Re-align the button
                if (hAlign == RelativeLayout.ALIGN_PARENT_LEFT) {
                    buttonLayoutParams.leftMargin = Math.round(buttonLeft + left);
                } else if (hAlign == RelativeLayout.ALIGN_PARENT_RIGHT) {
                    // For right alignment, the resolved left value plus the crop offset is used as
                    // the distance from the right edge.
                    buttonLayoutParams.rightMargin = Math.round(buttonLeft + left);
                }

                if (vAlign == RelativeLayout.ALIGN_PARENT_TOP) {
                    buttonLayoutParams.topMargin = Math.round(buttonTop + top);
                } else if (vAlign == RelativeLayout.ALIGN_PARENT_BOTTOM) {
                    buttonLayoutParams.bottomMargin = Math.round(buttonTop + top);
                }
            }
        }

        // Call appropriate superclass methods
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        if (visibility == View.VISIBLE) {

            AnimatedImageView gifView;

            if (this.backViews != null) {
                for (WeakReference<AnimatedImageView> gifRef : this.backViews) {
                    gifView = gifRef.get();
                    if (gifView != null) {
                        gifView.setVisibility(View.INVISIBLE);
                        gifView.reset();
                    }
                }
            }

            if (this.frontViews != null) {
                for (WeakReference<AnimatedImageView> gifRef : this.frontViews) {
                    gifView = gifRef.get();
                    if (gifView != null) {
                        gifView.setVisibility(View.VISIBLE);
                        gifView.visible = true;
                        gifView.start();
                    }
                }
            }

        } else {

            AnimatedImageView gifView;

            if (this.frontViews != null) {
                for (WeakReference<AnimatedImageView> gifRef : this.frontViews) {
                    gifView = gifRef.get();
                    if (gifView != null) {
                        gifView.reset();
                    }
                }
            }

            if (this.backViews != null) {
                for (WeakReference<AnimatedImageView> gifRef : this.backViews) {
                    gifView = gifRef.get();
                    if (gifView != null) {
                        gifView.reset();
                    }
                }
            }
        }
    }

    /* Nested Types */

    public interface LayoutListener {
    }
}
