/*
 * Defines a fixed catalog of food entries. Each constant carries a display name, a lookup key, a
 * calorie figure, three serving amounts with their labels, and protein, carbs and fat percentage
 * shares. Class initialization builds the constants in declaration order, drawing strings from
 * Android resources through MainActivity.instance and serving amounts from MainActivity's static
 * helpers or from literals. The constructor then stores each value in a final field. After that
 * the enum is read-only: plain getters return stored values, three percent getters divide a
 * serving amount by calories with half-up rounding, and three gram getters turn a share and the
 * calorie figure into float grams.
 */
package com.lorvaria.easyfit;

import yuka.compteur.calories.R;

/**
 * Every constant resolves its strings through MainActivity.instance while this enum class
 * initializes. That field must be non-null before any code first touches SoupBeanItem. Otherwise
 * initialization fails with an ExceptionInInitializerError, and every later use of the class
 * throws NoClassDefFoundError. Names and labels are read once at that moment and do not follow a
 * later change of locale or resources.
 */
enum SoupBeanItem {
    /**
     * Arguments run in this order: display name, key, calories, the three serving amounts, their
     * three labels, then the protein, carbs and fat shares. The calorie figure is repeated in each
     * MainActivity helper call, so an edit must change all four occurrences together.
     */
    CHICKEN_CURRY_SOUP(MainActivity.instance.getResources().getString(R.string.CHICKEN_CURRY_SOUP), "chicken_curry", 90,
            MainActivity.halfCupCalories(90), MainActivity.cupMediumServingCalories(90), MainActivity.cupLargeServingCalories(90),
            MainActivity.instance.getString(R.string.halfcup),MainActivity.instance.getString(R.string.mediumserving), MainActivity.instance.getString(R.string.largeserving),
            65, 10, 25
    ),
    /**
     * Shares 35, 30 and 35 add up to 100. Traced through the gram getters with 120 calories,
     * protein is 35 * 120 / 400 = 10.5, carbs 30 * 120 / 400 = 9.0 and fat 35 * 120 / 900 = 4.67.
     */
    GOULASH_SOUP(MainActivity.instance.getResources().getString(R.string.GOULASH_SOUP), "goulashsoup", 120,
            MainActivity.halfCupCalories(120), MainActivity.cupMediumServingCalories(120), MainActivity.cupLargeServingCalories(120),
            MainActivity.instance.getString(R.string.halfcup),MainActivity.instance.getString(R.string.mediumserving), MainActivity.instance.getString(R.string.largeserving),
            35, 30, 35
    ),
    /**
     * Declaration order fixes ordinal() and the order of values(), so inserting or moving a
     * constant shifts the ordinal of every constant after it. For this entry, carbs come to 40 *
     * 140 / 400 = 14.0 grams.
     */
    CHILICONCARNE(MainActivity.instance.getResources().getString(R.string.CHILICONCARNE), "chiliconcarne", 140,
            MainActivity.halfCupCalories(140), MainActivity.cupMediumServingCalories(140), MainActivity.cupLargeServingCalories(140),
            MainActivity.instance.getString(R.string.halfcup),MainActivity.instance.getString(R.string.mediumserving), MainActivity.instance.getString(R.string.largeserving),
            25, 40, 35
    ),
    /**
     * Uses the same calorie figure as GOULASH_SOUP, so both receive identical helper serving
     * amounts and differ only in name, key and shares. Protein here is 15 * 120 / 400 = 4.5 grams,
     * against 10.5 for goulash.
     */
    CHILISINCARNE(MainActivity.instance.getResources().getString(R.string.CHILISINCARNE), "chilisincarne", 120,
            MainActivity.halfCupCalories(120), MainActivity.cupMediumServingCalories(120), MainActivity.cupLargeServingCalories(120),
            MainActivity.instance.getString(R.string.halfcup),MainActivity.instance.getString(R.string.mediumserving), MainActivity.instance.getString(R.string.largeserving),
            15, 50, 35
    ),
    /**
     * The key "cannedbeans" is also given to BEANS_MEAT_CAN further down. A scan of values() that
     * stops at the first key match therefore returns this constant, because it is declared
     * earlier.
     */
    BEANS_CANNED(MainActivity.instance.getResources().getString(R.string.BEANS_CANNED), "cannedbeans", 85,
            MainActivity.halfCupCalories(85), MainActivity.cupMediumServingCalories(85), MainActivity.cupLargeServingCalories(85),
            MainActivity.instance.getString(R.string.halfcup),MainActivity.instance.getString(R.string.mediumserving), MainActivity.instance.getString(R.string.largeserving),
            40, 40, 20
    ),
    /**
     * The display name comes from the BEANS_ALLKINDS resource, and the key is "beansallkinds".
     * Neither one follows the constant's own name.
     */
    BEANS_BLACK(MainActivity.instance.getResources().getString(R.string.BEANS_ALLKINDS), "beansallkinds", 90,
            MainActivity.halfCupCalories(90), MainActivity.cupMediumServingCalories(90), MainActivity.cupLargeServingCalories(90),
            MainActivity.instance.getString(R.string.halfcup),MainActivity.instance.getString(R.string.mediumserving), MainActivity.instance.getString(R.string.largeserving),
            25, 70, 20
    ),
    /**
     * 375 is the highest calorie figure among the entries built with the cup helpers; MUNG_BEANS
     * at 350 and MISO_NOODLE at 320 come next.
     */
    QUINOA(MainActivity.instance.getResources().getString(R.string.QUINOA), "quinoa", 375,
            MainActivity.halfCupCalories(375), MainActivity.cupMediumServingCalories(375), MainActivity.cupLargeServingCalories(375),
            MainActivity.instance.getString(R.string.halfcup),MainActivity.instance.getString(R.string.mediumserving), MainActivity.instance.getString(R.string.largeserving),
            12, 75, 13
    ),
    /**
     * With 70 calories, protein is 20 * 70 / 400 = 3.5 grams, carbs 65 * 70 / 400 = 11.375 and fat
     * 15 * 70 / 900 = 1.17.
     */
    PEA_SOUP(MainActivity.instance.getResources().getString(R.string.PEA_SOUP), "peasoup", 70,
            MainActivity.halfCupCalories(70), MainActivity.cupMediumServingCalories(70), MainActivity.cupLargeServingCalories(70),
            MainActivity.instance.getString(R.string.halfcup),MainActivity.instance.getString(R.string.mediumserving), MainActivity.instance.getString(R.string.largeserving),
            20, 65, 15
    ),
    /**
     * With 160 calories, protein is 5 * 160 / 400 = 2.0 grams and carbs 20 * 160 / 400 = 8.0
     * grams.
     */
    GUACAMOLE(MainActivity.instance.getResources().getString(R.string.GUACAMOLE), "guacamole", 160,
            MainActivity.halfCupCalories(160), MainActivity.cupMediumServingCalories(160), MainActivity.cupLargeServingCalories(160),
            MainActivity.instance.getString(R.string.halfcup),MainActivity.instance.getString(R.string.mediumserving), MainActivity.instance.getString(R.string.largeserving),
            5, 20, 75
    ),
    /**
     * Has the same shares as TOMATO_SOUP, so grams scale only with calories: carbs here are 65 *
     * 60 / 400 = 9.75, while tomato gets 65 * 40 / 400 = 6.5.
     */
    VEGGIE_SOUP(MainActivity.instance.getResources().getString(R.string.VEGGIE_SOUP), "veggiesoup", 60,
            MainActivity.halfCupCalories(60), MainActivity.cupMediumServingCalories(60), MainActivity.cupLargeServingCalories(60),
            MainActivity.instance.getString(R.string.halfcup),MainActivity.instance.getString(R.string.mediumserving), MainActivity.instance.getString(R.string.largeserving),
            10, 65, 25
    ),
    /**
     * Fat for this entry is 25 * 40 / 900 = 1.11 grams, the float result of a division that int
     * arithmetic would cut to 1.
     */
    TOMATO_SOUP(MainActivity.instance.getResources().getString(R.string.TOMATO_SOUP), "tomatosoup", 40,
            MainActivity.halfCupCalories(40), MainActivity.cupMediumServingCalories(40), MainActivity.cupLargeServingCalories(40),
            MainActivity.instance.getString(R.string.halfcup),MainActivity.instance.getString(R.string.mediumserving), MainActivity.instance.getString(R.string.largeserving),
            10, 65, 25
    ),
    /**
     * Protein comes to 30 * 35 / 400 = 2.625 grams, kept whole by the float arithmetic of the gram
     * getters.
     */
    MISO_SOUP(MainActivity.instance.getResources().getString(R.string.MISO_SOUP), "misosoup", 35,
            MainActivity.halfCupCalories(35), MainActivity.cupMediumServingCalories(35), MainActivity.cupLargeServingCalories(35),
            MainActivity.instance.getString(R.string.halfcup),MainActivity.instance.getString(R.string.mediumserving), MainActivity.instance.getString(R.string.largeserving),
            30, 35, 35
    ),
    /**
     * Shares the calorie figure 30 with BEANS_GREEN, OKRA and BEET_SOUP, so those four entries get
     * the same serving amounts from the helpers and differ only in name, key and shares.
     */
    CHICKEN_SOUP(MainActivity.instance.getResources().getString(R.string.CHICKEN_SOUP), "chickensoup", 30,
            MainActivity.halfCupCalories(30), MainActivity.cupMediumServingCalories(30), MainActivity.cupLargeServingCalories(30),
            MainActivity.instance.getString(R.string.halfcup),MainActivity.instance.getString(R.string.mediumserving), MainActivity.instance.getString(R.string.largeserving),
            20, 50, 30
    ),
    /**
     * Has the same shares as LENTIL_COOKED but fewer calories, so protein is 20 * 75 / 400 = 3.75
     * grams here against 20 * 165 / 400 = 8.25 there.
     */
    LENTIL_SOUP(MainActivity.instance.getResources().getString(R.string.LENTIL_SOUP), "lentilsoup", 75,
            MainActivity.halfCupCalories(75), MainActivity.cupMediumServingCalories(75), MainActivity.cupLargeServingCalories(75),
            MainActivity.instance.getString(R.string.halfcup),MainActivity.instance.getString(R.string.mediumserving), MainActivity.instance.getString(R.string.largeserving),
            20, 55, 25
    ),
    /**
     * 165 calories is also CHICKPEA's figure, so both entries get identical helper serving
     * amounts.
     */
    LENTIL_COOKED(MainActivity.instance.getResources().getString(R.string.LENTIL_COOKED), "lentilcooked", 165,
            MainActivity.halfCupCalories(165), MainActivity.cupMediumServingCalories(165), MainActivity.cupLargeServingCalories(165),
            MainActivity.instance.getString(R.string.halfcup),MainActivity.instance.getString(R.string.mediumserving), MainActivity.instance.getString(R.string.largeserving),
            20, 55, 25
    ),

