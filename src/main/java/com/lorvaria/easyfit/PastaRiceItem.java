/*
 * A fixed table of food entries. Each entry holds a localized display name, an image name, a
 * calorie figure, three portion amounts with their labels, and a protein, carb and fat split that
 * totals 100. Callers read the raw values through the getters. The percent getters scale each
 * portion amount against calories, rounded to a whole number. The gram getters split calories
 * using 4 for protein and carbs and 9 for fat. Every string is fetched through
 * MainActivity.context when the enum first loads, so that context must be set before any constant
 * is touched.
 */
package com.lorvaria.easyfit;

import yuka.compteur.calories.R;

/**
 * Each constant is built from MainActivity.context while this enum class initializes, which
 * happens on first use of any constant or of values(). If context is still null then, the whole
 * class fails to load with ExceptionInInitializerError, and later uses fail with
 * NoClassDefFoundError. The names and labels are read once in the locale active at that moment and
 * do not follow a later locale change.
 */
enum PastaRiceItem {

    /**
     * Arguments in order are: display name, image name, calories, small, medium and large amount,
     * their three labels, then protein, carb and fat values. Declaration order fixes values()
     * order and each ordinal(), so inserting a constant shifts the ordinals of all the constants
     * after it.
     */
    RICE_WHITE_DRY(
            MainActivity.context.getResources().getString(R.string.RICE_WHITE) + " " + MainActivity.context.getResources().getString(R.string.DRY),
            "whiterice",
            355,
            355,
            710,
            800,
            MainActivity.context.getString(R.string.halfcup),
            MainActivity.context.getString(R.string.onecup),
            MainActivity.context.getString(R.string.largeserving),
            9,
            89,
            2
    ),

    /**
     * Shares its image name and all three labels with RICE_WHITE_DRY; only the display-name
     * suffix, calories and amounts differ. The percent getters give 100, 200 and 40000 / 160 =
     * 250. Protein comes to 9 * 160 / 400 = 3.6.
     */
    RICE_WHITE_COOKED(
            MainActivity.context.getResources().getString(R.string.RICE_WHITE) + " " + MainActivity.context.getResources().getString(R.string.COOKED),
            "whiterice",
            160,
            160,
            320,
            400,
            MainActivity.context.getString(R.string.halfcup),
            MainActivity.context.getString(R.string.onecup),
            MainActivity.context.getString(R.string.largeserving),
            9,
            89,
            2
    ),

    /**
     * The medium amount is 580, not twice 295, so getMediumPercent gives 58000 / 295 = 196.61,
     * rounded to 197 rather than 200. The large amount gives 65000 / 295 = 220.34, rounded to 220.
     */
    RICE_BROWN_DRY(
            MainActivity.context.getResources().getString(R.string.RICE_BROWN) + " " + MainActivity.context.getResources().getString(R.string.DRY),
            "brownrice",
            295,
            295,
            580,
            650,
            MainActivity.context.getString(R.string.halfcup),
            MainActivity.context.getString(R.string.onecup),
            MainActivity.context.getString(R.string.largeserving),
            9,
            83,
            8
    ),

    /**
     * Its percents are 100, 200 and 40000 / 140 = 285.71, rounded to 286. The protein, carb and
     * fat values repeat those of RICE_BROWN_DRY, so the gram results differ only through calories:
     * protein is 9 * 140 / 400 = 3.15.
     */
    RICE_BROWN_COOKED(
            MainActivity.context.getResources().getString(R.string.RICE_BROWN) + " " + MainActivity.context.getResources().getString(R.string.COOKED),
            "brownrice",
            140,
            140,
            280,
            400,
            MainActivity.context.getString(R.string.halfcup),
            MainActivity.context.getString(R.string.onecup),
            MainActivity.context.getString(R.string.largeserving),
            9,
            83,
            8
    ),

    /**
     * The derived amounts are computed once, at class initialization, from the same number passed
     * as calories. Changing this item's calories means changing all four occurrences together.
     */
    RICE_PUDDING(
            MainActivity.context.getResources().getString(R.string.RICE_PUDDING),
            "ricepudding",
            120,
            MainActivity.getHalfCupPortion(120),
            MainActivity.getMediumPortion(120),
            MainActivity.getLargePortion(120),
            MainActivity.context.getString(R.string.halfcup),
            MainActivity.context.getString(R.string.mediumserving),
            MainActivity.context.getString(R.string.largeserving),
            10,
            70,
            20
    ),

    /**
     * The three amounts come from the MainActivity portion helpers applied to 200, so its percents
     * depend entirely on what those helpers return. Fat grams are 48 * 200 / 900 ≈ 10.67.
     */
    PASTASALAD(
            MainActivity.context.getResources().getString(R.string.PASTASALAD),
            "pastasalad",
            200,
            MainActivity.getHalfCupPortion(200),
            MainActivity.getMediumPortion(200),
            MainActivity.getLargePortion(200),
            MainActivity.context.getString(R.string.halfcup),
            MainActivity.context.getString(R.string.mediumserving),
            MainActivity.context.getString(R.string.largeserving),
            7,
            45,
            48
    ),

