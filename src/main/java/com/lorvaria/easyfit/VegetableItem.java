/*
 * A fixed catalog of vegetables, salads, spreads and a few spices, each built once during class
 * initialization from localized Android string resources, a calorie figure, three portion sizes
 * with matching labels, and protein, carb and fat percentages. Nothing changes after construction,
 * and every getter reads only final fields. The three portion-percent getters scale a portion
 * against calories and round half up. The three grams getters multiply a macro percent by calories
 * and divide by 400 for protein and carbs or 900 for fat.
 */
package com.lorvaria.easyfit;

import static com.lorvaria.easyfit.MainActivity.context;
import static com.lorvaria.easyfit.MainActivity.halfCupPortion;
import static com.lorvaria.easyfit.MainActivity.largeServingPortion;
import static com.lorvaria.easyfit.MainActivity.largeSlicePortion;
import static com.lorvaria.easyfit.MainActivity.mediumServingPortion;
import static com.lorvaria.easyfit.MainActivity.mediumSlicePortion;
import static com.lorvaria.easyfit.MainActivity.smallServingPortion;
import static com.lorvaria.easyfit.MainActivity.smallSlicePortion;
import static com.lorvaria.easyfit.MainActivity.smallSpicePortion;
import static com.lorvaria.easyfit.MainActivity.teaspoonPortion;

import yuka.compteur.calories.R;

/**
 * Vegetables, salads and spreads: calories, portion values and labels, and macro percentages.
 */
enum VegetableItem {

