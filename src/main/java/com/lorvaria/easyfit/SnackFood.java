/*
 * Defines a fixed catalog of snack and dessert items. Each item carries a localized display name,
 * a lowercase code, a calorie figure, three portion values with localized labels, and a protein,
 * carb and fat percentage split. All localized text is fetched through MainActivity.instance while
 * the enum class initializes, so that field must already be set the first time any code touches
 * SnackFood. Otherwise the NullPointerException aborts class initialization, and every later use
 * of the enum fails. Some constants get their portion values from static MainActivity helpers
 * during that same initialization. The getters either return stored values or derive two things:
 * each portion as a rounded percentage of calories, and gram figures for the three macronutrients.
 */
package com.lorvaria.easyfit;

import yuka.compteur.calories.R;

/**
 * SnackFood is an enum used to hold information about snack food items.
 */
enum SnackFood {

	// label, code, calories, smallPortion, mediumPortion, largePortion, smallLabel,
	// mediumLabel, largeLabel, proteinPercent, carbPercent, fatPercent

	GINGERBREAD(MainActivity.instance.getResources().getString(R.string.GINGERBREAD), "gingerbread", 400, 80, 140, 200, MainActivity.instance
			.getString(R.string.smallpiece), MainActivity.instance
			.getString(R.string.mediumpiece), MainActivity.instance
			.getString(R.string.largepiece), 5, 60, 35),

	/**
	 * Every constant passes its twelve arguments in the order listed in the comment above
	 * GINGERBREAD. The three label strings and the display name are looked up once, here, and kept
	 * in final fields. After that they never change, so a later locale switch is not reflected in
	 * them.
	 */
	CINNAMON_BUN(MainActivity.instance.getResources().getString(R.string.CINNAMON_BUN), "cinnamonbun", 370, 145, 220, 310, MainActivity.instance
			.getString(R.string.smallpiece), MainActivity.instance
			.getString(R.string.mediumpiece), MainActivity.instance
			.getString(R.string.largepiece), 7, 54, 39),

	/**
	 * Worked percentages with calories 230: small 100 * 70 / 230.0 = 30.43, plus 0.5 gives 30.93,
	 * cast to 30. Medium 90 gives 39.13 + 0.5, cast to 39. Large 175 gives 76.09 + 0.5, cast to
	 * 76.
	 */
	PANCAKES(MainActivity.instance.getResources().getString(R.string.PANCAKES), "pancakes", 230, 70, 90, 175, MainActivity.instance
			.getString(R.string.smallpiece), MainActivity.instance
			.getString(R.string.mediumpiece), MainActivity.instance
			.getString(R.string.largepiece), 12, 50, 38),

	/**
	 * Gram figures with calories 490: protein 5 * 490 / 400 = 6.125, carbs 55 * 490 / 400 =
	 * 67.375, fat 40 * 490 / 900 = 21.78 (as a float).
	 */
	COOKIES(MainActivity.instance.getResources().getString(R.string.COOKIES), "cookies", 490, 25, 50, 70, MainActivity.instance
			.getString(R.string.smallpiece), MainActivity.instance
			.getString(R.string.mediumpiece), MainActivity.instance
			.getString(R.string.largepiece), 5, 55, 40),

	/**
	 * Portions close together give close percentages: 170, 195 and 230 against 430 calories yield
	 * 40, 45 and 53, since 230 / 430 * 100 = 53.49 and adding 0.5 still truncates to 53.
	 */
	DOUGHNUTS(MainActivity.instance.getResources().getString(R.string.DOUGHNUTS), "doughnuts", 430, 170, 195, 230, MainActivity.instance
			.getString(R.string.smallpiece), MainActivity.instance
			.getString(R.string.mediumpiece), MainActivity.instance
			.getString(R.string.largepiece), 5, 45, 50),

	/**
	 * The fourth to sixth arguments here (300, 500, 700) exceed calories (360), so the percent
	 * getters return more than 100. For example, getMediumPortionPercent gives 100 * 500 / 360.0
	 * + 0.5 = 139.4, cast to 139.
	 */
	JELLYBEANS(MainActivity.instance.getResources().getString(R.string.JELLYBEANS), "jellybeans", 360, 300, 500, 700, MainActivity.instance
			.getString(R.string.smallserving), MainActivity.instance
			.getString(R.string.mediumserving), MainActivity.instance
			.getString(R.string.largeserving), 1, 99, 0),

	/**
	 * Small portions against a high calorie figure show the rounding. 100 * 15 / 400.0 = 3.75,
	 * plus 0.5 gives 4.25, cast to 4. The medium value 20 gives exactly 5. The large value 25
	 * gives 6.25 + 0.5, cast to 6. With zero protein and fat, the matching gram getters return
	 * 0.0.
	 */
	HARD_CADNY(MainActivity.instance.getResources().getString(R.string.HARD_CADNY), "hardcandies", 400, 15, 20, 25, MainActivity.instance
			.getString(R.string.smallpiece), MainActivity.instance
			.getString(R.string.mediumpiece), MainActivity.instance
			.getString(R.string.largepiece), 0, 100, 0),

	APPLE_STRUDEL(MainActivity.instance.getResources().getString(R.string.APPLE_STRUDEL), "applestrudel", 275, 160, 175, 190, MainActivity.instance
			.getString(R.string.smallpiece), MainActivity.instance
			.getString(R.string.mediumpiece), MainActivity.instance
			.getString(R.string.largepiece), 5, 60, 35),

	FRUIT_PIE(MainActivity.instance.getResources().getString(R.string.FRUIT_PIE), "fruitpie", 265, 350, 400, 500, MainActivity.instance
			.getString(R.string.smallpiece), MainActivity.instance
			.getString(R.string.mediumpiece), MainActivity.instance
			.getString(R.string.largepiece), 5, 50, 45),

