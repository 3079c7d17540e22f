/*
 * A fixed table of dairy products and related foods such as eggs, spreads, cereals and plant
 * milks. Each constant stores a translated name, a locale-independent key, kilocalories per 100 g,
 * three portion amounts with matching labels, and protein, carb and fat percentages. Everything is
 * built while the enum class initialises, reading strings from MainActivity.context and some
 * amounts from MainActivity's static helpers, so that context must be set before any constant is
 * first touched. After that nothing changes: plain getters return fields, the percent getters
 * scale a portion against caloriesPer100g, and the gram getters convert macro percentages using 4,
 * 4 and 9 kcal per gram.
 */
package com.lorvaria.easyfit;

import yuka.compteur.calories.R;

/**
 * Holds the calorie and macro data for each food item.
 */
enum DairyItem {
	/**
	 * Every argument here is evaluated once, when the enum class is first loaded, so
	 * MainActivity.context must already be set by then. If it is still null, loading fails with
	 * ExceptionInInitializerError, and every later use of DairyItem in the same process fails with
	 * NoClassDefFoundError. Display names and labels are resolved in the locale active at that
	 * moment and are not refreshed if the locale changes later. Arguments follow the constructor
	 * order: name, key, kcal per 100 g, three amounts, three labels, then protein, carb and fat
	 * percent. Amounts come either from literals or from the MainActivity helpers, which receive
	 * this entry's own calorie value. Names built by concatenation join the translated parts in
	 * the written order with the literal separators shown, such as " +". Inserting or moving a
	 * constant changes ordinal() and the order of values() for every constant after it.
	 */
	EGG_YOLK(
			MainActivity.context.getResources().getString(R.string.EGG_YOLK),
			"eggyolk", 320, 100, 200, 300,
			MainActivity.context.getString(R.string.small),
			MainActivity.context.getString(R.string.medium),
			MainActivity.context.getString(R.string.large), 22, 4, 74), FRUIT_YOGURT(
			MainActivity.context.getResources().getString(R.string.FRUIT_YOGURT),
			"fruityogurt", 150, MainActivity.smallCupAmount(150),
			MainActivity.mediumCupAmount(150),
			MainActivity.largeCupAmount(150), MainActivity.context
					.getString(R.string.halfcup), MainActivity.context
					.getString(R.string.mediumserving), MainActivity.context
					.getString(R.string.largeserving), 17, 75, 8), CREAM_LIGHT(
			MainActivity.context.getResources().getString(R.string.CREAM_LIGHT),
			"lightcream", 195, 30, 60, 90, MainActivity.context
					.getString(R.string.onetbsp),
			MainActivity.context.getString(R.string.twotbsp),
			MainActivity.context.getString(R.string.threetbsp), 5, 7, 88), CHEESE_COTTAGE_LF(
			MainActivity.context.getResources().getString(
					R.string.CHEESE_COTTAGE_LF), "cottagecheeselowfat", 85, 40,
			55, 70, MainActivity.context.getString(R.string.smallpiece),
			MainActivity.context.getString(R.string.mediumpiece),
			MainActivity.context.getString(R.string.largepiece), 55, 20, 25), GORGONZOLA_CHEESE(
			MainActivity.context.getResources().getString(
					R.string.GORGONZOLA_CHEESE), "gorgonzola", 355,
			MainActivity.smallSliceAmount(355),
			MainActivity.mediumSliceAmount(355),
			MainActivity.largeSliceAmount(355), MainActivity.context
					.getString(R.string.smallslice), MainActivity.context
					.getString(R.string.mediumslice), MainActivity.context
					.getString(R.string.largeslice), 23, 0, 77), MOZZARELLA_NONFAT(
			MainActivity.context.getResources().getString(
					R.string.MOZZARELLA_NONFAT), "nonfatmozzarella", 150,
			MainActivity.smallSliceAmount(150),
			MainActivity.mediumSliceAmount(150),
			MainActivity.largeSliceAmount(150), MainActivity.context
					.getString(R.string.smallslice), MainActivity.context
					.getString(R.string.mediumslice), MainActivity.context
					.getString(R.string.largeslice), 91, 9, 0), AMERICAN_CHEESE(
			MainActivity.context.getResources().getString(
					R.string.AMERICAN_CHEESE), "americancheese", 330,
			MainActivity.smallSliceAmount(330),
			MainActivity.mediumSliceAmount(330),
			MainActivity.largeSliceAmount(330), MainActivity.context
					.getString(R.string.smallslice), MainActivity.context
					.getString(R.string.mediumslice), MainActivity.context
					.getString(R.string.largeslice), 20, 10, 70), YOGURT_01(
			MainActivity.context.getResources().getString(R.string.YOGURT_01),
			"yoghurt", 40, MainActivity.smallCupAmount(40),
			MainActivity.mediumCupAmount(40), MainActivity.largeCupAmount(40),
			MainActivity.context.getString(R.string.halfcup), MainActivity.context
					.getString(R.string.mediumserving), MainActivity.context
					.getString(R.string.largeserving), 20, 75, 5), YOGURT_15(
			MainActivity.context.getResources().getString(R.string.YOGURT_15),
			"yoghurt", 50, MainActivity.smallCupAmount(50),
			MainActivity.mediumCupAmount(50), MainActivity.largeCupAmount(50),
			MainActivity.context.getString(R.string.halfcup), MainActivity.context
					.getString(R.string.mediumserving), MainActivity.context
					.getString(R.string.largeserving), 30, 60, 10), YOGURT_35(
			MainActivity.context.getResources().getString(R.string.YOGURT_35),
			"yoghurt", 65, MainActivity.smallCupAmount(65),
			MainActivity.mediumCupAmount(65), MainActivity.largeCupAmount(65),
			MainActivity.context.getString(R.string.halfcup), MainActivity.context
					.getString(R.string.mediumserving), MainActivity.context
					.getString(R.string.largeserving), 35, 50, 15), MILK_01(
			MainActivity.context.getResources().getString(R.string.MILK_01),
			"milk", 35, MainActivity.smallCupAmount(35),
			MainActivity.mediumCupAmount(35), MainActivity.largeCupAmount(35),
			MainActivity.context.getString(R.string.halfcup), MainActivity.context
					.getString(R.string.mediumserving), MainActivity.context
					.getString(R.string.largeserving), 30, 50, 20), MILK_15(
			MainActivity.context.getResources().getString(R.string.MILK_15),
			"milk", 45, MainActivity.smallCupAmount(45),
			MainActivity.mediumCupAmount(45), MainActivity.largeCupAmount(45),
			MainActivity.context.getString(R.string.halfcup), MainActivity.context
					.getString(R.string.mediumserving), MainActivity.context
					.getString(R.string.largeserving), 30, 40, 30), MILK_35(
			MainActivity.context.getResources().getString(R.string.MILK_35),
			"milk", 65, MainActivity.smallCupAmount(65),
			MainActivity.mediumCupAmount(65), MainActivity.largeCupAmount(65),
			MainActivity.context.getString(R.string.halfcup), MainActivity.context
					.getString(R.string.mediumserving), MainActivity.context
					.getString(R.string.largeserving), 30, 25, 45), MILK_POWDER(
			MainActivity.context.getResources().getString(R.string.MILK_POWDER),
			"milkpowder", 500, 40, 80, 120, MainActivity.context
					.getString(R.string.onetbsp),
			MainActivity.context.getString(R.string.twotbsp),
			MainActivity.context.getString(R.string.threetbsp), 25, 30, 45), CHEESE_CAMEMBERT(
			MainActivity.context.getResources().getString(
					R.string.CHEESE_CAMEMBERT), "camembert", 300,
			MainActivity.smallSliceAmount(300),
			MainActivity.mediumSliceAmount(300),
			MainActivity.largeSliceAmount(300), MainActivity.context
					.getString(R.string.smallslice), MainActivity.context
					.getString(R.string.mediumslice), MainActivity.context
					.getString(R.string.largeslice), 28, 1, 71), CHEESE_LIMBURGER(
			MainActivity.context.getResources().getString(
					R.string.CHEESE_LIMBURGER), "harzercheese", 330,
			MainActivity.smallSliceAmount(330),
			MainActivity.mediumSliceAmount(330),
			MainActivity.largeSliceAmount(330), MainActivity.context
					.getString(R.string.smallslice), MainActivity.context
					.getString(R.string.mediumslice), MainActivity.context
					.getString(R.string.largeslice), 28, 1, 71), BUTTER(
			MainActivity.context.getResources().getString(R.string.BUTTER),
			"butter", 720, 100, 200, 300, MainActivity.context
					.getString(R.string.onetbsp),
			MainActivity.context.getString(R.string.twotbsp),
			MainActivity.context.getString(R.string.threetbsp), 1, 0, 99), MARGARINE(
			MainActivity.context.getResources().getString(R.string.MARGARINE),
			"margarine", 720, 100, 200, 300, MainActivity.context
					.getString(R.string.onetbsp),
			MainActivity.context.getString(R.string.twotbsp),
			MainActivity.context.getString(R.string.threetbsp), 0, 0, 100), CHEESE_GOUDA(
			MainActivity.context.getResources().getString(R.string.CHEESE_GOUDA),
			"gouda", 355, MainActivity.smallSliceAmount(355),
			MainActivity.mediumSliceAmount(355),
			MainActivity.largeSliceAmount(355), MainActivity.context
					.getString(R.string.smallslice), MainActivity.context
					.getString(R.string.mediumslice), MainActivity.context
					.getString(R.string.largeslice), 30, 2, 68), CHEESE_CHEDDAR(
			MainActivity.context.getResources().getString(
					R.string.CHEESE_CHEDDAR), "gouda", 400,
			MainActivity.smallSliceAmount(400),
			MainActivity.mediumSliceAmount(400),
			MainActivity.largeSliceAmount(400), MainActivity.context
					.getString(R.string.smallslice), MainActivity.context
					.getString(R.string.mediumslice), MainActivity.context
					.getString(R.string.largeslice), 30, 2, 68), BUTTERMILK_NONFAT(
			MainActivity.context.getResources().getString(
					R.string.BUTTERMILK_NONFAT), "nonfatbuttermilk", 40,
			MainActivity.smallCupAmount(40), MainActivity.mediumCupAmount(40),
			MainActivity.largeCupAmount(40), MainActivity.context
					.getString(R.string.halfcup), MainActivity.context
					.getString(R.string.mediumserving), MainActivity.context
					.getString(R.string.largeserving), 33, 48, 19), CHEESE_COTTAGE(
			MainActivity.context.getResources().getString(
					R.string.CHEESE_COTTAGE), "cottagecheese", 105, 50, 70, 100,
			MainActivity.context.getString(R.string.smallserving),
			MainActivity.context.getString(R.string.mediumserving),
			MainActivity.context.getString(R.string.largeserving), 52, 10, 38), CREAM_HEAVY(
			MainActivity.context.getResources().getString(R.string.CREAM_HEAVY),
			"heavycream", 345, 50, 100, 150, MainActivity.context
					.getString(R.string.onetbsp),
			MainActivity.context.getString(R.string.twotbsp),
			MainActivity.context.getString(R.string.threetbsp), 2, 3, 95), CHEESE_FETA(
			MainActivity.context.getResources().getString(R.string.CHEESE_FETA),
			"fetacheese", 265, 130, 230, 340,
			MainActivity.context.getString(R.string.smallpiece),
			MainActivity.context.getString(R.string.mediumpiece),
			MainActivity.context.getString(R.string.largepiece), 23, 6, 71), CHEESE_PARMESAN(
			MainActivity.context.getResources().getString(
					R.string.CHEESE_PARMESAN), "parmesancheese", 390, 20, 40,
			60, MainActivity.context.getString(R.string.onetbsp),
			MainActivity.context.getString(R.string.twotbsp),
			MainActivity.context.getString(R.string.threetbsp), 39, 3, 58), CHEESE_GOAT(
			MainActivity.context.getResources().getString(R.string.CHEESE_GOAT),
			"goatcheese", 360, MainActivity.smallSliceAmount(360),
			MainActivity.mediumSliceAmount(360),
			MainActivity.largeSliceAmount(360), MainActivity.context
					.getString(R.string.smallslice), MainActivity.context
					.getString(R.string.mediumslice), MainActivity.context
					.getString(R.string.largeslice), 26, 2, 72), CREAM_WHIPPING(
			MainActivity.context.getResources().getString(
					R.string.CREAM_WHIPPING), "whippingcream", 350, 50, 100,
			150, MainActivity.context.getString(R.string.onetbsp),
			MainActivity.context.getString(R.string.twotbsp),
			MainActivity.context.getString(R.string.threetbsp), 3, 3, 94), MOZZARELLA(
			MainActivity.context.getResources().getString(R.string.MOZZARELLA),
			"mozzarella", 300, MainActivity.smallSliceAmount(300),
			MainActivity.mediumSliceAmount(300),
			MainActivity.largeSliceAmount(300), MainActivity.context
					.getString(R.string.smallslice), MainActivity.context
					.getString(R.string.mediumslice), MainActivity.context
					.getString(R.string.largeslice), 32, 3, 65), EGG(
			MainActivity.context.getResources().getString(R.string.EGGS),
			"eggs", 145, 55, 65, 90,
			MainActivity.context.getString(R.string.smallpiece),
			MainActivity.context.getString(R.string.mediumpiece),
			MainActivity.context.getString(R.string.largepiece), 35, 2, 63), EGG_SCRAMBLED(
			MainActivity.context.getResources().getString(
					R.string.EGG_SCRAMBLED), "scrambledegg", 185, 85, 100, 120,
			MainActivity.context.getString(R.string.smallpiece),
			MainActivity.context.getString(R.string.mediumpiece),
			MainActivity.context.getString(R.string.largepiece), 30, 2, 68), EGGS_OMELET_CHEESE(
			MainActivity.context.getResources().getString(R.string.EGGS_OMELET)
					+ " +"
					+ MainActivity.context.getResources().getString(
							R.string.CHEESE), "eggs_omelet_cheese", 200, 90,
			120, 140, MainActivity.context.getString(R.string.smallpiece),
			MainActivity.context.getString(R.string.mediumpiece),
			MainActivity.context.getString(R.string.largepiece), 30, 2, 68), EGGS_OMELET_MEAT(
			MainActivity.context.getResources().getString(R.string.EGGS_OMELET)
					+ " +"
					+ MainActivity.context.getResources().getString(
							R.string.MEAT), "eggs_omelet_meat", 200, 90, 120,
			140, MainActivity.context.getString(R.string.smallpiece),
			MainActivity.context.getString(R.string.mediumpiece),
			MainActivity.context.getString(R.string.largepiece), 30, 2, 68), EGGS_OMELET_CHEEESE_MEAT(
			MainActivity.context.getResources().getString(R.string.EGGS_OMELET)
					+ " +"
					+ MainActivity.context.getResources().getString(
							R.string.CHEESE)
					+ "+"
					+ MainActivity.context.getResources().getString(
							R.string.MEAT), "eggs_omelet_cheese_meat", 210,
			100, 125, 145, MainActivity.context.getString(R.string.smallpiece),
			MainActivity.context.getString(R.string.mediumpiece),
			MainActivity.context.getString(R.string.largepiece), 30, 2, 68),

