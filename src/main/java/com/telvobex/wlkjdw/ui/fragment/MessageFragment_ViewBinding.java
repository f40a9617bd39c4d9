/*
 * Binds MessageFragment's recyclerview and the empty_message card. The card is both a field and
 * the click target, and its clicks go to the no-argument onViewClicked. unbind, allowed once,
 * nulls both fields and detaches the card's listener.
 */
package com.telvobex.wlkjdw.ui.fragment;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvobex.wlkjdw.R;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  /**
   * Holds the same view as emptyMessage so unbind can still reach it after the fragment's fields
   * have been nulled.
   */
  private View view7f0900a2;

  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.empty_message, "field 'emptyMessage' and method 'onViewClicked'");
    target.emptyMessage = Utils.castView(view, R.id.empty_message, "field 'emptyMessage'", CardView.class);
    view7f0900a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed because the fragment's handler takes no arguments and is bound to this
        // one view only.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any second unbind fail at the check above.
    this.target = null;

    target.recyclerview = null;
    target.emptyMessage = null;

    view7f0900a2.setOnClickListener(null);
    view7f0900a2 = null;
  }
}
