/*
 * Holds a fixed catalogue of breads, cereals, nuts and seeds. Each entry has a localized display
 * name, a literal key, a calories value, three portion sizes with localized labels, and a protein,
 * carb and fat split in percent. Every value is fixed when the enum class initializes. Text comes
 * from Android string resources through the static MainActivity.context, and a few portion sizes
 * come from static MainActivity helpers given the calories value. After that the getters read
 * final fields, and the percent and macro getters derive rounded portion percentages and grams
 * from them. The enum has no public modifier, so only code in this package can use it.
 */
package com.lorvaria.easyfit;

import yuka.compteur.calories.R;

/*Enum contains information about the type and nutrition of food. Food characteristics can be called by getter functions.*/
enum FoodItem {
    /**
     * Each constant's arguments follow the constructor's order: display name, key, calories, then
     * the small, medium and large portion, then the three matching labels, then protein, carb and
     * fat percent. All constants are built once, when FoodItem is first touched. Every one of them
     * reads MainActivity.context, so that field must already hold a context at that moment. If it
     * is null, class initialization fails with ExceptionInInitializerError, and every later use of
     * FoodItem throws NoClassDefFoundError. Names and labels are resolved in the locale that is
     * current at that first touch, and the final fields keep them that way afterwards.
     */
    ALMOND(
            MainActivity.context.getResources().getString(R.string.ALMOND), "almond", 570,
            70, 140, 210,
            MainActivity.context.getString(R.string.tenpieces), MainActivity.context.getString(R.string.twentypieces), MainActivity.context.getString(R.string.thirtypieces),
            20,15,65
    ),

    /**
     * Context.getString(id) returns the same text as getResources().getString(id), so the two
     * forms mixed through these constants differ only in spelling. With 350 calories, the small
     * portion of 210 gives a portion percent of 60: 210 × 100 / 350 = 60.0, plus 0.5, truncated to
     * 60.
     */
    BREZEL(
            MainActivity.context.getResources().getString(R.string.BREZEL),"brezel", 350,
            210, 390, 480,
            MainActivity.context.getString(R.string.smallpiece), MainActivity.context.getString(R.string.mediumpiece), MainActivity.context.getString(R.string.largepiece),
            10,80,10
    ),
    /**
     * With calories 270 and a 15/70/15 split, getProtein gives 15 × 270 / 400 = 10.125 and getFat
     * gives 15 × 270 / 900 = 4.5.
     */
    BREAD_ROLL_WHEAT(
            MainActivity.context.getResources().getString(R.string.BREAD_ROLL_WHEAT),"breadroll", 270,
            150, 200, 250,
            MainActivity.context.getString(R.string.smallpiece), MainActivity.context.getString(R.string.mediumpiece), MainActivity.context.getString(R.string.largepiece),
            15,70,15
    ),
    /**
     * The display name joins two resource strings with one space in a fixed order, so every locale
     * shows the roll word before the chocolate word. PROTEIN_BREAD_LOWCARB, PARATHA_WHOLE,
     * SUGARED_ROASTED_ALMOND and RAISIN_BAGEL build their names the same way.
     */
    BREAD_ROLL_CHOCOLATE(
            MainActivity.context.getResources().getString(R.string.BREAD_ROLL_WHEAT) + " " + MainActivity.context.getResources().getString(R.string.CHOCOLATE),"breadrollchocolate", 320,
            200, 250, 300,
            MainActivity.context.getString(R.string.smallpiece), MainActivity.context.getString(R.string.mediumpiece), MainActivity.context.getString(R.string.largepiece),
            10,80,10
    ),

    BREAD_ROLL_WHOLE(
            MainActivity.context.getResources().getString(R.string.BREAD_ROLL_WHOLE),"breadrollwhole", 220,
            130, 180, 230,
            MainActivity.context.getString(R.string.smallpiece), MainActivity.context.getString(R.string.mediumpiece), MainActivity.context.getString(R.string.largepiece),
            15,65,20
    ),

