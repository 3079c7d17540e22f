/*
 * Builds a food list for one category from two sources. The first is that category's built-in enum
 * values, sorted by name with hidden foods removed. The second is the user favourites whose
 * seventh field names the same category. Adapter positions run through the enum items first and
 * then the favourites, so bind and count both depend on items and extraItems staying in step. Rows
 * show a name label and an icon button, with accent-colored names for favourites and an optional
 * bottom icon marking oil, cooked or frozen variants. The category and both lists are static, so
 * the category must be set before construction, and building an adapter changes the lists seen by
 * every instance.
 */
package com.lorvaria.easyfit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import yuka.compteur.calories.R;

class FoodListAdapter extends RecyclerView.Adapter<FoodListAdapter.FoodItemViewHolder> {
    /**
     * Read only by loadItems, which runs in the constructor, so it must be assigned before the
     * adapter is created. A null category adds no enum items.
     */
    static FoodCategory category;
    private LayoutInflater inflater;
    /**
     * These lists are static, so every new adapter replaces both lists for all instances.
     */
    private static List<Enum> items;
    /**
     * Raw favourite records for the current category. The field is left unchanged if
     * favouriteFoods is null when loadItems runs.
     */
    private static List<String> extraItems;
    private MainActivity activity;

    FoodListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        // Throws ClassCastException unless the context is a MainActivity.
        activity = (MainActivity) context;

