/*
 * Wires FriendFragment's recyclerview field and the iv_message click to the inflated layout, and
 * undoes both in unbind. Clicks pass through ButterKnife's DebouncingOnClickListener before they
 * reach onViewClicked.
 */
package com.telvobex.wlkjdw.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvobex.wlkjdw.R;

public class FriendFragment_ViewBinding implements Unbinder {
  private FriendFragment target;

  /**
   * Keeps the clickable view so unbind can remove its listener after the fragment's fields are
   * cleared.
   */
  private View view7f0900d9;

  public FriendFragment_ViewBinding(final FriendFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_message, "method 'onViewClicked'");
    view7f0900d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FriendFragment target = this.target;
    // Only one unbind is allowed; target is nulled next, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;

    view7f0900d9.setOnClickListener(null);
    view7f0900d9 = null;
  }
}
