/*
 * Holds a fixed catalog of meat and meat-style dishes as enum constants. Each constant carries a
 * display name, a code string, a calorie figure, three portion figures with matching size labels,
 * and protein, carb and fat percentage shares. Names and labels are read once, through the static
 * MainActivity.context, while the enum class initializes, so that context must be set before any
 * code first touches MeatItem. The accessors return the stored values, or derive from them a
 * portion-to-calorie percentage and gram amounts for each macronutrient.
 */
package com.lorvaria.easyfit;

import yuka.compteur.calories.R;

/**
 * Constants are created in declaration order, and ordinal() and values() follow that order.
 * Inserting a constant in the middle shifts the ordinal and array index of every constant after
 * it, so any stored ordinal or index would then point at a different dish. All constants are built
 * in one class-initialization pass: if a single resource lookup throws, the whole enum fails to
 * initialize, and later uses of the class fail as well.
 */
enum MeatItem {
    /**
     * Argument order matches the constructor: display name, code, calories 315, portions
     * 45/90/135, three labels, then protein 14, carb 5 and fat 81 percent. Because
     * MainActivity.context is dereferenced here, a null context at first use of MeatItem aborts
     * initialization with a NullPointerException wrapped in an initialization error.
     */
    BEEF_BOLOGNA(MainActivity.context.getResources().getString(R.string.BEEF_BOLOGNA), "beefbologna", 315,45,90, 135,
            MainActivity.context.getString(R.string.smallslice),
            MainActivity.context.getString(R.string.mediumslice),
            MainActivity.context.getString(R.string.largeslice), 14, 5, 81),

    /**
     * Worked portion percent: the small portion of 100 against 300 calories gives 100.0*100/300 =
     * 33.33, plus 0.5 is 33.83, which truncates to 33. The medium portion of 180 gives 60, and the
     * large portion of 250 gives 83.33 + 0.5, truncated to 83.
     */
    LAMB(MainActivity.context.getResources().getString(R.string.LAMB),"lamb", 300,100,180, 250,
            MainActivity.context.getString(R.string.smallpiece),
            MainActivity.context.getString(R.string.mediumpiece),
            MainActivity.context.getString(R.string.largepiece), 35, 0, 65),

    /**
     * Each of the three labels is picked separately, so a constant may combine piece and slice
     * wording across its sizes. Getters return whichever label was passed for that size.
     */
    SALAMI(MainActivity.context.getResources().getString(R.string.SALAMI), "salami",250,45,55, 65,
            MainActivity.context.getString(R.string.smallpiece),
            MainActivity.context.getString(R.string.mediumslice),
            MainActivity.context.getString(R.string.largepiece), 23, 1, 76),

    /**
     * Protein here is 75 percent of 165 calories, so getProteinGrams gives 75*165/400 = 30.9375.
     * Fat at 22 percent gives 22*165/900, about 4.03.
     */
    HAM(MainActivity.context.getResources().getString(R.string.HAM),"ham",165,46, 93, 140,
            MainActivity.context.getString(R.string.smallpiece),
            MainActivity.context.getString(R.string.mediumslice),
            MainActivity.context.getString(R.string.largepiece), 75, 3, 22),

    /**
     * The count labels (one, two, three pieces) line up with portions that rise in equal steps of
     * 150: 150, 300 and 450. Editing one portion without the others breaks that per-piece step.
     */
    SAUSAGE_CHICEKN(MainActivity.context.getResources().getString(R.string.SAUSAGE_CHICEKN),"sausage_chicken",350,150, 300, 450,
            MainActivity.context.getString(R.string.onepiece),
            MainActivity.context.getString(R.string.twopieces),
            MainActivity.context.getString(R.string.threepieces), 40, 5, 55),

    /**
     * The display name joins two resource strings with a single space. The code "sausage_chicken"
     * is the same as in the constant above, so code alone cannot tell the plain and fried variants
     * apart.
     */
    SAUSAGE_CHICEKN_FRIED(MainActivity.context.getResources().getString(R.string.SAUSAGE_CHICEKN) + " " +
            MainActivity.context.getResources().getString(R.string.plusOil),"sausage_chicken",370,170, 200, 470,
            MainActivity.context.getString(R.string.smallpiece),
            MainActivity.context.getString(R.string.mediumpiece),
            MainActivity.context.getString(R.string.largepiece), 35, 5, 60),

    /**
     * Portions can exceed the calorie figure. Here the small portion of 390 against 200 calories
     * gives 100.0*390/200 = 195, plus 0.5 is 195.5, truncated to 195. So the percent getters are
     * not capped at 100.
     */
    STEAK(MainActivity.context.getResources().getString(R.string.STEAK),"steak",200,390,515,690,
            MainActivity.context.getString(R.string.smallpiece),
            MainActivity.context.getString(R.string.mediumpiece),
            MainActivity.context.getString(R.string.largepiece), 45, 0, 55),

    /**
     * HAMBURGER_MEAT and FRIKKADEL below carry identical numbers (250; 250/350/450; 40/0/60) and
     * differ only in name resource and code.
     */
    HAMBURGER_MEAT(MainActivity.context.getResources().getString(R.string.HAMBURGER_MEAT),"hamburgermeat",250,250,350,450,
            MainActivity.context.getString(R.string.smallpiece),
            MainActivity.context.getString(R.string.mediumpiece),
            MainActivity.context.getString(R.string.largepiece), 40, 0, 60),

    FRIKKADEL(MainActivity.context.getResources().getString(R.string.FRIKKADEL),"frikadelle",250,250,350,450,
            MainActivity.context.getString(R.string.smallpiece),
            MainActivity.context.getString(R.string.mediumpiece),
            MainActivity.context.getString(R.string.largepiece), 40, 0, 60),