    /**
     * Every constant reads its labels through MainActivity.context when this enum is first
     * touched, so context must already be set by then. If it is null, class initialization fails
     * with an ExceptionInInitializerError, and later uses of VegetableItem then fail with
     * NoClassDefFoundError. Labels are resolved only once and kept in final fields, so a later
     * change of locale does not change them. Adding or moving constants shifts ordinal() and the
     * order of values() for every constant after that point.
     */
    CARROTS(context.getResources().getString(R.string.CARROTS), "carrot", 40, 20, 26, 30, context.getString(R.string.smallpiece), context.getString(R.string.mediumpiece), context.getString(R.string.largepiece), 5, 90, 5),
    /**
     * Each percent getter divides a portion by calories, so BABY_CARROTS gives 10 * 100 / 25 = 40
     * for the small portion. Labels use Context.getString, which returns the same localized text
     * as getResources().getString.
     */
    BABY_CARROTS(context.getResources().getString(R.string.BABY_CARROTS), "baby_carrots", 25, 10, 15, 20, context.getString(R.string.smallpiece), context.getString(R.string.mediumpiece), context.getString(R.string.largepiece), 15, 75, 10),
    /**
     * Portions can be larger than calories, so the percents exceed 100. The small one is 20 * 100
     * / 15 = 133.33, plus .5 is 133.83, which truncates to 133.
     */
    ZUCCHINI(context.getResources().getString(R.string.ZUCCHINI), "zucchini", 15, 20, 30, 50, context.getString(R.string.smallpiece), context.getString(R.string.mediumpiece), context.getString(R.string.largepiece), 15, 75, 10),
    /**
     * Small portion percent: 16 * 100 / 18 = 88.89, plus .5 is 89.39, giving 89.
     */
    TOMATO(context.getResources().getString(R.string.TOMATO), "tomatoes", 18, 16, 25, 32, context.getString(R.string.smallpiece), context.getString(R.string.mediumpiece), context.getString(R.string.largepiece), 15, 75, 10),
    /**
     * The portions 5, 10 and 50 pair with the one-, two- and ten-piece labels, which is 5 per
     * piece. The large percent is 50 * 100 / 18 = 277.78, plus .5, giving 278.
     */
    TOMATO_CHERRY(context.getResources().getString(R.string.TOMATO_CHERRY), "cherrytomato", 18, 5, 10, 50, context.getString(R.string.onepiece), context.getString(R.string.twopieces), context.getString(R.string.tenpieces), 15, 75, 10),
    /**
     * A protein percent of 0 makes getProteinGramsFromPercent return 0.0. The large portion,
     * labelled as one cup, gives 140 * 100 / 70 = 200.
     */
    COLESLAW(context.getResources().getString(R.string.COLESLAW), "coleslaw", 70, 6, 12, 140, context.getString(R.string.onetbsp), context.getString(R.string.twotbsp), context.getString(R.string.onecup), 0, 72, 28),
    /**
     * The small percent is 45 * 100 / 30 = 150.
     */
    BROCCOLI(context.getResources().getString(R.string.BROCCOLI), "broccoli", 30, 45, 60, 90, context.getString(R.string.smallserving), context.getString(R.string.mediumserving), context.getString(R.string.largeserving), 20, 70, 10),
    /**
     * Same calories, portions and labels as BROCCOLI, so all three portion percents match it. Only
     * the macro split differs, which changes the gram getters.
     */
    BROCCOLI_FROZEN(context.getResources().getString(R.string.BROCCOLI_FROZEN), "broccoli_frozen", 30, 45, 60, 90, context.getString(R.string.smallserving), context.getString(R.string.mediumserving), context.getString(R.string.largeserving), 20, 40, 40),
    /**
     * The macros add up to 100. Carb grams are 71 * 15 / 400 = 2.66.
     */
    LETTUCE(context.getResources().getString(R.string.LETTUCE), "lettuce", 15, 45, 75, 90, context.getString(R.string.small), context.getString(R.string.medium), context.getString(R.string.large), 22, 71, 7),
    /**
     * The portion helpers are called with the same figure given as calories. They run once, while
     * the class initializes, so their results stay fixed for as long as the class is loaded.
     */
    BEETS(context.getResources().getString(R.string.BEETS), "beets", 45, halfCupPortion(45), mediumServingPortion(45), largeServingPortion(45), context.getString(R.string.halfcup), context.getString(R.string.mediumserving), context.getString(R.string.largeserving), 12, 85, 3),
    /**
     * The slice helpers are called with 60, matching the calorie figure, and their results are
     * stored as the three portions. FRIED_TOFU uses the same 42/11/47 macro split.
     */
    TOFU_RAW(context.getResources().getString(R.string.TOFU_RAW), "tofuraw", 60, smallSlicePortion(60), mediumSlicePortion(60), largeSlicePortion(60), context.getString(R.string.smallslice), context.getString(R.string.mediumslice), context.getString(R.string.largeslice), 42, 11, 47),
    /**
     * With 500 calories, the small percent is 20 * 100 / 500 = 4.0, plus .5, giving 4. Fat grams
     * are 70 * 500 / 900 = 38.89.
     */
    ONIONS_ROASTED(context.getResources().getString(R.string.ONIONS_ROASTED), "roastedonions", 500, 20, 40, 60, context.getString(R.string.onetbsp), context.getString(R.string.twotbsp), context.getString(R.string.threetbsp), 0, 30, 70),
    /**
     * The large percent is 230 * 100 / 115 = 200, as the getter comment works out.
     */
    OLIVES(context.getResources().getString(R.string.OLIVES), "olives", 115, 25, 100, 230, context.getString(R.string.smallserving), context.getString(R.string.onehand), context.getString(R.string.onecup), 3, 10, 88),
    /**
     * Same portions as OLIVES but 105 calories, so the large percent becomes 230 * 100 / 105 =
     * 219.05, plus .5 is 219.55, giving 219.
     */
    OLIVES_BLACK(context.getResources().getString(R.string.OLIVES_BLACK), "olivesblack", 105, 25, 100, 230, context.getString(R.string.smallserving), context.getString(R.string.onehand), context.getString(R.string.onecup), 3, 10, 88),
    /**
     * The large portion is exactly twice the calories: 820 * 100 / 410 = 200. The macros 2, 5 and
     * 93 add up to 100.
     */
    OLIVES_CHEESE(context.getResources().getString(R.string.OLIVES_CHEESE), "olives_cheese", 410, 100, 200, 820, context.getString(R.string.smallserving), context.getString(R.string.onehand), context.getString(R.string.onecup), 2, 5, 93),
    /**
     * The small percent is 2 * 100 / 22 = 9.09, plus .5 is 9.59, which truncates to 9.
     */
    MUSHROOMS(context.getResources().getString(R.string.MUSHROOMS), "mushroom", 22, 2, 4, 6, context.getString(R.string.smallpiece), context.getString(R.string.mediumpiece), context.getString(R.string.largepiece), 35, 52, 13),
    /**
     * The small percent is 4 * 100 / 150 = 2.67, plus .5 is 3.17, giving 3.
     */
    GARLIC(context.getResources().getString(R.string.GARLIC), "garlic1", 150, 4, 8, 12, context.getString(R.string.onetbsp), context.getString(R.string.twotbsp), context.getString(R.string.threetbsp), 12, 85, 3),
    /**
     * The small percent is 60 * 100 / 85 = 70.59, plus .5 is 71.09, giving 71.
     */
    CORN_SWEET(context.getResources().getString(R.string.CORN_SWEET), "corn", 85, 60, 75, 125, context.getString(R.string.smallpiece), context.getString(R.string.mediumpiece), context.getString(R.string.largepiece), 10, 80, 10),
    /**
     * The small percent is 30 * 100 / 42 = 71.43, plus .5 is 71.93, which truncates to 71. Fat
     * grams are 2 * 42 / 900 = 0.09.
     */
    ONIONS(context.getResources().getString(R.string.ONIONS), "onions", 42, 30, 45, 62, context.getString(R.string.smallpiece), context.getString(R.string.mediumpiece), context.getString(R.string.largepiece), 6, 92, 2),

    /**
     * The small percent is 80 * 100 / 100 = 80, since here the calories are 100 and the result
     * equals the portion.
     */
    CORN_BUTTER(context.getResources().getString(R.string.CORN_BUTTER), "cornbutter", 100, 80, 100, 150, context.getString(R.string.smallpiece), context.getString(R.string.mediumpiece), context.getString(R.string.largepiece), 5, 75, 20),
    /**
     * The small percent is 52 * 100 / 50 = 104.
     */
    ARTICHOKES(context.getResources().getString(R.string.ARTICHOKES), "artichokes", 50, 52, 62, 75, context.getString(R.string.smallpiece), context.getString(R.string.mediumpiece), context.getString(R.string.largepiece), 17, 55, 28),


