package com.veltanix.kxs.sxyd;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.frame.library.utils.SPUtils;
import com.google.gson.JsonObject;
import com.veltanix.kxs.sxyd.app.SxydApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.simple.eventbus.EventBus;

import java.util.function.BooleanSupplier;

import backend.Backend;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Runs the app as its users do: the Application from the manifest, talking to the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
        // Set before each test's screens are built, so their requests go to this backend.
        System.setProperty(SxydApplication.API_ROOT, backend.apiRoot());
    }

    @After
    public void stopBackend() throws Exception {
        backend.shutdown();
        // Screens of a finished test are never destroyed: drop them from the bus so they miss later posts.
        java.lang.reflect.Field subscribers = EventBus.class.getDeclaredField("mSubscribers");
        subscribers.setAccessible(true);
        ((java.util.Map<?, ?>) subscribers.get(EventBus.getDefault())).clear();
    }

    /** Signs the seeded account in as the login screen leaves it: its token stored. */
    protected String signIn() {
        // The seeded account has user_id 1.
        JsonObject user = backend.store.find("users", "user_id", 1);
        String token = backend.store.login(user);
        SPUtils.put(RuntimeEnvironment.getApplication(), "token", token);
        return token;
    }

    /** Runs the main looper until the condition holds; answers arrive from OkHttp's threads. */
    protected static void waitUntil(BooleanSupplier condition) {
        // At most 2000 rounds with a 10 ms sleep, about 20 s, before the test fails.
        for (int i = 0; i < 2000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not reached");
    }

    /** Lets the answers in flight arrive. */
    protected static void settle() {
        // 30 rounds of 10 ms, about 300 ms, then a last idle so that answers arriving during the
        // final sleep are handled too.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the activity the way the screen before it asked for. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from, Class<T> type) {
        // Takes the intent off the queue, so a second follow sees the activity started after it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        // setup() runs create, start, resume and visible with the same intent the app built.
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
