/*
 * Binds each friend request to an item_message row saying that the requester asked to add you.
 */
package com.telvobex.wlkjdw.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvobex.wlkjdw.R;
import com.telvobex.wlkjdw.net.res.QueryFriendRequestRes.PageInfoBean.ListBean;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<ListBean, BaseViewHolder> {
    public MessageAdapter(List<ListBean> data, Context context) {
        super(R.layout.item_message, data);
        // Registering tv_comfirm lets the owner's child-click listener tell a confirm tap apart
        // from a tap on the row.
        addChildClickViewIds(R.id.tv_comfirm);
    }

    @Override
    protected void convert(BaseViewHolder holder, ListBean item) {
        holder.setText(R.id.tv_name, item.getUsername() + " 请求添加您为好友");
    }
}
