package com.dravefen.testing;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravefen.scfirewall.R;
import com.dravefen.standin.StandInServer;
import com.raltebex.component.core.ContextHolder;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.BindException;
import java.net.URI;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Base of the tests: the application context handed to the component library, as AppBootstrap
 * does, and the backend stand-in listening where the base URL setting points.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    private static StandInServer server;

    @Before
    public void setUpApp() throws Exception {
        ContextHolder.setContext(RuntimeEnvironment.getApplication());
        synchronized (AppTest.class) {
            if (server == null) {
                int port = URI.create(RuntimeEnvironment.getApplication().getString(R.string.base_url)).getPort();
                try {
                    server = new StandInServer(port, Path.of(System.getProperty("standin.data")));
                    server.start();
                } catch (BindException alreadyRunning) {
                    // started by an earlier sandbox of this run
                }
            }
        }
    }

    /** Runs the main looper until the condition holds; network answers arrive on other threads. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not met in time");
    }

    /** Every text shown under the view, in tree order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
