/*
 * Runs a food search screen that shows either matches for a typed query or a list of recent foods
 * in a staggered grid. A query, submitted with the button or the keyboard's done action, is
 * matched against FoodDataLoader's display names and favourites. The matches are collected in the
 * shared StatsMainFragment.dayList before a fresh adapter is attached. Recent foods are read and
 * written through FileStorage, kept newest first, capped at 30 and cached in the static
 * recentFoods list. The last valid query is saved to SharedPreferences on pause and reloaded on
 * resume, and the two tab buttons are restyled to mark which view is active.
 */
package com.lorvaria.easyfit;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import yuka.compteur.calories.R;

public class FoodSearchFragment extends Fragment implements View.OnClickListener {

    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Static, so the listener built in the latest onViewCreated is shared by every instance and
     * can be reached from outside this fragment.
     */
    protected static SwipeRefreshLayout.OnRefreshListener refreshListener;

    private EditText searchEditText;

    private RecyclerView resultsRecycler;
    private RecyclerView.Adapter adapter;

    private Button recentButton, lastSearchButton;

    /**
     * Set only by a search that passes validation; the two preference tasks below load it and save
     * it.
     */
    private String lastSearchedWord;

    /**
     * Static cache of recent foods, newest first; each file read replaces the list object, and
     * trimRecentFoods caps it at 30.
     */
    protected static List<String> recentFoods = new ArrayList<>();

    private TextView emptyView;

    private RelativeLayout searchLayout;

    private MainActivity activity;