	/**
	 * The entries below use the same twelve-argument layout. Each label position describes the
	 * amount in the same position, so changing an amount or a label without the other mislabels
	 * that portion.
	 */
	EGG_WHITE(MainActivity.context.getResources().getString(R.string.EGG_WHITE),
			"eggwhite", 55, 15, 30, 45, MainActivity.context
					.getString(R.string.smallpiece),
			MainActivity.context.getString(R.string.mediumpiece),
			MainActivity.context.getString(R.string.largepiece), 92, 5, 3), FRUIT_YOGURT_LF(
			MainActivity.context.getResources().getString(
					R.string.FRUIT_YOGURT_LF), "fruityogurtlf", 75,
			MainActivity.smallCupAmount(75), MainActivity.mediumCupAmount(75),
			MainActivity.largeCupAmount(75), MainActivity.context
					.getString(R.string.halfcup), MainActivity.context
					.getString(R.string.mediumserving), MainActivity.context
					.getString(R.string.largeserving), 20, 65, 15), CREAM_SOUR(
			MainActivity.context.getResources().getString(R.string.CREAM_SOUR),
			"sourcream", 210, 30, 60, 90, MainActivity.context
					.getString(R.string.onetbsp),
			MainActivity.context.getString(R.string.twotbsp),
			MainActivity.context.getString(R.string.threetbsp), 6, 8, 86), CREAM_SOUR_FATFREE(
			MainActivity.context.getResources().getString(
					R.string.CREAM_SOUR_FATFREE), "sourcreamfatfree", 75, 15,
			30, 45, MainActivity.context.getString(R.string.onetbsp),
			MainActivity.context.getString(R.string.twotbsp),
			MainActivity.context.getString(R.string.threetbsp), 20, 80, 0), MARGARINE_FATFREE(
			MainActivity.context.getResources().getString(
					R.string.MARGARINE_FATFREE), "margarinefatfree", 45, 6, 12,
			18, MainActivity.context.getString(R.string.onetbsp),
			MainActivity.context.getString(R.string.twotbsp),
			MainActivity.context.getString(R.string.threetbsp), 1, 38, 61), AMERICAN_CHEESE_LF(
			MainActivity.context.getResources().getString(
					R.string.AMERICAN_CHEESE_LF), "americancheeselowfat", 180,
			MainActivity.smallSliceAmount(180),
			MainActivity.mediumSliceAmount(180),
			MainActivity.largeSliceAmount(180), MainActivity.context
					.getString(R.string.smallslice), MainActivity.context
					.getString(R.string.mediumslice), MainActivity.context
					.getString(R.string.largeslice), 55, 10, 35), CREAM_CHEESE(
			MainActivity.context.getResources().getString(R.string.CREAM_CHEESE),
			"creamcheese", 350, 50, 100, 150, MainActivity.context
					.getString(R.string.onetbsp),
			MainActivity.context.getString(R.string.twotbsp),
			MainActivity.context.getString(R.string.threetbsp), 10, 5, 85), QUARK_FATFREE(
			MainActivity.context.getResources()
					.getString(R.string.QUARK_FATFREE), "quarklowfat", 70,
			MainActivity.smallCupAmount(70), MainActivity.mediumCupAmount(70),
			MainActivity.largeCupAmount(70), MainActivity.context
					.getString(R.string.halfcup), MainActivity.context
					.getString(R.string.mediumserving), MainActivity.context
					.getString(R.string.largeserving), 70, 20, 10), QUARK(
			MainActivity.context.getResources().getString(R.string.QUARK),
			"quark", 120, MainActivity.smallCupAmount(120),
			MainActivity.mediumCupAmount(120),
			MainActivity.largeCupAmount(120), MainActivity.context
					.getString(R.string.halfcup), MainActivity.context
					.getString(R.string.mediumserving), MainActivity.context
					.getString(R.string.largeserving), 40, 30, 30), HALLOUMI(
			MainActivity.context.getResources().getString(R.string.HALLOUMI),
			"halloumi", 280, 30, 40, 50,
			MainActivity.context.getString(R.string.smallpiece),
			MainActivity.context.getString(R.string.mediumpiece),
			MainActivity.context.getString(R.string.largepiece), 25, 0, 75), MILK_SOY(
			MainActivity.context.getResources().getString(R.string.MILK_SOY),
			"milksoy", 50, MainActivity.smallCupAmount(50),
			MainActivity.mediumCupAmount(50), MainActivity.largeCupAmount(50),
			MainActivity.context.getString(R.string.halfcup), MainActivity.context
					.getString(R.string.mediumserving), MainActivity.context
					.getString(R.string.largeserving), 30, 40, 30), MARGARINE_SOJA(
			MainActivity.context.getResources().getString(R.string.MARGARINE_SOJA),
			"margarinesoja", 360, 25, 50, 75, MainActivity.context
					.getString(R.string.onetbsp),
			MainActivity.context.getString(R.string.twotbsp),
			MainActivity.context.getString(R.string.threetbsp), 0, 0, 100), GREEK_YOGURT(
			MainActivity.context.getResources().getString(R.string.GREEK_YOGURT),
			"yoghurt", 60, MainActivity.smallCupAmount(60),
			MainActivity.mediumCupAmount(60), MainActivity.largeCupAmount(60),
			MainActivity.context.getString(R.string.halfcup), MainActivity.context
					.getString(R.string.mediumserving), MainActivity.context
					.getString(R.string.largeserving), 20, 15, 65), PROTEIN_POWDER(
			MainActivity.context.getResources().getString(R.string.PROTEIN_POWDER),
			"proteinpowder", 350, 35, 70, 105, MainActivity.context
					.getString(R.string.onetbsp),
			MainActivity.context.getString(R.string.twotbsp),
			MainActivity.context.getString(R.string.threetbsp), 90, 10, 0), TZATZIKI(
			MainActivity.context.getResources().getString(R.string.TZATZIKI),
			"tzatziki", 110, 75, 120, 200,
			MainActivity.context.getString(R.string.smallserving),
			MainActivity.context.getString(R.string.mediumserving),
			MainActivity.context.getString(R.string.largeserving), 10, 15, 75), GRILL_CHEESE(
			MainActivity.context.getResources().getString(R.string.GRILL_CHEESE),
			"grill_cheese", 330, 150, 300, 450,
			MainActivity.context.getString(R.string.smallserving),
			MainActivity.context.getString(R.string.mediumserving),
			MainActivity.context.getString(R.string.largeserving), 25, 0, 75), HARZER_CHEESE(
			MainActivity.context.getResources().getString(R.string.HARZER_CHEESE),
			"harzercheese", 125, 100, 200, 300,
			MainActivity.context.getString(R.string.smallserving),
			MainActivity.context.getString(R.string.mediumserving),
			MainActivity.context.getString(R.string.largeserving), 95, 0, 5), HERB_BUTTER(
			MainActivity.context.getResources().getString(R.string.HERB_BUTTER),
			"herb_butter", 560, 55, 110, 165, MainActivity.context
					.getString(R.string.onetbsp),
			MainActivity.context.getString(R.string.twotbsp),
			MainActivity.context.getString(R.string.threetbsp), 0, 5, 95), CLARIFIED_BUTTER(
			MainActivity.context.getResources().getString(
					R.string.CLARIFIED_BUTTER), "clarified_butter", 880, 85,
			170, 255, MainActivity.context.getString(R.string.onetbsp),
			MainActivity.context.getString(R.string.twotbsp),
			MainActivity.context.getString(R.string.threetbsp), 0, 0, 100), SOY_YOGURT_NATUR(
			MainActivity.context.getResources().getString(
					R.string.SOY_YOGURT_NATUR), "soy_yogurt_natur", 50, 100,
			150, 200, MainActivity.context.getString(R.string.smallserving),
			MainActivity.context.getString(R.string.mediumserving),
			MainActivity.context.getString(R.string.largeserving), 35, 20, 45), SOY_YOGURT_FRUIT(
			MainActivity.context.getResources().getString(
					R.string.SOY_YOGURT_FRUIT), "soy_yogurt_fruit", 75, 120,
			170, 220, MainActivity.context.getString(R.string.smallserving),
			MainActivity.context.getString(R.string.mediumserving),
			MainActivity.context.getString(R.string.largeserving), 25, 50, 25), AYRAN(
			MainActivity.context.getResources().getString(R.string.AYRAN),
			"ayran", 35, MainActivity.smallCupAmount(35),
			MainActivity.mediumCupAmount(35), MainActivity.largeCupAmount(35),
			MainActivity.context.getString(R.string.halfcup), MainActivity.context
					.getString(R.string.mediumserving), MainActivity.context
					.getString(R.string.largeserving), 20, 30, 50), AYRAN_FRUIT(
			MainActivity.context.getResources().getString(R.string.AYRAN_FRUIT),
			"ayran_fruit", 80, MainActivity.smallCupAmount(80),
			MainActivity.mediumCupAmount(80), MainActivity.largeCupAmount(80),
			MainActivity.context.getString(R.string.halfcup), MainActivity.context
					.getString(R.string.mediumserving), MainActivity.context
					.getString(R.string.largeserving), 10, 70, 20), HERBS_SPREAD(
			MainActivity.context.getResources().getString(R.string.HERBS_SPREAD),
			"herbs_spread", 340, 50, 100, 250,
			MainActivity.context.getString(R.string.onetbsp),
			MainActivity.context.getString(R.string.twotbsp),
			MainActivity.context.getString(R.string.smallserving), 10, 5, 85), VEGETABLE_SPREAD(
			MainActivity.context.getResources().getString(
					R.string.VEGETABLE_SPREAD), "vegetable_spread", 120, 25,
			50, 125, MainActivity.context.getString(R.string.onetbsp),
			MainActivity.context.getString(R.string.twotbsp),
			MainActivity.context.getString(R.string.smallserving), 10, 45, 45), MEDITERRANEAN_SPREAD(
			MainActivity.context.getResources().getString(
					R.string.MEDITERRANEAN_SPREAD), "mediterranean_spread",
			175, 60, 120, 300, MainActivity.context.getString(R.string.onetbsp),
			MainActivity.context.getString(R.string.twotbsp),
			MainActivity.context.getString(R.string.smallserving), 20, 10, 70), TOMATO_MOTARELLA_SPREAD(
			MainActivity.context.getResources().getString(
					R.string.TOMATO_MOTARELLA_SPREAD), "tomatomozarellaspread",
			360, 100, 200, 400, MainActivity.context.getString(R.string.onetbsp),
			MainActivity.context.getString(R.string.smallserving),
			MainActivity.context.getString(R.string.largeserving), 7, 10, 83), CHEESE_SPREAD(
			MainActivity.context.getResources().getString(R.string.CHEESE_SPREAD),
			"herbs_spread", 360, 100, 200, 400,
			MainActivity.context.getString(R.string.onetbsp),
			MainActivity.context.getString(R.string.smallserving),
			MainActivity.context.getString(R.string.largeserving), 15, 15, 70), MEXICAN_SPREAD(
			MainActivity.context.getResources().getString(R.string.MEXICAN_SPREAD),
			"mexicanspread", 205, 70, 140, 320,
			MainActivity.context.getString(R.string.onetbsp),
			MainActivity.context.getString(R.string.smallserving),
			MainActivity.context.getString(R.string.largeserving), 10, 15, 75), MUSLI(
			MainActivity.context.getResources().getString(R.string.MUSLI),
			"cornflakescereals", 340, MainActivity.caloriesBasicServing(340),
			MainActivity.smallCupAmount(340),
			MainActivity.caloriesLargeMuesliServing(340), MainActivity.context
					.getString(R.string.smallserving), MainActivity.context
					.getString(R.string.mediumserving), MainActivity.context
					.getString(R.string.largeserving), 20, 70, 10), CORNFLAKES(
			MainActivity.context.getResources().getString(R.string.CORNFLAKES),
			"cornflakescereals", 370, MainActivity.smallCupAmount(370),
			MainActivity.mediumCupAmount(370),
			MainActivity.largeCupAmount(370), MainActivity.context
					.getString(R.string.halfcup), MainActivity.context
					.getString(R.string.mediumserving), MainActivity.context
					.getString(R.string.largeserving), 8, 92, 0), GRIT(
			MainActivity.context.getResources().getString(R.string.GRIT),
			"grit", 330, 100, 200, 300,
			MainActivity.context.getString(R.string.smallserving),
			MainActivity.context.getString(R.string.mediumserving),
			MainActivity.context.getString(R.string.largeserving), 15, 85, 0), RICOTTA(
			MainActivity.context.getResources().getString(R.string.RICOTTA),
			"ricotta", 170, 340, 510, 680,
			MainActivity.context.getString(R.string.smallserving),
			MainActivity.context.getString(R.string.mediumserving),
			MainActivity.context.getString(R.string.largeserving), 20, 15, 65), CONDENSED_MLIK(
			MainActivity.context.getResources().getString(
					R.string.CONDENSED_MLIK), "condensedmilk", 175, 438, 700,
			1300, MainActivity.context.getString(R.string.halfcup),
			MainActivity.context.getString(R.string.mediumserving),
			MainActivity.context.getString(R.string.largeserving), 25, 42, 33), BRAIDED_CHEESE(
			MainActivity.context.getResources().getString(R.string.BRAIDED_CHEESE),
			"braidedcheese", 355, MainActivity.smallSliceAmount(355),
			MainActivity.mediumSliceAmount(355),
			MainActivity.largeSliceAmount(355), MainActivity.context
					.getString(R.string.smallslice), MainActivity.context
					.getString(R.string.mediumslice), MainActivity.context
					.getString(R.string.largeslice), 47, 4, 49), ALMOND_MILK_SWEETENED(
			MainActivity.context.getResources().getString(R.string.ALMOND) + " "
					+ MainActivity.context.getResources().getString(R.string.MILK)
					+ " +"
					+ MainActivity.context.getResources().getString(R.string.SUGAR),
			"almondmilksweetend", 30, 35, 60, 120, MainActivity.context.getString(R.string.halfcup),
			MainActivity.context.getString(R.string.mediumserving),
			MainActivity.context.getString(R.string.largeserving), 8, 72, 20), ALMOND_MILK_UNSWEETENED(
			MainActivity.context.getResources().getString(R.string.ALMOND) + " "
					+ MainActivity.context.getResources().getString(R.string.MILK),
			"almondmilkunsweetend", 13, MainActivity.smallCupAmount(13),
			MainActivity.mediumCupAmount(13),
			MainActivity.largeCupAmount(13), MainActivity.context
					.getString(R.string.halfcup), MainActivity.context
					.getString(R.string.mediumserving), MainActivity.context
					.getString(R.string.largeserving), 27, 0, 73), CONDENSED_MLIK_SWEETENED(
			MainActivity.context.getResources().getString(R.string.CONDENSED_MLIK)
					+ " +"
					+ MainActivity.context.getResources().getString(R.string.SUGAR),
			"condensedmilksweetend", 330, 412, 600, 900,
			MainActivity.context.getString(R.string.halfcup),
			MainActivity.context.getString(R.string.mediumserving),
			MainActivity.context.getString(R.string.largeserving), 11, 75, 14), OAT_MILK(
			MainActivity.context.getResources().getString(R.string.OAT) + " "
					+ MainActivity.context.getResources().getString(R.string.MILK),
			"oatmilk", 45, 60, 150, 300,
			MainActivity.context.getString(R.string.halfcup),
			MainActivity.context.getString(R.string.smallserving),
			MainActivity.context.getString(R.string.largeserving), 4, 79, 17), RICE_MILK(
			MainActivity.context.getResources().getString(R.string.RICE) + " "
					+ MainActivity.context.getResources().getString(R.string.MILK),
			"ricemilk", 112, MainActivity.smallCupAmount(112),
			MainActivity.mediumCupAmount(112),
			MainActivity.largeCupAmount(112), MainActivity.context
					.getString(R.string.halfcup), MainActivity.context
					.getString(R.string.mediumserving), MainActivity.context
					.getString(R.string.largeserving), 3, 88, 9), MILK_SOY_CHOCOLATE(
			MainActivity.context.getResources().getString(R.string.MILK_SOY) + " "
					+ MainActivity.context.getResources().getString(R.string.CHOCOLATE),
			"soymilkchocolate", 60, 75, 200, 400,
			MainActivity.context.getString(R.string.halfcup),
			MainActivity.context.getString(R.string.smallserving),
			MainActivity.context.getString(R.string.largeserving), 26, 60, 15), MILK_SOY_STRAWBERRY(
			MainActivity.context.getResources().getString(R.string.MILK_SOY) + " "
					+ MainActivity.context.getResources().getString(R.string.STRAWBERRIES),
			"soymilkstrawberry", 60, 75, 200, 400,
			MainActivity.context.getString(R.string.halfcup),
			MainActivity.context.getString(R.string.smallserving),
			MainActivity.context.getString(R.string.largeserving), 26, 60, 15), MILK_SOY_VANILLA(
			MainActivity.context.getResources().getString(R.string.MILK_SOY) + " "
					+ MainActivity.context.getResources().getString(R.string.VANILLA),
			"soymilkvanilla", 60, 75, 200, 400,
			MainActivity.context.getString(R.string.halfcup),
			MainActivity.context.getString(R.string.smallserving),
			MainActivity.context.getString(R.string.largeserving), 26, 60, 15), SPELT_MILK(
			MainActivity.context.getResources().getString(R.string.SPELT) + " "
					+ MainActivity.context.getResources().getString(R.string.MILK),
			"speltmilk", 50, MainActivity.smallCupAmount(50), 200, 300,
			MainActivity.context.getString(R.string.halfcup),
			MainActivity.context.getString(R.string.smallserving),
			MainActivity.context.getString(R.string.largeserving), 7, 81, 12), STRAWBERRY_MILK(
			MainActivity.context.getResources().getString(R.string.STRAWBERRY) + " "
					+ MainActivity.context.getResources().getString(R.string.MILK),
			"strawberrymilk", 63, MainActivity.smallCupAmount(63),
			MainActivity.mediumCupAmount(63),
			MainActivity.largeCupAmount(63), MainActivity.context
					.getString(R.string.halfcup), MainActivity.context
					.getString(R.string.mediumserving), MainActivity.context
					.getString(R.string.largeserving), 22, 69, 9), VANILLA_MILK(
			MainActivity.context.getResources().getString(R.string.VANILLA) + " "
					+ MainActivity.context.getResources().getString(R.string.MILK),
			"vanillamilk", 70, MainActivity.smallCupAmount(70),
			MainActivity.mediumCupAmount(70),
			MainActivity.largeCupAmount(70), MainActivity.context
					.getString(R.string.halfcup), MainActivity.context
					.getString(R.string.mediumserving), MainActivity.context
					.getString(R.string.largeserving), 22, 65, 13), CHOCOLAT_MILK(
			MainActivity.context.getResources().getString(R.string.CHOCOLAT_MILK),
			"chocolatemilk", 90, MainActivity.smallCupAmount(90),
			MainActivity.mediumCupAmount(90),
			MainActivity.largeCupAmount(90), MainActivity.context
					.getString(R.string.halfcup), MainActivity.context
					.getString(R.string.mediumserving), MainActivity.context
					.getString(R.string.largeserving), 15, 50, 35), HAZELNUTS_MILK(
			MainActivity.context.getResources().getString(R.string.HAZELNUT) + " "
					+ MainActivity.context.getResources().getString(R.string.MILK),
			"hazelnutsmilk", 30, MainActivity.smallCupAmount(30),
			MainActivity.mediumCupAmount(30),
			MainActivity.largeCupAmount(30), MainActivity.context
					.getString(R.string.halfcup), MainActivity.context
					.getString(R.string.mediumserving), MainActivity.context
					.getString(R.string.largeserving), 10, 60, 30), MACADAMIA_NUTS_MILK(
			MainActivity.context.getResources().getString(R.string.MACADAMIA_NUTS) + " "
					+ MainActivity.context.getResources().getString(R.string.MILK),
			"macadamiamilk", 40, 50, 100, 200,
			MainActivity.context.getString(R.string.halfcup),
			MainActivity.context.getString(R.string.smallserving),
			MainActivity.context.getString(R.string.largeserving), 6, 46, 48), COCONUTT_MLIK_DRINK(
			MainActivity.context.getResources().getString(R.string.COCONUT)
					+ " "
					+ MainActivity.context.getResources().getString(R.string.drinks),
			"coconutmilk", 23, MainActivity.smallCupAmount(23),
			MainActivity.mediumCupAmount(23),
			MainActivity.largeCupAmount(23), MainActivity.context
					.getString(R.string.halfcup), MainActivity.context
					.getString(R.string.mediumserving), MainActivity.context
					.getString(R.string.largeserving), 5, 20, 75), COCONUTT_MLIK(
			MainActivity.context.getResources().getString(R.string.COCONUTT_MLIK),
			"coconutmilk_cooking", 230,
			MainActivity.smallCupAmount(230),
			MainActivity.mediumCupAmount(230),
			MainActivity.largeCupAmount(230), MainActivity.context
					.getString(R.string.halfcup), MainActivity.context
					.getString(R.string.mediumserving), MainActivity.context
					.getString(R.string.largeserving), 5, 20, 75);

