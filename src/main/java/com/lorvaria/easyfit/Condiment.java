/*
 * Holds a fixed catalogue of oils, dressings, sauces and similar condiments. Each row carries a
 * localized name, a lowercase code and a calories figure. It also has calorie counts for three
 * servings, each paired with a localized label, and a protein, carb and fat split in percent.
 * Every row reads its strings through MainActivity.instance while the constants are built, so that
 * field must be non-null before Condiment is first touched; otherwise class initialization fails
 * with a NullPointerException. After that the rows never change, and the getters only read fields
 * or derive rounded percentages and gram amounts from them.
 */
package com.lorvaria.easyfit;

import yuka.compteur.calories.R;

import static com.lorvaria.easyfit.MainActivity.instance;
import static com.lorvaria.easyfit.MainActivity.caloriesPerTablespoon;
import static com.lorvaria.easyfit.MainActivity.caloriesPerSpoon;
import static com.lorvaria.easyfit.MainActivity.caloriesPerTeaspoon;
import static com.lorvaria.easyfit.MainActivity.caloriesPerPiece;
import static com.lorvaria.easyfit.MainActivity.caloriesPerHalfCup;
import static com.lorvaria.easyfit.MainActivity.caloriesPerSmallServing;
import static com.lorvaria.easyfit.MainActivity.caloriesPerSmallPortion;
import static com.lorvaria.easyfit.MainActivity.caloriesPerMediumServing;
import static com.lorvaria.easyfit.MainActivity.caloriesPerLargeServing;
import static com.lorvaria.easyfit.MainActivity.caloriesPerLargePortion;
import static com.lorvaria.easyfit.MainActivity.caloriesPerBigServing;

/**
 * The constants are created once, when the class is first initialized. Names and labels are
 * resolved from the resources current at that moment and are kept for the life of the class, so a
 * later locale change does not alter them. Reordering rows changes ordinal() and the order
 * values() returns, which any caller depending on position would see.
 */
enum Condiment {

