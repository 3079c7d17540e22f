/*
 * Builds a fixed table of dishes and derives size percentages and macronutrient grams from its
 * stored numbers. While the constants are built, each one pulls its display name and size labels
 * from the running activity's resources. Most constants get their three size values from
 * MainActivity helpers fed their own base calorie figure, while a handful of piece-sized dishes
 * and one pasta dish use literal numbers instead. Callers only read through the getters. The
 * percent getters divide a size value by the base figure, and the gram getters scale the base
 * figure by each stored percent.
 */
package com.lorvaria.easyfit;

import yuka.compteur.calories.R;

import static com.lorvaria.easyfit.MainActivity.instance;
import static com.lorvaria.easyfit.MainActivity.smallServingCalories;
import static com.lorvaria.easyfit.MainActivity.mediumServingCalories;
import static com.lorvaria.easyfit.MainActivity.largeServingCalories;
import static com.lorvaria.easyfit.MainActivity.smallPortionCalories;
import static com.lorvaria.easyfit.MainActivity.mediumPortionCalories;
import static com.lorvaria.easyfit.MainActivity.largePortionCalories;

/**
 * A fixed catalogue of dishes. Each has a localized name, a slug, a base calorie figure, three
 * size values with their labels, and a protein/carb/fat percent split. Every constant calls
 * MainActivity.instance while the enum class initializes, so instance must already be set before
 * Dish is first touched. If it is null, initialization throws and later uses of Dish fail with
 * NoClassDefFoundError. Names and labels are read once at that moment and do not follow a later
 * locale change. values() and ordinal() follow declaration order, so inserting a constant shifts
 * the ordinals of every one after it.
 */
enum Dish {