	/**
	 * Holds the text exactly as assembled at class initialisation, either one resource string or
	 * several joined with literal separators; nothing checks it for null or emptiness, and
	 * getDisplayName hands back this same reference.
	 */
	private final String displayName;
	/**
	 * Not unique across constants. "yoghurt", "milk", "gouda", "harzercheese", "herbs_spread" and
	 * "cornflakescereals" each appear on more than one entry, so a key cannot be mapped back to a
	 * single constant.
	 */
	private final String key;
	/**
	 * Kilocalories per 100 g. This is the divisor in the portion-percent getters and the base for
	 * the macro grams, so every entry needs a positive value here.
	 */
	private final int caloriesPer100g;
	/**
	 * Small, medium and large portion amounts, in the order that matches smallLabel, mediumLabel
	 * and largeLabel.
	 */
	private final int smallAmount;
	/**
	 * Like smallAmount, either a literal or the value a MainActivity helper returned at load time.
	 * The slot decides the pairing, not the helper used: MUSLI passes smallCupAmount(340) here, so
	 * that result is shown with mediumLabel, and SPELT_MILK puts a helper result in the small slot
	 * with the literals 200 and 300 in the other two.
	 */
	private final int mediumAmount;
	/**
	 * Numerator of getLargePercent. The constructor does not require small, medium and large to be
	 * in rising order; any ordering comes only from the values each constant passes.
	 */
	private final int largeAmount;
	/**
	 * Display labels that pair by position with smallAmount, mediumAmount and largeAmount.
	 */
	private final String smallLabel;
	/**
	 * Picked per entry from a shared set of strings, not derived from the position. OAT_MILK puts
	 * the small-serving text here and HERBS_SPREAD the two-tablespoon text, so display code has to
	 * read the wording from this field rather than assume it from the slot.
	 */
	private final String mediumLabel;
	/**
	 * Fixed once at class initialisation; because the field is final and the class loads once per
	 * process, a later locale change leaves this label in the earlier language until the process
	 * restarts.
	 */
	private final String largeLabel;
	/**
	 * Share of caloriesPer100g, in percent, that comes from each macro. These are converted to
	 * grams using 4 kcal per gram for protein and carbs and 9 kcal per gram for fat.
	 */
	private final int proteinPercent;
	/**
	 * Whole-number percent taken as given; nothing checks that the three percentages stay within 0
	 * to 100 or add up to 100, so the gram getters report exactly what these numbers imply. For
	 * PROTEIN_POWDER, carbPercent 10 gives 10 * 350 / 400 = 8.75 g of carbohydrate per 100 g.
	 */
	private final int carbPercent;
	/**
	 * Among the methods shown, only getFatGrams reads this, with a divisor of 900 instead of 400.
	 * For BUTTER, 99 * 720 / 900 = 79.2 g of fat per 100 g; for MARGARINE_SOJA, 100 * 360 / 900 =
	 * 40 g.
	 */
	private final int fatPercent;