    /**
     * The vegetarian variant gets its name by appending the VEGETARIAN string to the FRIKKADEL
     * string. It carries its own code and a 50 percent carb share, unlike the plain variant.
     */
    FRIKKADEL_VEGETARIAN(MainActivity.context.getResources().getString(R.string.FRIKKADEL) + " " +
            MainActivity.context.getResources().getString(R.string.VEGETARIAN),"frikadellegemuese",150,150,250,350,
            MainActivity.context.getString(R.string.smallpiece),
            MainActivity.context.getString(R.string.mediumpiece),
            MainActivity.context.getString(R.string.largepiece), 15, 50, 35),

    CHICKEN_FRICASSEE(MainActivity.context.getResources().getString(R.string.CHICKEN_FRICASSEE),"chickenfricassee",130, 260, 390, 520,
            MainActivity.context.getString(R.string.smallserving),
            MainActivity.context.getString(R.string.mediumserving),
            MainActivity.context.getString(R.string.largeserving), 35, 10, 55),

    TURKEY_SALAD(MainActivity.context.getResources().getString(R.string.TURKEY_SALAD),"turkeysalad",230, 300, 450, 600,
            MainActivity.context.getString(R.string.smallserving),
            MainActivity.context.getString(R.string.mediumserving),
            MainActivity.context.getString(R.string.largeserving), 30, 2, 68),

    CHICKEN_SALAD(MainActivity.context.getResources().getString(R.string.CHICKEN_SALAD),"chickensalad", 210, 280, 420, 580,
            MainActivity.context.getString(R.string.smallserving),
            MainActivity.context.getString(R.string.mediumserving),
            MainActivity.context.getString(R.string.largeserving), 30, 2, 68),

    /**
     * The separator " +" puts a space before the plus sign and none after it, so the SKIN string
     * follows the plus directly. The same pattern recurs in the other skin variants.
     */
    THIGH_MEAT_COOKED_S(MainActivity.context.getResources().getString(R.string.THIGH_MEAT) + " +" +
            MainActivity.context.getResources().getString(R.string.SKIN), "thighmeat_s",245,160, 190, 240,
            MainActivity.context.getString(R.string.smallpiece),
            MainActivity.context.getString(R.string.mediumpiece),
            MainActivity.context.getString(R.string.largepiece), 40, 0, 60),

    /**
     * This name is built from three resource strings: THIGH_MEAT, a space, plusOil, " +" and SKIN.
     * The code "thighmeat_s" is shared with THIGH_MEAT_COOKED_S.
     */
    THIGH_MEAT_FRIED_S(MainActivity.context.getResources().getString(R.string.THIGH_MEAT) + " " + MainActivity.context.getResources().getString(R.string.plusOil) + " +" +
            MainActivity.context.getResources().getString(R.string.SKIN), "thighmeat_s",265,180, 210, 260,
            MainActivity.context.getString(R.string.smallpiece),
            MainActivity.context.getString(R.string.mediumpiece),
            MainActivity.context.getString(R.string.largepiece), 35, 0, 65),

    THIGH_MEAT_COOKED(MainActivity.context.getResources().getString(R.string.THIGH_MEAT),"thighmeat",200,120,160, 190,
            MainActivity.context.getString(R.string.smallpiece),
            MainActivity.context.getString(R.string.mediumpiece),
            MainActivity.context.getString(R.string.largepiece), 55, 0, 45),

    /**
     * The fried variant shares the code "thighmeat" with THIGH_MEAT_COOKED. Its calories (220 vs
     * 200) and every portion are 20 higher.
     */
    THIGH_MEAT_FRIED(MainActivity.context.getResources().getString(R.string.THIGH_MEAT) + " " + MainActivity.context.getResources().getString(R.string.plusOil),"thighmeat",220,140,180,210,
            MainActivity.context.getString(R.string.smallpiece),
            MainActivity.context.getString(R.string.mediumpiece),
            MainActivity.context.getString(R.string.largepiece), 45, 0, 55),

    /**
     * Bacon has the highest calorie figure in the catalog (540) with small portions. Small 28
     * gives 100.0*28/540 = 5.19 + 0.5, truncated to 5. Fat grams are 71*540/900 = 42.6.
     */
    BACON(MainActivity.context.getResources().getString(R.string.PORK_BACON),"bacon",540,28,45,65,
            MainActivity.context.getString(R.string.smallpiece),
            MainActivity.context.getString(R.string.mediumslice),
            MainActivity.context.getString(R.string.largepiece), 28, 1, 71),

    BACON_TURKEY(MainActivity.context.getResources().getString(R.string.BACON_TURKEY),"turkeybacon",380,25,40,55,
            MainActivity.context.getString(R.string.smallpiece),
            MainActivity.context.getString(R.string.mediumslice),
            MainActivity.context.getString(R.string.largepiece), 30, 5, 65),

    GROUND_BEEF(MainActivity.context.getResources().getString(R.string.GROUND_BEEF),"groundbeef",280,190,235,310,
            MainActivity.context.getString(R.string.smallpiece),
            MainActivity.context.getString(R.string.mediumpiece),
            MainActivity.context.getString(R.string.largepiece), 40, 0, 60),

    /**
     * Unlike the piece labels on GROUND_BEEF above, this fried variant uses serving labels, even
     * though the two share the code "groundbeef".
     */
    GROUND_BEEF_FRIED(MainActivity.context.getResources().getString(R.string.GROUND_BEEF) + " " + MainActivity.context.getResources().getString(R.string.plusOil),"groundbeef", 320,210,240,330,
            MainActivity.context.getString(R.string.smallserving),
            MainActivity.context.getString(R.string.mediumserving),
            MainActivity.context.getString(R.string.largeserving), 35, 0, 65),