    /**
     * A portion may exceed the calories value. Here getSmallPortionPercent returns 120, from 300 ×
     * 100 / 250, and the large portion gives 500 × 100 / 250 = 200.
     */
    BAGUETTE(
            MainActivity.context.getResources().getString(R.string.BAGUETTE),"baguette", 250,
            300, 400, 500,
            MainActivity.context.getString(R.string.smallpiece), MainActivity.context.getString(R.string.mediumpiece), MainActivity.context.getString(R.string.largepiece),
            15,75,10
    ),
    BAGUETTE_WHOLE(
            MainActivity.context.getResources().getString(R.string.BAGUETTE_WHOLE),"baguette_whole", 245,
            290, 380, 480,
            MainActivity.context.getString(R.string.smallpiece), MainActivity.context.getString(R.string.mediumpiece), MainActivity.context.getString(R.string.largepiece),
            15,75,10
    ),

    BREAD_GLUTENFREE(
            MainActivity.context.getResources().getString(R.string.BREAD_GLUTENFREE),"breadglutenfree", 240,
            55, 75, 90,
            MainActivity.context.getString(R.string.smallpiece), MainActivity.context.getString(R.string.mediumpiece), MainActivity.context.getString(R.string.largepiece),
            15,70,15
    ),

    /**
     * The portions rise in equal steps of 150 to match the one, two and three piece labels, so the
     * percents are 43, 86 and 129 for calories 350.
     */
    BUTTERMILKBISCUIT(
            MainActivity.context.getResources().getString(R.string.BUTTERMILKBISCUIT),"buttermilkbiscuit", 350,
            150, 300, 450,
            MainActivity.context.getString(R.string.onepiece), MainActivity.context.getString(R.string.twopieces), MainActivity.context.getString(R.string.threepieces),
            12,72,16
    ),

    /**
     * 40 × 100 / 410 is 9.76, and adding 0.5 gives 10.26, which truncates to a small portion
     * percent of 10.
     */
    BREADSTICKS(
            MainActivity.context.getResources().getString(R.string.BREADSTICKS),"breadsticks", 410,
            40, 80, 120,
            MainActivity.context.getString(R.string.onestick), MainActivity.context.getString(R.string.twosticks), MainActivity.context.getString(R.string.threesticks),
            16,79,5
    ),

    BAGEL(
            MainActivity.context.getResources().getString(R.string.BAGEL),"bagel", 275,
            175, 270, 330,
            MainActivity.context.getString(R.string.smallpiece), MainActivity.context.getString(R.string.mediumpiece), MainActivity.context.getString(R.string.largepiece),
            16,79,5
    ),

    CRISP_BREAD(
            MainActivity.context.getResources().getString(R.string.CRISP_BREAD),"crispbread", 370,
            20, 40, 60,
            MainActivity.context.getString(R.string.onepiece), MainActivity.context.getString(R.string.twopieces), MainActivity.context.getString(R.string.threepieces),
            15,70,15
    ),

    PROTEIN_BREAD(
            MainActivity.context.getResources().getString(R.string.PROTEIN_BREAD),"proteinbread", 260,
            40, 50, 60,
            MainActivity.context.getString(R.string.smallpiece), MainActivity.context.getString(R.string.mediumpiece), MainActivity.context.getString(R.string.largepiece),
            40,40,20
    ),

    /**
     * The key repeats PROTEIN_BREAD's "proteinbread", and MUSLI and CORNFLAKES share
     * "cornflakescereals", so a key alone does not identify one constant.
     */
    PROTEIN_BREAD_LOWCARB(
            MainActivity.context.getResources().getString(R.string.PROTEIN_BREAD) + " " + MainActivity.context.getResources().getString(R.string.LOWCARB),"proteinbread", 240,
            40, 50, 60,
            MainActivity.context.getString(R.string.smallpiece), MainActivity.context.getString(R.string.mediumpiece), MainActivity.context.getString(R.string.largepiece),
            40,20,40
    ),

    CRISP_BREAD_WHOLE(
            MainActivity.context.getResources().getString(R.string.CRISP_BREAD_WHOLE),"crispbreadwhole", 420,
            30, 60, 90,
            MainActivity.context.getString(R.string.onepiece), MainActivity.context.getString(R.string.twopieces), MainActivity.context.getString(R.string.threepieces),
            15,75,10
    ),