    /**
     * Unlike the cup entries, these three amounts are literals in a 1:2:3 ratio matching the one,
     * two and three tablespoon labels. They are not recomputed when the calorie figure changes.
     */
    HUMMUS(MainActivity.instance.getResources().getString(R.string.HUMMUS), "hummus", 175,
            25,50, 75,
            MainActivity.instance.getString(R.string.onetbsp),MainActivity.instance.getString(R.string.twotbsp), MainActivity.instance.getString(R.string.threetbsp),
            20, 55, 25
    ),
    /**
     * A small fat share gives a small float result: 3 * 30 / 900 = 0.1 grams of fat, and carbs are
     * 82 * 30 / 400 = 6.15 grams.
     */
    BEANS_GREEN(MainActivity.instance.getResources().getString(R.string.BEANS_GREEN), "greenbeans", 30,
            MainActivity.halfCupCalories(30), MainActivity.cupMediumServingCalories(30), MainActivity.cupLargeServingCalories(30),
            MainActivity.instance.getString(R.string.halfcup),MainActivity.instance.getString(R.string.mediumserving), MainActivity.instance.getString(R.string.largeserving),
            15, 82, 3
    ),
    /**
     * Fat share is 0, so getFatGrams returns 0.0. The percent getters do not read the shares and
     * are unaffected.
     */
    PEAS(MainActivity.instance.getResources().getString(R.string.PEAS), "peas", 80,
            MainActivity.halfCupCalories(80), MainActivity.cupMediumServingCalories(80), MainActivity.cupLargeServingCalories(80),
            MainActivity.instance.getString(R.string.halfcup),MainActivity.instance.getString(R.string.mediumserving), MainActivity.instance.getString(R.string.largeserving),
            25, 75, 0
    ),
    /**
     * Fat works out to 5 * 30 / 900 = 0.17 grams, while carbs are 80 * 30 / 400 = 6.0.
     */
    OKRA(MainActivity.instance.getResources().getString(R.string.OKRA), "okra", 30,
            MainActivity.halfCupCalories(30), MainActivity.cupMediumServingCalories(30), MainActivity.cupLargeServingCalories(30),
            MainActivity.instance.getString(R.string.halfcup),MainActivity.instance.getString(R.string.mediumserving), MainActivity.instance.getString(R.string.largeserving),
            15, 80, 5
    ),
    /**
     * The display name is the fried-okra string, a space, then the plusOil string. The key "okra"
     * is the same one OKRA uses, so the key alone cannot tell these two constants apart.
     */
    OKRA_FRIED(MainActivity.instance.getResources().getString(R.string.OKRA_FRIED) +" "+ MainActivity.instance.getResources().getString(R.string.plusOil), "okra", 190,
            MainActivity.halfCupCalories(190), MainActivity.cupMediumServingCalories(190), MainActivity.cupLargeServingCalories(190),
            MainActivity.instance.getString(R.string.halfcup),MainActivity.instance.getString(R.string.mediumserving), MainActivity.instance.getString(R.string.largeserving),
            5, 30, 65
    ),
    /**
     * Carbs are 70 * 165 / 400 = 28.875 grams.
     */
    CHICKPEA(MainActivity.instance.getResources().getString(R.string.CHICKPEA), "chickpeas", 165,
            MainActivity.halfCupCalories(165), MainActivity.cupMediumServingCalories(165), MainActivity.cupLargeServingCalories(165),
            MainActivity.instance.getString(R.string.halfcup),MainActivity.instance.getString(R.string.mediumserving), MainActivity.instance.getString(R.string.largeserving),
            20, 70, 10
    ),
    /**
     * Fixed tablespoon amounts again. With 480 calories, getSmallServingPercent gives 60 * 100.0 /
     * 480 = 12.5, plus 0.5 gives 13.0, cast to 13.
     */
    CHIA_SEEDS(MainActivity.instance.getResources().getString(R.string.CHIA_SEEDS), "chiaseeds", 480,
            60,120, 180,
            MainActivity.instance.getString(R.string.onetbsp),MainActivity.instance.getString(R.string.twotbsp), MainActivity.instance.getString(R.string.threetbsp),
            10, 25, 65
    ),
    /**
     * Has the same shares as CHICKEN_SOUP but 40 calories, so protein is 20 * 40 / 400 = 2.0
     * grams.
     */
    NOODLESOUP(MainActivity.instance.getResources().getString(R.string.NOODLESOUP), "noodlesoup", 40,
            MainActivity.halfCupCalories(40), MainActivity.cupMediumServingCalories(40), MainActivity.cupLargeServingCalories(40),
            MainActivity.instance.getString(R.string.halfcup),MainActivity.instance.getString(R.string.mediumserving), MainActivity.instance.getString(R.string.largeserving),
            20, 50, 30
    ),
    /**
     * Protein comes to 30 * 80 / 400 = 6.0 grams.
     */
    CHICKENNOODLESOUP(MainActivity.instance.getResources().getString(R.string.CHICKENNOODLESOUP), "chickennoodlesoup", 80,
            MainActivity.halfCupCalories(80), MainActivity.cupMediumServingCalories(80), MainActivity.cupLargeServingCalories(80),
            MainActivity.instance.getString(R.string.halfcup),MainActivity.instance.getString(R.string.mediumserving), MainActivity.instance.getString(R.string.largeserving),
            30, 45, 25
    ),
    /**
     * 115 calories matches FISH_BISQUE, so both get the same helper serving amounts. Protein here
     * is 25 * 115 / 400 = 7.1875 grams.
     */
    LIMA_BEANS(MainActivity.instance.getResources().getString(R.string.LIMA_BEANS), "limabeans", 115,
            MainActivity.halfCupCalories(115), MainActivity.cupMediumServingCalories(115), MainActivity.cupLargeServingCalories(115),
            MainActivity.instance.getString(R.string.halfcup),MainActivity.instance.getString(R.string.mediumserving), MainActivity.instance.getString(R.string.largeserving),
            25, 70, 5
    ),
    /**
     * 150 calories matches TACO_SOUP. Carbs are 50 * 150 / 400 = 18.75 grams.
     */
    BAKED_BEANS(MainActivity.instance.getResources().getString(R.string.BAKED_BEANS), "bakedbeans", 150,
            MainActivity.halfCupCalories(150), MainActivity.cupMediumServingCalories(150), MainActivity.cupLargeServingCalories(150),
            MainActivity.instance.getString(R.string.halfcup),MainActivity.instance.getString(R.string.mediumserving), MainActivity.instance.getString(R.string.largeserving),
            20, 50, 30
    ),
    /**
     * 60 calories matches VEGGIE_SOUP. Fat is 25 * 60 / 900 = 1.67 grams.
     */
    TOMATO_BISQUE(MainActivity.instance.getResources().getString(R.string.TOMATO_BISQUE), "tomatobisque", 60,
            MainActivity.halfCupCalories(60), MainActivity.cupMediumServingCalories(60), MainActivity.cupLargeServingCalories(60),
            MainActivity.instance.getString(R.string.halfcup),MainActivity.instance.getString(R.string.mediumserving), MainActivity.instance.getString(R.string.largeserving),
            15, 60, 25
    ),
    /**
     * Fat is 45 * 115 / 900 = 5.75 grams.
     */
    FISH_BISQUE(MainActivity.instance.getResources().getString(R.string.FISH_BISQUE), "fishbisque", 115,
            MainActivity.halfCupCalories(115), MainActivity.cupMediumServingCalories(115), MainActivity.cupLargeServingCalories(115),
            MainActivity.instance.getString(R.string.halfcup),MainActivity.instance.getString(R.string.mediumserving), MainActivity.instance.getString(R.string.largeserving),
            40, 15, 45
    ),
    /**
     * Protein and carbs are each 35 * 90 / 400 = 7.875 grams, since the two shares are equal.
     */
    CHICKEN_TURKEY_CHILI(MainActivity.instance.getResources().getString(R.string.CHICKEN_TURKEY_CHILI), "chickenturkeychili", 90,
            MainActivity.halfCupCalories(90), MainActivity.cupMediumServingCalories(90), MainActivity.cupLargeServingCalories(90),
            MainActivity.instance.getString(R.string.halfcup),MainActivity.instance.getString(R.string.mediumserving), MainActivity.instance.getString(R.string.largeserving),
            35, 35, 30
    ),
    /**
     * Protein is 50 * 75 / 400 = 9.375 grams.
     */
    FISH_CHOWDER(MainActivity.instance.getResources().getString(R.string.FISH_CHOWDER), "fishchowder", 75,
            MainActivity.halfCupCalories(75), MainActivity.cupMediumServingCalories(75), MainActivity.cupLargeServingCalories(75),
            MainActivity.instance.getString(R.string.halfcup),MainActivity.instance.getString(R.string.mediumserving), MainActivity.instance.getString(R.string.largeserving),
            50, 25, 25
    ),
    /**
     * Fat is 50 * 90 / 900 = 5.0 grams exactly.
     */
    POTATO_CHOWDER(MainActivity.instance.getResources().getString(R.string.POTATO_CHOWDER), "potatochowder", 90,
            MainActivity.halfCupCalories(90), MainActivity.cupMediumServingCalories(90), MainActivity.cupLargeServingCalories(90),
            MainActivity.instance.getString(R.string.halfcup),MainActivity.instance.getString(R.string.mediumserving), MainActivity.instance.getString(R.string.largeserving),
            15, 35, 50
    ),
    /**
     * Protein is 30 * 80 / 400 = 6.0 grams.
     */
    GUMBO(MainActivity.instance.getResources().getString(R.string.GUMBO), "gumbo", 80,
            MainActivity.halfCupCalories(80), MainActivity.cupMediumServingCalories(80), MainActivity.cupLargeServingCalories(80),
            MainActivity.instance.getString(R.string.halfcup),MainActivity.instance.getString(R.string.mediumserving), MainActivity.instance.getString(R.string.largeserving),
            30, 35, 35
    ),
    /**
     * Carbs are 45 * 320 / 400 = 36.0 grams.
     */
    MISO_NOODLE(MainActivity.instance.getResources().getString(R.string.MISO_NOODLE), "misonoodle", 320,
            MainActivity.halfCupCalories(320), MainActivity.cupMediumServingCalories(320), MainActivity.cupLargeServingCalories(320),
            MainActivity.instance.getString(R.string.halfcup),MainActivity.instance.getString(R.string.mediumserving), MainActivity.instance.getString(R.string.largeserving),
            20, 45, 35
    ),
    /**
     * Keys mix underscored forms such as "meat_stew" with run-together forms such as "peasoup", so
     * any code comparing keys must use the exact string written here.
     */
    MEAT_STEW(MainActivity.instance.getResources().getString(R.string.MEAT_STEW), "meat_stew", 80,
            MainActivity.halfCupCalories(80), MainActivity.cupMediumServingCalories(80), MainActivity.cupLargeServingCalories(80),
            MainActivity.instance.getString(R.string.halfcup),MainActivity.instance.getString(R.string.mediumserving), MainActivity.instance.getString(R.string.largeserving),
            35, 45, 20
    ),
    /**
     * Fat is 45 * 30 / 900 = 1.5 grams.
     */
    BEET_SOUP(MainActivity.instance.getResources().getString(R.string.BEET_SOUP), "beetsoup", 30,
            MainActivity.halfCupCalories(30), MainActivity.cupMediumServingCalories(30), MainActivity.cupLargeServingCalories(30),
            MainActivity.instance.getString(R.string.halfcup),MainActivity.instance.getString(R.string.mediumserving), MainActivity.instance.getString(R.string.largeserving),
            15, 40, 45
    ),
    /**
     * Fat is 45 * 80 / 900 = 4.0 grams.
     */
    SOYBEANS(MainActivity.instance.getResources().getString(R.string.SOYBEANS), "soybeans", 80,
            MainActivity.halfCupCalories(80), MainActivity.cupMediumServingCalories(80), MainActivity.cupLargeServingCalories(80),
            MainActivity.instance.getString(R.string.halfcup),MainActivity.instance.getString(R.string.mediumserving), MainActivity.instance.getString(R.string.largeserving),
            25, 30, 45
    ),
    /**
     * 160 calories matches GUACAMOLE. Carbs here are 60 * 160 / 400 = 24.0 grams.
     */
    QUINOA_SALAD(MainActivity.instance.getResources().getString(R.string.QUINOA_SALAD), "quinoa_salad", 160,
            MainActivity.halfCupCalories(160), MainActivity.cupMediumServingCalories(160), MainActivity.cupLargeServingCalories(160),
            MainActivity.instance.getString(R.string.halfcup),MainActivity.instance.getString(R.string.mediumserving), MainActivity.instance.getString(R.string.largeserving),
            10, 60, 30
    ),
    /**
     * Fat is 60 * 65 / 900 = 4.33 grams.
     */
    BEANS_N_BACON(MainActivity.instance.getResources().getString(R.string.BEANS_N_BACON), "beans_n_bacon", 65,
            MainActivity.halfCupCalories(65), MainActivity.cupMediumServingCalories(65), MainActivity.cupLargeServingCalories(65),
            MainActivity.instance.getString(R.string.halfcup),MainActivity.instance.getString(R.string.mediumserving), MainActivity.instance.getString(R.string.largeserving),
            15, 25, 60
    ),
    /**
     * Carbs are 75 * 50 / 400 = 9.375 grams.
     */
    RICE_CAN(MainActivity.instance.getResources().getString(R.string.RICE_CAN), "rice_can", 50,
            MainActivity.halfCupCalories(50), MainActivity.cupMediumServingCalories(50), MainActivity.cupLargeServingCalories(50),
            MainActivity.instance.getString(R.string.halfcup),MainActivity.instance.getString(R.string.mediumserving), MainActivity.instance.getString(R.string.largeserving),
            15, 75, 10
    ),
    /**
     * Protein is 25 * 80 / 400 = 5.0 grams.
     */
    LENTIL_MEAT_CAN(MainActivity.instance.getResources().getString(R.string.LENTIL_MEAT_CAN), "lentil_meat_can", 80,
            MainActivity.halfCupCalories(80), MainActivity.cupMediumServingCalories(80), MainActivity.cupLargeServingCalories(80),
            MainActivity.instance.getString(R.string.halfcup),MainActivity.instance.getString(R.string.mediumserving), MainActivity.instance.getString(R.string.largeserving),
            25, 50, 25
    ),
    /**
     * Reuses the key "cannedbeans" from BEANS_CANNED, so a lookup by key can match either
     * constant.
     */
    BEANS_MEAT_CAN(MainActivity.instance.getResources().getString(R.string.BEANS_MEAT_CAN), "cannedbeans", 50,
            MainActivity.halfCupCalories(50), MainActivity.cupMediumServingCalories(50), MainActivity.cupLargeServingCalories(50),
            MainActivity.instance.getString(R.string.halfcup),MainActivity.instance.getString(R.string.mediumserving), MainActivity.instance.getString(R.string.largeserving),
            20, 45, 35
    ),
    /**
     * The closing parenthesis sits on the shares line, but the argument list has the same twelve
     * values as the other entries. The shares match VEGGIE_MEAT_CAN's, so carbs are 60 * 50 / 400
     * = 7.5 grams here against 6.0 there.
     */
    JAEGER_CAN(MainActivity.instance.getResources().getString(R.string.JAEGER_CAN), "jaeger_can", 50,
            MainActivity.halfCupCalories(50), MainActivity.cupMediumServingCalories(50), MainActivity.cupLargeServingCalories(50),
            MainActivity.instance.getString(R.string.halfcup),MainActivity.instance.getString(R.string.mediumserving), MainActivity.instance.getString(R.string.largeserving),
            20, 60, 20),
    /**
     * Carbs are 60 * 40 / 400 = 6.0 grams.
     */
    VEGGIE_MEAT_CAN(MainActivity.instance.getResources().getString(R.string.VEGGIE_MEAT_CAN), "veggie_meat_can", 40,
            MainActivity.halfCupCalories(40), MainActivity.cupMediumServingCalories(40), MainActivity.cupLargeServingCalories(40),
            MainActivity.instance.getString(R.string.halfcup),MainActivity.instance.getString(R.string.mediumserving), MainActivity.instance.getString(R.string.largeserving),
            20, 60, 20
    ),
    /**
     * Fat is 70 * 55 / 900 = 4.28 grams.
     */
    BROCCOLI_CREAM(MainActivity.instance.getResources().getString(R.string.BROCCOLI_CREAM), "broccoli_cream", 55,
            MainActivity.halfCupCalories(55), MainActivity.cupMediumServingCalories(55), MainActivity.cupLargeServingCalories(55),
            MainActivity.instance.getString(R.string.halfcup),MainActivity.instance.getString(R.string.mediumserving), MainActivity.instance.getString(R.string.largeserving),
            10, 20, 70
    ),
    /**
     * Carbs are 55 * 35 / 400 = 4.8125 grams.
     */
    ASPARAGUS_CREAM(MainActivity.instance.getResources().getString(R.string.ASPARAGUS_CREAM), "asparagus_cream", 35,
            MainActivity.halfCupCalories(35), MainActivity.cupMediumServingCalories(35), MainActivity.cupLargeServingCalories(35),
            MainActivity.instance.getString(R.string.halfcup),MainActivity.instance.getString(R.string.mediumserving), MainActivity.instance.getString(R.string.largeserving),
            15, 55, 30
    ),
    /**
     * Fat is 42 * 45 / 900 = 2.1 grams.
     */
    CHANTERELLE_CREAM(MainActivity.instance.getResources().getString(R.string.CHANTERELLE_CREAM), "chanterelle_cream", 45,
            MainActivity.halfCupCalories(45), MainActivity.cupMediumServingCalories(45), MainActivity.cupLargeServingCalories(45),
            MainActivity.instance.getString(R.string.halfcup),MainActivity.instance.getString(R.string.mediumserving), MainActivity.instance.getString(R.string.largeserving),
            8, 50, 42
    ),
    /**
     * Carbs are 70 * 40 / 400 = 7.0 grams.
     */
    CORN_MUSTARD(MainActivity.instance.getResources().getString(R.string.CORN_MUSTARD), "corn_mustard", 40,
            MainActivity.halfCupCalories(40), MainActivity.cupMediumServingCalories(40), MainActivity.cupLargeServingCalories(40),
            MainActivity.instance.getString(R.string.halfcup),MainActivity.instance.getString(R.string.mediumserving), MainActivity.instance.getString(R.string.largeserving),
            15, 70, 15
    ),
    /**
     * Protein is 30 * 45 / 400 = 3.375 grams.
     */
    PEKING_SOUP(MainActivity.instance.getResources().getString(R.string.PEKING_SOUP), "peking_soup", 45,
            MainActivity.halfCupCalories(45), MainActivity.cupMediumServingCalories(45), MainActivity.cupLargeServingCalories(45),
            MainActivity.instance.getString(R.string.halfcup),MainActivity.instance.getString(R.string.mediumserving), MainActivity.instance.getString(R.string.largeserving),
            30, 50, 20
    ),
    /**
     * The key "wantan_soup" does not follow the constant name. Fat is 40 * 75 / 900 = 3.33 grams.
     */
    WAN_TAN_SOUP(MainActivity.instance.getResources().getString(R.string.WAN_TAN_SOUP), "wantan_soup", 75,
            MainActivity.halfCupCalories(75), MainActivity.cupMediumServingCalories(75), MainActivity.cupLargeServingCalories(75),
            MainActivity.instance.getString(R.string.halfcup),MainActivity.instance.getString(R.string.mediumserving), MainActivity.instance.getString(R.string.largeserving),
            30, 30, 40
    ),
    /**
     * Carbs are 85 * 45 / 400 = 9.5625 grams.
     */
    GRITS(MainActivity.instance.getResources().getString(R.string.GRITS), "grits", 45,
            MainActivity.halfCupCalories(45), MainActivity.cupMediumServingCalories(45), MainActivity.cupLargeServingCalories(45),
            MainActivity.instance.getString(R.string.halfcup),MainActivity.instance.getString(R.string.mediumserving), MainActivity.instance.getString(R.string.largeserving),
            10, 85, 5
    ),
    /**
     * 25 is the lowest calorie figure among the entries built with the cup helpers. Carbs come to
     * 70 * 25 / 400 = 4.375 grams.
     */
    CHICKEN_CABBAGE_SOUP(MainActivity.instance.getResources().getString(R.string.CHICKEN_CABBAGE_SOUP), "chicken_cabbage_soup", 25,
            MainActivity.halfCupCalories(25), MainActivity.cupMediumServingCalories(25), MainActivity.cupLargeServingCalories(25),
            MainActivity.instance.getString(R.string.halfcup),MainActivity.instance.getString(R.string.mediumserving), MainActivity.instance.getString(R.string.largeserving),
            25, 70, 5
    ),
    /**
     * Protein is 25 * 150 / 400 = 9.375 grams.
     */
    TACO_SOUP(MainActivity.instance.getResources().getString(R.string.TACO_SOUP), "taco_soup", 150,
            MainActivity.halfCupCalories(150), MainActivity.cupMediumServingCalories(150), MainActivity.cupLargeServingCalories(150),
            MainActivity.instance.getString(R.string.halfcup),MainActivity.instance.getString(R.string.mediumserving), MainActivity.instance.getString(R.string.largeserving),
            25, 40, 35
    ),
    /**
     * Fixed tablespoon amounts. With 25 calories, the percent getters return 8, 16 and 24 exactly,
     * with no rounding involved.
     */
    CAPERS(MainActivity.instance.getResources().getString(R.string.CAPERS), "capers", 25,
            2,4, 6,
            MainActivity.instance.getString(R.string.onetbsp),MainActivity.instance.getString(R.string.twotbsp), MainActivity.instance.getString(R.string.threetbsp),
            20, 15, 65
    ),
    /**
     * Calories and shares equal WAN_TAN_SOUP's, so every numeric getter returns the same value for
     * both. Only the name, key and resources differ.
     */
    PEPPER_SOUP(MainActivity.instance.getResources().getString(R.string.PEPPER_SOUP), "pepper_soup", 75,
            MainActivity.halfCupCalories(75), MainActivity.cupMediumServingCalories(75), MainActivity.cupLargeServingCalories(75),
            MainActivity.instance.getString(R.string.halfcup),MainActivity.instance.getString(R.string.mediumserving), MainActivity.instance.getString(R.string.largeserving),
            30, 30, 40
    ),
    /**
     * Protein is 30 * 40 / 400 = 3.0 grams.
     */
    TOM_KHA(MainActivity.instance.getResources().getString(R.string.TOM_KHA), "tom_kha", 40,
            MainActivity.halfCupCalories(40), MainActivity.cupMediumServingCalories(40), MainActivity.cupLargeServingCalories(40),
            MainActivity.instance.getString(R.string.halfcup),MainActivity.instance.getString(R.string.mediumserving), MainActivity.instance.getString(R.string.largeserving),
            30, 40, 30
    ),
    /**
     * Carbs are 70 * 350 / 400 = 61.25 grams.
     */
    MUNG_BEANS(MainActivity.instance.getResources().getString(R.string.MUNG_BEANS), "mungbeans", 350,
            MainActivity.halfCupCalories(350), MainActivity.cupMediumServingCalories(350), MainActivity.cupLargeServingCalories(350),
            MainActivity.instance.getString(R.string.halfcup),MainActivity.instance.getString(R.string.mediumserving), MainActivity.instance.getString(R.string.largeserving),
            25, 70, 5
    ),
    /**
     * Has the same shares as WEDDING_SOUP with fewer calories, so protein is 44 * 47 / 400 = 5.17
     * grams here against 44 * 69 / 400 = 7.59 there.
     */
    BORSCHT(MainActivity.instance.getResources().getString(R.string.BORSCHT), "borscht", 47,
            MainActivity.halfCupCalories(47), MainActivity.cupMediumServingCalories(47), MainActivity.cupLargeServingCalories(47),
            MainActivity.instance.getString(R.string.halfcup),MainActivity.instance.getString(R.string.mediumserving), MainActivity.instance.getString(R.string.largeserving),
            44, 38, 18
    ),
    /**
     * Uses MainActivity's small, medium and large serving helpers and the smallserving label
     * instead of the cup variants. The name joins the coffee and beans strings with a space, in
     * that order for every locale.
     */
    COFFEE_BEANS((MainActivity.instance.getResources().getString(R.string.COFFEE)) +" "+ MainActivity.instance.getResources().getString(R.string.BEANS), "coffeebeans", 315,
            MainActivity.smallServingCalories(315), MainActivity.mediumServingCalories(315), MainActivity.largeServingCalories(315),
            (MainActivity.instance.getString(R.string.smallserving)), MainActivity.instance.getString(R.string.mediumserving), MainActivity.instance.getString(R.string.largeserving),
            13, 58, 29
    ),
    /**
     * The name is coffee, a space, beans, then " +" and the chocolate string. There is no space
     * after the plus sign.
     */
    COFFEE_BEANS_CHOCOLATE((MainActivity.instance.getResources().getString(R.string.COFFEE)) +" "+ MainActivity.instance.getResources().getString(R.string.BEANS)+ " +"+MainActivity.instance.getResources().getString(R.string.CHOCOLATE), "coffeebeanschocolate", 470,
            MainActivity.smallServingCalories(470), MainActivity.mediumServingCalories(470), MainActivity.largeServingCalories(470),
            (MainActivity.instance.getString(R.string.smallserving)), MainActivity.instance.getString(R.string.mediumserving), MainActivity.instance.getString(R.string.largeserving),
            28, 65, 7
    ),
    /**
     * The resource is WEDDINGSOUP, without the underscore used in the constant name. This is the
     * last constant, so a new one needs a comma after this entry and must go before the semicolon.
     */
    WEDDING_SOUP(MainActivity.instance.getResources().getString(R.string.WEDDINGSOUP), "weddingsoup", 69,
            MainActivity.halfCupCalories(69), MainActivity.cupMediumServingCalories(69), MainActivity.cupLargeServingCalories(69),
            MainActivity.instance.getString(R.string.halfcup),MainActivity.instance.getString(R.string.mediumserving), MainActivity.instance.getString(R.string.largeserving),
            44, 38, 18
    )
    ;
    /**
     * All fields are final and set once in the constructor. The enum carries no mutable state
     * after class initialization.
     */
    private final String displayName;
    /**
     * Enum.valueOf matches the constant's name, such as "OKRA_FRIED", and never this key. Finding
     * a constant by key needs a search over values().
     */
    private final String key;
    /**
     * Serves as the divisor in the three percent getters and as a factor in the three gram
     * getters.
     */
    private final int calories;
    /**
     * Holds the serving amounts exactly as passed: helper results for cup entries and literals for
     * tablespoon entries. The percent getters divide these by calories.
     */
    private final int smallServingCalories;
    private final int mediumServingCalories;
    private final int largeServingCalories;
    /**
     * Cup entries pass the halfcup, mediumserving and largeserving strings. Tablespoon entries
     * pass onetbsp, twotbsp and threetbsp. The two coffee entries pass smallserving for the small
     * label.
     */
    private final String smallServingLabel;
    private final String mediumServingLabel;
    private final String largeServingLabel;
    /**
     * The three shares are percentages of the calories, stored as given. Nothing here checks that
     * they lie in 0 to 100 or that they add up to any total, and each gram getter uses only its
     * own share.
     */
    private final int proteinPercent;
    private final int carbsPercent;
    private final int fatPercent;

