/*
 * Sets up the environment for the app tests. One backend server is shared by every test class in
 * the JVM. Before each test, hooks give the step service's binder to bindService, empty the app's
 * static event bus while recording every activity created, and grant the permissions the screens
 * ask for. After each test, a hook waits for the app's network calls, marks the recorded
 * activities destroyed and unregisters every bus subscriber. The helpers either drive screens,
 * pairing Robolectric's main looper with waits on the app's OkHttp dispatcher, or call the backend
 * directly over a separate client to set up accounts.
 */
package com.welnevik.yilian;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.today.step.lib.TodayStepService;
import com.welnevik.yilian.activity.LoginActivity;
import com.welnevik.yilian.utils.RSAUtil;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Base of the job tests: the app runs in Robolectric against the backend replacement, started
 * once per run on a free port of 127.0.0.1; the app finds it through the "yilian.server" setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Static and only set while null, so every test class in one run talks to the same server and
     * sees the data earlier classes left in it.
     */
    protected static BackendServer server;

    /** The tests' own calls share one client: a client each would leave a pool thread and its sockets for minutes. */
    private static final OkHttpClient backend = new OkHttpClient();

    @BeforeClass
    public static void startServer() {
        // @BeforeClass runs once per test class, and the null check keeps the start and the system
        // property to the first class only.
        if (server == null) {
            server = BackendServer.start(0);
            System.setProperty("yilian.server", server.baseUrl());
        }
    }

    /**
     * Robolectric, the host here, starts no service for bindService: hand it the step service's
     * binder, as the system would.
     */
    @Before
    public void bindServices() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, TodayStepService.class);
        // A new service instance is created per test and its onBind result, for this same intent,
        // is handed to Robolectric as the binder that bindService receives.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, TodayStepService.class),
                Robolectric.buildService(TodayStepService.class, intent).create().get().onBind(intent));
    }

    /** The screens this test opened. */
    private final List<Activity> opened = new ArrayList<>();

    /**
     * Screens of earlier tests stay registered on the app's static event bus and would answer
     * this test's events with their own requests: each test starts with an empty bus.
     */
    @Before
    public void freshEventBus() throws Exception {
        // Private static field, read by name: if EventBus renames defaultInstance,
        // getDeclaredField throws NoSuchFieldException and every test fails in setup.
        java.lang.reflect.Field bus = com.welnevik.yilian.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // Registered on this test's application, so opened collects exactly the activities created
        // during this test, for finishCallsInFlight to mark as destroyed.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, android.os.Bundle state) { opened.add(activity); }
            public void onActivityStarted(Activity activity) { }
            public void onActivityResumed(Activity activity) { }
            public void onActivityPaused(Activity activity) { }
            public void onActivityStopped(Activity activity) { }
            public void onActivitySaveInstanceState(Activity activity, android.os.Bundle state) { }
            public void onActivityDestroyed(Activity activity) { }
        });
    }

    /**
     * The app's calls still in flight answer within the test that made them; what comes later
     * finds the test's screens gone (the app drops answers to destroyed screens) and its bus
     * deaf, instead of reaching the next test's application.
     */
    @After
    public void finishCallsInFlight() throws Exception {
        // Must come first: replies still in flight are handled while this test's screens and bus
        // subscribers are alive.
        callsAnswered();
        if (com.welnevik.yilian.mvp.entity.MyApplication.okHttpClient != null) { // each test's app has its own pool: close its idle sockets
            com.welnevik.yilian.mvp.entity.MyApplication.okHttpClient.connectionPool().evictAll();
        }
        // Sets Activity's private mDestroyed flag directly, without running onDestroy, so
        // isDestroyed() returns true for each screen this test created.
        java.lang.reflect.Field destroyed = Activity.class.getDeclaredField("mDestroyed");
        destroyed.setAccessible(true);
        for (Activity activity : opened) {
            destroyed.setBoolean(activity, true);
        }
        com.welnevik.yilian.eventbus.EventBus bus = com.welnevik.yilian.eventbus.EventBus.getDefault();
        java.lang.reflect.Field subscriptions = bus.getClass().getDeclaredField("subscriptions");
        subscriptions.setAccessible(true);
        // Iterates a copy of the subscription list, so unregister may change the live list while
        // the loop runs. Each subscription's private subscriber field gives the object to
        // unregister.
        for (Object subscription : new ArrayList<>((List<?>) subscriptions.get(bus))) {
            java.lang.reflect.Field subscriber = subscription.getClass().getDeclaredField("subscriber");
            subscriber.setAccessible(true);
            bus.unregister(subscriber.get(subscription));
        }
    }

    /**
     * The user has allowed storage and camera: the login screen's update check otherwise asks for
     * storage from a background thread, and that request can come before the next screen.
     */
    @Before
    public void allowStorageAndCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /** Moves the phone (and this JVM) to the zone where it is now the given hour. */
    protected static void localHourIs(int hour) {
        // The offset is the wanted hour minus the current UTC hour, wrapped into -12..+14. With
        // UTC 22 and a wanted 8, the offset is -14, which becomes +10 (GMT+10:00, where it is 8
        // the next day). With UTC 1 and a wanted 23, the offset is 22, which becomes -2
        // (GMT-02:00).
        int offset = hour - java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC")).get(java.util.Calendar.HOUR_OF_DAY);
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone(String.format("GMT%+03d:00",
                offset < -12 ? offset + 24 : offset > 14 ? offset - 24 : offset)));
    }

    /** Runs the main looper until the condition holds: replies come from network threads. */
    protected static void waitFor(BooleanSupplier condition) {
        // Gives up after 30 s of wall time with an AssertionError, so a condition that never holds
        // fails the test instead of hanging it.
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            // Runs the queued main-thread work first, so replies posted by network threads are
            // applied before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in time");
            }
            try {
                // A short real-time pause lets the network threads get on with their calls between
                // looper runs.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the main looper's clock run on, so delayed posts (the splash) fire. */
    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Opens the activity that the given one started last, and lets its first replies arrive. */
    protected static Activity follow(Activity from) throws Exception {
        // getNextStartedActivity removes the intent from the shadow's queue, so a second call
        // returns an older start or null.
        return open(shadowOf(from).getNextStartedActivity());
    }

    /** Opens the screen the intent names, and lets its first calls answer. */
    protected static Activity open(Intent intent) throws Exception {
        // The intent must name a component. The class is loaded by name and set up through create,
        // start and resume, as the system would do.
        Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        // Advances the looper clock first, so delayed posts fire and start their calls;
        // callsAnswered then waits for those calls.
        settle();
        callsAnswered();
        return screen;
    }

    /** Runs the main looper until the app's calls in flight have answered (at most 5 s). */
    protected static void callsAnswered() throws InterruptedException {
        // The app's own shared client. When it is null, because no screen has built it yet, the
        // loop is skipped and the method returns at once.
        OkHttpClient client = com.welnevik.yilian.mvp.entity.MyApplication.okHttpClient;
        // A 5 s cap after which the method returns quietly, without failing, even if calls are
        // still running.
        long end = System.currentTimeMillis() + 5000;
        while (client != null && System.currentTimeMillis() < end) {
            // The dispatcher is checked before and after idle(). A reply handled during idle() may
            // start a new call, and then the second check is not zero, so the loop only ends when
            // both counts are zero.
            boolean idle = client.dispatcher().runningCallsCount() + client.dispatcher().queuedCallsCount() == 0;
            shadowOf(Looper.getMainLooper()).idle();
            if (idle && client.dispatcher().runningCallsCount() + client.dispatcher().queuedCallsCount() == 0) {
                break;
            }
            Thread.sleep(20);
        }
    }

    /** Runs the main looper for a while, so replies of calls in flight are handled. */
    protected static void settle() throws InterruptedException {
        // About 30 rounds in 1.5 s of wall time, each advancing the looper clock by 50 ms, so
        // delayed posts of up to roughly 1.5 s fire while network threads have real time to
        // answer.
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            idleFor(50);
            Thread.sleep(50);
        }
    }

    /** Logs in through the login screen (the account must exist); returns the main screen. */
    protected static Activity login(String mobile, String password) throws Exception {
        // A new login screen is built each time, not one taken from an earlier screen's intent.
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.ed_mobile)).setText(mobile);
        ((EditText) login.findViewById(R.id.ed_password)).setText(password);
        login.findViewById(R.id.pass_login).performClick();
        // peekNextStartedActivity leaves the intent queued, so follow can still take it after the
        // wait.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return follow(login);
    }

    /** The activity that the given one started last, or null. */
    protected static String startedActivity(Activity from) {
        // Removes the intent from the queue, so each started activity is reported once; a second
        // call with no new start gives null.
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
    }

    /** The texts of the visible text views of the activity's window, in layout order. */
    public static List<String> visibleTexts(Activity activity) {
        return visibleTexts(activity.getWindow().getDecorView());
    }

    /** The texts of the visible text views in the view and under it, in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // An INVISIBLE or GONE view hides its whole subtree, so its children are never visited.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Texts are trimmed, and blank ones are left out: "  Hi " is listed as "Hi", and "   "
            // is not listed.
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        // Children are visited in index order after their parent, so the list follows layout order
        // depth-first.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** The view a finger on the shown text taps: the text's nearest view that takes taps. */
    protected static View tappableAt(Activity screen, String text) {
        View view = findText(screen.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no view shows " + text);
        }
        // Climbs until a view has a click listener. If none does, it stops at the topmost view
        // whose parent is not a View and returns that.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Matches the whole trimmed text exactly; the first match in depth-first order wins, and
        // hidden subtrees are never searched.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Calls the backend as another phone would (setup of accounts the test needs). */
    protected static JSONObject call(String path, JSONObject body, String token) throws Exception {
        // Uses the tests' shared client, not the app's, so these setup calls never appear in the
        // app dispatcher's counts that callsAnswered waits on.
        Request.Builder request = new Request.Builder()
                .url(server.baseUrl() + "dapp_service/yilian_service/" + path)
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString()));
        if (token != null) {
            request.header("token", token);
        }
        // try-with-resources closes the response and frees its connection. A body that is not JSON
        // throws JSONException.
        try (Response response = backend.newCall(request.build()).execute()) {
            return new JSONObject(response.body().string());
        }
    }

    /** Logs the account in on the backend as another phone would; returns its login data (token, userId, privateKey). */
    protected static JSONObject loginAnswer(String mobile, String password) throws Exception {
        // The password is sent RSA-encrypted through RSAUtil, and the result is the first element
        // of the answer's data array.
        return call("user/user/login", new JSONObject().put("mobile", mobile)
                .put("password", RSAUtil.encryptByPublicKey(password)), null).getJSONArray("data").getJSONObject(0);
    }

    /** Registers an account through the sign-up endpoints (SMS code, then register); returns its token. */
    protected static String registerAccount(String mobile, String password) throws Exception {
        // The SMS answer is not checked; the code for the register call is read back from the
        // server's record for this mobile.
        call("user/user/registerSms", new JSONObject().put("mobile", mobile).put("type", "unsms"), null);
        JSONObject answer = call("user/user/register", new JSONObject().put("mobile", mobile)
                .put("code", server.lastSmsCode(mobile)).put("password", RSAUtil.encryptByPublicKey(password)), null);
        // optString returns an empty string when statusCode is missing, so a missing code also
        // fails here with the whole answer as message.
        if (!"200".equals(answer.optString("statusCode"))) {
            throw new AssertionError(answer.toString());
        }
        return answer.getJSONArray("data").getJSONObject(0).getString("token");
    }

    /** Registers an account (password abc12345) with the device (catalogue id, code) bound to it; returns its token. */
    protected static String accountWearing(String mobile, String deviceId, String code) throws Exception {
        String token = registerAccount(mobile, "abc12345");
        // Binds the device with the new account's token; any status other than 200 fails with the
        // answer text.
        JSONObject bound = call("app/health/userDeviceSave", new JSONObject().put("deviceId", deviceId).put("deviceImeiCode", code), token);
        if (!"200".equals(bound.optString("statusCode"))) {
            throw new AssertionError(bound.toString());
        }
        return token;
    }

    /** The host binds the G36 band service for whoever asks (Robolectric starts none for bindService). */
    protected static void hostBindsTheBandService() {
        Application app = RuntimeEnvironment.getApplication();
        // The intent names the AIDL interface as its action and the G36 service class as its
        // component; the binder is handed out for binds made with this intent.
        Intent intent = new Intent(com.sxr.sdk.ble.keepfit.aidl.IRemoteService.class.getName())
                .setClassName(app.getPackageName(), com.welnevik.yilian.deviceManager.G36.G36BleService.class.getName());
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, com.welnevik.yilian.deviceManager.G36.G36BleService.class),
                Robolectric.buildService(com.welnevik.yilian.deviceManager.G36.G36BleService.class, intent).create().get().onBind(intent));
    }
}