    /**
     * Literal amounts with small-serving labels. Small gives 24000 / 160 = 150 and large gives
     * 64000 / 160 = 400, both exact, so the half-up rounding changes nothing for this item.
     */
    LASAGNA_MEAT(
            MainActivity.context.getResources().getString(R.string.LASAGNA_MEAT),
            "lasagnameat",
            160,
            240,
            440,
            640,
            MainActivity.context.getString(R.string.smallserving),
            MainActivity.context.getString(R.string.mediumserving),
            MainActivity.context.getString(R.string.largeserving),
            25,
            40,
            35
    ),

    /**
     * Here the amounts are below calories, so the percent getters return less than 100: 120 * 100
     * / 250 gives 48 for the small size.
     */
    KNOEDEL(
            MainActivity.context.getResources().getString(R.string.KNOEDEL),
            "potatodumplings",
            250,
            120,
            140,
            160,
            MainActivity.context.getString(R.string.smallpiece),
            MainActivity.context.getString(R.string.mediumpiece),
            MainActivity.context.getString(R.string.largepiece),
            15,
            80,
            5
    ),

    /**
     * The fat value is 0, so getFatGrams returns 0.0 and protein plus carbs (6 + 94) carry all 75
     * calories. Its percents are 100, 120 and 11500 / 75 = 153.33, which rounds to 153.
     */
    POTATO(
            MainActivity.context.getResources().getString(R.string.POTATO),
            "potatoraw",
            75,
            75,
            90,
            115,
            MainActivity.context.getString(R.string.smallpiece),
            MainActivity.context.getString(R.string.mediumpiece),
            MainActivity.context.getString(R.string.largepiece),
            6,
            94,
            0
    ),

    /**
     * The medium amount gives 12000 / 90 = 133.33. That rounds down to 133 because the fraction is
     * under one half.
     */
    BAKED_POTATO(
            MainActivity.context.getResources().getString(R.string.BAKED_POTATO),
            "bakedpotato",
            90,
            90,
            120,
            205,
            MainActivity.context.getString(R.string.smallserving),
            MainActivity.context.getString(R.string.mediumserving),
            MainActivity.context.getString(R.string.largeserving),
            10,
            75,
            15
    ),

    /**
     * With calories of 100, each percent equals its amount, so 100, 140 and 220 come back
     * unchanged. Protein grams are 15 * 100 / 400 = 3.75.
     */
    POTATO_MASHED(
            MainActivity.context.getResources().getString(R.string.POTATO_MASHED),
            "potatomashed",
            100,
            100,
            140,
            220,
            MainActivity.context.getString(R.string.smallserving),
            MainActivity.context.getString(R.string.mediumserving),
            MainActivity.context.getString(R.string.largeserving),
            15,
            65,
            20
    ),

    /**
     * It reuses the image name of POTATO_MASHED. With 80 calories, all three percents are exact:
     * 100, 125 and 225.
     */
    POTATO_MASHED_MILK(
            MainActivity.context.getResources().getString(R.string.POTATO_MASHED_MILK),
            "potatomashed",
            80,
            80,
            100,
            180,
            MainActivity.context.getString(R.string.smallserving),
            MainActivity.context.getString(R.string.mediumserving),
            MainActivity.context.getString(R.string.largeserving),
            10,
            75,
            15
    ),

    /**
     * Small and medium are below calories and large is above, so the percents straddle 100: 82.35
     * becomes 82, 94.12 becomes 94 and 105.88 becomes 106. Like POTATO, it has a fat value of 0.
     */
    POTATO_SWEET(
            MainActivity.context.getResources().getString(R.string.POTATO_SWEET),
            "potatosweet",
            85,
            70,
            80,
            90,
            MainActivity.context.getString(R.string.smallpiece),
            MainActivity.context.getString(R.string.mediumpiece),
            MainActivity.context.getString(R.string.largepiece),
            5,
            95,
            0
    ),


    /**
     * Its split of 16, 50 and 34 differs from CHEESE_RISOTTO_DRY's 15, 50 and 35; every other DRY
     * and COOKED pair repeats the same three values. The large amount gives 50000 / 180 = 277.78,
     * rounded to 278.
     */
    CHEESE_RISOTTO_COOKED(
            MainActivity.context.getResources().getString(R.string.CHEESE_RISOTTO) + " " + MainActivity.context.getResources().getString(R.string.COOKED),
            "cheeserisotto",
            180,
            180,
            360,
            500,
            MainActivity.context.getString(R.string.halfcup),
            MainActivity.context.getString(R.string.onecup),
            MainActivity.context.getString(R.string.largeserving),
            16,
            50,
            34
    ),

    /**
     * Unlike the other constants whose display name ends in the DRY string, its small label is the
     * small-serving string rather than the half-cup one. Medium gives 72000 / 380 = 189.47,
     * rounded to 189, and large gives 223.68, rounded to 224.
     */
    CHEESE_RISOTTO_DRY(
            MainActivity.context.getResources().getString(R.string.CHEESE_RISOTTO) + " " + MainActivity.context.getResources().getString(R.string.DRY),
            "cheeserisotto",
            380,
            380,
            720,
            850,
            MainActivity.context.getString(R.string.smallserving),
            MainActivity.context.getString(R.string.onecup),
            MainActivity.context.getString(R.string.largeserving),
            15,
            50,
            35
    ),
    /**
     * The large amount gives 75000 / 320 = 234.375. Adding 0.5 yields 234.875, which the cast
     * truncates to 234.
     */
    MACARONI_DRY(
            MainActivity.context.getResources().getString(R.string.MACARONI) + " " + MainActivity.context.getResources().getString(R.string.DRY),
            "macaroni",
            320,
            320,
            640,
            750,
            MainActivity.context.getString(R.string.halfcup),
            MainActivity.context.getString(R.string.onecup),
            MainActivity.context.getString(R.string.largeserving),
            15,
            80,
            5
    ),

