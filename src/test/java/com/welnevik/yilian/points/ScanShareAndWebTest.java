/*
 * Robolectric tests of the app's scan routing, web login by QR code, the invite task, the
 * full-screen image viewer and the in-app browser's JavaScript bridge. Scans never use a camera.
 * `scanFromHome` taps the home screen's scan picture with real touch events, checks that the
 * scanner was started for a result, and hands back a result carrying `SCAN_RESULT`. The screen's
 * own routing then runs on that text. The bridge tests call `X5WebViewJSInterface` methods
 * directly and read what the shadowed web view last loaded, what was stored or which screen
 * started.
 */
package com.welnevik.yilian.points;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.BrowserActivity;
import com.welnevik.yilian.activity.CaptureActivity;
import com.welnevik.yilian.activity.MainActivity;
import com.welnevik.yilian.activity.PlusImageActivity;
import com.welnevik.yilian.activity.PrivateQRCodeActivity;
import com.welnevik.yilian.activityIntegral.IntegralTransferActivity;
import com.welnevik.yilian.activityIntegral.NewIntegralCenterActivity;
import com.welnevik.yilian.activityIntegral.TransferIntegralActivity;
import com.welnevik.yilian.bean.ImageInfo;
import com.welnevik.yilian.dialog.ShareDialog;
import com.welnevik.yilian.medios.PublicarActivity;
import com.welnevik.yilian.okHttpUtils.Config;
import com.welnevik.yilian.sonic.X5WebView;
import com.welnevik.yilian.sonic.X5WebViewJSInterface;
import com.welnevik.yilian.tools.PreferenceUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Scanning codes, web login by QR, invitations, full-screen images and the in-app web pages. */
public class ScanShareAndWebTest extends PointsTestBase {

    /** A finger on the home screen's scan picture (shown, with a size), then the scanner reads the text. */
    private static void scanFromHome(Activity main, String text) {
        // The touch goes where the picture is drawn, so the checks first require it to be shown,
        // to have a drawable and a non-zero size; a tap on an unlaid view would hit nothing.
        ImageView scanButton = main.findViewById(R.id.iv_sacn);
        assertTrue(scanButton.isShown());
        assertNotNull(scanButton.getDrawable());
        assertTrue(scanButton.getWidth() > 0 && scanButton.getHeight() > 0);
        int[] at = new int[2];
        scanButton.getLocationInWindow(at);
        // Centre of the picture in window coordinates, for example `at` (20, 40) with a 48×48 size
        // gives (44, 64).
        float x = at[0] + scanButton.getWidth() / 2f, y = at[1] + scanButton.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View window = main.getWindow().getDecorView();
        // Down and up are sent to the decor view 50 ms apart, so normal hit-testing delivers a
        // click to whatever lies at that point.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs the posted click handling before the started activities are read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        // Drops the scanner's entry from the plain started-activity list too, so later
        // `next(main)` calls see only the screen chosen from the scan.
        shadowOf(main).getNextStartedActivity();
        // The result comes back with `RESULT_OK` and the given text under `SCAN_RESULT`, as the
        // routing code reads it.
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", text));
    }

    @Test
    public void homeScanRoutesTransferShopAndWebCodes() throws Exception {
        String mobile = newMobile();
        JSONObject me = newAccount(mobile);
        grabSharedPoints(me.getString("token"));
        JSONObject friend = newAccount(newMobile());
        String friendAccount = coinAccount(friend.getString("token")).getString("accountName");
        Activity main = loginAs(mobile);
        // Screens that login opens are drained, so the next intent read belongs to the scan.
        settle();
        while (next(main) != null) {
            // screens the start opened (not part of this job)
        }
        // "account-amount" text routes to the transfer screen, which splits it at "-":
        // "friend-0.8" fills the account with the friend's name and the amount with "0.8".
        scanFromHome(main, friendAccount + "-0.8");
        Intent transfer = waitForNext(main);
        assertEquals(IntegralTransferActivity.class.getName(), transfer.getComponent().getClassName());
        assertEquals(friendAccount + "-0.8", transfer.getStringExtra("scanContent"));
        assertEquals("2.000000", transfer.getStringExtra("quantity"));
        IntegralTransferActivity screen = open(IntegralTransferActivity.class, transfer);
        assertEquals(friendAccount, ((TextView) screen.findViewById(R.id.et_colect_account)).getText().toString());
        assertEquals("0.8", ((TextView) screen.findViewById(R.id.et_out_numbers)).getText().toString());

        // A shop address is not opened directly: the mall's `user/app` page gets it encoded in
        // `to` with the app token in `uc_token`.
        scanFromHome(main, "https://shop.example/goods/12");
        Intent shop = next(main);
        assertEquals(BrowserActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals(Config.getShopMallUrl() + "/mobile/index.php?r=user/app&to=" + Uri.encode("https://shop.example/goods/12")
                + "&uc_token=" + appToken(), shop.getStringExtra("url"));

        scanFromHome(main, "https://www.health.com/tips");   // a web address with "h." in it is no account
        Intent web = shadowOf(main).getNextStartedActivity();
        assertNotNull(web);
        // Other web addresses leave the app through a plain `ACTION_VIEW` intent carrying the
        // address as data.
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://www.health.com/tips", web.getDataString());

        scanFromHome(main, "plain words");
        // Text that is neither an account code nor an address only gives the "无效二维码" toast.
        assertEquals("无效二维码", lastToast());
    }

    @Test
    public void webLoginByQrConfirmsTheCodeForThisUser() throws Exception {
        String mobile = newMobile();
        newAccount(mobile);
        loginAs(mobile);
        // The server opens a pending QR login code, which the scan on the post screen then
        // confirms.
        server.openQrLogin("YlQRLg-web-1");
        PublicarActivity post = open(PublicarActivity.class, intent(PublicarActivity.class));
        click(post.findViewById(R.id.iv_scan));
        ShadowActivity.IntentForResult scan = shadowOf(post).getNextStartedActivityForResult();
        shadowOf(post).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "YlQRLg-web-1"));
        // A QR login code makes the post screen show a dialog with a login button, and tapping it
        // ties the code to this user on the server.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull(confirm.findViewById(R.id.tv_login));
        click(confirm.findViewById(R.id.tv_login));
        waitFor(() -> !confirm.isShowing());
        assertEquals(server.userId(mobile), server.qrLoginUser("YlQRLg-web-1"));

