package com.priverix.sportlinked;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.priverix.sportlinked.constants.Config;
import com.priverix.sportlinked.home.NavigationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.IOException;
import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.BackendStandIn;
import stubs.StandInServer;

/**
 * Base of the job tests: the backend stand-in runs on a free loopback port with the made-up data of
 * stubs/data/backend (a test adds its own documents), and the app is driven from its launcher the
 * way a user does.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTest {
    public static final String USERNAME = "demo@example.org";
    public static final String PASSWORD = "demo1234";

    protected StandInServer backend;

    /**
     * The local broadcast manager is process-wide and would still deliver to the screens of
     * earlier tests; each test starts without it, as a fresh process would.
     */
    @Before
    public void freshBroadcasts() throws ReflectiveOperationException {
        java.lang.reflect.Field instance = androidx.localbroadcastmanager.content.LocalBroadcastManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * FileProvider keeps the files folder of the first test that shared in a static cache, and
     * each test has its own; each test starts without it, as a fresh process would.
     */
    @Before
    public void freshFileProvider() throws ReflectiveOperationException {
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * Shared calls and the HTTP cache are kept in statics keyed by URL, and a later test's
     * stand-in may get an earlier one's port: it would join that test's unfinished call (with its
     * token) or get its cached answers. Each test starts without them, as a fresh process would.
     */
    @Before
    public void freshHttpCaches() throws ReflectiveOperationException {
        java.lang.reflect.Field calls = retrofit2.adapter.rxjava2.CachingRxJava2CallAdapter.class.getDeclaredField("cache");
        calls.setAccessible(true);
        ((java.util.Map<?, ?>) calls.get(null)).clear();
        com.priverix.sportlinked.networking.HttpApiCaller.Configuration.defaultCache = null;
    }

    @Before
    public void startBackend() throws IOException {
        backend = BackendStandIn.start(0, Path.of("stubs/data/backend"));
        System.setProperty(Config.BACKEND_PROPERTY, backend.url());
    }

    /**
     * An earlier test's calls still running (retried) on RxJava's threads would answer into the
     * next test, whose messages their error messages replace; they end with the test, as they
     * would with its process.
     */
    @After
    public void stopBackend() {
        io.reactivex.schedulers.Schedulers.shutdown();
        io.reactivex.schedulers.Schedulers.start();
        backend.stop();
    }

    /** Runs the main looper (and its clock) until the condition holds; the stand-in answers on other threads. */
    public static void waitUntil(BooleanSupplier condition) {
        waitUntil(condition, () -> "");
    }

    public static void waitUntil(BooleanSupplier condition, java.util.function.Supplier<String> whatIsShown) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting; shown:\n" + whatIsShown.get());
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the activity that the given one started last, once it has started one. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            return (T) Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The launcher, as the system starts it. */
    public static Activity launch() {
        return Robolectric.buildActivity(com.priverix.sportlinked.setup.SplashScreen.class).setup().get();
    }

    /** Types into a field and taps a view of the given activity. */
    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Types the text at the field's cursor through its input connection, as a keyboard does, so the field's input type applies. */
    public static void keyIn(EditText field, String text) {
        field.onCreateInputConnection(new android.view.inputmethod.EditorInfo()).commitText(text, 1);
    }

    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** Taps the view once the screen has been drawn, as a user does: it must be shown and have a size. */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        tapAsShown(view);
    }

    /** Taps the view as the screen stands now, with no looper run first: it must be shown and have a size. */
    private static void tapAsShown(View view) {
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError("a user can't tap " + view + " (shown " + view.isShown() + ", " + view.getWidth() + "x" + view.getHeight() + ")");
        }
        view.performClick();
        for (View in = view; in != null; in = in.getParent() instanceof View ? (View) in.getParent() : null) {
            if (in.getId() == R.id.left_drawer) {
                settle(view.getRootView().findViewById(R.id.drawer_layout));
            }
        }
    }

    /**
     * Taps the view the finder gives once it gives one a user can tap (shown, with a size), found
     * after the looper ran: a list that is being replaced gives its new row, not the leaving one. It is
     * tapped in the step that found it, so no answer delivered after that can take it off the screen first.
     */
    public static void tapShown(java.util.function.Supplier<View> finder, java.util.function.Supplier<String> whatIsShown) {
        View[] found = new View[1];
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            found[0] = finder.get();
            return found[0] != null && found[0].isShown() && found[0].getWidth() > 0 && found[0].getHeight() > 0;
        }, whatIsShown);
        tapAsShown(found[0]);
    }

    /** The drawer slides as frames are drawn, and Robolectric draws none by itself: draws until it rests. */
    private static void settle(androidx.drawerlayout.widget.DrawerLayout layout) {
        View screen = layout.getRootView();
        View drawer = layout.findViewById(R.id.left_drawer);
        android.graphics.Canvas frame = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
                screen.getWidth(), screen.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        int[] last = {1};
        waitUntil(() -> {
            screen.draw(frame);
            boolean rests = drawer.getLeft() == last[0] && (last[0] == 0 || last[0] == -drawer.getWidth());
            last[0] = drawer.getLeft();
            return rests;
        });
    }

    /** Opens the drawer with the toolbar's menu button, as a user does, and returns its rows. */
    public static ViewGroup drawer(Activity main) {
        androidx.appcompat.widget.Toolbar toolbar = main.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                tap(toolbar.getChildAt(i));
            }
        }
        settle(main.findViewById(R.id.drawer_layout));
        return main.findViewById(R.id.drawer_items);
    }

    /** From the launcher through the login screen to the main screen, as the data's account. */
    public static NavigationActivity login() {
        Activity login = next(launch());
        type(login, R.id.username, USERNAME);
        type(login, R.id.password, PASSWORD);
        tap(login, R.id.login);
        Activity after = next(login);
        while (!(after instanceof NavigationActivity)) {
            after = next(after);
        }
        assertNotNull(after);
        return (NavigationActivity) after;
    }

    /** The view, or its nearest parent, that takes taps; null when none does. */
    public static View clickable(View view) {
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return view;
    }

    /** The list row (a RecyclerView's child) that holds this view; null when no list holds it. */
    public static View listRow(View view) {
        while (view != null && !(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return view;
    }

    /** Where the view's top left corner stands on the screen, as x and y. */
    public static int[] onScreen(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at;
    }

    /** The views stand left to right, in this order, with their tops on one line of the screen. */
    public static boolean inOneRow(View... views) {
        for (int i = 1; i < views.length; i++) {
            int[] before = onScreen(views[i - 1]), at = onScreen(views[i]);
            if (before[0] >= at[0] || before[1] != at[1]) {
                return false;
            }
        }
        return true;
    }

    /** The first view ends where the second starts, or left of it. */
    public static boolean leftOf(View first, View second) {
        return onScreen(first)[0] + first.getWidth() <= onScreen(second)[0];
    }

    /** The views stand top to bottom on the screen, in this order. */
    public static boolean topToBottom(View... views) {
        for (int i = 1; i < views.length; i++) {
            if (onScreen(views[i - 1])[1] >= onScreen(views[i])[1]) {
                return false;
            }
        }
        return true;
    }

    /** The score that the match result row in this view shows, as "home-away". */
    public static String score(View view) {
        return ((TextView) view.findViewById(R.id.home_score)).getText() + "-" + ((TextView) view.findViewById(R.id.away_score)).getText();
    }

    /** The screen shown in the activity's content frame. */
    public static Fragment shown(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** The latest request with this method and path, once one has reached the stand-in (the main looper runs meanwhile). */
    public StandInServer.Recorded sent(String method, String path) {
        waitUntil(() -> !backend.requests(method, path).isEmpty());
        java.util.List<StandInServer.Recorded> all = backend.requests(method, path);
        return all.get(all.size() - 1);
    }

    /** The direct child of the list whose texts are the label. */
    public static View row(ViewGroup items, String label) {
        for (int i = 0; i < items.getChildCount(); i++) {
            if (texts(items.getChildAt(i)).trim().equals(label)) {
                return items.getChildAt(i);
            }
        }
        return null;
    }

    /** The shown view whose own text is the given one. */
    public static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown text view under this one whose text holds this part. */
    public static View containing(View view, String part) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().toString().contains(part)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = containing(((ViewGroup) view).getChildAt(i), part);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Every text that the view tree shows, one a line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Waits until the screen shows the text, and returns all it shows. */
    public static String waitForText(Activity activity, String text) {
        waitUntil(() -> texts(activity.getWindow().getDecorView()).contains(text),
                () -> texts(activity.getWindow().getDecorView()));
        return texts(activity.getWindow().getDecorView());
    }

    /** The colour drawn (by the whole view, or by its background alone) at this share of its width and height. */
    public static int colourAt(android.view.View view, boolean backgroundOnly, float x, float y) {
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(view.getWidth(), view.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        if (backgroundOnly) {
            view.getBackground().setBounds(0, 0, view.getWidth(), view.getHeight());
            view.getBackground().draw(new android.graphics.Canvas(bitmap));
        } else {
            view.draw(new android.graphics.Canvas(bitmap));
        }
        return bitmap.getPixel(Math.round(x * (view.getWidth() - 1)), Math.round(y * (view.getHeight() - 1)));
    }

    /** The contrast ratio (1 to 21, as WCAG counts it) of a text colour, laid over an opaque background, against that background. */
    public static double contrast(int text, int background) {
        float a = android.graphics.Color.alpha(text) / 255f;
        int shown = android.graphics.Color.rgb(Math.round(android.graphics.Color.red(text) * a + android.graphics.Color.red(background) * (1 - a)),
                Math.round(android.graphics.Color.green(text) * a + android.graphics.Color.green(background) * (1 - a)),
                Math.round(android.graphics.Color.blue(text) * a + android.graphics.Color.blue(background) * (1 - a)));
        double l1 = android.graphics.Color.luminance(shown) + .05, l2 = android.graphics.Color.luminance(background) + .05;
        return Math.max(l1, l2) / Math.min(l1, l2);
    }

    /** Installs an app that answers the intent, as a gallery or camera app does. */
    public static void installApp(Intent intent, String packageName) {
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = packageName;
        app.activityInfo.name = "Main";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, app);
    }
}
