/*
 * Supplies one cell of the more-games grid for a single GameItem. getView inflates or reuses an
 * icon-and-title view and shows the game title. It has an ImageBinder built on the shared
 * BitmapLoader put the thumbnail into the ImageSwitcher. Each getView call also installs new click
 * and touch listeners bound to this adapter.
 */
package com.drateno.game.ui;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageSwitcher;
import android.widget.TextView;

import com.drateno.image.BitmapLoader;
import com.drateno.image.ImageBinder;
import com.drateno.image.ImageViewFactory;
import com.drateno.itemlist.AdapterItem;
import com.drateno.game.GameItem;
import com.drateno.sdk.UIUtils;

public class MoreGamesItemAdapter extends AdapterItem {

  private MoreGamesViews holder;
  private BitmapLoader pageLoader;

  GameItem gi;

  private ImageBinder imageLoader;

  public MoreGamesItemAdapter(Context context, GameItem gi, BitmapLoader pageLoader) {
    super(context);
    this.gi = gi;
    this.pageLoader = pageLoader;
    this.imageLoader = new ImageBinder(context, pageLoader, gi.thumbnailUrl, gi.getThumbnailUrl());
  }

  @Override
  public View getView(View convertView) {
    View result;
    Log.i("test", "getView");
    MoreGamesViews holder;
    // A null convertView means a new cell; the inflated view keeps its MoreGamesViews as its tag,
    // so a recycled view skips the findViewById lookups.
    if (convertView == null) {
      Log.i("test", "convertView is  null");
      result = LayoutInflater.from(context).inflate(UIUtils.getResLayout(context, "drateno_moregames_icon_item"), null);

      holder = new MoreGamesViews();
      holder.imageSwitcher = (ImageSwitcher) result.findViewById(UIUtils.getResId(context, "drateno_moregames_item_icon"));
      holder.textView = (TextView) result.findViewById(UIUtils.getResId(context, "drateno_moregames_item_title"));

      result.setTag(holder);
    } else {
      result = convertView;
      holder = (MoreGamesViews) result.getTag();
    }

    this.holder = holder;

    // With no game item, the title and image keep whatever the reused view held.
    if (this.gi != null) {
      holder.textView.setText(this.gi.title);

      ImageSwitcher iv = holder.imageSwitcher;
      // Zero children means the switcher has no factory yet; a recycled view already has its
      // children, so the factory, placeholder and fade animations are set once per view.
      if (iv.getChildCount() == 0) {
        iv.setFactory(new ImageViewFactory(context));
        iv.setImageDrawable(context.getResources().getDrawable(UIUtils.getResDrawable(context, "drateno_placeholder_icon")));

        Animation inAnim = UIUtils.createAnimation(UIUtils.ANIM_FADEIN);
        Animation outAnim = UIUtils.createAnimation(UIUtils.ANIM_FADEOUT);

        iv.setInAnimation(inAnim);
        iv.setOutAnimation(outAnim);
      }

      imageLoader.bindImage(iv, gi.getThumbnailUrl());
    }

    holder.imageSwitcher.setOnClickListener(new OpenUrlClickListener(this));
    holder.imageSwitcher.setOnTouchListener(new ImageSwitcherTouchListener(this));

    return result;
  }

  public static MoreGamesItemAdapter create(Context cxt, GameItem gi, BitmapLoader pageLoader) {
    return new MoreGamesItemAdapter(cxt, gi, pageLoader);
  }
}