    /**
     * Enum constructors are implicitly private, so only the constant list above calls this. Three
     * int slots sit next to each other in two places, so swapping two of them still compiles and
     * silently changes the data.
     */
    SoupBeanItem(String displayName, String key, int calories,
                 int smallServingCalories, int mediumServingCalories, int largeServingCalories,
                 String smallServingLabel, String mediumServingLabel, String largeServingLabel,
                 int proteinPercent, int carbsPercent, int fatPercent) {
        // Each argument is stored unchanged, with no range check, null check or copy.
        this.displayName = displayName;
        this.key = key;
        this.calories = calories;
        this.smallServingCalories = smallServingCalories;
        this.mediumServingCalories = mediumServingCalories;
        this.largeServingCalories = largeServingCalories;
        this.smallServingLabel = smallServingLabel;
        this.mediumServingLabel = mediumServingLabel;
        this.largeServingLabel = largeServingLabel;
        this.proteinPercent = proteinPercent;
        this.carbsPercent = carbsPercent;
        this.fatPercent = fatPercent;
    }

    /**
     * Returns the figure that the percent getters divide by and the gram getters multiply by.
     */
    public int getCalories() {
        return calories;
    }

    /**
     * Returns the amount as it was passed at initialization, for example the literal 2 for CAPERS
     * or a helper result for cup entries.
     */
    public int getSmallServingCalories() {
        return smallServingCalories;
    }