	/**
	 * Stores the values unchanged, with no range or null checks. All fields are final, so each
	 * constant's data is fixed after class initialisation.
	 */
	DairyItem(String displayName, String key, int caloriesPer100g,
			int smallAmount, int mediumAmount, int largeAmount,
			String smallLabel, String mediumLabel, String largeLabel,
			int proteinPercent, int carbPercent, int fatPercent) {

		// No assignment reads another field, so their order has no effect; each copies one
		// argument, and String arguments are kept as the same objects the initialiser created.
		this.displayName = displayName;
		// Stored as given, with no trimming or case change, so two keys only match if the literals
		// in the table are identical.
		this.key = key;
		// A zero or negative value would pass through here unchecked and show up only later, in
		// the division of the percent getters and the products of the gram getters.
		this.caloriesPer100g = caloriesPer100g;
		// In every helper-based entry, the number passed to the helper equals the entry's
		// caloriesPer100g, so changing the calorie argument without the helper arguments leaves
		// portion amounts computed from the old value.
		this.smallAmount = smallAmount;
		this.mediumAmount = mediumAmount;
		this.largeAmount = largeAmount;
		this.smallLabel = smallLabel;
		this.mediumLabel = mediumLabel;
		this.largeLabel = largeLabel;

		// Read only by the gram getters, which multiply them by caloriesPer100g on each call
		// instead of storing grams.
		this.proteinPercent = proteinPercent;
		this.carbPercent = carbPercent;
		this.fatPercent = fatPercent;
	}