        // the same code again: refused and shown; other codes open nothing
        shadowOf(post).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "YlQRLg-web-1"));
        // A used code still opens a new dialog, but the server refuses it; the toast shows and the
        // dialog stays open.
        Dialog again = ShadowDialog.getLatestDialog();
        click(again.findViewById(R.id.tv_login));
        waitFor(() -> "二维码已使用".equals(lastToast()));
        assertTrue(again.isShowing());
        shadowOf(post).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "some other code"));
        // Text that is no QR login code opens no dialog, so the latest one is still `again`.
        assertTrue(ShadowDialog.getLatestDialog() == again);
    }

    @Test
    public void inviteTaskSharesLinkAndOpensQrCard() throws Exception {
        String mobile = newMobile();
        newAccount(mobile);
        loginAs(mobile);
        TransferIntegralActivity earn = open(TransferIntegralActivity.class, intent(TransferIntegralActivity.class));
        android.support.v7.widget.RecyclerView tasks = earn.findViewById(R.id.rv_task);
        // Waits for two laid-out rows as well as two adapter items, because `getChildAt` only sees
        // rows already laid out.
        waitFor(() -> tasks.getAdapter().getItemCount() == 2 && tasks.getChildCount() == 2);
        TextView invite = tasks.getChildAt(0).findViewById(R.id.tv_status);
        assertEquals("去完成", invite.getText().toString());
        click(invite);
        waitFor(() -> latestPopup() != null);
        // The user's invite code is fetched from the server to build the share link the card must
        // carry.
        String code = call("userQr/getQrByUserId", new JSONObject(), appToken()).getJSONObject("data").getString("qrCode");
        click(latestPopup().getContentView().findViewById(R.id.createQrCode));
        Intent card = next(earn);
        assertEquals(PrivateQRCodeActivity.class.getName(), card.getComponent().getClassName());
        assertEquals(server.baseUrl() + "dapp_service/yilian_service/share/invite.html?invitationCode=" + code,
                card.getStringExtra("webpageUrl"));
        PrivateQRCodeActivity qr = open(PrivateQRCodeActivity.class, card);
        assertTrue(visibleTexts(qr).contains("专属二维码"));

        TextView realName = tasks.getChildAt(1).findViewById(R.id.tv_status);
        click(realName);
        // The second task's button starts real-name authentication directly, without a popup.
        assertEquals(com.welnevik.yilian.activity.RealNameAuthenticationActivity.class.getName(), startedActivity(earn));
    }

    private static android.widget.PopupWindow latestPopup() {
        // Popups are tracked by the application shadow, not by the activity.
        return shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void fullScreenImagesShowPositionAndFollowSwipes() throws Exception {
        ArrayList<ImageInfo> images = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            images.add(new ImageInfo(server.baseUrl() + "oss/case/" + i + ".png"));
        }
        // `position` is zero-based, so 1 of three images shows "2/3"; moving the pager to item 2
        // shows "3/3".
        PlusImageActivity viewer = open(PlusImageActivity.class, intent(PlusImageActivity.class)
                .putExtra("list", images).putExtra("position", 1));
        TextView position = viewer.findViewById(R.id.position_tv);
        assertEquals("2/3", position.getText().toString());
        ((android.support.v4.view.ViewPager) viewer.findViewById(R.id.viewPager)).setCurrentItem(2);
        assertEquals("3/3", position.getText().toString());
        click(viewer.findViewById(R.id.back));
        assertTrue(viewer.isFinishing());
    }

    // the mall opens with the token; the page reads stored values through the bridge
    @Test
    public void mallPageGetsTokenAndBridgeAnswersThePage() throws Exception {
        String mobile = newMobile();
        newAccount(mobile);
        Activity main = loginAs(mobile);
        String url = Config.getShopMallUrl() + "/mobile/index.php?m=user&uc_token=" + appToken() + "&statusbarcolor=3A9CF6";
        BrowserActivity browser = open(BrowserActivity.class, intent(BrowserActivity.class).putExtra("url", url));
        X5WebView page = browser.findViewById(R.id.x5_web_view);
        // The browser loads the given address unchanged, token and status-bar colour included.
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
        X5WebViewJSInterface bridge = X5WebViewJSInterface.getInstance(browser, page);
        // `getter` answers by loading `javascript:onToken("<token>")`, passing the stored value to
        // the page's named callback.
        bridge.getter("token", "onToken");
        assertEquals("javascript:onToken(\"" + appToken() + "\")", shadowOf(page).getLastLoadedUrl());
        // the mall's session ran out: the page asks the app to log in again, then reloads where it was
        String goods = Config.getShopMallUrl() + "/mobile/index.php?r=goods&id=7";
        // The page asks for a new login; the browser then loads the mall login page with the goods
        // address encoded in `to` and the current token. This happens asynchronously, hence the
        // `waitFor`.
        bridge.userLogin(goods);
        String again = Config.getShopMallUrl() + "/mobile/index.php?r=user/app&to=" + Uri.encode(goods) + "&uc_token=" + appToken();
        waitFor(() -> again.equals(shadowOf(page).getLastLoadedUrl()));
        // `goToNextPage` opens a second browser screen carrying the given title.
        bridge.goToNextPage(server.baseUrl() + "mall/goods.html", "商品");
        Intent nextPage = next(browser);
        assertEquals(BrowserActivity.class.getName(), nextPage.getComponent().getClassName());
        assertEquals("商品", nextPage.getStringExtra("title"));
        // `closeWindow` finishes only the browser; the main screen stays.
        bridge.closeWindow();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(browser.isFinishing());
        assertFalse(main.isFinishing());
    }

    // an advert of another host opens in the same browser; its page neither reads nor writes stored values
    @Test
    public void pageOfAnotherHostGetsNoStoredValuesFromTheBridge() throws Exception {
        String mobile = newMobile();
        newAccount(mobile);
        loginAs(mobile);
        String advert = "https://ads.example/page.html";
        BrowserActivity browser = open(BrowserActivity.class, intent(BrowserActivity.class).putExtra("url", advert));
        X5WebView page = browser.findViewById(R.id.x5_web_view);
        X5WebViewJSInterface bridge = X5WebViewJSInterface.getInstance(browser, page);
        // For an address outside the mall, none of these calls may load a callback or change
        // storage. After idling, the last loaded address is still the advert and the stored token
        // is unchanged.
        bridge.getter("token", "onToken");
        bridge.setter("token", "other");
        bridge.getDigitalCertificate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(advert, shadowOf(page).getLastLoadedUrl());
        assertEquals(appToken(), PreferenceUtils.getPrefString(browser, "token", ""));
    }

    @Test
    public void pageImageIsFetchedAndOfferedForWeChat() throws Exception {
        String mobile = newMobile();
        newAccount(mobile);
        loginAs(mobile);
        // A 60×80 PNG is uploaded to the test server first, so the share call has a real picture
        // to fetch.
        Bitmap poster = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        poster.compress(Bitmap.CompressFormat.PNG, 100, png);
        new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "oss/share/poster.png")
                .put(RequestBody.create(MediaType.parse("image/png"), png.toByteArray())).build()).execute().close();
        BrowserActivity browser = open(BrowserActivity.class, intent(BrowserActivity.class)
                .putExtra("url", server.baseUrl() + "mall/index.html?from=app"));
        X5WebViewJSInterface bridge = X5WebViewJSInterface.getInstance(browser, browser.findViewById(R.id.x5_web_view));
        // `shareImage` fetches the picture and then shows a `ShareDialog`. Choosing WeChat friends
        // must close it without the failure toast.
        bridge.shareImage(server.baseUrl() + "oss/share/poster.png");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ShareDialog);
        ShareDialog share = (ShareDialog) ShadowDialog.getLatestDialog();
        click(share.findViewById(R.id.we_chat_friends));
        assertFalse(share.isShowing());
        assertFalse("分享失败!".equals(lastToast()));
        idleFor(1600);

        // the points centre's mall page shares through the same bridge
        NewIntegralCenterActivity centre = open(NewIntegralCenterActivity.class, intent(NewIntegralCenterActivity.class));
        // The points centre's web view registers the same bridge under the name "android". Sharing
        // through it must show a new dialog, not the one from the browser.
        X5WebView mall = centre.findViewById(R.id.swipe_target);
        waitFor(() -> shadowOf(mall).getLastLoadedUrl() != null);
        ((X5WebViewJSInterface) shadowOf(mall).getJavascriptInterface("android")).shareImage(server.baseUrl() + "oss/share/poster.png");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ShareDialog && ShadowDialog.getLatestDialog() != share);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
