/*
 * Builds a custom food by mixing ingredients: a search fills MainActivity.toBeMixed with candidate
 * entries, a weight card adds an entry of the form "name,icon,grams" to the static
 * MainActivity.foodsInMixing, and a name card validates a name before saveCustomFood totals
 * calories and macros into a new record. When a record is passed for editing, onResume rebuilds
 * foodsInMixing once from that food's stored ingredient text, and saving removes the old record
 * before adding the new one. All stored amounts are grams; in the imperial unit system the weight
 * field shows ounces and values are converted with the factor 28.35.
 */
package com.lorvaria.easyfit;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import android.widget.Toast;

import java.util.ArrayList;

import yuka.compteur.calories.R;

/**
 * Mixes ingredients into a custom food. A custom food to be edited is passed in the arguments as 'customFoodItemForEdit'
 */
public class MixFoodFragment extends Fragment implements View.OnClickListener {
    /**
     * editedFoodItem is a comma-separated food record (name in field 0, category in field 6, icon
     * in field 7 when it has 8 fields); selectedItem is the "name,icon,amount" entry currently
     * open in the weight card.
     */
    private String editedFoodItem, selectedItem;
    private RecyclerView foodListView, addedListView;
    private EditText nameInput, weightInput;
    private EditText searchInput;
    private RelativeLayout nameLayout, weightLayout;
    private MainActivity activity;
    /**
     * True while the weight card edits an entry already in the mix, which turns the add button
     * into a replace and shows the delete button.
     */
    private boolean editingExisting;
    /**
     * Guards onResume so the ingredients of the edited food are parsed into the mix only once per
     * fragment instance, keeping later user changes when the fragment resumes again.
     */
    private boolean mixLoaded;
    private Button deleteButton;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Arguments are optional; without them editedFoodItem stays null and a new food is
		// created.
		Bundle bundle = getArguments();
        if (bundle != null) {
            editedFoodItem = bundle.getString("customFoodItemForEdit");
        }
        return inflater.inflate(R.layout.mix_food, container, false);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		weightLayout = (RelativeLayout) view.findViewById(R.id.rl_foodWeight);
        nameLayout = (RelativeLayout) view.findViewById(R.id.rl_foodName);
        foodListView = (RecyclerView) view.findViewById(R.id.recView_foodList);
        addedListView = (RecyclerView) view.findViewById(R.id.recView_addedList);
        nameInput = (EditText) view.findViewById(R.id.et_foodName);
        searchInput = (EditText) view.findViewById(R.id.editTxt_search_insideCard);
        ((Button) view.findViewById(R.id.searchButton_insideCard)).setOnClickListener(this);
        weightInput = (EditText) view.findViewById(R.id.grams);
        Button addButton = (Button) view.findViewById(R.id.btn_addIngredient);
        Button cancelButton = (Button) view.findViewById(R.id.btn_cancel2);
        Button mixButton = (Button) view.findViewById(R.id.btn_mix);
        deleteButton = (Button) view.findViewById(R.id.btn_delete);
        ((Button) view.findViewById(R.id.btn_cancel3)).setOnClickListener(this);
        ((Button) view.findViewById(R.id.btn_createFood2)).setOnClickListener(this);
        TextView unit = (TextView)view.findViewById(R.id.txt_grams_oz);
		// activity is already set here because onAttach runs before onViewCreated.
		if (MainActivity.unitSystem.equalsIgnoreCase(activity.getString(R.string.imperial))) {
			unit.setText(activity.getString(R.string.oz));
			// Default weight is 100 g shown in ounces, 100 / 28.35 = about 3.527.
			double oz = 100.00 / 28.35;
			weightInput.setText(String.valueOf(oz));
		} else {
			unit.setText(activity.getString(R.string.grams));
			weightInput.setText(String.valueOf(100.00));
		}
        cancelButton.setOnClickListener(this);
        addButton.setOnClickListener(this);
        mixButton.setOnClickListener(this);
        refreshFoodList();// populate the food list
        