	/**
	 * Per 100 g, not per portion, despite the shorter name.
	 */
	public int getCalories() {
		// Returns the field with no scaling. Energy for w grams is caloriesPer100g * w / 100; for
		// 150 g of BUTTER that is 720 * 150 / 100 = 1080 kcal.
		return caloriesPer100g;
	}

	/**
	 * Returns the stored small amount as passed in; it does no division, so it cannot reach the
	 * Infinity case described in getSmallPercent.
	 */
	public int getSmallAmount() {
		return smallAmount;
	}

	/**
	 * Pairs by position with getMediumLabel and getMediumPercent; for MILK_POWDER these give 80,
	 * the two-tablespoon text, and 80 * 100.0 / 500 = 16.
	 */
	public int getMediumAmount() {
		return mediumAmount;
	}

	/**
	 * For entries built with a helper, such as CHEESE_GOUDA, this is the value
	 * largeSliceAmount(355) produced when the enum loaded, not the result of a fresh call to that
	 * helper.
	 */
	public int getLargeAmount() {
		return largeAmount;
	}

	/**
	 * Return the rounded value of (smallAmount * 100 / caloriesPer100g)
	 */
	public int getSmallPercent() {
		// The 100.0 literal forces double arithmetic, so the result is not truncated early by
		// integer division. Adding 0.5 before the int cast rounds half up, which is correct only
		// for non-negative results. For EGG_YOLK, 100 * 100.0 / 320 = 31.25, and 31.75 becomes 31.
		// A caloriesPer100g of 0 would produce Infinity, or NaN when the amount is also 0. The int
		// cast turns these into Integer.MAX_VALUE and 0, with no exception thrown.
		return (int) (this.smallAmount * 100.0 / this.caloriesPer100g + 0.5);
	};

