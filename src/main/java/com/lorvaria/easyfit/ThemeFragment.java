/*
 * Lets the user edit display settings kept as static fields on MainActivity: a wave speed, a main
 * and an alternate colour name, and an app theme name. onCreateView inflates the layout, then
 * onViewCreated fills the speed box from MainActivity.waveSpeedMillis and makes this fragment the
 * click listener for the save button and for the colour, theme and picture swatches, so all input
 * arrives in onClick. onClick switches on the clicked view's id, writes a validated speed or a
 * fixed name string into MainActivity's statics, then calls activity.applySettings(). Clicks
 * depend on onAttach having stored the host and on onViewCreated having looked up the views.
 */
package com.lorvaria.easyfit;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import yuka.compteur.calories.R;

/**
 * One listener serves the save button and every swatch, so adding a view means both registering it
 * in bindColorListeners or onViewCreated and giving its id a case in onClick, or the click does
 * nothing.
 */
public class ThemeFragment extends Fragment implements View.OnClickListener {
    /**
     * Looked up in onViewCreated and read on each colour swatch click; it selects which colour
     * field the click writes.
     */
    private RadioButton cwRadio;
    /**
     * Set in onAttach and used for error strings and for applySettings(); it is null until the
     * fragment is attached.
     */
    private MainActivity activity;
    /**
     * Holds the user's speed as typed in whole units, while MainActivity stores it in thousandths.
     */
    private EditText waveSpeedEdit;

    /**
     * Casts the host to MainActivity, so attaching this fragment to any other activity throws
     * ClassCastException here rather than failing later on a click.
     */
    @Override
    public void onAttach(Context context) {
        // Called before the cast so Fragment's own attach bookkeeping runs first, as the framework
        // requires of overrides.
        super.onAttach(context);
        activity = (MainActivity) context;
    }