    /**
     * Its percents are 100, 200 and 40000 / 150 = 266.67, rounded to 267. The macro values repeat
     * MACARONI_DRY's 15, 80 and 5.
     */
    MACARONI_COOKED(
            MainActivity.context.getResources().getString(R.string.MACARONI) + " " + MainActivity.context.getResources().getString(R.string.COOKED),
            "macaroni",
            150,
            150,
            300,
            400,
            MainActivity.context.getString(R.string.halfcup),
            MainActivity.context.getString(R.string.onecup),
            MainActivity.context.getString(R.string.largeserving),
            15,
            80,
            5
    ),
    /**
     * All three percents are exact: 100, 200 and 60000 / 240 = 250.
     */
    NOODLES_WHOLEWHEAT_DRY(
            MainActivity.context.getResources().getString(R.string.NOODLES_WHOLEWHEAT) + " " + MainActivity.context.getResources().getString(R.string.DRY),
            "noodle_whole",
            240,
            240,
            480,
            600,
            MainActivity.context.getString(R.string.halfcup),
            MainActivity.context.getString(R.string.onecup),
            MainActivity.context.getString(R.string.largeserving),
            15,
            75,
            10
    ),

    /**
     * Its percents are 100, 200 and 32000 / 120 = 266.67, rounded to 267.
     */
    NOODLES_WHOLEWHEAT_COOKED(
            MainActivity.context.getResources().getString(R.string.NOODLES_WHOLEWHEAT) + " " + MainActivity.context.getResources().getString(R.string.COOKED),
            "noodle_whole",
            120,
            120,
            240,
            320,
            MainActivity.context.getString(R.string.halfcup),
            MainActivity.context.getString(R.string.onecup),
            MainActivity.context.getString(R.string.largeserving),
            15,
            75,
            10
    ),
    /**
     * The large amount gives 82000 / 370 = 221.62, rounded to 222. Fat grams are 40 * 370 / 900 ≈
     * 16.44.
     */
    GNOCCHI_POTATO_DRY(
            MainActivity.context.getResources().getString(R.string.GNOCCHI_POTATO) + " " + MainActivity.context.getResources().getString(R.string.DRY),
            "gnocci_potato",
            370,
            370,
            740,
            820,
            MainActivity.context.getString(R.string.halfcup),
            MainActivity.context.getString(R.string.onecup),
            MainActivity.context.getString(R.string.largeserving),
            10,
            50,
            40
    ),

    /**
     * The large amount gives 42000 / 170 = 247.06, rounded to 247.
     */
    GNOCCHI_POTATO_COOKED(
            MainActivity.context.getResources().getString(R.string.GNOCCHI_POTATO) + " " + MainActivity.context.getResources().getString(R.string.COOKED),
            "gnocci_potato",
            170,
            170,
            340,
            420,
            MainActivity.context.getString(R.string.halfcup),
            MainActivity.context.getString(R.string.onecup),
            MainActivity.context.getString(R.string.largeserving),
            10,
            50,
            40
    ),

    /**
     * The large amount gives 68000 / 290 = 234.48, rounded to 234.
     */
    COUSCOUS_WHOLE_DRY(
            MainActivity.context.getResources().getString(R.string.COUSCOUS_WHOLE) + " " + MainActivity.context.getResources().getString(R.string.DRY),
            "couscouswhole",
            290,
            290,
            580,
            680,
            MainActivity.context.getString(R.string.halfcup),
            MainActivity.context.getString(R.string.onecup),
            MainActivity.context.getString(R.string.largeserving),
            15,
            80,
            5
    ),

    /**
     * It has the same calories and amounts as RICE_BROWN_COOKED, so its percents are likewise 100,
     * 200 and 286.
     */
    COUSCOUS_WHOLE_COOKED(
            MainActivity.context.getResources().getString(R.string.COUSCOUS_WHOLE) + " " + MainActivity.context.getResources().getString(R.string.COOKED),
            "couscouswhole",
            140,
            140,
            280,
            400,
            MainActivity.context.getString(R.string.halfcup),
            MainActivity.context.getString(R.string.onecup),
            MainActivity.context.getString(R.string.largeserving),
            15,
            80,
            5
    ),
    /**
     * Its display name takes the DRY suffix even though the constant name carries none, so any
     * lookup by name() or valueOf must use BULGUR_WHOLE. The large amount gives 65000 / 280 =
     * 232.14, rounded to 232.
     */
    BULGUR_WHOLE(
            MainActivity.context.getResources().getString(R.string.BULGUR_WHOLE) + " " + MainActivity.context.getResources().getString(R.string.DRY),
            "bulgurwhole",
            280,
            280,
            560,
            650,
            MainActivity.context.getString(R.string.halfcup),
            MainActivity.context.getString(R.string.onecup),
            MainActivity.context.getString(R.string.largeserving),
            15,
            80,
            5
    ),