    /**
     * The labels come from the plain small, medium and large resources rather than the piece or
     * serving ones.
     */
    CABBAGE(context.getResources().getString(R.string.CABBAGE), "cabbage", 25, 170, 215, 300, context.getString(R.string.small), context.getString(R.string.medium), context.getString(R.string.large), 13, 83, 4),
    /**
     * The small percent is 45 * 100 / 15 = 300.
     */
    CUCUMBER(context.getResources().getString(R.string.CUCUMBER), "cucumber", 15, 45, 90, 130, context.getString(R.string.smallpiece), context.getString(R.string.mediumpiece), context.getString(R.string.largepiece), 20, 70, 10),
    /**
     * The constant name is used as the resource id too, so both must keep the same spelling. The
     * small percent is 110 * 100 / 25 = 440.
     */
    EGGPLAT_RAW(context.getResources().getString(R.string.EGGPLAT_RAW), "eggplantraw", 25, 110, 220, 330, context.getString(R.string.smallpiece), context.getString(R.string.mediumpiece), context.getString(R.string.largepiece), 8, 85, 7),
    /**
     * Fat grams are 76 * 130 / 900 = 10.98, and protein grams are 3 * 130 / 400 = 0.975.
     */
    EGGPLANT_FRIED(context.getResources().getString(R.string.EGGPLANT_FRIED), "deepfriedeggplants", 130, 150, 200, 260, context.getString(R.string.smallpiece), context.getString(R.string.mediumpiece), context.getString(R.string.largepiece), 3, 21, 76),
    /**
     * Like BEETS, the half-cup, medium and large serving helpers receive the calorie figure, here
     * 25.
     */
    PUMPKIN(context.getResources().getString(R.string.PUMPKIN), "pumpkin", 25, halfCupPortion(25), mediumServingPortion(25), largeServingPortion(25), context.getString(R.string.halfcup), context.getString(R.string.mediumserving), context.getString(R.string.largeserving), 8, 90, 2),
    /**
     * The three helper calls all get 15, so the stored portions depend only on what those helpers
     * return for that value.
     */
    RADISH(context.getResources().getString(R.string.RADISH), "radishes", 15, halfCupPortion(15), mediumServingPortion(15), largeServingPortion(15), context.getString(R.string.halfcup), context.getString(R.string.mediumserving), context.getString(R.string.largeserving), 15, 80, 5),
    /**
     * The small percent is 60 * 100 / 25 = 240.
     */
    CAULIFLOWER(context.getResources().getString(R.string.CAULIFLOWER), "cauliflower", 25, 60, 100, 150, context.getString(R.string.small), context.getString(R.string.medium), context.getString(R.string.large), 20, 75, 5),
    /**
     * The helpers receive 75. Fat grams are 5 * 75 / 900 = 0.42.
     */
    PARSNIPS(context.getResources().getString(R.string.PARSNIPS), "parsnips", 75, halfCupPortion(75), mediumServingPortion(75), largeServingPortion(75), context.getString(R.string.halfcup), context.getString(R.string.mediumserving), context.getString(R.string.largeserving), 5, 90, 5),
    /**
     * The small percent is 5 * 100 / 20 = 25.
     */
    PICKLES(context.getResources().getString(R.string.PICKLES), "pickles", 20, 5, 10, 25, context.getString(R.string.smallpiece), context.getString(R.string.mediumpiece), context.getString(R.string.largepiece), 15, 80, 5),
    /**
     * The three helpers receive 25, as for PUMPKIN and BASIL_CORIANDER, so these constants share
     * the same three portions.
     */
    SPINACH(context.getResources().getString(R.string.SPINACH), "spinach", 25, halfCupPortion(25), mediumServingPortion(25), largeServingPortion(25), context.getString(R.string.halfcup), context.getString(R.string.mediumserving), context.getString(R.string.largeserving), 30, 55, 15),
    /**
     * This shares the image key "spinach" with SPINACH. Image keys are not unique, so a key can
     * map to more than one constant.
     */
    SPINACH_COOKED(context.getResources().getString(R.string.SPINACH_COOKED), "spinach", 40, halfCupPortion(40), mediumServingPortion(40), largeServingPortion(40), context.getString(R.string.halfcup), context.getString(R.string.mediumserving), context.getString(R.string.largeserving), 25, 35, 40),
    /**
     * The image key differs from the constant name; look it up by the literal string.
     */
    SPROUTS(context.getResources().getString(R.string.SPROUTS), "brussel_sprouts", 40, halfCupPortion(40), mediumServingPortion(40), largeServingPortion(40), context.getString(R.string.halfcup), context.getString(R.string.mediumserving), context.getString(R.string.largeserving), 20, 75, 5),
    /**
     * Portion and calories are equal for the small size, so the small percent is exactly 100.
     */
    PAPRIKA(context.getResources().getString(R.string.PAPRIKA), "paprika", 30, 30, 40, 50, context.getString(R.string.smallpiece), context.getString(R.string.mediumpiece), context.getString(R.string.largepiece), 20, 45, 35),
    /**
     * Same helper inputs as PUMPKIN and SPINACH, so the portions match theirs.
     */
    BASIL_CORIANDER(context.getResources().getString(R.string.BASIL_CORIANDER), "basilcoriander", 25, halfCupPortion(25), mediumServingPortion(25), largeServingPortion(25), context.getString(R.string.halfcup), context.getString(R.string.mediumserving), context.getString(R.string.largeserving), 25, 60, 15),
    /**
     * A fat percent of 0 gives zero fat grams; protein grams are 45 * 50 / 400 = 5.625.
     */
    URTICA(context.getResources().getString(R.string.URTICA), "urtica", 50, halfCupPortion(50), mediumServingPortion(50), largeServingPortion(50), context.getString(R.string.halfcup), context.getString(R.string.mediumserving), context.getString(R.string.largeserving), 45, 55, 0),
    /**
     * The portions rise by 3 per size, giving percents of 20, 40 and 60 against 15 calories.
     */
    CELERY(context.getResources().getString(R.string.CELERY), "celery", 15, 3, 6, 9, context.getString(R.string.smallpiece), context.getString(R.string.mediumpiece), context.getString(R.string.largepiece), 15, 75, 10),
    /**
     * The small percent is 45 * 100 / 60 = 75.
     */
    LEEKS(context.getResources().getString(R.string.LEEKS), "leeks", 60, 45, 55, 65, context.getString(R.string.smallpiece), context.getString(R.string.mediumpiece), context.getString(R.string.largepiece), 7, 90, 3),
    /**
     * The small percent is 15 * 100 / 30 = 50.
     */
    TURNIPS(context.getResources().getString(R.string.TURNIPS), "turnips", 30, 15, 35, 50, context.getString(R.string.smallpiece), context.getString(R.string.mediumpiece), context.getString(R.string.largepiece), 10, 88, 2),
    /**
     * The small percent is 10 * 100 / 80 = 12.5, plus .5 is exactly 13.0, a case where rounding
     * half up moves the value up.
     */
    GINGER(context.getResources().getString(R.string.GINGER), "ginger", 80, 10, 20, 50, context.getString(R.string.smallpiece), context.getString(R.string.mediumpiece), context.getString(R.string.largepiece), 7, 85, 8),
    /**
     * Only this entry uses smallServingPortion for the small slot together with the serving
     * helpers; the others that use helpers start with halfCupPortion.
     */
    GREEK_SALAD(context.getResources().getString(R.string.GREEK_SALAD), "greeksalad", 100, smallServingPortion(100), mediumServingPortion(100), largeServingPortion(100), context.getString(R.string.smallserving), context.getString(R.string.mediumserving), context.getString(R.string.largeserving), 25, 15, 60),
    /**
     * The helpers receive 100, the same input as GREEK_SALAD, but the small slot uses the half-cup
     * helper instead.
     */
    TABOULESALAD(context.getResources().getString(R.string.TABOULESALAD), "taboulasalad", 100, halfCupPortion(100), mediumServingPortion(100), largeServingPortion(100), context.getString(R.string.halfcup), context.getString(R.string.mediumserving), context.getString(R.string.largeserving), 15, 50, 35),
    /**
     * Fat grams are 85 * 300 / 900 = 28.33; carb grams are 3 * 300 / 400 = 2.25.
     */
    EGGSALAD(context.getResources().getString(R.string.EGGSALAD), "eggsalad", 300, halfCupPortion(300), mediumServingPortion(300), largeServingPortion(300), context.getString(R.string.halfcup), context.getString(R.string.mediumserving), context.getString(R.string.largeserving), 12, 3, 85),
    /**
     * The portions 5, 25 and 50 pair with one, five and ten pieces, 5 per piece. The small percent
     * is 5 * 100 / 20 = 25.
     */
    SPARGEL_ALLEINE(context.getResources().getString(R.string.SPARGEL_ALLEINE), "asparagus", 20, 5, 25, 50, context.getString(R.string.onepiece), context.getString(R.string.fivepieces), context.getString(R.string.tenpieces), 25, 70, 5),
    /**
     * Portions grow by 70 each step, which equals the calories, so the percents are 100, 200 and
     * 300.
     */
    FROZEN_VEGGIE(context.getResources().getString(R.string.FROZEN_VEGGIE), "frozenveggie", 70, 70, 140, 210, context.getString(R.string.smallserving), context.getString(R.string.mediumserving), context.getString(R.string.largeserving), 20, 80, 0),
    /**
     * The portions go 5 per piece for one, two and three pieces; the small percent is 5 * 100 / 30
     * = 16.67, plus .5, giving 17.
     */
    JALAPENO(context.getResources().getString(R.string.JALAPENO), "jalapeno", 30, 5, 10, 15, context.getString(R.string.onepiece), context.getString(R.string.twopieces), context.getString(R.string.threepieces), 15, 70, 15),
    /**
     * The half-cup, medium and large serving helpers receive the calorie figure 35.
     */
    CANNED_MIX_VEGGIE(context.getResources().getString(R.string.CANNED_MIX_VEGGIE), "mixedveggiecanned", 35, halfCupPortion(35), mediumServingPortion(35), largeServingPortion(35), context.getString(R.string.halfcup), context.getString(R.string.mediumserving), context.getString(R.string.largeserving), 15, 80, 5),
    /**
     * The helpers receive 50, the same input as URTICA, so both get the same portions.
     */
    KALE(context.getResources().getString(R.string.KALE), "kale", 50, halfCupPortion(50), mediumServingPortion(50), largeServingPortion(50), context.getString(R.string.halfcup), context.getString(R.string.mediumserving), context.getString(R.string.largeserving), 20, 70, 10),
    /**
     * The large portion equals the calories, so the large percent is exactly 100.
     */
    DRIED_TOMATO(context.getResources().getString(R.string.DRIED_TOMATO), "dried_tomato", 150, 50, 100, 150, context.getString(R.string.smallserving), context.getString(R.string.mediumserving), context.getString(R.string.largeserving), 20, 45, 35),
    /**
     * Carb grams are 2 * 250 / 400 = 1.25.
     */
    OLIVE_CHEESE_SALAD(context.getResources().getString(R.string.OLIVE_CHEESE_SALAD), "olive_cheese_salad", 250, 100, 200, 300, context.getString(R.string.smallserving), context.getString(R.string.mediumserving), context.getString(R.string.largeserving), 20, 2, 78),
    /**
     * The small percent is 200 * 100 / 120 = 166.67, plus .5 is 167.17, giving 167.
     */
    VEGGIE_CREAM_GRATIN(context.getResources().getString(R.string.VEGGIE_CREAM_GRATIN), "veggie_cream_gratin", 120, 200, 300, 400, context.getString(R.string.smallserving), context.getString(R.string.mediumserving), context.getString(R.string.largeserving), 15, 25, 60),
    /**
     * The small percent is 100 * 100 / 55 = 181.82, plus .5, giving 182.
     */
    CREAMED_SPINACH(context.getResources().getString(R.string.CREAMED_SPINACH), "creamed_spinach", 55, 100, 200, 300, context.getString(R.string.smallserving), context.getString(R.string.mediumserving), context.getString(R.string.largeserving), 30, 25, 45),
    /**
     * With 100 calories, each percent equals its portion: 200, 300 and 400.
     */
    BUTTERED_VEGGIE(context.getResources().getString(R.string.BUTTERED_VEGGIE), "buttered_veggie", 100, 200, 300, 400, context.getString(R.string.smallserving), context.getString(R.string.mediumserving), context.getString(R.string.largeserving), 10, 35, 55),
    /**
     * The small percent is 100 * 100 / 70 = 142.86, plus .5 is 143.36, giving 143.
     */
    VEGGIE_MUSHROOM(context.getResources().getString(R.string.VEGGIE_MUSHROOM), "veggie_mushroom", 70, 100, 200, 300, context.getString(R.string.smallserving), context.getString(R.string.mediumserving), context.getString(R.string.largeserving), 15, 45, 40),
    /**
     * The small slot is labelled as one piece while the other two are servings. Its percent is 35
     * * 100 / 270 = 12.96, plus .5, giving 13.
     */
    FRIED_TOFU(context.getResources().getString(R.string.FRIED_TOFU), "fried_tofu", 270, 35, 300, 400, context.getString(R.string.onepiece), context.getString(R.string.mediumserving), context.getString(R.string.largeserving), 42, 11, 47),
    /**
     * The small percent is 7 * 100 / 50 = 14.
     */
    HORSE_RADISH(context.getResources().getString(R.string.HORSE_RADISH), "horse_radish", 50, 7, 80, 160, context.getString(R.string.onetbsp), context.getString(R.string.smallserving), context.getString(R.string.largeserving), 7, 80, 13),
    /**
     * The small percent is 5 * 100 / 25 = 20.
     */
    SOURCROUT(context.getResources().getString(R.string.SOURCROUT), "sourcrout", 25, 5, 40, 80, context.getString(R.string.onetbsp), context.getString(R.string.smallserving), context.getString(R.string.largeserving), 30, 65, 5),
    /**
     * The small percent is 15 * 100 / 30 = 50.
     */
    KOHLRABI(context.getResources().getString(R.string.KOHLRABI), "kohlrabi", 30, 15, 30, 45, context.getString(R.string.smallpiece), context.getString(R.string.mediumpiece), context.getString(R.string.largepiece), 15, 80, 5),



