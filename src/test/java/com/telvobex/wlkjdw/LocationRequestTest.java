/*
 * Plays push messages into the app as broadcasts carrying a title and a message, then checks the
 * dialog each title shows. It also checks requests to view a friend's location, both sent and
 * answered, through the local server. Afterwards, direct calls made with another user's token
 * confirm the state on the server.
 */
package com.telvobex.wlkjdw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import cn.jpush.android.api.JPushInterface;

import com.telvobex.wlkjdw.net.RetrofitClient;
import com.telvobex.wlkjdw.ui.activity.friend.FriendActivity;
import com.telvobex.wlkjdw.ui.activity.message.MessageActivity;
import com.telvobex.wlkjdw.ui.viewmodel.MainViewModel;
import com.telvobex.wlkjdw.utils.Constant;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LocationRequestTest extends AppTest {
    /**
     * The title selects how the app handles the push; the message holds a phone number, or a
     * number and a flag after a comma.
     */
    private static void push(String title, String message) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .putExtra(JPushInterface.EXTRA_TITLE, title).putExtra(JPushInterface.EXTRA_MESSAGE, message));
        // The receiver runs on the main looper, so idle lets its dialog show before the caller
        // looks for it.
        idle();
    }

    @Test
    public void agreeingToAFriendsRequestIsRecorded() throws Exception {
        startServer();
        MainActivity main = start(MainActivity.class, null);
        push("TITLT_FRIEND_LOCATION_REQUEST", "13800000002");
        assertEquals("您的好友13800000002请求查看您的一次位置信息，是否同意？", text(dialog(), R.id.tv_prompt));
        click(dialog(), R.id.tv_comfirm);
        MainViewModel viewModel = new ViewModelProvider(main).get(MainViewModel.class);
        // The answer arrives in dealLocationLiveData. The provider returns the model the activity
        // already owns, not a new one.
        waitFor(() -> viewModel.dealLocationLiveData.getValue() != null);
        assertTrue(viewModel.dealLocationLiveData.getValue().isSuccess());
        // Answering the same request a second time fails, which shows that the first answer used
        // up the request on the server.
        assertEquals("没有该好友的位置请求", call("token1", RetrofitClient.api().dealFriendLocationRequest("13800000002", "1")).getMessage());
    }

    @Test
    public void askingAFriendSendsARequest() throws Exception {
        startServer();
        FriendActivity friendActivity = start(FriendActivity.class, null);
        friendActivity.showAskForFriendDialog("13800000002");
        click(dialog(), R.id.tv_comfirm);
        waitForToast("请求已发送，等待好友同意");
        // The friend, calling with token2, answers a request from the signed-in user's number;
        // success shows the request reached the server.
        assertTrue(call("token2", RetrofitClient.api().dealFriendLocationRequest("13800000001", "0")).isSuccess());
    }

    @Test
    public void pushTitlesShowTheirDialogs() {
        start(MainActivity.class, null);
        push("TITLE_ACCEPT_FRIEND_LOCATION_REQUEST", "13800000002,0");
        assertEquals("您的好友同意您的位置查看申请", text(dialog(), R.id.dialog_prompt));
        // Accepting a location request also records the friend in agreeList, which end clears
        // after the test.
        assertEquals("13800000002", Constant.agreeList.get(0).getFriendUserName());
        push("TITLE_ACCEPT_FRIEND_REQUEST", "13800000002,1");
        assertEquals("13800000002拒绝您的好友添加申请", text(dialog(), R.id.dialog_prompt));
        // A friend-request push shows a dialog whose OK opens the message screen.
        push("TITLE_ADD_FRIEND", "13800000004");
        click(dialog(), R.id.tv_ok);
        startNext(MessageActivity.class);
    }
}
