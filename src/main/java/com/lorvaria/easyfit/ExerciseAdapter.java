/*
 * Binds comma-separated exercise entries from the shared static week list into rows showing name,
 * calories, time and an optional day, with an icon chosen by name. A card tap first tells the
 * owning fragment to hide its delete confirmation. It then either hands the holder to that
 * fragment for selection, or rebuilds the entry string from the row's visible text and passes it
 * to a small AsyncTask. That task only stores its argument in the background; back on the UI
 * thread it opens one of two edit dialogs through the activity's fragment manager.
 */
package com.lorvaria.easyfit;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import yuka.compteur.calories.R;

/**
 * Lists ExerciseArcProgressFragment.weekEntries. A tap rebuilds the entry string from the row's views and
 * opens an edit dialog, or selects the row for step and coach entries.
 */
class ExerciseAdapter extends RecyclerView.Adapter<ExerciseAdapter.ExerciseViewHolder> {
    /**
     * Inflater of this adapter's context.
     */
    private LayoutInflater inflater;
    /**
     * Host activity; supplies drawables and is handed to each ExerciseActionTask for its fragment
     * manager.
     */
    private MainActivity activity;
    /**
     * Fragment that owns the list; it receives the selection and delete-confirmation calls made by
     * row taps.
     */
    private ExercisesAddedFragment exerciseFragment;

    ExerciseAdapter(Context context, ExercisesAddedFragment exerciseFragment) {
        inflater = LayoutInflater.from(context);
        // The cast requires the context to be a MainActivity; any other context throws
        // ClassCastException here.
        this.activity = (MainActivity) context;
        this.exerciseFragment = exerciseFragment;
    }

    /**
     * Starts a fresh task for every tap, since an AsyncTask instance can only be executed once;
     * name is the entry string rebuilt from the row.
     */
    private void executeTask(String name) {
        ExerciseActionTask eTask = new ExerciseActionTask(activity);
        eTask.execute(name);
    }

