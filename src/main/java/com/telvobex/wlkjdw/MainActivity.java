/*
 * Main screen that hosts HomeFragment and runs the add-friend flow plus the dialogs triggered by
 * push events. showAddFriendDialog validates a phone number, stores it in addFriendName and asks
 * the view model to check it. The checkSendFriendLiveData observer then calls addFriend when the
 * check allows it, and the addFriendLiveData observer shows the outcome. AddFriendEvent titles
 * received over EventBus open the matching dialog. All dialogs share the single customDialog
 * field, which holds the most recently shown one.
 */
package com.telvobex.wlkjdw;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.kongzue.dialog.v2.CustomDialog;
import com.telvobex.wlkjdw.base.BaseActivity;
import com.telvobex.wlkjdw.bean.ReplyViewFriendBean;
import com.telvobex.wlkjdw.event.AddFriendEvent;
import com.telvobex.wlkjdw.ui.fragment.HomeFragment;
import com.telvobex.wlkjdw.ui.viewmodel.MainViewModel;
import com.telvobex.wlkjdw.utils.Constant;
import com.telvobex.wlkjdw.utils.JumpUtils;
import com.telvobex.wlkjdw.utils.SPUtils;
import com.telvobex.wlkjdw.utils.StatusBarUtil;
import com.telvobex.wlkjdw.utils.ToastUtils;