    /**
     * Returns the stored medium amount, the numerator of getMediumServingPercent.
     */
    public int getMediumServingCalories() {
        return mediumServingCalories;
    }

    /**
     * Returns the stored large amount, the numerator of getLargeServingPercent.
     */
    public int getLargeServingCalories() {
        return largeServingCalories;
    }

    /**
     * Adding 0.5 before the int cast rounds half up, which holds only while the amount and
     * calories are non-negative. For HUMMUS, 25 * 100.0 / 175 = 14.29, plus 0.5 gives 14.79, cast
     * to 14. A zero calorie value would make the double division infinite, and the cast would
     * return Integer.MAX_VALUE. If the amount is also zero, the result is NaN, which casts to 0.
     */
    public int getSmallServingPercent() {
        // Multiplying by 100.0 first makes the division double. In int arithmetic, CHIA_SEEDS
        // would give 60 * 100 / 480 = 12 instead of the rounded 13, and a large amount times 100
        // could overflow int.
        return (int) ((smallServingCalories * 100.0) / calories + 0.5);
    }

    /**
     * Same rounding as the small getter. For HUMMUS, 50 * 100.0 / 175 = 28.57, plus 0.5 gives
     * 29.07, cast to 29.
     */
    public int getMediumServingPercent() {
        // For CHIA_SEEDS, 120 * 100.0 / 480 = 25.0, plus 0.5 gives 25.5, cast to 25.
        return (int) ((mediumServingCalories * 100.0) / calories + 0.5);
    }