    /**
     * It pairs with BULGUR_WHOLE through the shared image name "bulgurwhole". The large amount
     * gives 40000 / 140, rounded to 286.
     */
    BULGUR_WHOLE_COOKED(
            MainActivity.context.getResources().getString(R.string.BULGUR_WHOLE) + " " + MainActivity.context.getResources().getString(R.string.COOKED),
            "bulgurwhole",
            140,
            140,
            280,
            400,
            MainActivity.context.getString(R.string.halfcup),
            MainActivity.context.getString(R.string.onecup),
            MainActivity.context.getString(R.string.largeserving),
            15,
            80,
            5
    ),
    /**
     * Every amount exceeds calories, so the percents are 153.85 to 154, 307.69 to 308 and 461.54
     * to 462. Protein grams are 21 * 130 / 400 = 6.825.
     */
    LASAGNA_VEGGIE(
            MainActivity.context.getResources().getString(R.string.LASAGNA_VEGGIE),
            "lasagnaveggie",
            130,
            200,
            400,
            600,
            MainActivity.context.getString(R.string.smallserving),
            MainActivity.context.getString(R.string.mediumserving),
            MainActivity.context.getString(R.string.largeserving),
            21,
            52,
            27
    ),

    /**
     * The large amount gives 55000 / 230 = 239.13, rounded to 239.
     */
    SPAGHETTI_WHOLEWHEAT_DRY(
            MainActivity.context.getResources().getString(R.string.SPAGHETTI_WHOLEWHEAT) + " " + MainActivity.context.getResources().getString(R.string.DRY),
            "spaghettiwhole",
            230,
            230,
            460,
            550,
            MainActivity.context.getString(R.string.halfcup),
            MainActivity.context.getString(R.string.onecup),
            MainActivity.context.getString(R.string.largeserving),
            15,
            80,
            5
    ),

    /**
     * The display name carries the COOKED suffix, not DRY. The large amount gives 32000 / 120,
     * rounded to 267.
     */
    SPAGHETTI_WHOLEWHEAT(
            MainActivity.context.getResources().getString(R.string.SPAGHETTI_WHOLEWHEAT) + " " + MainActivity.context.getResources().getString(R.string.COOKED),
            "spaghettiwhole",
            120,
            120,
            240,
            320,
            MainActivity.context.getString(R.string.halfcup),
            MainActivity.context.getString(R.string.onecup),
            MainActivity.context.getString(R.string.largeserving),
            15,
            80,
            5
    ),
    /**
     * The large amount gives 80000 / 360 = 222.22, rounded to 222. Protein grams are 20 * 360 /
     * 400 = 18.
     */
    SPAGHETTI_BOLOGNESE(
            MainActivity.context.getResources().getString(R.string.SPAGHETTI_BOLOGNESE),
            "spaghettibolognese",
            360,
            360,
            720,
            800,
            MainActivity.context.getString(R.string.halfcup),
            MainActivity.context.getString(R.string.onecup),
            MainActivity.context.getString(R.string.largeserving),
            20,
            65,
            15
    ),
    /**
     * This constant and POTATO_PUFFS share calories and amounts and differ only in the last three
     * values.
     */
    POTATO_PANCAKE(
            MainActivity.context.getResources().getString(R.string.POTATO_PANCAKE),
            "potatopancake",
            190,
            40,
            45,
            50,

            MainActivity.context.getString(R.string.smallpiece),
            MainActivity.context.getString(R.string.mediumpiece),
            MainActivity.context.getString(R.string.largepiece),
            10,
            45,
            45
    ),
    /**
     * It has the same amounts as POTATO_PANCAKE, so the percents match: 4000 / 190 = 21.05 to 21,
     * 23.68 to 24 and 26.32 to 26. The grams differ, though: protein 5 * 190 / 400 = 2.375 and fat
     * 40 * 190 / 900 ≈ 8.44, against 9.5 fat grams for the pancake.
     */
    POTATO_PUFFS(
            MainActivity.context.getResources().getString(R.string.POTATO_PUFFS),
            "potatopuffs",
            190,
            40,
            45,
            50,

            MainActivity.context.getString(R.string.smallpiece),
            MainActivity.context.getString(R.string.mediumpiece),
            MainActivity.context.getString(R.string.largepiece),
            5,
            55,
            40
    ),
    /**
     * Calories and amounts match RICE_WHITE_DRY exactly (355, 710, 800), so the percents are also
     * 100, 200 and 225. Only the 15, 70 and 15 macro split and the strings differ.
     */
    NOODLES_WHITE(
            MainActivity.context.getResources().getString(R.string.NOODLES_WHITE) + " " + MainActivity.context.getResources().getString(R.string.DRY),
            "noodles",
            355,
            355,
            710,
            800,
            MainActivity.context.getString(R.string.halfcup),
            MainActivity.context.getString(R.string.onecup),
            MainActivity.context.getString(R.string.largeserving),
            15,
            70,
            15
    ),

    /**
     * The large amount gives 45000 / 160 = 281.25, rounded to 281.
     */
    NOODLES_WHITE_COOKED(
            MainActivity.context.getResources().getString(R.string.NOODLES_WHITE) + " " + MainActivity.context.getResources().getString(R.string.COOKED),
            "noodles",
            160,
            160,
            320,
            450,
            MainActivity.context.getString(R.string.halfcup),
            MainActivity.context.getString(R.string.onecup),
            MainActivity.context.getString(R.string.largeserving),
            15,
            70,
            15
    ),
    /**
     * The large amount gives 95000 / 410 = 231.71, rounded to 232. Carb grams are 20 * 410 / 400 =
     * 20.5.
     */
    GNOCCHI_CHEESE(
            MainActivity.context.getResources().getString(R.string.GNOCCHI_CHEESE) + " " + MainActivity.context.getResources().getString(R.string.DRY),
            "gnocci_cheese",
            410,
            410,
            820,
            950,
            MainActivity.context.getString(R.string.halfcup),
            MainActivity.context.getString(R.string.onecup),
            MainActivity.context.getString(R.string.largeserving),
            20,
            20,
            60
    ),