    /**
     * With calories 370, getProtein gives 15 × 370 / 400 = 13.875 and getCarbs gives 70 × 370 /
     * 400 = 64.75.
     */
    OATMEAL(
            MainActivity.context.getResources().getString(R.string.OATMEAL),"oatmeal", 370,
            150, 180, 220,
            MainActivity.context.getString(R.string.smallserving), MainActivity.context.getString(R.string.mediumserving), MainActivity.context.getString(R.string.largeserving),
            15,70,15
    ),
    CHEESEBISCUIT(
            MainActivity.context.getResources().getString(R.string.CHEESEBISCUIT),"cheesbiscuit", 375,
            110, 220, 330,
            MainActivity.context.getString(R.string.onepiece), MainActivity.context.getString(R.string.twopieces), MainActivity.context.getString(R.string.threepieces),
            10,45,45
    ),
    CROISSANT(
            MainActivity.context.getResources().getString(R.string.CROISSANT),"croissant", 405,
            170, 230, 270,
            MainActivity.context.getString(R.string.smallpiece), MainActivity.context.getString(R.string.mediumpiece), MainActivity.context.getString(R.string.largepiece),
            8,45,47
    ),

    WRAPS(
            MainActivity.context.getResources().getString(R.string.WRAPS),"wrap", 312,
            95, 160, 220,
            MainActivity.context.getString(R.string.smallpiece), MainActivity.context.getString(R.string.mediumpiece), MainActivity.context.getString(R.string.largepiece),
            13,83,4
    ),

    BREAD_PITA(
            MainActivity.context.getResources().getString(R.string.BREAD_PITA),"pitabread", 275,
            125, 145, 165,
            MainActivity.context.getString(R.string.smallpiece), MainActivity.context.getString(R.string.mediumpiece), MainActivity.context.getString(R.string.largepiece),
            10,85,5
    ),

    BREAD_PITA_WHOLE(
            MainActivity.context.getResources().getString(R.string.BREAD_PITA_WHOLE),"pitabreadwhole", 300,
            140, 165, 190,
            MainActivity.context.getString(R.string.smallpiece), MainActivity.context.getString(R.string.mediumpiece), MainActivity.context.getString(R.string.largepiece),
            10, 85,5
    ),

    BREAD_MULTIGRAIN(
            MainActivity.context.getResources().getString(R.string.BREAD_MULTIGRAIN),"breadwhole", 310,
            90, 110, 130,
            MainActivity.context.getString(R.string.smallpiece), MainActivity.context.getString(R.string.mediumpiece), MainActivity.context.getString(R.string.largepiece),
            15,70,15
    ),

    /**
     * getCarbs gives 78 × 295 / 400 = 57.525 here, and protein and fat each give 11 × 295 / 400 =
     * 8.1125 and 11 × 295 / 900 ≈ 3.61.
     */
    BREAD_WHITE(
            MainActivity.context.getResources().getString(R.string.BREAD_WHITE),"breadwhite", 295,
            80, 100, 120,
            MainActivity.context.getString(R.string.smallpiece), MainActivity.context.getString(R.string.mediumpiece), MainActivity.context.getString(R.string.largepiece),
            11,78,11
    ),

    /**
     * The three portions are computed by static MainActivity methods from 340 while the enum
     * initializes. Any exception they throw fails class initialization in the same way a null
     * context does.
     */
    MUSLI(
            MainActivity.context.getResources().getString(R.string.MUSLI),"cornflakescereals", 340,
            MainActivity.caloriesBasicServing(340), MainActivity.caloriesPerHalfCup(340), MainActivity.caloriesLargeMuesliServing(340),
            MainActivity.context.getString(R.string.smallserving), MainActivity.context.getString(R.string.mediumserving), MainActivity.context.getString(R.string.largeserving),
            20,70,10
    ),

    TOAST_BREAD_WHITE(
            MainActivity.context.getResources().getString(R.string.TOAST_BREAD_WHITE),"toastwhite", 275,
            70, 90, 110,
            MainActivity.context.getString(R.string.smallpiece), MainActivity.context.getString(R.string.mediumpiece), MainActivity.context.getString(R.string.largepiece),
            14, 74,12
    ),

    TOAST_BREAD_WHOLE(
            MainActivity.context.getResources().getString(R.string.TOAST_BREAD_WHOLE),"toastwhole", 295,
            80, 100, 120,
            MainActivity.context.getString(R.string.smallpiece), MainActivity.context.getString(R.string.mediumpiece), MainActivity.context.getString(R.string.largepiece),
            9,75,16
    ),