        // Fills both static lists before any bind or count can happen.
        loadItems();
    }

    @Override
    public FoodListAdapter.FoodItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.rv_row_fooditem, parent, false);
        return new FoodListAdapter.FoodItemViewHolder(view);
    }

    /**
     * Every exception during binding is caught and logged at the end, so a bad record leaves the
     * row partly updated rather than stopping the list.
     */
    public void onBindViewHolder(FoodListAdapter.FoodItemViewHolder holder, int position) {
        try {
            //animate in
            AnimationUtils.animateItemEntrance(holder);

            // tempItem ends up as the shown name and is reused for the icon and marker lookups.
            // temppItems stays empty for enum rows, so the eight-field check below can only match
            // favourites.
            String tempItem = "";
            String[] temppItems = new String[0]; //only extra items are split

            //get current foodItem from favourites if default list is already over
            if (position < items.size()) {

                // Enum rows are named through displayNames, keyed by the constant's toString().
                tempItem = FoodDataLoader.displayNames.get(items.get(position).toString());

                holder.button.setText(tempItem);
                // The name stays on the button as transparent text; nameView is the visible label.
                holder.button.setTextColor(Color.TRANSPARENT);

                holder.nameView.setText(tempItem);
                // Built-in items set the muted color explicitly, replacing any accent color a
                // recycled holder may still carry.
                holder.nameView.setTextColor(android.support.v4.content.ContextCompat.getColor(activity, R.color.textColor_Op160));
            } else {
                // Positions past the enum items index extraItems by offset. With 10 items and 3
                // favourites, position 11 reads extraItems[1], and getItemCount reports 13.
                temppItems = extraItems.get(position - items.size()).split(",");
                tempItem = temppItems[0];

                //button definitions
                holder.button.setText(tempItem);
                holder.button.setTextColor(Color.TRANSPARENT);

                //name view
                holder.nameView.setText(tempItem);

                // The accent color from resources is the default. On API level 21 and up, the
                // theme attribute replaces it unless getThemeColor returns -77.
                int green = android.support.v4.content.ContextCompat.getColor(activity, R.color.colorAccent);
                int lightGreen = green;
                if (Build.VERSION.SDK_INT >= 21) {
                    int matGreen = activity.getThemeColor(R.attr.colorAccent);
                    if (matGreen != -77)
                        lightGreen = matGreen;
                }

                //custom items get the accent color
                holder.nameView.setTextColor(lightGreen);
            }

            // The icon is looked up by shown name first, then, for eight-field favourites, by the
            // record's eighth field. A missing or non-positive id falls back to the love drawable.
            int resourceId = 0;
            if (FoodDataLoader.imageResources.containsKey(tempItem))
                resourceId = FoodDataLoader.imageResources.get(tempItem);
            else if (temppItems.length == 8 && FoodDataLoader.imageResources.containsKey(temppItems[7]))
                resourceId = FoodDataLoader.imageResources.get(temppItems[7]);

            Drawable drawable;

            if (resourceId > 0)
                drawable = android.support.v4.content.ContextCompat.getDrawable(activity, resourceId);
            else
                drawable = android.support.v4.content.ContextCompat.getDrawable(activity, R.drawable.love);

            holder.button.setBackground(drawable);


            //adding drawable below button of certain buttons
            if (tempItem.toLowerCase().contains(activity.getString(R.string.plusOil).toLowerCase())) {
                holder.button.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.fire_24dp);
            } else if (tempItem.toLowerCase().contains(activity.getString(R.string.COOKED).toLowerCase())) {
                holder.button.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.waterdrop_24dp);
            } else if (tempItem.toLowerCase().contains(activity.getString(R.string.FROZEN).toLowerCase())) {
                holder.button.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.ic_acunit_24dp);
            } else { //reset otherwise (on scrolling)
                holder.button.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // The count is items plus extraItems. A null extraItems counts only items, and a null
        // items gives zero even when favourites exist.
        int itemCount = 0;

        try {
            if (extraItems != null && items != null) {
                itemCount = items.size() + extraItems.size();
            } else if (items != null) {
                itemCount = items.size();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return itemCount;
    }

    private void loadItems() {
        // Replaced on each construction; because the field is static, any existing adapter now
        // reads the new list too.
        items = new ArrayList<>();

        //add favourite items to later adapter list
        if (FoodDataLoader.favouriteFoods != null) {
            extraItems = new ArrayList<>();

            for (String s : FoodDataLoader.favouriteFoods) {
                String[] sArray = s.split(",");

                //if item has at least 7 fields and the item is of the current category
                if (sArray.length > 6 && FoodDataLoader.enumByName.get(sArray[6]) == category) {
                    extraItems.add(s);
                }
            }
        }

        // Each case copies one enum's values and sorts them by name, ignoring case. Most cases use
        // getDisplayName, while SEAFOOD and CULTURAL use getName. A category with no case here
        // leaves items empty, and only matching favourites are listed.
        if (category != null) {
            switch (category) {

                case BREADS:
                    Collections.addAll(items, FoodItem.values());
                    // The raw Comparator casts each element. Within each case every element comes
                    // from the same values() call, so the casts hold.
                    Collections.sort(items, new Comparator() {
                        public int compare(Object o1, Object o2) {
                            return compareByName((Enum) o1, (Enum) o2);
                        }

                        public int compareByName(Enum x1, Enum x2) {
                            return ((FoodItem) x1).getDisplayName().compareToIgnoreCase(((FoodItem) x2).getDisplayName());
                        }
                    });
                    break;
                case MEAT:
                    Collections.addAll(items, MeatItem.values());
                    Collections.sort(items, new Comparator() {
                        public int compare(Object o1, Object o2) {
                            return compareByName((Enum) o1, (Enum) o2);
                        }

                        public int compareByName(Enum x1, Enum x2) {
                            return ((MeatItem) x1).getDisplayName().compareToIgnoreCase(((MeatItem) x2).getDisplayName());
                        }
                    });
                    break;
                case DAIRY:
                    Collections.addAll(items, DairyItem.values());
                    Collections.sort(items, new Comparator() {
                        public int compare(Object o1, Object o2) {
                            return compareByName((Enum) o1, (Enum) o2);
                        }

                        public int compareByName(Enum x1, Enum x2) {
                            return ((DairyItem) x1).getDisplayName().compareToIgnoreCase(((DairyItem) x2).getDisplayName());
                        }
                    });
                    break;
                case DRINKS:
                    Collections.addAll(items, DrinkType.values());
                    Collections.sort(items, new Comparator() {
                        public int compare(Object o1, Object o2) {
                            return compareByName((Enum) o1, (Enum) o2);
                        }

                        public int compareByName(Enum x1, Enum x2) {
                            return ((DrinkType) x1).getDisplayName().compareToIgnoreCase(((DrinkType) x2).getDisplayName());
                        }
                    });
                    break;
                case FASTFOOD:
                    Collections.addAll(items, FastFoodItem.values());
                    Collections.sort(items, new Comparator() {
                        public int compare(Object o1, Object o2) {
                            return compareByName((Enum) o1, (Enum) o2);
                        }

                        public int compareByName(Enum x1, Enum x2) {
                            return ((FastFoodItem) x1).getDisplayName().compareToIgnoreCase(((FastFoodItem) x2).getDisplayName());
                        }
                    });
                    break;
                case SEAFOOD:
                    Collections.addAll(items, SeafoodItem.values());
                    Collections.sort(items, new Comparator() {
                        public int compare(Object o1, Object o2) {
                            return compareByName((Enum) o1, (Enum) o2);
                        }

                        public int compareByName(Enum x1, Enum x2) {
                            return ((SeafoodItem) x1).getName().compareToIgnoreCase(((SeafoodItem) x2).getName());
                        }
                    });
                    break;
                case FRUITS:
                    Collections.addAll(items, FruitNutrition.values());
                    Collections.sort(items, new Comparator() {
                        public int compare(Object o1, Object o2) {
                            return compareByName((Enum) o1, (Enum) o2);
                        }

                        public int compareByName(Enum x1, Enum x2) {
                            return ((FruitNutrition) x1).getDisplayName().compareToIgnoreCase(((FruitNutrition) x2).getDisplayName());
                        }
                    });
                    break;
                case PASTA_RICE:
                    Collections.addAll(items, PastaRiceItem.values());
                    Collections.sort(items, new Comparator() {
                        public int compare(Object o1, Object o2) {
                            return compareByName((Enum) o1, (Enum) o2);
                        }

                        public int compareByName(Enum x1, Enum x2) {
                            return ((PastaRiceItem) x1).getDisplayName().compareToIgnoreCase(((PastaRiceItem) x2).getDisplayName());
                        }
                    });
                    break;
                case SWEETS:
                    Collections.addAll(items, SnackFood.values());
                    Collections.sort(items, new Comparator() {
                        public int compare(Object o1, Object o2) {
                            return compareByName((Enum) o1, (Enum) o2);
                        }

                        public int compareByName(Enum x1, Enum x2) {
                            return ((SnackFood) x1).getDisplayName().compareToIgnoreCase(((SnackFood) x2).getDisplayName());
                        }
                    });
                    break;
                case CULTURAL:
                    Collections.addAll(items, Dish.values());
                    Collections.sort(items, new Comparator() {
                        public int compare(Object o1, Object o2) {
                            return compareByName((Enum) o1, (Enum) o2);
                        }

                        public int compareByName(Enum x1, Enum x2) {
                            return ((Dish) x1).getName().compareToIgnoreCase(((Dish) x2).getName());
                        }
                    });
                    break;
                case VEGGIES:
                    Collections.addAll(items, VegetableItem.values());
                    Collections.sort(items, new Comparator() {
                        public int compare(Object o1, Object o2) {
                            return compareByName((Enum) o1, (Enum) o2);
                        }

                        public int compareByName(Enum x1, Enum x2) {
                            return ((VegetableItem) x1).getDisplayName().compareToIgnoreCase(((VegetableItem) x2).getDisplayName());
                        }
                    });
                    break;
                case SAUCESOILS:
                    Collections.addAll(items, Condiment.values());
                    Collections.sort(items, new Comparator() {
                        public int compare(Object o1, Object o2) {
                            return compareByName((Enum) o1, (Enum) o2);
                        }

                        public int compareByName(Enum x1, Enum x2) {
                            return ((Condiment) x1).getDisplayName().compareToIgnoreCase(((Condiment) x2).getDisplayName());
                        }
                    });
                    break;
                case SOUPS_BEANS:
                    Collections.addAll(items, SoupBeanItem.values());
                    Collections.sort(items, new Comparator() {
                        public int compare(Object o1, Object o2) {
                            return compareByName((Enum) o1, (Enum) o2);
                        }

                        public int compareByName(Enum x1, Enum x2) {
                            return ((SoupBeanItem) x1).getDisplayName().compareToIgnoreCase(((SoupBeanItem) x2).getDisplayName());
                        }
                    });
                    break;
            }
        }

        //remove hidden items
        List<Enum> temppItems = new ArrayList<>(items);
        // Iterates over a copy so that removing from items does not shift the indices being
        // walked. An item is dropped when its display name, looked up by toString(), is in
        // hiddenFoods.
        for (int i = 0; i < temppItems.size(); i++) {
            if (FoodDataLoader.hiddenFoods.contains(FoodDataLoader.displayNames.get(temppItems.get(i).toString()))) {
                // remove(Object) drops the first equal element. The constants here all come from
                // one values() call and are distinct, so exactly that item goes.
                items.remove(temppItems.get(i));
            }
        }
    }


    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    class FoodItemViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private Button button;
        /**
         * One listener per holder, registered for both the tap and the long press on the button.
         */
        private FoodButtonListener listener;

        //create view holder
        FoodItemViewHolder(View itemView) {
            super(itemView);

            nameView = (TextView) itemView.findViewById(R.id.txtView_btnName);
            button = (Button) itemView.findViewById(R.id.btnFoodItem);

            //define listener
            listener = new FoodButtonListener(activity);

            //set listener to button
            button.setOnClickListener(listener);
            button.setOnLongClickListener(listener);
        }
    }
}