    @Override
    public ExerciseAdapter.ExerciseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.rv_row_exerciselist, parent, false);
        return new ExerciseAdapter.ExerciseViewHolder(view);
    }

    public void onBindViewHolder(ExerciseAdapter.ExerciseViewHolder holder, int position) {
        try {
            //get current exercise
            String[] exerciseStringArray = ExerciseArcProgressFragment.weekEntries.get(position).split(",");
            // Three fields are name, calories and time; four add a day. Example: "Swim,250,45"
            // shows Swim, 250 and 45 with an empty day, and onClick later uses that empty day to
            // tell the two formats apart.
            if (exerciseStringArray.length == 3) {
                holder.nameView.setText(exerciseStringArray[0]);
                holder.caloriesView.setText(String.valueOf(exerciseStringArray[1]));
                holder.timeView.setText(exerciseStringArray[2]);
                // The day is cleared explicitly because holders are recycled and may still show a
                // day from an earlier four-field entry.
                holder.dayView.setText("");
            } else if (exerciseStringArray.length == 4) {
                holder.nameView.setText(exerciseStringArray[0]);
                holder.caloriesView.setText(String.valueOf(exerciseStringArray[1]));
                holder.timeView.setText(exerciseStringArray[2]);
                holder.dayView.setText(exerciseStringArray[3]);
            }

            // A positive id from drawableIds wins. Otherwise a name containing "Steps" gets the
            // step icon, a name containing a colon gets the coach icon, and all other names get
            // the default icon.
            int resourceId = 0;
            if (NutritionLoadTask.drawableIds.containsKey(exerciseStringArray[0]))
                resourceId = NutritionLoadTask.drawableIds.get(exerciseStringArray[0]);
            if (resourceId <= 0) {
                if (exerciseStringArray[0].contains("Steps"))
                    resourceId = R.drawable.step_144;
                else if (exerciseStringArray[0].contains(":"))
                    resourceId = R.drawable.coach_144;
                else
                    resourceId = R.drawable.love;
            }

            Drawable drawable = android.support.v4.content.ContextCompat.getDrawable(activity, resourceId);
            holder.picButton.setBackground(drawable);


        } catch (Exception e) {
            // Any parse or lookup failure is only logged, so the row keeps whatever the holder
            // showed before this point.
            e.printStackTrace();
        }
    }

    // Return the size of your data set (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // A null list is reported as zero rows rather than throwing.
        return (ExerciseArcProgressFragment.weekEntries != null) ? ExerciseArcProgressFragment.weekEntries.size() : 0;
    }


    /**
     * Holds one row's views; the whole card, not the picture button, receives the clicks.
     */
    class ExerciseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView caloriesView;
        TextView nameView;
        TextView dayView, timeView;
        Button picButton;
        RelativeLayout cardLayout;

        ExerciseViewHolder(View itemView) {
            super(itemView);

            nameView = (TextView) itemView.findViewById(R.id.textview_row_name);
            timeView = (TextView) itemView.findViewById(R.id.textview_row_time);
            dayView = (TextView) itemView.findViewById(R.id.textview_row_day);
            picButton = (Button) itemView.findViewById(R.id.btnExercisePicListItem);
            cardLayout = (RelativeLayout) itemView.findViewById(R.id.rl_card);

            cardLayout.setOnClickListener(this);
            caloriesView = (TextView) itemView.findViewById(R.id.textview_row_calories);
        }

        @Override
        public void onClick(View v) {
            try {
                // Dismisses any pending delete confirmation before acting on the new tap.
                exerciseFragment.hideDeleteConfirmation();
                String calStr = caloriesView.getText().toString();
                String day = dayView.getText().toString();

                // An empty day marks a three-field entry, which is rebuilt as name,calories,time
                // and sent straight to the edit task.
                if (day.equalsIgnoreCase("")) {
                    executeTask(nameView.getText() + "," + calStr + "," + timeView.getText());
                } else {
                    //step and coach entries are selected instead of edited
                    if (nameView.getText().toString().contains("Steps") ||
                            nameView.getText().toString().contains(":"))
                    {
                        // The fragment receives the holder itself, not the entry string.
                        exerciseFragment.selectHolder(this);
                    } else
                        executeTask(nameView.getText() + "," + calStr + "," + timeView.getText() + "," + day);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Carries the entry string from doInBackground to onPostExecute in the params field, so the
     * dialog is shown on the UI thread.
     */
    private class ExerciseActionTask extends AsyncTask<String, Void, Void> {
        MainActivity activity;
        private String[] params;

        ExerciseActionTask(MainActivity activity) {
            this.activity = activity;
        }

        protected Void showDialog(String... voids) {
            // If the entry's first field equals the burned-calories label, ignoring case, the
            // calories edit dialog gets the whole entry under its own key. Any other name goes to
            // the exercise edit dialog under "modifiedExerciseItem".
            if (voids[0].split(",")[0].equalsIgnoreCase(activity.getResources().getString(R.string.BURNED_CALORIES))) {
                Bundle bundle = new Bundle();
                bundle.putString("BUNDLEEKEY_OLDEXERCISE", voids[0]);

                EditCaloriesDialog ecd = new EditCaloriesDialog();
                ecd.setArguments(bundle);

                ecd.show(activity.getSupportFragmentManager(), "MyDialog_EditBurnedCalories");
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("modifiedExerciseItem", voids[0]);

                EditExerciseDialog exerciseDialog = new EditExerciseDialog();
                exerciseDialog.setArguments(bundle);

                exerciseDialog.show(activity.getSupportFragmentManager(), "myDialogFragment_deletion2");
            }

            return null;
        }

        protected Void doInBackground(String... params) {
            // Only saves the arguments; no work is done off the UI thread.
            this.params = params;
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            try {
                // Showing a dialog fragment can throw IllegalStateException, for example once the
                // activity has saved its state. That case is only logged, and no dialog appears.
                showDialog(params);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }
}