    FLATBREAD_ITALIAN(
            MainActivity.context.getResources().getString(R.string.FLATBREAD_ITALIAN),"flatbreaditalien", 320,
            180, 360, 520,
            MainActivity.context.getString(R.string.smallpiece), MainActivity.context.getString(R.string.mediumpiece), MainActivity.context.getString(R.string.largepiece),
            13,83,4
    ),

    BUN_HAMBURGER(
            MainActivity.context.getResources().getString(R.string.BUN_HAMBURGER),"hamburgerbun", 280,
            80, 160, 240,
            MainActivity.context.getString(R.string.smallpiece), MainActivity.context.getString(R.string.mediumpiece), MainActivity.context.getString(R.string.largepiece),
            13,70,17
    ),

    BUN_HOTDOG(
            MainActivity.context.getResources().getString(R.string.BUN_HOTDOG),"hotdogbun", 280,
            80, 160, 240,
            MainActivity.context.getString(R.string.smallpiece), MainActivity.context.getString(R.string.mediumpiece), MainActivity.context.getString(R.string.largepiece),
            11,77,12
    ),

    /**
     * The small slot uses caloriesPerHalfCup, which MUSLI uses for its medium slot. The slot a
     * value is passed in, not the helper's name, decides which getter returns it.
     */
    CORNFLAKES(
            MainActivity.context.getResources().getString(R.string.CORNFLAKES),"cornflakescereals", 370,
            MainActivity.caloriesPerHalfCup(370), MainActivity.caloriesPerMediumServing(370), MainActivity.caloriesPerBigServing(370),
            MainActivity.context.getString(R.string.halfcup), MainActivity.context.getString(R.string.mediumserving), MainActivity.context.getString(R.string.largeserving),
            8,92,0
    ),

    TORTILLA(
            MainActivity.context.getResources().getString(R.string.TORTILLA),"tortilla", 265,
            50, 100, 150,
            MainActivity.context.getString(R.string.smallpiece), MainActivity.context.getString(R.string.mediumpiece), MainActivity.context.getString(R.string.largepiece),
            10,72,18
    ),

    /**
     * The portions follow the tablespoon, half cup and cup labels, so they are unevenly spaced.
     * The percents show the rounding: 30 gives 8.33 + 0.5, so 8; 225 gives 62.5 + 0.5 = 63.0, so
     * 63; 450 gives 125 + 0.5 = 125.5, so 125.
     */
    FLOUR_WHITE(
            MainActivity.context.getResources().getString(R.string.FLOUR_WHITE),"flourwhite", 360,
            30, 225, 450,
            MainActivity.context.getString(R.string.onetbsp), MainActivity.context.getString(R.string.halfcup), MainActivity.context.getString(R.string.onecup),
            12,85,3
    ),
    FLOUR_WHOLE(
            MainActivity.context.getResources().getString(R.string.FLOUR_WHOLE),"flourwhole", 340,
            25, 210, 420,
            MainActivity.context.getString(R.string.onetbsp), MainActivity.context.getString(R.string.halfcup), MainActivity.context.getString(R.string.onecup),
            12,85,3
    ),
    PISTACHIOS(
            MainActivity.context.getResources().getString(R.string.PISTACHIOS),"pistachios", 555,
            30, 60, 90,
            MainActivity.context.getString(R.string.tenpieces), MainActivity.context.getString(R.string.twentypieces), MainActivity.context.getString(R.string.thirtypieces),
            20,20,60
    ),
    PEANUTS(
            MainActivity.context.getResources().getString(R.string.PEANUTS),"peanuts", 600,
            100, 200, 300,
            MainActivity.context.getString(R.string.tenpieces), MainActivity.context.getString(R.string.twentypieces), MainActivity.context.getString(R.string.thirtypieces),
            25,10,65
    ),
    /**
     * The large portion of 750 exceeds the calories of 650, so getLargePortionPercent gives 115.38
     * + 0.5, truncated to 115.
     */
    WALNUTS(
            MainActivity.context.getResources().getString(R.string.WALNUTS),"walnuts", 650,
            250, 500, 750,
            MainActivity.context.getString(R.string.tenpieces), MainActivity.context.getString(R.string.twentypieces), MainActivity.context.getString(R.string.thirtypieces),
            15,10,75
    ),
    HAZELNUT(
            MainActivity.context.getResources().getString(R.string.HAZELNUT),"hazelnut", 620,
            100, 200, 300,
            MainActivity.context.getString(R.string.tenpieces), MainActivity.context.getString(R.string.twentypieces), MainActivity.context.getString(R.string.thirtypieces),
            15,10,75
    ),