    /**
     * The labels name half a duck, one pound and a whole duck rather than sizes. The portions
     * 400/600/800 against 135 calories give percents of 296, 444 and 593 after the
     * add-half-and-truncate rounding.
     */
    DUCK(MainActivity.context.getResources().getString(R.string.DUCK_MEAT),"duck",135,400,600,800,
            MainActivity.context.getString(R.string.halfduck),
            MainActivity.context.getString(R.string.onelbs),
            MainActivity.context.getString(R.string.oneduck), 60, 0, 40),

    /**
     * With 400 calories and a largest portion of 1800, the large percent is 100.0*1800/400 = 450,
     * plus 0.5 truncated to 450. Fat grams are 85*400/900, about 37.78.
     */
    DUCK_SKIN(MainActivity.context.getResources().getString(R.string.DUCK_SKIN),"duck_skin",400,900,1300,1800,
            MainActivity.context.getString(R.string.halfduck),
            MainActivity.context.getString(R.string.onelbs),
            MainActivity.context.getString(R.string.oneduck), 15, 0, 85),

    /**
     * RIBS_LAMB, RIBS_BEEF and RIBS_PORK all pass the code "ribs". Any lookup keyed on code gets
     * three candidates and must choose among them some other way.
     */
    RIBS_LAMB(MainActivity.context.getResources().getString(R.string.RIBS_LAMB),"ribs",310,90,125,160,
            MainActivity.context.getString(R.string.smallpiece),
            MainActivity.context.getString(R.string.mediumpiece),
            MainActivity.context.getString(R.string.largepiece), 25, 0, 75),

    RIBS_BEEF(MainActivity.context.getResources().getString(R.string.RIBS_BEEF),"ribs",470,150,300,430,
            MainActivity.context.getString(R.string.smallpiece),
            MainActivity.context.getString(R.string.mediumpiece),
            MainActivity.context.getString(R.string.largepiece), 20, 0, 80),

    RIBS_PORK(MainActivity.context.getResources().getString(R.string.RIBS_PORK),"ribs",280,80,110,140,
            MainActivity.context.getString(R.string.smallpiece),
            MainActivity.context.getString(R.string.mediumpiece),
            MainActivity.context.getString(R.string.largepiece), 25, 0, 75),

    ROAST_BEEF(MainActivity.context.getResources().getString(R.string.ROAST_BEEF),"roastbeef",270,55,110,170,
            MainActivity.context.getString(R.string.smallpiece),
            MainActivity.context.getString(R.string.mediumpiece),
            MainActivity.context.getString(R.string.largepiece), 40, 0, 60),

    ROAST_CHICKEN(MainActivity.context.getResources().getString(R.string.ROAST_CHICKEN),"roastveal",235,50,100,155,
            MainActivity.context.getString(R.string.smallpiece),
            MainActivity.context.getString(R.string.mediumpiece),
            MainActivity.context.getString(R.string.largepiece), 50, 0, 50),

    ROAST_PORK(MainActivity.context.getResources().getString(R.string.ROAST_PORK),"roastpork",250,60,120,150,
            MainActivity.context.getString(R.string.smallpiece),
            MainActivity.context.getString(R.string.mediumpiece),
            MainActivity.context.getString(R.string.largepiece), 45, 0, 55),

    /**
     * WINGS_S and the plain WINGS constant further down both use the code "wingsskin". Only the
     * name resources and numbers separate them.
     */
    WINGS_S(MainActivity.context.getResources().getString(R.string.WINGS) + " +" +
            MainActivity.context.getResources().getString(R.string.SKIN), "wingsskin",300,160,180,220,
            MainActivity.context.getString(R.string.smallpiece),
            MainActivity.context.getString(R.string.mediumpiece),
            MainActivity.context.getString(R.string.largepiece), 45, 0, 55),

    CHICKEN_WINGS_FRIED(MainActivity.context.getResources().getString(R.string.CHICKEN_WINGS_FRIED),"friedchickenwings",325,180,200,240,
            MainActivity.context.getString(R.string.smallpiece),
            MainActivity.context.getString(R.string.mediumpiece),
            MainActivity.context.getString(R.string.largepiece), 35, 0, 65),

    WINGS(MainActivity.context.getResources().getString(R.string.WINGS),"wingsskin",240,110,140,180,
            MainActivity.context.getString(R.string.smallpiece),
            MainActivity.context.getString(R.string.mediumpiece),
            MainActivity.context.getString(R.string.largepiece), 55, 0, 45),

    /**
     * This constant shares the code "friedchickenwings" with CHICKEN_WINGS_FRIED, but it has lower
     * calories (280 vs 325) and a different protein/fat split (45/55 vs 35/65).
     */
    CHICKEN_WINGS_FRIEDNS(MainActivity.context.getResources().getString(R.string.CHICKEN_WINGS_FRIEDNS),"friedchickenwings",280,140,160,210,
            MainActivity.context.getString(R.string.smallpiece),
            MainActivity.context.getString(R.string.mediumpiece),
            MainActivity.context.getString(R.string.largepiece), 45, 0, 55),

    /**
     * Small portions against a high calorie figure give small percents: 25 against 470 is 5.32 +
     * 0.5, truncated to 5, and the large 35 gives 7.45 + 0.5, truncated to 7.
     */
    PEPPERONI(MainActivity.context.getResources().getString(R.string.PEPPERONI),"pepperoni",470,25,30,35,
            MainActivity.context.getString(R.string.smallslice),
            MainActivity.context.getString(R.string.mediumslice),
            MainActivity.context.getString(R.string.largeslice), 18, 4, 78),