    /**
     * Same rounding again. For CHIA_SEEDS, 180 * 100.0 / 480 = 37.5, plus 0.5 gives exactly 38.0,
     * cast to 38, so a half rounds up.
     */
    public int getLargeServingPercent() {
        // For HUMMUS, 75 * 100.0 / 175 = 42.86, plus 0.5 gives 43.36, cast to 43.
        return (int) ((largeServingCalories * 100.0) / calories + 0.5);
    }

    /**
     * Pairs with getSmallServingCalories. For CAPERS that is the onetbsp string with the amount 2.
     */
    public String getSmallServingLabel() {
        return smallServingLabel;
    }

    /**
     * Pairs with getMediumServingCalories and getMediumServingPercent.
     */
    public String getMediumServingLabel() {
        return mediumServingLabel;
    }

    /**
     * Pairs with getLargeServingCalories and getLargeServingPercent.
     */
    public String getLargeServingLabel() {
        return largeServingLabel;
    }

    /**
     * Returns the string built at initialization, which for some entries joins two or three
     * resource strings.
     */
    public String getDisplayName() {
        return displayName;
    }

    /**
     * Keys are not unique across constants, so this value alone may not identify one entry.
     */
    public String getKey() {
        return key;
    }

    // Grams of each macronutrient, derived from its percentage share of the calories
    public float getProteinGrams() {
        // The leading 1f makes the whole expression float. In int arithmetic, QUINOA's 12 * 375 /
        // 400 would truncate to 11 instead of 11.25. The divisor 400 folds the /100 of the
        // percentage together with the 4 calories per gram.
        return 1f * proteinPercent * calories / 400; // 4 calories per gram
    }

    /**
     * Same float arithmetic as the protein getter. For QUINOA, 75 * 375 / 400 = 70.3125.
     */
    public float getCarbsGrams() {
        // For GUACAMOLE, 20 * 160 / 400 = 8.0 grams.
        return 1f * carbsPercent * calories / 400; // 4 calories per gram
    }

    /**
     * The divisor 900 folds the /100 of the percentage together with the 9 calories per gram. For
     * QUINOA, 13 * 375 / 900 = 5.42; for GUACAMOLE, 75 * 160 / 900 = 13.33.
     */
    public float getFatGrams() {
        // Fat uses 900 where protein and carbs use 400, so equal shares give fewer fat grams. For
        // POTATO_CHOWDER, 50 * 90 / 900 = 5.0 grams, while a carbs share of 50 would give 11.25.
        return 1f * fatPercent * calories / 900; // 9 calories per gram
    }
}