    /**
     * The large percent is 600 * 100 / 230 = 260.87, plus .5 is 261.37, giving 261.
     */
    TURKEY_SALAD(context.getResources().getString(R.string.TURKEY_SALAD), "turkeysalad", 230, 300, 450, 600, context.getString(R.string.smallserving), context.getString(R.string.mediumserving), context.getString(R.string.largeserving), 30, 2, 68),
    /**
     * Same macro split as TURKEY_SALAD, so the gram getters differ only through calories: protein
     * is 30 * 210 / 400 = 15.75.
     */
    CHICKEN_SALAD(context.getResources().getString(R.string.CHICKEN_SALAD), "chickensalad", 210, 280, 420, 580, context.getString(R.string.smallserving), context.getString(R.string.mediumserving), context.getString(R.string.largeserving), 30, 2, 68),
    /**
     * The small percent is 220 * 100 / 160 = 137.5, plus .5 is exactly 138.
     */
    TOFU_SALAD(context.getResources().getString(R.string.TOFU_SALAD), "tofusalad", 160, 220, 320, 450, context.getString(R.string.smallserving), context.getString(R.string.mediumserving), context.getString(R.string.largeserving), 35, 5, 60),
    /**
     * The helpers receive 180.
     */
    TUNASALAD(context.getResources().getString(R.string.TUNASALAD), "tunasalad", 180, halfCupPortion(180), mediumServingPortion(180), largeServingPortion(180), context.getString(R.string.halfcup), context.getString(R.string.mediumserving), context.getString(R.string.largeserving), 30, 15, 55),
    /**
     * The small percent is 75 * 100 / 230 = 32.61, plus .5, giving 33.
     */
    FISH_SALAD(context.getResources().getString(R.string.FISH_SALAD), "fish_salad", 230, 75, 150, 250, context.getString(R.string.smallserving), context.getString(R.string.mediumserving), context.getString(R.string.largeserving), 10, 10, 80),
    /**
     * Portions are half, once and one and a half times the calories, giving 50, 100 and 150.
     */
    QUINOA_SALAD(context.getResources().getString(R.string.QUINOA_SALAD), "quinoa_salad", 160, 80, 160, 240, context.getString(R.string.smallserving), context.getString(R.string.mediumserving), context.getString(R.string.largeserving), 10, 60, 30),
    /**
     * The small percent is 100 * 100 / 260 = 38.46, plus .5 is 38.96, which truncates to 38.
     */
    BULGUR_SALAD(context.getResources().getString(R.string.BULGUR_SALAD), "bulgur_salad", 260, 100, 250, 400, context.getString(R.string.smallserving), context.getString(R.string.mediumserving), context.getString(R.string.largeserving), 5, 45, 50),
    /**
     * The helpers receive 200.
     */
    PASTASALAD(context.getResources().getString(R.string.PASTASALAD), "pastasalad", 200, halfCupPortion(200), mediumServingPortion(200), largeServingPortion(200), context.getString(R.string.halfcup), context.getString(R.string.mediumserving), context.getString(R.string.largeserving), 7, 45, 48),
    /**
     * The small percent is 60 * 100 / 190 = 31.58, plus .5, giving 32.
     */
    OLIVE_SPREAD(context.getResources().getString(R.string.OLIVE_SPREAD), "olivespread", 190, 60, 120, 300, context.getString(R.string.onetbsp), context.getString(R.string.smallserving), context.getString(R.string.largeserving), 10, 25, 65),
    /**
     * The small percent is 70 * 100 / 205 = 34.15, plus .5 is 34.65, giving 34.
     */
    MEXICAN_SPREAD(context.getResources().getString(R.string.MEXICAN_SPREAD), "mexicanspread", 205, 70, 140, 320, context.getString(R.string.onetbsp), context.getString(R.string.smallserving), context.getString(R.string.largeserving), 10, 15, 75),
    /**
     * The small percent is 40 * 100 / 135 = 29.63, plus .5, giving 30. Fat grams are 88 * 135 /
     * 900 = 13.2.
     */
    EGGPLANT_SPREAD(context.getResources().getString(R.string.EGGPLANT_SPREAD), "eggplantspread", 135, 40, 100, 260, context.getString(R.string.onetbsp), context.getString(R.string.smallserving), context.getString(R.string.largeserving), 2, 10, 88),
    /**
     * Same macro split as OLIVE_SPREAD; the small percent is 70 * 100 / 220 = 31.82, plus .5,
     * giving 32.
     */
    CHICKPEA_SPREAD(context.getResources().getString(R.string.CHICKPEA_SPREAD), "chickpeaspread", 220, 70, 140, 320, context.getString(R.string.onetbsp), context.getString(R.string.smallserving), context.getString(R.string.largeserving), 10, 25, 65),
    /**
     * Calories and portions match MEXICAN_SPREAD, so all three portion percents are identical;
     * only the macros differ.
     */
    GINGER_LENTIL_SPREAD(context.getResources().getString(R.string.GINGER_LENTIL_SPREAD), "gingerlentilspread", 205, 70, 140, 320, context.getString(R.string.onetbsp), context.getString(R.string.smallserving), context.getString(R.string.largeserving), 15, 30, 55),
    /**
     * The small percent is 100 * 100 / 360 = 27.78, plus .5, giving 28.
     */
    TOMATO_MOTARELLA_SPREAD(context.getResources().getString(R.string.TOMATO_MOTARELLA_SPREAD), "tomatomozarellaspread", 360, 100, 200, 400, context.getString(R.string.onetbsp), context.getString(R.string.smallserving), context.getString(R.string.largeserving), 7, 10, 83),
    /**
     * The small percent is 75 * 100 / 240 = 31.25, plus .5 is 31.75, giving 31.
     */
    SOYA_SPREAD(context.getResources().getString(R.string.SOYA_SPREAD), "soyaspread", 240, 75, 150, 330, context.getString(R.string.onetbsp), context.getString(R.string.smallserving), context.getString(R.string.largeserving), 10, 15, 75),
    /**
     * Protein grams are 5 * 520 / 400 = 6.5.
     */
    TRAILMIX_SPREAD(context.getResources().getString(R.string.TRAILMIX_SPREAD), "trailmixspread", 520, 150, 300, 600, context.getString(R.string.onetbsp), context.getString(R.string.smallserving), context.getString(R.string.largeserving), 5, 25, 70),
    /**
     * The small label is a piece while the others are servings. A fat percent of 0 gives zero fat
     * grams.
     */
    CHICORY(context.getResources().getString(R.string.CHICORY), "chicoree", 25, 50, 100, 150, context.getString(R.string.smallpiece), context.getString(R.string.mediumserving), context.getString(R.string.largeserving), 25, 75, 0),
    /**
     * The small percent is 30 * 100 / 20 = 150.
     */
    CHAYOTE(context.getResources().getString(R.string.CHAYOTE), "chayote", 20, 30, 40, 50, context.getString(R.string.smallpiece), context.getString(R.string.mediumpiece), context.getString(R.string.largepiece), 15, 60, 25),
    /**
     * The small percent is 180 * 100 / 45 = 400.
     */
    CARROT_SALAD(context.getResources().getString(R.string.CARROT_SALAD), "carrotsalad", 45, 180, 270, 360, context.getString(R.string.smallserving), context.getString(R.string.mediumserving), context.getString(R.string.largeserving), 5, 85, 10),
    /**
     * The display name joins two string resources with a single space, in a fixed order. That
     * order does not change with the locale.
     */
    BABYCORN_PICKLED(context.getResources().getString(R.string.BABYCORN) + " " + context.getResources().getString(R.string.PICKLED), "babycornpickled", 65, 130, 200, 260, context.getString(R.string.smallserving), context.getString(R.string.mediumserving), context.getString(R.string.largeserving), 10, 80, 10),
    /**
     * The small percent is 40 * 100 / 375 = 10.67, plus .5, giving 11.
     */
    COCOA_POWDER(context.getResources().getString(R.string.COCOA_POWDER), "cocoapowder", 375, 40, 80, 120, context.getString(R.string.onetbsp), context.getString(R.string.twotbsp), context.getString(R.string.threetbsp), 5, 80, 15),
    /**
     * The small percent is 10 * 100 / 105 = 9.52, plus .5 is 10.02, giving 10.
     */
    TOMATO_PASTE(context.getResources().getString(R.string.TOMATO_PASTE), "tomatopaste", 105, 10, 20, 30, context.getString(R.string.onetbsp), context.getString(R.string.twotbsp), context.getString(R.string.threetbsp), 20, 65, 15),
    /**
     * The small percent is 30 * 100 / 65 = 46.15, plus .5 is 46.65, giving 46.
     */
    AJVAR_SPREAD(context.getResources().getString(R.string.AJVAR_SPREAD), "ajvar", 65, 30, 70, 150, context.getString(R.string.onetbsp), context.getString(R.string.smallserving), context.getString(R.string.largeserving), 10, 45, 45),
    /**
     * A fat percent of 0 gives zero fat grams.
     */
    BLACK_SALSIFY(context.getResources().getString(R.string.BLACK_SALSIFY), "blacksalsify", 80, 120, 150, 180, context.getString(R.string.smallpiece), context.getString(R.string.mediumpiece), context.getString(R.string.largepiece), 15, 85, 0),
    /**
     * This reuses R.string.BEETS and appends R.string.CANNED, so renaming the BEETS resource
     * changes both entries.
     */
    CANNED_BEETS(context.getResources().getString(R.string.BEETS) + " " + context.getResources().getString(R.string.CANNED), "cannedbeets", 30, 90, 150, 210, context.getString(R.string.smallserving), context.getString(R.string.mediumserving), context.getString(R.string.largeserving), 10, 85, 5),
    /**
     * The small percent is 80 * 100 / 20 = 400.
     */
    CHARD(context.getResources().getString(R.string.CHARD), "chard", 20, 80, 100, 120, context.getString(R.string.smallserving), context.getString(R.string.mediumserving), context.getString(R.string.largeserving), 30, 65, 5),
    /**
     * The macros 19, 80 and 1 add up to 100.
     */
    PARSLEY_ROOT(context.getResources().getString(R.string.PARSLEY_ROOT), "parsleyroot", 40, 80, 100, 120, context.getString(R.string.smallpiece), context.getString(R.string.mediumpiece), context.getString(R.string.largepiece), 19, 80, 1),
    /**
     * The small percent is 75 * 100 / 25 = 300.
     */
    RADICCHIO(context.getResources().getString(R.string.RADICCHIO), "radicchio", 25, 75, 125, 175, context.getString(R.string.smallpiece), context.getString(R.string.mediumpiece), context.getString(R.string.largepiece), 25, 74, 1),
    /**
     * Protein grams are 45 * 20 / 400 = 2.25.
     */
    RHUBARB(context.getResources().getString(R.string.RHUBARB), "rhubarb", 20, 30, 40, 50, context.getString(R.string.smallpiece), context.getString(R.string.mediumpiece), context.getString(R.string.largepiece), 45, 50, 5),
    /**
     * The small percent is 90 * 100 / 30 = 300.
     */
    ROCKET_SALAD(context.getResources().getString(R.string.ROCKET_SALAD), "rocketsalad", 30, 90, 150, 210, context.getString(R.string.smallserving), context.getString(R.string.mediumserving), context.getString(R.string.largeserving), 55, 40, 5),
    /**
     * The small percent is 100 * 100 / 40 = 250.
     */
    EDIBLE_SEAWEED(context.getResources().getString(R.string.EDIBLE_SEAWEED), "seaweededible", 40, 100, 150, 200, context.getString(R.string.smallserving), context.getString(R.string.mediumserving), context.getString(R.string.largeserving), 22, 75, 3),


