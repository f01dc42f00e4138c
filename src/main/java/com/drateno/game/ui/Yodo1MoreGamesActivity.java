/*
 * Shows the more-games catalogue as swipeable pages of icon grids. onCreate rebuilds the game list
 * from the JSON saved under the intent's "data" id. setupPages then splits the list into pages of
 * columns × rows items, one GridView per page inside the WorkSpace, and keeps a PageIndicator and
 * the prev/next buttons in step. Each page's ItemAdapter is built up front, but only page 0 gets
 * it at once; other pages receive theirs when first shown. All item adapters share one
 * BitmapLoader, which is shut down on destroy or before a rebuild.
 */
package com.drateno.game.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageSwitcher;
import android.widget.Toast;

import com.drateno.common.ui.Yodo1BaseActivity;
import com.drateno.image.BitmapCache;
import com.drateno.image.BitmapLoader;
import com.drateno.itemlist.ItemAdapter;
import com.drateno.game.GameItem;
import com.drateno.sdk.Build;
import com.drateno.sdk.SDKUtils;
import com.drateno.sdk.UIUtils;
import com.drateno.widget.PageIndicator;
import com.drateno.widget.WorkSpace;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Yodo1MoreGamesActivity extends Yodo1BaseActivity implements Handler.Callback, View.OnClickListener, WorkSpace.OnPageChangedListener {

  private boolean quietMode;
  private ArrayList games;
  private PageIndicator pageIndicator;
  private WorkSpace workSpace;
  private Handler handler;
  /**
   * Defaults only; loadGridSize replaces both from integer resources before any page is laid out,
   * and pageSize must be recomputed with them.
   */
  private int columns = 3;
  private int rows = 3;
  private int pageSize = columns * rows;
  /**
   * Maps a page index to that page's ItemAdapter and holds the adapter until onPageChanged
   * attaches it.
   */
  private HashMap adapters = new HashMap(); //ItemAdapter
  private Map imageCache = new HashMap();
  private BitmapLoader pageLoader;
  private Yodo1MoreGamesListener listener;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    super.onCreate(savedInstanceState);

    Intent i = getIntent();
    quietMode = i.getBooleanExtra("is_quiet_mode", false);
    handler = new Handler(this);

    String lId = i.getStringExtra("listener");
    if (lId != null) {
      listener = (Yodo1MoreGamesListener) SDKUtils.getSavedObject(lId, true);
    }

    loadGridSize();

    try {
      JSONObject jo = (JSONObject) SDKUtils.getSavedObject(i.getStringExtra("data"), true);

      JSONArray ja = jo.getJSONArray("games");
      int len = ja.length();

      // An empty array leaves games null, so setupPages shows the no-data toast and finishes
      // without calling the listener.
      if (len > 0) {
        games = new ArrayList();

        for (int j = 0, jlen = ja.length(); j < jlen; ++j) {
          JSONObject gameInfo = ja.getJSONObject(j);
          games.add(GameItem.fromJSON(gameInfo));
        }
      }

      setupPages();
    } catch (Exception e) {
      // A missing "games" array or a bad entry reports RESULT_ERROR and closes the screen.
      if (Build.isLogEnabled()) Log.e(Yodo1MoreGamesActivity.class.getSimpleName(), "", e);
      if (listener != null) {
        listener.onMoreGamesResult(Yodo1MoreGamesListener.RESULT_ERROR);
      }
      finish();
    }
  }

  private void loadGridSize() {
    Resources res = getResources();
    columns = res.getInteger(UIUtils.getResInt(this, "drateno_mg_cols"));
    rows = res.getInteger(UIUtils.getResInt(this, "drateno_mg_rows"));
    pageSize = columns * rows;
  }

  @Override
  public void onDestroy() {
    handler = null;
    adapters = null;
    games = null;
    workSpace = null;
    pageIndicator = null;
    // Stops the bitmap loader started in setupPages.
    releasePageLoader();

    super.onDestroy();
  }

  private void releasePageLoader() {
    if (pageLoader != null) {
      pageLoader.shutdown();
      pageLoader = null;
    }
  }

  private void setupPages() {
    if (games == null) {
      if (!quietMode) {
        Toast.makeText(this, getString(UIUtils.getResStringId(this, "drateno_mg_nodata")), Toast.LENGTH_SHORT).show();
      }
      finish();
      return;
    }

    setContentView(UIUtils.getResLayout(this, "drateno_moregames"));

    findViewById(UIUtils.getResId(this, "drateno_moregames_close")).setOnClickListener(this);
    findViewById(UIUtils.getResId(this, "drateno_moregames_nextpage")).setOnClickListener(this);
    findViewById(UIUtils.getResId(this, "drateno_moregames_prevpage")).setOnClickListener(this);

    pageLoader = new BitmapLoader();
    pageLoader.setMemoryCache(new BitmapCache(18, 24));
    pageLoader.start();
    // Ceiling of games over pageSize: 10 games at 9 per page give (10 - 1) / 9 + 1 = 2 pages, and
    // 9 games give 1.
    int pageNum = (games.size() - 1) / pageSize + 1;

    pageIndicator = (PageIndicator) findViewById(UIUtils.getResId(this, "drateno_moregames_pageindicator"));
    pageIndicator.setVisibility(View.VISIBLE);
    pageIndicator.setPageCount(pageNum);
    pageIndicator.setNormalIndicator(UIUtils.getResDrawable(this, "drateno_indicator_normal"));
    pageIndicator.setSelectedIndicator(UIUtils.getResDrawable(this, "drateno_indicator_selected"));
    if (pageNum <= 3) {
      pageIndicator.setIndicatorSpacing(30);
    } else if (pageNum <= 5) {
      pageIndicator.setIndicatorSpacing(18);
    } else if (pageNum <= 7) {
      pageIndicator.setIndicatorSpacing(10);
    } else {
      pageIndicator.setIndicatorSpacing(6);
    }

    workSpace = (WorkSpace) findViewById(UIUtils.getResId(this, "drateno_moregames_content"));
    workSpace.setOnPageChangedListener(this);
    workSpace.removeAllViews();

    for (int i = 0; i < pageNum; i++) {
      GridView gv = new GridView(this);
      gv.setNumColumns(columns);
      gv.setSelector(new ColorDrawable(android.graphics.Color.TRANSPARENT));
      gv.setVerticalSpacing(15);
      gv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

      // The map is empty here on both entry paths, since onConfigurationChanged clears it first,
      // so every page gets a new adapter; only page 0 is attached now, and the rest in
      // onPageChanged.
      BaseAdapter pageAdapter = (BaseAdapter) adapters.get(i);
      if (pageAdapter == null) {
        pageAdapter = new ItemAdapter(this, createPageItems(i));
        if (i == 0) {
          gv.setAdapter(pageAdapter);
        }

        adapters.put(i, pageAdapter);
      }

      workSpace.addView(gv);
    }

    updatePageButtons();
  }

  private void updatePageButtons() {
    int pageNum = (games.size() - 1) / pageSize + 1;
    boolean prevEnable;
    boolean nextEnable;

    View prevButton = findViewById(UIUtils.getResId(this, "drateno_moregames_prevpage"));
    View nextButton = findViewById(UIUtils.getResId(this, "drateno_moregames_nextpage"));

    // A single page disables both buttons; otherwise prev is off on the first page and next is off
    // on the last.
    if (pageNum < 2) {
      prevEnable = false;
      nextEnable = false;
    } else {
      int page = workSpace.getCurrentPage();
      prevEnable = page != 0;
      nextEnable = page != pageNum - 1;
    }

    prevButton.setEnabled(prevEnable);
    nextButton.setEnabled(nextEnable);
  }

  @Override
  public void onClick(View v) {
    int viewId = v.getId();
    if (viewId == UIUtils.getResId(this, "drateno_moregames_close")) {
      if (listener != null) {
        listener.onMoreGamesResult(Yodo1MoreGamesListener.RESULT_OK);
      }
      finish();
    } else if (viewId == UIUtils.getResId(this, "drateno_moregames_nextpage")) {
      // Bounds are checked against the pages actually added; the buttons are refreshed even when
      // no move happens.
      int page = workSpace.getCurrentPage() + 1;
      if (page < workSpace.getChildCount()) {
        workSpace.snapToPage(page);
      }
      updatePageButtons();
    } else if (viewId == UIUtils.getResId(this, "drateno_moregames_prevpage")) {
      int page = workSpace.getCurrentPage() - 1;
      if (page >= 0) {
        workSpace.snapToPage(page);
      }
      updatePageButtons();
    }
  }

  @Override
  public boolean handleMessage(Message msg) {
    switch (msg.what) {
    case 0:
      int pageCapacity = columns * rows;

      int globalPosition = msg.arg1;
      // arg1 carries a position across all pages: with a 3 by 3 grid, position 13 maps to page 1,
      // cell 4, which is found by its string tag "4".
      int pageId = globalPosition / pageCapacity;
      int indexInPage = globalPosition % pageCapacity;
      GridView gridView = (GridView) workSpace.getChildAt(pageId);
      String tag = "" + indexInPage;
      View item = gridView.findViewWithTag(tag);
      if (item != null) {
        ImageSwitcher iv = (ImageSwitcher) item.findViewById(UIUtils.getResId(this, "drateno_moregames_item_icon"));
        // A null tag marks the first image for this switcher, so the fade animations are set once;
        // the empty-string tag set below records that.
        if (iv.getTag() == null) {
          Animation inAnim = UIUtils.createAnimation(UIUtils.ANIM_FADEIN);
          Animation outAnim = UIUtils.createAnimation(UIUtils.ANIM_FADEOUT);

          iv.setInAnimation(inAnim);
          iv.setOutAnimation(outAnim);
        }

        Bitmap bmp = (Bitmap) msg.obj;
        Drawable d = new BitmapDrawable(bmp);
        iv.setImageDrawable(d);
        iv.setTag("");
      }
      break;
    }

    return false;
  }

  @Override
  public void onPageChanged(WorkSpace workSpace, int oldPage, int currentPage) {
    // Events from any other WorkSpace are ignored.
    if (workSpace == this.workSpace) {
      pageIndicator.setCurrentPage(currentPage);
      AdapterView gv = (AdapterView) workSpace.getChildAt(currentPage);

      // Attaches the page's adapter the first time the page becomes current.
      if (gv.getAdapter() == null) {
        BaseAdapter adapter = (BaseAdapter) adapters.get(currentPage);
        gv.setAdapter(adapter);
      }

      updatePageButtons();
    }
  }

  /** 
   * Override the content and data when the screen orientation changed.
   */
  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    System.out.println("Col=" + columns + ",Row=" + rows);
    // Runs only for changes the activity declares it handles. The loader is shut down because
    // setupPages starts a new one, and adapters are cleared so the pages are rebuilt for the new
    // grid size.
    releasePageLoader();
    adapters.clear();
    // The grid size must be reloaded before setupPages so that pageSize matches the new rows and
    // columns.
    loadGridSize();
    setupPages();
    workSpace.refresh();
  }

  private ArrayList createPageItems(int pageId) {
    // Items for one page run from pageId × pageSize up to the page end or the list end, whichever
    // comes first: with 10 games at 9 per page, page 1 gives end 10 and one item, index 9.
    int end = (pageId + 1) * pageSize;
    if (end > games.size()) {
      end = games.size();
    }
    ArrayList pageItems = new ArrayList();
    for (int i = 0, j = end - pageSize * pageId; i < j; i++) {
      MoreGamesItemAdapter adapter = MoreGamesItemAdapter.create(this, (GameItem) games.get(pageId * pageSize + i), pageLoader);
      pageItems.add(adapter);
    }
    return pageItems;
  }

}
