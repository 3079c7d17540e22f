/*
 * Robolectric tests drive the first-run calorie setup through its ViewPager pages using each
 * page's own buttons. After each step they check the static MainActivity fields and the
 * SharedPreferences files, and then what comes back after Screen.restart. Every view lookup
 * searches the fragment at the pager's current item, so helpers always act on the page shown now.
 * Most tests store privacyAgreed before starting so the consent dialog stays out of the way; the
 * two consent tests start without it. The last group of tests pins edge cases: cleared or empty
 * input, clamping, unit conversion, manual target thresholds and the estimate's branches.
 */
package com.lorvaria.easyfit;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.TreeMap;

import yuka.compteur.calories.R;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The first-run calorie estimate (eight pages and the summary), the manual target and the consent. */
@RunWith(RobolectricTestRunner.class)
public class SetupJobsTest {

    /** A first run with the consent already given, so only the setup shows. */
    private static Screen setup() {
        // commit() writes synchronously, so the agreed flag is already stored when Screen.start
        // creates the activity and reads it.
        Screen.prefs("mainActivityPreffs").edit().putBoolean("privacyAgreed", true).commit();
        return Screen.start();
    }

    private static ViewPager pager(Screen s) {
        return s.activity.findViewById(R.id.pager_setup);
    }

