/*
 * Binds HomeFragment's map view, five clickable views and two plain views from its layout. Every
 * click goes to the fragment's single onViewClicked, which receives the clicked view and must tell
 * the views apart by id. Each clickable view is also kept in a field of its own so that unbind can
 * detach its listener after the fragment's fields have been nulled. unbind may run only once.
 */
package com.telvobex.wlkjdw.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.telvobex.wlkjdw.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Each of these five fields holds one clickable view for unbind. The constructor fills them in
   * an order different from their declaration, which has no effect because each field pairs with
   * exactly one id.
   */
  private View view7f0900d7;

  private View view7f0900c3;

  private View view7f0900d6;

  private View view7f0900f3;

  private View view7f0901be;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookup throws an exception naming the field when the id is missing
    // from the layout or the view has a different type.
    target.bmapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'bmapView'", MapView.class);
    // The description names both the field and the click method; it only appears in the error when
    // the view is missing.
    view = Utils.findRequiredView(source, R.id.ic_mine, "field 'icMine' and method 'onViewClicked'");
    // castView reuses the view that was already found instead of searching the layout again.
    target.icMine = Utils.castView(view, R.id.ic_mine, "field 'icMine'", AppCompatImageView.class);
    view7f0900c3 = view;
    // The clicked view is passed on, so HomeFragment can tell the five clickable views apart by
    // their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_friend, "field 'llAddFriend' and method 'onViewClicked'");
    target.llAddFriend = Utils.castView(view, R.id.ll_add_friend, "field 'llAddFriend'", LinearLayout.class);
    view7f0900f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_location, "field 'ivLocation' and method 'onViewClicked'");
    target.ivLocation = Utils.castView(view, R.id.iv_location, "field 'ivLocation'", AppCompatImageView.class);
    view7f0900d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_sos, "field 'ivHomeSos' and method 'onViewClicked'");
    target.ivHomeSos = Utils.castView(view, R.id.iv_home_sos, "field 'ivHomeSos'", AppCompatImageView.class);
    view7f0900d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_friend, "field 'tvFriend' and method 'onViewClicked'");
    target.tvFriend = Utils.castView(view, R.id.tv_friend, "field 'tvFriend'", TextView.class);
    view7f0901be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views are only bound as fields and get no listener, so unbind has nothing to
    // detach for them.
    target.tvPhonePrompt = Utils.findRequiredViewAsType(source, R.id.tv_phone_prompt, "field 'tvPhonePrompt'", TextView.class);
    target.llMapNo = Utils.findRequiredViewAsType(source, R.id.ll_map_no, "field 'llMapNo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before anything else, so a repeated unbind hits the check above.
    this.target = null;

    // Nulling these fields stops the fragment from holding on to the layout's views.
    target.bmapView = null;
    target.icMine = null;
    target.llAddFriend = null;
    target.ivLocation = null;
    target.ivHomeSos = null;
    target.tvFriend = null;
    target.tvPhonePrompt = null;
    target.llMapNo = null;

    // Listeners are detached through the kept references because the fragment's own fields have
    // already been cleared.
    view7f0900c3.setOnClickListener(null);
    view7f0900c3 = null;
    view7f0900f3.setOnClickListener(null);
    view7f0900f3 = null;
    view7f0900d7.setOnClickListener(null);
    view7f0900d7 = null;
    view7f0900d6.setOnClickListener(null);
    view7f0900d6 = null;
    view7f0901be.setOnClickListener(null);
    view7f0901be = null;
  }
}