	/**
	 * Uses the one, two and three tablespoon labels, and medium and large are exactly two and
	 * three times the small value (55, 110, 165). Against 580 calories the percent getters give 9,
	 * 19 and 28; for example 100 * 110 / 580.0 = 18.97, plus 0.5 gives 19.47, cast to 19.
	 */
	NUTELLA(MainActivity.instance.getResources().getString(R.string.NUTELLA), "nutella", 580, 55, 110, 165, MainActivity.instance
			.getString(R.string.onetbsp), MainActivity.instance
			.getString(R.string.twotbsp), MainActivity.instance
			.getString(R.string.threetbsp), 5, 75, 20),

	/**
	 * This constant and BROWNIES_ICING share the macro split 5, 65, 30 but differ in calories and
	 * portions, so their gram getters differ: protein is 4.75 here and 5.125 for the iced version.
	 */
	BROWNIES(MainActivity.instance.getResources().getString(R.string.BROWNIES), "brownie", 380, 110, 130, 160, MainActivity.instance
			.getString(R.string.smallpiece), MainActivity.instance
			.getString(R.string.mediumpiece), MainActivity.instance
			.getString(R.string.largepiece), 5, 65, 30),

	BROWNIES_ICING(MainActivity.instance.getResources().getString(R.string.BROWNIES_ICING), "brownie_icing", 410, 120, 150, 170, MainActivity.instance
			.getString(R.string.smallpiece), MainActivity.instance
			.getString(R.string.mediumpiece), MainActivity.instance
			.getString(R.string.largepiece), 5, 65, 30),

	MUFFIN_VEGAN(MainActivity.instance.getResources().getString(R.string.MUFFIN_VEGAN), "veganmuffin", 180, 120, 160, 220, MainActivity.instance
			.getString(R.string.smallpiece), MainActivity.instance
			.getString(R.string.mediumpiece), MainActivity.instance
			.getString(R.string.largepiece), 10, 60, 30),

	/**
	 * Medium and large are exactly two and three times small (130, 260, 390), matching labels for
	 * one, two and three pieces. Against 450 calories that gives 29, 58 and 87.
	 */
	MARS(MainActivity.instance.getResources().getString(R.string.MARS), "mars", 450, 130, 260, 390, MainActivity.instance
			.getString(R.string.onepiee28g), MainActivity.instance
			.getString(R.string.twopieces28g), MainActivity.instance
			.getString(R.string.threepieces28g), 3, 62, 35),

	/**
	 * The three portion values come from static MainActivity helpers, each called with the same
	 * figure as calories (220). They are evaluated during enum initialization, stored like literal
	 * portions, and never recomputed.
	 */
	ICECREAM_CUP(MainActivity.instance.getResources().getString(R.string.ICECREAM_CUP), "icecreamcup", 220, MainActivity.halfCupCalories(220), MainActivity.mediumServingCalories(220), MainActivity.largeServingCalories(220), MainActivity.instance
			.getString(R.string.halfcup), MainActivity.instance
			.getString(R.string.mediumserving), MainActivity.instance
			.getString(R.string.largeserving), 5, 50, 45),

	ICECREAM_POP(MainActivity.instance.getResources().getString(R.string.ICECREAM_POP), "icepop", 120, 60, 70, 80, MainActivity.instance
			.getString(R.string.smallpiece), MainActivity.instance
			.getString(R.string.mediumpiece), MainActivity.instance
			.getString(R.string.largepiece), 5, 65, 30),

	ICECREAM_CONE(MainActivity.instance.getResources().getString(R.string.ICECREAM_CONE), "icecreamcone", 215, 170, 220, 250, MainActivity.instance
			.getString(R.string.smallpiece), MainActivity.instance
			.getString(R.string.mediumpiece), MainActivity.instance
			.getString(R.string.largepiece), 7, 50, 43),

	/**
	 * All three portions exceed the calorie figure 140. Small gives 100 * 280 / 140.0 = 200
	 * exactly. Medium 400 gives 285.71 + 0.5, cast to 286. Large 550 gives 392.86 + 0.5, cast to
	 * 393.
	 */
	PUDDING(MainActivity.instance.getResources().getString(R.string.PUDDING), "pudding", 140, 280, 400, 550, MainActivity.instance
			.getString(R.string.smallserving), MainActivity.instance
			.getString(R.string.mediumserving), MainActivity.instance
			.getString(R.string.largeserving), 12, 72, 16),

	/**
	 * Labels run teaspoon, tablespoon, small serving, each paired with a helper result for 400
	 * calories. With the split 0, 100, 0, getCarbGrams gives 100 * 400 / 400 = 100.0 and the other
	 * two give 0.0.
	 */
	SUGAR(MainActivity.instance.getResources().getString(R.string.SUGAR), "sugar", 400, MainActivity.teaspoonCalories(400), MainActivity.sugarTablespoonCalories(400), MainActivity.sweetenerServingCalories(400), MainActivity.instance
			.getString(R.string.tsp), MainActivity.instance
			.getString(R.string.tbsp), MainActivity.instance
			.getString(R.string.smallserving), 0, 100, 0),

	/**
	 * Shares the teaspoon and sweetener-serving helpers with SUGAR but uses a different tablespoon
	 * helper. With 300 calories, getCarbGrams returns 75.0.
	 */
	HONEY(MainActivity.instance.getResources().getString(R.string.HONEY), "honey", 300, MainActivity.teaspoonCalories(300), MainActivity.honeyTablespoonCalories(300), MainActivity.sweetenerServingCalories(300), MainActivity.instance
			.getString(R.string.tsp), MainActivity.instance
			.getString(R.string.tbsp), MainActivity.instance
			.getString(R.string.smallserving), 0, 100, 0),

	JAM(MainActivity.instance.getResources().getString(R.string.JAM), "jam", 280, 60, 120, 240, MainActivity.instance
			.getString(R.string.onetbsp), MainActivity.instance
			.getString(R.string.twotbsp), MainActivity.instance
			.getString(R.string.threetbsp), 0, 100, 0),

	/**
	 * Gram figures with calories 600: protein 15 * 600 / 400 = 22.5, carbs 10 * 600 / 400 = 15.0,
	 * fat 75 * 600 / 900 = 50.0.
	 */
	PEANUT_BUTTER(MainActivity.instance.getResources().getString(R.string.PEANUT_BUTTER), "peanutbutter", 600, 90, 180, 270, MainActivity.instance
			.getString(R.string.onetbsp), MainActivity.instance
			.getString(R.string.twotbsp), MainActivity.instance
			.getString(R.string.threetbsp), 15, 10, 75),