    PARANUT(
            MainActivity.context.getResources().getString(R.string.PARANUT),"paranut", 600,
            100, 200, 300,
            MainActivity.context.getString(R.string.tenpieces), MainActivity.context.getString(R.string.twentypieces), MainActivity.context.getString(R.string.thirtypieces),
            25,15,60
    ),
    CASHEWS(
            MainActivity.context.getResources().getString(R.string.CASHEWS),"cashews", 555,
            90, 180, 270,
            MainActivity.context.getString(R.string.tenpieces), MainActivity.context.getString(R.string.twentypieces), MainActivity.context.getString(R.string.thirtypieces),
            30,10,60
    ),
    /**
     * caloriesBasicServing fills the large slot here, while MUSLI, RAISIN_BAGEL and TRAIL_MIX pass
     * it as their small portion. The name uses context.getString directly, which returns the same
     * text as the getResources() form.
     */
    SUNFLOWERSEEDS(
            MainActivity.context.getString(R.string.SUNFLOWERSEEDS),"sunflowerseeds", 560,
            MainActivity.caloriesSmallSeedServing(560), MainActivity.caloriesMediumSeedServing(560), MainActivity.caloriesBasicServing(560),
            MainActivity.context.getString(R.string.smallserving), MainActivity.context.getString(R.string.mediumserving), MainActivity.context.getString(R.string.largeserving),
            15,10,75
    ),
    /**
     * The labels run three, ten and twenty pieces instead of ten, twenty and thirty. getSmallLabel
     * still returns the first of them, since the argument position decides the slot. PECANNUT uses
     * the same three labels.
     */
    CHESTNUTS(
            MainActivity.context.getResources().getString(R.string.CHESTNUTS),"chestnuts", 245,
            60, 200, 400,
            MainActivity.context.getString(R.string.threepieces), MainActivity.context.getString(R.string.tenpieces), MainActivity.context.getString(R.string.twentypieces),
            15,75,10
    ),
    PECANNUT(
            MainActivity.context.getResources().getString(R.string.PECANNUT),"pecannut", 690,
            65, 200, 400,
            MainActivity.context.getString(R.string.threepieces), MainActivity.context.getString(R.string.tenpieces), MainActivity.context.getString(R.string.twentypieces),
            5,10,85
    ),
    CHEESE_STRAW(
            MainActivity.context.getResources().getString(R.string.CHEESE_STRAW),"cheesestraw", 300,
            300, 350, 400,
            MainActivity.context.getString(R.string.smallpiece), MainActivity.context.getString(R.string.mediumpiece), MainActivity.context.getString(R.string.largepiece),
            15,70,25
    ),
    PUMPKIN_SEEDS(
            MainActivity.context.getResources().getString(R.string.PUMPKIN_SEEDS),"pumpkinseeds", 595,
            60, 80, 100,
            MainActivity.context.getString(R.string.smallserving), MainActivity.context.getString(R.string.mediumserving), MainActivity.context.getString(R.string.largeserving),
            25,10,65
    ),
    SESAME_SEEDS(
            MainActivity.context.getResources().getString(R.string.SESAME_SEEDS),"sesameseeds", 560,
            60, 80, 100,
            MainActivity.context.getString(R.string.smallserving), MainActivity.context.getString(R.string.mediumserving), MainActivity.context.getString(R.string.largeserving),
            10,15,75
    ),