    /**
     * Its percents are exact: 100, 200 and 250. Fat grams are 60 * 200 / 900 ≈ 13.33.
     */
    GNOCCHI_CHEESE_COOKED(
            MainActivity.context.getResources().getString(R.string.GNOCCHI_CHEESE) + " " + MainActivity.context.getResources().getString(R.string.COOKED),
            "gnocci_cheese",
            200,
            200,
            400,
            500,
            MainActivity.context.getString(R.string.halfcup),
            MainActivity.context.getString(R.string.onecup),
            MainActivity.context.getString(R.string.largeserving),
            20,
            20,
            60
    ),
    /**
     * The large amount gives 85000 / 330 = 257.58, rounded to 258. Fat grams are 3 * 330 / 900 =
     * 1.1.
     */
    COUSCOUS(
            MainActivity.context.getResources().getString(R.string.COUSCOUS) + " " + MainActivity.context.getResources().getString(R.string.DRY),
            "couscous",
            330,
            330,
            660,
            850,
            MainActivity.context.getString(R.string.halfcup),
            MainActivity.context.getString(R.string.onecup),
            MainActivity.context.getString(R.string.largeserving),
            17,
            80,
            3
    ),

    /**
     * The large amount gives 40000 / 150 = 266.67, rounded to 267.
     */
    COUSCOUS_COOKED(
            MainActivity.context.getResources().getString(R.string.COUSCOUS) + " " + MainActivity.context.getResources().getString(R.string.COOKED),
            "couscous",
            150,
            150,
            300,
            400,
            MainActivity.context.getString(R.string.halfcup),
            MainActivity.context.getString(R.string.onecup),
            MainActivity.context.getString(R.string.largeserving),
            17,
            80,
            3
    ),
    /**
     * It has the same calories and amounts as COUSCOUS, so the percents match, but the 15, 80 and
     * 5 split gives different grams: protein 12.375 instead of 14.025.
     */
    BULGUR(
            MainActivity.context.getResources().getString(R.string.BULGUR) + " " + MainActivity.context.getResources().getString(R.string.DRY),
            "bulgur",
            330,
            330,
            660,
            850,
            MainActivity.context.getString(R.string.halfcup),
            MainActivity.context.getString(R.string.onecup),
            MainActivity.context.getString(R.string.largeserving),
            15,
            80,
            5
    ),

    /**
     * Its percents are 100, 200 and 267, the same as COUSCOUS_COOKED.
     */
    BULGUR_COOKED(
            MainActivity.context.getResources().getString(R.string.BULGUR) + " " + MainActivity.context.getResources().getString(R.string.COOKED),
            "bulgur",
            150,
            150,
            300,
            400,
            MainActivity.context.getString(R.string.halfcup),
            MainActivity.context.getString(R.string.onecup),
            MainActivity.context.getString(R.string.largeserving),
            15,
            80,
            5
    ),
    /**
     * Every amount is above calories: 138.89 becomes 139, 194.44 becomes 194, and 45000 / 180 =
     * 250 exactly.
     */
    RAVIOLI_TOMATO(
            MainActivity.context.getResources().getString(R.string.RAVIOLI_TOMATO),
            "raviolitomato",
            180,
            250,
            350,
            450,
            MainActivity.context.getString(R.string.smallserving),
            MainActivity.context.getString(R.string.mediumserving),
            MainActivity.context.getString(R.string.largeserving),
            20,
            40,
            40
    ),

    /**
     * The percents come to 153.85 to 154, 205.13 to 205 and 256.41 to 256.
     */
    RAVIOLI_MEAT(
            MainActivity.context.getResources().getString(R.string.RAVIOLI_MEAT),
            "raviolimeat",
            195,
            300,
            400,
            500,
            MainActivity.context.getString(R.string.smallserving),
            MainActivity.context.getString(R.string.mediumserving),
            MainActivity.context.getString(R.string.largeserving),
            25,
            40,
            35
    ),
    /**
     * The small amount is below calories, so getSmallPercent gives 40000 / 420 = 95.24, rounded to
     * 95. Medium and large give 119 and 143.
     */
    NOODLES_CHEESE(
            MainActivity.context.getResources().getString(R.string.NOODLES_CHEESE),
            "noodle_cheese",
            420,
            400,
            500,
            600,
            MainActivity.context.getString(R.string.smallserving),
            MainActivity.context.getString(R.string.mediumserving),
            MainActivity.context.getString(R.string.largeserving),
            15,
            55,
            30
    ),
    /**
     * The large amount gives 80000 / 345 = 231.88, rounded to 232.
     */
    SPAGHETTI(
            MainActivity.context.getResources().getString(R.string.SPAGHETTI) + " " + MainActivity.context.getResources().getString(R.string.DRY),
            "spaghetti",
            345,
            345,
            690,
            800,
            MainActivity.context.getString(R.string.halfcup),
            MainActivity.context.getString(R.string.onecup),
            MainActivity.context.getString(R.string.largeserving),
            15,
            80,
            5
    ),

