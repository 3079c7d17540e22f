/*
 * Lets the user withdraw calories from a banked balance held in ExerciseArcProgressFragment, shown
 * beside the highest balance and a minimum threshold. Tapping any of four labels puts an
 * explanation into generalInfo. The withdraw button checks the typed amount against the threshold
 * and against ArcProgressFragment.totalCalories. A valid amount needs two presses: the first sets
 * confirmPending and relabels the button. The second subtracts the amount from the balance, asks
 * the activity to withdraw it, and leaves through replaceFragment and onBackPressed.
 */
package com.lorvaria.easyfit;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class WithdrawFragment extends Fragment implements View.OnClickListener {


    private TextView generalInfo;
    private EditText withdrawInput;
    private MainActivity activity;
    /**
     * Minimum balance that must remain after a withdrawal, set by computeThreshold.
     */
    private int threshold;
    private Button withdrawButton;
    /**
     * True after the first valid press; the next press that passes every check carries out the
     * withdrawal.
     */
    private boolean confirmPending = false;

    public WithdrawFragment() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (MainActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(yuka.compteur.calories.R.layout.calorie_bank,container,false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        generalInfo = (TextView) view.findViewById(yuka.compteur.calories.R.id.txtViw_generalInfoText);
        generalInfo.setText(activity.getString(yuka.compteur.calories.R.string.info_general_explanation));

        TextView accountBalanceName = (TextView) view.findViewById(yuka.compteur.calories.R.id.txtViw_account_balance);
        TextView accountBalanceInfo = (TextView) view.findViewById(yuka.compteur.calories.R.id.txtViw_accountBalance_info);
        // accountBalanceInfo, highestBalancevalue, thresholdValue and withdrawText act as help
        // labels, matched by id in onClick.
        accountBalanceInfo.setOnClickListener(this);

        // highestBalanceName receives the number shown below, while highestBalancevalue is the
        // clickable label; thresholdName and thresholdValue are paired the same way.
        TextView highestBalanceName = (TextView) view.findViewById(yuka.compteur.calories.R.id.txtViw_highest_balance_value);
        TextView highestBalancevalue = (TextView) view.findViewById(yuka.compteur.calories.R.id.txtViw_highest_balance_name);
        highestBalancevalue.setOnClickListener(this);

        TextView thresholdName = (TextView) view.findViewById(yuka.compteur.calories.R.id.txtViw_threshold_value);
        TextView thresholdValue = (TextView) view.findViewById(yuka.compteur.calories.R.id.txtViw_Threshold_name);
        thresholdValue.setOnClickListener(this);

        TextView withdrawText = (TextView) view.findViewById(yuka.compteur.calories.R.id.txtViw_withdrawName);
        withdrawText.setOnClickListener(this);
        withdrawInput = (EditText) view.findViewById(yuka.compteur.calories.R.id.editText_withdrawValue);
        withdrawInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                boolean handled = false;

                // Only the Done action is consumed; other actions return false so the default
                // handling still runs.
                if(actionId == EditorInfo.IME_ACTION_DONE){



                    try{
                        hideKeyboard();
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    handled = true;
                }

                return handled;
            }
        });

        withdrawButton = (Button) view.findViewById(yuka.compteur.calories.R.id.btn_withdraw);
        withdrawButton.setOnClickListener(this);

        // The balances are read once here, so later changes don't refresh these texts while the
        // view exists.
        accountBalanceName.setText(String.valueOf(ExerciseArcProgressFragment.accountBalance));
        highestBalanceName.setText(String.valueOf(ExerciseArcProgressFragment.maxAccountBalance));

        // Must run before the threshold text is set and before any withdraw press, since both read
        // the field.
        computeThreshold();

        thresholdName.setText(String.valueOf(threshold));


    }

    private void computeThreshold(){

        // Starts at 500 and adds 350 for each position above 2; e.g. position 4 loops for i = 2
        // and 3, giving 1200, while positions up to 2 keep 500.
        int threshold = 500;

        for(int i = 2;i < MainActivity.activityLevelPosition ;i++){
            threshold = threshold + 350;
        }


        this.threshold = threshold;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case yuka.compteur.calories.R.id.txtViw_accountBalance_info:
                generalInfo.setText(activity.getString(yuka.compteur.calories.R.string.info_accountBalance));
                break;

            case yuka.compteur.calories.R.id.txtViw_highest_balance_name:

                generalInfo.setText(activity.getString(yuka.compteur.calories.R.string.info_highestBalance));
                break;

            case yuka.compteur.calories.R.id.txtViw_Threshold_name:

                generalInfo.setText(activity.getString(yuka.compteur.calories.R.string.info_currentThreshold));
                break;

            case yuka.compteur.calories.R.id.txtViw_withdrawName:

                generalInfo.setText(activity.getString(yuka.compteur.calories.R.string.info_withdraw));
                break;

            case yuka.compteur.calories.R.id.btn_withdraw:

                int withdrawAmount = 0;
                String withdrawAmmount = this.withdrawInput.getText().toString();

                try{
                    // Empty or non-numeric input leaves withdrawAmount at 0, which the amount
                    // check below rejects.
                    withdrawAmount = Integer.valueOf(withdrawAmmount);
                }catch (Exception e){
                    e.printStackTrace();
                }

                 // Checks run in order, and the first failure shows its message, wobbles the text
                 // and stops; a failure doesn't change confirmPending.
                 if(ExerciseArcProgressFragment.accountBalance < threshold){

                    generalInfo.setText(activity.getString(yuka.compteur.calories.R.string.info_mustPassThresholdError));
                    AnimationUtils.wobble(generalInfo);
                    break;
                }

                // The amount must be positive and must leave at least the threshold; e.g. with
                // balance 800 and threshold 500, 300 passes and 301 fails.
                if(withdrawAmount<1 || ExerciseArcProgressFragment.accountBalance - withdrawAmount < threshold){

                    generalInfo.setText(activity.getString(yuka.compteur.calories.R.string.info_withdrawAmmountISzeroError));
                    AnimationUtils.wobble(generalInfo);
                    break;
                }

                // The amount cannot exceed ArcProgressFragment.totalCalories; e.g. a total of 250
                // rejects 300.
                if(ArcProgressFragment.totalCalories - withdrawAmount < 0){

                    generalInfo.setText(activity.getString(yuka.compteur.calories.R.string.info_withdrawAmountLessThanCurrentCalories));
                    AnimationUtils.wobble(generalInfo);
                    break;
                }


                if(confirmPending){

                    confirmPending = false;
                    // The balance is reduced here, before the activity call that applies the
                    // withdrawal.
                    ExerciseArcProgressFragment.accountBalance = ExerciseArcProgressFragment.accountBalance - withdrawAmount;
                    this.activity.withdrawCalories(withdrawAmount);

                    Toast.makeText(activity,withdrawAmount+" "+activity.getString(yuka.compteur.calories.R.string.caloriesDeducted),Toast.LENGTH_LONG).show();

                    // Shows a new StatsMainFragment and then triggers back navigation.
                    activity.replaceFragment(new StatsMainFragment());
                    activity.onBackPressed();


                }else{

                    // The first valid press only arms confirmation; nothing is deducted until the
                    // button is pressed again.
                    confirmPending = true;

                    generalInfo.setText(activity.getString(yuka.compteur.calories.R.string.info_showConfirmationText));
                    AnimationUtils.wobbleWithDuration(generalInfo,300);
                    generalInfo.setTextColor(android.support.v4.content.ContextCompat.getColor(activity,yuka.compteur.calories.R.color.color_red_A400));
                    generalInfo.setTextSize(16);

                    // The button text becomes the "yes" string, then " , ", then the withdraw
                    // label.
                    String confirmationText = activity.getString(yuka.compteur.calories.R.string.yes)+" , "+ activity.getString(yuka.compteur.calories.R.string.btnName_Withdraw);
                    withdrawButton.setText(confirmationText);
                }

                break;
        }
    }


    //hides the keyboard
    private void hideKeyboard(){
        try{
            // Without a focused view there is no window token to pass, so nothing is hidden.
            View focused = activity.getCurrentFocus();

            if (focused != null) {

                InputMethodManager inputManager = (InputMethodManager) activity
                        .getSystemService(Context.INPUT_METHOD_SERVICE);

                // getSystemService can return null, so the call is guarded.
                if (inputManager != null) {

                    inputManager.hideSoftInputFromWindow(
                            focused.getWindowToken(), 0);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
