/*
 * Feeds a RecyclerView of FAQ rows from two string-array resources, pairing the question and
 * answer at the same index. The constructor casts its context to MainActivity and loads both
 * lists. RecyclerView's create and bind callbacks delegate to inflateViewHolder and bindRow, which
 * inflate one row layout and fill its two text views.
 */
package com.lorvaria.easyfit;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import yuka.compteur.calories.R;

class FaqAdapter extends RecyclerView.Adapter<FaqAdapter.FaqViewHolder> {

    /**
     * Static, so every adapter instance shares these lists and each construction replaces them for
     * all instances.
     */
    private static List<String> questions, answers;
    private LayoutInflater inflater;
    private MainActivity activity;

    FaqAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        activity = (MainActivity) context;
        loadData();
    }

    /**
     * Loads the data in to @questions and @answers
     */
    private void loadData() {
        // The two arrays are paired purely by index, so their order in the resources must match.
        questions = new ArrayList<>(Arrays.asList(activity.getResources().getStringArray(R.array.questions)));
        answers = new ArrayList<>(Arrays.asList(activity.getResources().getStringArray(R.array.answers)));
    }

    @Override
    public FaqViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(FaqViewHolder holder, final int position) {
        bindRow(holder, position);
    }

    /**
     * viewType is ignored; every row uses the same layout.
     */
    public FaqViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.rv_row_faq, parent, false);
        return new FaqViewHolder(view);
    }

    public void bindRow(FaqViewHolder holder, final int position) {
        try {
            // A row is filled only when both lists have an entry at its bound position;
            // otherwise its views keep their previous text.
            if (questions != null && answers != null && questions.size() > position && answers.size() > position) {
                holder.questionView.setText(questions.get(position));
                holder.answerView.setText(answers.get(position));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows questions alone, so with 5 questions and 4 answers there are 5
        // rows and the fifth falls to the guard in bindRow.
        return questions != null ? questions.size() : 0;
    }

    class FaqViewHolder extends RecyclerView.ViewHolder {
        TextView questionView;
        TextView answerView;

        FaqViewHolder(View itemView) {
            super(itemView);

            questionView = itemView.findViewById(R.id.tv_question);
            answerView = itemView.findViewById(R.id.tv_answer);
        }

    }
}