    /**
     * It has the same calories and large amount as NOODLES_WHITE_COOKED, so its large percent is
     * likewise 281.
     */
    SPAGHETTI_COOKED(
            MainActivity.context.getResources().getString(R.string.SPAGHETTI) + " " + MainActivity.context.getResources().getString(R.string.COOKED),
            "spaghetti",
            160,
            160,
            320,
            450,
            MainActivity.context.getString(R.string.halfcup),
            MainActivity.context.getString(R.string.onecup),
            MainActivity.context.getString(R.string.largeserving),
            15,
            80,
            5
    ),
    /**
     * The large amount gives 65000 / 285 = 228.07, rounded to 228.
     */
    MACARONI_WHOLE(
            MainActivity.context.getResources().getString(R.string.MACARONI_WHOLE) + " " + MainActivity.context.getResources().getString(R.string.DRY),
            "macaroni_whole",
            285,
            285,
            570,
            650,
            MainActivity.context.getString(R.string.halfcup),
            MainActivity.context.getString(R.string.onecup),
            MainActivity.context.getString(R.string.largeserving),
            15,
            80,
            5
    ),

    /**
     * The large amount gives 40000 / 140 = 285.71, rounded to 286.
     */
    MACARONI_WHOLE_COOKED(
            MainActivity.context.getResources().getString(R.string.MACARONI_WHOLE) + " " + MainActivity.context.getResources().getString(R.string.COOKED),
            "macaroni_whole",
            140,
            140,
            280,
            400,
            MainActivity.context.getString(R.string.halfcup),
            MainActivity.context.getString(R.string.onecup),
            MainActivity.context.getString(R.string.largeserving),
            15,
            80,
            5
    ),
    /**
     * The amounts are exact multiples of 115, so the percents are 200, 300 and 400 with no
     * rounding.
     */
    PENNE_FROZEN(
            MainActivity.context.getResources().getString(R.string.PENNE_FROZEN),
            "frozenpenne",
            115,
            230,
            345,
            460,
            MainActivity.context.getString(R.string.smallserving),
            MainActivity.context.getString(R.string.mediumserving),
            MainActivity.context.getString(R.string.largeserving),
            30,
            60,
            10
    ),
    /**
     * Like PENNE_FROZEN, its amounts are 2, 3 and 4 times calories, giving 200, 300 and 400.
     */
    SPAEZLE(
            MainActivity.context.getResources().getString(R.string.SPAEZLE),
            "spaezle",
            150,
            300,
            450,
            600,
            MainActivity.context.getString(R.string.smallserving),
            MainActivity.context.getString(R.string.mediumserving),
            MainActivity.context.getString(R.string.largeserving),
            15,
            75,
            10
    ),
    /**
     * Here the large amount equals calories, so getLargePercent gives exactly 100. Small gives
     * 62.86, rounded to 63, and medium gives 80.
     */
    RAMENNOODLE(
            MainActivity.context.getResources().getString(R.string.RAMENNOODLE),
            "ramennoodles",
            350,
            220,
            280,
            350,
            MainActivity.context.getString(R.string.smallserving),
            MainActivity.context.getString(R.string.mediumserving),
            MainActivity.context.getString(R.string.largeserving),
            15,
            75,
            10
    ),
    /**
     * The percents straddle 100: 38.46 becomes 38, 96.15 becomes 96 and 153.85 becomes 154. Fat is
     * the largest share, at 50 * 260 / 900 ≈ 14.44 grams.
     */
    BULGUR_SALAD(
            MainActivity.context.getResources().getString(R.string.BULGUR_SALAD),
            "bulgur_salad",
            260,
            100,
            250,
            400,
            MainActivity.context.getString(R.string.smallserving),
            MainActivity.context.getString(R.string.mediumserving),
            MainActivity.context.getString(R.string.largeserving),
            5,
            45,
            50
    ),
    /**
     * With only 110 calories, the percents are high: 181.82 to 182, 272.73 to 273 and 363.64 to
     * 364.
     */
    POTATO_VEGGIE_GRATIN(
            MainActivity.context.getResources().getString(R.string.POTATO_VEGGIE_GRATIN),
            "potato_veggie_gratin",
            110,
            200,
            300,
            400,
            MainActivity.context.getString(R.string.smallserving),
            MainActivity.context.getString(R.string.mediumserving),
            MainActivity.context.getString(R.string.largeserving),
            30,
            20,
            50
    ),
    /**
     * The percents are 142.86 to 143, 214.29 to 214 and 285.71 to 286.
     */
    POTATO_CREAM_GRATIN(
            MainActivity.context.getResources().getString(R.string.POTATO_CREAM_GRATIN),
            "potato_cream_gratin",
            140,
            200,
            300,
            400,
            MainActivity.context.getString(R.string.smallserving),
            MainActivity.context.getString(R.string.mediumserving),
            MainActivity.context.getString(R.string.largeserving),
            10,
            40,
            50
    ),
    /**
     * The percents are exact at 200, 250 and 280. The 10, 65 and 25 split is repeated by
     * NOODLE_LACHS_GRATIN.
     */
    NOODLE_MEAT_GRATIN(
            MainActivity.context.getResources().getString(R.string.NOODLE_MEAT_GRATIN),
            "noodle_meat_gratin",
            200,
            400,
            500,
            560,
            MainActivity.context.getString(R.string.smallserving),
            MainActivity.context.getString(R.string.mediumserving),
            MainActivity.context.getString(R.string.largeserving),
            10,
            65,
            25
    ),
    /**
     * It has the same split as NOODLE_MEAT_GRATIN but 380 calories, so the percents are 52.63 to
     * 53, 78.95 to 79 and 105.26 to 105.
     */
    NOODLE_LACHS_GRATIN(
            MainActivity.context.getResources().getString(R.string.NOODLE_LACHS_GRATIN),
            "noodle_lachs_gratin",
            380,
            200,
            300,
            400,
            MainActivity.context.getString(R.string.smallserving),
            MainActivity.context.getString(R.string.mediumserving),
            MainActivity.context.getString(R.string.largeserving),
            10,
            65,
            25
    ),
    /**
     * Every amount is under calories: 63.33 becomes 63, 70 is exact, and 76.67 becomes 77.
     */
    VEGGIE_RICEPAN(
            MainActivity.context.getResources().getString(R.string.VEGGIE_RICEPAN),
            "veggie_ricepan",
            300,
            190,
            210,
            230,
            MainActivity.context.getString(R.string.smallserving),
            MainActivity.context.getString(R.string.mediumserving),
            MainActivity.context.getString(R.string.largeserving),
            15,
            70,
            15
    ),
    /**
     * Amounts of 2, 3 and 6 times 175 give exact percents of 200, 400 and 600. Fat grams are 53 *
     * 175 / 900 ≈ 10.31.
     */
    POTATO_SALAD(
            MainActivity.context.getResources().getString(R.string.POTATO_SALAD),
            "potatosalad",
            175,
            350,
            700,
            1050,
            MainActivity.context.getString(R.string.smallserving),
            MainActivity.context.getString(R.string.mediumserving),
            MainActivity.context.getString(R.string.largeserving),
            17,
            30,
            53
    ),
    /**
     * The percents are 113.33 to 113, 146.67 to 147 and 233.33 to 233.
     */
    ROAST_POTATO(
            MainActivity.context.getResources().getString(R.string.ROAST_POTATO),
            "roastpotatos",
            150,
            170,
            220,
            350,
            MainActivity.context.getString(R.string.smallserving),
            MainActivity.context.getString(R.string.mediumserving),
            MainActivity.context.getString(R.string.largeserving),
            8,
            68,
            24
    ),
    /**
     * Its amounts come from the MainActivity portion helpers applied to 250. Protein dominates the
     * split, giving 70 * 250 / 400 = 43.75 grams.
     */
    TUNA_QUICHE(
            MainActivity.context.getResources().getString(R.string.TUNA_QUICHE),
            "tuna_quiche",
            250,
            MainActivity.getHalfCupPortion(250),
            MainActivity.getMediumPortion(250),
            MainActivity.getLargePortion(250),
            MainActivity.context.getString(R.string.halfcup),
            MainActivity.context.getString(R.string.mediumserving),
            MainActivity.context.getString(R.string.largeserving),
            70,
            5,
            25
    ),
    /**
     * This is the last constant, so the semicolon that closes the constant list follows it; a new
     * constant added after it must move that semicolon. Fat grams are 30 * 130 / 900 ≈ 4.33.
     */
    TAPIOCA(
            MainActivity.context.getResources().getString(R.string.TAPIOCA),
            "tapioca",
            130,
            MainActivity.getHalfCupPortion(130),
            MainActivity.getMediumPortion(130),
            MainActivity.getLargePortion(130),
            MainActivity.context.getString(R.string.halfcup),
            MainActivity.context.getString(R.string.mediumserving),
            MainActivity.context.getString(R.string.largeserving),
            30,
            40,
            30
    );


