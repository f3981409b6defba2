/*
 * Builds the ad view as a RelativeLayout. It holds a scaled backdrop, a smaller centred overlay, a
 * frame of transparent hotspot views, a close button pinned to the backdrop's top-right corner and
 * an optional orientation toggle tied to the overlay's left and bottom edges. setLandscape chooses
 * the images and items for one orientation and recreates one hotspot view per item. onMeasure then
 * sizes every child from a 320x480 design grid (480x320 in landscape), scaled to fit the measured
 * space. onClick reaches the owning controller by casting listener to AdController.ClickHandler
 * and sends close, toggle and hotspot clicks to it.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * View layout for the ad: backdrop, overlay, clickable hotspots and the
 * close and orientation toggle buttons. Clicks are passed on to the
 * {@link AdController} that owns the layout.
 */
public final class AdLayout extends RelativeLayout implements View.OnClickListener
{
  public interface Callback
  {
  }

  public final AdLayoutConfig config;
  public final Callback listener;
  /**
   * Set by setLandscape and read by onMeasure to choose the design grid and offsets.
   */
  public boolean landscape;
  /**
   * Fit factor from design units to pixels; it stays 1.0 until the first onMeasure.
   */
  public float scale = 1.0f;
  public View backdrop;
  public View overlay;
  public FrameLayout hotspots;
  public ImageView closeButton;
  // null when the config has no orientation toggle
  public SplitImageView toggleButton;

  /**
   * Builds the child views before setting images, because closeButton and toggleButton only exist
   * after buildViews; the toggle image is set only when a toggle view was created.
   */
  public AdLayout(Context context, AdLayoutConfig config, AdController.ClickHandler listener)
  {
    super(context);
    this.config = config;
    this.listener = listener;
    buildViews();
    closeButton.setImageBitmap(config.closeImage.getBitmap());
    if (toggleButton != null && config.toggle != null && config.toggle.image != null) {
      toggleButton.setImageBitmap(config.toggle.image.getBitmap());
    }
  }

  /**
   * Truncates toward zero, e.g. scale 0.75 turns 26 into 19.5 and then 19.
   */
  public final int scale(int pixels)
  {
    return (int)(pixels * this.scale);
  }

  /**
   * Every child starts with 0x0 params; onMeasure fills in the real sizes and margins on each
   * pass.
   */
  public final void buildViews()
  {
    Context context = this.getContext();
    backdrop = new View(context);
    // The close button's ALIGN_RIGHT and ALIGN_TOP rules refer to this id.
    backdrop.setId(1);
    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(0, 0);
    layoutParams.addRule(CENTER_IN_PARENT);
    addView(backdrop, layoutParams);
    overlay = new View(context);
    // The toggle's ALIGN_LEFT and ALIGN_BOTTOM rules refer to this id.
    overlay.setId(2);
    layoutParams = new RelativeLayout.LayoutParams(0, 0);
    layoutParams.addRule(CENTER_IN_PARENT);
    addView(overlay, layoutParams);
    hotspots = new FrameLayout(context);
    layoutParams = new RelativeLayout.LayoutParams(0, 0);
    layoutParams.addRule(CENTER_IN_PARENT);
    addView(hotspots, layoutParams);
    closeButton = new ImageView(context);
    closeButton.setOnClickListener(this);
    layoutParams = new RelativeLayout.LayoutParams(0, 0);
    layoutParams.addRule(ALIGN_RIGHT, backdrop.getId());
    layoutParams.addRule(ALIGN_TOP, backdrop.getId());
    addView(closeButton, layoutParams);
    // The toggle is created only when the config has a toggle with an image and at least one of
    // the two offsets.
    if (config.toggle != null && (config.toggle.image != null && (config.toggle.landscapeOffset != null || config.toggle.portraitOffset != null)))
    {
      toggleButton = new SplitImageView(context);
      toggleButton.setOnClickListener(this);
      layoutParams = new RelativeLayout.LayoutParams(0, 0);
      layoutParams.addRule(ALIGN_LEFT, overlay.getId());
      layoutParams.addRule(ALIGN_BOTTOM, overlay.getId());
      addView(toggleButton, layoutParams);
    }
  }