		// done-button in soft-keyboard should now execute search
		searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			// Returns true only for the Done action, consuming it so the keyboard does not also
			// run its default handling.
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				boolean searchTriggered = false;
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					try {
						hideKeyboard();
						search();
					} catch (Exception e) {
						e.printStackTrace();
					}
					searchTriggered = true;
				}
				return searchTriggered;
			}
		});
	}
    
	private void hideKeyboard() {
		try {
			// The keyboard is hidden using the window token of whichever view currently has focus;
			// with no focused view nothing is done.
			View view = activity.getCurrentFocus();
			if (view != null) {
				InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
				if (imm != null) {
					imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
	        case R.id.btn_cancel3:
	            hideNameInput();
	            hideKeyboard();
	            break;
	        case R.id.btn_createFood2: {
	        	// Commas are removed and semicolons and newlines become spaces, since the name
	        	// becomes field 0 of a comma-separated record.
	        	String foodname = nameInput.getText().toString().replace(",", "").replace(";"," ").replace("\n", " ");
	        	boolean error = false;
	        	if (foodname.equals("") || foodname.length() < 3) {
	        		nameInput.setError(activity.getString(R.string.errMsg_validName));
	        		error = true;
	        	}
	        	// check for already existing food-name in favourite-foods
	            if(editedFoodItem == null || !foodname.equals(editedFoodItem.split(",")[0])) {
	                // An edited food may keep its current name; any other existing name is rejected.
	                if (FoodDataLoader.favouriteRecords.containsKey(foodname)){
	                    nameInput.setError(activity.getString(R.string.errMsg_dublicateName));
	                    error = true;
	                }
	            }
	            if (!error) {
	                hideNameInput();
	                saveCustomFood(foodname);
				    // Hides the keyboard for the view focused after saving, which may belong to
				    // the screen returned to by the back press inside saveCustomFood.
				    View focusedView = activity.getCurrentFocus();
				    if (focusedView != null) {
					    InputMethodManager imm = ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE));
					    if (imm != null) {
						    imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
					    }
				    }
			}
				break;
	        }
            // This button only has this listener while an existing entry is edited, as set in
            // showWeightInput.
            case R.id.btn_delete:
            	removeSelectedIngredient();
				hideWeightInput();
				hideKeyboard();
            	break;
	        case R.id.searchButton_insideCard:
			        try {
				        hideKeyboard();
				        search();
			        } catch (Exception e) {
				        e.printStackTrace();
			        }
		        break;
            case R.id.btn_mix:
            	// A mix needs at least two entries before the name card opens.
            	if (MainActivity.foodsInMixing == null || MainActivity.foodsInMixing.size() < 2) {	// need at least 2 items added first
            		Toast.makeText(activity, activity.getString(R.string.errMsg_validQuantity), Toast.LENGTH_SHORT).show();
            		break;
            	}
            	showNameInput();
                break;
            case R.id.btn_cancel2:
                hideWeightInput();
                hideKeyboard();

                break;
			case R.id.btn_addIngredient:
				try {
					boolean error = false;
					// Commas are stripped as thousands separators and a trailing dot is dropped,
					// so "1,250." becomes "1250".
					String amount = weightInput.getText().toString().replace(",", "");
					if (amount.length() > 0 && amount.charAt(amount.length() - 1) == '.') {
						amount = amount.substring(0, amount.length() - 1);
					}
					if (amount == null || amount.equals("null") || amount.equals("") || amount.length() < 1) {
						weightInput.setError(activity.getString(R.string.errMsg_validWeight));
						error = true;
					}
					// A value that does not parse leaves amt at 0, and any parsed value below 1 is
					// raised to 1.
					double amt = 0;
					try {
						amt = Double.valueOf(amount);
						if (amt < 1) {
							amt = 1;
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					// back to the gram unit needed for computation
					if (MainActivity.unitSystem.equalsIgnoreCase(activity.getString(R.string.imperial))) {
						// Converts ounces back to grams, so 3.527 oz becomes about 100 g.
						amt *= + 28.35;
					}
					// Without a selected entry the add button does nothing.
					if (selectedItem != null && !selectedItem.equalsIgnoreCase("")) {
						if (!error) {
							// check whether item is to be edited or newly added
							String [] item = selectedItem.split(",");
							String oldItem = selectedItem;
							// "%.4s" keeps the first four characters of the number's text, so
							// 150.0 gives "150." and 1234.5 gives "1234"; onResume later strips
							// such trailing dots and ".0".
							String newItem = item[0] + "," + item[1] + "," + String.format("%.4s", amt);
							// An edit removes the old entry and appends the new one, so the edited
							// entry moves to the end of MainActivity.foodsInMixing.
							if (editingExisting) {
								replaceIngredient(oldItem, newItem);
							} else {
								addIngredient(newItem);
								refreshAddedList();
							}
							hideWeightInput();
							String toastTxt = activity.getString(R.string.ingredients) + activity.getString(R.string.added);
							Toast.makeText(activity, toastTxt, Toast.LENGTH_SHORT).show();
							View view1 = activity.getCurrentFocus();
							if (view1 != null) {
								InputMethodManager imm = ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE));
								if (imm != null) {
									imm.hideSoftInputFromWindow(view1.getWindowToken(), 0);
								}
							}
						}                   
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
        }
	}
	
	private void search() {
        String searchText = searchInput.getText().toString();
        // check if search-text ends with space to avoid returning all items
        if (searchText.length() > 2 && Character.isWhitespace(searchText.charAt(searchText.length() - 1))) {
        	searchText = searchText.trim();
        }
        boolean error = false;
        // MainActivity.toBeMixed is reset before validation, so a rejected query also leaves it empty. The
        // list view is rebuilt only after a valid search.
        MainActivity.toBeMixed = new ArrayList<>();
		if (searchText.equals("") || searchText.length() < 3) {
			searchInput.setError(activity.getString(R.string.errMsg_validName));
			error = true;
		}
				
		if (error) {
		} else {
			try {
				// items holds the words of the query; the word-by-word passes below run only when
				// there is more than one word.
				String [] items = searchText.split(" ");
				// First pass: built-in foods whose display name contains the whole query, skipping
				// hidden foods; each candidate gets the default amount 100.
				for(String name: FoodDataLoader.displayNames.values()) {
					if (name.toLowerCase().contains(searchText.toLowerCase()) && !FoodDataLoader.hiddenFoods.contains(name)) {
						if (MainActivity.toBeMixed != null && !MainActivity.toBeMixed.contains(name)) {
							String newSearchItem = name + "," + FoodDataLoader.imageResources.get(name) + "," +	100;
							if (!MainActivity.toBeMixed.contains(newSearchItem)) {
								// The check on the complete entry string is what keeps an entry
								// from being added twice across the passes.
								MainActivity.toBeMixed.add(newSearchItem);
							}
						}
					}
				}
				// -> add custom foods to foodList, simulate many properties of a default food
				if (FoodDataLoader.favouriteFoods != null) {
					for (String s: FoodDataLoader.favouriteFoods) {
						String [] food = s.split(",");
						if (food[0].toLowerCase().contains(searchText.toLowerCase())) {
							if (MainActivity.toBeMixed != null && !MainActivity.toBeMixed.contains(s)) {
								if (food.length >= 8) {
									int iconResource;
									if (FoodDataLoader.imageResources.containsKey(food[7])) {
										iconResource = FoodDataLoader.imageResources.get(food[7]);
									} else {
										iconResource = R.drawable.love;
									}
									String newSearchItem = food[0] + "," + iconResource + "," +	100;
									if (!MainActivity.toBeMixed.contains(newSearchItem)) {
										MainActivity.toBeMixed.add(newSearchItem);
									}
								}
							}
						}
					}
					// The word-by-word passes sit inside the favouriteFoods null check, so they
					// run only when a favourites list exists. For "green apple", foods containing
					// "green" or "apple" are added after the whole-phrase matches.
					for(String name: FoodDataLoader.displayNames.values()) {
						if (items.length > 1) {
							for (String item: items) {	// find each item name individually
								if (!item.isEmpty() && name.toLowerCase().contains(item.toLowerCase()) && !FoodDataLoader.hiddenFoods.contains(name)) {
									if (MainActivity.toBeMixed != null && !MainActivity.toBeMixed.contains(name)) {
										String newSearchItem = name + "," + FoodDataLoader.imageResources.get(name) + "," +	100;
										if (!MainActivity.toBeMixed.contains(newSearchItem)) {
											MainActivity.toBeMixed.add(newSearchItem);
										}
									}
								}
							}
						}
					}
					for (String s: FoodDataLoader.favouriteFoods) {
						if (items.length > 1) {
							for (String item: items) {
								String [] food = s.split(",");
								if (!item.isEmpty() && food[0].toLowerCase().contains(item.toLowerCase())) {
									if (MainActivity.toBeMixed != null && !MainActivity.toBeMixed.contains(s)) {
										if(food.length >= 8) {
											int iconResource;
											if (FoodDataLoader.imageResources.containsKey(food[7])) {
												iconResource = FoodDataLoader.imageResources.get(food[7]);
											} else {
												iconResource = R.drawable.love;
											}
											String newSearchItem = food[0] + "," + iconResource + "," +	100;
											if (!MainActivity.toBeMixed.contains(newSearchItem)) {
												MainActivity.toBeMixed.add(newSearchItem);
											}
										}
									}
								}
							}
						}
					} 
				} 
				// The food list is rebuilt only after a valid search.
				refreshFoodList();
	    	} catch (Exception e) {
				e.printStackTrace();
			}
	    }
	}
	
	/** show weight-card for an item, unless the name-card is shown. noNewItem marks an already added item being edited. **/
	public void showWeightInput(String edit, boolean noNewItem) {
		// While the name card is showing, requests to open the weight card are ignored.
		if (nameLayout.getVisibility() != View.VISIBLE) {
			editingExisting = noNewItem;
			weightLayout.setVisibility(View.VISIBLE);
			AnimationUtils.slideInFromRight(weightLayout, 150);
			selectedItem = edit;
    		if (editingExisting) {
    			deleteButton.setVisibility(View.VISIBLE);
    			deleteButton.setOnClickListener(this);
    		} else {
    			// For a new entry the delete button is hidden and its listener removed, so it
    			// cannot delete anything.
    			deleteButton.setVisibility(View.GONE);
    			deleteButton.setOnClickListener(null);
    		}
			// put focus and cursor automatically on weight-input
			try {
				// The field is cleared first, so on edit it stays empty and the user types the new
				// amount.
				weightInput.setText("");
				// fill weightInput in with a previous value, but not on edit
				if (!editingExisting) {
					// A three-field entry carries its amount in field 2; in imperial mode 100 g is
					// prefilled as about 3.527 oz.
					if (edit.split(",").length == 3) {
						String prefill = edit.split(",")[2];
						if (MainActivity.unitSystem.equalsIgnoreCase(activity.getString(R.string.imperial))) {
							prefill = String.valueOf(Double.valueOf(prefill) / 28.35);
						}
						weightInput.setText(prefill);
					}
				}
				weightInput.requestFocus();
				InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
				if (imm != null) {
					imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
				}
				// Places the cursor after any prefilled text.
				weightInput.setSelection(weightInput.getText().length());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/** show name-card, hide weight-card **/
	public void showNameInput() {
		if (weightLayout.getVisibility() == View.VISIBLE) {
			weightLayout.setVisibility(View.GONE);
		}
		nameLayout.setVisibility(View.VISIBLE);
        // if an existing food is edited, prefill its name
        if (editedFoodItem != null) {
	        // Only an 8-field record has its name prefilled, so renaming starts from the current
	        // name.
	        if (editedFoodItem.split(",").length == 8) {
	            String name = editedFoodItem.split(",")[0];
	            nameInput.setText(name);
	        }
        }
		// put focus and cursor automatically on name-input
		try{
			nameInput.requestFocus();
			InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			if (imm != null) {
				imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
			}
			if (nameInput.getText().toString().length() > 0) {
				nameInput.setSelection(nameInput.getText().length());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		AnimationUtils.slideInFromRight(nameLayout, 150);
	}
    
    private void hideNameInput(){
        nameLayout.setVisibility(View.GONE);
    }
    
    private void hideWeightInput(){
        weightLayout.setVisibility(View.GONE);
    }
    
    /** add an ingredient to the mix list, unless it is already contained **/
	protected void addIngredient(String food) {
		// The list is created on first use, since it is shared static state on MainActivity.
		if (MainActivity.foodsInMixing == null) { 
			MainActivity.foodsInMixing = new ArrayList<>();	
		}
		// Duplicates are judged on the whole entry string, so the same food with a different
		// amount is added as a second entry.
		if (MainActivity.foodsInMixing != null && !MainActivity.foodsInMixing.contains(food)) {
			MainActivity.foodsInMixing.add(food);
		}
    }
    
    /** remove the selected item from the mix list **/
    protected void removeSelectedIngredient() {
    	if (MainActivity.foodsInMixing == null) {
			MainActivity.foodsInMixing = new ArrayList<>();	
		}
		// Removes one occurrence equal to the selected entry string, then redraws the added list.
		if (MainActivity.foodsInMixing.contains(selectedItem)) {
			MainActivity.foodsInMixing.remove(selectedItem);
		}
		refreshAddedList();
    }
    
    /** replace old with updated item **/
    protected void replaceIngredient(String oldItem, String newItem) {
    	if (MainActivity.foodsInMixing == null) {
			MainActivity.foodsInMixing = new ArrayList<>();
		}
    	// Nothing changes in the list when oldItem is absent; the added list is still redrawn.
    	if (MainActivity.foodsInMixing.contains(oldItem)) {
    		MainActivity.foodsInMixing.remove(oldItem);
    		MainActivity.foodsInMixing.add(newItem);
    	}
    	refreshAddedList();
    }
    
    // write an own custom table-row for a custom food from all entries of the mix list (= a mix-recipe)
    private void saveCustomFood(String name) {
		try{
			// Totals are taken over all entries of MainActivity.foodsInMixing. For example, amounts of 150 and
			// 80 give a foodQty of 230.
			float foodQty = 0, p = 0, fat = 0, carb = 0;
			double calorie = 0;
			String ingredients = "";
	        // Each entry is "name,icon,amount" with the amount in grams in field 2.
	        for (String ingredient : MainActivity.foodsInMixing) {
	        	String [] item = ingredient.split(",");
	        	foodQty+=Float.valueOf(item[2]);
                if (FoodDataLoader.calorieValues.containsKey(item[0])) {
	        		// Built-in foods give calories per 100 g, so 150 g at 52 per 100 g adds 78.
	        		calorie += (Double.valueOf(item[2]) *
                            FoodDataLoader.calorieValues.get(item[0])) / 100;
	        	} else if (FoodDataLoader.favouriteRecords.containsKey(item[0])) {
	        		// For a favourite food the record's field 1 is divided by field 2 and
	        		// multiplied by the amount; fields 200 and 100 with 50 g add 100.
	        		String [] customFood = FoodDataLoader.favouriteRecords.get(item[0]).split(",");
	            	double servingAmount = Double.valueOf(customFood[1]);
	            	double servingUnit = Double.valueOf(customFood[2]);
            		calorie += (servingAmount * Double.valueOf(item[2]) / servingUnit);
	        	}
	        	// Builds text such as "Apple (150). Pear (80). ", the format onResume parses back
	        	// into entries.
	        	ingredients = ingredients + item[0] + " (" + item[2] + "). ";
	        	float pProtein = 0, pFat = 0, pCarb = 0;
	        	// Protein, carbs and fat come from the per-100 g maps, scaled by amount / 100.
	        	// A food present in proteinPer100g must also be in the other two. Otherwise
	        	// unboxing throws and the catch below abandons the whole save.
	        	if (FoodDataLoader.proteinPer100g.containsKey(item[0])) {
	        		pProtein = FoodDataLoader.proteinPer100g.get(item[0]) * (Float.valueOf(item[2])/100);
	        		pCarb = Float.valueOf(item[2])/100 * FoodDataLoader.carbsPer100g.get(item[0]);
	        		pFat = FoodDataLoader.fatPer100g.get(item[0]) * (Float.valueOf(item[2])/100);
	        	}
	        	fat += pFat;
	        	carb += pCarb;
	        	p += pProtein;
	        }
 
	        activity.copyIngredients(name, ingredients);
            // An edited 8-field record keeps its category (field 6) and icon (field 7).
            // activity.removeCustomFood receives the old record before activity.addCustomFood gets
            // the new values. New foods get the CUSTOMFOOD category and the "love" icon.
            if (editedFoodItem != null && editedFoodItem.split(",").length == 8) {
				String category = editedFoodItem.split(",")[6];
				String icon = editedFoodItem.split(",")[7];
				activity.removeCustomFood(editedFoodItem);
				activity.addCustomFood(name, calorie, foodQty, p, carb, fat, category, icon);
			} else {
				activity.addCustomFood(name, calorie, foodQty, p, carb, fat, MealType.CUSTOMFOOD.getLabel(), "love");
			}

            // The first back press closes this fragment after the save.
            activity.onBackPressed();
            // A second back press happens only while MainActivity.closeOpenerOnSave is set.
            if (MainActivity.closeOpenerOnSave) {
                activity.onBackPressed();
            }
		} catch(Exception e) {
            e.printStackTrace();
		}
	}
	
	private void refreshFoodList() {
        // A fresh adapter and a two-row horizontal staggered grid are installed each time, with
        // item prefetch turned off.
        ToBeMixedAdapter adap = new ToBeMixedAdapter(activity, this);
        foodListView.setAdapter(adap);
        StaggeredGridLayoutManager foodListLayoutManager;
        foodListLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL);
        foodListLayoutManager.setItemPrefetchEnabled(false);
        foodListView.setLayoutManager(foodListLayoutManager);        
	}
	
    private void refreshAddedList() {
		// The added list uses a fresh adapter on a single-row horizontal grid, recreated after
		// every change to the mix.
		MixingAdapter addedAdap = new MixingAdapter(activity, this);
		addedListView.setAdapter(addedAdap);
		StaggeredGridLayoutManager addedListLayoutManager;
		addedListLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
		addedListLayoutManager.setItemPrefetchEnabled(false);
	    addedListView.setLayoutManager(addedListLayoutManager);        
	}
	
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The cast requires the host activity to be MainActivity; other hosts throw
		// ClassCastException here.
		this.activity = (MainActivity) context;
	}
	
	@Override
    public void onResume() {
		try {
	    	if (editedFoodItem != null) {
	    	    // rebuild the mix list from the ingredients of the food being edited
	    		if (editedFoodItem.split(",").length == 8 && !mixLoaded) {
	    			mixLoaded = true;
	            	// Replaces any previous mix so only the edited food's ingredients are loaded.
	            	MainActivity.foodsInMixing = new ArrayList<>();
	            	String item = editedFoodItem.split(",")[0];
	            	if (FoodDataLoader.ingredientList.containsKey(item)) {
	            		String ingredients = FoodDataLoader.ingredientList.get(item);
	            		// Turns separators into "_" and drops ".0" and trailing dots, so "Apple
	            		// (150.). Pear (80.0). " becomes "Apple (150)_Pear (80)_", which splits
	            		// into two entries.
	            		ingredients = ingredients.replace("). ", ")_").replace(".0", "").replace(".)", ")");
	            		for (String s: ingredients.split("_")) {
	            			// The amount is inside the last brackets, so "Apple (150)" gives "150" and
	            			// the name "Apple"; digits or dots inside a name stay.
	            			String amount = s.substring(s.lastIndexOf(" (") + 2, s.lastIndexOf(")"));
	            			String newItem = s.substring(0, s.lastIndexOf(" ("));
							// Icon lookup order: the built-in image for the name, then the image
							// named in field 7 of a favourite record, else the "love" icon.
							int iconResource = R.drawable.love;
							if (FoodDataLoader.imageResources.containsKey(newItem)) {
								iconResource = FoodDataLoader.imageResources.get(newItem);
							} else if (FoodDataLoader.favouriteRecords.containsKey(newItem)){
								String [] firstItem = FoodDataLoader.favouriteRecords.get(newItem).split(",");
								if(firstItem.length >= 8) {
									if (FoodDataLoader.imageResources.containsKey(firstItem[7])) {
										iconResource = FoodDataLoader.imageResources.get(firstItem[7]);
									}
								}
							}
	            			newItem = newItem	+ "," + iconResource + "," + amount;
	            			addIngredient(newItem); 
	            		}
	            	}
	            }
	            // The added list is redrawn on every resume while editing, even after the first
	            // load.
	            refreshAddedList();
	    	}
    	} catch (Exception e) {
			e.printStackTrace();
		}
		super.onResume();
	}
}
