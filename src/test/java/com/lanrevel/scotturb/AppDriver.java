package com.lanrevel.scotturb;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app as a user would, from IntroActivity on, under Robolectric.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppDriver {

    /** Runs the UI thread until the condition holds, while the app's background work goes on. */
    static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) fail("timed out");
            Thread.sleep(10);
        }
    }

    private static final List<ActivityController<?>> started = new ArrayList<>();

    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /** Ends the screens, and with them the threads that they started. */
    @After
    public void destroyStarted() {
        try {
            for (ActivityController<?> controller : started)
                controller.pause().stop().destroy();
        } finally {
            started.clear();
        }
    }

    /**
     * Runs the steps while the app's background reads wait their turn, then pauses and resumes the
     * screen that they return, as a user who leaves it for a moment, and lets the reads go on.
     */
    static <T extends Activity> T leftWhileLoading(Callable<T> steps) throws Exception {
        CountDownLatch hold = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            try { hold.await(); } catch (InterruptedException e) { }
        });
        try {
            T screen = steps.call();
            for (ActivityController<?> controller : started)
                if (controller.get() == screen) controller.pause().resume();
            return screen;
        } finally {
            hold.countDown();
        }
    }

    /** Starts the activity that the given one asked for, after checking its class. */
    static <T extends Activity> T follow(Activity from, Class<T> cls) throws Exception {
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return start(cls, intent);
    }

    static Fragment page(ViewPager pager, int position) throws Exception {
        pager.setCurrentItem(position, false);
        waitUntil(() -> true);
        return (Fragment) ((FragmentStatePagerAdapter) pager.getAdapter()).instantiateItem(pager, position);
    }

    static <T extends View> T view(Fragment fragment, int id) {
        return fragment.getView().findViewById(id);
    }

    /** Taps the intro page of a city (1, 2) or of the search (3). */
    static Activity tapIntro(int page) throws Exception {
        IntroActivity intro = start(IntroActivity.class, new Intent());
        ViewPager pager = intro.findViewById(R.id.pager_intro_fragment);
        view(page(pager, page - 1), R.id.image_image_fragment).performClick();
        Class<? extends Activity> next = page == 3 ? PesquisarActivity.class : MainActivity.class;
        return follow(intro, next);
    }

    static MainActivity openCity(int id_cidade) throws Exception {
        return (MainActivity) tapIntro(id_cidade);
    }

    static <T extends AbsListView> T loaded(T list) throws Exception {
        waitUntil(() -> list.getAdapter() != null && !list.getAdapter().isEmpty());
        return list;
    }

    static void tapRow(AbsListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    static View row(AbsListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    static int drawableRes(ImageView image) {
        return image.getDrawable() == null ? 0 : shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    /** A touch with one pointer a pair of coordinates. */
    static void touch(View view, int action, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    /** A two-finger pinch that spreads the fingers from 200 to 600 pixels apart. */
    static void pinchOut(View view) {
        touch(view, MotionEvent.ACTION_DOWN, 200, 100);
        touch(view, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 200, 100, 400, 100);
        for (int step = 1; step <= 5; step++)
            touch(view, MotionEvent.ACTION_MOVE, 200 - 40 * step, 100, 400 + 40 * step, 100);
        touch(view, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0, 100, 600, 100);
        touch(view, MotionEvent.ACTION_UP, 0, 100);
    }
}