  @Override
  public final void onClick(View v)
  {
    // Close cancels the controller's dialog rather than dismissing it.
    if (v == closeButton) {
      ((AdController.ClickHandler)listener).controller.dialog.cancel();
      return;
    }
    // The toggle flips its split flag and shows the other half of its image (right half when
    // split, left half otherwise), then flips the controller's landscape flag; this layout's own
    // views are not rebuilt here.
    if (v != null && v == toggleButton) {
      toggleButton.split = !toggleButton.split;
      if (toggleButton.split) {
        toggleButton.sourceRect = toggleButton.rightHalf;
      } else {
        toggleButton.sourceRect = toggleButton.leftHalf;
      }
      toggleButton.invalidate();
      AdController controller = ((AdController.ClickHandler)listener).controller;
      controller.landscape = !controller.landscape;
      return;
    }
    // Only hotspot views carry an AdItem tag, set in setLandscape.
    if (v.getTag() instanceof AdItem) {
      AdItem item = (AdItem)v.getTag();
      AdController.ClickHandler handler = (AdController.ClickHandler)listener;
      AdController controller = handler.controller;
      EventTracker tracker = controller.services.tracker;
      Event.Builder event = tracker.createEvent(Category.CAMPAIGN, "click");
      // Copies the campaign's tracking params in insertion order, adds the item's region, and
      // stores the JSON encoding as the click event's details.
      Map properties = new LinkedHashMap<>(controller.campaign.trackingParams);
      properties.put("region", item.region);
      StringWriter writer = new StringWriter();
      JsonObjectWriter encoder = new JsonObjectWriter(writer);
      try {
        encoder.writeValue(properties);
      } catch (IOException e) {
        ExceptionUtils.propagate(e);
        // The throw ends this path, so json is definitely assigned on the path below.
        throw null;
      }
      String json;
      try {
        encoder.out.flush();
        json = writer.toString();
      } catch (IOException e) {
        ExceptionUtils.propagate(e);
        throw null;
      }
      event.details = json;
      tracker.track(event);
      String url = item.url;
      // The link opens through ACTION_VIEW; if no activity accepts it, the exception is dropped
      // and the action, callback and dismiss steps still run.
      if (!TextUtils.isEmpty(url)) {
        try {
          handler.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
          // no activity can open the link
        }
      }
      // actionPerformed is set only when the item names an action.
      if (!TextUtils.isEmpty(item.action)) {
        controller.actionHandler.perform(handler.context, item.action, ParamParser.parse(item.actionArgs));
        controller.actionPerformed = true;
      }
      // The callback gets the item's payload on every hotspot click, before an optional dismiss.
      handler.callback.onItemSelected(controller.placement, item.payload);
      if (item.dismiss) {
        controller.dialog.dismiss();
      }
    }
  }

  @Override
  public final void onLayout(boolean changed, int l, int t, int r, int b)
  {
    super.onLayout(changed, l, t, r, b);
  }

  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    // Example: portrait at 640x1200 gives min(2.0, 2.5) = 2.0, so the backdrop is 640x960 and the
    // overlay 580x896. Landscape at 960x480 gives min(2.0, 1.5) = 1.5, so the backdrop is 720x480
    // and the overlay 672x435.
    int w = MeasureSpec.getSize(widthMeasureSpec);
    int h = MeasureSpec.getSize(heightMeasureSpec);
    if (landscape)
      scale = Math.min(w / 480f, h / 320f);
    else
      scale = Math.min(w / 320f, h / 480f);
    LayoutParams params = (LayoutParams)backdrop.getLayoutParams();
    params.width = scale(landscape ? 480 : 320);
    params.height = scale(landscape ? 320 : 480);
    params = (LayoutParams)overlay.getLayoutParams();
    params.width = scale(landscape ? 448 : 290);
    params.height = scale(landscape ? 290 : 448);