    //Display name, code name, calories, measure, small and large portion calories, their labels
    //(measure, small serving, large serving), then protein, carb and fat percent
    OLIVE_OIL(instance.getResources().getString(R.string.OLIVE_OIL), "oliveoil", 880, caloriesPerTablespoon(880), caloriesPerSmallServing(880), caloriesPerLargeServing(880), instance.getString(R.string.onetbsp), instance.getString(R.string.smallserving), instance.getString(R.string.largeserving),0,0,100),
    /**
     * SUNFLOWER_OIL follows the pattern of the plain oils. Its three serving calories come from
     * the calories figure through the caloriesPerTablespoon, caloriesPerSmallServing and
     * caloriesPerLargeServing helpers of MainActivity, and its macro split is all fat.
     */
    SUNFLOWER_OIL(instance.getResources().getString(R.string.SUNFLOWER_OIL), "sunfloweroil", 884, caloriesPerTablespoon(884), caloriesPerSmallServing(884), caloriesPerLargeServing(884), instance.getString(R.string.onetbsp), instance.getString(R.string.smallserving), instance.getString(R.string.largeserving),0,0,100),
    /**
     * Rows like this one pass literal serving calories instead of calling helpers. The three
     * numbers are stored exactly as written, with no link to the calories figure beyond what the
     * percent getters later derive.
     */
    YOGURT_DRESSING(instance.getResources().getString(R.string.YOGURT_DRESSING), "yogurtdressing", 220, 35, 200, 300, instance.getString(R.string.onetbsp), instance.getString(R.string.smallserving), instance.getString(R.string.largeserving),10,5,85),
    /**
     * Uses the same code string as YOGURT_DRESSING, so the code alone does not single out one row;
     * the constants and their name() values stay distinct.
     */
    YOGURT_DRESSING_LEIGHT(instance.getResources().getString(R.string.YOGURT_DRESSING_LEIGHT), "yogurtdressing", 130, 25, 150, 250, instance.getString(R.string.onetbsp), instance.getString(R.string.smallserving), instance.getString(R.string.largeserving),20,10,70),
    FRENCH_DRESSING(instance.getResources().getString(R.string.FRENCH_DRESSING), "frenchdressing", 260, 40, 250, 350, instance.getString(R.string.onetbsp), instance.getString(R.string.smallserving), instance.getString(R.string.largeserving),0,15,85),
    ITALIAN_DRESSING(instance.getResources().getString(R.string.ITALIAN_DRESSING), "italiandressing",  290, 45, 200, 300, instance.getString(R.string.onetbsp), instance.getString(R.string.smallserving), instance.getString(R.string.largeserving),0,15,85),
    /**
     * The serving calories here exceed the calories figure: a large portion of 250 against 50
     * gives getLargePortionPercent 250 * 100 / 50 = 500. The percent getters are not capped at
     * 100.
     */
    MEAT_GRAVY(instance.getResources().getString(R.string.MEAT_GRAVY), "meatgravy", 50, 10, 150, 250, instance.getString(R.string.onetbsp), instance.getString(R.string.smallserving), instance.getString(R.string.largeserving),25,35,40),
    /**
     * The second slot uses caloriesPerHalfCup with the half-cup label, and the third uses
     * caloriesPerLargePortion with the large-serving label. So the slot read by getSmallPortion
     * need not be labelled a small serving.
     */
    APPLESAUCE(instance.getResources().getString(R.string.APPLESAUCE), "applesauce", 75, caloriesPerTablespoon(75), caloriesPerHalfCup(75), caloriesPerLargePortion(75), instance.getString(R.string.onetbsp), instance.getString(R.string.halfcup), instance.getString(R.string.largeserving),0,95,5),
    KETCHUP(instance.getResources().getString(R.string.KETCHUP), "ketchup", 100, 15, 200, 300, instance.getString(R.string.onetbsp), instance.getString(R.string.smallserving), instance.getString(R.string.largeserving),5,90,5),
    MAYO(instance.getResources().getString(R.string.MAYO), "mayo", 390, caloriesPerTablespoon(390), caloriesPerHalfCup(390), caloriesPerLargeServing(390), instance.getString(R.string.onetbsp), instance.getString(R.string.halfcup), instance.getString(R.string.largeserving),0,25,75),
    BALSAMICO(instance.getResources().getString(R.string.BALSAMICO), "balsamico", 90, 15, 200, 300, instance.getString(R.string.onetbsp), instance.getString(R.string.smallserving), instance.getString(R.string.largeserving),0,100,0),
    CHILI_SAUCE(instance.getResources().getString(R.string.CHILI_SAUCE), "chilisauce", 100, caloriesPerTablespoon(100), caloriesPerHalfCup(100), caloriesPerLargePortion(100), instance.getString(R.string.onetbsp), instance.getString(R.string.halfcup), instance.getString(R.string.largeserving),0,100,0),
    CURRY_SAUCE(instance.getResources().getString(R.string.CURRY_SAUCE), "currysauce", 70, caloriesPerTablespoon(70), caloriesPerHalfCup(70), caloriesPerLargePortion(70), instance.getString(R.string.onetbsp), instance.getString(R.string.halfcup), instance.getString(R.string.largeserving),7,60,33),
    MUSTARD(instance.getResources().getString(R.string.MUSTARD), "mustard", 70, 3, 50, 100, instance.getString(R.string.onetbsp), instance.getString(R.string.smallserving), instance.getString(R.string.largeserving),20,40,40),
    PASSATA(instance.getResources().getString(R.string.PASSATA), "passata", 25, 3, 50, 100, instance.getString(R.string.onetbsp), instance.getString(R.string.smallserving), instance.getString(R.string.largeserving),25,65,10),
    PESTO(instance.getResources().getString(R.string.PESTO), "pesto", 530, 80, 160, 240, instance.getString(R.string.onetbsp), instance.getString(R.string.smallserving), instance.getString(R.string.largeserving),15,5,80),
    MUSHROOM_SAUCE(instance.getResources().getString(R.string.MUSHROOM_SAUCE), "mushroomsauce", 400, caloriesPerTablespoon(400), caloriesPerHalfCup(400), caloriesPerLargePortion(400), instance.getString(R.string.onetbsp), instance.getString(R.string.halfcup), instance.getString(R.string.largeserving),15,55,30),
    SOY_SAUCE(instance.getResources().getString(R.string.SOY_SAUCE), "soysauce", 50, caloriesPerTablespoon(50), caloriesPerHalfCup(50), caloriesPerLargePortion(50), instance.getString(R.string.onetbsp), instance.getString(R.string.halfcup), instance.getString(R.string.largeserving),45,55,0),
    AIOLI(instance.getResources().getString(R.string.AIOLI), "aioli", 600, 50, 150, 250, instance.getString(R.string.onetbsp), instance.getString(R.string.smallserving), instance.getString(R.string.largeserving),0,5,95),
    /**
     * CREAM_SAUCE uses the code "aioli", the same as AIOLI, so these two rows share a code as
     * well.
     */
    CREAM_SAUCE (instance.getResources().getString(R.string.CREAM_SAUCE), "aioli", 180, caloriesPerTablespoon(180), caloriesPerHalfCup(180), caloriesPerLargePortion(180), instance.getString(R.string.onetbsp), instance.getString(R.string.halfcup), instance.getString(R.string.largeserving),5,20,75),
    /**
     * FISH_OIL is the only row whose measure is a piece. It pairs caloriesPerPiece with the
     * one-piece label in the measure slot.
     */
    FISH_OIL  (instance.getResources().getString(R.string.FISH_OIL), "fish_oil", 730, caloriesPerPiece(730), caloriesPerSmallServing(730), caloriesPerLargeServing(730), instance.getString(R.string.onepiece), instance.getString(R.string.smallserving), instance.getString(R.string.largeserving),15,0,85),
    HERB_DRESSING  (instance.getResources().getString(R.string.HERB_DRESSING), "herb_dressing", 35, 3, 50, 100, instance.getString(R.string.onetbsp), instance.getString(R.string.smallserving), instance.getString(R.string.largeserving),10,50,40),
    HORSERADISH_SAUCE  (instance.getResources().getString(R.string.HORSERADISH_SAUCE), "horseraddish_sauce", 210, caloriesPerSpoon(210), caloriesPerHalfCup(210), caloriesPerLargePortion(210), instance.getString(R.string.onetbsp), instance.getString(R.string.halfcup), instance.getString(R.string.largeserving),5,10,85),
    EGGPLANT_DIP (instance.getResources().getString(R.string.EGGPLANT_DIP), "baba_ganouj", 60, 10, 90, 180, instance.getString(R.string.onetbsp), instance.getString(R.string.smallserving), instance.getString(R.string.largeserving),5,25,70),
    CHEESE_DRESSING  (instance.getResources().getString(R.string.CHEESE_DRESSING), "cheesedressing", 500, 50, 250, 350, instance.getString(R.string.onetbsp), instance.getString(R.string.smallserving), instance.getString(R.string.largeserving),5,10,85),
    RANCH_DRESSING(instance.getResources().getString(R.string.RANCH_DRESSING), "ranchdressing", 480, 50, 250, 350, instance.getString(R.string.onetbsp), instance.getString(R.string.smallserving), instance.getString(R.string.largeserving),5,10,85),
    COCKTAIL_SAUCE(instance.getResources().getString(R.string.COCKTAIL_SAUCE), "cocktailsauce", 80, caloriesPerTablespoon(80), caloriesPerHalfCup(80), caloriesPerLargePortion(80), instance.getString(R.string.onetbsp), instance.getString(R.string.halfcup), instance.getString(R.string.largeserving),7,91,2),