    /**
     * With calories exactly 100, each portion percent equals the portion itself: 75, 150 and 250.
     * The fat share of 0 makes getFat return 0.
     */
    RASPEBALL_DOUGH(
            MainActivity.context.getResources().getString(R.string.RASPEBALL_DOUGH),"raspeball_dough", 100,
            75, 150, 250,
            MainActivity.context.getString(R.string.smallserving), MainActivity.context.getString(R.string.mediumserving), MainActivity.context.getString(R.string.largeserving),
            5,95,0
    ),
    CORN_BREAD(
            MainActivity.context.getResources().getString(R.string.CORN_BREAD),"corn_bread", 280,
            160, 200, 240,
            MainActivity.context.getString(R.string.smallpiece), MainActivity.context.getString(R.string.mediumpiece), MainActivity.context.getString(R.string.largepiece),
            10,60,30
    ),
    FRY_BREAD(
            MainActivity.context.getResources().getString(R.string.FRY_BREAD),"fry_bread", 300,
            200, 300, 400,
            MainActivity.context.getString(R.string.smallpiece), MainActivity.context.getString(R.string.mediumpiece), MainActivity.context.getString(R.string.largepiece),
            10,50,40
    ),
    STOLLEN(
            MainActivity.context.getResources().getString(R.string.STOLLEN),"stollen", 325,
            140, 160, 180,
            MainActivity.context.getString(R.string.smallpiece), MainActivity.context.getString(R.string.mediumpiece), MainActivity.context.getString(R.string.largepiece),
            5,70,25
    ),
    TOAST_LOWCARB(
            MainActivity.context.getResources().getString(R.string.TOAST_LOWCARB),"toastlowcarb", 240,
            80, 90, 100,
            MainActivity.context.getString(R.string.smallpiece), MainActivity.context.getString(R.string.mediumpiece), MainActivity.context.getString(R.string.largepiece),
            40,15,45
    ),
    COCONUT_BREAD(
            MainActivity.context.getResources().getString(R.string.COCONUT_BREAD),"coconutbread", 250,
            80, 90, 100,
            MainActivity.context.getString(R.string.smallpiece), MainActivity.context.getString(R.string.mediumpiece), MainActivity.context.getString(R.string.largepiece),
            15,20,65
    ),
    ALMOND_BREAD(
            MainActivity.context.getResources().getString(R.string.ALMOND_BREAD),"almond_bread", 370,
            170, 180, 190,
            MainActivity.context.getString(R.string.smallpiece), MainActivity.context.getString(R.string.mediumpiece), MainActivity.context.getString(R.string.largepiece),
            15,15,70
    ),
    BREAD_BLACK(
            MainActivity.context.getResources().getString(R.string.BREAD_BLACK),"bread_black", 200,
            50, 65, 80,
            MainActivity.context.getString(R.string.smallpiece), MainActivity.context.getString(R.string.mediumpiece), MainActivity.context.getString(R.string.largepiece),
            15,80,5
    ),
    FILLED_BAGUETTE(
            MainActivity.context.getResources().getString(R.string.FILLED_BAGUETTE),"filledbaguette", 300,
            50, 75, 100,
            MainActivity.context.getString(R.string.smallslice), MainActivity.context.getString(R.string.mediumslice), MainActivity.context.getString(R.string.largeslice),
            10,55,35
    ),
    LYE_STICK(
            MainActivity.context.getResources().getString(R.string.LYE_STICK),"lyestick", 260,
            250, 350, 450,
            MainActivity.context.getString(R.string.smallpiece), MainActivity.context.getString(R.string.mediumpiece), MainActivity.context.getString(R.string.largepiece),
            10,75,15
    ),
    PARATHA(
            MainActivity.context.getResources().getString(R.string.PARATHA),"parathachapati", 350,
            280, 350, 400,
            MainActivity.context.getString(R.string.smallpiece), MainActivity.context.getString(R.string.mediumpiece), MainActivity.context.getString(R.string.largepiece),
            7,50,43
    ),
    PARATHA_WHOLE(
            MainActivity.context.getResources().getString(R.string.PARATHA) + " " + MainActivity.context.getResources().getString(R.string.WHOLE),"parathachapatiwhole", 280,
            220, 280, 350,
            MainActivity.context.getString(R.string.smallpiece), MainActivity.context.getString(R.string.mediumpiece), MainActivity.context.getString(R.string.largepiece),
            10,65,25
    ),
    /**
     * The portions grow linearly with the one, two and three tablespoon labels, so 55 per
     * tablespoon, and the percents are 10, 21 and 31 for calories 530.
     */
    FLAX(
            MainActivity.context.getResources().getString(R.string.FLAX),"flaxseeds", 530,
            55, 110, 165,
            MainActivity.context.getString(R.string.onetbsp), MainActivity.context.getString(R.string.twotbsp), MainActivity.context.getString(R.string.threetbsp),
            10,20,70
    ),
    ZWIEBACK(
            MainActivity.context.getResources().getString(R.string.ZWIEBACK),"zwieback", 400,
            100, 120, 140,
            MainActivity.context.getString(R.string.smallpiece), MainActivity.context.getString(R.string.mediumpiece), MainActivity.context.getString(R.string.largepiece),
            10,75,15
    ),
    CURRANT_BUN(
            MainActivity.context.getResources().getString(R.string.CURRANT_BUN),"currantbun", 320,
            150, 200, 250,
            MainActivity.context.getString(R.string.smallpiece), MainActivity.context.getString(R.string.mediumpiece), MainActivity.context.getString(R.string.largepiece),
            10,60,30
    ),
    PUMPERNICKEL(
            MainActivity.context.getResources().getString(R.string.PUMPERNICKEL),"pumpernickel", 210,
            150, 200, 250,
            MainActivity.context.getString(R.string.smallpiece), MainActivity.context.getString(R.string.mediumpiece), MainActivity.context.getString(R.string.largepiece),
            10,70,20
    ),
    /**
     * The portions 14, 140 and 280 scale with the one, ten and twenty piece labels. The small
     * percent is 14 × 100 / 720 = 1.94, plus 0.5, which truncates to 2.
     */
    MACADAMIA_NUTS(
            MainActivity.context.getResources().getString(R.string.MACADAMIA_NUTS),"macadamianuts", 720,
            14, 140, 280,
            MainActivity.context.getString(R.string.onepiece), MainActivity.context.getString(R.string.tenpieces), MainActivity.context.getString(R.string.twentypieces),
            8,14,78
    ),
    SUGARED_ROASTED_ALMOND(
            MainActivity.context.getResources().getString(R.string.ROASTED_ALMOND) + " " + MainActivity.context.getResources().getString(R.string.SUGAR),"sugaredroastedalmonds", 490,
            10, 100, 200,
            MainActivity.context.getString(R.string.onepiece), MainActivity.context.getString(R.string.tenpieces), MainActivity.context.getString(R.string.twentypieces),
            9,64,27
    ),
    /**
     * All three portions come from static MainActivity helpers given 273. They run during class
     * initialization like those of MUSLI and TRAIL_MIX.
     */
    RAISIN_BAGEL(
            MainActivity.context.getResources().getString(R.string.BAGEL) + " " + MainActivity.context.getResources().getString(R.string.RAISINS),"raisinsbagel", 273,
            MainActivity.caloriesBasicServing(273), MainActivity.caloriesMediumBagelServing(273), MainActivity.caloriesLargeBagelServing(273),
            MainActivity.context.getString(R.string.smallpiece), MainActivity.context.getString(R.string.mediumpiece), MainActivity.context.getString(R.string.largepiece),
            15,82,3
    ),
    CROUTONS(
            MainActivity.context.getResources().getString(R.string.CROUTONS),"croutons", 465,
            250, 400, 550,
            MainActivity.context.getString(R.string.smallserving), MainActivity.context.getString(R.string.mediumserving), MainActivity.context.getString(R.string.largeserving),
            12,68,20
    ),
    /**
     * The semicolon after this last constant ends the list, so a new constant needs a comma after
     * the one before it. Declaration order sets ordinal() and the order of values(), so inserting
     * or reordering constants shifts the ordinals of all later ones.
     */
    TRAIL_MIX(
            MainActivity.context.getResources().getString(R.string.TRAIL_MIX),"trail_mix", 460,
            MainActivity.caloriesBasicServing(460), MainActivity.caloriesMediumTrailMixServing(460), MainActivity.caloriesLargeTrailMixServing(460),
            MainActivity.context.getString(R.string.smallserving), MainActivity.context.getString(R.string.mediumserving), MainActivity.context.getString(R.string.largeserving),
            15,40,45
    );

