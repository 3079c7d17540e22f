package com.lorvaria.easyfit;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.clans.fab.FloatingActionButton;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.ArrayList;
import java.util.List;

import yuka.compteur.calories.R;

import static org.robolectric.Shadows.shadowOf;

@SuppressWarnings("unchecked")
/** Test helper: starts MainActivity as the launcher does and reads what its screen shows. */
class Screen {
    final ActivityController<MainActivity> controller;
    final MainActivity activity;

    private Screen(ActivityController<MainActivity> controller) {
        this.controller = controller;
        this.activity = controller.get();
    }

    /** Starts the app with the first-run setup and the consent already done: the diary shows. */
    static Screen diary() {
        prefs("mainActivityPreffs").edit().putBoolean("setupDone", true).putBoolean("privacyAgreed", true).commit();
        return start();
    }

    /** Runs the app's background tasks in order on the test thread, then starts the activity. */
    static Screen start() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        resetDays();
        Screen screen = new Screen(Robolectric.buildActivity(MainActivity.class).setup());
        screen.idle();
        return screen;
    }

    /**
     * The diary's day and week keys are static and only filled when empty, so a day chosen in one
     * test would stay for the next: they start empty again, as in a new process.
     */
    private static void resetDays() {
        try {
            for (String name : new String[]{"currentDate", "prefsName", "dayFoodListKey", "dateLabel"}) {
                Field field = ArcProgressFragment.class.getDeclaredField(name);
                field.setAccessible(true);
                field.set(null, "");
            }
            for (String name : new String[]{"prefsName", "weekKey"}) {
                Field field = ExerciseArcProgressFragment.class.getDeclaredField(name);
                field.setAccessible(true);
                field.set(null, "");
            }
            Field week = ExerciseArcProgressFragment.class.getDeclaredField("weekNumber");
            week.setAccessible(true);
            week.set(null, 0);
            Calendar now = Calendar.getInstance();
            ExerciseArcProgressFragment.dateKey = now.get(Calendar.YEAR) + "_" + (now.get(Calendar.MONTH) + 1) + "_"
                    + now.get(Calendar.DAY_OF_MONTH);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    static void write(String name, String text) throws Exception {
        Files.write(new File(RuntimeEnvironment.getApplication().getFilesDir(), name + ".txt").toPath(),
                text.getBytes("UTF-8"));
    }

    /** A value an object keeps but does not hand out (what a stand-in view draws from). */
    static Object field(Object owner, String name) throws Exception {
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    /** The points a chart was given, as "label=value". */
    static List<String> points(Chart<?> chart) throws Exception {
        ChartData<?> data = (ChartData<?>) field(chart, "data");
        List<String> points = new ArrayList<>();
        for (Entry e : data.getDataSets().get(0).getEntries()) {
            points.add(data.getXVals().get(e.getXIndex()) + "=" + new DecimalFormat("0.##").format(e.getVal()));
        }
        return points;
    }

    /** The content of a FileStorage file ("" when there is none). */
    static String file(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name + ".txt");
        return file.exists() ? new String(Files.readAllBytes(file.toPath()), "UTF-8") : "";
    }

    /** The view with this id on the screen, or in the dialog opened last. */
    <T extends View> T view(int id) {
        List<Dialog> dialogs = openDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            View found = dialogs.get(i).getWindow().getDecorView().findViewById(id);
            if (found != null) return (T) found;
        }
        return (T) activity.findViewById(id);
    }

    void click(int id) {
        view(id).performClick();
        idle();
    }

    void type(int id, String text) {
        ((TextView) view(id)).setText(text);
    }

    /** The screen shown over the diary, if any. */
    Fragment top() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /**
     * Taps the food menu's button of a category; a food group is then chosen in the list of food
     * groups that its button opens.
     */
    void fab(FoodCategory category) {
        boolean group = category.compareTo(FoodCategory.EXERCISES) < 0;
        String label = group ? activity.getString(R.string.menu_foodGroups) : category.getLabel();
        ViewGroup menu = view(R.id.fab_menu);
        for (int i = 0; i < menu.getChildCount(); i++) {
            View child = menu.getChildAt(i);
            if (child instanceof FloatingActionButton && label.equals(((FloatingActionButton) child).getLabelText())) {
                child.performClick();
            }
        }
        idle();
        if (group) {
            ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, category.ordinal(), 0);
            idle();
        }
    }

    String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /** Picks an item of the options menu. */
    void menu(int item) {
        activity.onOptionsItemSelected(new RoboMenuItem(item));
        idle();
    }

    /** Swipes a row of a list to the left, as a finger does. */
    void swipe(RecyclerView list, int position) throws Exception {
        ((ItemTouchHelper.Callback) field(list.getItemDecorationAt(0), "mCallback"))
                .onSwiped(list.findViewHolderForAdapterPosition(position), ItemTouchHelper.LEFT);
        idle();
    }

    /**
     * Closes the app as Android does and starts it again as a new process would: the diary's
     * static lists and totals start empty, the files and prefs stay.
     */
    Screen restart() {
        controller.pause().stop().destroy();
        ArcProgressFragment.foodList = new ArrayList<>();
        ArcProgressFragment.yearlyCalories = new HashMap<>();
        ArcProgressFragment.totalCalories = 0.0;
        ArcProgressFragment.proteinGrams = ArcProgressFragment.carbGrams = ArcProgressFragment.fatGrams = 0;
        ExerciseArcProgressFragment.weekEntries = new ArrayList<>();
        ExerciseArcProgressFragment.peerWeekData = new HashMap<>();
        ExerciseArcProgressFragment.burnedCalories = ExerciseArcProgressFragment.accountBalance = ExerciseArcProgressFragment.maxAccountBalance = 0;
        ExerciseArcProgressFragment.totalHours = 0;
        BreakfastFoods.foodList = new ArrayList<>();
        LunchFoodListFragment.foodList = new ArrayList<>();
        DinnerFoodListFragment.foodNames = new ArrayList<>();
        SnackFoods.snacks = new ArrayList<>();
        FavoritesFragment.favoriteFoods = new ArrayList<>();
        MostUsedFragment.mostUsedFoods = new ArrayList<>();
        return start();
    }

    void show(Fragment fragment) {
        activity.showFragment(fragment);
        idle();
    }

    void idle() {
        for (int i = 0; i < 5; i++) shadowOf(Looper.getMainLooper()).idle();
    }

    /** Every shown text, in layout order: the activity's, then those of the dialogs still open. */
    List<String> texts() {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        for (Dialog dialog : openDialogs()) collect(dialog.getWindow().getDecorView(), texts);
        return texts;
    }

    static List<Dialog> openDialogs() {
        List<Dialog> open = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) if (dialog.isShowing()) open.add(dialog);
        return open;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    void png(String path) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        for (Dialog dialog : openDialogs()) {
            View window = dialog.getWindow().getDecorView();
            canvas.save();
            canvas.translate((root.getWidth() - window.getWidth()) / 2f, (root.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