	/**
	 * Portions 25, 50 and 75 step evenly with the one, two and three piece labels. Against 535
	 * calories they give 5, 9 and 14.
	 */
	SOFT_CANDY(MainActivity.instance.getResources().getString(R.string.SOFT_CANDY), "softcandies", 535, 25, 50, 75, MainActivity.instance
			.getString(R.string.onepiece), MainActivity.instance
			.getString(R.string.twopieces), MainActivity.instance
			.getString(R.string.threepieces), 0, 100, 0),

	/**
	 * The fifth and sixth arguments (250, 750) are larger than calories (155).
	 * getLargePortionPercent returns 100 * 750 / 155.0 + 0.5 = 484.4, cast to 484.
	 */
	CREPE_CHOCOLATE(MainActivity.instance.getResources().getString(R.string.CREPE_CHOCOLATE), "chocolatecrepe", 155, 125, 250, 750, MainActivity.instance
			.getString(R.string.onepiece), MainActivity.instance
			.getString(R.string.twopieces), MainActivity.instance
			.getString(R.string.threepieces), 15, 55, 30),

	/**
	 * With 185 calories the doubled and tripled portions give 76, 151 and 227. For example, 100 *
	 * 280 / 185.0 = 151.35, plus 0.5 gives 151.85, cast to 151.
	 */
	CREPE_FRUIT(MainActivity.instance.getResources().getString(R.string.CREPE_FRUIT), "fruitcrepe", 185, 140, 280, 420, MainActivity.instance
			.getString(R.string.onepiece), MainActivity.instance
			.getString(R.string.twopieces), MainActivity.instance
			.getString(R.string.threepieces), 10, 55, 35),

	/**
	 * Fat grams with calories 550: 20 * 550 / 900 = 12.22. Carbs: 75 * 550 / 400 = 103.125.
	 */
	CHOCOLATE_BAR(MainActivity.instance.getResources().getString(R.string.CHOCOLATE_BAR), "chocolatebars", 550, 155, 275, 412, MainActivity.instance
			.getString(R.string.onepiee28g), MainActivity.instance
			.getString(R.string.twopieces28g), MainActivity.instance
			.getString(R.string.threepieces28g), 5, 75, 20),

	/**
	 * Portion values again come from the half-cup, medium and large helpers, here evaluated for
	 * 110 calories during enum initialization.
	 */
	FROZEN_YOGURT(MainActivity.instance.getResources().getString(R.string.FROZEN_YOGURT), "frozenjogurt", 110, MainActivity.halfCupCalories(110), MainActivity.mediumServingCalories(110), MainActivity.largeServingCalories(110), MainActivity.instance
			.getString(R.string.halfcup), MainActivity.instance
			.getString(R.string.mediumserving), MainActivity.instance
			.getString(R.string.largeserving), 17, 70, 13),

	MUFFIN(MainActivity.instance.getResources().getString(R.string.MUFFIN), "muffin", 305, 200, 345, 470, MainActivity.instance
			.getString(R.string.smallpiece), MainActivity.instance
			.getString(R.string.mediumpiece), MainActivity.instance
			.getString(R.string.largepiece), 10, 58, 32),

	SNICKERS(MainActivity.instance.getResources().getString(R.string.SNICKERS), "snickers", 510, 140, 280, 420, MainActivity.instance
			.getString(R.string.onepiee28g), MainActivity.instance
			.getString(R.string.twopieces28g), MainActivity.instance
			.getString(R.string.threepieces28g), 7, 50, 43),

	KITKAT(MainActivity.instance.getResources().getString(R.string.KITKAT), "kitkat", 500, 230, 460, 690, MainActivity.instance
			.getString(R.string.onepiece), MainActivity.instance
			.getString(R.string.twopieces), MainActivity.instance
			.getString(R.string.threepieces), 5, 50, 45),

	/**
	 * Portions 137, 274 and 411 against 490 calories give 27.96, 55.92 and 83.88 before rounding,
	 * and 28, 56 and 84 after adding 0.5 and truncating.
	 */
	BOUNTY(MainActivity.instance.getResources().getString(R.string.BOUNTY), "bounty", 490, 137, 274, 411, MainActivity.instance
			.getString(R.string.onepiee28g), MainActivity.instance
			.getString(R.string.twopieces28g), MainActivity.instance
			.getString(R.string.threepieces28g), 5, 50, 45),

	// Sweet cakes

	CHEESECAKE(MainActivity.instance.getResources().getString(R.string.CHEESECAKE), "cheesecake", 380, 280, 560, 840, MainActivity.instance
			.getString(R.string.onepiece), MainActivity.instance
			.getString(R.string.twopieces), MainActivity.instance
			.getString(R.string.threepieces), 5, 35, 60),

	/**
	 * Same calories and portions as CHEESECAKE and CREAM_CAKE (380; 280, 560, 840), so all three
	 * return identical percentages: 74, 147 and 221. Only the names and the macro splits differ.
	 */
	SHOKO_CAKE(MainActivity.instance.getResources().getString(R.string.SHOKO_CAKE), "chocolatecake", 380, 280, 560, 840, MainActivity.instance
			.getString(R.string.onepiece), MainActivity.instance
			.getString(R.string.twopieces), MainActivity.instance
			.getString(R.string.threepieces), 5, 45, 50),

	/**
	 * With protein set to 0, getProteinGrams returns 0.0. Fat grams: 70 * 380 / 900 = 29.56.
	 */
	CREAM_CAKE(MainActivity.instance.getResources().getString(R.string.CREAM_CAKE), "creamcake", 380, 280, 560, 840, MainActivity.instance
			.getString(R.string.onepiece), MainActivity.instance
			.getString(R.string.twopieces), MainActivity.instance
			.getString(R.string.threepieces), 0, 30, 70),

