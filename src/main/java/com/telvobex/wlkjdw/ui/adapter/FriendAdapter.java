/*
 * Binds each QueryFriendRes friend entry to an item_friend row by writing the friend's user name
 * into tv_name; BaseQuickAdapter handles the list and recycling.
 */
package com.telvobex.wlkjdw.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvobex.wlkjdw.R;
import com.telvobex.wlkjdw.net.res.QueryFriendRes.PageInfoBean.ListBean;

import java.util.List;

public class FriendAdapter extends BaseQuickAdapter<ListBean, BaseViewHolder> {
    public FriendAdapter(List<ListBean> data, Context context) {
        super(R.layout.item_friend, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ListBean item) {
        holder.setText(R.id.tv_name, item.getFriendUsername());
    }
}
