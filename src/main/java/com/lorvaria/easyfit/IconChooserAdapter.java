/*
 * Lists the food icons of one category as images and hands the tapped icon back to a food form. On
 * construction, loadIcons reads the static IconChooserDialog.selectedCategory and walks the
 * matching food enum. It resolves each item's image name to a drawable id by name and fills two
 * parallel lists: the ids to display, and the display name of the first item that used each id.
 * Binding shows the id at the row's position. A tap writes the id and name into static fields of
 * EditCustomFoodFragment or CreateFoodFragment, chosen by IconChooserDialog.iconsLoaded, and then
 * dismisses the dialog. The category is read only once, so it must be set before the adapter is
 * built.
 */
package com.lorvaria.easyfit;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

import yuka.compteur.calories.R;

class IconChooserAdapter extends RecyclerView.Adapter<IconChooserAdapter.IconViewHolder>{

    /**
     * Drawable ids shown one per row; loadIcons adds each id at most once.
     */
    private ArrayList<Integer> drawableIds = new ArrayList<>();
    /**
     * Parallel to drawableIds: index i holds the display name of the first enum entry whose image
     * resolved to the id at index i.
     */
    private ArrayList<String> drawableNames = new ArrayList<>();
    /**
     * The dialog that is dismissed once an icon has been handed back.
     */
    private IconChooserDialog picker;
    private LayoutInflater inflater;
    private MainActivity activity;

    IconChooserAdapter(Context activity, IconChooserDialog picker) {
        inflater = LayoutInflater.from(activity);
        this.picker = picker;
        this.activity = (MainActivity) activity;
        // Must come after the cast above, because loadIcons calls getResources and getPackageName
        // on activity.
        loadIcons();
    }