	PRINGLES(MainActivity.instance.getResources().getString(R.string.PRINGLES), "pringles", 560, 140, 280, 420, MainActivity.instance
			.getString(R.string.smallserving), MainActivity.instance
			.getString(R.string.mediumserving), MainActivity.instance
			.getString(R.string.largeserving), 3, 40, 57),

	WAFFLES(MainActivity.instance.getResources().getString(R.string.WAFFLES), "waffle", 310, 120, 230, 380, MainActivity.instance
			.getString(R.string.smallpiece), MainActivity.instance
			.getString(R.string.mediumpiece), MainActivity.instance
			.getString(R.string.largepiece), 10, 45, 45),

	/**
	 * Because calories is exactly 100, each percentage equals its portion: 100 * 150 / 100.0 =
	 * 150.0, and adding 0.5 still truncates to 150.
	 */
	CUSTARD(MainActivity.instance.getResources().getString(R.string.CUSTARD), "custard", 100, 150, 200, 300, MainActivity.instance
			.getString(R.string.smallserving), MainActivity.instance
			.getString(R.string.mediumserving), MainActivity.instance
			.getString(R.string.largeserving), 20, 45, 35),

	/**
	 * The display name is read from the RODGROD string key, which is spelled differently from this
	 * constant's name. The three portions come from three different MainActivity helpers, each
	 * evaluated for 70 calories.
	 */
	ROTGROD(MainActivity.instance.getResources().getString(R.string.RODGROD), "rotgrod", 70, MainActivity.syrupLargeServingCalories(70), MainActivity.rotgrodMediumServingCalories(70), MainActivity.rotgrodLargeServingCalories(70), MainActivity.instance
			.getString(R.string.smallserving), MainActivity.instance
			.getString(R.string.mediumserving), MainActivity.instance
			.getString(R.string.largeserving), 10, 70, 20),

	CHIPS(MainActivity.instance.getResources().getString(R.string.CHIPS), "chips", 550, 150, 250, 350, MainActivity.instance
			.getString(R.string.smallserving), MainActivity.instance
			.getString(R.string.mediumserving), MainActivity.instance
			.getString(R.string.largeserving), 5, 35, 60),

	/**
	 * Every number and label here matches CHIPS and SALT_STICKS, including the 5, 35, 60 split.
	 * These three constants differ only in display name and code, so each numeric getter returns
	 * the same result for all of them.
	 */
	CHIPS_PB(MainActivity.instance.getResources().getString(R.string.CHIPS_PB), "peanutchips", 550, 150, 250, 350, MainActivity.instance
			.getString(R.string.smallserving), MainActivity.instance
			.getString(R.string.mediumserving), MainActivity.instance
			.getString(R.string.largeserving), 5, 35, 60),

	SALT_STICKS(MainActivity.instance.getResources().getString(R.string.SALT_STICKS), "saltsticks", 550, 150, 250, 350, MainActivity.instance
			.getString(R.string.smallserving), MainActivity.instance
			.getString(R.string.mediumserving), MainActivity.instance
			.getString(R.string.largeserving), 5, 35, 60),

	KIDSCHOCOLATE(MainActivity.instance.getResources().getString(R.string.KIDSCHOCOLATE), "kinderriegel", 600, 120, 170, 210, MainActivity.instance
			.getString(R.string.smallpiece), MainActivity.instance
			.getString(R.string.mediumpiece), MainActivity.instance
			.getString(R.string.largepiece), 5, 40, 55),

	MUSLIBAR(MainActivity.instance.getResources().getString(R.string.MUSLIBAR), "granolabar", 470, 120, 140, 160, MainActivity.instance
			.getString(R.string.smallpiece), MainActivity.instance
			.getString(R.string.mediumpiece), MainActivity.instance
			.getString(R.string.largepiece), 10, 55, 35),

	/**
	 * Compared with MUSLIBAR, the split moves almost entirely to carbs. Fat grams drop to 2 * 340
	 * / 900 = 0.756, while carbs rise to 90 * 340 / 400 = 76.5.
	 */
	MUSLIBAR_NOFAT(MainActivity.instance.getResources().getString(R.string.MUSLIBAR_NOFAT), "granolabarlowfat", 340, 140, 160, 180, MainActivity.instance
			.getString(R.string.smallpiece), MainActivity.instance
			.getString(R.string.mediumpiece), MainActivity.instance
			.getString(R.string.largepiece), 8, 90, 2),

	ECLAIR_CREAMPUFF(MainActivity.instance.getResources().getString(R.string.ECLAIR_CREAMPUFF), "eclair_creampuff", 270, 150, 250, 350, MainActivity.instance
			.getString(R.string.smallpiece), MainActivity.instance
			.getString(R.string.mediumpiece), MainActivity.instance
			.getString(R.string.largepiece), 10, 35, 55),

	/**
	 * A zero fat percent makes getFatGrams return 0.0. The three percentages here still sum to
	 * 100, like every constant's split.
	 */
	RICE_CAKES(MainActivity.instance.getResources().getString(R.string.RICE_CAKES), "rice_cakes", 350, 35, 45, 55, MainActivity.instance
			.getString(R.string.smallpiece), MainActivity.instance
			.getString(R.string.mediumpiece), MainActivity.instance
			.getString(R.string.largepiece), 15, 85, 0),

	PEANUTBUTTER_MUSH(MainActivity.instance.getResources().getString(R.string.PEANUTBUTTER_MUSH), "peanutbutter_mush", 615, 60, 120, 180, MainActivity.instance
			.getString(R.string.onetbsp), MainActivity.instance
			.getString(R.string.twotbsp), MainActivity.instance
			.getString(R.string.threetbsp), 20, 10, 70),

	MARZIPAN(MainActivity.instance.getResources().getString(R.string.MARZIPAN), "marzipan", 450, 70, 90, 120, MainActivity.instance
			.getString(R.string.smallpiece), MainActivity.instance
			.getString(R.string.mediumpiece), MainActivity.instance
			.getString(R.string.largepiece), 5, 45, 50),

