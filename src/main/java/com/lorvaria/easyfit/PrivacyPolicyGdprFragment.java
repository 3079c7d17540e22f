/*
 * Privacy policy dialog that the user must accept before dismissing it. The dialog has no title,
 * and its window is sized to fill the screen each time it starts. Tapping a policy link opens its
 * address with an ACTION_VIEW intent and then closes the dialog. The agree button tells the
 * activity through onPrivacyPolicyAgreed and then closes it. Back presses do not close the dialog
 * but wobble the agree button, which is why that button is kept in a field. The host must be a
 * MainActivity, which supplies the background ids and receives the agreement.
 */
package com.lorvaria.easyfit;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import yuka.compteur.calories.R;

/**
 * Dialog-Fragment to show the GDPR-Privacy-Policy with links to the app's, the AdMob-Providers' and the advertisers' policies
 */

public class PrivacyPolicyGdprFragment extends DialogFragment implements View.OnClickListener{
    private MainActivity activity;
    private RelativeLayout rootLayout;
    private Button agreeButton;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast needs a MainActivity host; onCreateDialog also uses this reference as the
        // dialog's context, so it must be set before the dialog is built.
        activity = (MainActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Removing the title must happen before the dialog's content is attached, which is why it
        // is done here before inflating rather than in onViewCreated.
        getDialog().requestWindowFeature(STYLE_NO_TITLE);
        return inflater.inflate(R.layout.privacypolicy_gdpr, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootLayout = (RelativeLayout) view.findViewById(R.id.rl_privacyPolicy_GDPR);

        // Kept as a field and not a local because the back handler in onCreateDialog wobbles this
        // button.
        agreeButton = (Button) view.findViewById(R.id.btn_IAgree);
        agreeButton.setOnClickListener(this);
        TextView policy_earningsModel = (TextView) view.findViewById(R.id.tv_myPolicy);
        policy_earningsModel.setOnClickListener(this);
        TextView policy_moPub = (TextView) view.findViewById(R.id.tv_moPubPolicy);
        policy_moPub.setOnClickListener(this);
        TextView policy_googleAdMob = (TextView) view.findViewById(R.id.tv_googleAdMobPolicy);
        policy_googleAdMob.setOnClickListener(this);
        TextView policy_admobProviders = (TextView) view.findViewById(R.id.tv_admobProviders);
        policy_admobProviders.setOnClickListener(this);
        TextView policy_facebook = (TextView) view.findViewById(R.id.tv_facebookPolicy);
        policy_facebook.setOnClickListener(this);

        // Runs after rootLayout is found, since applyBackground paints it.
        applyBackground();
    }

    private void applyBackground() {
        try {
            // -666 marks that no background is set
            int bgId_drawable = activity.getBackgroundDrawableId();
            // A drawable id wins over a color, the color is tried only when no drawable is set,
            // and with neither set the inflated background stays.
            if (bgId_drawable != -666) {
                Drawable drawable = ContextCompat.getDrawable(activity, bgId_drawable);
                rootLayout.setBackground(drawable);
            } else {
                int bgId_Color = activity.getBackgroundColorId();
                if (bgId_Color != -666) {
                    rootLayout.setBackgroundColor(ContextCompat.getColor(activity, bgId_Color));
                }
            }
        } catch (Exception e) {
            // Resource lookup failures are only printed, and the dialog keeps its inflated
            // background.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_myPolicy:
                // Each link opens its address in an app that handles ACTION_VIEW.
                Uri uriPolicy = Uri.parse("http://app-vendor.example/privacypolicy.html");
                Intent myPolicyString = new Intent(Intent.ACTION_VIEW, uriPolicy);
                try {
                    startActivity(myPolicyString);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The dialog is dismissed after each link whether or not the launch succeeded, so
                // reading a policy closes the dialog without recording agreement.
                dismiss();
                break;
            case R.id.tv_moPubPolicy:
                Uri uriMoPubPolicy = Uri.parse("https://www.mopub.com/legal/privacy");
                Intent moPubPolicyString = new Intent(Intent.ACTION_VIEW, uriMoPubPolicy);
                try {
                    startActivity(moPubPolicyString);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismiss();
                break;
            case R.id.tv_googleAdMobPolicy:
                Uri uriAdMobPolicy = Uri.parse("https://policies.google.com/technologies/ads");
                Intent googleAdMobPolicyString = new Intent(Intent.ACTION_VIEW, uriAdMobPolicy);
                try {
                    startActivity(googleAdMobPolicyString);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismiss();
                break;
            case R.id.tv_facebookPolicy:
                Uri uriFacebookPolicy = Uri.parse("https://www.facebook.com/about/privacy/");
                Intent facebookPolicyString = new Intent(Intent.ACTION_VIEW, uriFacebookPolicy);
                try {
                    startActivity(facebookPolicyString);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismiss();
                break;
            case R.id.tv_admobProviders:
                Uri uriAdmobProviders = Uri.parse("http://app-vendor.example/admobproviders.html");
                Intent admobProvidersString = new Intent(Intent.ACTION_VIEW, uriAdmobProviders);
                try {
                    startActivity(admobProvidersString);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismiss();
                break;
            case R.id.btn_IAgree:
                // Tells the activity about the agreement first and then closes the dialog, so the
                // activity is notified while the dialog is still showing.
                activity.onPrivacyPolicyAgreed();
                dismiss();
                break;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Builds an anonymous Dialog on the fragment's theme so that back presses and the window
        // size can be overridden in one place.
        return new Dialog(activity, this.getTheme()) {
            @Override
            public void onBackPressed() {
                // the policy must be agreed to; back only draws attention to the button
                if (agreeButton != null) {
                    AnimationUtils.wobbleWithDuration(agreeButton, 200);
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                try {
                    // This resolves to the enclosing fragment's getDialog, because Dialog has no
                    // such method, and returns this dialog once the fragment has created it.
                    Dialog dialog = getDialog();
                    if (dialog != null) {
                        Window window = dialog.getWindow();
                        assert window != null;
                        // Sets the window to MATCH_PARENT in both directions each time the dialog
                        // starts, after super.onStart; any failure is printed and the dialog keeps
                        // its default size.
                        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }
}