    /**
     * Three resources are joined with single spaces in a fixed order, the same way as
     * BABYCORN_PICKLED.
     */
    HAMBURGER_VEGGIE(context.getResources().getString(R.string.HAMBURGER) + " " + context.getResources().getString(R.string.SLICE) + " " + context.getResources().getString(R.string.VEGETARIAN), "burgerslice_veggie", 150, 250, 350, 450, context.getString(R.string.smallpiece), context.getString(R.string.mediumpiece), context.getString(R.string.largepiece), 55, 25, 20),
    /**
     * The teaspoon, small spice and small slice helpers receive 355, and their results fill the
     * small, medium and large slots. The third result pairs with the one-tablespoon label. The
     * macros match HAMBURGER_VEGGIE.
     */
    TURMERIC_CURCUMA(context.getResources().getString(R.string.TURMERIC_CURCUMA), "turmeric_curcuma", 355, teaspoonPortion(355), smallSpicePortion(355), smallSlicePortion(355), context.getString(R.string.tsp), context.getString(R.string.smallserving), context.getString(R.string.onetbsp), 55, 25, 20),


    /**
     * The lone semicolon ends the constant list. Java allows the trailing comma before it, so new
     * constants can be appended without editing the line above.
     */
    ;


    /**
     * calories is the divisor in all three percent getters and a factor in the three
     * grams-from-percent getters. Every constant here passes a positive value.
     */
    private final int calories;
    /**
     * Each of the three percents feeds only its own grams getter; none of them affects the portion
     * percents.
     */
    private final int proteinPercent;
    private final int carbPercent;
    private final int fatPercent;
    /**
     * This holds the localized text as it was when the class initialized.
     */
    private final String displayName;
    /**
     * This is a literal and is not localized, so it is the same in every locale.
     */
    private final String imageKey;
    /**
     * These are the three portion labels, each resolved once, like displayName.
     */
    private final String smallLabel;
    private final String mediumLabel;
    private final String largeLabel;

