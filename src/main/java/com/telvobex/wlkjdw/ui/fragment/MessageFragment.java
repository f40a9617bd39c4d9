/*
 * Lists incoming friend requests and lets the user accept or refuse one through a confirmation
 * dialog, or handle them all at once by tapping the empty_message card. initData builds the
 * adapter and calls query, and results come back on three streams of the FriendViewModel.
 * queryFriendRequestLiveData refills the list, dealFriendLiveData removes the row saved in
 * dealPosition, and dealAllFriendLiveData empties the list. The card is hidden in toll mode and
 * shown otherwise.
 */
package com.telvobex.wlkjdw.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kongzue.dialog.v2.CustomDialog;
import com.telvobex.wlkjdw.APPConfig;
import com.telvobex.wlkjdw.R;
import com.telvobex.wlkjdw.base.BaseFragment;
import com.telvobex.wlkjdw.net.res.QueryFriendRequestRes;
import com.telvobex.wlkjdw.net.res.QueryFriendRequestRes.PageInfoBean.ListBean;
import com.telvobex.wlkjdw.ui.adapter.MessageAdapter;
import com.telvobex.wlkjdw.ui.viewmodel.FriendViewModel;
import com.telvobex.wlkjdw.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 通知消息
 */
public class MessageFragment extends BaseFragment<FriendViewModel> {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Created in initData and shared with the adapter; dealPosition indexes into it.
     */
    private List<ListBean> list;
    private MessageAdapter adapter;

    /**
     * Index of the last row whose child view was tapped; it is removed when dealFriendLiveData
     * reports success. For example, a tap on row 2 followed by a successful accept runs
     * list.remove(2).
     */
    private int dealPosition;
    private CustomDialog customDialog;
    @BindView(R.id.empty_message)
    CardView emptyMessage;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    public MessageFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MessageFragment.
     */
    public static MessageFragment newInstance(String param1, String param2) {
        MessageFragment fragment = new MessageFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);//加这句onCreateOptionsMenu方法才会被调用
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }


    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        if (APPConfig.isToll()) {
            emptyMessage.setVisibility(View.GONE);
        } else {
            emptyMessage.setVisibility(View.VISIBLE);
        }
    }

    public void query() {
        // Requests offset 0 with a size of 30; the rows arrive on queryFriendRequestLiveData.
        viewModel.queryFriendRequest(0, 30);
    }

    @OnClick({R.id.empty_message})
    public void onViewClicked() {
        // list is null until initData runs, and empty when no requests are loaded, so both cases
        // stop with a toast and send no request.
        if (list == null || list.size() == 0) {
            ToastUtils.showToast("目前没有消息");
            return;
        }
        // The whole current list is sent in a single call, and success clears every row.
        viewModel.dealAllFriendRequest(list);
    }

    @Override
    protected void initData() {
        list = new ArrayList<>();
        adapter = new MessageAdapter(list, getActivity());
        View emptyView = getLayoutInflater().inflate(R.layout.recyclerview_empty_view, null);
        adapter.setEmptyView(emptyView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setAdapter(adapter);
        recyclerview.setLayoutManager(linearLayoutManager);
        // Every child click records dealPosition and parses the id, but only tv_comfirm opens the
        // dialog.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            dealPosition = position;
            ListBean listBean = list.get(position);
            // The id arrives as a string; a non-numeric id throws NumberFormatException before any
            // dialog opens.
            long friendRequestId = Long.parseLong(listBean.getId());

            if (view.getId() == R.id.tv_comfirm) {//同意
                showConfirmPromptDialog(friendRequestId);
            }
        });
        query();
    }

    /**
     * Reuses the dialog_logout layout and relabels its buttons. Accepting and refusing both call
     * dealFriendRequest, and success in either case removes the row through dealFriendLiveData.
     */
    private void showConfirmPromptDialog(long friendRequestId) {
        // The return value goes into customDialog so the button handlers, which run after show
        // returns, can dismiss this dialog.
        customDialog = CustomDialog.show(getContext(), R.layout.dialog_logout, new CustomDialog.OnBindView() {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                TextView tvPrompt = v.findViewById(R.id.tv_prompt);
                TextView tv_comfirm = v.findViewById(R.id.tv_comfirm);
                TextView tv_cancel = v.findViewById(R.id.tv_cancel);
                tv_comfirm.setText("确定添加");
                tv_cancel.setText("拒绝添加");
                tvPrompt.setText("通过他的好友请求后，他可以查看你的最后一次位置和历史轨迹，是否同意添加。");
                // The cancel button sends a refusal, false, rather than just closing the dialog.
                v.findViewById(R.id.tv_cancel).setOnClickListener(v1 -> {
                    viewModel.dealFriendRequest(friendRequestId, false);
                    customDialog.doDismiss();
                });
                v.findViewById(R.id.tv_comfirm).setOnClickListener(v1 -> {
                    customDialog.doDismiss();
                    viewModel.dealFriendRequest(friendRequestId, true);
                });
            }
        });
    }

    @Override
    protected void initViewModel() {
        viewModel.queryFriendRequestLiveData.observe(this, response -> {
            if (response.isSuccess()) {
                QueryFriendRequestRes queryFriendRequestRes = response.getData();
                List<ListBean> list = queryFriendRequestRes.getPageInfo().getList();
                // An empty result leaves the current rows as they are.
                if (list.size() != 0) {
                    this.list.clear();
                    // The received page is reversed in place before copying, so a server order of
                    // [a, b, c] is shown as [c, b, a].
                    Collections.reverse(list);
                    this.list.addAll(list);
                    adapter.setNewData(this.list);
                }
            } else {
                ToastUtils.showToast(response.getMessage());
            }
        });
        viewModel.dealFriendLiveData.observe(this, response -> {
            if (response.isSuccess()) {
                // Removes by index through remove(int), which relies on dealPosition still
                // pointing at the handled row.
                list.remove(dealPosition);
                adapter.setNewData(list);
            } else {
                ToastUtils.showToast(response.getMessage());
            }
        });
        viewModel.dealAllFriendLiveData.observe(this, response -> {
            if (response.isSuccess()) {
                // A successful bulk action empties the list and redraws the adapter, which then
                // shows the empty view.
                list.clear();
                adapter.setNewData(list);
            } else {
                ToastUtils.showToast(response.getMessage());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    protected int layoutId() {
        return R.layout.fragment_message;
    }
}