	/**
	 * These are the smallest literal portions in the catalog. Small gives 100 * 10 / 400.0 = 2.5,
	 * and adding 0.5 makes exactly 3.0, so a half rounds up to 3. Medium gives 4 and large gives
	 * 5.
	 */
	RUSSIAN_BREAD(MainActivity.instance.getResources().getString(R.string.RUSSIAN_BREAD), "russian_bread", 400, 10, 15, 20, MainActivity.instance
			.getString(R.string.smallpiece), MainActivity.instance
			.getString(R.string.mediumpiece), MainActivity.instance
			.getString(R.string.largepiece), 5, 90, 5),

	WAFFLES_LOWCARB(MainActivity.instance.getResources().getString(R.string.WAFFLES_LOWCARB), "waffle_lowcarb", 250, 180, 200, 220, MainActivity.instance
			.getString(R.string.smallpiece), MainActivity.instance
			.getString(R.string.mediumpiece), MainActivity.instance
			.getString(R.string.largepiece), 25, 5, 70),

	PROTEIN_COOKIE(MainActivity.instance.getResources().getString(R.string.PROTEIN_COOKIE), "protein_cookie", 270, 80, 90, 100, MainActivity.instance
			.getString(R.string.smallpiece), MainActivity.instance
			.getString(R.string.mediumpiece), MainActivity.instance
			.getString(R.string.largepiece), 12, 70, 18),

	/**
	 * Medium and large are two and three times small (300, 600, 900). Against 410 calories that
	 * gives 73, 146 and 220.
	 */
	CARROT_CAKE(MainActivity.instance.getResources().getString(R.string.CARROT_CAKE), "carrot_cake", 410, 300, 600, 900, MainActivity.instance
			.getString(R.string.onepiece), MainActivity.instance
			.getString(R.string.twopieces), MainActivity.instance
			.getString(R.string.threepieces), 5, 50, 45),

	/**
	 * The labels mix one piece with small and large servings rather than a small, medium, large
	 * trio. Percentages: 2000 / 320 = 6.25 gives 6, 62.5 + 0.5 gives exactly 63, and 400 gives
	 * 125.
	 */
	MARSHMALLOWS(MainActivity.instance.getResources().getString(R.string.MARSHMALLOWS), "marshmallows", 320, 20, 200, 400, MainActivity.instance
			.getString(R.string.onepiece), MainActivity.instance
			.getString(R.string.smallserving), MainActivity.instance
			.getString(R.string.largeserving), 2, 95, 3),

	BAKLAVA(MainActivity.instance.getResources().getString(R.string.BAKLAVA), "baklava", 350, 120, 160, 200, MainActivity.instance
			.getString(R.string.smallpiece), MainActivity.instance
			.getString(R.string.mediumpiece), MainActivity.instance
			.getString(R.string.largepiece), 5, 55, 40),

	KNAFEH(MainActivity.instance.getResources().getString(R.string.KNAFEH), "knafeh", 325, 120, 160, 200, MainActivity.instance
			.getString(R.string.smallpiece), MainActivity.instance
			.getString(R.string.mediumpiece), MainActivity.instance
			.getString(R.string.largepiece), 15, 55, 30),

	HALAVA(MainActivity.instance.getResources().getString(R.string.HALAVA), "halava", 470, 100, 150, 200, MainActivity.instance
			.getString(R.string.smallpiece), MainActivity.instance
			.getString(R.string.mediumpiece), MainActivity.instance
			.getString(R.string.largepiece), 5, 45, 50),

	/**
	 * Same calories and portions as HALAVA, but serving labels instead of piece labels, so equal
	 * numbers are shown under different descriptions.
	 */
	BUTTER_COOKIES(MainActivity.instance.getResources().getString(R.string.BUTTER_COOKIES), "butter_cookies", 470, 100, 150, 200, MainActivity.instance
			.getString(R.string.smallserving), MainActivity.instance
			.getString(R.string.mediumserving), MainActivity.instance
			.getString(R.string.largeserving), 5, 55, 40),

	TWIX(MainActivity.instance.getResources().getString(R.string.TWIX), "twix", 500, 125, 250, 375, MainActivity.instance
			.getString(R.string.smallpiece), MainActivity.instance
			.getString(R.string.mediumpiece), MainActivity.instance
			.getString(R.string.largepiece), 5, 50, 45),

	POPCORN_OIL(MainActivity.instance.getResources().getString(R.string.POPCORN_OIL), "popcornoildry", 500, MainActivity.halfCupCalories(500), MainActivity.mediumServingCalories(500), MainActivity.largeServingCalories(500), MainActivity.instance
			.getString(R.string.halfcup), MainActivity.instance
			.getString(R.string.mediumserving), MainActivity.instance
			.getString(R.string.largeserving), 5, 45, 50),

	/**
	 * Like the other popcorn entries, the portions come from the half-cup, medium and large
	 * helpers, here evaluated for 380 calories.
	 */
	POPCORN_AIR(MainActivity.instance.getResources().getString(R.string.POPCORN_AIR), "popcornair", 380, MainActivity.halfCupCalories(380), MainActivity.mediumServingCalories(380), MainActivity.largeServingCalories(380), MainActivity.instance
			.getString(R.string.halfcup), MainActivity.instance
			.getString(R.string.mediumserving), MainActivity.instance
			.getString(R.string.largeserving), 10, 80, 10),

	POPCORN_BUTTEROIL(MainActivity.instance.getResources().getString(R.string.POPCORN_BUTTEROIL), "popcornbutteroil", 560, MainActivity.halfCupCalories(560), MainActivity.mediumServingCalories(560), MainActivity.largeServingCalories(560), MainActivity.instance
			.getString(R.string.halfcup), MainActivity.instance
			.getString(R.string.mediumserving), MainActivity.instance
			.getString(R.string.largeserving), 5, 35, 60),

	TOFFIFEE(MainActivity.instance.getResources().getString(R.string.TOFFIFEE), "toffifee", 520, 45, 225, 500, MainActivity.instance
			.getString(R.string.onepiece), MainActivity.instance
			.getString(R.string.smallserving), MainActivity.instance
			.getString(R.string.largeserving), 5, 45, 50),