	/**
	 * Same rounding as getSmallPercent, applied to mediumAmount. For CONDENSED_MLIK, 700 * 100.0 /
	 * 175 = 400.0, which stays 400.
	 */
	public int getMediumPercent() {
		// Recomputed on every call from final fields, so repeated calls agree and nothing is
		// cached. For GRIT, 200 * 100.0 / 330 ≈ 60.61, plus 0.5 gives 61.11, which the cast
		// truncates to 61.
		return (int) (this.mediumAmount * 100.0 / this.caloriesPer100g + 0.5);
	}

	/**
	 * Same rounding as getSmallPercent, applied to largeAmount. For CONDENSED_MLIK, 1300 * 100.0 /
	 * 175 ≈ 742.86, which rounds to 743.
	 */
	public int getLargePercent() {
		// For GRIT, 300 * 100.0 / 330 ≈ 90.91, plus 0.5 is 91.41, truncated to 91; for RICOTTA,
		// 680 * 100.0 / 170 = 400 exactly. The cast truncates toward zero, which is what turns the
		// added 0.5 into half-up rounding for these positive values.
		return (int) (this.largeAmount * 100.0 / this.caloriesPer100g + 0.5);
	}

	/**
	 * Returns the same String object on every call. The small label need not read as small: for
	 * HERBS_SPREAD, VEGETABLE_SPREAD and the other spreads it is the one-tablespoon text.
	 */
	public String getSmallLabel() {
		return smallLabel;
	}