    PASTRAMI(MainActivity.context.getResources().getString(R.string.PASTRAMI),"pastrami",150,40,45,50,
            MainActivity.context.getString(R.string.smallpiece),
            MainActivity.context.getString(R.string.mediumslice),
            MainActivity.context.getString(R.string.largepiece), 70, 7, 23),

    SAUSAGE_BEEF(MainActivity.context.getResources().getString(R.string.SAUSAGE_BEEF),"sausage_beef",325,150,170,190,
            MainActivity.context.getString(R.string.smallpiece),
            MainActivity.context.getString(R.string.mediumpiece),
            MainActivity.context.getString(R.string.largepiece), 15, 0, 85),

    /**
     * Each fried sausage constant reuses the code of its plain counterpart directly above:
     * sausage_beef, sausage_pork and sausage_turkey.
     */
    SAUSAGE_BEEF_FRIED(MainActivity.context.getResources().getString(R.string.SAUSAGE_BEEF) + " " +
            MainActivity.context.getResources().getString(R.string.plusOil),"sausage_beef",345,165,185,210,
            MainActivity.context.getString(R.string.smallpiece),
            MainActivity.context.getString(R.string.mediumpiece),
            MainActivity.context.getString(R.string.largepiece), 10, 0, 90),

    SAUSAGE_PORK(MainActivity.context.getResources().getString(R.string.SAUSAGE_PORK),"sausage_pork",300,130,150,170,
            MainActivity.context.getString(R.string.smallpiece),
            MainActivity.context.getString(R.string.mediumpiece),
            MainActivity.context.getString(R.string.largepiece), 20, 0, 80),

    SAUSAGE_PORK_FRIED(MainActivity.context.getResources().getString(R.string.SAUSAGE_PORK) + " " +
            MainActivity.context.getResources().getString(R.string.plusOil),"sausage_pork",320,160,180,200,
            MainActivity.context.getString(R.string.smallpiece),
            MainActivity.context.getString(R.string.mediumpiece),
            MainActivity.context.getString(R.string.largepiece), 15, 0, 85),

    SAUSAGE_TURKEY(MainActivity.context.getResources().getString(R.string.SAUSAGE_TURKEY),"sausage_turkey",155,70,90,110,
            MainActivity.context.getString(R.string.smallpiece),
            MainActivity.context.getString(R.string.mediumpiece),
            MainActivity.context.getString(R.string.largepiece), 50, 0, 50),

    SAUSAGE_TURKEY_FRIED(MainActivity.context.getResources().getString(R.string.SAUSAGE_TURKEY) + " " +
            MainActivity.context.getResources().getString(R.string.plusOil), "sausage_turkey",180,90,110,130,
            MainActivity.context.getString(R.string.smallpiece),
            MainActivity.context.getString(R.string.mediumpiece),
            MainActivity.context.getString(R.string.largepiece), 45, 0, 55),

    /**
     * Worked macros: protein 63*240/400 = 37.8 grams, carbs 0, fat 37*240/900, about 9.87 grams.
     */
    CHICKEN_GRILLED_S(MainActivity.context.getResources().getString(R.string.CHICKEN_GRILLED_S),"grilledchickenwithskin",240,80,150,230,
            MainActivity.context.getString(R.string.smallpiece),
            MainActivity.context.getString(R.string.mediumpiece),
            MainActivity.context.getString(R.string.largepiece), 63, 0, 37),

    /**
     * The three meatball constants and MEATBALLS_PORK draw their large label from
     * R.string.largesrving, not from the largeserving resource the other serving-labelled
     * constants use.
     */
    MEATBALLS_BEEF(MainActivity.context.getResources().getString(R.string.MEATBALLS_BEEF),"beefmeatballs",200,30,60,85,
            MainActivity.context.getString(R.string.smallserving),
            MainActivity.context.getString(R.string.mediumserving),
            MainActivity.context.getString(R.string.largesrving), 25, 15, 60),

    MEATBALLS_CHICKEN(MainActivity.context.getResources().getString(R.string.MEATBALLS_CHICKEN),"chickenmeatballs",160,20,45,70,
            MainActivity.context.getString(R.string.smallserving),
            MainActivity.context.getString(R.string.mediumserving),
            MainActivity.context.getString(R.string.largesrving), 50, 18, 32),

    BREAST_MEAT_COOKED(MainActivity.context.getResources().getString(R.string.BREAST_MEAT),"breastmeat",110,220,240,260,
            MainActivity.context.getString(R.string.smallpiece),
            MainActivity.context.getString(R.string.mediumpiece),
            MainActivity.context.getString(R.string.largepiece), 70, 0, 30),

    BREAST_MEAT_FRIED(MainActivity.context.getResources().getString(R.string.BREAST_MEAT) + " " +
            MainActivity.context.getResources().getString(R.string.plusOil),"breastmeat",130,240,260,280,
            MainActivity.context.getString(R.string.smallpiece),
            MainActivity.context.getString(R.string.mediumpiece),
            MainActivity.context.getString(R.string.largepiece), 60, 0, 40),