    // protein, carb, fat
    FALAFEL_PLATE(instance.getResources().getString(R.string.FALAFEL_PLATE), "falafelplate", 350, smallServingCalories(350), mediumServingCalories(350), largeServingCalories(350), instance.getString(R.string.smallserving), instance.getString(R.string.mediumserving), instance.getString(R.string.largeserving), 25, 50, 25),
    /**
     * Like most constants, this one passes its own base figure, 250, to each of the three
     * MainActivity helpers, so changing the base means editing all four numbers together or the
     * sizes will follow the old base. With the 45/15/40 split, getProteinGrams gives 45 * 250 /
     * 400 = 28.125 g and getFatGrams gives 40 * 250 / 900 ≈ 11.11 g.
     */
    SCHNITZEL(instance.getResources().getString(R.string.SCHNITZEL),"schnitzel",250, smallServingCalories(250), mediumServingCalories(250), largeServingCalories(250), instance.getString(R.string.smallserving), instance.getString(R.string.mediumserving), instance.getString(R.string.largeserving), 45, 15, 40),
    SPARGEL(instance.getResources().getString(R.string.SPARGEL), "spargelhollandaise", 350, smallServingCalories(350), mediumServingCalories(350), largeServingCalories(350),instance.getString(R.string.smallserving), instance.getString(R.string.mediumserving), instance.getString(R.string.largeserving), 15, 35, 50),
    /**
     * The carb share here is small. getCarbGrams gives 6 * 430 / 400 = 6.45 g, while
     * getProteinGrams gives 35 * 430 / 400 = 37.625 g from the same base.
     */
    GRUEHNKOHL_WURST(instance.getResources().getString(R.string.GRUEHNKOHL_WURST), "gruenkohlwurst", 430, smallServingCalories(430), mediumServingCalories(430), largeServingCalories(430),instance.getString(R.string.smallserving), instance.getString(R.string.mediumserving), instance.getString(R.string.largeserving), 35, 6, 59),
    SOUPALOIGNON(instance.getResources().getString(R.string.SOUPALOIGNON), "soupleonion", 370, smallServingCalories(370), mediumServingCalories(370), largeServingCalories(370),instance.getString(R.string.smallserving), instance.getString(R.string.mediumserving), instance.getString(R.string.largeserving), 30, 50, 20),
    FLAMBEE(instance.getResources().getString(R.string.FLAMBEE), "flambee", 250, smallServingCalories(250), mediumServingCalories(250), largeServingCalories(250),instance.getString(R.string.smallserving), instance.getString(R.string.mediumserving), instance.getString(R.string.largeserving), 10, 70, 20),
    /**
     * The slug is a literal typed per constant, not derived from the constant's identifier, so
     * renaming a constant leaves its slug unchanged and the two can differ in spelling.
     */
    RATATOUILLE(instance.getResources().getString(R.string.RATATOUILLE), "rattatouille", 90, smallServingCalories(90), mediumServingCalories(90), largeServingCalories(90),instance.getString(R.string.smallserving), instance.getString(R.string.mediumserving), instance.getString(R.string.largeserving),  4, 30, 66),
    POTATO_SALAD(instance.getResources().getString(R.string.POTATO_SALAD), "potatosalad", 175, smallServingCalories(175), mediumServingCalories(175), largeServingCalories(175),instance.getString(R.string.smallserving), instance.getString(R.string.mediumserving), instance.getString(R.string.largeserving), 17, 30, 53),
    PULPO_ALA_GALLEGA(instance.getResources().getString(R.string.PULPO_ALA_GALLEGA), "pulpoalagallega", 170, smallServingCalories(170), mediumServingCalories(170), largeServingCalories(170),instance.getString(R.string.smallserving), instance.getString(R.string.mediumserving), instance.getString(R.string.largeserving),  35, 25, 40),
    /**
     * Shows that slug and identifier are independent: the constant is KABAB_HALABI but the slug is
     * "kebab", and no code here ties one to the other.
     */
    KABAB_HALABI(instance.getResources().getString(R.string.KABAB_HALABI), "kebab", 320, smallServingCalories(320), mediumServingCalories(320), largeServingCalories(320),instance.getString(R.string.smallserving), instance.getString(R.string.mediumserving), instance.getString(R.string.largeserving), 50, 15, 35),
    KEBBEH(instance.getResources().getString(R.string.KEBBEH), "kebbeh", 120, smallServingCalories(120), mediumServingCalories(120), largeServingCalories(120),instance.getString(R.string.smallserving), instance.getString(R.string.mediumserving), instance.getString(R.string.largeserving), 18, 60, 22),
    FATTEH(instance.getResources().getString(R.string.FATTEH), "fatteh", 350, smallServingCalories(350), mediumServingCalories(350), largeServingCalories(350),instance.getString(R.string.smallserving), instance.getString(R.string.mediumserving), instance.getString(R.string.largeserving), 20, 65, 15),
    /**
     * The display name joins two separate resources with a single space in a fixed order, so the
     * word order stays the same in every locale. This constant and MEHSHI_RICE carry the identical
     * slug "mehshi", so the slug alone does not tell them apart.
     */
    MEHSHI_VEGETABLE(instance.getResources().getString(R.string.MEHSHI) + " " + instance.getResources().getString(R.string.vegetable), "mehshi", 40, smallServingCalories(40), mediumServingCalories(40), largeServingCalories(40),instance.getString(R.string.smallserving), instance.getString(R.string.mediumserving), instance.getString(R.string.largeserving), 15, 70, 15),
    /**
     * Shares the name prefix resource and the slug with MEHSHI_VEGETABLE. Only the second name
     * word, the base figure and the split differ between the two.
     */
    MEHSHI_RICE(instance.getResources().getString(R.string.MEHSHI) + " " + instance.getResources().getString(R.string.RICE), "mehshi", 50, smallServingCalories(50), mediumServingCalories(50), largeServingCalories(50),instance.getString(R.string.smallserving), instance.getString(R.string.mediumserving), instance.getString(R.string.largeserving), 10, 80, 10),
    SOMTAM(instance.getResources().getString(R.string.SOMTAM), "somtam", 80, smallServingCalories(80), mediumServingCalories(80), largeServingCalories(80),instance.getString(R.string.smallserving), instance.getString(R.string.mediumserving), instance.getString(R.string.largeserving), 30, 45, 25),
    /**
     * The split 33/33/34 still sums to 100. getFatGrams gives 34 * 160 / 900 ≈ 6.04 g, smaller
     * than the protein figure of 33 * 160 / 400 = 13.2 g because fat is divided by 900 rather than
     * 400.
     */
    SPRINGROLLS(instance.getResources().getString(R.string.SPRINGROLLS), "springrolls", 160, smallServingCalories(160), mediumServingCalories(160), largeServingCalories(160),instance.getString(R.string.smallserving), instance.getString(R.string.mediumserving), instance.getString(R.string.largeserving), 33 , 33, 34),
    SPRINGROLLS_VEGGIE(instance.getResources().getString(R.string.SPRINGROLLS_VEGGIE), "springrollsveggie", 130, smallServingCalories(130), mediumServingCalories(130), largeServingCalories(130),instance.getString(R.string.smallserving), instance.getString(R.string.mediumserving), instance.getString(R.string.largeserving), 25 , 45, 30),
    GONGBAO_CHICKEN(instance.getResources().getString(R.string.GONGBAO_CHICKEN), "gongbaochicken", 360, smallServingCalories(360), mediumServingCalories(360), largeServingCalories(360),instance.getString(R.string.smallserving), instance.getString(R.string.mediumserving), instance.getString(R.string.largeserving), 40, 40, 20),
    /**
     * A high carb share on a large base: getCarbGrams gives 82 * 340 / 400 = 69.7 g, and the int
     * product 27880 is formed before the float division.
     */
    SOBA(instance.getResources().getString(R.string.SOBA), "soba", 340, smallServingCalories(340), mediumServingCalories(340), largeServingCalories(340),instance.getString(R.string.smallserving), instance.getString(R.string.mediumserving), instance.getString(R.string.largeserving), 14, 82, 4),
    BUTTERCHICKEN(instance.getResources().getString(R.string.BUTTERCHICKEN), "butterchicken", 160, smallServingCalories(160), mediumServingCalories(160), largeServingCalories(160),instance.getString(R.string.smallserving), instance.getString(R.string.mediumserving), instance.getString(R.string.largeserving), 45, 16, 39),
    ROGAN_JOSH(instance.getResources().getString(R.string.ROGAN_JOSH), "roganjosh", 150, smallServingCalories(150), mediumServingCalories(150), largeServingCalories(150),instance.getString(R.string.smallserving), instance.getString(R.string.mediumserving), instance.getString(R.string.largeserving), 9, 30, 61),
    HYDERABADI_BIRYANI(instance.getResources().getString(R.string.HYDERABADI_BIRYANI), "hyderabadibiryani", 150, smallServingCalories(150), mediumServingCalories(150), largeServingCalories(150),instance.getString(R.string.smallserving), instance.getString(R.string.mediumserving), instance.getString(R.string.largeserving), 41, 45, 14),
    DOLMATHIKA(instance.getResources().getString(R.string.DOLMATHIKA), "dolmades", 355, smallServingCalories(355), mediumServingCalories(355), largeServingCalories(355),instance.getString(R.string.smallserving), instance.getString(R.string.mediumserving), instance.getString(R.string.largeserving), 15, 70, 15),
    GYROS(instance.getResources().getString(R.string.GYROS), "gyros", 340, smallServingCalories(340), mediumServingCalories(340), largeServingCalories(340), instance.getString(R.string.smallserving), instance.getString(R.string.mediumserving), instance.getString(R.string.largeserving), 50, 15, 35),
    /**
     * The protein share is 80 here, the highest protein percent in the table. getProteinGrams
     * gives 80 * 130 / 400 = 26.0 g.
     */
    MOQUECA(instance.getResources().getString(R.string.MOQUECA), "moqueca", 130, smallServingCalories(130), mediumServingCalories(130), largeServingCalories(130),instance.getString(R.string.smallserving), instance.getString(R.string.mediumserving), instance.getString(R.string.largeserving), 80, 15, 5),
    ACARAJE(instance.getResources().getString(R.string.ACARAJE), "acaraje", 290, smallServingCalories(290), mediumServingCalories(290), largeServingCalories(290),instance.getString(R.string.smallserving), instance.getString(R.string.mediumserving), instance.getString(R.string.largeserving), 15, 55, 30),
    FEIJOADA(instance.getResources().getString(R.string.FEIJOADA), "feijoada", 150, smallServingCalories(150), mediumServingCalories(150), largeServingCalories(150),instance.getString(R.string.smallserving), instance.getString(R.string.mediumserving), instance.getString(R.string.largeserving), 30, 45, 25),
    SOLJANKA(instance.getResources().getString(R.string.SOLJANKA), "soljanka", 70, smallServingCalories(70), mediumServingCalories(70), largeServingCalories(70), instance.getString(R.string.smallserving), instance.getString(R.string.mediumserving), instance.getString(R.string.largeserving), 20, 60, 20),
    DOENER_PLATE(instance.getResources().getString(R.string.DOENER_PLATE), "doenerteller", 210, smallServingCalories(210), mediumServingCalories(210), largeServingCalories(210),instance.getString(R.string.smallserving), instance.getString(R.string.mediumserving), instance.getString(R.string.largeserving), 50, 15, 35),
    MALDUM(instance.getResources().getString(R.string.MALDUM), "maldum", 350, smallServingCalories(350), mediumServingCalories(350), largeServingCalories(350),instance.getString(R.string.smallserving), instance.getString(R.string.mediumserving), instance.getString(R.string.largeserving), 40, 20, 40),
    MJADDARA(instance.getResources().getString(R.string.MJADDARA), "mjaddara", 300, smallServingCalories(300), mediumServingCalories(300), largeServingCalories(300),instance.getString(R.string.smallserving), instance.getString(R.string.mediumserving), instance.getString(R.string.largeserving), 10, 60, 30),
    MAULTASCHEN_MEAT(instance.getResources().getString(R.string.MAULTASCHEN_MEAT), "maultaschenmeat", 210, smallServingCalories(210), mediumServingCalories(210), largeServingCalories(210),instance.getString(R.string.smallserving), instance.getString(R.string.mediumserving), instance.getString(R.string.largeserving), 20, 50, 30),
    MAULTASCHEN_VEGGIE(instance.getResources().getString(R.string.MAULTASCHEN_VEGGIE), "maultaschenveggie", 200, smallServingCalories(200), mediumServingCalories(200), largeServingCalories(200),instance.getString(R.string.smallserving), instance.getString(R.string.mediumserving), instance.getString(R.string.largeserving), 10, 60, 30),
    POUTINE(instance.getResources().getString(R.string.POUTINE), "poutine", 300, smallServingCalories(300), mediumServingCalories(300), largeServingCalories(300), instance.getString(R.string.smallserving), instance.getString(R.string.mediumserving), instance.getString(R.string.largeserving), 10, 45, 45),
    NASIGORENG(instance.getResources().getString(R.string.NASIGORENG), "nasigoreng", 160, smallServingCalories(160), mediumServingCalories(160), largeServingCalories(160),instance.getString(R.string.smallserving), instance.getString(R.string.mediumserving), instance.getString(R.string.largeserving), 15, 50, 35),
    /**
     * Same 15/50/35 split as NASIGORENG but a lower base, so every gram value scales down with the
     * base. Protein is 15 * 90 / 400 = 3.375 g here against 15 * 160 / 400 = 6.0 g for NASIGORENG.
     */
    NASIGORENG_FROZEN(instance.getResources().getString(R.string.NASIGORENG_FROZEN), "nasigorengfrozen", 90, smallServingCalories(90), mediumServingCalories(90), largeServingCalories(90),instance.getString(R.string.smallserving), instance.getString(R.string.mediumserving), instance.getString(R.string.largeserving), 15, 50, 35),
    PELMENI(instance.getResources().getString(R.string.PELMENI), "pelmeni", 135, smallServingCalories(135), mediumServingCalories(135), largeServingCalories(135),instance.getString(R.string.smallserving), instance.getString(R.string.mediumserving), instance.getString(R.string.largeserving), 45, 35, 20),
    /**
     * From here on many slugs use underscores, while earlier ones are run together. Slugs are
     * stored as typed, with no normalisation.
     */
    BEEF_CURRY(instance.getResources().getString(R.string.BEEF_CURRY), "beef_curry", 180, smallServingCalories(180), mediumServingCalories(180), largeServingCalories(180), instance.getString(R.string.smallserving), instance.getString(R.string.mediumserving), instance.getString(R.string.largeserving), 40, 15, 45),
    CHICKEN_CURRY(instance.getResources().getString(R.string.CHICKEN_CURRY), "chicken_curry", 120, smallServingCalories(120), mediumServingCalories(120), largeServingCalories(120), instance.getString(R.string.smallserving), instance.getString(R.string.mediumserving), instance.getString(R.string.largeserving), 40, 15, 45),
    CHOP_SUEY(instance.getResources().getString(R.string.CHOP_SUEY), "chop_suey", 125, smallServingCalories(125), mediumServingCalories(125), largeServingCalories(125), instance.getString(R.string.smallserving), instance.getString(R.string.mediumserving), instance.getString(R.string.largeserving), 20, 60, 20),
    THAI_CURRY(instance.getResources().getString(R.string.THAI_CURRY), "thai_curry", 120, smallServingCalories(120), mediumServingCalories(120), largeServingCalories(120), instance.getString(R.string.smallserving), instance.getString(R.string.mediumserving), instance.getString(R.string.largeserving), 20, 60, 20),
    CRISPY_DUCK(instance.getResources().getString(R.string.CRISPY_DUCK), "crispy_duck", 350, smallServingCalories(350), mediumServingCalories(350), largeServingCalories(350), instance.getString(R.string.smallserving), instance.getString(R.string.mediumserving), instance.getString(R.string.largeserving), 30, 20, 50),
    FARMERS_BREAKFAST(instance.getResources().getString(R.string.FARMERS_BREAKFAST), "farmers_breakfast", 145, smallServingCalories(145), mediumServingCalories(145), largeServingCalories(145), instance.getString(R.string.smallserving), instance.getString(R.string.mediumserving), instance.getString(R.string.largeserving), 10, 30, 60),
    COBB_SALAD(instance.getResources().getString(R.string.COBB_SALAD), "cobb_salad", 125, smallServingCalories(125), mediumServingCalories(125), largeServingCalories(125), instance.getString(R.string.smallserving), instance.getString(R.string.mediumserving), instance.getString(R.string.largeserving), 20, 15, 65),
    BISCUITS_N_GRAVY(instance.getResources().getString(R.string.BISCUITS_N_GRAVY), "biscuits_n_gravy", 230, smallServingCalories(230), mediumServingCalories(230), largeServingCalories(230), instance.getString(R.string.smallserving), instance.getString(R.string.mediumserving), instance.getString(R.string.largeserving), 10, 35, 55),
    CRAB_CAKE(instance.getResources().getString(R.string.CRAB_CAKE), "crab_cake", 170, smallServingCalories(170), mediumServingCalories(170), largeServingCalories(170),instance.getString(R.string.smallserving), instance.getString(R.string.mediumserving), instance.getString(R.string.largeserving), 55, 5, 40),
    CIOPPINO(instance.getResources().getString(R.string.CIOPPINO), "cioppino", 110, smallServingCalories(110), mediumServingCalories(110), largeServingCalories(110),instance.getString(R.string.smallserving), instance.getString(R.string.mediumserving), instance.getString(R.string.largeserving), 40, 40, 20),
    LOBSTER_ROLLS(instance.getResources().getString(R.string.LOBSTER_ROLLS), "lobster_rolls", 200, smallServingCalories(200), mediumServingCalories(200), largeServingCalories(200),instance.getString(R.string.smallserving), instance.getString(R.string.mediumserving), instance.getString(R.string.largeserving), 15, 35, 50),
    FRITO_PIE(instance.getResources().getString(R.string.FRITO_PIE), "frito_pie", 300, smallServingCalories(300), mediumServingCalories(300), largeServingCalories(300),instance.getString(R.string.smallserving), instance.getString(R.string.mediumserving), instance.getString(R.string.largeserving), 10, 30, 60),
    /**
     * First of the constants whose size values are literals rather than helper results, and the
     * labels switch from the serving strings to the piece strings. With a base of 260, the size
     * values give percents of 400 * 100 / 260 = 153.85 → 154, 500 → 192.31 → 192 and 600 → 230.77
     * → 231, so percents above 100 are normal.
     */
    REUBEN_SANDWICH(instance.getResources().getString(R.string.REUBEN_SANDWICH), "reuben_sandwich",260,400, 500, 600, instance.getString(R.string.smallpiece), instance.getString(R.string.mediumpiece), instance.getString(R.string.largepiece), 20, 25, 55),
    /**
     * The small size equals the base figure, so getSmallPortionPercent is exactly 100. The other
     * two give 120 and 140, since each value divided by 100 and times 100 is a whole number and
     * the added 0.5 is then truncated away.
     */
    CABBAGE_ROLL(instance.getResources().getString(R.string.CABBAGE_ROLL), "cabbage_roll", 100, 100, 120, 140 ,instance.getString(R.string.smallpiece), instance.getString(R.string.mediumpiece), instance.getString(R.string.largepiece), 25, 25, 40),
    /**
     * Against a base of 240, the literal sizes give 350 → 145.83 → 146, 400 → 166.67 → 167 and 450
     * → 187.5, which the added 0.5 lifts to exactly 188.0, so 188.
     */
    METT_BREADROLL(instance.getResources().getString(R.string.METT_BREADROLL), "mett_breadroll", 240, 350 , 400, 450 ,instance.getString(R.string.smallpiece), instance.getString(R.string.mediumpiece), instance.getString(R.string.largepiece), 20, 45, 35),
    SAUERBRATEN(instance.getResources().getString(R.string.SAUERBRATEN),"sauerbraten",160,smallServingCalories(160),mediumServingCalories(160),largeServingCalories(160),instance.getString(R.string.smallserving),instance.getString(R.string.mediumserving),instance.getString(R.string.largeserving),45,20, 35),
    PORK_KNUCKLE(instance.getResources().getString(R.string.PORK_KNUCKLE),"pork_knuckle",190,smallServingCalories(190),mediumServingCalories(190),largeServingCalories(190),instance.getString(R.string.smallserving),instance.getString(R.string.mediumserving),instance.getString(R.string.largeserving),30,15,55),
    FLAEDLE(instance.getResources().getString(R.string.FLAEDLE),"flaedle",300,smallServingCalories(300),mediumServingCalories(300),largeServingCalories(300),instance.getString(R.string.smallserving),instance.getString(R.string.mediumserving),instance.getString(R.string.largeserving),15,40, 45),
    /**
     * Literal sizes against a base of 240: 300 gives 125.0 + 0.5, truncated to 125; 400 gives
     * 166.67 → 167; 500 gives 208.33 → 208.
     */
    MOZZARELLA_POCKET(instance.getResources().getString(R.string.MOZZARELLA_POCKET),"mozzarella_pocket",240,300,400,500,instance.getString(R.string.smallpiece),instance.getString(R.string.mediumpiece),instance.getString(R.string.largepiece),15,60,25),