    /**
     * Rapeseed, walnut, linseed and coconut oil use the same three helpers and 0/0/100 split as
     * the oils above. For RAPESEED_OIL the fat grams are 100 * 885 / 900 = 98.33.
     */
    RAPESEED_OIL (instance.getResources().getString(R.string.RAPESEED_OIL), "rapeseedoil", 885, caloriesPerTablespoon(885), caloriesPerSmallServing(885), caloriesPerLargeServing(885), instance.getString(R.string.onetbsp), instance.getString(R.string.smallserving), instance.getString(R.string.largeserving),0,0,100),
    WALNUT_OIL(instance.getResources().getString(R.string.WALNUT_OIL), "walnutoil", 820, caloriesPerTablespoon(820), caloriesPerSmallServing(820), caloriesPerLargeServing(820), instance.getString(R.string.onetbsp), instance.getString(R.string.smallserving), instance.getString(R.string.largeserving),0,0,100),
    LINSEED_OIL(instance.getResources().getString(R.string.LINSEED_OIL), "linseedoil", 884, caloriesPerTablespoon(884), caloriesPerSmallServing(884), caloriesPerLargeServing(884), instance.getString(R.string.onetbsp), instance.getString(R.string.smallserving), instance.getString(R.string.largeserving),0,0,100),
    COCONUT_OIL(instance.getResources().getString(R.string.COCONUT_OIL), "coconutoil", 860, caloriesPerTablespoon(860), caloriesPerSmallServing(860), caloriesPerLargeServing(860), instance.getString(R.string.onetbsp), instance.getString(R.string.smallserving), instance.getString(R.string.largeserving),0,0,100),