    /** The setup page shown now. */
    private static Fragment page(Screen s) {
        ViewPager pager = pager(s);
        // Asks the adapter for the item at the current position instead of searching the fragment
        // manager by tag, so the result always follows getCurrentItem.
        return (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
    }

    private static <T extends View> T on(Screen s, int id) {
        // Only the current page's view is searched, so ids that appear on several pages, such as
        // btn_save_continue and btn_back, resolve to the page shown now.
        return page(s).getView().findViewById(id);
    }

    private static void tap(Screen s, int id) {
        // Idles after each click so the work a listener triggers, including a page change, has run
        // before the next lookup.
        on(s, id).performClick();
        s.idle();
    }

    /**
     * Sets the text without idling; the page reads it only when the next button is tapped.
     */
    private static void type(Screen s, int id, String text) {
        ((TextView) on(s, id)).setText(text);
    }

    /** To page n with the pages' own buttons, keeping every answer shown. */
    private static void goTo(Screen s, int n) {
        // Page 0 has only the start button, so it must be tapped first; from page 0, goTo(s, 3)
        // taps it once to reach page 1 and then taps save-and-continue twice.
        if (pager(s).getCurrentItem() == 0) tap(s, R.id.btn_estimateCalories);
        while (pager(s).getCurrentItem() < n) tap(s, R.id.btn_save_continue);
        while (pager(s).getCurrentItem() > n) tap(s, R.id.btn_back);
    }

    private static boolean checked(Screen s, int id) {
        return ((RadioButton) on(s, id)).isChecked();
    }

    private static String waveText() throws Exception {
        // Reads the private centerTitle field of the shared wave view through Screen.field; the
        // tests compare it with strings such as "1500 - 0 = 1500".
        return (String) Screen.field(ArcProgressFragment.waveView, "centerTitle");
    }

    private static String sexPrefs() {
        // The TreeMap sorts the keys, so toString gives a stable alphabetical order that the
        // expected strings can match exactly.
        return new TreeMap<>(Screen.prefs("Sex_PreffFile").getAll()).toString();
    }

    private static DialogFragment consent(Screen s) {
        // Looked up by tag, so it returns null once the dialog has been dismissed.
        return (DialogFragment) s.activity.getSupportFragmentManager().findFragmentByTag("PrivacyPolicy_Dialog");
    }

    // First run and again from Settings' "Estimate my calories"
    @Test
    public void estimateStartsOnFirstRunAndFromSettings() {
        Screen s = setup();
        assertTrue(page(s) instanceof EstimateCaloriesFragment);
        tap(s, R.id.btn_estimateCalories);
        assertTrue(page(s) instanceof UnitSystemFragment);

        // Second entry path: a diary screen whose menu item 14 and then rl_estimateCalories open
        // the same setup, starting at the unit page rather than the intro.
        s = Screen.diary();
        s.menu(14);
        s.click(R.id.rl_estimateCalories);
        assertNull(s.top());
        assertTrue(pager(s).isShown());
        assertTrue(page(s) instanceof UnitSystemFragment);
        // While the setup runs, the pager takes the place of the main pages.
        assertFalse(s.activity.findViewById(R.id.main_pages).isShown());
        assertTrue(s.texts().contains(s.activity.getString(R.string.imperial)));
        // Back from the setup closes it and brings the main pages back.
        s.activity.onBackPressed();
        s.idle();
        assertFalse(pager(s).isShown());
        assertTrue(s.activity.findViewById(R.id.main_pages).isShown());
    }

    @Test
    public void unitSystemIsUsedStoredAndReloaded() {
        Screen s = setup();
        goTo(s, 1);
        tap(s, R.id.radioButtonImperial);
        assertEquals("Imperial", MainActivity.unitSystem);
        // Two taps from the unit page reach the weight page (page 3), where the unit choice is
        // first visible.
        tap(s, R.id.btn_save_continue);
        tap(s, R.id.btn_save_continue);
        assertEquals("lbs", ((TextView) on(s, R.id.kg_lbs_1)).getText().toString());
        // The 77 kg default is shown in lbs using a factor of 2.2: 77 * 2.2 = 169.4.
        assertEquals(77 * 2.2, Double.valueOf(((TextView) on(s, R.id.editText_current_weight)).getText().toString()), 0.01);
        assertEquals("Imperial", Screen.prefs("GloabalSystem_PreffFile").getString("globalSystem", null));

        s = s.restart();
        assertEquals("Imperial", MainActivity.unitSystem);
        goTo(s, 1);
        assertTrue(checked(s, R.id.radioButtonImperial));
    }

    @Test
    public void sexAndConditionsAreStoredAndReloaded() {
        Screen s = setup();
        goTo(s, 2);
        tap(s, R.id.radioButtonFemale);
        tap(s, R.id.rdoBtn_yes);
        tap(s, R.id.rdoBtn_yes_2);
        tap(s, R.id.rdoBtn_yes_3);
        tap(s, R.id.btn_save_continue);
        assertTrue(page(s) instanceof WeightSettingsFragment);
        assertEquals("Female", MainActivity.sex);
        assertTrue(MainActivity.pregnant && MainActivity.wheelchair && MainActivity.breastFeeding);

        s = s.restart();
        // The four answers are stored as separate keys in Sex_PreffFile.
        assertEquals("{breastfeeding=true, pregnant=true, sex=Female, wheelchair=true}", sexPrefs());
        goTo(s, 2);
        assertTrue(checked(s, R.id.radioButtonFemale) && checked(s, R.id.rdoBtn_yes) && checked(s, R.id.rdoBtn_yes_2)
                && checked(s, R.id.rdoBtn_yes_3));
    }

    // The weight also goes to the weight diary under today, the first run having no diary day yet
    @Test
    public void weightsAreStoredLoggedAndReloaded() throws Exception {
        Screen s = setup();
        goTo(s, 3);
        assertEquals("kg", ((TextView) on(s, R.id.kg_lbs_1)).getText().toString());
        type(s, R.id.editText_current_weight, "80");
        type(s, R.id.editText_goal_weight, "70");
        tap(s, R.id.btn_save_continue);
        assertTrue(page(s) instanceof AgeSettingsFragment);
        assertEquals(80, MainActivity.userWeight, 0);
        assertEquals(70, MainActivity.goalWeight, 0);
        // The log entry has the form "key:weight;", with the weight written as a float.
        assertEquals(ExerciseArcProgressFragment.dateKey + ":80.0;", Screen.file("dailyWightprogressList"));

        s = s.restart();
        // The current weight is stored as a float under chosenWeight_2.
        assertEquals(80, Screen.prefs("Weight_PreffFile").getFloat("chosenWeight_2", 0), 0);
        goTo(s, 3);
        assertEquals("80.0", ((TextView) on(s, R.id.editText_current_weight)).getText().toString());
        assertEquals("70.0", ((TextView) on(s, R.id.editText_goal_weight)).getText().toString());
    }

    @Test
    public void ageIsStoredAndReloaded() {
        Screen s = setup();
        goTo(s, 4);
        ((NumberPicker) on(s, R.id.numberPicker_age)).setValue(35);
        tap(s, R.id.btn_save_continue);
        assertTrue(page(s) instanceof HeightSettingsFragment);
        assertEquals(35, MainActivity.age);

        s = s.restart();
        assertEquals(35, Screen.prefs("age_PreffFile").getInt("age", 0));
        goTo(s, 4);
        assertEquals(35, ((NumberPicker) on(s, R.id.numberPicker_age)).getValue());
    }

    @Test
    public void heightInFeetIsStoredAndReloaded() {
        Screen s = setup();
        goTo(s, 5);
        tap(s, R.id.radioBtnInches);
        assertEquals(View.GONE, on(s, R.id.numberPicker_cm).getVisibility());
        ((NumberPicker) on(s, R.id.numberPicker_feet)).setValue(6);
        ((NumberPicker) on(s, R.id.numberPicker_inches)).setValue(2);
        tap(s, R.id.btn_save_continue);
        assertTrue(page(s) instanceof ActivityLevelFragment);
        assertEquals("Imperial", MainActivity.heightSystem);
        // 6 ft 2 in is 74 inches; the test checks the sum, not how it is split between the two
        // fields.
        assertEquals(6 * 12 + 2, MainActivity.heightFeet * 12 + MainActivity.heightInches);

        s = s.restart();
        // After a restart the height is held in centimetres: 74 * 2.54 = 187.96.
        assertEquals(74 * 2.54f, MainActivity.userHeight, 0.01);
        goTo(s, 5);
        assertTrue(checked(s, R.id.radioBtnInches));
        assertEquals(6, ((NumberPicker) on(s, R.id.numberPicker_feet)).getValue());
        assertEquals(2, ((NumberPicker) on(s, R.id.numberPicker_inches)).getValue());
        assertEquals(View.GONE, on(s, R.id.numberPicker_cm).getVisibility());
    }

    @Test
    public void activityLevelShowsItsTipAndIsStored() {
        Screen s = setup();
        goTo(s, 6);
        ((Spinner) on(s, R.id.activityLevelSpinner)).setSelection(2);
        // Idles so the spinner's selection listener has updated the tip text before it is read.
        s.idle();
        assertEquals(s.activity.getString(R.string.fiveHours_MediumText), ((TextView) on(s, R.id.tipText_activity)).getText().toString());
        tap(s, R.id.btn_save_continue);
        assertTrue(page(s) instanceof GoalFragment);
        assertEquals(2, MainActivity.activityLevelPosition);

        s = s.restart();
        assertEquals(2, Screen.prefs("ActivityLevel_PreffFile").getInt("activitySpinnerPos", 0));
        goTo(s, 6);
        assertEquals(2, ((Spinner) on(s, R.id.activityLevelSpinner)).getSelectedItemPosition());
    }

    // The default is "lose 0.25 kg a week"
    @Test
    public void weightGoalIsStoredAndOpensSummary() {
        Screen s = setup();
        goTo(s, 7);
        assertEquals(3, ((Spinner) on(s, R.id.goalSpinner)).getSelectedItemPosition());
        ((Spinner) on(s, R.id.goalSpinner)).setSelection(4);
        tap(s, R.id.btn_save_continue);
        assertTrue(page(s) instanceof SummaryFragment);
        assertEquals(4, MainActivity.weightGoalPosition);
        // Spinner positions as the tests use them: 1 gains 0.25 kg a week, 2 keeps the weight, 3
        // (the default) loses 0.25 kg and 4 loses 0.5 kg.
        assertEquals(4, Screen.prefs("goal_PreffFile").getInt("weightSpinnerPos", 0));

        s = s.restart();
        goTo(s, 7);
        assertEquals(4, ((Spinner) on(s, R.id.goalSpinner)).getSelectedItemPosition());
    }

    // A typed target replaces the estimate on the summary, "Let's start" adopts it
    @Test
    public void manualTargetIsAdoptedAndKept() throws Exception {
        Screen s = setup();
        goTo(s, 7);
        tap(s, R.id.btn_manualEntry);
        // The manual entry opens a dialog, so these calls go through Screen rather than the page
        // helpers.
        s.type(R.id.editTxt_Messsagebody, "1500");
        s.click(R.id.btn_save);
        assertTrue(Screen.openDialogs().isEmpty());
        assertTrue(page(s) instanceof SummaryFragment);
        assertTrue(s.texts().contains("1500"));
        tap(s, R.id.btn_letsStart);
        // The wave text takes the new target once "Let's start" is tapped.
        assertEquals("1500 - 0 = 1500", waveText());

        s = s.restart();
        assertEquals(1500, MainActivity.dailyCalorieGoal);
        assertEquals(1500, Screen.prefs("mainActivityPreffs").getInt("dailyCalorieGoal", 0));
        assertEquals("1500 - 0 = 1500", waveText());
    }

    // Female, 80 -> 70 kg, 35 years, 168 cm, 5 h moderate exercise, pregnant wheelchair user, lose 0.5 kg a week
    @Test
    public void summaryShowsEstimateAndLetsStartFinishesSetup() throws Exception {
        Screen s = setup();
        goTo(s, 2);
        tap(s, R.id.radioButtonFemale);
        tap(s, R.id.rdoBtn_yes);
        tap(s, R.id.rdoBtn_yes_2);
        // Only rdoBtn_yes and rdoBtn_yes_2 are tapped, so breastfeeding stays off and its +500
        // seen in estimateRules does not apply.
        tap(s, R.id.btn_save_continue);
        type(s, R.id.editText_current_weight, "80");
        type(s, R.id.editText_goal_weight, "70");
        tap(s, R.id.btn_save_continue);
        ((NumberPicker) on(s, R.id.numberPicker_age)).setValue(35);
        tap(s, R.id.btn_save_continue);
        ((NumberPicker) on(s, R.id.numberPicker_cm)).setValue(168);
        tap(s, R.id.btn_save_continue);
        ((Spinner) on(s, R.id.activityLevelSpinner)).setSelection(2);
        tap(s, R.id.btn_save_continue);
        ((Spinner) on(s, R.id.goalSpinner)).setSelection(4);
        tap(s, R.id.btn_save_continue);
        // (10*80 + 6.25*168 - 5*35 - 161) * 1.45 * 0.9 + 300 - 0.5*7700/7 = 1725.8; 10 kg at 0.5 kg a week
        assertEquals("[1725, 20, Let's start, EasyFit]", s.texts().toString());

        tap(s, R.id.btn_letsStart);
        assertFalse(pager(s).isShown());
        assertTrue(s.activity.findViewById(R.id.main_pages).isShown());
        assertEquals("1725 - 0 = 1725", waveText());
        // setupDone is what makes later starts skip the setup, as the restart below confirms.
        assertTrue(Screen.prefs("mainActivityPreffs").getBoolean("setupDone", false));

        s = s.restart();
        assertFalse(pager(s).isShown());
        assertTrue(s.activity.findViewById(R.id.main_pages).isShown());
        assertEquals(1725, MainActivity.dailyCalorieGoal);
        assertEquals("1725 - 0 = 1725", waveText());
    }

    @Test
    public void consentIsAskedUntilAgreedAndBackCannotCancelIt() {
        Screen s = Screen.start();
        assertTrue(s.texts().contains(s.activity.getString(R.string.lbl_i_agree)));
        // Back on the dialog itself leaves it showing, so the dialog cannot be cancelled this way.
        consent(s).getDialog().onBackPressed();
        s.idle();
        assertTrue(consent(s).getDialog().isShowing());
        // Agreeing dismisses the dialog and stores privacyAgreed, so the restart below opens no
        // dialog.
        s.click(R.id.btn_IAgree);
        assertNull(consent(s));
        assertTrue(Screen.prefs("mainActivityPreffs").getBoolean("privacyAgreed", false));

        s = s.restart();
        assertNull(consent(s));
        assertTrue(Screen.openDialogs().isEmpty());
    }

    @Test
    public void consentLinkOpensPolicyAndDismissesWithoutConsent() {
        Screen s = Screen.start();
        s.click(R.id.tv_moPubPolicy);
        // The policy link fires an ACTION_VIEW intent with the policy address as its data.
        Intent link = shadowOf(s.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://www.mopub.com/legal/privacy", link.getDataString());
        // Following the link closes the dialog but stores no answer, so the dialog comes back
        // after the restart.
        assertNull(consent(s));
        assertFalse(Screen.prefs("mainActivityPreffs").contains("privacyAgreed"));

        s = s.restart();
        assertNotNull(consent(s));
    }

    // Rules the jobs rest on ---------------------------------------------------------------

    /** Back goes one page back on every page, a swipe moves no page, a restart keeps the page. */
    @Test
    public void pagesMoveOnlyByTheirButtons() {
        Screen s = setup();
        goTo(s, 7);
        // From page 7 down to page 1, each back tap moves exactly one page.
        for (int i = 7; i > 1; i--) {
            tap(s, R.id.btn_back);
            assertEquals(i - 1, pager(s).getCurrentItem());
        }
        goTo(s, 3);
        ViewPager pager = pager(s);
        // Lets the page-change animation's time pass before the drag starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pager.computeScroll(); // ends the slide to page 3, as drawing would
        long t = SystemClock.uptimeMillis();
        // Simulates a drag from x=300 to x=20: ten moves of 28 px, 280 px in 120 ms, which would
        // normally turn the page; the assertion shows the pager stays on page 3.
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 200, 0));
        for (int k = 1; k <= 10; k++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + k * 10, MotionEvent.ACTION_MOVE, 300 - k * 28, 200, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 20, 200, 0));
        s.idle();
        assertEquals(3, pager.getCurrentItem());
        // Recreating the activity keeps the current page through its saved state.
        s.controller.recreate();
        assertEquals(3, ((ViewPager) s.controller.get().findViewById(R.id.pager_setup)).getCurrentItem());
    }

    /** Nothing checked counts as metric; imperial weights are typed in lbs and kept in kg. */
    @Test
    public void unitRules() {
        Screen s = setup();
        goTo(s, 1);
        tap(s, R.id.radioButtonImperial);
        ((RadioGroup) on(s, R.id.radioGroup_g_oz)).clearCheck();
        tap(s, R.id.btn_save_continue);
        assertEquals("Metric", MainActivity.unitSystem);
        tap(s, R.id.btn_back);
        tap(s, R.id.radioButtonImperial);
        tap(s, R.id.btn_save_continue);
        tap(s, R.id.btn_save_continue);
        // 176 lbs / 2.2 = 80 kg; the weight is stored in kg.
        type(s, R.id.editText_current_weight, "176");
        type(s, R.id.editText_goal_weight, "1,540");
        tap(s, R.id.btn_save_continue);
        assertEquals(80, MainActivity.userWeight, 0.001);
        // 1.54 / 2.2 = 0.7 kg.
        assertEquals(0.7, MainActivity.goalWeight, 0.001); // the comma is the decimal point: 1.54 lbs
    }

    /** Pregnancy and breastfeeding need Female; Male sets both to no; nothing checked is Male with "yes" answers. */
    @Test
    public void sexRules() {
        Screen s = setup();
        goTo(s, 2);
        tap(s, R.id.radioButtonMale);
        // While Male is selected, tapping yes for pregnancy or breastfeeding is undone, and the no
        // buttons stay checked.
        tap(s, R.id.rdoBtn_yes);
        tap(s, R.id.rdoBtn_yes_3);
        assertTrue(checked(s, R.id.rdoBtn_no) && checked(s, R.id.rdoBtn_no_3));
        assertFalse(MainActivity.pregnant || MainActivity.breastFeeding);

        tap(s, R.id.radioButtonFemale);
        tap(s, R.id.rdoBtn_yes);
        tap(s, R.id.rdoBtn_yes_3);
        // Switching to Male after yes answers resets pregnancy and breastfeeding to no.
        tap(s, R.id.radioButtonMale);
        // Three taps move from page 2 to page 5; the answers were already saved when page 2 was
        // left.
        tap(s, R.id.btn_save_continue);
        tap(s, R.id.btn_save_continue);
        tap(s, R.id.btn_save_continue);
        assertEquals("{breastfeeding=false, pregnant=false, sex=Male, wheelchair=false}", sexPrefs());
        assertFalse(MainActivity.pregnant || MainActivity.breastFeeding);

        goTo(s, 2);
        // With all four groups cleared, the save treats sex as Male and all three conditions as
        // yes.
        for (int group : new int[]{R.id.radioGroup_MaleFemale, R.id.radioGroup_pergnant, R.id.radioGroup_disability,
                R.id.radioGroup_breastFeeding}) {
            ((RadioGroup) on(s, group)).clearCheck();
        }
        tap(s, R.id.btn_save_continue);
        assertEquals("Male", MainActivity.sex);
        assertTrue(MainActivity.pregnant && MainActivity.wheelchair && MainActivity.breastFeeding);
    }

    /** An empty weight shows an error and keeps the page; age stays within 14-90; only the chosen height unit is read. */
    @Test
    public void weightAgeAndHeightRules() throws Exception {
        Screen s = setup();
        goTo(s, 3);
        type(s, R.id.editText_current_weight, "");
        tap(s, R.id.btn_save_continue);
        // Only the empty current weight gets an error; the goal weight is left alone.
        assertEquals(s.activity.getString(R.string.errMsg_validWeight), ((EditText) on(s, R.id.editText_current_weight)).getError());
        assertNull(((EditText) on(s, R.id.editText_goal_weight)).getError());
        assertEquals(3, pager(s).getCurrentItem());
        // A refused save logs nothing, so the weight diary file stays empty.
        assertEquals("", Screen.file("dailyWightprogressList"));

        type(s, R.id.editText_current_weight, "77");
        tap(s, R.id.btn_save_continue);
        ((NumberPicker) on(s, R.id.numberPicker_age)).setValue(120);
        tap(s, R.id.btn_save_continue);
        assertEquals(90, MainActivity.age);
        ((NumberPicker) on(s, R.id.numberPicker_feet)).setValue(7);
        ((NumberPicker) on(s, R.id.numberPicker_cm)).setValue(160);
        tap(s, R.id.btn_save_continue);
        assertEquals("Metric", MainActivity.heightSystem);
        assertEquals(160, MainActivity.heightCm);
        assertEquals(5, MainActivity.heightFeet);
    }

    /** Under 3 characters nothing happens, text is refused, under 500 is refused, under 1000 warned; cancel keeps the target. */
    @Test
    public void manualTargetRules() {
        Screen s = setup();
        goTo(s, 7);
        int target = MainActivity.dailyCalorieGoal;
        tap(s, R.id.btn_manualEntry);
        // "99" has fewer than 3 characters, so save does nothing and the dialog stays open for the
        // next entry.
        s.type(R.id.editTxt_Messsagebody, "99");
        s.click(R.id.btn_save);
        s.type(R.id.editTxt_Messsagebody, "450");
        s.click(R.id.btn_save);
        assertEquals(s.activity.getString(R.string.dangerouslyLowCalories), ((EditText) s.view(R.id.editTxt_Messsagebody)).getError());
        // Cancel closes the dialog without touching the target and leaves the goal page in place.
        s.click(R.id.btn_cancel);
        assertTrue(Screen.openDialogs().isEmpty());
        assertEquals(target, MainActivity.dailyCalorieGoal);
        assertTrue(page(s) instanceof GoalFragment);

        tap(s, R.id.btn_manualEntry);
        s.type(R.id.editTxt_Messsagebody, "abc");
        s.click(R.id.btn_save);
        assertEquals(s.activity.getString(R.string.errMsg_validCalories), ((EditText) s.view(R.id.editTxt_Messsagebody)).getError());
        assertEquals(target, MainActivity.dailyCalorieGoal);
        // A refused entry shows only the field error, with no toast.
        assertNull(ShadowToast.getLatestToast());

        s = s.restart();
        goTo(s, 7);
        tap(s, R.id.btn_manualEntry);
        s.type(R.id.editTxt_Messsagebody, "800");
        // A value of at least 500 but under 1000 is accepted, together with a warning toast.
        s.click(R.id.btn_save);
        assertEquals(800, MainActivity.dailyCalorieGoal);
        assertEquals(s.activity.getString(R.string.caloriesTooLow), ShadowToast.getTextOfLatestToast());
    }

    /** The estimate's branches: male, breastfeeding, no lower than 1200, weeks only towards the goal. */
    @Test
    public void estimateRules() {
        Screen s = setup();
        MainActivity.sex = "Male";
        MainActivity.pregnant = MainActivity.wheelchair = MainActivity.breastFeeding = false;
        MainActivity.userWeight = 80;
        MainActivity.goalWeight = 85;
        MainActivity.age = 30;
        MainActivity.heightSystem = "Metric";
        MainActivity.heightCm = 180;
        MainActivity.activityLevelPosition = 0;
        MainActivity.weightGoalPosition = 2;
        // recalculate is called directly on preset static fields, without going through the pages.
        s.activity.recalculate();
        // Male: 10*80 + 6.25*180 - 5*30 + 5 = 1780, and the activity factor 1.2 gives 2136;
        // position 2 keeps the weight, so there are no weeks to the goal.
        assertEquals((int) (1780 * 1.2), MainActivity.dailyCalories);
        assertEquals(0, MainActivity.weeksNumber);
        MainActivity.weightGoalPosition = 1;
        s.activity.recalculate();
        // Position 1 adds 0.25 * 7700 / 7 = 275 a day; the 5 kg gain from 80 to 85 takes 20 weeks
        // at 0.25 kg a week.
        assertEquals((int) (1780 * 1.2 + 275), MainActivity.dailyCalories);
        assertEquals(20, MainActivity.weeksNumber);
        MainActivity.weightGoalPosition = 6;
        s.activity.recalculate();
        // Position 6 falls to the 1200 floor, and because losing weight moves away from the 85 kg
        // goal, weeks stay at 0.
        assertEquals(1200, MainActivity.dailyCalories);
        assertEquals(0, MainActivity.weeksNumber);
        MainActivity.sex = "Female";
        MainActivity.breastFeeding = true;
        MainActivity.weightGoalPosition = 2;
        s.activity.recalculate();
        // Female: 10*80 + 6.25*180 - 5*30 - 161 = 1614, and breastfeeding adds 500.
        assertEquals((int) (1614 * 1.2 + 500), MainActivity.dailyCalories);
    }
}