    /**
     * Fresh and frozen variants are separate constants with separate bases and splits. Here
     * getProteinGrams gives 5 * 265 / 400 = 3.3125 g, against 5 * 210 / 400 = 2.625 g for
     * ROESTI_FROZEN.
     */
    ROESTI_FRESH(instance.getResources().getString(R.string.ROESTI_FRESH),"roesti_fresh",265,smallServingCalories(265),mediumServingCalories(265),largeServingCalories(265),instance.getString(R.string.smallserving),instance.getString(R.string.mediumserving),instance.getString(R.string.largeserving),5,55,40),
    ROESTI_FROZEN(instance.getResources().getString(R.string.ROESTI_FROZEN),"roesti_frozen",210,smallServingCalories(210),mediumServingCalories(210),largeServingCalories(210),instance.getString(R.string.smallserving),instance.getString(R.string.mediumserving),instance.getString(R.string.largeserving),5,50,45),

    GRILLED_VEGGIE_CHEESE(instance.getResources().getString(R.string.GRILLED_VEGGIE_CHEESE),"grilled_veggie_cheese",150,smallServingCalories(150),mediumServingCalories(150),largeServingCalories(150),instance.getString(R.string.smallserving),instance.getString(R.string.mediumserving),instance.getString(R.string.largeserving),25,20, 55),
    /**
     * Constant, resource id and slug are each spelled as they stand here and do not match one
     * another letter for letter, so a search by one spelling will not find the others.
     */
    FILLED_ZUCChINI(instance.getResources().getString(R.string.FILLED_ZUCChINI),"filled_succhini",250,smallServingCalories(250),mediumServingCalories(250),largeServingCalories(250),instance.getString(R.string.smallserving),instance.getString(R.string.mediumserving),instance.getString(R.string.largeserving),15,50,35),
    BRAZILIAN_FISHBREW(instance.getResources().getString(R.string.BRAZILIAN_FISHBREW),"brazilian_fishbrew",250,smallServingCalories(250),mediumServingCalories(250),largeServingCalories(250),instance.getString(R.string.smallserving),instance.getString(R.string.mediumserving),instance.getString(R.string.largeserving),45,15,40),