    /**
     * BREAST_MEAT_COOKED_S and BREAST_MEAT_FRIED_S share "breastmeatskin". BREAST_MEAT_COOKED and
     * BREAST_MEAT_FRIED above share "breastmeat".
     */
    BREAST_MEAT_COOKED_S(MainActivity.context.getResources().getString(R.string.BREAST_MEAT) + " +" +
            MainActivity.context.getResources().getString(R.string.SKIN), "breastmeatskin",180,360,385,410,
            MainActivity.context.getString(R.string.smallpiece),
            MainActivity.context.getString(R.string.mediumpiece),
            MainActivity.context.getString(R.string.largepiece), 60, 0, 40),
    /**
     * The three name parts are BREAST_MEAT, a space, plusOil, " +" and SKIN. With no blank line
     * before this constant, it reads as part of the previous entry, but it is a separate constant.
     */
    BREAST_MEAT_FRIED_S(MainActivity.context.getResources().getString(R.string.BREAST_MEAT) + " " +
            MainActivity.context.getResources().getString(R.string.plusOil) + " +" +
            MainActivity.context.getResources().getString(R.string.SKIN), "breastmeatskin",200,380,400,420,
            MainActivity.context.getString(R.string.smallpiece),
            MainActivity.context.getString(R.string.mediumpiece),
            MainActivity.context.getString(R.string.largepiece), 60, 0, 40),

    MEATBALLS_TURKEY(MainActivity.context.getResources().getString(R.string.MEATBALLS_TURKEY),"turkeymeatballs",150,20,40,60,
            MainActivity.context.getString(R.string.smallserving),
            MainActivity.context.getString(R.string.mediumserving),
            MainActivity.context.getString(R.string.largesrving), 55, 19, 26),

    /**
     * MEATBALLS_PORK repeats every number of MEATBALLS_TURKEY (150; 20/40/60; 55/19/26). Only the
     * name, which is built from PORK and MEATBALLS, and the code differ.
     */
    MEATBALLS_PORK(MainActivity.context.getResources().getString(R.string.PORK) + " " +
            MainActivity.context.getResources().getString(R.string.MEATBALLS),"porkmeatballs",150,20,40,60,
            MainActivity.context.getString(R.string.smallserving),
            MainActivity.context.getString(R.string.mediumserving),
            MainActivity.context.getString(R.string.largesrving), 55, 19, 26),

    GROUND_TURKEY(MainActivity.context.getResources().getString(R.string.GROUND_TURKEY),"ground_turkey",230,175,220,290,
            MainActivity.context.getString(R.string.smallpiece),
            MainActivity.context.getString(R.string.mediumpiece),
            MainActivity.context.getString(R.string.largepiece), 50, 0, 50),

    GROUND_TURKEY_FRIED(MainActivity.context.getResources().getString(R.string.GROUND_TURKEY) + " " +
            MainActivity.context.getResources().getString(R.string.plusOil),"ground_turkey",250,195,240,310,
            MainActivity.context.getString(R.string.smallpiece),
            MainActivity.context.getString(R.string.mediumpiece),
            MainActivity.context.getString(R.string.largepiece), 45, 0, 55),

    GROUND_PORK(MainActivity.context.getResources().getString(R.string.GROUND_PORK),"ground_pork",260,200,260,320,
            MainActivity.context.getString(R.string.smallpiece),
            MainActivity.context.getString(R.string.mediumpiece),
            MainActivity.context.getString(R.string.largepiece), 25, 0, 75),

    GROUND_PORK_FRIED(MainActivity.context.getResources().getString(R.string.GROUND_PORK) + " " +
            MainActivity.context.getResources().getString(R.string.plusOil),"ground_pork",280,220,280,340,
            MainActivity.context.getString(R.string.smallpiece),
            MainActivity.context.getString(R.string.mediumpiece),
            MainActivity.context.getString(R.string.largepiece), 20, 0, 80),

    /**
     * The labels mix slice, piece and slice across small, medium and large. Portion percents are
     * 100.0*70/340 = 20.6 + 0.5, truncated to 20; medium 145 gives 42.6 + 0.5, truncated to 43.
     */
    BEEF_BRISKET(MainActivity.context.getResources().getString(R.string.BEEF_BRISKET),"beefbrisket",340,70,145,215,
            MainActivity.context.getString(R.string.smallslice),
            MainActivity.context.getString(R.string.mediumpiece),
            MainActivity.context.getString(R.string.largeslice), 30, 0, 70),

    CHICKEN_GRILLED_NS(MainActivity.context.getResources().getString(R.string.CHICKEN_GRILLED_NS),"grilledchickennoskin",190,40,100,160,
            MainActivity.context.getString(R.string.smallpiece),
            MainActivity.context.getString(R.string.mediumpiece),
            MainActivity.context.getString(R.string.largepiece), 47, 0, 53),

    /**
     * Here the portions are not literals. They come from MainActivity.getHalfCupPortion,
     * getMediumPortion and getLargePortion, each called with the calorie figure 300 during enum
     * initialization. Whatever those static methods read must already be usable when MeatItem
     * first loads, and their results are fixed for the life of the class.
     */
    FLEISCHSALAT(MainActivity.context.getResources().getString(R.string.FLEISCHSALAT),"meatsalad",300, MainActivity.getHalfCupPortion(300), MainActivity.getMediumPortion(300), MainActivity.getLargePortion(300),
            MainActivity.context.getString(R.string.halfcup),
            MainActivity.context.getString(R.string.mediumserving),
            MainActivity.context.getString(R.string.largeserving), 20, 10, 70),

    /**
     * The same computed-portion pattern as FLEISCHSALAT, with 180 passed to each MainActivity
     * helper. Changing the calorie literal means changing all four occurrences of 180 in this
     * constant.
     */
    TUNASALAD(MainActivity.context.getResources().getString(R.string.TUNASALAD),"tunasalad",180, MainActivity.getHalfCupPortion(180), MainActivity.getMediumPortion(180), MainActivity.getLargePortion(180),
            MainActivity.context.getString(R.string.halfcup),
            MainActivity.context.getString(R.string.mediumserving),
            MainActivity.context.getString(R.string.largeserving), 30, 15, 55),