    /**
     * These fields are final and set only in the constructor, so a constant's values cannot change
     * after class initialization. calories is the divisor of every percent getter and a factor in
     * every macro getter.
     */
    private final int calories, smallPortion, mediumPortion, largePortion;
    private final String smallLabel, mediumLabel, largeLabel, displayName, key;
    /**
     * These are shares of the calories value in percent. Nothing here checks that they lie between
     * 0 and 100 or that they add up to 100.
     */
    private final int proteinPercent, carbPercent, fatPercent;

    /**
     * Enum constructors are implicitly private, so only the constant list above calls this one. It
     * copies each argument into its field with no checks, so a null label or a zero calories value
     * is stored as given.
     */
    FoodItem(String displayName, String key, int calories, int smallPortion, int mediumPortion, int largePortion, String smallLabel, String mediumLabel, String largeLabel, int proteinPercent, int carbPercent, int fatPercent) {
        this.displayName = displayName;
        this.key = key;
        this.calories = calories;
        this.smallPortion = smallPortion;
        this.mediumPortion = mediumPortion;
        this.largePortion = largePortion;
        this.smallLabel = smallLabel;
        this.mediumLabel = mediumLabel;
        this.largeLabel = largeLabel;
        this.proteinPercent = proteinPercent;
        this.carbPercent = carbPercent;
        this.fatPercent = fatPercent;
    }


