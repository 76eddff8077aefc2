package com.belritro.duoquiz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.belritro.duoquiz.control.AppControl;
import com.belritro.duoquiz.model.User;
import com.belritro.duoquiz.rest.requests.RegisterUserRequest;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.UUID;
import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;

import gameserver.GameServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs the app under Robolectric against the stand-in game server on a loopback port.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    private static GameServer server;
    protected AppControl control;

    @Before
    public void setUp() throws Exception {
        // A tap re-enables ButterKnife's clicks from the looper, which a new test starts afresh.
        Field clicksEnabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicksEnabled.setAccessible(true);
        clicksEnabled.set(null, true);
        if (server == null) {
            server = new GameServer(0);
        }
        System.setProperty("duoquiz.endpoint", server.url());
        control = ObjectGraphInjector.get(AppControl.class);
    }

    @After
    public void resetBus() {
        EventBus.reset();
    }

    /** A new account through the app's own call, left signed in as sign-up leaves it. */
    protected User signUp() {
        User user = control.createUser(new RegisterUserRequest(UUID.randomUUID() + "@mail.example", "", "", "eng"));
        control.setUserId(user.getId());
        control.setUser(user);
        return user;
    }

    /**
     * Lets the app's clock run until the condition holds: background calls post their results to
     * the main looper, and animations and timers run as time passes.
     */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
            idle(100);
        }
    }

    /** Lets the app's clock run on by the given time. */
    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A tap as a user makes it: ButterKnife takes a second click only once the looper has idled. */
    protected static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static Intent waitForStarted() throws Exception {
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null);
        return next[0];
    }

    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
