package com.lorvaria.easyfit;

/**
 * Lets the copy adapters edit the copy list and refresh the list of added foods.
 * Implemented by CopyFoodsFragment.
 */
interface CopyFoodListener {
    void addToCopyList(String foodItem);

    void removeFromCopyList(String foodItem);

    void setupAddedList();
}