    /**
     * From here on, most display names join two or three resource strings with single spaces, such
     * as ALFREDO then SAUCE. The order of the words is fixed here in code, not by the translation.
     */
    ALFREDO_SAUCE(instance.getResources().getString(R.string.ALFREDO)+" "+instance.getResources().getString(R.string.SAUCE), "alfredosauce", 410,caloriesPerTablespoon(410), caloriesPerHalfCup(410), caloriesPerLargePortion(410), instance.getString(R.string.onetbsp), instance.getString(R.string.halfcup), instance.getString(R.string.largeserving),17,5,78),
    /**
     * The slots shift here: the measure is a half cup via caloriesPerHalfCup. The second slot uses
     * caloriesPerSmallPortion with the small-serving label.
     */
    APPLECIDER_VINEGAR(instance.getResources().getString(R.string.APPLE_CIDER)+" "+instance.getResources().getString(R.string.VINEGAR), "applecidervinegar", 20,caloriesPerHalfCup(20), caloriesPerSmallPortion(20), caloriesPerLargePortion(20), instance.getString(R.string.halfcup), instance.getString(R.string.smallserving), instance.getString(R.string.largeserving),22,66,12),
    /**
     * AVOCADO_OIL measures in spoons. caloriesPerTeaspoon is paired with the tsp label, and the
     * second slot uses caloriesPerSpoon with the one-tablespoon label instead of a small serving.
     */
    AVOCADO_OIL(instance.getResources().getString(R.string.AVOCADO)+" "+instance.getResources().getString(R.string.OIL), "avocadooil", 884, caloriesPerTeaspoon(884), caloriesPerSpoon(884), caloriesPerLargeServing(884), instance.getString(R.string.tsp), instance.getString(R.string.onetbsp), instance.getString(R.string.largeserving),0,0,100),
    BARBECUE_SAUCE(instance.getResources().getString(R.string.BARBECUE)+" "+instance.getResources().getString(R.string.SAUCE), "barbecuesauce", 172, caloriesPerTablespoon(172), caloriesPerHalfCup(172), caloriesPerLargePortion(172), instance.getString(R.string.onetbsp), instance.getString(R.string.halfcup), instance.getString(R.string.largeserving),2,96,2),
    BECHAMEL_SAUCE(instance.getResources().getString(R.string.BECHAMEL)+" "+instance.getResources().getString(R.string.SAUCE), "bechamelsauce", 190,caloriesPerTablespoon(190), caloriesPerHalfCup(190), caloriesPerLargePortion(190), instance.getString(R.string.onetbsp), instance.getString(R.string.halfcup), instance.getString(R.string.largeserving),7,21,72),
    CURRY_SAUCE_VEGAN(instance.getResources().getString(R.string.CURRY_SAUCE)+" "+instance.getResources().getString(R.string.VEGAN), "curryvegan", 250,caloriesPerTablespoon(250), caloriesPerHalfCup(250), caloriesPerLargePortion(250), instance.getString(R.string.onetbsp), instance.getString(R.string.halfcup), instance.getString(R.string.largeserving),2,32,66),
    HONEY_MUSTARD_SAUCE(instance.getResources().getString(R.string.HONEY)+" "+instance.getResources().getString(R.string.MUSTARD)+" "+instance.getResources().getString(R.string.SAUCE), "honeymustardsauce", 170,caloriesPerTablespoon(170), caloriesPerHalfCup(170), caloriesPerLargePortion(170), instance.getString(R.string.onetbsp), instance.getString(R.string.halfcup), instance.getString(R.string.largeserving),11,41,48),
    /**
     * The literal portions 10, 150 and 200 against a calories figure of 100 make the three percent
     * getters return exactly 10, 150 and 200.
     */
    KETCHUP_VEGAN(instance.getResources().getString(R.string.KETCHUP)+" "+instance.getResources().getString(R.string.VEGAN), "ketchupvegan", 100, 10,  150, 200, instance.getString(R.string.onetbsp), instance.getString(R.string.smallserving), instance.getString(R.string.largeserving),6,92,2),
    LEMON_CREAM_SAUCE(instance.getResources().getString(R.string.LEMON)+" "+instance.getResources().getString(R.string.CREAM)+" "+instance.getResources().getString(R.string.SAUCE), "lemoncreamsauce", 160,caloriesPerTablespoon(160), caloriesPerHalfCup(160), caloriesPerLargePortion(160), instance.getString(R.string.onetbsp), instance.getString(R.string.halfcup), instance.getString(R.string.largeserving),5,35,60),
    CRANBERRY_SAUCE(instance.getResources().getString(R.string.CRANBERRIE)+" "+instance.getResources().getString(R.string.SAUCE), "cranberrysauce", 150, caloriesPerTablespoon(150), caloriesPerHalfCup(150), caloriesPerLargePortion(150), instance.getString(R.string.onetbsp), instance.getString(R.string.halfcup), instance.getString(R.string.largeserving),1,98,1),
    LOBSTER_SAUCE(instance.getResources().getString(R.string.LOBSTER)+" "+instance.getResources().getString(R.string.SAUCE), "lobstersauce", 530,caloriesPerTablespoon(530), caloriesPerHalfCup(530), caloriesPerLargePortion(530), instance.getString(R.string.onetbsp), instance.getString(R.string.halfcup), instance.getString(R.string.largeserving),15,40,45),
    MAYO_VEGAN(instance.getResources().getString(R.string.MAYO)+" "+instance.getResources().getString(R.string.VEGAN), "mayonnaisevegan", 375,caloriesPerTablespoon(375), caloriesPerHalfCup(375), caloriesPerLargeServing(375), instance.getString(R.string.onetbsp), instance.getString(R.string.halfcup), instance.getString(R.string.largeserving),0,25,75),
    MINT_SAUCE(instance.getResources().getString(R.string.MINT)+" "+instance.getResources().getString(R.string.SAUCE), "mintsauce", 116, caloriesPerTablespoon(116), caloriesPerHalfCup(116), caloriesPerLargePortion(116), instance.getString(R.string.onetbsp), instance.getString(R.string.halfcup), instance.getString(R.string.largeserving),4,96,0),
    MUSTARD_VEGAN(instance.getResources().getString(R.string.MUSTARD)+" "+instance.getResources().getString(R.string.VEGAN), "mustardvegan", 225,caloriesPerSpoon(225), caloriesPerHalfCup(225), caloriesPerLargePortion(225), instance.getString(R.string.onetbsp), instance.getString(R.string.halfcup), instance.getString(R.string.largeserving),4,29,67),
    PESTO_CALABRESE(instance.getResources().getString(R.string.PESTO)+" "+instance.getResources().getString(R.string.CALABRESE), "pestocalabrese", 290, 45, 140, 280, instance.getString(R.string.onetbsp), instance.getString(R.string.smallserving), instance.getString(R.string.largeserving),15,5,80),
    PESTO_ROSSO(instance.getResources().getString(R.string.PESTO)+" "+ instance.getResources().getString(R.string.ROSSO), "pestorosso", 235, 40, 120, 240, instance.getString(R.string.onetbsp), instance.getString(R.string.smallserving), instance.getString(R.string.largeserving),11,34,55),
    /**
     * Worked rounding: the large percent is 600 * 100 / 670 = 89.55. Adding 0.5 gives 90.05, which
     * truncates to 90.
     */
    PESTO_PISTACHIO(instance.getResources().getString(R.string.PESTO)+" "+instance.getResources().getString(R.string.PISTACHIOS), "pistacchiopesto", 670, 70, 300, 600, instance.getString(R.string.onetbsp), instance.getString(R.string.smallserving), instance.getString(R.string.largeserving),15,5,80),
    PUMPKINSEED_OIL(instance.getResources().getString(R.string.PUMPKIN_SEEDS)+" "+instance.getResources().getString(R.string.OIL), "pumpkinseedoil", 843, caloriesPerTablespoon(843), caloriesPerSmallServing(843), caloriesPerLargeServing(843), instance.getString(R.string.onetbsp), instance.getString(R.string.smallserving), instance.getString(R.string.largeserving),16,69,15),
    RAISIN_VINEGAR(instance.getResources().getString(R.string.RAISINS)+" "+instance.getResources().getString(R.string.VINEGAR), "raisinvinegar", 60, caloriesPerHalfCup(60), caloriesPerLargeServing(60), caloriesPerLargePortion(60),instance.getString(R.string.halfcup), instance.getString(R.string.smallserving), instance.getString(R.string.largeserving),0,100,0),
    WINE_VINEGAR(instance.getResources().getString(R.string.WINE)+" "+instance.getResources().getString(R.string.VINEGAR), "redwinevinegar", 20, caloriesPerHalfCup(20), caloriesPerLargeServing(20), caloriesPerLargePortion(20), instance.getString(R.string.halfcup), instance.getString(R.string.smallserving), instance.getString(R.string.largeserving),25,75,0),
    REMOULADE_SAUCE(instance.getResources().getString(R.string.REMOULADE)+" "+instance.getResources().getString(R.string.SAUCE), "remouladesauce", 640, caloriesPerTablespoon(640), caloriesPerHalfCup(640), caloriesPerLargePortion(640), instance.getString(R.string.onetbsp), instance.getString(R.string.halfcup), instance.getString(R.string.largeserving),1,19,80),
    SAMBAL_OLEK(instance.getResources().getString(R.string.SAMBAL_OLEK)+" "+instance.getResources().getString(R.string.SAUCE), "sambaloelek", 50, caloriesPerTablespoon(50), caloriesPerHalfCup(50), caloriesPerLargePortion(50), instance.getString(R.string.onetbsp), instance.getString(R.string.halfcup), instance.getString(R.string.largeserving),15,76,9),
    HOLLANDAISE_SAUCE(instance.getResources().getString(R.string.HOLLANDAISE)+" "+instance.getResources().getString(R.string.SAUCE), "saucehollandaise", 350,caloriesPerTablespoon(350), caloriesPerHalfCup(350), caloriesPerLargePortion(350), instance.getString(R.string.onetbsp), instance.getString(R.string.halfcup), instance.getString(R.string.largeserving),1,10,89),
    SESAM_OIL(instance.getResources().getString(R.string.SESAME)+" "+instance.getResources().getString(R.string.OIL), "sesameoil", 884,caloriesPerTablespoon(884), caloriesPerSmallServing(884), caloriesPerLargeServing(884), instance.getString(R.string.onetbsp), instance.getString(R.string.smallserving), instance.getString(R.string.largeserving),0,0,100),
    SOY_SAUCE_VEGAN(instance.getResources().getString(R.string.SOY_SAUCE)+" "+instance.getResources().getString(R.string.VEGAN), "soysaucevegan", 60,caloriesPerTablespoon(60), caloriesPerHalfCup(60), caloriesPerLargePortion(60), instance.getString(R.string.onetbsp), instance.getString(R.string.halfcup), instance.getString(R.string.largeserving),58,42,0),
    SWEETANDSAUER_SAUCE(instance.getResources().getString(R.string.SWEETANDSAUER)+" "+instance.getResources().getString(R.string.SAUCE), "sweetandsoursauce", 130,caloriesPerTablespoon(130), caloriesPerHalfCup(130), caloriesPerLargePortion(130), instance.getString(R.string.onetbsp), instance.getString(R.string.halfcup), instance.getString(R.string.largeserving),0,93,7),
    TERIYAKI_SAUCE(instance.getResources().getString(R.string.TERIYAKI)+" "+instance.getResources().getString(R.string.SAUCE), "terriakisauce", 160,caloriesPerTablespoon(160), caloriesPerHalfCup(160), caloriesPerLargePortion(160), instance.getString(R.string.onetbsp), instance.getString(R.string.halfcup), instance.getString(R.string.largeserving),15,84,1),
    /**
     * Protein grams for this row are 45 * 700 / 400 = 78.75, carbs 55 * 700 / 400 = 96.25, and fat
     * is 0.
     */
    PESTO_WALNUTS(instance.getResources().getString(R.string.WALNUTS)+" "+instance.getResources().getString(R.string.PESTO), "walnutpesto", 700, 70, 300, 600, instance.getString(R.string.onetbsp), instance.getString(R.string.smallserving), instance.getString(R.string.largeserving),45,55,0),
    /**
     * WASABI uses teaspoon and tablespoon for its first two slots. Its third slot is computed by
     * caloriesPerSmallServing and labelled small serving, so getLargeServing returns a
     * small-serving label here.
     */
    WASABI(instance.getResources().getString(R.string.WASABI), "wasabi", 170,caloriesPerTeaspoon(170), caloriesPerSpoon(170), caloriesPerSmallServing(170), instance.getString(R.string.tsp), instance.getString(R.string.onetbsp), instance.getString(R.string.smallserving),13,37,50),
    /**
     * The second slot uses caloriesPerMediumServing with the medium-serving label, and the third
     * uses caloriesPerBigServing with the large-serving label. The semicolon ends the constant
     * list.
     */
    COCONUTT_MLIK(instance.getResources().getString(R.string.COCONUTT_MLIK), "coconutmilk_cooking", 230, caloriesPerHalfCup(230), caloriesPerMediumServing(230), caloriesPerBigServing(230), instance.getString(R.string.halfcup), instance.getString(R.string.mediumserving), instance.getString(R.string.largeserving),5,20,75);