    EGGPLANT_PIZZA (instance.getResources().getString(R.string.EGGPLANT_PIZZA),"eggplant_pizza",100,smallServingCalories(100),mediumServingCalories(100),largeServingCalories(100),instance.getString(R.string.smallserving),instance.getString(R.string.mediumserving),instance.getString(R.string.largeserving),20,15,65),

    /**
     * The smallest base figure in the table. getProteinGrams gives 15 * 25 / 400 = 0.9375 g and
     * getCarbGrams 80 * 25 / 400 = 5.0 g, so callers can see fractional grams well below 1.
     */
    CILANTRO_SALSA (instance.getResources().getString(R.string.CILANTRO_SALSA),"cilantro_salsa",25,smallServingCalories(25),mediumServingCalories(25),largeServingCalories(25),instance.getString(R.string.smallserving),instance.getString(R.string.mediumserving),instance.getString(R.string.largeserving),15,80,5),

    FOUL_MUDAMMAS (instance.getResources().getString(R.string.FOUL_MUDAMMAS),"foul_mudammas",60,smallServingCalories(60),mediumServingCalories(60),largeServingCalories(60),instance.getString(R.string.smallserving),instance.getString(R.string.mediumserving),instance.getString(R.string.largeserving),20,55,25),
    FATTOUSH (instance.getResources().getString(R.string.FATTOUSH),"fattoush",90,smallServingCalories(90),mediumServingCalories(90),largeServingCalories(90),instance.getString(R.string.smallserving),instance.getString(R.string.mediumserving),instance.getString(R.string.largeserving),10,55,35),
    MANSAF (instance.getResources().getString(R.string.MANSAF),"mansaf",260,smallServingCalories(260),mediumServingCalories(260),largeServingCalories(260),instance.getString(R.string.smallserving),instance.getString(R.string.mediumserving),instance.getString(R.string.largeserving),25,35,40),
    /**
     * Same base as FALAFEL_PLATE, but the literal piece sizes sit well below it, so the percents
     * are small. getSmallPortionPercent gives 50 * 100 / 350 = 14.29, plus 0.5 is 14.79, so 14.
     */
    FALAFEL_PIECES(instance.getResources().getString(R.string.FALAFEL_PIECES), "falafel_pieces", 350, 50,75,100, instance.getString(R.string.smallpiece), instance.getString(R.string.mediumpiece), instance.getString(R.string.largepiece),15,40, 45),
    SHAKSHUKA(instance.getResources().getString(R.string.SHAKSHUKA), "shakshuka", 90, smallServingCalories(90), mediumServingCalories(90), largeServingCalories(90),instance.getString(R.string.smallserving), instance.getString(R.string.mediumserving), instance.getString(R.string.largeserving), 20, 40, 40),
    /**
     * The largest base figure in the table. getProteinGrams gives 30 * 699 / 400 = 52.425 g,
     * getCarbGrams 10 * 699 / 400 = 17.475 g and getFatGrams 60 * 699 / 900 = 46.6 g, and the
     * largest int product, 41940, is far from overflow.
     */
    TAHINA(instance.getResources().getString(R.string.TAHINA), "tahina", 699, smallServingCalories(699), mediumServingCalories(699), largeServingCalories(699),instance.getString(R.string.smallserving), instance.getString(R.string.mediumserving), instance.getString(R.string.largeserving), 30, 10, 60),
    MUSAKA(instance.getResources().getString(R.string.MUSAKA), "musaka", 120, smallServingCalories(120), mediumServingCalories(120), largeServingCalories(120),instance.getString(R.string.smallserving), instance.getString(R.string.mediumserving), instance.getString(R.string.largeserving), 30, 20, 50),
    BABA_GANOUJ(instance.getResources().getString(R.string.BABA_GANOUJ), "baba_ganouj", 60, smallServingCalories(60), mediumServingCalories(60), largeServingCalories(60),instance.getString(R.string.smallserving), instance.getString(R.string.mediumserving), instance.getString(R.string.largeserving), 5, 25, 70),
    MULUKHIA(instance.getResources().getString(R.string.MULUKHIA), "mulukhia", 110, smallServingCalories(110), mediumServingCalories(110), largeServingCalories(110),instance.getString(R.string.smallserving), instance.getString(R.string.mediumserving), instance.getString(R.string.largeserving), 15,35,50),
    OFE_NSALA(instance.getResources().getString(R.string.OFE_NSALA), "ofe_nsala", 280, smallServingCalories(280), mediumServingCalories(280), largeServingCalories(280),instance.getString(R.string.smallserving), instance.getString(R.string.mediumserving), instance.getString(R.string.largeserving), 35, 20, 45),
    OGBONO_SOUP(instance.getResources().getString(R.string.OGBONO_SOUP), "ogbono_soup", 45, smallServingCalories(45), mediumServingCalories(45), largeServingCalories(45), instance.getString(R.string.smallserving), instance.getString(R.string.mediumserving), instance.getString(R.string.largeserving), 30, 30, 40),
    PLANTAIN_FRIED(instance.getResources().getString(R.string.PLANTAIN_FRIED), "plantain_fried", 250, smallServingCalories(250), mediumServingCalories(250), largeServingCalories(250),instance.getString(R.string.smallserving), instance.getString(R.string.mediumserving), instance.getString(R.string.largeserving), 5, 55, 40),
    PLANTAIN_BOILED(instance.getResources().getString(R.string.PLANTAIN_BOILED), "plantain_boiled", 110, smallServingCalories(110), mediumServingCalories(110), largeServingCalories(110),instance.getString(R.string.smallserving), instance.getString(R.string.mediumserving), instance.getString(R.string.largeserving), 5, 90, 5),
    OFE_ONUGBU(instance.getResources().getString(R.string.OFE_ONUGBU), "ofe_onugbu", 200, smallServingCalories(200), mediumServingCalories(200), largeServingCalories(200), instance.getString(R.string.smallserving), instance.getString(R.string.mediumserving), instance.getString(R.string.largeserving), 35, 15, 50),
    FILLED_PEPPERS(instance.getResources().getString(R.string.FILLED_PEPPERS), "filled_peppers", 150, smallServingCalories(150), mediumServingCalories(150), largeServingCalories(150), instance.getString(R.string.smallserving), instance.getString(R.string.mediumserving), instance.getString(R.string.largeserving),20,50,30),
    CURRY_SAUSAGE(instance.getResources().getString(R.string.CURRY_SAUSAGE), "currywurst", 240, smallServingCalories(240), mediumServingCalories(240), largeServingCalories(240), instance.getString(R.string.smallserving), instance.getString(R.string.mediumserving), instance.getString(R.string.largeserving), 15,  25,60),
    /**
     * The name is two resources joined by a space, and the sizes are literals below the base of
     * 280. The percents come out as 140 → exactly 50.0, plus 0.5 truncated to 50; 170 → 60.71 →
     * 61; 200 → 71.43 → 71.
     */
    BOREK_MEAT(instance.getResources().getString(R.string.BOREK) + " " + instance.getResources().getString(R.string.MEAT), "boerekmeat", 280,140,170,200,instance.getString(R.string.smallpiece), instance.getString(R.string.mediumpiece), instance.getString(R.string.largepiece),10,40,50),
    /**
     * Shares the BOREK name resource with BOREK_MEAT and differs only by the second word. Against
     * a base of 330 the sizes give 170 → 51.52 → 52, 200 → 60.61 → 61 and 240 → 72.73 → 73.
     */
    BOREK_CHEESE(instance.getResources().getString(R.string.BOREK) + " " + instance.getResources().getString(R.string.CHEESE), "boerekcheese", 330,170,200,240,instance.getString(R.string.smallpiece), instance.getString(R.string.mediumpiece), instance.getString(R.string.largepiece),15,45,40),
    /**
     * The name appends the CHEESE resource even though the identifier has no such word. Against a
     * base of 240 the sizes give 240 → 100, 320 → 133.33 → 133 and 450 → exactly 187.5, which
     * becomes 188.0 after adding 0.5, so 188.
     */
    KATMER(instance.getResources().getString(R.string.KATMER) + " " + instance.getResources().getString(R.string.CHEESE), "katmer", 240,240,320,450,instance.getString(R.string.smallpiece), instance.getString(R.string.mediumpiece), instance.getString(R.string.largepiece),8,42,50),
    /**
     * Uses the same slug "lamacun" as LAMACUN_MEAT, so the slug does not separate the two. Against
     * a base of 130 the sizes give 320 → 246.15 → 246, 450 → 346.15 → 346 and 550 → 423.08 → 423.
     */
    LAMACUN(instance.getResources().getString(R.string.LAMACUN), "lamacun", 130 ,320,450,550,instance.getString(R.string.smallpiece), instance.getString(R.string.mediumpiece), instance.getString(R.string.largepiece),10,45,45),
    /**
     * The joiner is a space followed by a plus sign, so the name reads as the first word, a space,
     * then "+" glued to the second word, unlike the single-space joins elsewhere. Against a base
     * of 150 the sizes give 400 → 266.67 → 267, 500 → 333.33 → 333 and 600 → 400.
     */
    LAMACUN_MEAT(instance.getResources().getString(R.string.LAMACUN) + " +" + instance.getResources().getString(R.string.MEAT), "lamacun", 150 ,400,500,600, instance.getString(R.string.smallpiece), instance.getString(R.string.mediumpiece), instance.getString(R.string.largepiece),30,35,35),
    BRUCHETTA(instance.getResources().getString(R.string.BRUCHETTA), "bruchetta", 405, smallServingCalories(405), mediumServingCalories(405), largeServingCalories(405), instance.getString(R.string.smallserving), instance.getString(R.string.mediumserving), instance.getString(R.string.largeserving), 10, 70, 20),
    /**
     * Sizes are literals, and the labels mix two cup strings with the large serving string, so the
     * three labels need not name the same kind of unit. Against a base of 360 the percents are
     * exactly 100, exactly 200, and 800 → 222.22 → 222.
     */
    SPAGHETTI_BOLOGNESE(instance.getResources().getString(R.string.SPAGHETTI_BOLOGNESE), "spaghettibolognese", 360, 360, 720, 800, instance.getString(R.string.halfcup), instance.getString(R.string.onecup), instance.getString(R.string.largeserving), 20,65,15),
    /**
     * The only constant whose sizes come from the *PortionCalories helpers instead of the
     * *ServingCalories ones, still fed its own base of 120. Its slug is the literal as written.
     * getProteinGrams gives 25 * 120 / 400 = 7.5 g.
     */
    LENTIL_TARKA_DHAL(instance.getResources().getString(R.string.LENTIL_TARKA_DHAL), "chickenturkeychili", 120, smallPortionCalories(120), mediumPortionCalories(120), largePortionCalories(120),
            instance.getString(R.string.smallserving), instance.getString(R.string.mediumserving), instance.getString(R.string.largeserving),
            25, 70, 15);

