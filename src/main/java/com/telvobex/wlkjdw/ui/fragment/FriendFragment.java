/*
 * Shows the signed-in user's friends in a list and decides, on each tap, whether the friend's
 * location may be opened. initData calls query, and the rows come back on queryFriendLiveData. A
 * tap sends the user to payment when the app is in toll mode and the user is not a VIP. Otherwise
 * it opens the location directly, or, on a channel whose metadata contains "vivo", first calls
 * findUserIsShare. The answer to that call arrives on findUserLiveData and opens the location,
 * asks the friend through the hosting FriendActivity, or shows a toast. currentPosition carries
 * the tapped row from the click to that answer.
 */
package com.telvobex.wlkjdw.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kongzue.dialog.listener.InputDialogOkButtonClickListener;
import com.kongzue.dialog.util.InputInfo;
import com.kongzue.dialog.v2.CustomDialog;
import com.kongzue.dialog.v2.InputDialog;
import com.telvobex.wlkjdw.APPConfig;
import com.telvobex.wlkjdw.R;
import com.telvobex.wlkjdw.base.BaseFragment;
import com.telvobex.wlkjdw.bean.ReplyViewFriendBean;
import com.telvobex.wlkjdw.net.res.QueryFriendRes;
import com.telvobex.wlkjdw.net.res.QueryFriendRes.PageInfoBean.ListBean;
import com.telvobex.wlkjdw.ui.activity.friend.FriendActivity;
import com.telvobex.wlkjdw.ui.adapter.FriendAdapter;
import com.telvobex.wlkjdw.ui.viewmodel.FriendViewModel;
import com.telvobex.wlkjdw.utils.AppInfoUtils;
import com.telvobex.wlkjdw.utils.Constant;
import com.telvobex.wlkjdw.utils.JumpUtils;
import com.telvobex.wlkjdw.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 好友
 */
public class FriendFragment extends BaseFragment<FriendViewModel> {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * The same list object is given to the adapter and later refreshed in place with clear and
     * addAll rather than replaced, so the click handlers and the adapter index the same rows.
     */
    private FriendAdapter adapter;
    private List<ListBean> list;

    /**
     * Set in onAttach by casting the host activity, so this fragment can only be attached to a
     * FriendActivity; any other host throws ClassCastException there.
     */
    private FriendActivity friendActivity;

    private String addFriendName;
    /**
     * Accepts exactly 11 digits starting with 13, 15, 16, 17, 18 or 19, so "13012345678" matches
     * while "14012345678" and the 10-digit "1301234567" do not.
     */
    private final Pattern phone_pattern = Pattern.compile("^(13|15|16|17|18|19)\\d{9}$");

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Row index saved on a tap that has to wait for findUserIsShare, and read back when
     * findUserLiveData answers, because that answer does not say which row it belongs to.
     */
    private int currentPosition;
    private CustomDialog customDialog;

    public FriendFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment FriendFragment.
     */
    public static FriendFragment newInstance(String param1, String param2) {
        // Putting the params into the arguments bundle lets them survive the system recreating the
        // fragment; onCreate reads them back.
        FriendFragment fragment = new FriendFragment();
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
        // Arguments are null when the fragment is built with the no-arg constructor instead of
        // newInstance, and both params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Asks for offset 0 with a size of 30; nothing is returned here, and the rows arrive later on
     * queryFriendLiveData.
     */
    public void query() {
        viewModel.queryFriend(0, 30);
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        list = new ArrayList<>();
        adapter = new FriendAdapter(list, context);
        // The adapter shows this view whenever the list has no rows.
        View emptyView = getLayoutInflater().inflate(R.layout.recyclerview_empty_view, null);
        adapter.setEmptyView(emptyView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerview.setAdapter(adapter);
        recyclerview.setLayoutManager(linearLayoutManager);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // In toll mode a user without VIP only reaches the pay screen, and the tap goes no
            // further.
            if (APPConfig.isToll() && !APPConfig.isVip()) {
                JumpUtils.goPay();
                return;
            }

            ListBean listBean = list.get(position);
            String friendUserName = listBean.getFriendUsername();
            // The channel is read on every tap, and any channel value containing "vivo" takes the
            // consent path.
            if (AppInfoUtils.metadata("UMENG_CHANNEL").contains("vivo")) {
                //如果是vivo渠道商店，不让直接查看好友位置，必须好友同意了分享位置才行，否则提示让求好友同意开启位置共享
                currentPosition = position;
                viewModel.findUserIsShare(friendUserName);
            } else {
                JumpUtils.goViewLocation(listBean);
            }
        });
    }

