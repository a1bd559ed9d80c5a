/*
 * Robolectric tests that drive the phone-code login, phone binding, registration and password
 * reset screens end to end. Each test prepares the shared backend and asks for an SMS code, then
 * reads that code from AccountRoutes.codes. It submits with cleartext http blocked, then checks
 * the backend store and the last sign-in broadcast.
 */
package com.lordelin.app.yangyangyingshi;

import static com.lordelin.app.yangyangyingshi.TestSupport.backend;
import static com.lordelin.app.yangyangyingshi.TestSupport.lastToast;
import static com.lordelin.app.yangyangyingshi.TestSupport.start;
import static com.lordelin.app.yangyangyingshi.TestSupport.waitFor;
import static com.lordelin.app.yangyangyingshi.TestSupport.withoutHttp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.lordelin.app.yangyangyingshi.activity.ResignActivity;
import com.lordelin.app.yangyangyingshi.activity.VeryCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.AccountRoutes;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Broadcast action the screens send on sign-in; signedIn reads the uid from the last such
     * broadcast.
     */
    private static final String SIGNIN = "com.yuefu.app.avlightnovelandroid.SIGNINSUCCESS";

    @Test
    public void logInWithPhoneAndSmsCode() {
        backend();
        VeryCodeActivity a = start(VeryCodeActivity.class, null);
        String code = getCode(a, "13900000101");
        type(a, R.id.code_et, code);
        submitOverHttps(a, R.id.txt_login);
        // The user is looked up only after the submit, so finding it shows the server created a
        // user for that phone.
        JSONObject user = AccountRoutes.byMobile(backend().store, "13900000101");
        assertEquals(user.getString("id"), signedIn());
    }

    @Test
    public void bindPhoneToAccount() {
        JSONObject user = backend().store.addUser(new JSONObject());
        // Extras type 2 and the user's id make the code screen bind the phone to that existing
        // user, as the assertions below check.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VeryCodeActivity.class)
                .putExtra("type", "2").putExtra("uid", user.getString("id"));
        VeryCodeActivity a = start(VeryCodeActivity.class, intent);
        type(a, R.id.code_et, getCode(a, "13900000102"));
        submitOverHttps(a, R.id.txt_login);
        // Read from the same object that addUser returned, so this relies on the store changing
        // that object in place.
        assertEquals("13900000102", user.getString("mobile"));
        assertEquals(user.getString("id"), signedIn());
    }

    @Test
    public void registerWithPhoneCodeAndPassword() {
        backend();
        // Type 1 runs registration on this screen; resetPassword uses type 2.
        ResignActivity a = start(ResignActivity.class, resign("1"));
        String code = getCode(a, "13900000103");
        type(a, R.id.code_et, code);
        type(a, R.id.password_et, "pass103");
        type(a, R.id.resetpass_et, "pass103");
        submitOverHttps(a, R.id.txt_resign);
        JSONObject user = AccountRoutes.byMobile(backend().store, "13900000103");
        assertEquals("pass103", user.getString("password"));
        assertEquals(user.getString("id"), signedIn());
    }

    @Test
    public void resetPassword() {
        JSONObject user = new JSONObject();
        user.put("mobile", "13900000104");
        user.put("password", "old");
        backend().store.addUser(user);
        ResignActivity a = start(ResignActivity.class, resign("2"));
        type(a, R.id.code_et, getCode(a, "13900000104"));
        type(a, R.id.password_et, "new104");
        type(a, R.id.resetpass_et, "new104");
        submitOverHttps(a, R.id.txt_resign);
        assertEquals("new104", user.getString("password"));
    }

    @Test
    public void screenRefusesShortPhoneAndServerRefusesWrongCode() {
        backend();
        VeryCodeActivity a = start(VeryCodeActivity.class, null);
        // Ten digits, one short, so the screen must refuse before sending any request.
        type(a, R.id.telphone_et, "1390000010");
        a.findViewById(R.id.code_textview).performClick();
        assertEquals("请输入正确的手机号码", lastToast());
        // No stored code shows that no request reached the server.
        assertNull(AccountRoutes.codes.get("1390000010"));

        String code = getCode(a, "13900000105");
        // Picks whichever of two fixed codes differs from the real one, so the entered code is
        // always wrong.
        type(a, R.id.code_et, code.equals("000000") ? "111111" : "000000");
        a.findViewById(R.id.txt_login).performClick();
        waitFor("refusal", () -> "验证码错误".equals(lastToast()));
        // After a refused code the screen stays open and no user is created.
        assertFalse(a.isFinishing());
        assertNull(AccountRoutes.byMobile(backend().store, "13900000105"));
    }

    private static Intent resign(String type) {
        return new Intent(RuntimeEnvironment.getApplication(), ResignActivity.class).putExtra("type", type);
    }

    /** Types the phone, asks for a code and reads the one the server sent. */
    private static String getCode(Activity a, String phone) {
        // Removing any old code makes sure the returned value comes from this request.
        AccountRoutes.codes.remove(phone);
        type(a, R.id.telphone_et, phone);
        a.findViewById(R.id.code_textview).performClick();
        View loading = a.findViewById(R.id.loadding_activity_vip_novel);
        // The loading overlay hiding marks the reply to the code request.
        waitFor("code", () -> loading.getVisibility() == View.GONE);
        assertEquals("验证码已发送至您的手机，请注意查收!", ShadowToast.getTextOfLatestToast());
        return AccountRoutes.codes.get(phone);
    }

    /** Taps the button with cleartext http going nowhere, and waits for the screen to close. */
    private static void submitOverHttps(Activity a, int button) {
        withoutHttp(() -> {
            a.findViewById(button).performClick();
            // The screen finishing is the sign that the submit succeeded; with cleartext blocked,
            // that reply had to come over https.
            waitFor("reply over https", a::isFinishing);
            // Null only satisfies withoutHttp's value-returning block.
            return null;
        });
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String signedIn() {
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent last = null;
        // Keeps the last matching broadcast, so earlier sign-ins in the same run do not count.
        for (Intent i : sent) if (SIGNIN.equals(i.getAction())) last = i;
        assertTrue("no " + SIGNIN, last != null);
        return last.getStringExtra("uid");
    }

}
