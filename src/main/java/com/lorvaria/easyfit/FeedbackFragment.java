/*
 * Builds the feedback screen, keeps a handle to its text box, and on the send button's click packs
 * the typed text into an e-mail intent offered through an app chooser.
 */
package com.lorvaria.easyfit;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import yuka.compteur.calories.R;

/**
 * Feedback page of the settings. The typed text is sent as an e-mail to the same address, with the
 * same subject, as the feedback button of RatingDialog.
 */
public class FeedbackFragment extends Fragment implements View.OnClickListener {

    private EditText messageInput;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // False leaves attaching the view to the fragment manager, which adds the returned view
        // itself.
        return inflater.inflate(R.layout.fragment_feedback, container, false);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        // Kept as a field because onClick reads the text only when the button is pressed.
        messageInput = (EditText) v.findViewById(R.id.et_feedback);
        Button sendButton = (Button) v.findViewById(R.id.btn_sendFeedback);
        sendButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        String[] recipients = {"feedback@calorie-app.example"};
        intent.putExtra(Intent.EXTRA_EMAIL, recipients);
        intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback EasyFit");
        intent.putExtra(Intent.EXTRA_TEXT, messageInput.getText().toString());
        // The e-mail MIME type steers the chooser towards mail clients rather than every sharing
        // app.
        intent.setType("message/rfc822");
        try {
            startActivity(Intent.createChooser(intent, "Select an Email Client:"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
