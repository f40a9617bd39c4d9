/*
 * Checks the friend-request list on the message screen against the local server. Accepting or
 * refusing a request removes its row, and the clear action empties the list both on screen and on
 * the server. check reads, as the signed-in user, the server's check code for sending a request to
 * a number.
 */
package com.telvobex.wlkjdw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvobex.wlkjdw.net.RetrofitClient;
import com.telvobex.wlkjdw.ui.activity.message.MessageActivity;

import org.junit.Test;

public class MessageTest extends AppTest {
    private RecyclerView requests() throws Exception {
        startServer();
        RecyclerView recyclerView = start(MessageActivity.class, null).findViewById(R.id.recyclerview);
        // The server's data gives two pending requests; the wait covers the asynchronous load.
        waitFor(() -> rows(recyclerView).size() == 2);
        return recyclerView;
    }

    private static int check(String phone) throws Exception {
        // The tests expect 1 here after accepting a request and 2 after refusing one.
        return call("token1", RetrofitClient.api().checkSendFriendRequest(phone)).getData().getCheck();
    }

    @Test
    public void acceptBefriendsAndRefusalDoesNot() throws Exception {
        RecyclerView recyclerView = requests();
        assertEquals("13800000005 请求添加您为好友", ((TextView) row(recyclerView, 0).findViewById(R.id.tv_name)).getText().toString());
        row(recyclerView, 0).findViewById(R.id.tv_comfirm).performClick();
        // The row's button only opens a dialog; confirming in that dialog is what sends the
        // acceptance.
        click(dialog(), R.id.tv_comfirm);
        waitFor(() -> rows(recyclerView).size() == 1);
        assertEquals(1, check("13800000005"));

        // With the first row gone, the remaining request is now at position 0.
        row(recyclerView, 0).findViewById(R.id.tv_comfirm).performClick();
        click(dialog(), R.id.tv_cancel);
        waitFor(() -> rows(recyclerView).isEmpty());
        assertEquals(2, check("13800000004"));
    }

    @Test
    public void emptyMessageClearsEveryRequest() throws Exception {
        RecyclerView recyclerView = requests();
        recyclerView.getRootView().findViewById(R.id.empty_message).performClick();
        waitFor(() -> rows(recyclerView).isEmpty());
        assertTrue(call("token1", RetrofitClient.api().queryFriendRequest(0, 30)).getData().getPageInfo().getList().isEmpty());
        // A second clear on the now empty list is expected to give the no-messages toast.
        recyclerView.getRootView().findViewById(R.id.empty_message).performClick();
        waitForToast("目前没有消息");
    }
}