    /**
     * All fields are final and set only by the constructor, so a constant's data is fixed once the
     * class has loaded.
     */
    private final String displayName;
    /**
     * This value is not unique per constant: each DRY and COOKED pair, and POTATO_MASHED with
     * POTATO_MASHED_MILK, share one image name.
     */
    private final String imageName;

    /**
     * calories is the divisor in every percent and macro getter below. Every constant passes a
     * value above zero, and a zero here would turn the percent results into Integer.MAX_VALUE
     * instead of throwing.
     */
    private final int calories;
    /**
     * The percent getters divide these amounts directly by calories. Every constant lists them in
     * ascending order: small, then medium, then large.
     */
    private final int smallAmount;
    /**
     * Where amounts are given as literals, medium is frequently exactly twice calories, as with
     * 320 for a 160-calorie item, which makes getMediumPercent return 200.
     */
    private final int mediumAmount;
    /**
     * POTATO_SALAD's 1050 is the highest amount in the table and produces its 600 percent.
     */
    private final int largeAmount;

    /**
     * These labels hold whichever resource strings each constant passes, so a small label may read
     * as a half cup, a small serving or a small piece.
     */
    private final String smallLabel;
    private final String mediumLabel;
    private final String largeLabel;

    /**
     * In every constant these three values add up to exactly 100, for example 9 + 89 + 2 or 20 +
     * 20 + 60. The macro getters depend on that total when they split the calories.
     */
    private final int proteinPercent;
    /**
     * Shares the 400 divisor with proteinPercent in the gram getters.
     */
    private final int carbPercent;
    /**
     * The only value of the three divided by 900 rather than 400. A value of 0 makes getFatGrams
     * return 0.0.
     */
    private final int fatPercent;