import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity<MainViewModel> {
    @BindView(R.id.content)
    FrameLayout content;


    /**
     * Created when the activity is constructed, but attached in initData only if no "home"
     * fragment already exists.
     */
    final HomeFragment homeFragment = HomeFragment.newInstance("", "");

    Fragment currentFragment = homeFragment;
    final FragmentManager fm = getSupportFragmentManager();
    private CustomDialog customDialog;
    private String addFriendName;
    /**
     * Matches 11 digits starting with 13, 15, 16, 17, 18 or 19. For example, "13812345678" passes,
     * while "14812345678" and "+8613812345678" fail.
     */
    private final Pattern phone_pattern = Pattern.compile("^(13|15|16|17|18|19)\\d{9}$");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }



    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white), 0);
        //状态栏深色图标
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Setting this to true here, and false after the first showing, limits the help dialog to
        // once per activity instance.
        isUseHelpPrompt = true;

    }

    private boolean isUseHelpPrompt;

    @Override
    protected void initData() {
        //设置手机别名
        JPushInterface.init(getApplicationContext());
        // The push alias is the stored username, with sequence number 2.
        JPushInterface.setAlias(this, 2, APPConfig.getUserName());

        // The tag lookup prevents adding a second HomeFragment when the fragment manager already
        // restored one.
        if (fm.findFragmentByTag("home") == null) {
            fm.beginTransaction().add(R.id.content, homeFragment, "home").commit();
        }
    }

    @Override
    protected void initViewModel() {
        // Check codes: 0 means the number is not registered, 1 means already a friend, and 2 sends
        // the request using the addFriendName saved by showAddFriendDialog. Any other value does
        // nothing.
        viewModel.checkSendFriendLiveData.observe(this, response -> {
            if (response.isSuccess()) {
                int check = response.getData().getCheck();
                switch (check) {
                    case 0:
                        //不能添加
                        showAddFriendResultDialog(0);
                        break;
                    case 1:
                        //对方已经是你的好友
                        showAddFriendResultDialog(1);
                        break;
                    case 2:
                        //可以添加
                        viewModel.addFriend(addFriendName);
                        break;
                }
            } else {
                ToastUtils.showToast(response.getMessage());
            }
        });

        viewModel.addFriendLiveData.observe(this, response -> {
            if (response.isSuccess()) {
                // On success this shows the type-2 toast, which reports that the request was sent.
                showAddFriendResultDialog(2);
            } else {
                ToastUtils.showToast(response.getMessage());
            }
        });
    }

    /**
     * The handler runs on the main thread because it builds dialogs. EventBus calls it only while
     * this object is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddFriendEvent(AddFriendEvent addFriendEvent) {
        if (addFriendEvent != null) {
            String title = addFriendEvent.getTitle();
            String message = addFriendEvent.getMessage();
            if (!TextUtils.isEmpty(title)) {
                switch (title) {
                    case "TITLE_ACCEPT_FRIEND_LOCATION_REQUEST":
                        if (!TextUtils.isEmpty(message)) {
                            // The message has the form "name,flag", and only a flag of "0" means
                            // agree. For example, "13800000000,0" shows the agree dialog and adds
                            // ReplyViewFriendBean("13800000000", true) to Constant.agreeList.
                            // "13800000000,1", or a message without a comma, shows the refusal and
                            // adds nothing.
                            String[] str = message.split(",");
                            boolean agree = false;
                            if (str.length == 2) {
                                agree = str[1].equals("0");
                            }
                            showFriendDealDialog(agree);
                            if (agree){
                                ReplyViewFriendBean replyViewFriendBean = new ReplyViewFriendBean(str[0],agree);
                                Constant.agreeList.add(replyViewFriendBean);
                            }
                        }
                        break;
                    case "TITLT_FRIEND_LOCATION_REQUEST":
                       //好友查看位置
                        if (!TextUtils.isEmpty(message)) {
                            // The message is used directly as the friend's name in the dialog
                            // text.
                            showViewFriendLocationDialog(message);
                        }
                        break;
                    case "TITLE_ACCEPT_FRIEND_REQUEST":
                        //同意好友申请
                        if (!TextUtils.isEmpty(message)) {
                            String[] str = message.split(",");
                            boolean agree = false;
                            if (str.length == 2) {
                                agree = str[1].equals("0");
                            }
                            // Without a comma, str[0] is the whole message and agree stays false.
                            showAddFriendResultDialog(str[0], agree);
                        }
                        break;
                    case "TITLE_ADD_FRIEND":
                        //添加好友
                        if (!TextUtils.isEmpty(message)) {
                            // The message is only checked for being non-empty; its content is not
                            // shown.
                            showAddFriendRequestDialog();
                        }

                        break;

                }
            }
        }
    }

    private void showViewFriendLocationDialog(String friendName) {
        // The previous dialog is dismissed first because the single field is about to lose its
        // reference to it.
        if (customDialog != null) {
            customDialog.doDismiss();
        }
        customDialog = CustomDialog.show(this, R.layout.dialog_ask_friend_location, (dialog, v) -> {
            TextView tv_prompt = v.findViewById(R.id.tv_prompt);
            TextView tv_comfirm = v.findViewById(R.id.tv_comfirm);
            TextView tv_cancel = v.findViewById(R.id.tv_cancel);

            tv_prompt.setText("您的好友" + friendName + "请求查看您的一次位置信息，是否同意？");
            tv_comfirm.setText("同意查看");
            tv_cancel.setText("不同意");

            v.findViewById(R.id.tv_cancel).setOnClickListener(view -> {
                //拒绝
                viewModel.dealFriendLocationRequest(friendName, "1");
                customDialog.doDismiss();

            });

            v.findViewById(R.id.tv_comfirm).setOnClickListener(view -> {
                //同意
                viewModel.dealFriendLocationRequest(friendName, "0");
                customDialog.doDismiss();
            });

        });
    }

    private void showFriendDealDialog(boolean isAgree) {
        if (customDialog != null) {
            customDialog.doDismiss();
        }
        customDialog = CustomDialog.show(this, R.layout.dialog_defult_sing_config, (dialog, v) -> {
            TextView tv_comfirm = v.findViewById(R.id.tv_ok);
            TextView dialog_title = v.findViewById(R.id.dialog_title);
            TextView dialog_prompt = v.findViewById(R.id.dialog_prompt);
            dialog_title.setText("温馨提示");
            dialog_prompt.setText("您的好友" + (isAgree ? "同意" : "拒绝") + "您的位置查看申请");
            tv_comfirm.setText("确定");

            tv_comfirm.setOnClickListener(view -> {
                customDialog.doDismiss();
            });
        });
    }

    public void showAddFriendDialog() {
        // Unlike the location dialogs, this one overwrites customDialog without dismissing an
        // earlier dialog.
        customDialog = CustomDialog.show(this, R.layout.dialog_add_friend, (dialog, v) -> {
            TextView tv_comfirm = v.findViewById(R.id.tv_ok);
            TextView dialog_title = v.findViewById(R.id.dialog_title);
            EditText et_phone = v.findViewById(R.id.et_phone);
            dialog_title.setText("输入手机号");
            // The button label depends on charged mode.
            if (APPConfig.isToll()) {
                tv_comfirm.setText("定位手机");
            } else {
                tv_comfirm.setText("添加好友");
            }

            tv_comfirm.setOnClickListener(view -> {
                String phone = et_phone.getText().toString();
                // An empty input or one failing the pattern produces the "enter a correct number"
                // toast.
                if (!TextUtils.isEmpty(phone) && isPhone(phone)) {
                    if (phone.equals(APPConfig.getUserName())) {
                        ToastUtils.showToast("不能添加自己好友");
                        return;
                    }
                    // In charged mode, a user without an active VIP is sent to the pay screen. The
                    // dialog stays open and no request is sent.
                    if (APPConfig.isToll()) {
                        if (!APPConfig.isVip()) {
                            JumpUtils.goPay();
                            return;
                        }
                    }
                    // addFriendName must be set before the check request, because the observer
                    // reads it when code 2 comes back.
                    addFriendName = phone;
                    viewModel.checkSendFriendRequest(phone);
                    customDialog.doDismiss();
                } else {
                    ToastUtils.showToast("请输入正确的手机号码");
                }
            });
        });
    }

    private void showAddFriendRequestDialog() {
        customDialog = CustomDialog.show(this, R.layout.dialog_defult_sing_config, (dialog, v) -> {
            TextView tv_comfirm = v.findViewById(R.id.tv_ok);
            TextView dialog_title = v.findViewById(R.id.dialog_title);
            TextView dialog_prompt = v.findViewById(R.id.dialog_prompt);
            dialog_title.setText("好友申请通知");
            dialog_prompt.setText("您有一条新的好友申请，点击查看");

            tv_comfirm.setText("查看消息");


            tv_comfirm.setOnClickListener(view -> {
                JumpUtils.goMessage();
                customDialog.doDismiss();
            });
        });
    }

    private void showAddFriendResultDialog(String no, boolean agree) {
        customDialog = CustomDialog.show(this, R.layout.dialog_defult_sing_config, (dialog, v) -> {
            TextView tv_comfirm = v.findViewById(R.id.tv_ok);
            TextView dialog_title = v.findViewById(R.id.dialog_title);
            TextView dialog_prompt = v.findViewById(R.id.dialog_prompt);
            dialog_title.setText("好友通过通知");
            dialog_prompt.setText(no + (agree ? "同意" : "拒绝") + "您的好友添加申请");

            tv_comfirm.setOnClickListener(view -> {
                customDialog.doDismiss();
            });
        });
    }

    public void showReadHelpDialog() {
        // In charged mode the help dialog is never shown.
        if (APPConfig.isToll()) return;
        if (isUseHelpPrompt) {
            customDialog = CustomDialog.show(this, R.layout.dialog_first_help, (dialog, v) -> {
                v.findViewById(R.id.tv_cancel).setOnClickListener(view -> {
                    // Cancel closes the activity. Confirm stores "first_help" as true, which
                    // isReadFirstDialog reads.
                    finish();
                    customDialog.doDismiss();
                });
                v.findViewById(R.id.tv_comfirm).setOnClickListener(view -> {
                    SPUtils.setParam("first_help", true);
                    customDialog.doDismiss();
                });
            });
            isUseHelpPrompt = false;
            // With cancelling disabled, only the two buttons can close the dialog.
            customDialog.setCanCancel(false);
        }
    }

    private void showAddFriendResultDialog(int type) {
        // Type 2 means sent, type 1 means already a friend, and any other value means the number
        // is not registered.
        ToastUtils.showToast(
                type == 2 ? "好友请求已经发送成功" : type == 1 ? "他已经是您的好友！" : "他还没有注册本软件"
        );
    }


    @Override
    protected int layoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Back sends the whole task to the background instead of finishing the activity.
        moveTaskToBack(true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    public boolean isPhone(String phone) {
        return phone_pattern.matcher(phone).matches();
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            //隐藏键盘
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