    /**
     * Returns the inflated layout without attaching it, since the fragment manager adds the
     * returned view to the container itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.design, container, false);
    }

    /**
     * Runs after onCreateView, so every findViewById here searches the freshly inflated layout; a
     * missing id returns null and the following call throws NullPointerException.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Button btnSave = (Button) view.findViewById(R.id.btn_save);
        // The save button shares the fragment-wide listener; its id routes to the validation
        // branch of onClick.
        btnSave.setOnClickListener(this);

        //controls
        cwRadio = (RadioButton) view.findViewById(R.id.rdoBtn_CW);
        // Must be assigned before the speed is shown below and before any save click, which reads
        // it.
        waveSpeedEdit = (EditText) view.findViewById(R.id.et_waveSpped);

        // the wave speed is kept in thousandths
        float waveSpeed = MainActivity.waveSpeedMillis / 1000f;
        // String.valueOf on a float always shows a decimal point, so 1000 thousandths appear as
        // 1.0 and 2500 as 2.5.
        waveSpeedEdit.setText(String.valueOf(waveSpeed));

        // Called last so the save button and the edit field are already set up when swatch clicks
        // can start arriving.
        bindColorListeners(view);
    }

    /**
     * Ids with no case here fall out of the switch with no effect; only the save branch validates,
     * and every other branch writes its value and applies it at once.
     */
    @Override
    public void onClick(View view) {
        // Each check below can set this flag, and any one alone stops the save.
        boolean isInvalid = false;

        // Dispatch is by view id, so the same handler tells the save button apart from each
        // swatch.
        switch (view.getId()) {
            case R.id.btn_save:
                // The text is taken as typed, with no trimming, and is both checked against fixed
                // strings and parsed below.
                String speedStr = waveSpeedEdit.getText().toString();
                // Catches the literal inputs empty, 0 and 0.; other forms of zero such as 0.0 pass
                // here and are caught by the thousandths check further down.
                if (speedStr.equals("")
                        || speedStr.length() < 1
                        || speedStr.equals("0")
                        || speedStr.equals("0.")) {
                    // Shows the error on the field but does not return, so parsing still runs; the
                    // flag already blocks the save.
                    waveSpeedEdit.setError(activity.getString(R.string.errMsg_validQuantity));
                    isInvalid = true;
                }

                // This start value only gives the variable a definite assignment; whenever parsing
                // fails the flag is true and the value is never stored.
                float waveSpeed = MainActivity.waveSpeedMillis;
                try {
                    // Float.valueOf throws NumberFormatException on text that is not a number, for
                    // example abc or a lone dot.
                    waveSpeed = Float.valueOf(speedStr);
                } catch (Exception e) {
                    // This path only logs and sets the flag, so the field shows no error message
                    // for unparseable text and the save is silently skipped.
                    e.printStackTrace();
                    // Keeps the later range check and the store from running on the start value
                    // left over from before parsing.
                    isInvalid = true;
                }

                // A parsed value that stores as less than one thousandth (zero, negative or too
                // small) is rejected as well.
                if (!isInvalid && (long) (waveSpeed * 1000f) < 1) {
                    waveSpeedEdit.setError(activity.getString(R.string.errMsg_validQuantity));
                    isInvalid = true;
                }

                if (!isInvalid) {
                    // The cast truncates toward zero: 2.5 becomes 2500 and 0.0015 becomes 1; NaN
                    // casts to 0 and was rejected above, and by Java's narrowing rules a value too
                    // large for a long becomes Long.MAX_VALUE.
                    MainActivity.waveSpeedMillis = (long) (waveSpeed * 1000f);
                    // Reached only when all checks pass, so a rejected entry leaves MainActivity
                    // untouched.
                    activity.applySettings();
                }

                break;
            // colour swatches: the radio button decides which of the two colours is set
            case R.id.tv_purpleA400:
                // The radio button is read at click time. When it is checked, the click writes
                // themeColorName, otherwise altColor, so only one of the two colours changes per click.
                if (cwRadio.isChecked()) {
                    // Each colour case stores a resource-style name string, not a colour value;
                    // MainActivity.applySettings is what turns it into a colour.
                    MainActivity.themeColorName = "color_purple_A400";
                } else{
                    MainActivity.altColor = "color_purple_A400";
                }
                // Called after either branch, so the change is applied at once with no press of
                // the save button.
                activity.applySettings();
                break;
            // The id and the stored name differ here, tv_neuonGreen storing color_green_A200; the
            // branch keys on the id, so the layout must use exactly this id.
            case R.id.tv_neuonGreen:
                if (cwRadio.isChecked()) {
                    MainActivity.themeColorName = "color_green_A200";
                } else{
                    MainActivity.altColor = "color_green_A200";
                }
                activity.applySettings();
                break;
            case R.id.tv_greenA400:
                if (cwRadio.isChecked()) {
                    MainActivity.themeColorName = "color_green_A400";
                } else{
                    MainActivity.altColor = "color_green_A400";
                }
                activity.applySettings();
                break;
            case R.id.tv_pinkA400:
                if (cwRadio.isChecked()) {
                    MainActivity.themeColorName = "color_pink_A400";
                } else{
                    MainActivity.altColor = "color_pink_A400";
                }
                activity.applySettings();
                break;
            case R.id.tv_blueA400:
                if (cwRadio.isChecked()) {
                    MainActivity.themeColorName = "color_blue_A400";
                } else{
                    MainActivity.altColor = "color_blue_A400";
                }
                activity.applySettings();
                break;
            case R.id.tv_pinkA200:
                if (cwRadio.isChecked()) {
                    MainActivity.themeColorName = "color_pink_A200";
                } else{
                    MainActivity.altColor = "color_pink_A200";
                }
                activity.applySettings();
                break;
            // The id tv_deepPurple400 stores color_deepPurple_A400; the branch keys on the view
            // id, not on the name it writes.
            case R.id.tv_deepPurple400:
                if (cwRadio.isChecked()) {
                    MainActivity.themeColorName = "color_deepPurple_A400";
                } else {
                    MainActivity.altColor = "color_deepPurple_A400";
                }
                activity.applySettings();
                break;
            case R.id.tv_purpleA200:
                if (cwRadio.isChecked()) {
                    MainActivity.themeColorName = "color_purple_A200";
                } else {
                    MainActivity.altColor = "color_purple_A200";
                }
                activity.applySettings();
                break;
            case R.id.tv_tealA200:
                if (cwRadio.isChecked()) {
                    MainActivity.themeColorName = "color_teal_A200";
                } else {
                    MainActivity.altColor = "color_teal_A200";
                }
                activity.applySettings();
                break;
            case R.id.tv_yellowA200:
                if (cwRadio.isChecked()) {
                    MainActivity.themeColorName = "color_yellow_A200";
                } else {
                    MainActivity.altColor = "color_yellow_A200";
                }
                activity.applySettings();
                break;
            case R.id.tv_yellowA400:
                if (cwRadio.isChecked()) {
                    MainActivity.themeColorName = "color_yellow_A400";
                } else {
                    MainActivity.altColor = "color_yellow_A400";
                }
                activity.applySettings();
                break;
            case R.id.tv_redA400:
                if (cwRadio.isChecked()) {
                    MainActivity.themeColorName = "color_red_A400";
                } else {
                    MainActivity.altColor = "color_red_A400";
                }
                activity.applySettings();
                break;
            case R.id.tv_white:
                if (cwRadio.isChecked()) {
                    MainActivity.themeColorName = "color_white";
                } else {
                    MainActivity.altColor = "color_white";
                }
                activity.applySettings();
                break;
            case R.id.tv_dOrangeA400:
                if (cwRadio.isChecked()) {
                    MainActivity.themeColorName = "color_deeporange_A400";
                } else{
                    MainActivity.altColor = "color_deeporange_A400";
                }
                activity.applySettings();
                break;
            case R.id.tv_cyanA200:
                if (cwRadio.isChecked()) {
                    MainActivity.themeColorName = "color_cyan_A200";
                } else{
                    MainActivity.altColor = "color_cyan_A200";
                }
                activity.applySettings();
                break;
            case R.id.tv_cyanA400:
                if (cwRadio.isChecked()) {
                    MainActivity.themeColorName = "color_cyan_A400";
                } else{
                    MainActivity.altColor = "color_cyan_A400";
                }
                activity.applySettings();
                break;
            case R.id.tv_tealA400:
                if (cwRadio.isChecked()) {
                    MainActivity.themeColorName = "color_teal_A400";
                } else{
                    MainActivity.altColor = "color_teal_A400";
                }
                activity.applySettings();
                break;
            case R.id.tv_lBlueA400:
                if (cwRadio.isChecked()) {
                    MainActivity.themeColorName = "color_lightblue_A400";
                } else{
                    MainActivity.altColor = "color_lightblue_A400";
                }
                activity.applySettings();
                break;
            case R.id.tv_limeA400:
                if (cwRadio.isChecked()) {
                    MainActivity.themeColorName = "color_lime_A400";
                } else{
                    MainActivity.altColor = "color_lime_A400";
                }
                activity.applySettings();
                break;
            // Same two-way choice as the cases above, storing a 500 shade rather than an A shade.
            case R.id.tv_orange_500:
                if (cwRadio.isChecked()) {
                    MainActivity.themeColorName = "color_orange_500";
                } else{
                    MainActivity.altColor = "color_orange_500";
                }
                activity.applySettings();
                break;
            // From here on, theme swatches write appTheme only and ignore the radio button, so a
            // theme click never touches the two colour fields.
            case R.id.tv_cyan:
                // The theme is picked by this exact name string, which applySettings is given
                // through MainActivity.appTheme.
                MainActivity.appTheme = "AppTheme_Cyan";
                activity.applySettings();
                break;
            case R.id.tv_purple:
                MainActivity.appTheme = "AppTheme_Purple";
                activity.applySettings();
                break;
            case R.id.tv_yellow:
                MainActivity.appTheme = "AppTheme_Yellow";
                activity.applySettings();
                break;
            case R.id.tv_pink:
                MainActivity.appTheme = "AppTheme_Pink";
                activity.applySettings();
                break;
            case R.id.tv_indigo:
                MainActivity.appTheme = "AppTheme_Indigo";
                activity.applySettings();
                break;
            case R.id.tv_orange:
                MainActivity.appTheme = "AppTheme_Orange";
                activity.applySettings();
                break;
            case R.id.tv_green:
                MainActivity.appTheme = "AppTheme_Green";
                activity.applySettings();
                break;
            case R.id.tv_red:
                MainActivity.appTheme = "AppTheme_Red";
                activity.applySettings();
                break;
            case R.id.tv_teal:
                MainActivity.appTheme = "AppTheme_Teal";
                activity.applySettings();
                break;
            case R.id.tv_blue:
                MainActivity.appTheme = "AppTheme_Blue";
                activity.applySettings();
                break;
            // Ids ending in _d store the matching theme name with a _900 suffix, for example
            // tv_cyan_d storing AppTheme_Cyan_900.
            case R.id.tv_cyan_d:
                MainActivity.appTheme = "AppTheme_Cyan_900";
                activity.applySettings();
                break;
            case R.id.tv_purple_d:
                MainActivity.appTheme = "AppTheme_Purple_900";
                activity.applySettings();
                break;
            case R.id.tv_yellow_d:
                MainActivity.appTheme = "AppTheme_Yellow_900";
                activity.applySettings();
                break;
            case R.id.tv_pink_d:
                MainActivity.appTheme = "AppTheme_Pink_900";
                activity.applySettings();
                break;
            case R.id.tv_indigo_d:
                MainActivity.appTheme = "AppTheme_Indigo_900";
                activity.applySettings();
                break;
            case R.id.tv_orange_d:
                MainActivity.appTheme = "AppTheme_Orange_900";
                activity.applySettings();
                break;
            case R.id.tv_green_d:
                MainActivity.appTheme = "AppTheme_Green_900";
                activity.applySettings();
                break;
            case R.id.tv_red_d:
                MainActivity.appTheme = "AppTheme_Red_900";
                activity.applySettings();
                break;
            case R.id.tv_teal_d:
                MainActivity.appTheme = "AppTheme_Teal_900";
                activity.applySettings();
                break;
            case R.id.tv_blue_d:
                MainActivity.appTheme = "AppTheme_Blue_900";
                activity.applySettings();
                break;
            // A theme with no colour pair; like the others it replaces appTheme outright and
            // applies it straight away.
            case R.id.tv_black:
                MainActivity.appTheme = "AppTheme_Black";
                activity.applySettings();
                break;
            // Gradient swatches are still TextViews, bound together with the plain theme swatches
            // in bindColorListeners.
            case R.id.tv_blue_gradient:
                MainActivity.appTheme = "AppTheme_Blue_Gradient";
                activity.applySettings();
                break;
            case R.id.tv_pink_gradient:
                MainActivity.appTheme = "AppTheme_Pink_Gradient";
                activity.applySettings();
                break;
            case R.id.tv_grey_gradient:
                MainActivity.appTheme = "AppTheme_Grey_Gradient";
                activity.applySettings();
                break;
            case R.id.tv_orange_gradient:
                MainActivity.appTheme = "AppTheme_Orange_Gradient";
                activity.applySettings();
                break;
            case R.id.tv_teal_gradient:
                MainActivity.appTheme = "AppTheme_Teal_Gradient";
                activity.applySettings();
                break;
            case R.id.tv_purple_gradient:
                MainActivity.appTheme = "AppTheme_Purple_Gradient";
                activity.applySettings();
                break;
            // Two-colour gradient; the stored string must be kept character for character, since
            // only the exact name reaches applySettings.
            case R.id.tv_pinkOrange_gradient:
                MainActivity.appTheme = "AppTheme_PinkOrange_Gradient";
                activity.applySettings();
                break;
            case R.id.tv_pinkBlue_gradient:
                MainActivity.appTheme = "AppTheme_PinkBlue_gradient";
                activity.applySettings();
                break;
            // The picture swatches are ImageViews, not TextViews, and are bound separately at the
            // end of bindColorListeners, but they dispatch through this same switch.
            case R.id.iv_Pic_Blue:
                MainActivity.appTheme = "AppTheme_Pic_Blue";
                activity.applySettings();
                break;
            case R.id.iv_Pic_Grey:
                MainActivity.appTheme = "AppTheme_Pic_Grey";
                activity.applySettings();
                break;
            case R.id.iv_Pic_Pastel:
                MainActivity.appTheme = "AppTheme_Pic_Pastel";
                activity.applySettings();
                break;
            case R.id.iv_Pic_Red:
                MainActivity.appTheme = "AppTheme_Pic_Red";
                activity.applySettings();
                break;
            case R.id.iv_Pic_Lava:
                MainActivity.appTheme = "AppTheme_Pic_Lava";
                activity.applySettings();
                break;
            case R.id.iv_Pic_Pink:
                MainActivity.appTheme = "AppTheme_Pic_Pink";
                activity.applySettings();
                break;
            case R.id.iv_Pic_Yellow:
                MainActivity.appTheme = "AppTheme_Pic_Yellow";
                activity.applySettings();
                break;
            // The stored string is written here exactly as given, with its own capitalisation, and
            // is not derived from the id.
            case R.id.iv_Pic_Green:
                MainActivity.appTheme = "AppTheme_Pic_green";
                activity.applySettings();
                break;
            case R.id.iv_Pic_Orange:
                MainActivity.appTheme = "AppTheme_Pic_Orange";
                activity.applySettings();
                break;
            case R.id.iv_Pic_Purple:
                MainActivity.appTheme = "AppTheme_Pic_Purple";
                activity.applySettings();
                // The last case; a view id not covered above, including any view later bound
                // without a case, leaves every setting unchanged.
                break;
        }
    }

