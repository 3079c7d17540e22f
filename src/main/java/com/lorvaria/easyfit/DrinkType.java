/*
 * Drink catalogue as an enum: each constant bundles a localized display name, a lookup key, a base
 * number, three portion sizes with localized labels, and a protein, carb and fat split. Most
 * getters hand back the stored values unchanged, while two groups derive numbers from baseAmount.
 * The portion-percent getters divide a portion by baseAmount and round to a whole percent. The
 * gram getters multiply a split value by baseAmount and divide by 400 or 900. All fields are
 * final, so the getters can be called in any order and give the same answer each time.
 */
package com.lorvaria.easyfit;

import yuka.compteur.calories.R;

/**
 * Every constant passes, in order: display name, key, baseAmount, the small, medium and large
 * portion, their labels, then the protein, carb and fat percent. All strings and the calls on
 * MainActivity run once, when the enum class initializes. MainActivity.context must therefore be
 * non-null before DrinkType is first touched; if initialization throws, every later use fails
 * with NoClassDefFoundError. Reordering constants changes ordinal() and the order of values().
 */
enum DrinkType {
    /**
     * Shows how the derived numbers come out: getSmallPortionPercent() is 100 * 360 / 150 = 240,
     * medium 280 and large 400, and getCarbGrams() is 10 * 150 / 400 = 3.75. Its key is shared
     * with PROTEINSHAKE_WATER.
     */
    PROTEINSHAKE_MILK(MainActivity.context.getResources().getString(R.string.PROTEINSHAKE_MILK), "proteinshake", 150, 360, 420, 600, MainActivity.context.getString(R.string.small), MainActivity.context.getString(R.string.medium), MainActivity.context.getString(R.string.large),85,10,5),
    MANGO_JUICE(MainActivity.context.getResources().getString(R.string.MANGO_JUICE), "mangojuice", 55, 120, 240, 550, MainActivity.context.getString(R.string.onecup), MainActivity.context.getString(R.string.twocups), MainActivity.context.getString(R.string.onebottle1l),5,90,5),
    /**
     * All three split values are zero, so each gram getter returns 0.0 whatever baseAmount is. The
     * portion percents still vary: 100 * 64 / 230 = 27.83 rounds to 28, and 100 * 2200 / 230 =
     * 956.52 rounds to 957.
     */
    VODKA(MainActivity.context.getResources().getString(R.string.VODKA), "vodka", 230,64,128,2200, MainActivity.context.getString(R.string.oneshot), MainActivity.context.getString(R.string.twoshots), MainActivity.context.getString(R.string.onebottle),0,0,0),
    /**
     * Same numbers and label resources as VODKA, so every numeric getter and all three labels give
     * the same results as VODKA.
     */
    TEQUILA(MainActivity.context.getResources().getString(R.string.TEQUILA), "tequila", 230,64,128,2200, MainActivity.context.getString(R.string.oneshot), MainActivity.context.getString(R.string.twoshots), MainActivity.context.getString(R.string.onebottle),0,0,0),
    /**
     * Here the three split values add up to exactly 100, giving getProteinGrams() 22 * 30 / 400 =
     * 1.65 and getFatGrams() 47 * 30 / 900 = 1.57.
     */
    CAPPUCCINO(MainActivity.context.getResources().getString(R.string.CAPPUCCINO), "cappuccino", 30, 115, 150, 180, MainActivity.context.getString(R.string.small), MainActivity.context.getString(R.string.medium), MainActivity.context.getString(R.string.large),22,31,47),
    WINE_WHITE(MainActivity.context.getResources().getString(R.string.WINE_WHITE), "whitewine", 82, 122, 248, 610, MainActivity.context.getString(R.string.oneglas), MainActivity.context.getString(R.string.twoglasses), MainActivity.context.getString(R.string.onebottle),1,12,0),
    WINE_ROSE(MainActivity.context.getResources().getString(R.string.WINE_ROSE), "winerose", 75, 150, 300, 750, MainActivity.context.getString(R.string.oneglas), MainActivity.context.getString(R.string.twoglasses), MainActivity.context.getString(R.string.onebottle),1,12,0),
    /**
     * The split values add to only 6 and nothing normalizes them, so getProteinGrams() is 1 * 115
     * / 400 = 0.2875 and getCarbGrams() is 5 * 115 / 400 = 1.4375.
     */
    SHERRY(MainActivity.context.getResources().getString(R.string.SHERRY), "sherrywine", 115, 230, 460, 1150, MainActivity.context.getString(R.string.oneglas), MainActivity.context.getString(R.string.twoglasses), MainActivity.context.getString(R.string.onebottle),1,5,0),
    /**
     * Portions can exceed baseAmount many times over: 100 * 132 / 40 = 330 and 100 * 400 / 40 =
     * 1000. ENERGY_DRINK and FANTA carry the same four numbers.
     */
    COLA(MainActivity.context.getResources().getString(R.string.COLA), "cola", 40, 132, 200, 400, MainActivity.context.getString(R.string.zerothreethreecan), MainActivity.context.getString(R.string.zerofivelbottle), MainActivity.context.getString(R.string.onelitre),0,100,0),
    SMOOTHIE(MainActivity.context.getResources().getString(R.string.SMOOTHIE), "smoothie", 60, 130, 260, 390, MainActivity.context.getString(R.string.onecup), MainActivity.context.getString(R.string.twocups), MainActivity.context.getString(R.string.threecups),3,96,1),
    APPLE_JUICE(MainActivity.context.getResources().getString(R.string.APPLE_JUICE), "applejuice", 50, 125, 250, 500, MainActivity.context.getString(R.string.onecup), MainActivity.context.getString(R.string.twocups), MainActivity.context.getString(R.string.onebottle1l),1,97,2),
    LATTE(MainActivity.context.getResources().getString(R.string.LATTE), "latte", 30, 100, 135, 160, MainActivity.context.getString(R.string.small), MainActivity.context.getString(R.string.medium), MainActivity.context.getString(R.string.large),26,37,37),
    ENERGY_DRINK(MainActivity.context.getResources().getString(R.string.ENERGY_DRINK), "energydrink", 40, 132, 200, 400, MainActivity.context.getString(R.string.zerothreethreecan), MainActivity.context.getString(R.string.zerofivelbottle), MainActivity.context.getString(R.string.onelitre),3,95,2),
    /**
     * Sizes pair with labels by position, not by magnitude. Here mediumPortion is 300 and
     * largePortion is 225, so largePortion is not always the largest; BEER_LIGHT and
     * BEER_NOALCOHOL do the same.
     */
    BEER(MainActivity.context.getResources().getString(R.string.BEER), "beer", 45, 150, 300, 225, MainActivity.context.getString(R.string.zerothreethreelbottle), MainActivity.context.getString(R.string.twozerothreethreelbottle), MainActivity.context.getString(R.string.zerofivelbottle),5,40,0),
    /**
     * Shares the key "beer" with BEER, so the key does not tell the two apart. Its small percent
     * is 100 * 75 / 20 = 375.
     */
    BEER_NOALCOHOL(MainActivity.context.getResources().getString(R.string.BEER_NOALCOHOL), "beer", 20, 75, 150, 110, MainActivity.context.getString(R.string.zerothreethreelbottle), MainActivity.context.getString(R.string.twozerothreethreelbottle), MainActivity.context.getString(R.string.zerofivelbottle),8,60,0),
    /**
     * getCarbGrams() is 100 * 40 / 400 = 10.0, and the other two gram getters return 0.0.
     */
    ICE_TEA(MainActivity.context.getResources().getString(R.string.ICE_TEA), "icedtea", 40, 90, 180, 400, MainActivity.context.getString(R.string.onecup), MainActivity.context.getString(R.string.twocups), MainActivity.context.getString(R.string.onebottle1l),0,100,0),
    /**
     * With baseAmount 1 and every portion 1, all three percent getters return 100. COFFEE and
     * ESPRESSO are set up the same way.
     */
    TEA(MainActivity.context.getResources().getString(R.string.TEA), "tea", 1, 1, 1, 1, MainActivity.context.getString(R.string.onecup), MainActivity.context.getString(R.string.twocups), MainActivity.context.getString(R.string.threecups),33,33,34),
    /**
     * getCarbGrams() is 12 * 85 / 400 = 2.55, and getFatGrams() is 0.0 because fatPercent is 0.
     */
    WINE_RED(MainActivity.context.getResources().getString(R.string.WINE_RED), "redwine", 85, 125, 250, 615, MainActivity.context.getString(R.string.oneglas), MainActivity.context.getString(R.string.twoglasses), MainActivity.context.getString(R.string.onebottle),1,12,0),
    CHAMPAGNE(MainActivity.context.getResources().getString(R.string.CHAMPAGNE), "champagner", 65, 90, 180, 570, MainActivity.context.getString(R.string.oneglas), MainActivity.context.getString(R.string.twoglasses), MainActivity.context.getString(R.string.onebottle),3,97,0),
    TOMATO_JUICE(MainActivity.context.getResources().getString(R.string.TOMATO_JUICE), "tomatojuice", 17, 41, 82, 123, MainActivity.context.getString(R.string.onecup), MainActivity.context.getString(R.string.twocups), MainActivity.context.getString(R.string.threecups),15,83,2),
    ORANGE_JUICE(MainActivity.context.getResources().getString(R.string.ORANGE_JUICE), "orangejuice", 50, 125, 250, 500, MainActivity.context.getString(R.string.onecup), MainActivity.context.getString(R.string.twocups), MainActivity.context.getString(R.string.onebottle1l),5,90,5),
    CARROT_JUICE(MainActivity.context.getResources().getString(R.string.CARROT_JUICE), "carrotjuice", 40, 90, 180, 400, MainActivity.context.getString(R.string.onecup), MainActivity.context.getString(R.string.twocups), MainActivity.context.getString(R.string.onebottle1l),10,85,5),
    GRAPE_JUICE(MainActivity.context.getResources().getString(R.string.GRAPE_JUICE), "grapejuice", 60, 150, 300, 600, MainActivity.context.getString(R.string.onecup), MainActivity.context.getString(R.string.twocups), MainActivity.context.getString(R.string.onebottle1l),5,95,0),
    PINEAPPLE_JUICE(MainActivity.context.getResources().getString(R.string.PINEAPPLE_JUICE), "pineapplejuice", 60, 150, 300, 600, MainActivity.context.getString(R.string.onecup), MainActivity.context.getString(R.string.twocups), MainActivity.context.getString(R.string.onebottle1l),5,95,0),
    CRANBERRY_JUICE(MainActivity.context.getResources().getString(R.string.CRANBERRY_JUICE), "cranberryjuice", 55, 140, 280, 550, MainActivity.context.getString(R.string.onecup), MainActivity.context.getString(R.string.twocups), MainActivity.context.getString(R.string.onebottle1l),0,98,2),
    /**
     * baseAmount 230 is above the small portion, so that percent falls below 100: 100 * 160 / 230
     * = 69.57, plus 0.5 is 70.07, cast to 70.
     */
    MARTINI(MainActivity.context.getResources().getString(R.string.MARTINI), "martini", 230, 160, 320, 480, MainActivity.context.getString(R.string.onedrink), MainActivity.context.getString(R.string.twodrinks), MainActivity.context.getString(R.string.threedrinks),3,97,0),
    /**
     * getProteinGrams() is 85 * 80 / 400 = 17.0, and getFatGrams() is 0.0 because fatPercent is 0.
     */
    PROTEINSHAKE_WATER(MainActivity.context.getResources().getString(R.string.PROTEINSHAKE_WATER), "proteinshake", 80, 230, 290, 450, MainActivity.context.getString(R.string.small), MainActivity.context.getString(R.string.medium), MainActivity.context.getString(R.string.large),85,15,0),
    MOJITO(MainActivity.context.getResources().getString(R.string.MOJITO), "mojito", 100, 220, 440, 660, MainActivity.context.getString(R.string.onedrink), MainActivity.context.getString(R.string.twodrinks), MainActivity.context.getString(R.string.threedrinks),0,100,0),
    COFFEE(MainActivity.context.getResources().getString(R.string.COFFEE), "coffee", 1, 1, 1, 1, MainActivity.context.getString(R.string.small), MainActivity.context.getString(R.string.medium), MainActivity.context.getString(R.string.large),60,20,20),
    /**
     * baseAmount can exceed every value. Here getSmallPortionPercent() is 100 * 55 / 550 = 10, and
     * getFatGrams() is 59 * 550 / 900 = 36.06.
     */
    COFFEE_WEISSER(MainActivity.context.getResources().getString(R.string.COFFEE_WEISSER), "coffeecreamer", 550, 55, 110, 165, MainActivity.context.getString(R.string.onetbsp), MainActivity.context.getString(R.string.twotbsp), MainActivity.context.getString(R.string.threetbsp),1,40,59),
    /**
     * getCarbGrams() is 100 * 250 / 400 = 62.5. The small percent is 100 * 50 / 250 = 20 exactly,
     * so the 0.5 added before the cast leaves it at 20.
     */
    WHIKSEY(MainActivity.context.getResources().getString(R.string.WHIKSEY), "whiskey", 250,50,100,150, MainActivity.context.getString(R.string.oneshot), MainActivity.context.getString(R.string.twoshots), MainActivity.context.getString(R.string.threeshots),0,100,0),
    BEER_LIGHT(MainActivity.context.getResources().getString(R.string.BEER_LIGHT), "lightbeer", 30, 100, 200, 150, MainActivity.context.getString(R.string.zerothreethreelbottle), MainActivity.context.getString(R.string.twozerothreethreelbottle), MainActivity.context.getString(R.string.zerofivelbottle),10,20,0),
    /**
     * The display name joins two resource strings with a single space in a fixed order, so the
     * word order is the same in every language. getFatGrams() is 32 * 135 / 900 = 4.8.
     */
    MILKSHAKE_FRUIT(MainActivity.context.getResources().getString(R.string.MILKSHAKE) + " " + MainActivity.context.getResources().getString(R.string.FRUIT), "milkshake", 135, 310, 380, 500, MainActivity.context.getString(R.string.small), MainActivity.context.getString(R.string.medium), MainActivity.context.getString(R.string.large),9,59,32),
    APPLESPRITZER(MainActivity.context.getResources().getString(R.string.APPLESPRITZER), "applespritzer", 30, 100, 150, 300, MainActivity.context.getString(R.string.zerothreethreelbottle), MainActivity.context.getString(R.string.zerofivelbottle), MainActivity.context.getString(R.string.onebottle1l),5,90,5),
    /**
     * With baseAmount 1, each portion percent is 100 times the portion: 300, 600 and 900. All
     * three split values are 0, so every gram getter returns 0.0. MULTIVITAMIN has the same
     * numbers.
     */
    COLA_LIGHT(MainActivity.context.getResources().getString(R.string.COLA_LIGHT), "colalight", 1, 3, 6, 9, MainActivity.context.getString(R.string.zerothreethreecan), MainActivity.context.getString(R.string.zerofivelbottle), MainActivity.context.getString(R.string.onelitre),0,0,0),
    MULTIVITAMIN(MainActivity.context.getResources().getString(R.string.MULTIVITAMIN), "multivitamin_tablets", 1, 3, 6, 9, MainActivity.context.getString(R.string.onepiece), MainActivity.context.getString(R.string.twopieces), MainActivity.context.getString(R.string.threepieces),0,0,0),
    MULTIVITAMIN_JUICE(MainActivity.context.getResources().getString(R.string.MULTIVITAMIN_JUICE), "multivitamin_juice", 55, 120, 240, 550, MainActivity.context.getString(R.string.onecup), MainActivity.context.getString(R.string.twocups), MainActivity.context.getString(R.string.onebottle1l),5,90,5),
    VEGGIE_JUICE(MainActivity.context.getResources().getString(R.string.VEGGIE_JUICE), "veggie_juice", 30, 75, 150, 300, MainActivity.context.getString(R.string.onecup), MainActivity.context.getString(R.string.twocups), MainActivity.context.getString(R.string.onebottle1l),20,75,5),
    FRUITPUNCH(MainActivity.context.getResources().getString(R.string.FRUITPUNCH), "fruitpunch", 45, 110, 220, 450, MainActivity.context.getString(R.string.onecup), MainActivity.context.getString(R.string.twocups), MainActivity.context.getString(R.string.onebottle1l),3,97,0),
    LEMONADE(MainActivity.context.getResources().getString(R.string.LEMONADE), "lemonade", 40, 100, 200, 400, MainActivity.context.getString(R.string.onecup), MainActivity.context.getString(R.string.twocups), MainActivity.context.getString(R.string.onebottle1l),1,98,1),
    /**
     * A small baseAmount inflates the percents: 100 * 5 / 2 = 250, then 500 and 1000.
     */
    LEMONADE_LOWKCAL(MainActivity.context.getResources().getString(R.string.LEMONADE_LOWKCAL), "lemonade_low_kcal", 2, 5, 10, 20, MainActivity.context.getString(R.string.onecup), MainActivity.context.getString(R.string.twocups), MainActivity.context.getString(R.string.onebottle1l),5,95,0),
    /**
     * smallPortion to largePortion come from calls on MainActivity instead of literals. They are
     * evaluated once during enum initialization and stay fixed afterwards. MILKSHAKE_CHOCOLATE and
     * COCONUT_WATER do the same.
     */
    ICED_COFFEE(MainActivity.context.getResources().getString(R.string.ICED_COFFEE), "icedcoffee", 15, MainActivity.drinkHalfCupCalories(15), MainActivity.drinkCupCalories(15), MainActivity.drinkLitreCalories(15),MainActivity.context.getString(R.string.halfcup),MainActivity.context.getString(R.string.onecup),MainActivity.context.getString(R.string.onebottle1l),5,45,50),
    /**
     * 100 * 2500 / 260 = 961.54, plus 0.5 is 962.04, cast to 962. All split values are 0, so the
     * gram getters return 0.0.
     */
    GIN(MainActivity.context.getResources().getString(R.string.GIN), "gin", 260,70,140,2500, MainActivity.context.getString(R.string.oneshot), MainActivity.context.getString(R.string.twoshots), MainActivity.context.getString(R.string.onebottle),0,0,0),
    ISO_DRINK(MainActivity.context.getResources().getString(R.string.ISO_DRINK), "iso_drink", 20, 40, 80, 100, MainActivity.context.getString(R.string.onecup), MainActivity.context.getString(R.string.twocups), MainActivity.context.getString(R.string.onebottle),0,100,0),
    BANANA_JUICE(MainActivity.context.getResources().getString(R.string.BANANA_JUICE), "banana_juice", 90, 200, 400, 900, MainActivity.context.getString(R.string.onecup), MainActivity.context.getString(R.string.twocups), MainActivity.context.getString(R.string.onebottle),5,90,5),
    BELLINI(MainActivity.context.getResources().getString(R.string.BELLINI), "bellini", 65, 130, 260, 650, MainActivity.context.getString(R.string.oneglas), MainActivity.context.getString(R.string.twoglasses), MainActivity.context.getString(R.string.onebottle),0,100,0),
    APPLE_CIDER(MainActivity.context.getResources().getString(R.string.APPLE_CIDER), "applecider", 65, 130, 260, 650, MainActivity.context.getString(R.string.oneglas), MainActivity.context.getString(R.string.twoglasses), MainActivity.context.getString(R.string.onebottle),0,100,0),
    ESPRESSO(MainActivity.context.getResources().getString(R.string.ESPRESSO), "espresso", 1, 1, 1, 1, MainActivity.context.getString(R.string.small), MainActivity.context.getString(R.string.medium), MainActivity.context.getString(R.string.large),60,20,20),
    /**
     * The key is "grapejuice", the same as GRAPE_JUICE, although the two constants hold different
     * numbers.
     */
    PRUNE_JUICE(MainActivity.context.getResources().getString(R.string.PRUNE) + " " + MainActivity.context.getResources().getString(R.string.JUICE), "grapejuice", 70, 180, 360, 700, MainActivity.context.getString(R.string.oneglas), MainActivity.context.getString(R.string.twoglasses), MainActivity.context.getString(R.string.onebottle),4,96,0),
    FANTA(MainActivity.context.getResources().getString(R.string.FANTA), "fanta", 40, 132, 200, 400, MainActivity.context.getString(R.string.zerothreethreecan), MainActivity.context.getString(R.string.zerofivelbottle), MainActivity.context.getString(R.string.onelitre),0,100,0),
    SPRITE(MainActivity.context.getResources().getString(R.string.SPRITE), "sprite", 30, 100, 150, 300, MainActivity.context.getString(R.string.zerothreethreecan), MainActivity.context.getString(R.string.zerofivelbottle), MainActivity.context.getString(R.string.onelitre),0,100,0),
    /**
     * Split values 0, 30 and 70 give getCarbGrams() 30 * 335 / 400 = 25.125 and getFatGrams() 70 *
     * 335 / 900 = 26.06. All portions are below baseAmount, so the percents come out at 18, 36 and
     * 48.
     */
    BAILEYS(MainActivity.context.getResources().getString(R.string.BAILEYS), "baileys", 335, 60, 120, 160, MainActivity.context.getString(R.string.oneshot), MainActivity.context.getString(R.string.twoshots), MainActivity.context.getString(R.string.threeshots),0,30,70),
    MULLED_WINE(MainActivity.context.getResources().getString(R.string.MULLED_WINE), "multedwine", 105, 210, 420, 1050, MainActivity.context.getString(R.string.oneglas), MainActivity.context.getString(R.string.twoglasses), MainActivity.context.getString(R.string.onebottle),5,65,30),
    JEAGERMEISTER(MainActivity.context.getResources().getString(R.string.JEAGERMEISTER), "jaegermeister", 250, 40, 80, 120, MainActivity.context.getString(R.string.oneshot), MainActivity.context.getString(R.string.twoshots), MainActivity.context.getString(R.string.threeshots),0,100,0),
    LEMON_JUICE(MainActivity.context.getResources().getString(R.string.LEMON) + " " + MainActivity.context.getResources().getString(R.string.JUICE), "lemonjuice", 30, 60, 120, 300, MainActivity.context.getString(R.string.onecup), MainActivity.context.getString(R.string.twocups), MainActivity.context.getString(R.string.onebottle1l),5,93,2),
    MET_WINE(MainActivity.context.getResources().getString(R.string.MEAD_WINE), "metwine", 110, 220, 440, 1100, MainActivity.context.getString(R.string.oneglas), MainActivity.context.getString(R.string.twoglasses), MainActivity.context.getString(R.string.onebottle),0,100,0),
    /**
     * getProteinGrams() is 10 * 100 / 400 = 2.5. Each portion percent is an exact multiple of 100:
     * 200, 400 and 1000.
     */
    SANGRIA(MainActivity.context.getResources().getString(R.string.SANGRIA), "sangria", 100, 200, 400, 1000, MainActivity.context.getString(R.string.oneglas), MainActivity.context.getString(R.string.twoglasses), MainActivity.context.getString(R.string.onebottle),10,90,0),
    /**
     * baseAmount is above every portion: 100 * 150 / 325 = 46.15 rounds to 46, 180 gives 55.38 and
     * then 55, and 240 gives 73.85 and then 74.
     */
    ELDERFLOWER_SYRUP(MainActivity.context.getResources().getString(R.string.ELDERFLOWER_SYRUP), "elderflowersyrup", 325, 150, 180, 240, MainActivity.context.getString(R.string.smallserving), MainActivity.context.getString(R.string.mediumserving), MainActivity.context.getString(R.string.largeserving),3,95,2),
    /**
     * The display name joins three resource strings with single spaces. The split values add to
     * 100, and getProteinGrams() is 17 * 112 / 400 = 4.76.
     */
    MILKSHAKE_CHOCOLATE(MainActivity.context.getResources().getString(R.string.MILKSHAKE) + " " + MainActivity.context.getResources().getString(R.string.CHOCOLATE) + " " + MainActivity.context.getResources().getString(R.string.VANILLA), "milkshake_chocolatevanilla", 112, MainActivity.drinkHalfCupCalories(112), MainActivity.drinkMediumServingCalories(112), MainActivity.drinkLargeServingCalories(112),MainActivity.context.getString(R.string.halfcup),MainActivity.context.getString(R.string.mediumserving),MainActivity.context.getString(R.string.largeserving),17,57,26),
    /**
     * The semicolon ends the constant list, and the fields and methods follow it. Here the middle
     * slot holds the smallserving label and a value from drinkSmallServingCalories, so
     * getMediumLabel() returns the small-serving text for this constant.
     */
    COCONUT_WATER(MainActivity.context.getResources().getString(R.string.COCONUT) + " " + MainActivity.context.getResources().getString(R.string.WATER), "coconutwater", 25, MainActivity.drinkHalfCupCalories(25), MainActivity.drinkSmallServingCalories(25), MainActivity.drinkLargeServingCalories(25),MainActivity.context.getString(R.string.halfcup),MainActivity.context.getString(R.string.smallserving),MainActivity.context.getString(R.string.largeserving),5,95,0);

