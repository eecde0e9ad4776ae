/*
 * Checks the message list screen: opening it from the home icon, where each message row leads,
 * deleting a message, and two refusals from the backend, an expired token and an article id it
 * does not hold. Rows are built fresh through the adapter rather than taken from the laid-out
 * list, and every click must be handled by a listener.
 */
package com.veltanix.kxs.sxyd;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.veltanix.kxs.sxyd.mvp.main.ui.activity.MainActivity;
import com.veltanix.kxs.sxyd.mvp.main.ui.activity.MessageListActivity;
import com.veltanix.kxs.sxyd.mvp.order.ui.activity.OrderDetailActivity;
import com.veltanix.kxs.sxyd.mvp.user.ui.activity.LoginActivity;
import com.veltanix.kxs.sxyd.web.WebViewAcivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MessageTest extends AppTest {

    @Test
    public void messagesOpenTheirArticleOrOrderAndDelete() {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.fragment_home_msg_iv));
        MessageListActivity messages = follow(main, MessageListActivity.class);
        ListView list = messages.findViewById(R.id.listView);
        // The seeded account has two messages; row 0 is message id 2, which the delete check below
        // and the missing-article test both rely on.
        waitUntil(() -> list.getAdapter().getCount() == 2);
        assertEquals("商品推荐", ((TextView) row(list, 0).findViewById(R.id.item_msg_title_tv)).getText().toString());
        assertEquals("新订单提醒", ((TextView) row(list, 1).findViewById(R.id.item_msg_title_tv)).getText().toString());
        // Row 0 links to an article, which opens in WebViewAcivity once its start has been waited
        // for.
        click(row(list, 0).findViewById(R.id.msg_item));
        waitUntil(() -> shadowOf(messages).peekNextStartedActivity() != null);
        WebViewAcivity web = follow(messages, WebViewAcivity.class);
        assertEquals("服务条款", ((TextView) web.findViewById(R.id.title)).getText().toString());
        click(row(list, 1).findViewById(R.id.msg_item));
        // Row 1 is an order notice and must start OrderDetailActivity; getNextStartedActivity
        // consumes the Intent, so later checks see only newer starts.
        Intent order = shadowOf(messages).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        // Deleting row 0 removes message id 2 from the store and shrinks the list to one row.
        click(row(list, 0).findViewById(R.id.ll_delete));
        waitUntil(() -> list.getAdapter().getCount() == 1);
        assertNull(backend.store.find("messages", "id", 2));
    }

    @Test
    public void expiredTokenClosesMessagesForLogin() {
        // signIn returns the token that expire then invalidates, so the screen's first request is
        // refused.
        backend.store.expire(signIn());
        MessageListActivity messages = Robolectric.buildActivity(MessageListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MessageListActivity.class)).setup().get();
        // On the refused token the screen finishes itself and starts login.
        waitUntil(messages::isFinishing);
        follow(messages, LoginActivity.class);
    }

    @Test
    public void missingArticleIsRefusedWithItsMessage() {
        signIn();
        JsonObject message = backend.store.find("messages", "id", 2);
        // Pointing message 2 at link id 99 gives it an article the backend does not hold.
        message.addProperty("link_id", 99);
        MessageListActivity messages = Robolectric.buildActivity(MessageListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MessageListActivity.class)).setup().get();
        ListView list = messages.findViewById(R.id.listView);
        waitUntil(() -> list.getAdapter().getCount() == 2);
        click(row(list, 0).findViewById(R.id.msg_item));
        // The refusal shows the backend's message as a toast and starts no page.
        waitUntil(() -> "文章不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(messages).getNextStartedActivity());
    }

    /**
     * Builds a fresh row view through the adapter with no convertView, so rows can be read and
     * clicked whether or not the ListView has laid them out.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * performClick is true only when a click listener ran, so a row part without a listener fails
     * here; idling the main looper then runs what the listener posted.
     */
    private static void click(View view) {
        assertTrue(view.performClick());
        ShadowLooper.idleMainLooper();
    }
}