	/**
	 * For TOMATO_MOTARELLA_SPREAD, CHEESE_SPREAD and MEXICAN_SPREAD this middle label is the
	 * small-serving text, while the one-tablespoon text sits in the small slot.
	 */
	public String getMediumLabel() {
		return mediumLabel;
	}

	/**
	 * Describes largeAmount; for HERBS_SPREAD, VEGETABLE_SPREAD and MEDITERRANEAN_SPREAD it is the
	 * small-serving text, covering amounts of 250, 125 and 300.
	 */
	public String getLargeLabel() {
		return largeLabel;
	}

	/**
	 * For EGGS_OMELET_CHEEESE_MEAT the name is the omelette text, " +", the cheese text, a bare
	 * "+", then the meat text, so its two separators differ by a space; the plant-milk entries
	 * join two words with a single space.
	 */
	public String getDisplayName() {
		return displayName;
	}

	/**
	 * Returns the untranslated literal, the same in every locale, unlike getDisplayName.
	 * YOGURT_01, YOGURT_15, YOGURT_35 and GREEK_YOGURT all return "yoghurt", so code that needs
	 * one particular entry has to compare the constant itself or its name().
	 */
	public String getKey() {
		return key;
	}

	/**
	 * Amount of protein per 100 g
	 */
	public float getProteinGrams() {
		// The cast applies only to proteinPercent, so the multiplication and division run in
		// float. Dividing by 400 combines the percent-to-fraction step (100) with 4 kcal per gram
		// of protein. For EGG_YOLK, 22 * 320 / 400 = 17.6 g.
		return (float) this.proteinPercent * this.caloriesPer100g / 400.0F;
	}

	/**
	 * Amount of carbs per 100 g
	 */
	public float getCarbGrams() {
		// Same formula as protein, with 4 kcal per gram of carbohydrate. For EGG_YOLK, 4 * 320 /
		// 400 = 3.2 g.
		return (float) this.carbPercent * this.caloriesPer100g / 400.0F;
	}

	/**
	 * Amount of fat per 100 g
	 */
	public float getFatGrams() {
		// Divides by 900 because fat provides 9 kcal per gram. For EGG_YOLK, 74 * 320 / 900 ≈ 26.3
		// g. Together with the protein and carb figures, that gives 17.6 * 4 + 3.2 * 4 + 26.3 * 9
		// ≈ 320 kcal, which matches caloriesPer100g when the three percents add up to 100.
		return (float) this.fatPercent * this.caloriesPer100g / 900.0F;
	}
}
