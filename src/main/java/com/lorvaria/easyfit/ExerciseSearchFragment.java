/*
 * Lets the user search exercises by name, using the search button or the keyboard's Done action.
 * Matches from NutritionLoadTask.exercises are collected into the static exerciseResults list, and
 * the RecyclerView is switched to a FoodItemAdapter. Emptying the field puts back a fresh
 * FoodAdapter. Both layouts use a vertical grid with one column per 100 dp of screen width, at
 * most 7. mainActivity comes from onAttach and must be set before the view is created.
 */
package com.lorvaria.easyfit;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import yuka.compteur.calories.R;

/**
 * Searches NutritionLoadTask.exercises by name and shows the matches in a grid whose column count
 * follows the screen width.
 */
public class ExerciseSearchFragment extends android.support.v4.app.Fragment implements View.OnClickListener{

    private MainActivity mainActivity;
    private EditText searchField;
    private RecyclerView searchResultsRecylerView;
    /**
     * This list is replaced by a new one at the start of every search, so it only holds the latest
     * search's matches.
     */
    protected static List<Exercise> exerciseResults = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        return inflater.inflate(R.layout.exercise_items, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);
        searchField = view.findViewById(R.id.editTxt_search_insideCard);

        Button searchButton = view.findViewById(R.id.searchButton_insideCard);
        searchButton.setOnClickListener(this);
        searchResultsRecylerView = view.findViewById(R.id.rv_exercises);
        // The list starts with a FoodAdapter until a search runs.
        setupResultsList();

        searchField.setOnEditorActionListener(new TextView.OnEditorActionListener(){
            @Override
            public boolean onEditorAction(TextView textView, int actionID, KeyEvent ke){
                boolean handled = false;
                // Only the Done action triggers a search and is reported as handled. Other editor
                // actions return false and keep their default behaviour.
                if(actionID == EditorInfo.IME_ACTION_DONE){
                    try{
                        performSearch();
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                    handled = true;
                }
                return handled;
            }
        });

        //efface les résultats de recherche si le textfield est vide
        searchField.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable userInputField){}
            public void beforeTextChanged(CharSequence s, int start, int count, int after){}
            public void onTextChanged(CharSequence userInputField, int start, int before, int count) {
                // When the text becomes empty, for example after deleting every character, the
                // view goes back to the initial adapter and grid.
                if(userInputField == null || userInputField.length()==0){
                    setupResultsList();
                }
            }
        });
    }

    private void setupResultsList(){
        FoodAdapter adapter = new FoodAdapter(mainActivity);
        searchResultsRecylerView.setAdapter(adapter);
        //Tablet: affiche une grille de recherche
        //téléphone simple
        int screenWidthDP = MainActivity.getScreenWidthDp() / 100;
        if(screenWidthDP > 7) screenWidthDP = 7;
        StaggeredGridLayoutManager sglm = new StaggeredGridLayoutManager(screenWidthDP, StaggeredGridLayoutManager.VERTICAL);
        sglm.setItemPrefetchEnabled(false);
        searchResultsRecylerView.setLayoutManager(sglm);
    }

    @Override
    public void onAttach(Context context){
        super.onAttach(context);
        mainActivity = (MainActivity) context;
    }

    @Override
    public void onClick(View view){
        switch(view.getId()){
            case R.id.searchButton_insideCard:
                try{
                    performSearch();
                }catch(Exception e){
                    e.printStackTrace();
                }
                break;
        }
    }
    private void performSearch(){
        boolean searchFieldError;
        String foldName = searchField.getText().toString();

        //enlève les espaces vides en début et fin de string ou enleve le dernier espace si l'utilisateur pense avoir fini d'écrire
        if(foldName.length()>2 && Character.isWhitespace(foldName.charAt(foldName.length()-1))){
            foldName = foldName.trim();
        }
        //créé une liste d'item vide
        exerciseResults = new ArrayList<>();
        //Si il manque à peine 2 lettres, pas de recherche, text fielde vide

        if(!foldName.equals("") && foldName.length() >= 3) {
            searchFieldError = false;
        }else{
            searchField.setError(getString(R.string.errMsg_validName));
            searchFieldError = true;
        }
        if(!searchFieldError) {
            // The split is on single spaces, so a double space produces empty words; these are
            // skipped below.
            String[] foldNameArray = foldName.split(" ");
            //au moins 3 lettres sont entrées
            //j'obtiens la FoodList
            for (Exercise exercise: NutritionLoadTask.exercises) {
                //fouine les entrées de la foodList convertie en String
                if(exercise.getName().toLowerCase().contains(foldName.toLowerCase())){
                    if(exerciseResults != null && !(exerciseResults.contains(exercise))){
                        //ajoute chaque item trouvé à la liste des résultats de recherche
                        exerciseResults.add(exercise);
                    }
                }

            }
            // The second pass runs only for multi-word queries and adds exercises whose name
            // contains any single word. For "bench press", names containing "bench press" come
            // first, then names containing "bench" or "press". The contains check stops an
            // exercise from being added twice.
            for (Exercise exercise : NutritionLoadTask.exercises) {

                if(foldNameArray.length > 1) {
                    for (String name : foldNameArray) {
                        if(!name.isEmpty() && exercise.getName().toLowerCase().contains(name.toLowerCase())){
                            if (exerciseResults != null && !(exerciseResults.contains(exercise))) {
                                exerciseResults.add(exercise);
                            }
                        }
                    }
                }
            }
        }
        // Get the soft keyboard to be dismissed
        View view = mainActivity.getCurrentFocus();
        if(view != null) {
            InputMethodManager inputManager = (InputMethodManager) mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            assert inputManager != null;
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        showSearchResults();
    }
    /**
     * Shows the results with a new FoodItemAdapter and the same column rule as setupResultsList.
     */
    private void showSearchResults(){
        FoodItemAdapter adapter = new FoodItemAdapter(mainActivity);
        searchResultsRecylerView.setAdapter(adapter);
        int screenWidthDP = MainActivity.getScreenWidthDp() / 100;
        if(screenWidthDP > 7) screenWidthDP = 7;
        StaggeredGridLayoutManager sglm = new StaggeredGridLayoutManager(screenWidthDP, StaggeredGridLayoutManager.VERTICAL);
        sglm.setItemPrefetchEnabled(false);
        searchResultsRecylerView.setLayoutManager(sglm);
    }
}