    //the following blocks of methods return the calories value and the three portion values

    public int getCalories() {
        return calories;
    }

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
     * (int) truncates toward zero, so adding 0.5 first rounds a non-negative result half up. For
     * ALMOND, 70 × 100 / 570 = 12.28 becomes 12. Multiplying by 100d makes the product a double,
     * so the division is not done in int.
     */
    public int getSmallPortionPercent() {
        //small portion as a rounded percentage of the calories value
        return (int) (smallPortion * 100d / calories + 0.5d);
    }

    /**
     * For ALMOND, 140 × 100 / 570 = 24.56, and adding 0.5 gives 25.06, so 25. If calories were
     * zero, the double division would give Infinity, or NaN when the portion is also zero, and the
     * cast would turn these into Integer.MAX_VALUE or 0.
     */
    public int getMediumPortionPercent() {
        //medium portion as a rounded percentage of the calories value
        return (int) (mediumPortion * 100d / calories + 0.5d);
    }

    /**
     * For ALMOND, 210 × 100 / 570 = 36.84, and adding 0.5 gives 37.34, so 37. The three ALMOND
     * percents are therefore 12, 25 and 37.
     */
    public int getLargePortionPercent() {
        //large portion as a rounded percentage of the calories value
        return (int) (largePortion * 100d / calories + 0.5d);
    }


    //the following blocks of methods return the three portion labels, the display name and the key

    public String getSmallLabel() {
        return smallLabel;
    }

    public String getMediumLabel() {
        return mediumLabel;
    }

    public String getLargeLabel() {
        return largeLabel;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * Unlike the display name, the key is a string literal, so it stays the same in every locale.
     */
    public String getKey() {
        return key;
    }

    //percentage share of the calories converted to grams at 4 kcal per gram
    public float getProtein() {
        // The cast applies to proteinPercent before the multiplication, so the product is
        // computed in float and cannot overflow int. The divisor 400 is 100 (percent to fraction)
        // times 4 (kcal per gram). For ALMOND, 20 × 570 / 400 = 28.5.
        return (float) proteinPercent * calories / 400f;
    }

    //percentage share of the calories converted to grams at 4 kcal per gram
    public float getCarbs() {
        // The divisor uses the same 400 = 100 × 4 as the protein. For ALMOND, 15 × 570 / 400 =
        // 21.375.
        return (float) carbPercent * calories / 400f;
    }

    //percentage share of the calories converted to grams at 9 kcal per gram
    public float getFat() {
        // The divisor 900 is 100, to turn a percent into a fraction, times 9, the kcal per gram of
        // fat. For ALMOND, 65 × 570 / 900 ≈ 41.17. Together with 28.5 protein and 21.375 carbs,
        // the grams times their kcal factors add back to 114 + 85.5 + 370.5 = 570, because
        // ALMOND's shares add up to 100.
        return (float) fatPercent * calories / 900f;
    }

}