	/**
	 * Tablespoon labels with portions in steps of 50. Against 480 calories they give 10, 21 and
	 * 31; for example 100 * 100 / 480.0 = 20.83, plus 0.5 gives 21.33, cast to 21.
	 */
	SHOKO_STREUSEL(MainActivity.instance.getResources().getString(R.string.SHOKO_STREUSEL), "chocolatesprinkles", 480, 50, 100, 150, MainActivity.instance
			.getString(R.string.onetbsp), MainActivity.instance
			.getString(R.string.twotbsp), MainActivity.instance
			.getString(R.string.threetbsp), 5, 60, 35),

	APPLE_CAKE(MainActivity.instance.getResources().getString(R.string.APPLE_CAKE), "applepie", 265, 400, 550, 700, MainActivity.instance
			.getString(R.string.smallpiece), MainActivity.instance
			.getString(R.string.mediumpiece), MainActivity.instance
			.getString(R.string.largepiece), 2, 55, 43),

	/**
	 * The large portion equals the calorie figure (300), so getLargePortionPercent returns exactly
	 * 100.
	 */
	BERLINER(MainActivity.instance.getResources().getString(R.string.BERLINER), "berliner", 300, 200, 250, 300, MainActivity.instance
			.getString(R.string.smallpiece), MainActivity.instance
			.getString(R.string.mediumpiece), MainActivity.instance
			.getString(R.string.largepiece), 8, 60, 32),

	/**
	 * The display name joins two resource strings with a single space. The large portion again
	 * equals calories (340), giving 100.
	 */
	BERLINER_SUGAR(MainActivity.instance.getResources().getString(R.string.BERLINER) + " " + MainActivity.instance.getResources().getString(R.string.SUGAR), "berliner_coated", 340, 240, 290, 340, MainActivity.instance
			.getString(R.string.smallpiece), MainActivity.instance
			.getString(R.string.mediumpiece), MainActivity.instance
			.getString(R.string.largepiece), 5, 65, 30),

	CRACKERS(MainActivity.instance.getResources().getString(R.string.CRACKERS), "crackers", 505, 15, 20, 25, MainActivity.instance
			.getString(R.string.smallpiece), MainActivity.instance
			.getString(R.string.mediumpiece), MainActivity.instance
			.getString(R.string.largepiece), 5, 50, 45),

	/**
	 * Another joined display name. Small 13 against 440 calories gives 2.95 + 0.5 = 3.45, cast to
	 * 3.
	 */
	CRACKERS_WHOLE(MainActivity.instance.getResources().getString(R.string.CRACKERS) + " " + MainActivity.instance.getResources().getString(R.string.WHOLE), "crackerswhole", 440, 13, 18, 23, MainActivity.instance
			.getString(R.string.smallpiece), MainActivity.instance
			.getString(R.string.mediumpiece), MainActivity.instance
			.getString(R.string.largepiece), 8, 60, 32),

	SMARTIES(MainActivity.instance.getResources().getString(R.string.SMARTIES), "smarties", 465, 140, 190, 240, MainActivity.instance
			.getString(R.string.smallserving), MainActivity.instance
			.getString(R.string.mediumserving), MainActivity.instance
			.getString(R.string.largeserving), 5, 60, 35),

	LICORICE(MainActivity.instance.getResources().getString(R.string.LICORICE), "licorice", 320, 90, 150, 210, MainActivity.instance
			.getString(R.string.smallserving), MainActivity.instance
			.getString(R.string.mediumserving), MainActivity.instance
			.getString(R.string.largeserving), 3, 95, 2),

	RUMBALL(MainActivity.instance.getResources().getString(R.string.RUMBALL), "rumball", 400, 300, 400, 500, MainActivity.instance
			.getString(R.string.smallpiece), MainActivity.instance
			.getString(R.string.mediumpiece), MainActivity.instance
			.getString(R.string.largepiece), 5, 65, 30),

	/**
	 * Uses the three syrup helpers, evaluated for 260 calories. The labels pair one tablespoon
	 * with small and large servings, as in the other syrup constants.
	 */
	MAPLE_SYRUP(MainActivity.instance.getResources().getString(R.string.MAPLE) + " " + MainActivity.instance.getResources().getString(R.string.SYRUP), "maplesyrup", 260, MainActivity.syrupTablespoonCalories(260), MainActivity.syrupServingCalories(260), MainActivity.syrupLargeServingCalories(260), MainActivity.instance
			.getString(R.string.onetbsp), MainActivity.instance
			.getString(R.string.smallserving), MainActivity.instance
			.getString(R.string.largeserving), 0, 99, 1),

	CHOCOLATE_SYRUP(MainActivity.instance.getResources().getString(R.string.CHOCOLATE) + " " + MainActivity.instance.getResources().getString(R.string.SYRUP), "chocolatesyrup", 280, MainActivity.syrupTablespoonCalories(280), MainActivity.syrupServingCalories(280), MainActivity.syrupLargeServingCalories(280), MainActivity.instance
			.getString(R.string.onetbsp), MainActivity.instance
			.getString(R.string.smallserving), MainActivity.instance
			.getString(R.string.largeserving), 0, 100, 0),

	/**
	 * Low calories make all percentages large: 150, 210 and 300 against 60 give 250, 350 and 500.
	 */
	JELLY(MainActivity.instance.getResources().getString(R.string.JELLY), "jelly", 60, 150, 210, 300, MainActivity.instance
			.getString(R.string.smallserving), MainActivity.instance
			.getString(R.string.mediumserving), MainActivity.instance
			.getString(R.string.largeserving), 8, 92, 0),

	CHOCOLATE_MOUSSE(MainActivity.instance.getResources().getString(R.string.CHOCOLATE_MOUSSE), "chocolatemousse", 210, 400, 550, 700, MainActivity.instance
			.getString(R.string.smallserving), MainActivity.instance
			.getString(R.string.mediumserving), MainActivity.instance
			.getString(R.string.largeserving), 12, 45, 43),