    /**
     * Holds the resolved display text, not the identifier. The getter for it is getName, which is
     * separate from the built-in Enum.name() that returns the constant's identifier, so the two
     * return different strings.
     */
    private final String name;
    /**
     * A fixed ASCII string that is not localized. The shown constants do not keep it unique:
     * MEHSHI_VEGETABLE and MEHSHI_RICE share one, and so do LAMACUN and LAMACUN_MEAT.
     */
    private final String slug;
    /**
     * The base figure is the divisor in all three percent getters and, together with each percent,
     * the only input to the gram getters. Every constant here sets it above zero, which keeps
     * those divisions finite.
     */
    private final int calories;
    /**
     * Each size value is either a helper result fed the base or a literal. The percent getters
     * relate it to calories, so moving the base without moving a literal size changes that size's
     * percent.
     */
    private final int smallPortion;
    private final int mediumPortion;
    private final int largePortion;
    /**
     * Each label is the string resolved once during enum initialization and pairs by position with
     * the size value of the same rank.
     */
    private final String smallLabel;
    private final String mediumLabel;
    private final String largeLabel;
    /**
     * The three percents are whole numbers kept as int. The gram getters multiply each one by
     * calories in int arithmetic before dividing by a float constant.
     */
    private final int proteinPercent;
    private final int carbPercent;
    private final int fatPercent;