    /**
     * Arguments are positional. The three ints after calories are stored, in order, as
     * smallPortion, mediumPortion and largePortion. The last three ints are stored as
     * proteinPercent, carbPercent and fatPercent. The three labels pair by position with small,
     * medium and large. Nothing here checks ranges, so negatives are stored as given. Nothing
     * checks that the three percents add up to 100 either.
     */
    VegetableItem(String displayName, String imageKey, int pCalories, int pSmallPortion, int pMediumPortion, int pLargePortion, String pSmallLabel, String pMediumLabel, String pLargeLabel, int pProteinPercent, int pCarbPercent, int pFatPercent) {
        // None of these assignments reads another field, so their order does not matter.
        this.displayName = displayName;
        this.imageKey = imageKey;
        this.calories = pCalories;
        // The parameter names carry a p prefix, so these plain names refer to the fields without
        // needing this.
        smallPortion = pSmallPortion;
        mediumPortion = pMediumPortion;
        largePortion = pLargePortion;
        this.smallLabel = pSmallLabel;
        this.mediumLabel = pMediumLabel;
        this.largeLabel = pLargeLabel;
        // The percents are stored as given, with no scaling.
        proteinPercent = pProteinPercent;
        carbPercent = pCarbPercent;
        fatPercent = pFatPercent;
    }