    private final String displayName;
    /**
     * Lowercase key without spaces. Its spelling does not always follow the constant name;
     * EGGPLANT_DIP, for example, has baba_ganouj.
     */
    private final String code;
    /**
     * The reference figure that every percent getter divides by and every gram getter multiplies.
     * The smallest value among the rows is 20, so no row divides by zero.
     */
    private final int calories;

    /**
     * Calories of the three servings, each either written as a literal or computed by a
     * MainActivity helper from the calories figure. The constructor stores them as given, with no
     * check on order or sign.
     */
    private final int measurePortion;
    private final int smallPortion;
    private final int largePortion;
    /**
     * Labels are matched to the three portion fields by position only. Their text is whatever
     * resource the row passes, so the field names describe slots, not the wording shown.
     */
    private final String measure;
    private final String smallServing;

    private final String largeServing;

    /**
     * In every row the three percent values add up to exactly 100. They are used only as
     * multipliers in the gram getters below.
     */
    private final int proteinPercent;
    private final int carbPercent;
    private final int fatPercent;

    /**
     * Arguments follow the order given in the row comment. Several adjacent parameters share a
     * type (three ints, three Strings, then three ints again), so two swapped values in a row
     * still compile; each row must be read against this order.
     */
    Condiment(String displayName, String code,
              int calories, int measurePortion, int smallPortion, int largePortion, String measure, String smallServing, String largeServing, int proteinPercent, int carbPercent, int fatPercent) {

        this.displayName = displayName;
        this.code = code;
        this.calories = calories;

        this.measurePortion = measurePortion;
        this.smallPortion = smallPortion;
        this.largePortion = largePortion;
        this.measure = measure;
        this.smallServing = smallServing;

        this.largeServing = largeServing;

        this.proteinPercent= proteinPercent;
        this.carbPercent=carbPercent;
        this.fatPercent=fatPercent;
    }