    @Override
    protected void initData() {
        query();
    }

    @Override
    protected void initViewModel() {
        // Handles the share-status answer for the row saved in currentPosition.
        viewModel.findUserLiveData.observe(this, response -> {
            if (response.isSuccess()) {
                int isShare = response.getData().getIsShare();
                if (isShare == 0) {
                    //位置共享开关打开
                    ListBean listBean = list.get(currentPosition);
                    String friendUserName = listBean.getFriendUsername();
                    // Constant.agreeList holds friends who already agreed to a view request. A
                    // match opens the location once and removes that entry. For example, if the
                    // list holds a bean for friend A, the first tap on A opens the map, and a
                    // second tap on A shows the ask dialog again. The return right after remove
                    // stops the index loop before it can run over the shifted list.
                    if (Constant.agreeList.size() != 0) {
                        for (int i = 0; i < Constant.agreeList.size(); i++) {
                            //已同意的查看位置请求，无需再次询问
                            ReplyViewFriendBean replyViewFriendBean = Constant.agreeList.get(i);
                            if (replyViewFriendBean.getFriendUserName().equals(friendUserName)) {
                                JumpUtils.goViewLocation(listBean);
                                Constant.agreeList.remove(replyViewFriendBean);
                                return;
                            }
                        }
                    }
                    // Reached when sharing is on but no earlier agreement from this friend is
                    // stored.
                    friendActivity.showAskForFriendDialog(friendUserName);
                } else {
                    // Any isShare value other than 0 is treated as sharing being switched off.
                    ToastUtils.showToast("好友关闭了位置共享功能");
                }
            } else {
                ToastUtils.showToast(response.getMessage());
            }
        });
        viewModel.queryFriendLiveData.observe(this, response -> {
            if (response.isSuccess()) {
                QueryFriendRes queryFriendRes = response.getData();
                // This local list hides the field, so the field is reached only through this.list.
                List<ListBean> list = queryFriendRes.getPageInfo().getList();
                // An empty page leaves the current rows as they are; only a non-empty page
                // replaces them.
                if (list.size() != 0) {
                    this.list.clear();
                    this.list.addAll(list);
                    adapter.setNewData(this.list);
                }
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
        friendActivity = (FriendActivity) getActivity();
    }

    /**
     * The ButterKnife binding class routes the iv_message click here.
     */
    @OnClick({R.id.iv_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_message:
                //进入通知列表界面
                JumpUtils.goMessage();
                break;
            default:
                break;
        }
    }

    /**
     * In toll mode only the dialog title and prompt change, and the validation stays the same.
     */
    private void showAddFriendDialog() {
        String title = "添加好友";
        String prompt = "请输入要添加的好友手机号码";
        if (APPConfig.isToll()) {
            title = "定位手机号码";
            prompt = "输入手机号码";
        }
        InputDialog.show(getActivity(), title, prompt, new InputDialogOkButtonClickListener() {
            @Override
            public void onClick(Dialog dialog, String inputText) {
                // TextUtils.isEmpty covers both null and "", and the regex then rejects anything
                // that is not an 11-digit number with an allowed prefix.
                if (TextUtils.isEmpty(inputText) || !isPhone(inputText)) {
                    ToastUtils.showToast("请输入正确的手机号码");
                    return;
                }

                // Input equal to the signed-in user name is refused, so a user cannot add
                // themselves.
                if (inputText.equals(APPConfig.getUserName())){
                    ToastUtils.showToast("不能添加自己为好友");
                    return;
                }

                // The dialog closes only when every check passes; after a failure the toast shows
                // and the dialog stays open for another try.
                dialog.dismiss();
            }
        }).setInputInfo(new InputInfo().setMAX_LENGTH(11).setInputType(InputType.TYPE_CLASS_PHONE));

    }

    /**
     * 是否电话号码
     */
    public boolean isPhone(String str) {
        // matches() must consume the whole string, so surrounding spaces such as " 13012345678"
        // fail.
        return phone_pattern.matcher(str).matches();
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_friend;
    }
}