    /**
     * Values are stored exactly as passed. Nothing here checks for null labels, negative numbers,
     * the order of the amounts or the total of the last three arguments.
     */
    PastaRiceItem(String displayName, String imageName, int calories,
                  int smallAmount, int mediumAmount, int largeAmount,
                  String smallLabel, String mediumLabel, String largeLabel,
                  int proteinPercent, int carbPercent, int fatPercent) {
        // The parameter order must match the argument order in every constant. Because
        // neighbouring parameters share a type, swapping two amounts, two labels or two macro
        // values would still compile and silently mix up the data.
        this.displayName = displayName;
        this.imageName = imageName;
        this.calories = calories;
        this.smallAmount = smallAmount;
        this.mediumAmount = mediumAmount;
        this.largeAmount = largeAmount;
        this.smallLabel = smallLabel;
        this.mediumLabel = mediumLabel;
        this.largeLabel = largeLabel;
        this.proteinPercent = proteinPercent;
        this.carbPercent = carbPercent;
        this.fatPercent = fatPercent;
    }

    /**
     * Returns the stored figure unchanged. The percent and gram getters derive all of their
     * results from it.
     */
    public int getCalories() {
        return calories;
    }

    /**
     * Returns the raw amount exactly as passed, without the scaling that getSmallPercent applies.
     */
    public int getSmallAmount() {
        return smallAmount;
    }

    public int getMediumAmount() {
        return mediumAmount;
    }

    public int getLargeAmount() {
        return largeAmount;
    }

    // Amount relative to calories, rounded to the nearest whole percent
    public int getSmallPercent() {
        // Adding 0.5 before the truncating int cast rounds half up. This is correct only because
        // amount and calories are never negative; for a negative quotient the cast truncates
        // toward zero and the result would be off by one. BAKED_POTATO's large amount gives 205 *
        // 100.0 / 90 = 227.78, which becomes 228. Using 100.0 makes the division a double
        // division, so integer division never drops the fraction first. If calories were 0, the
        // quotient would be Infinity and the cast would yield Integer.MAX_VALUE. If the amount
        // were also 0, NaN would cast to 0.
        return (int) (smallAmount * 100.0 / calories + 0.5);
    }

    /**
     * Since every constant lists its amounts in ascending order, and half-up rounding keeps that
     * order, this result is never below getSmallPercent for the same item.
     */
    public int getMediumPercent() {
        // Same rounding as the small size. LASAGNA_MEAT gives 440 * 100.0 / 160 = 275 exactly.
        return (int) (mediumAmount * 100.0 / calories + 0.5);
    }

    /**
     * For the same reason, this result is never below getMediumPercent for the same item.
     */
    public int getLargePercent() {
        // Same rounding again. RICE_WHITE_DRY gives 800 * 100.0 / 355 = 225.35, which becomes 225,
        // while its small amount equals its calories and gives exactly 100.
        return (int) (largeAmount * 100.0 / calories + 0.5);
    }

    /**
     * Describes the same first size as getSmallAmount and getSmallPercent. The three getters for
     * each size are meant to be read together.
     */
    public String getSmallLabel() {
        return smallLabel;
    }

    public String getMediumLabel() {
        return mediumLabel;
    }

    public String getLargeLabel() {
        return largeLabel;
    }

    /**
     * For constants built with a DRY or COOKED suffix, this is two resource strings joined by one
     * space; for the rest, it is a single resource string.
     */
    public String getDisplayName() {
        return displayName;
    }

    /**
     * Returns the same string for paired constants, so it cannot tell those constants apart.
     */
    public String getImageName() {
        return imageName;
    }

    /**
     * The float result is returned without rounding; RICE_WHITE_COOKED yields exactly 3.6.
     */
    public float getProteinGrams() {
        // The cast to float comes before the multiplication, so the division keeps its fraction
        // instead of being an integer division. Dividing by 400 is dividing by 100 and then by 4.
        // RICE_WHITE_DRY gives 9 * 355 / 400 = 7.9875. Multiplying the protein and carb results by
        // 4, the fat result by 9, and summing gives back calories, because the three per-item
        // values total 100. For RICE_WHITE_DRY: 7.9875 * 4 + 78.9875 * 4 + 0.789 * 9 ≈ 355.
        return ((float) proteinPercent * calories) / 400f;
    }

    /**
     * The result scales with both the carb value and calories. POTATO_SWEET gives 95 * 85 / 400 =
     * 20.1875.
     */
    public float getCarbGrams() {
        // Same divisor as protein. RICE_WHITE_DRY gives 89 * 355 / 400 = 78.9875. An item with a
        // carb value of 0 returns 0.
        return ((float) carbPercent * calories) / 400f;
    }

    /**
     * The result is returned as a fraction, not rounded. POTATO_SALAD gives about 10.31, and
     * POTATO gives 0.0.
     */
    public float getFatGrams() {
        // Fat uses 900, which is 100 times 9, where protein and carbs use 400. Keep the 4, 4, 9
        // split, or the three results no longer recombine to the item's calories. RICE_WHITE_DRY
        // gives 2 * 355 / 900 ≈ 0.789, and GNOCCHI_CHEESE gives 60 * 410 / 900 ≈ 27.33.
        return ((float) fatPercent * calories) / 900f;
    }

}