    LayoutParams hotspotParams = (LayoutParams)hotspots.getLayoutParams();
    // The hotspot frame matches the overlay, so item bounds are read in overlay design units.
    hotspotParams.width = params.width;
    hotspotParams.height = params.height;

    int A = 0;
    int count = hotspots.getChildCount();
    while (A < count) {
      View child = hotspots.getChildAt(A);
      FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)child.getLayoutParams();
      // Each child was added by setLandscape with an AdItem tag, so this cast holds. Bounds map to
      // size and top-left margins.
      Rect disp = ((AdItem)child.getTag()).bounds;
      layoutParams.width = scale(disp.width());
      layoutParams.height = scale(disp.height());
      layoutParams.leftMargin = scale(disp.left);
      layoutParams.topMargin = scale(disp.top);
      ++A;
    }

    // scale(0) is always 0, so the padding is zero and the margins come from closeOffset alone.
    int closePadding = scale(0);
    closeButton.setPadding(closePadding, closePadding, closePadding, closePadding);
    params = (LayoutParams)closeButton.getLayoutParams();
    params.width = params.height = scale(30);
    params.rightMargin = -closePadding + scale(config.closeOffset.x);
    params.topMargin = -closePadding + scale(config.closeOffset.y);

    if (toggleButton != null) {
      // The fixed offsets swap between orientations: 16/15 in landscape, 15/16 in portrait.
      int toggleOffX = scale(landscape ? 16 : 15);
      int toggleOffY = scale(landscape ? 15 : 16);
      int togglePadding = scale(0);
      toggleButton.setPadding(togglePadding, togglePadding, togglePadding, togglePadding);
      params = (LayoutParams)toggleButton.getLayoutParams();
      params.width = params.height = scale(26);
      int toX = 0;
      int toY = 0;
      if (config.toggle != null) {
        Point to;
        // The offset for the current orientation is preferred, with the other one as a fallback.
        // Example: portrait at scale 2 with offset (4,-3) gives leftMargin 30+8=38 and topMargin
        // 32-6=26.
        if (landscape)
          to = config.toggle.landscapeOffset != null ? config.toggle.landscapeOffset : config.toggle.portraitOffset;
        else
          to = config.toggle.portraitOffset != null ? config.toggle.portraitOffset : config.toggle.landscapeOffset;
        if (to != null) {
          toX = to.x;
          toY = to.y;
        }
      }
      params.leftMargin = toggleOffX + scale(toX);
      params.topMargin = toggleOffY + scale(toY);
    }

    // Runs after all params are updated, so RelativeLayout measures the children with the new
    // sizes.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  /**
   * Wraps the chosen bitmaps as backgrounds, then replaces all hotspot views with one zero-sized,
   * top-left view per item. onMeasure later gives each one its scaled bounds.
   */
  public void setLandscape(boolean landscape)
  {
    this.landscape = landscape;
    Bitmap background;
    Bitmap overlayImage;
    ArrayList<AdItem> items;
    if (landscape) {
      background = config.landscapeBackground.bitmap;
      overlayImage = config.landscapeOverlay.bitmap;
      items = config.landscapeItems;
    } else {
      background = config.portraitBackground.bitmap;
      overlayImage = config.portraitOverlay.bitmap;
      items = config.portraitItems;
    }
    ViewUtils.setBackground(backdrop, new BitmapDrawable(null, background));
    ViewUtils.setBackground(overlay, new BitmapDrawable(null, overlayImage));
    if (hotspots.getChildCount() > 0)
      hotspots.removeAllViews();
    int A = 0;
    int size = items.size();
    View hotspot;
    FrameLayout.LayoutParams layoutParams;
    Context context = getContext();
    while (A < size) {
      AdItem spot = items.get(A);
      hotspot = new View(context);
      hotspot.setTag(spot);
      hotspot.setOnClickListener(this);
      layoutParams = new FrameLayout.LayoutParams(0, 0, Gravity.TOP | Gravity.LEFT);
      hotspots.addView(hotspot, layoutParams);
      ++A;
    }
  }
}