	GUM_SWEETENED(MainActivity.instance.getResources().getString(R.string.GUM) + " " + MainActivity.instance.getResources().getString(R.string.SUGAR), "gumsweetened", 292, 8, 16, 24, MainActivity.instance
			.getString(R.string.onepiece), MainActivity.instance
			.getString(R.string.twopieces), MainActivity.instance
			.getString(R.string.threepieces), 0, 100, 0),

	/**
	 * Its display name is the GUM string alone, while GUM_SWEETENED appends a space and the SUGAR
	 * string. The two constants are distinguished by that suffix and by their codes.
	 */
	GUM_UNSWEETENED(MainActivity.instance.getResources().getString(R.string.GUM), "gumunsweetened", 170, 5, 10, 15, MainActivity.instance
			.getString(R.string.onepiece), MainActivity.instance
			.getString(R.string.twopieces), MainActivity.instance
			.getString(R.string.threepieces), 0, 100, 0),

	/**
	 * Against 133 calories, the large portion gives 100 * 500 / 133.0 = 375.94, plus 0.5 gives
	 * 376.44, cast to 376.
	 */
	CANDIED_APPLES(MainActivity.instance.getResources().getString(R.string.CANDIED_APPLES), "candiedapple", 133, 250, 350, 500, MainActivity.instance
			.getString(R.string.smallpiece), MainActivity.instance
			.getString(R.string.mediumpiece), MainActivity.instance
			.getString(R.string.largepiece), 1, 98, 1),

	COTTON_CANDY(MainActivity.instance.getResources().getString(R.string.COTTON_CANDY), "cottoncandy", 400, 300, 400, 500, MainActivity.instance
			.getString(R.string.smallserving), MainActivity.instance
			.getString(R.string.mediumserving), MainActivity.instance
			.getString(R.string.largeserving), 0, 100, 0),

	CARAMEL_PUDDING(MainActivity.instance.getResources().getString(R.string.CARAMEL) + " " + MainActivity.instance.getResources().getString(R.string.PUDDING), "caramelpudding", 120, MainActivity.halfCupCalories(120), MainActivity.mediumServingCalories(120), MainActivity.largeServingCalories(120), MainActivity.instance
			.getString(R.string.halfcup), MainActivity.instance
			.getString(R.string.mediumserving), MainActivity.instance
			.getString(R.string.largeserving), 12, 72, 16),

	CARAMEL_SYRUP(MainActivity.instance.getResources().getString(R.string.CARAMEL) + " " + MainActivity.instance.getResources().getString(R.string.SYRUP), "caramelsyrup", 300, MainActivity.syrupTablespoonCalories(300), MainActivity.syrupServingCalories(300), MainActivity.syrupLargeServingCalories(300), MainActivity.instance
			.getString(R.string.onetbsp), MainActivity.instance
			.getString(R.string.smallserving), MainActivity.instance
			.getString(R.string.largeserving), 0, 99, 1),

	/**
	 * Small and medium come from the macaron helpers, and the large value is taken from
	 * syrupServingCalories(450). All three are fixed at enum initialization.
	 */
	MACARONS(MainActivity.instance.getResources().getString(R.string.MACARONS), "macarons", 450, MainActivity.macaronSmallCalories(450), MainActivity.macaronMediumCalories(450), MainActivity.syrupServingCalories(450), MainActivity.instance
			.getString(R.string.smallpiece), MainActivity.instance
			.getString(R.string.mediumpiece), MainActivity.instance
			.getString(R.string.largepiece), 8, 75, 17),

	/**
	 * The display name joins the SESAME and SALT_STICKS strings. The portions come, in order, from
	 * syrupServingCalories, puddingSmallServingCalories and mediumServingCalories, each evaluated
	 * for 460 calories.
	 */
	SESAME_STICKS(MainActivity.instance.getResources().getString(R.string.SESAME) + " " + MainActivity.instance.getResources().getString(R.string.SALT_STICKS), "sesamesticks", 460, MainActivity.syrupServingCalories(460), MainActivity.puddingSmallServingCalories(460), MainActivity.mediumServingCalories(460), MainActivity.instance
			.getString(R.string.smallserving), MainActivity.instance
			.getString(R.string.mediumserving), MainActivity.instance
			.getString(R.string.largeserving), 13, 68, 19),

	/**
	 * The display-name expression spans two source lines but is one string concatenation, giving
	 * the two resource strings separated by a space.
	 */
	STRACCIATELLAL_PUDDING(MainActivity.instance.getResources().getString(R.string.STRACCIATELLA) + " "
			+ MainActivity.instance.getResources().getString(R.string.PUDDING), "stracciatellapudding", 96, MainActivity.puddingSmallServingCalories(96), MainActivity.mediumServingCalories(96), MainActivity.largeServingCalories(96), MainActivity.instance
			.getString(R.string.smallserving), MainActivity.instance
			.getString(R.string.mediumserving), MainActivity.instance
			.getString(R.string.largeserving), 12, 72, 16),

	VANILLA_PUDDING(MainActivity.instance.getResources().getString(R.string.VANILLA) + " " + MainActivity.instance.getResources().getString(R.string.PUDDING), "vanillapudding", 115, MainActivity.puddingSmallServingCalories(115), MainActivity.mediumServingCalories(115), MainActivity.largeServingCalories(115), MainActivity.instance
			.getString(R.string.smallserving), MainActivity.instance
			.getString(R.string.mediumserving), MainActivity.instance
			.getString(R.string.largeserving), 23, 68, 9),

	STRAWBERRY_SYRUP(MainActivity.instance.getResources().getString(R.string.STRAWBERRY) + " " + MainActivity.instance.getResources().getString(R.string.SYRUP), "strawberrysyrup", 250, MainActivity.syrupTablespoonCalories(250), MainActivity.syrupServingCalories(250), MainActivity.syrupLargeServingCalories(250), MainActivity.instance
			.getString(R.string.onetbsp), MainActivity.instance
			.getString(R.string.smallserving), MainActivity.instance
			.getString(R.string.largeserving), 0, 100, 0),