    public int getCalories() {
        return calories;
    }

    public int getMeasurePortion() {
        return measurePortion;
    }

    public int getSmallPortion() {
        return smallPortion;
    }

    public int getLargePortion() {
        return largePortion;
    }

    /**
     * Computes in double so the division keeps its fraction, then adds 0.5 and casts. The cast
     * truncates toward zero, so non-negative shares round half up: MUSTARD gives 3 * 100 / 70 =
     * 4.29, plus 0.5 is 4.79, which becomes 4.
     */
    public int getMeasurePortionPercent() {
        return (int) ((double) measurePortion * 100 / calories + 0.5);
    }

    /**
     * Same rounding as getMeasurePortionPercent. For YOGURT_DRESSING, 200 * 100 / 220 = 90.91,
     * which becomes 91.
     */
    public int getSmallPortionPercent() {
        return (int) ((double) smallPortion * 100 / calories + 0.5);
    }

    /**
     * Often above 100 because large portions exceed the calories figure. KETCHUP gives 300 * 100 /
     * 100 = 300.
     */
    public int getLargePortionPercent() {
        return (int) ((double) largePortion * 100 / calories + 0.5);
    }

    public String getMeasure() {
        return measure;
    }

    public String getSmallServing() {
        return smallServing;
    }

    public String getLargeServing() {
        return largeServing;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getCode() {
        return code;
    }

    /**
     * The cast binds to proteinPercent, so the product and the division are done in float with no
     * integer truncation. The divisor 400 is 100 for the percent times 4 kcal per gram. The result
     * is grams within the amount the calories figure describes, not within any serving. SOY_SAUCE
     * gives 45 * 50 / 400 = 5.625.
     */
    public float getProteinGrams()  {return ((float)proteinPercent*calories/400);}

    /**
     * Uses the same divisor of 400 as the protein value. For KETCHUP, 90 * 100 / 400 = 22.5.
     */
    public float getCarbGrams() { return ((float)carbPercent*calories/400);}

    /**
     * Divides by 900, that is 100 for the percent times 9 kcal per gram of fat. OLIVE_OIL gives
     * 100 * 880 / 900 = 97.78. Because each row's percents sum to 100, protein and carb grams
     * times 4 plus fat grams times 9 give back the calories figure.
     */
    public float getFatGrams() { return ((float)fatPercent*calories/900);}


}