    @Override
    public IconViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.rv_row_iconchooseritem, parent, false);
        return new IconViewHolder(view);
    }

    @Override
    public void onBindViewHolder(IconViewHolder holder, int position) {
        try {
            int drawableId = 0;
            // Both lists are assigned by the initializer and again by loadIcons, so the id is
            // normally read from the list; a position past the end throws and is caught below.
            if (drawableIds != null) {
                drawableId = drawableIds.get(position);
            }
            holder.iconView.setImageResource(drawableId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Counts the distinct ids, so items that share an image appear only once.
        if (drawableIds != null) {
            return drawableIds.size();
        } else {
            return 0;
        }
    }

    /**
     * Replaces both lists, then fills them from the enum that matches selectedCategory. Every case
     * follows the same pattern and differs only in the enum and the getter that supplies the image
     * name.
     */
    private void loadIcons() {

        drawableIds = new ArrayList<>();
        drawableNames = new ArrayList<>();
        int drawableID;

        // The category is an enum read once here; a null value makes the switch throw
        // NullPointerException in the constructor.
        switch (IconChooserDialog.selectedCategory) {
            case FRUITS:
                FruitNutrition[] fruits = FruitNutrition.values();
                for (FruitNutrition food : fruits) {
                    // getIdentifier looks the name up among the app package's drawable resources
                    // and returns 0 when nothing matches.
                    drawableID = activity.getResources().getIdentifier(food.getImageName(), "drawable", activity.getPackageName());
                    // If two fruits name the same image, only the first is added and its display
                    // name is the one handed back on a tap. Because ids are deduplicated, all
                    // unresolved names together produce at most one id-0 row.
                    if (!drawableIds.contains(drawableID)) {
                        drawableIds.add(drawableID);
                        drawableNames.add(food.getDisplayName());
                    }
                }
                break;

            case VEGGIES:
                VegetableItem[] vegs = VegetableItem.values();
                for (VegetableItem food : vegs) {
                    drawableID = activity.getResources().getIdentifier(food.getImageKey(), "drawable", activity.getPackageName());
                    if (!drawableIds.contains(drawableID)) {
                        drawableIds.add(drawableID);
                        drawableNames.add(food.getDisplayName());
                    }
                }
                break;

            case PASTA_RICE:
                PastaRiceItem[] carbFoods = PastaRiceItem.values();
                for (PastaRiceItem food : carbFoods) {
                    drawableID = activity.getResources().getIdentifier(food.getImageName(), "drawable", activity.getPackageName());
                    if (!drawableIds.contains(drawableID)) {
                        drawableIds.add(drawableID);
                        drawableNames.add(food.getDisplayName());
                    }
                }
                break;

            case MEAT:
                MeatItem[] meats = MeatItem.values();
                for (MeatItem food : meats) {
                    drawableID = activity.getResources().getIdentifier(food.getCode(), "drawable", activity.getPackageName());
                    if (!drawableIds.contains(drawableID)) {
                        drawableIds.add(drawableID);
                        drawableNames.add(food.getDisplayName());
                    }
                }
                break;

            case SEAFOOD:
                SeafoodItem[] seafoodItems = SeafoodItem.values();
                for (SeafoodItem seafood : seafoodItems) {
                    // Seafood supplies its image name through getSlug and its label through
                    // getName instead of getDisplayName.
                    drawableID = activity.getResources().getIdentifier(seafood.getSlug(), "drawable", activity.getPackageName());
                    if (!drawableIds.contains(drawableID)) {
                        drawableIds.add(drawableID);
                        drawableNames.add(seafood.getName());
                    }
                }
                break;

            case DAIRY:
                DairyItem[] dairyFoods = DairyItem.values();
                for (DairyItem food : dairyFoods) {
                    drawableID = activity.getResources().getIdentifier(food.getKey(), "drawable", activity.getPackageName());
                    if (!drawableIds.contains(drawableID)) {
                        drawableIds.add(drawableID);
                        drawableNames.add(food.getDisplayName());
                    }
                }
                break;

            case SOUPS_BEANS:
                SoupBeanItem[] beans = SoupBeanItem.values();
                for (SoupBeanItem bean : beans) {
                    drawableID = activity.getResources().getIdentifier(bean.getKey(), "drawable", activity.getPackageName());
                    if (!drawableIds.contains(drawableID)) {
                        drawableIds.add(drawableID);
                        drawableNames.add(bean.getDisplayName());
                    }
                }
                break;

            case DRINKS:
                DrinkType[] drinks = DrinkType.values();
                for (DrinkType drink : drinks) {
                    drawableID = activity.getResources().getIdentifier(drink.getKey(), "drawable", activity.getPackageName());
                    if (!drawableIds.contains(drawableID)) {
                        drawableIds.add(drawableID);
                        drawableNames.add(drink.getDisplayName());
                    }
                }
                break;

            case CULTURAL:
                Dish[] dishes = Dish.values();
                for (Dish dish : dishes) {
                    // Dishes use the same getSlug and getName pair as seafood.
                    drawableID = activity.getResources().getIdentifier(dish.getSlug(), "drawable", activity.getPackageName());
                    if (!drawableIds.contains(drawableID)) {
                        drawableIds.add(drawableID);
                        drawableNames.add(dish.getName());
                    }
                }
                break;

            case FASTFOOD:
                FastFoodItem[] fastFoods = FastFoodItem.values();
                for (FastFoodItem fastFood : fastFoods) {
                    drawableID = activity.getResources().getIdentifier(fastFood.getImageName(), "drawable", activity.getPackageName());
                    if (!drawableIds.contains(drawableID)) {
                        drawableIds.add(drawableID);
                        drawableNames.add(fastFood.getDisplayName());
                    }
                }
                break;

            case SWEETS:
                SnackFood[] snackFoods = SnackFood.values();
                for (SnackFood food : snackFoods) {
                    drawableID = activity.getResources().getIdentifier(food.getCode(), "drawable", activity.getPackageName());
                    if (!drawableIds.contains(drawableID)) {
                        drawableIds.add(drawableID);
                        drawableNames.add(food.getDisplayName());
                    }
                }
                break;
            case SAUCESOILS:
                Condiment[] condiments = Condiment.values();
                for (Condiment condiment : condiments) {
                    // Condiments take their image name from getCode, as meats and snack foods do.
                    drawableID = activity.getResources().getIdentifier(condiment.getCode(), "drawable", activity.getPackageName());
                    if (!drawableIds.contains(drawableID)) {
                        drawableIds.add(drawableID);
                        drawableNames.add(condiment.getDisplayName());
                    }
                }
                break;
            // Any category without its own case, including one added later to the enum, lists the
            // FoodItem icons.
            default:
                FoodItem[] items1 = FoodItem.values();
                for (FoodItem item : items1) {
                    drawableID = activity.getResources().getIdentifier(item.getKey(), "drawable", activity.getPackageName());
                    if (!drawableIds.contains(drawableID)) {
                        drawableIds.add(drawableID);
                        drawableNames.add(item.getDisplayName());
                    }
                }
                break;
        }
    }

    class IconViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView iconView;

        IconViewHolder(View view) {
            super(view);
            iconView = (ImageView) view.findViewById(R.id.btnIconPicture);
            // Only the image view receives taps, so onClick can read this holder's position.
            iconView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            //pass the chosen icon to the fragment which opened the dialog
            try {
                // True routes the choice to the static foodIcon and iconName of
                // EditCustomFoodFragment, and false routes it to CreateFoodFragment. If the target
                // view is null, the exception is caught before dismiss and the dialog stays open.
                if (IconChooserDialog.iconsLoaded) {
                    // getAdapterPosition returns -1 while the holder has no position; get(-1) then
                    // throws and is caught, and nothing is set.
                    EditCustomFoodFragment.foodIcon.setImageResource(drawableIds.get(getAdapterPosition()));
                    EditCustomFoodFragment.iconName = drawableNames.get(getAdapterPosition());
                } else {
                    CreateFoodFragment.foodIconImage.setImageResource(drawableIds.get(getAdapterPosition()));
                    CreateFoodFragment.iconName = drawableNames.get(getAdapterPosition());
                }
                // Runs only after both the image and the name were written, so the form never gets
                // an icon without its name.
                picker.dismiss();

            } catch (Exception e) {
               e.printStackTrace();
            }
        }
    }
}