    CORDON_BLEU(MainActivity.context.getResources().getString(R.string.CORDON_BLEU),"cordonbleu",200, 350, 500, 650,
            MainActivity.context.getString(R.string.smallserving),
            MainActivity.context.getString(R.string.mediumserving),
            MainActivity.context.getString(R.string.largeserving), 40, 10, 50),

    PIGEON(MainActivity.context.getResources().getString(R.string.PIGEON),"pigeon",140,250,350,450,
            MainActivity.context.getString(R.string.smallserving),
            MainActivity.context.getString(R.string.mediumserving),
            MainActivity.context.getString(R.string.largeserving), 50, 0, 50),

    SCHNITZEL_MEAT(MainActivity.context.getResources().getString(R.string.SCHNITZEL_MEAT),"schnitzel_meat",230,350,450,550,
            MainActivity.context.getString(R.string.smallserving),
            MainActivity.context.getString(R.string.mediumserving),
            MainActivity.context.getString(R.string.largeserving), 45, 15, 40),

    SCHNITZEL_PANIERT(MainActivity.context.getResources().getString(R.string.SCHNITZEL_PANIERT),"schnitzelpaniert",250,400,500,600,
            MainActivity.context.getString(R.string.smallserving),
            MainActivity.context.getString(R.string.mediumserving),
            MainActivity.context.getString(R.string.largeserving), 40, 25, 35),

    BEEF_LIVER(MainActivity.context.getResources().getString(R.string.BEEF_LIVER),"beefliver",135,250,375, 500,
            MainActivity.context.getString(R.string.smallserving),
            MainActivity.context.getString(R.string.mediumserving),
            MainActivity.context.getString(R.string.largeserving), 65, 10, 25),

    CHICKEN_LIVER(MainActivity.context.getResources().getString(R.string.CHICKEN_LIVER),"chickenliver",115,200,300,400,
            MainActivity.context.getString(R.string.smallserving),
            MainActivity.context.getString(R.string.mediumserving),
            MainActivity.context.getString(R.string.largeserving), 65, 0, 35),

    VEAL(MainActivity.context.getResources().getString(R.string.VEAL),"veal",230,350,500, 650,
            MainActivity.context.getString(R.string.smallserving),
            MainActivity.context.getString(R.string.mediumserving),
            MainActivity.context.getString(R.string.largeserving), 55, 0, 45),

    /**
     * Worked percents with slice labels: 110, 160 and 190 against 250 calories give 44.5, 64.5 and
     * 76.5 after adding 0.5. These truncate to 44, 64 and 76.
     */
    PORKCHOP(MainActivity.context.getResources().getString(R.string.PORKCHOP),"porkchop",250,110,160, 190,
            MainActivity.context.getString(R.string.smallslice),
            MainActivity.context.getString(R.string.mediumslice),
            MainActivity.context.getString(R.string.largeslice), 45, 0, 55),

    LAMBCHOP(MainActivity.context.getResources().getString(R.string.LAMBCHOP),"lambchops",315,140,190, 220,
            MainActivity.context.getString(R.string.smallslice),
            MainActivity.context.getString(R.string.mediumslice),
            MainActivity.context.getString(R.string.largeslice), 30, 0, 70),

    PORK(MainActivity.context.getResources().getString(R.string.PORK),"pork",270,350,425,550,
            MainActivity.context.getString(R.string.smallpiece),
            MainActivity.context.getString(R.string.mediumpiece),
            MainActivity.context.getString(R.string.largepiece), 40, 0, 60),

    MEATLOAF(MainActivity.context.getResources().getString(R.string.MEATLOAF),"meatloaf",100,175,200,225,
            MainActivity.context.getString(R.string.smallslice),
            MainActivity.context.getString(R.string.mediumslice),
            MainActivity.context.getString(R.string.largeslice), 35, 15, 50),

    LIVER_SAUSAGE(MainActivity.context.getResources().getString(R.string.LIVER_SAUSAGE),"liver_sausage",325,60,120,180,
            MainActivity.context.getString(R.string.smallserving),
            MainActivity.context.getString(R.string.mediumserving),
            MainActivity.context.getString(R.string.largeserving), 20, 0, 80),

    /**
     * This constant has the highest protein share in the catalog. Protein grams are 85*110/400 =
     * 23.375, carbs 5*110/400 = 1.375, and fat 10*110/900, about 1.22.
     */
    BOLOGNA_CHICKEN(MainActivity.context.getResources().getString(R.string.BOLOGNA_CHICKEN),"bologna_chicken",110,30,60,90,
            MainActivity.context.getString(R.string.smallserving),
            MainActivity.context.getString(R.string.mediumserving),
            MainActivity.context.getString(R.string.largeserving), 85, 5, 10),

    /**
     * Count labels again, with equal steps of 15 for one, two and three pieces. The percents are
     * 100.0*15/105 = 14.29, which rounds to 14, then 29 and 43.
     */
    BOILED_HAM(MainActivity.context.getResources().getString(R.string.BOILED_HAM),"boiled_ham",105,15,30,45,
            MainActivity.context.getString(R.string.onepiece),
            MainActivity.context.getString(R.string.twopieces),
            MainActivity.context.getString(R.string.threepieces), 70, 5, 25),

    MARINATED_STEAK(MainActivity.context.getResources().getString(R.string.MARINATED_STEAK),"marinated_steak",230,460,500,540,
            MainActivity.context.getString(R.string.smallpiece),
            MainActivity.context.getString(R.string.mediumpiece),
            MainActivity.context.getString(R.string.largepiece), 35, 0, 65),

    DONER_MEAT(MainActivity.context.getResources().getString(R.string.DONER_MEAT),"doener_meat",260,250,350,450,
            MainActivity.context.getString(R.string.smallserving),
            MainActivity.context.getString(R.string.mediumserving),
            MainActivity.context.getString(R.string.largeserving), 35, 5, 60),

