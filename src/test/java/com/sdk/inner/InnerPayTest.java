/*
 * Tests pay and role reporting in the ControlCenter layer. Each test starts logged in, past the
 * TIP page and the notice. It opens PayActivity from the intent that pay starts and presses its
 * buttons, then checks the recorded events and the requests the test server received. After each
 * test PayTask is set back to 6001, so the next test starts unpaid.
 */
package com.sdk.inner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.Button;

import com.alipay.sdk.app.PayTask;
import com.sdk.inner.base.ExtraData;
import com.sdk.inner.base.PayParam;
import com.sdk.inner.platform.ControlCenter;
import com.sdk.inner.ui.Activity.PayActivity;
import com.sdk.inner.ui.startup.PayProgressDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class InnerPayTest extends InnerTestSupport {
    private Events events;

    @Before
    public void enterGame() {
        events = init();
        login("payer", "pw");
        press(ShadowDialog.getLatestDialog());
        press(notice());
    }

    @After
    public void unpaid() {
        PayTask.setResultStatus("6001");
    }

    private PayActivity openPay(String orderId) {
        PayParam payParam = new PayParam();
        payParam.orderId = orderId;
        payParam.productName = "60钻石";
        payParam.price = 6;
        ControlCenter.getInstance().pay(activity, payParam);
        return Robolectric.buildActivity(PayActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
    }

    @Test
    public void payIsCancelledUnlessAlipayAnswersPaid() {
        Button pay = button(openPay("o1").getWindow().getDecorView(), "支付");
        pay.performClick();
        // The answer arrives later, so the test waits for a result event.
        waitFor(() -> events.last().startsWith("result"));
        assertEquals("result -3 用户取消", events.last());
        // Either way, the pay progress dialog is closed afterwards.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The first "order" request the server received carries the price 6 from payParam.
        assertEquals(6, server.received.stream().filter(r -> "order".equals(r.optString("path"))).findFirst().get().optInt("price"));

        // With 9000, pressing the same button reports the order as paid.
        PayTask.setResultStatus("9000");
        pay.performClick();
        waitFor(() -> events.last().equals("pay o1"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void portraitCancelReportsAndFinishes() {
        PayActivity pay = openPay("o2");
        button(pay.getWindow().getDecorView(), "取消").performClick();
        // Cancelling in portrait reports -152 and finishes PayActivity at once, with no wait.
        assertEquals("result -152 支付未完成", events.last());
        assertTrue(pay.isFinishing());
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeCloseDismissesTheDialog() {
        PayActivity pay = openPay("o3");
        Dialog dialog = pay.payView.getDialog();
        button(dialog.getWindow().getDecorView(), "关闭").performClick();
        assertFalse(dialog.isShowing());
        assertTrue(pay.isFinishing());
    }

    @Test
    public void queryOrderShowsProgressThenAnswersItsStatus() {
        ControlCenter.getInstance().queryOrder(activity, "o4");
        // The progress dialog is up as soon as queryOrder returns and goes away when the answer
        // comes.
        assertTrue(PayProgressDialog.getInstance().isShowing());
        waitFor(() -> !PayProgressDialog.getInstance().isShowing());
        assertEquals("result -3 订单未支付", events.last());

        // Once the server marks o4 as paid, the same query reports it as paid.
        server.markPaid("o4");
        ControlCenter.getInstance().queryOrder(activity, "o4");
        waitFor(() -> events.last().equals("pay o4"));
    }

    @Test
    public void roleReportEntersGameUnlessTheServerIsDown() {
        ExtraData role = new ExtraData();
        role.roleId = "r1";
        role.roleName = "勇者";
        role.serverId = "12";
        ControlCenter.getInstance().submitRoleInfo(role);
        waitFor(() -> events.last().equals("enter"));
        assertEquals(1, count("role"));

        // With the server stopped, the role report answers with an error result and does not enter
        // the game.
        server.stop();
        ControlCenter.getInstance().submitRoleInfo(role);
        waitFor(() -> events.last().startsWith("result"));
        assertEquals("result -5 上传游戏角色信息时出错", events.last());
    }
}
