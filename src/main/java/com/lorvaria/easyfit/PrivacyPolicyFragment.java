/*
 * Full-screen privacy policy page that the user can close. After the layout is inflated,
 * onViewCreated registers this fragment as the click handler for the close button and for each
 * policy link text, then colors the root layout from the activity's current background setting.
 * onClick branches on the view id. Close goes back through the activity, and each link opens its
 * policy address with an ACTION_VIEW intent. The fragment relies on being attached to a
 * MainActivity, which it casts to in onAttach and later uses for the background ids and back
 * navigation.
 */
package com.lorvaria.easyfit;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import yuka.compteur.calories.R;

/**
 * Fragment-Class to show the Privacy-Policy with links to the app's, the AdMob-Providers' and the advertisers' policies
 */

public class PrivacyPolicyFragment extends Fragment implements View.OnClickListener{
    private MainActivity activity;
    private RelativeLayout rootLayout;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host has to be a MainActivity, because this cast throws for any other context; the
        // reference is used later for the background ids and back navigation.
        activity = (MainActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.privacypolicy, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // rootLayout must be found before applyBackground runs, since that method paints it.
        rootLayout = (RelativeLayout) view.findViewById(R.id.rl_privacyPolicy);
        Button closeButton = (Button) view.findViewById(R.id.btn_close);
        closeButton.setOnClickListener(this);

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

        // Called last, after all listeners are attached, so a failure inside it cannot leave any
        // link without its handler.
        applyBackground();
    }

    private void applyBackground() {
        try {
            // -666 marks that no background is set
            int bgId_drawable = activity.getBackgroundDrawableId();
            // A background drawable takes priority. The color is read only when no drawable is
            // set, and with neither set the layout keeps its inflated background.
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
            // Resource failures are only printed, and the layout keeps the background it was
            // inflated with.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_close:
                // Closing goes through the activity's back handling instead of removing the
                // fragment directly.
                activity.onBackPressed();
                break;
            case R.id.tv_myPolicy:
                // Opens the address in whatever app handles ACTION_VIEW; the fragment stays on
                // screen underneath.
                Uri uriPolicy = Uri.parse("http://app-vendor.example/privacypolicy.html");
                Intent myPolicyString = new Intent(Intent.ACTION_VIEW, uriPolicy);
                try {
                    startActivity(myPolicyString);
                } catch (Exception e) {
                    // When no installed app can open the link, startActivity throws
                    // ActivityNotFoundException; it is printed and the page stays as it is.
                    e.printStackTrace();
                }
                break;
            case R.id.tv_moPubPolicy:
                Uri uriMoPubPolicy = Uri.parse("https://www.mopub.com/legal/privacy");
                Intent moPubPolicyString = new Intent(Intent.ACTION_VIEW, uriMoPubPolicy);
                try {
                    startActivity(moPubPolicyString);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_googleAdMobPolicy:
                Uri uriAdMobPolicy = Uri.parse("https://policies.google.com/technologies/ads");
                Intent googleAdMobPolicyString = new Intent(Intent.ACTION_VIEW, uriAdMobPolicy);
                try {
                    startActivity(googleAdMobPolicyString);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_facebookPolicy:
                Uri uriFacebookPolicy = Uri.parse("https://www.facebook.com/about/privacy/");
                Intent facebookPolicyString = new Intent(Intent.ACTION_VIEW, uriFacebookPolicy);
                try {
                    startActivity(facebookPolicyString);
                } catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case R.id.tv_admobProviders:
                // Points to the app's own page of ad providers, the last of the five link targets
                // handled here.
                Uri uriAdmobProviders = Uri.parse("http://app-vendor.example/admobproviders.html");
                Intent admobProvidersString = new Intent(Intent.ACTION_VIEW, uriAdmobProviders);
                try {
                    startActivity(admobProvidersString);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