    DONER_MEAT_FRIED(MainActivity.context.getResources().getString(R.string.DONER_MEAT)+ " " +
            MainActivity.context.getResources().getString(R.string.plusOil),"doener_meat",280,270,370,470,
            MainActivity.context.getString(R.string.smallserving),
            MainActivity.context.getString(R.string.mediumserving),
            MainActivity.context.getString(R.string.largeserving), 30, 5, 65),

    /**
     * The lowest calorie figure here (70) yields the largest percents for modest portions. Large
     * 400 gives 100.0*400/70 = 571.43 + 0.5, truncated to 571.
     */
    LABSKAUS(MainActivity.context.getResources().getString(R.string.LABSKAUS),"labskaus",70,200,300,400,
            MainActivity.context.getString(R.string.smallserving),
            MainActivity.context.getString(R.string.mediumserving),
            MainActivity.context.getString(R.string.largeserving), 30, 20, 50),

    BEEF_JERKY(MainActivity.context.getResources().getString(R.string.BEEF_JERKY),"beef_jerky",410,70,80,90,
            MainActivity.context.getString(R.string.smallpiece),
            MainActivity.context.getString(R.string.mediumpiece),
            MainActivity.context.getString(R.string.largepiece), 35, 10, 55),

    MEAT_ROULADE(MainActivity.context.getResources().getString(R.string.MEAT_ROULADE),"meat_roulade",130,250,270,290,
            MainActivity.context.getString(R.string.smallpiece),
            MainActivity.context.getString(R.string.mediumpiece),
            MainActivity.context.getString(R.string.largepiece), 30, 20, 50),

    SCHNITZEL_ROLL(MainActivity.context.getResources().getString(R.string.SCHNITZEL_ROLL),"schnitzel_roll",270,350,450,550,
            MainActivity.context.getString(R.string.smallpiece),
            MainActivity.context.getString(R.string.mediumpiece),
            MainActivity.context.getString(R.string.largepiece), 15, 60, 25),

    LIVER_CHEESE(MainActivity.context.getResources().getString(R.string.LIVER_CHEESE),"liver_cheese",300,120,160,200,
            MainActivity.context.getString(R.string.smallpiece),
            MainActivity.context.getString(R.string.mediumpiece),
            MainActivity.context.getString(R.string.largepiece), 20, 5, 75),

    KASSLER(MainActivity.context.getResources().getString(R.string.KASSLER),"kassler",150,60,80,100,
            MainActivity.context.getString(R.string.smallpiece),
            MainActivity.context.getString(R.string.mediumpiece),
            MainActivity.context.getString(R.string.largepiece), 60, 0, 40),

    MEAT_WRAPS(MainActivity.context.getResources().getString(R.string.MEAT_WRAPS),"meat_wraps",150,250,300,350,
            MainActivity.context.getString(R.string.smallserving),
            MainActivity.context.getString(R.string.mediumserving),
            MainActivity.context.getString(R.string.largeserving), 35, 35, 30),

    CHICKEN_FRIED_S(MainActivity.context.getResources().getString(R.string.CHICKEN_FRIED_S),"chicken_fried_s",215,120,160,190,
            MainActivity.context.getString(R.string.smallpiece),
            MainActivity.context.getString(R.string.mediumpiece),
            MainActivity.context.getString(R.string.largepiece), 35, 15, 50),

    CHICKEN_FRIED_NS(MainActivity.context.getResources().getString(R.string.CHICKEN_FRIED_NS),"chicken_fried",215,120,160,190,
            MainActivity.context.getString(R.string.smallpiece),
            MainActivity.context.getString(R.string.mediumpiece),
            MainActivity.context.getString(R.string.largepiece), 45, 15, 40),

    SAUSAGE_SALAD(MainActivity.context.getResources().getString(R.string.SAUSAGE_SALAD),"sausagesalad",250, 400, 550, 700,
            MainActivity.context.getString(R.string.smallserving),
            MainActivity.context.getString(R.string.mediumserving),
            MainActivity.context.getString(R.string.largeserving), 15, 5, 80),

    /**
     * The name joins MILK_SCHNITZEL and VEGETARIAN with a space. The next constant swaps in the
     * CHEESE string and has its own code, "milkschnitzelcheese".
     */
    MILK_SCHNITZEL(MainActivity.context.getResources().getString(R.string.MILK_SCHNITZEL) + " " + MainActivity.context.getResources().getString(R.string.VEGETARIAN),"milkschnitzel",180,360,450,550,
            MainActivity.context.getString(R.string.smallserving),
            MainActivity.context.getString(R.string.mediumserving),
            MainActivity.context.getString(R.string.largeserving), 25, 30, 45),

    MILK_SCHNITZEL_CHEESE(MainActivity.context.getResources().getString(R.string.MILK_SCHNITZEL) + " " + MainActivity.context.getResources().getString(R.string.CHEESE),"milkschnitzelcheese",220,400,550,700,
            MainActivity.context.getString(R.string.smallserving),
            MainActivity.context.getString(R.string.mediumserving),
            MainActivity.context.getString(R.string.largeserving), 36, 40, 24),

    /**
     * Three resource strings are joined with single spaces: HAMBURGER, SLICE, VEGETARIAN.
     */
    HAMBURGER_VEGGIE(MainActivity.context.getResources().getString(R.string.HAMBURGER) + " " +
            MainActivity.context.getResources().getString(R.string.SLICE) + " " +
            MainActivity.context.getResources().getString(R.string.VEGETARIAN),"burgerslice_veggie",150,250,350,450,
            MainActivity.context.getString(R.string.smallpiece),
            MainActivity.context.getString(R.string.mediumpiece),
            MainActivity.context.getString(R.string.largepiece), 55, 25, 20),