    /**
     * Arguments are stored exactly as given. Nothing here checks ranges, zero calories, or whether
     * the three percents add to 100. The fourth to sixth arguments fill smallPortion,
     * mediumPortion and largePortion in that order. The next three fill the small, medium and
     * large labels. The last three fill the protein, carb and fat percents.
     */
    Dish(String name, String slug, int calories, int smallPortion, int mediumPortion, int largePortion,
         String smallLabel, String mediumLabel, String largeLabel, int proteinPercent, int carbPercent, int fatPercent) {
        // The constructor runs once per constant during class initialization, and every field is
        // final, so these values are fixed for the life of the class.
        this.name = name;
        this.slug = slug;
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

    /**
     * Returns the base figure alone. It is not any of the three size values, and the percent and
     * gram getters are all derived from it.
     */
    public int getCalories() {
        return calories;
    }

    /**
     * Returns the first size value, which is paired with getSmallLabel as its label.
     */
    public int getSmallPortion() {
        return smallPortion;
    }

    /**
     * Returns the second size value, which is paired with getMediumLabel.
     */
    public int getMediumPortion() {
        return mediumPortion;
    }

    /**
     * Returns the third size value, which is paired with getLargeLabel.
     */
    public int getLargePortion() {
        return largePortion;
    }

    /**
     * Rounds half up by adding 0.5 and then truncating the cast to int; the 100d keeps the
     * division in floating point. For REUBEN_SANDWICH, 400 * 100 / 260 = 153.85, plus 0.5 is
     * 154.35, so 154. A zero base would make the division infinite or NaN, which the cast turns
     * into Integer.MAX_VALUE or 0, but no constant here has one.
     */
    public int getSmallPortionPercent() {
        return (int) (smallPortion * 100d / calories + 0.5);
    }

    public int getMediumPortionPercent() {
        // Same rounding as the small portion. For FALAFEL_PIECES, 75 * 100 / 350 = 21.43, plus 0.5
        // is 21.93, so 21.
        return (int) (mediumPortion * 100d / calories + 0.5);
    }

    public int getLargePortionPercent() {
        // Same rounding as the small portion. For FALAFEL_PIECES, 100 * 100 / 350 = 28.57, plus 0.5
        // is 29.07, so 29.
        return (int) (largePortion * 100d / calories + 0.5);
    }

    /**
     * Returns the text captured when the enum was initialized, so it stays in the locale of that
     * moment.
     */
    public String getSmallLabel() {
        return smallLabel;
    }

    /**
     * Same capture rule as the small label. It pairs with getMediumPortion and
     * getMediumPortionPercent.
     */
    public String getMediumLabel() {
        return mediumLabel;
    }

    /**
     * Same capture rule as the small label. For SPAGHETTI_BOLOGNESE it is the large serving string
     * even though its other two labels are cup strings.
     */
    public String getLargeLabel() {
        return largeLabel;
    }

    /**
     * Returns the stored display text, which for some constants was built by joining two
     * resources. Enum.name(), by contrast, would return the identifier such as MEHSHI_RICE.
     */
    public String getName() {
        return name;
    }

    /**
     * Returns the literal slug as typed in the constant list. Because some slugs repeat, it cannot
     * serve as a one-to-one key back to a constant.
     */
    public String getSlug() {
        return slug;
    }

    public float getProteinGrams() {
        // percent * calories / 100 is the protein share in kcal; dividing by 4 kcal per gram gives
        // grams, and the two steps combine into / 400. The product is taken in int before the
        // float division, which is fine at these magnitudes. For FALAFEL_PLATE, 25 * 350 / 400 =
        // 21.875 g. This is based on the base calories figure, not on any of the three size
        // values.
        return proteinPercent * calories / 400f;
    }

    public float getCarbGrams() {
        // Carbs also count 4 kcal per gram. For FALAFEL_PLATE, 50 * 350 / 400 = 43.75 g.
        return carbPercent * calories / 400f;
    }

    /**
     * Fat counts 9 kcal per gram, so percent * calories / 100 / 9 folds into a single division by
     * 900. For FALAFEL_PLATE, 25 * 350 / 900 ≈ 9.72 g. Like the other gram getters, it uses the
     * base figure and ignores the size values.
     */
    public float getFatGrams() {
        return fatPercent * calories / 900f;
    }
}