    /**
     * This is the divisor in the portion percents and a factor in the gram getters.
     */
    public int getCalories() {
        return calories;
    }

    /**
     * These are declared below the constructor, which is legal for final instance fields. The
     * constructor still has to assign each one exactly once.
     */
    private final int smallPortion;
    private final int mediumPortion;
    private final int largePortion;

    /**
     * This returns the stored value. For constants built with the helpers, it is what the helper
     * returned at initialization.
     */
    public int getSmallPortion() {
        return smallPortion;
    }

    public int getMediumPortion() {
        return mediumPortion;
    }

    public int getLargePortion() {
        return largePortion;
    }

    /**
     * This derives the value from smallPortion and calories and rounds half up. Example for
     * COLESLAW: 6 * 100 / 70 = 8.57, plus .5 is 9.07, which truncates to 9. The result is not
     * capped at 100; CABBAGE gives 170 * 100 / 25 = 680. The 100. literal makes the division
     * double, so a zero calories value would not throw. It would give Infinity, which the cast
     * turns into Integer.MAX_VALUE, or NaN when smallPortion is also 0, which the cast turns into
     * 0. Adding .5 before truncating rounds correctly only for non-negative values.
     */
    public int getSmallPortionPercent() {
        // Because 100. is a double, the multiplication happens in double, so a large portion
        // cannot overflow int.
        return (int) ((smallPortion * 100. / calories) + .5);
    }