    /***
     * Registers this fragment as click listener on all colour and theme views
     */
    protected void bindColorListeners(View rootView){
        // Every lookup here casts to TextView and then sets a listener, so each id must exist in
        // the layout as a TextView or a subclass, or this throws ClassCastException or
        // NullPointerException.
        TextView temp = (TextView) rootView.findViewById(R.id.tv_purpleA400);
        // Passing this routes each swatch's click to onClick, where its id picks the case.
        temp.setOnClickListener(this);

        // One reused local holds each looked-up view only until its listener is set; the views
        // keep the listener themselves.
        temp = (TextView) rootView.findViewById(R.id.tv_neuonGreen);
        temp.setOnClickListener(this);

        temp = (TextView) rootView.findViewById(R.id.tv_greenA400);
        temp.setOnClickListener(this);

        temp = (TextView) rootView.findViewById(R.id.tv_pinkA400);
        temp.setOnClickListener(this);

        temp = (TextView) rootView.findViewById(R.id.tv_blueA400);
        temp.setOnClickListener(this);

        temp = (TextView) rootView.findViewById(R.id.tv_pinkA200);
        temp.setOnClickListener(this);

        temp = (TextView) rootView.findViewById(R.id.tv_deepPurple400);
        temp.setOnClickListener(this);

        temp = (TextView) rootView.findViewById(R.id.tv_purpleA200);
        temp.setOnClickListener(this);

        temp = (TextView) rootView.findViewById(R.id.tv_tealA200);
        temp.setOnClickListener(this);

        temp = (TextView) rootView.findViewById(R.id.tv_yellowA200);
        temp.setOnClickListener(this);

        temp = (TextView) rootView.findViewById(R.id.tv_yellowA400);
        temp.setOnClickListener(this);

        temp = (TextView) rootView.findViewById(R.id.tv_redA400);
        temp.setOnClickListener(this);

        temp = (TextView) rootView.findViewById(R.id.tv_white);
        temp.setOnClickListener(this);

        temp = (TextView) rootView.findViewById(R.id.tv_dOrangeA400);
        temp.setOnClickListener(this);

        temp = (TextView) rootView.findViewById(R.id.tv_cyanA200);
        temp.setOnClickListener(this);

        temp = (TextView) rootView.findViewById(R.id.tv_cyanA400);
        temp.setOnClickListener(this);

        temp = (TextView) rootView.findViewById(R.id.tv_tealA400);
        temp.setOnClickListener(this);

        temp = (TextView) rootView.findViewById(R.id.tv_lBlueA400);
        temp.setOnClickListener(this);

        temp = (TextView) rootView.findViewById(R.id.tv_limeA400);
        temp.setOnClickListener(this);

        temp = (TextView) rootView.findViewById(R.id.tv_orange_500);
        // Ends the twenty colour swatches, the ones whose clicks write either themeColorName or
        // altColor depending on the radio button.
        temp.setOnClickListener(this);

        // From here the text swatches write appTheme instead of a colour field.
        temp = (TextView) rootView.findViewById(R.id.tv_cyan);
        temp.setOnClickListener(this);

        temp = (TextView) rootView.findViewById(R.id.tv_purple);
        temp.setOnClickListener(this);

        temp = (TextView) rootView.findViewById(R.id.tv_yellow);
        temp.setOnClickListener(this);

        temp = (TextView) rootView.findViewById(R.id.tv_pink);
        temp.setOnClickListener(this);

        temp = (TextView) rootView.findViewById(R.id.tv_indigo);
        temp.setOnClickListener(this);

        temp = (TextView) rootView.findViewById(R.id.tv_orange);
        temp.setOnClickListener(this);

        temp = (TextView) rootView.findViewById(R.id.tv_green);
        temp.setOnClickListener(this);

        temp = (TextView) rootView.findViewById(R.id.tv_red);
        temp.setOnClickListener(this);

        temp = (TextView) rootView.findViewById(R.id.tv_teal);
        temp.setOnClickListener(this);

        temp = (TextView) rootView.findViewById(R.id.tv_blue);
        temp.setOnClickListener(this);

        // The dark variants, each matched in onClick to a theme name ending in _900.
        temp = (TextView) rootView.findViewById(R.id.tv_cyan_d);
        temp.setOnClickListener(this);

        temp = (TextView) rootView.findViewById(R.id.tv_purple_d);
        temp.setOnClickListener(this);

        temp = (TextView) rootView.findViewById(R.id.tv_yellow_d);
        temp.setOnClickListener(this);

        temp = (TextView) rootView.findViewById(R.id.tv_pink_d);
        temp.setOnClickListener(this);

        temp = (TextView) rootView.findViewById(R.id.tv_indigo_d);
        temp.setOnClickListener(this);

        temp = (TextView) rootView.findViewById(R.id.tv_orange_d);
        temp.setOnClickListener(this);

        temp = (TextView) rootView.findViewById(R.id.tv_green_d);
        temp.setOnClickListener(this);

        temp = (TextView) rootView.findViewById(R.id.tv_red_d);
        temp.setOnClickListener(this);

        temp = (TextView) rootView.findViewById(R.id.tv_teal_d);
        temp.setOnClickListener(this);

        temp = (TextView) rootView.findViewById(R.id.tv_blue_d);
        temp.setOnClickListener(this);

        temp = (TextView) rootView.findViewById(R.id.tv_black);
        temp.setOnClickListener(this);

        // Gradient theme swatches, still looked up as TextViews like the plain theme swatches
        // before them.
        temp = (TextView) rootView.findViewById(R.id.tv_blue_gradient);
        temp.setOnClickListener(this);

        temp = (TextView) rootView.findViewById(R.id.tv_pink_gradient);
        temp.setOnClickListener(this);

        temp = (TextView) rootView.findViewById(R.id.tv_grey_gradient);
        temp.setOnClickListener(this);

        temp = (TextView) rootView.findViewById(R.id.tv_orange_gradient);
        temp.setOnClickListener(this);

        temp = (TextView) rootView.findViewById(R.id.tv_teal_gradient);
        temp.setOnClickListener(this);

        temp = (TextView) rootView.findViewById(R.id.tv_purple_gradient);
        temp.setOnClickListener(this);

        temp = (TextView) rootView.findViewById(R.id.tv_pinkOrange_gradient);
        temp.setOnClickListener(this);

        temp = (TextView) rootView.findViewById(R.id.tv_pinkBlue_gradient);
        temp.setOnClickListener(this);

        // The picture themes use a separate ImageView variable, since their views are ImageViews
        // and the TextView cast above would fail for them.
        ImageView temp2 = (ImageView) rootView.findViewById(R.id.iv_Pic_Blue);
        temp2.setOnClickListener(this);

        temp2 = (ImageView) rootView.findViewById(R.id.iv_Pic_Grey);
        temp2.setOnClickListener(this);

        temp2 = (ImageView) rootView.findViewById(R.id.iv_Pic_Pastel);
        temp2.setOnClickListener(this);

        temp2 = (ImageView) rootView.findViewById(R.id.iv_Pic_Red);
        temp2.setOnClickListener(this);

        temp2 = (ImageView) rootView.findViewById(R.id.iv_Pic_Lava);
        temp2.setOnClickListener(this);

        temp2 = (ImageView) rootView.findViewById(R.id.iv_Pic_Pink);
        temp2.setOnClickListener(this);

        temp2 = (ImageView) rootView.findViewById(R.id.iv_Pic_Yellow);
        temp2.setOnClickListener(this);

        temp2 = (ImageView) rootView.findViewById(R.id.iv_Pic_Green);
        temp2.setOnClickListener(this);

        temp2 = (ImageView) rootView.findViewById(R.id.iv_Pic_Orange);
        temp2.setOnClickListener(this);

        temp2 = (ImageView) rootView.findViewById(R.id.iv_Pic_Purple);
        // The last registration; a new swatch needs its own lookup here and a matching case in
        // onClick.
        temp2.setOnClickListener(this);
    }

}