    /**
     * Unlike the two salad constants, this one takes its small portion from
     * MainActivity.getSmallPortion, not getHalfCupPortion, with 145 passed to each helper. The
     * semicolon after this last constant ends the constant list, and Java requires it before the
     * field declarations.
     */
    RABBIT_MEAT(MainActivity.context.getResources().getString(R.string.RABBIT) + " " +
            MainActivity.context.getResources().getString(R.string.MEAT), "rabbitmeat", 145,MainActivity.getSmallPortion(145),  MainActivity.getMediumPortion(145), MainActivity.getLargePortion(145),
            MainActivity.context.getString(R.string.smallserving),
            MainActivity.context.getString(R.string.mediumserving),
            MainActivity.context.getString(R.string.largeserving), 40, 5, 55);

    /**
     * Localized text captured at class initialization. A later change of the device locale is not
     * reflected unless the class is loaded again.
     */
    private final String displayName;
    /**
     * Not unique: several constants pass the same code, for example the plain and fried variants
     * of each sausage.
     */
    private final String code;
    /**
     * The base figure used by both portion percentages and macro grams. Every constant here passes
     * a positive value, so the divisions below never divide by zero.
     */
    private final int calories;
    /**
     * The three portion fields are in the same units as one another and are divided by calories in
     * the percent getters. For the salad and rabbit constants they hold whatever the MainActivity
     * helpers returned at initialization.
     */
    private final int smallPortion;
    private final int mediumPortion;
    private final int largePortion;
    /**
     * The display text for each size. It is set per constant, so sizes may mix piece, slice,
     * serving or count wording.
     */
    private final String smallLabel;
    private final String mediumLabel;
    private final String largeLabel;
    /**
     * The shares are whole-number percents of calories, turned into grams in the macro getters.
     * Nothing here enforces that they sum to 100.
     */
    private final int proteinPercent;
    private final int carbPercent;
    private final int fatPercent;

    /**
     * Parameters are positional, and the shares arrive as proteinPercent, carbPercent and
     * fatPercent in that order. Swapping two table columns changes the macros silently, with no
     * compiler error, since all three are int. No range or sum is checked here.
     */
    private MeatItem(String displayName, String code, int calories, int smallPortion, int mediumPortion, int largePortion, String smallLabel, String mediumLabel, String largeLabel, int proteinPercent, int carbPercent, int fatPercent) {
        // Stores each argument as given, with no range checks, null checks or cross-field checks.
        // Since every field is final and set exactly once here, a constant's values cannot change
        // after initialization.
        this.displayName = displayName;
        this.code = code;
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
     * Returns the raw figure. Callers wanting grams of a macro should use the gram getters, which
     * already scale by this value.
     */
    public int getCalories() {
        return this.calories;
    }

    public int getSmallPortion() {
        return this.smallPortion;
    }

    public int getMediumPortion() {
        return this.mediumPortion;
    }

    public int getLargePortion() {
        return this.largePortion;
    }

    /**
     * The value is computed in double, and adding 0.5 before the int cast rounds half up for
     * non-negative portions. For example, 45 against 315 gives 14.29 + 0.5 = 14.79, which
     * truncates to 14.
     */
    public int getSmallPortionPercent() {
        return (int)(100.0D * this.smallPortion / this.calories + 0.5D);
    }

    /**
     * Same rounding as the small percent. For BEEF_BOLOGNA, 90 against 315 is 28.57 + 0.5 = 29.07,
     * which truncates to 29.
     */
    public int getMediumPortionPercent() {
        return (int)(100.0D * this.mediumPortion / this.calories + 0.5D);
    }

    /**
     * Same rounding again. BEEF_BOLOGNA's 135 against 315 is 42.86 + 0.5 = 43.36, giving 43. Large
     * values such as DUCK_SKIN's 450 fit easily in int.
     */
    public int getLargePortionPercent() {
        return (int)(100.0D * this.largePortion / this.calories + 0.5D);
    }

    /**
     * Returns the label string resolved during initialization, paired by size with
     * getSmallPortion.
     */
    public String getSmallLabel() {
        return this.smallLabel;
    }

    public String getMediumLabel() {
        return this.mediumLabel;
    }

    public String getLargeLabel() {
        return this.largeLabel;
    }

    /**
     * Returns the name assembled during initialization. For composite constants this is the
     * concatenated string, including its " " or " +" separators.
     */
    public String getDisplayName() {
        return this.displayName;
    }

    /**
     * Because codes repeat across constants, callers mapping a code back to a dish must settle
     * which of the matching constants they mean.
     */
    public String getCode() {
        return this.code;
    }

    // share of calories divided by 4 kcal per gram
    public float getProteinGrams() {
        // The result is a float and is not rounded. For BEEF_BOLOGNA, 14*315/400 = 11.025; for
        // STEAK, 45*200/400 = 22.5.
        return (float)this.proteinPercent * this.calories / 400.0F;
    }

    // share of calories divided by 4 kcal per gram
    public float getCarbGrams() {
        // Zero whenever carbPercent is 0, as for LAMB or STEAK. For FRIKKADEL_VEGETARIAN,
        // 50*150/400 = 18.75.
        return (float)this.carbPercent * this.calories / 400.0F;
    }

    // share of calories divided by 9 kcal per gram
    public float getFatGrams() {
        // The divisor 900 combines the percent scale with 9 kcal per gram. For BEEF_BOLOGNA,
        // 81*315/900 = 28.35; for BACON, 71*540/900 = 42.6.
        return (float)this.fatPercent * this.calories / 900.0F;
    }
}