	/**
	 * This is the last constant: the semicolon ends the list. values() and ordinal() follow
	 * declaration order, so placing a new constant changes the ordinal of every constant after it.
	 */
	FRENCH_TOAST(MainActivity.instance.getResources().getString(R.string.FRENCH_TOAST), "frenchtoast", 245, 125, 225, 325, MainActivity.instance
			.getString(R.string.smallpiece), MainActivity.instance
			.getString(R.string.mediumpiece), MainActivity.instance
			.getString(R.string.largepiece), 17, 63, 20);

	/**
	 * Either one resource string or two joined with a space, fixed at class initialization.
	 */
	private final String displayName;
	/**
	 * A locale-independent lowercase key, which is useful where the localized display name would
	 * vary. Every constant in the list has a different code.
	 */
	private final String code;

	/**
	 * Divisor in the three percent getters and multiplier in the three gram getters. Every
	 * constant has a positive value. If it were zero, 0 / 0.0 would give NaN, which casts to 0,
	 * and a positive portion would give Infinity, which casts to Integer.MAX_VALUE.
	 */
	private final int calories;

	/**
	 * The three portion values are in the same unit as calories only insofar as the percent
	 * getters divide one by the other. Some constants store values far above calories.
	 */
	private final int smallPortion;
	private final int mediumPortion;
	private final int largePortion;

	/**
	 * Labels are paired positionally with the three portion values, so a label and its value must
	 * be passed in matching argument slots.
	 */
	private final String smallLabel;
	private final String mediumLabel;
	private final String largeLabel;

	/**
	 * In every constant, proteinPercent, carbPercent and fatPercent add up to 100. The constructor
	 * does not check this.
	 */
	private final int proteinPercent;
	private final int carbPercent;
	private final int fatPercent;

	/**
	 * Constructs a SnackFood, storing all the relevant data so it can be
	 * accessed in methods of this enum's instance.
	 */

	private SnackFood(final String displayName, final String code, final int calories, final int smallPortion,
			final int mediumPortion, final int largePortion, final String smallLabel, final String mediumLabel,
			final String largeLabel, final int proteinPercent, final int carbPercent, final int fatPercent) {
		// Plain assignment with no validation. It runs once per constant while the enum class
		// initializes, and all fields are final afterwards.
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
	 * @return the calories
	 */
	public int getCalories() {
		// The percent and gram getters call this getter rather than reading the field, so all
		// derived values use the same calorie figure.
		return calories;
	}

	/**
	 * @return the smallPortion
	 */
	public int getSmallPortion() {
		// Returns the stored small value unchanged, whether it came from a literal or from a
		// MainActivity helper.
		return smallPortion;
	}

	/**
	 * @return the mediumPortion
	 */
	public int getMediumPortion() {
		return mediumPortion;
	}

	/**
	 * @return the largePortion
	 */
	public int getLargePortion() {
		return largePortion;
	}

	/**
	 * Returns smallPortion relative to calories, times 100, rounded.
	 */
	public int getSmallPortionPercent() {
		// 100 * getSmallPortion() is int arithmetic, and the double divisor then makes the division
		// floating point. Adding 0.5 before the truncating cast rounds halves up for non-negative
		// inputs. Example GINGERBREAD: 100 * 80 / 400.0 = 20.0, plus 0.5 = 20.5, cast to 20.
		return (int) (100 * getSmallPortion() / (1.0 * getCalories()) + 0.5);
	}

	/**
	 * Returns mediumPortion relative to calories, times 100, rounded.
	 */
	public int getMediumPortionPercent() {
		// Same rounding as the small variant. For HARD_CADNY, 100 * 20 / 400.0 = 5.0, plus 0.5
		// gives 5.5, cast to 5.
		return (int) (100 * getMediumPortion() / (1.0 * getCalories()) + 0.5);
	}

	/**
	 * Returns largePortion relative to calories, times 100, rounded.
	 */
	public int getLargePortionPercent() {
		// For CHEESECAKE, 100 * 840 / 380.0 = 221.05, plus 0.5 gives 221.55, cast to 221. No cap
		// is applied, so results above 100 are returned as computed.
		return (int) (100 * getLargePortion() / (1.0 * getCalories()) + 0.5);
	}

	/**
	 * Returns a String explaining portion size for a small portion.
	 * 
	 * @return String describing small portion
	 */
	public String getSmallLabel() {
		// The string resolved at class initialization, paired with getSmallPortion.
		return smallLabel;
	}

	/**
	 * Returns a String explaining portion size for a medium portion.
	 * 
	 * @return String describing medium portion
	 */
	public String getMediumLabel() {
		return mediumLabel;
	}

	/**
	 * Returns a String explaining portion size for a large portion.
	 * 
	 * @return String describing large portion
	 */
	public String getLargeLabel() {
		return largeLabel;
	}

	/**
	 * @return the displayName
	 */
	public String getDisplayName() {
		// Localized at class initialization. Unlike code, it depends on the language that was
		// active then.
		return displayName;
	}

	/**
	 * @return the code
	 */
	public String getCode() {
		// Stable across locales, unlike getDisplayName.
		return code;
	}

	/**
	 * Returns proteinPercent scaled by calories / 400.
	 */
	public float getProteinGrams() {
		// Casting to float before multiplying makes the whole expression float. Dividing by 400
		// equals taking the percent of calories and then dividing by 4. For GINGERBREAD: 5 * 400 /
		// 400 = 5.0.
		return (float) proteinPercent * getCalories() / 400f;
	}

	/**
	 * Returns carbPercent scaled by calories / 400.
	 */
	public float getCarbGrams() {
		// Same formula as the protein getter. For GINGERBREAD: 60 * 400 / 400 = 60.0.
		return (float) carbPercent * getCalories() / 400f;
	}

	/**
	 * Returns fatPercent scaled by calories / 900.
	 */
	public float getFatGrams() {
		// Dividing by 900 equals taking the percent of calories and then dividing by 9. For
		// GINGERBREAD: 35 * 400 / 900 = 15.555556.
		return (float) fatPercent * getCalories() / 900f;
	}

}