    /**
     * May be a single resource string or several joined with spaces, as in MILKSHAKE_FRUIT and
     * PRUNE_JUICE.
     */
    private final String displayName;
    /**
     * Not unique: "proteinshake", "beer" and "grapejuice" each appear on two constants.
     */
    private final String key;
    private final int baseAmount;
    /**
     * The three portions are stored as given and are not kept in ascending order. The getters and
     * the percent getters read them as they are.
     */
    private final int smallPortion;
    private final int mediumPortion;
    private final int largePortion;
    /**
     * A label is tied to its portion only by position in the constructor call, and nothing checks
     * its text against the number beside it.
     */
    private final String smallLabel;
    private final String mediumLabel;
    private final String largeLabel;

    /**
     * The three split values need not add up to 100: they add to 0 for VODKA, 6 for SHERRY, 45 for
     * BEER and 100 for CAPPUCCINO.
     */
    private final int proteinPercent;
    private final int carbPercent;
    private final int fatPercent;

    /**
     * Nothing is validated; the constructor only copies arguments into final fields. The argument
     * order in each constant alone decides which number becomes baseAmount, a portion or a percent.
     */
    DrinkType(String displayName, String key, int baseAmount, int smallPortion, int mediumPortion, int largePortion,
              String smallLabel, String mediumLabel, String largeLabel,int proteinPercent, int carbPercent, int fatPercent) {
        this.displayName = displayName;
        this.key = key;
        this.baseAmount = baseAmount;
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

    /**
     * baseAmount is the divisor of the percent getters and a factor in the gram getters.
     * Every constant here has a positive one. A zero would make 100.0 * v / 0 infinite, which the
     * int cast turns into Integer.MAX_VALUE, or NaN and thus 0 when v is also 0.
     */
    public int getBaseAmount() { return baseAmount; }
    /**
     * Returns the stored number unchanged, while getSmallPortionPercent rescales it. For
     * CAPPUCCINO 115 stays 115 here but becomes 100 * 115 / 30 = 383.33, plus 0.5, cast to 383.
     */
    public int getSmallPortion() { return smallPortion; }
    public int getMediumPortion() { return mediumPortion; }
    public int getLargePortion() { return largePortion; }

    // portion relative to baseAmount, times 100 and rounded
    public int getSmallPortionPercent() { return (int) (100.0 * smallPortion / baseAmount + 0.5); }
    /**
     * Adding 0.5 before the truncating cast rounds half up, which holds because no portion is
     * negative. For VODKA: 100 * 128 / 230 = 55.65, plus 0.5 is 56.15, cast to 56.
     */
    public int getMediumPortionPercent() { return (int) (100.0 * mediumPortion / baseAmount + 0.5); }
    /**
     * With the small baseAmount 17, TOMATO_JUICE yields 100 * 123 / 17 = 723.53, plus 0.5 is
     * 724.03, cast to 724.
     */
    public int getLargePortionPercent() { return (int) (100.0 * largePortion / baseAmount + 0.5); }

    /**
     * These return the strings fixed at initialization, in whatever language the resources
     * supplied then.
     */
    public String getSmallLabel() { return smallLabel; }
    public String getMediumLabel() { return mediumLabel; }
    public String getLargeLabel() { return largeLabel; }

    public String getDisplayName() { return displayName; }
    /**
     * Because several constants share a key, one key can correspond to more than one constant.
     */
    public String getKey() { return key; }

    /**
     * The cast makes the arithmetic float, so the result keeps its fraction. PROTEINSHAKE_MILK
     * gives 85 * 150 / 400 = 31.875, where integer division would give 31.
     */
    public float getProteinGrams() {
        return (float) proteinPercent * baseAmount / 400.0f;
    }

    /**
     * Uses the same float formula and divisor 400 as getProteinGrams. ICE_TEA and COLA both give
     * 100 * 40 / 400 = 10.0.
     */
    public float getCarbGrams() {
        return (float) carbPercent * baseAmount / 400.0f;
    }

    /**
     * Divides by 900, not 400, so the same number weighs less here than in the other two.
     * PROTEINSHAKE_MILK gives 5 * 150 / 900 = 0.833. Moving a value between percent positions
     * therefore changes the result.
     */
    public float getFatGrams() {
        // MULLED_WINE gives 30 * 105 / 900 = 3.5. A fatPercent of 0 yields 0.0 for any baseAmount.
        return (float) fatPercent * baseAmount / 900.0f;
    }
}