    @Override
    public void onAttach(Context activity) {

        super.onAttach(activity);
        this.activity = (MainActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.search_food, container, false);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {

        super.onViewCreated(v, savedInstanceState);

        swipeRefreshLayout = v.findViewById(R.id.swipeRefreshLayout);
        searchEditText = v.findViewById(R.id.editTxt_search_insideCard);

        Button searchButton = v.findViewById(R.id.searchButton_insideCard);

        searchButton.setOnClickListener(this);

        searchLayout = v.findViewById(R.id.rl_searchLayout);

        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        assert inputMethodManager != null;
        // Forces the soft keyboard open as soon as the screen is built; performSearch hides it
        // again after a valid search.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

        setSearchLayoutBackground();

        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                boolean isHandled = false;
                // Only the done action starts a search and is reported as handled; any other
                // action returns false, so the system's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    try {
                        performSearch();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    isHandled = true;
                }
                return isHandled;
            }
        });

        emptyView = v.findViewById(R.id.tv_searchEmpty);

        resultsRecycler = v.findViewById(R.id.recylerViewsearchedFoods);

        lastSearchButton = v.findViewById(R.id.btn_lastSearch);
        lastSearchButton.setOnClickListener(this);

        recentButton = v.findViewById(R.id.btn_recent);
        recentButton.setOnClickListener(this);

        // The starting style highlights the recent-foods button with a white stroke and white text
        // and dims the last-search button, the same styling the btn_recent case applies.
        setButtonStyles(R.drawable.btn_shape_white_stroke, R.drawable.et_shape, R.color.color_white, R.color.color_ghost2);


        // Pull-to-refresh reloads nothing; it only redraws the current adapter's data and then
        // stops the spinner, and it does neither while no adapter is attached.
        refreshListener = new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                try {
                    if (resultsRecycler != null) {

                        if (adapter != null) {

                            adapter.notifyDataSetChanged();

                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                } catch (Exception e) {

                    e.printStackTrace();
                }
            }
        };

        swipeRefreshLayout.setOnRefreshListener(refreshListener);
    }

    /**
     * Copies the activity's background onto the search header. A drawable id takes precedence, and
     * a colour id is used only when the drawable id equals -666. If both equal -666, the layout
     * keeps its own background.
     */
    private void setSearchLayoutBackground() {

        try {

            int drawableId = activity.getBackgroundDrawableId();
            Drawable background;

            if (drawableId != -666) {

                background = ContextCompat.getDrawable(activity, drawableId);

                searchLayout.setBackground(background);

            } else {

                int colorId = activity.getBackgroundColorId();

                if (colorId != -666) {

                    searchLayout.setBackgroundColor(ContextCompat.getColor(activity, colorId));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        try {

            switch (v.getId()) {

                case R.id.searchButton_insideCard:
                    performSearch();


                    // After a typed search, neither tab button is highlighted.
                    setButtonStyles(R.drawable.et_shape, R.drawable.et_shape, R.color.color_ghost2, R.color.color_ghost2);


                    break;

                case R.id.btn_lastSearch:

                    // With no stored last search, nothing happens, not even a restyle.
                    if (lastSearchedWord != null && lastSearchedWord.length() > 0) {
                        searchEditText.setText(lastSearchedWord);
                        performSearch();

                        // Highlights the last-search button and dims the recent-foods button.
                        setButtonStyles(R.drawable.et_shape, R.drawable.btn_shape_white_stroke, R.color.color_ghost2, R.color.color_white);
                    }

                    break;

                case R.id.btn_recent:

                    try {

                        recentFoods = new ArrayList<>();
                        setButtonStyles(R.drawable.btn_shape_white_stroke, R.drawable.et_shape, R.color.color_white, R.color.color_ghost2);

                        // Reads the file on the main thread, while loadRecentFoods reads it in an
                        // AsyncTask.
                        recentFoods = new FileStorage(activity).readList("FILENAME_LIST_OF_RECENTMFOOD");

                        trimRecentFoods();

                        showRecentFoods();

                    } catch (Exception e) {

                        e.printStackTrace();
                    }

                    break;
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Validates the query, fills StatsMainFragment.dayList, hides the keyboard, shows the results
     * and clears the field. Matches are added in a fixed order: display names containing the whole
     * query, then favourites whose first comma field contains it, then, for multi-word queries,
     * names and favourites containing any single word. The contains check before each add keeps
     * every entry once.
     */
    private void performSearch() {

        String searchText = searchEditText.getText().toString();

        // Trailing whitespace is trimmed only when the text is longer than two characters, and
        // trim then strips both ends. Example: "egg " becomes "egg" and passes, "ab " becomes "ab"
        // and is rejected below, and " egg" is left as is because its last char is not whitespace.
        if (searchText.length() > 2) {

            int lastCharIdx = searchText.length() - 1;

            if (Character.isWhitespace(searchText.charAt(lastCharIdx))) {
                searchText = searchText.trim();
            }
        }

        // The shared result list is replaced before validation, so a rejected search still empties
        // StatsMainFragment.dayList.
        StatsMainFragment.dayList = new ArrayList<>();

        boolean isError = false;

        // The length check already covers the empty string; any query under three characters after
        // trimming only gets an error on the field.
        if (searchText.equals("") || searchText.length() < 3) {
            searchEditText.setError(getString(R.string.errMsg_validName));
            isError = true;
        }

        if (!isError) {

            lastSearchedWord = searchText;

            // split(" ") keeps empty tokens between repeated spaces, so "red  apple" gives red, an
            // empty token and apple. The isEmpty checks below stop an empty token from matching
            // every name, since any string contains the empty string.
            String[] splittedText = searchText.split(" ");


            // Matching is case-insensitive substring search. Hidden foods are skipped here and in
            // the per-word pass, but favourites are not checked against hiddenFoods.
            for (String name : FoodDataLoader.displayNames.values()) {

                if (name.toLowerCase().contains(searchText.toLowerCase())) {

                    if (!FoodDataLoader.hiddenFoods.contains(name)) {

                        if (StatsMainFragment.dayList != null) {

                            if (!StatsMainFragment.dayList.contains(name)) {

                                StatsMainFragment.dayList.add(name);

                            }
                        }
                    }
                }
            }

            // The per-word passes sit inside this null check, so they run only when favouriteFoods
            // is non-null.
            if (FoodDataLoader.favouriteFoods != null) {

                for (String name : FoodDataLoader.favouriteFoods) {

                    // Only the part before the first comma of a favourite entry is matched, but
                    // the whole entry string is what gets added.
                    String[] nameSplitted = name.split(",");

                    if (nameSplitted[0].toLowerCase().contains(searchText.toLowerCase())) {

                        if (StatsMainFragment.dayList != null) {

                            if (!StatsMainFragment.dayList.contains(name)) {

                                StatsMainFragment.dayList.add(name);

                            }
                        }
                    }
                }


                for (String name : FoodDataLoader.displayNames.values()) {

                    // A single-word query was already matched whole above, so word matching runs
                    // only when the split gives more than one token.
                    if (splittedText.length > 1) {

                        for (String word : splittedText) {

                            if (!word.isEmpty() && name.toLowerCase().contains(word.toLowerCase())) {

                                if (!FoodDataLoader.hiddenFoods.contains(name)) {

                                    if (StatsMainFragment.dayList != null) {

                                        if (!StatsMainFragment.dayList.contains(name)) {

                                            StatsMainFragment.dayList.add(name);

                                        }
                                    }
                                }
                            }
                        }
                    }
                }


                for (String name : FoodDataLoader.favouriteFoods) {

                    if (splittedText.length > 1) {

                        for (String word : splittedText) {

                            String[] nameSplitted = name.split(",");

                            if (!word.isEmpty() && nameSplitted[0].toLowerCase().contains(word.toLowerCase())) {

                                if (StatsMainFragment.dayList != null) {

                                    if (!StatsMainFragment.dayList.contains(name)) {

                                        StatsMainFragment.dayList.add(name);

                                    }
                                }
                            }
                        }
                    }
                }
            }

            // The keyboard is hidden only when some view has focus, because the window token comes
            // from that view.
            View view = activity.getCurrentFocus();

            if (view != null) {

                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                assert inputMethodManager != null;
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }

            showSearchResults();

            // The field is cleared after a valid search, and the query is kept only in
            // lastSearchedWord.
            searchEditText.setText("");

        }
    }

    /**
     * Attaches a fresh RecentFoodAdapter and a vertical staggered grid, then shows the empty
     * message when dayList has no match.
     */
    private void showSearchResults() {

        try {

            adapter = new RecentFoodAdapter(activity);
            resultsRecycler.setAdapter(adapter);

            // Column count is the screen width in dp divided by 100 with integer division, capped
            // at 7: 412 dp gives 4 columns, and 1280 dp gives 12, which is clamped to 7.
            int adjustedDisplayWidth = MainActivity.getScreenWidthDp() / 100;
            int max = 7;

            if (adjustedDisplayWidth > max) {

                adjustedDisplayWidth = max;
            }

            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(adjustedDisplayWidth, LinearLayoutManager.VERTICAL);
            layoutManager.setItemPrefetchEnabled(false);
            resultsRecycler.setLayoutManager(layoutManager);

            if (StatsMainFragment.dayList != null && StatsMainFragment.dayList.size() > 0) {

                emptyView.setVisibility(View.GONE);

            } else {

                emptyView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Uses the same grid setup as showSearchResults but with a SearchFoodAdapter. It hides the
     * empty message when recent foods exist and otherwise leaves its visibility unchanged.
     */
    private void showRecentFoods() {

        try {

            adapter = new SearchFoodAdapter(activity);
            resultsRecycler.setAdapter(adapter);

            int adjustedDisplayWidth = MainActivity.getScreenWidthDp() / 100;
            int max = 7;

            if (adjustedDisplayWidth > max) {

                adjustedDisplayWidth = max;
            }

            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(adjustedDisplayWidth, LinearLayoutManager.VERTICAL);
            layoutManager.setItemPrefetchEnabled(false);
            resultsRecycler.setLayoutManager(layoutManager);

            if (recentFoods != null && recentFoods.size() > 0) {

                emptyView.setVisibility(View.GONE);
            }

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Keeps the first 30 entries, which are the newest because additions go to index 0; for
     * example, 45 entries become entries 0 to 29. A null or shorter list is left unchanged.
     */
    protected void trimRecentFoods() {

        if (recentFoods != null) {

            if (recentFoods.size() > 0) {

                List<String> list = new ArrayList<>(recentFoods);

                if (list.size() > 30) {

                    recentFoods = new ArrayList<>(list.subList(0, 30));
                }
            }
        }
    }

    /**
     * Reads the recent-foods file off the main thread and trims it; when show is true, the list is
     * displayed once loading finishes.
     */
    public void loadRecentFoods(MainActivity context, boolean show) {

        new LoadRecentFoodsTask(context, show).execute("FILENAME_LIST_OF_RECENTMFOOD");
    }

    /**
     * Moves foodToAdd to the front. The file is re-read, an equal entry is removed (remove(Object)
     * drops only the first match), the food is inserted at index 0 and the list is written back.
     */
    public void addRecentFood(MainActivity activity, String foodToAdd) {

        try {

            recentFoods = new FileStorage(activity).readList("FILENAME_LIST_OF_RECENTMFOOD");

            if (recentFoods == null) {
                recentFoods = new ArrayList<>();
            }

            if (recentFoods.contains(foodToAdd)) {
                recentFoods.remove(foodToAdd);
            }

            recentFoods.add(0, foodToAdd);
            new FileStorage(activity).writeList("FILENAME_LIST_OF_RECENTMFOOD", recentFoods);

            trimRecentFoods();

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Runs in the background: if oldFood is in the stored list, it is removed and newFood is put
     * at the front. The file is rewritten whether or not a replacement happened.
     */
    public void replaceRecentFood(MainActivity activity, String oldFood, String newFood) {

        new ReplaceRecentFoodTask(activity, oldFood, newFood).execute("FILENAME_LIST_OF_RECENTMFOOD");
    }

    private class LoadRecentFoodsTask extends AsyncTask<String, Void, Void> {

        private MainActivity activity;
        private boolean showRecentFoods;

        LoadRecentFoodsTask(MainActivity activity, boolean showRecentFoods) {
            this.activity = activity;
            this.showRecentFoods = showRecentFoods;
        }

        @Override
        protected Void doInBackground(String... args) {

            try {

                // Runs off the main thread and assigns the static recentFoods, which
                // showRecentFoods reads after onPostExecute.
                recentFoods = new FileStorage(this.activity).readList(args[0]);
                trimRecentFoods();

            } catch (Exception e) {

                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void v) {

            // onPostExecute runs on the main thread, so views can be touched here.
            if (showRecentFoods) {
                showRecentFoods();
            }
        }
    }

    private class ReplaceRecentFoodTask extends AsyncTask<String, Void, Void> {

        private MainActivity activity;
        private String oldFood, newFood;

        ReplaceRecentFoodTask(MainActivity activity, String oldFood, String newFood) {

            this.activity = activity;
            this.oldFood = oldFood;
            this.newFood = newFood;
        }

        @Override
        protected Void doInBackground(String... args) {

            try {

                recentFoods = new FileStorage(this.activity).readList(args[0]);

                if (recentFoods == null) {
                    recentFoods = new ArrayList<>();
                }

                if (recentFoods.contains(this.oldFood)) {
                    recentFoods.remove(this.oldFood);

                    recentFoods.add(0, this.newFood);
                }

                new FileStorage(this.activity).writeList("FILENAME_LIST_OF_RECENTMFOOD", recentFoods);

            } catch (Exception e) {

                e.printStackTrace();
            }

            return null;
        }
    }

    private class LoadLastSearchTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... args) {

            try {

                SharedPreferences sharedPreferences = activity.getSharedPreferences("SEARCHED_FOOD_PREF_FILE_NAME", Context.MODE_PRIVATE);

                if (sharedPreferences != null) {

                    // Falls back to an empty string, which the last-search button treats as
                    // nothing to repeat.
                    lastSearchedWord = sharedPreferences.getString("lastSearchedWord", "");
                }

            } catch (Exception e) {

                e.printStackTrace();
            }

            return null;
        }
    }

    private class SaveLastSearchTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... args) {

            try {

                SharedPreferences sharedPreferences = activity.getSharedPreferences("SEARCHED_FOOD_PREF_FILE_NAME", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("lastSearchedWord", lastSearchedWord);
                // apply() writes to disk asynchronously and does not report failure.
                editor.apply();

            } catch (Exception e) {

                e.printStackTrace();
            }

            return null;
        }
    }

    /**
     * Arguments are paired per button: the first and third style the recent-foods button, and the
     * second and fourth style the last-search button. All four are resource ids resolved against
     * the activity.
     */
    private void setButtonStyles(int resRecentButtonBacgr, int lastButtonBackgr, int resRecentButtonTxtColor, int lastButtonTextColor) {

        Drawable backgroundRecentButton = ContextCompat.getDrawable(activity, resRecentButtonBacgr);
        Drawable backgroundLastButton = ContextCompat.getDrawable(activity, lastButtonBackgr);
        recentButton.setBackground(backgroundRecentButton);
        lastSearchButton.setBackground(backgroundLastButton);

        int txtColor = ContextCompat.getColor(activity, resRecentButtonTxtColor);
        int txtColorLast = ContextCompat.getColor(activity, lastButtonTextColor);
        recentButton.setTextColor(txtColor);
        lastSearchButton.setTextColor(txtColorLast);
    }

    // Stores the last search term and notifies the activity.
    @Override
    public void onPause() {

        super.onPause();

        new SaveLastSearchTask().execute();

        activity.onDialogPaused();
    }

    // Restores the last search term and the recent foods and notifies the activity.
    @Override
    public void onResume() {

        super.onResume();

        new LoadLastSearchTask().execute();

        // Passes true, so each resume shows the recent foods and replaces whatever adapter the
        // grid held.
        loadRecentFoods(activity, true);

        activity.onDialogResumed();
    }
}