    /**
     * This uses the same formula as getSmallPortionPercent. Example for CARROTS: 26 * 100 / 40 =
     * 65.0, plus .5 is 65.5, which truncates to 65.
     */
    public int getMediumPortionPercent() {
        // The same double arithmetic applies, so there is no int overflow.
        return (int) ((mediumPortion * 100. / calories) + .5);
    }

    /**
     * This uses the same formula. Example for OLIVES: 230 * 100 / 115 = 200.0, which gives 200.
     */
    public int getLargePortionPercent() {
        // Results above 100 are normal here; CARROT_SALAD gives 360 * 100 / 45 = 800.
        return (int) ((largePortion * 100. / calories) + .5);
    }

    /**
     * This returns the label resolved at initialization; it pairs with getSmallPortion.
     */
    public String getSmallLabel() {
        return smallLabel;
    }

    /**
     * This pairs with getMediumPortion.
     */
    public String getMediumLabel() {
        return mediumLabel;
    }

    /**
     * This pairs with getLargePortion.
     */
    public String getLargeLabel() {
        return largeLabel;
    }

    /**
     * For combined entries such as CANNED_BEETS, this returns the joined text.
     */
    public String getDisplayName() {
        return displayName;
    }

    /**
     * Keys may repeat across constants, so a lookup by key can return more than one entry.
     */
    public String getImageKey() {
        return imageKey;
    }

    /**
     * The percent of calories gives the energy from protein, and dividing by 4 kcal per gram gives
     * grams. The two steps combine into a single divisor of 400. Example for CARROTS: 5 * 40 / 400
     * = 0.5 g. The cast makes the arithmetic float, so fractions are kept and nothing is rounded.
     */
    public float getProteinGramsFromPercent() {
        // Casting proteinPercent to float first means the product is computed in float, so it
        // never forms an int product.
        return ((float) proteinPercent * calories) / (400.f);
    }

    /**
     * Carbs also use 4 kcal per gram, hence 400. Example for CARROTS: 90 * 40 / 400 = 9.0 g.
     */
    public float getCarbGramsFromPercent() {
        // Example for LETTUCE: 71 * 15 / 400 = 2.6625 g.
        return ((float) carbPercent * calories) / (400.f);
    }

    /**
     * Fat uses 9 kcal per gram, so the combined divisor is 900 rather than 400. Example for
     * COLESLAW: 28 * 70 / 900 = 2.18 g. A fat percent of 0, as in URTICA, gives 0.0.
     */
    public float getFatGramsFromPercent() {
        // Example for EGGSALAD: 85 * 300 / 900 = 28.33 g.
        return ((float) fatPercent * calories) / (900.f);
    }

}
