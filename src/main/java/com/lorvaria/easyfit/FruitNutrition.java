/*
 * Defines a fixed catalogue of fruit entries, each holding a localized display name, an image
 * name, kilocalories per 100 g, calorie values and labels for three serving sizes, and how its
 * energy splits between protein, carbohydrate and fat. All constants are built during class
 * initialization, and their strings are read through MainActivity.instance, so that static must
 * already hold a live activity before anything touches this enum; otherwise the first access
 * throws. The strings are resolved once and kept in final fields, so they stay in whatever
 * language was active at that moment. Getters return the stored values, convert a serving's
 * calories into a percentage of the 100 g value, or turn the energy shares into grams per 100 g.
 */
package com.lorvaria.easyfit;

import yuka.compteur.calories.R;

//  =============================================
//  Definition of all different fruits
//  with following aspects:
//  - name
//  - calories per 100g
//  - amounts of three different sizes
//  - different serving sizes including 
//    different weights according to size
//  

enum FruitNutrition {
	/**
	 * Serving calories here are not literals but come from static MainActivity helpers applied to
	 * the same 260 passed as the per-100 g value, so they follow that number if it is edited. With
	 * a 0/100/0 split all energy counts as carbohydrate: getCarbohydrate gives 100*260/400 = 65.0,
	 * and protein and fat give 0.
	 */
	DRIED_FRUIT(MainActivity.instance.getResources().getString(R.string.DRIED_FRUIT),"driedfruit",260,MainActivity.caloriesLightPortion(260),MainActivity.caloriesHalfCup(260),MainActivity.caloriesMediumPortion(260),MainActivity.instance.getString(R.string.smallserving),MainActivity.instance.getString(R.string.mediumserving),MainActivity.instance.getString(R.string.largeserving),0,100,0),
	/**
	 * Traced through the percent getters with 55 kcal per 100 g: small 55 gives 100, medium 75
	 * gives 7500/55 = 136.36, rounded to 136, and large 110 gives 200.
	 */
	APPLE(MainActivity.instance.getResources().getString(R.string.APPLE),"apples",55,55,75,110,MainActivity.instance.getString(R.string.small),MainActivity.instance.getString(R.string.medium),MainActivity.instance.getString(R.string.large),1,96,3),
	/**
	 * The name joins two localized strings with a space in this fixed order, whatever the
	 * language's usual word order. The image name is shared with APPLE, so the two entries show
	 * the same picture name.
	 */
	APPLE_DRIED(MainActivity.instance.getResources().getString(R.string.APPLE)+" "+MainActivity.instance.getResources().getString(R.string.DRIED),"apples",240,120,220,320,MainActivity.instance.getString(R.string.smallserving),MainActivity.instance.getString(R.string.mediumserving),MainActivity.instance.getString(R.string.largeserving),1,98,1),
	APRICOT(MainActivity.instance.getResources().getString(R.string.APRICOT),"apricots",55,55,75,110,MainActivity.instance.getString(R.string.small),MainActivity.instance.getString(R.string.medium),MainActivity.instance.getString(R.string.large),10,83,7),
	APRICOT_DRIED(MainActivity.instance.getResources().getString(R.string.APRICOT)+" " + MainActivity.instance.getResources().getString(R.string.DRIED), "apricots", 240, 120, 220, 320, MainActivity.instance.getString(R.string.smallserving), MainActivity.instance.getString(R.string.mediumserving), MainActivity.instance.getString(R.string.largeserving), 5, 93, 2),
	/**
	 * Labels count pieces and the calories scale exactly with the count, 45, 90 and 135. getFat
	 * here is 90*160/900 = 16.0 grams.
	 */
	AVOCADO(MainActivity.instance.getResources().getString(R.string.AVOCADO), "avocado", 160, 45, 90, 135, MainActivity.instance.getString(R.string.onepiece), MainActivity.instance.getString(R.string.twopieces), MainActivity.instance.getString(R.string.threepieces), 5, 5, 90),
	BANANA(MainActivity.instance.getResources().getString(R.string.BANANA), "bananas", 90, 90, 105, 120, MainActivity.instance.getString(R.string.small), MainActivity.instance.getString(R.string.medium),MainActivity.instance.getString(R.string.large),5,92,3),
	/**
	 * Per-piece calories are small next to the 100 g value, so the percent getters show rounding:
	 * 4*100/65 = 6.15, plus 0.5 truncates to 6.
	 */
	CHERRIES(MainActivity.instance.getResources().getString(R.string.CHERRIES), "cherries", 65, 4, 8, 12, MainActivity.instance.getString(R.string.onepiece),MainActivity.instance.getString(R.string.twopieces),MainActivity.instance.getString(R.string.threepieces),6,91,3),
	COCONUT(MainActivity.instance.getResources().getString(R.string.COCONUT), "coconut1", 355, 160, 320, 480, MainActivity.instance.getString(R.string.onepiece), MainActivity.instance.getString(R.string.twopieces), MainActivity.instance.getString(R.string.threepieces), 3, 18, 79),
	COCONUT_DRIED(MainActivity.instance.getResources().getString(R.string.COCONUT)+" "+MainActivity.instance.getResources().getString(R.string.DRIED), "coconut1", 355, 150, 250, 350, MainActivity.instance.getString(R.string.smallserving), MainActivity.instance.getString(R.string.mediumserving), MainActivity.instance.getString(R.string.largeserving), 3, 30, 67),
	FIGS(MainActivity.instance.getResources().getString(R.string.FIGS), "figs", 75, 30, 38, 48, MainActivity.instance.getString(R.string.small), MainActivity.instance.getString(R.string.medium), MainActivity.instance.getString(R.string.large), 4, 93, 3),
	FIGS_DRIED(MainActivity.instance.getResources().getString(R.string.FIGS)+" "+MainActivity.instance.getResources().getString(R.string.DRIED), "figs", 250, 125, 225, 325, MainActivity.instance.getString(R.string.smallserving), MainActivity.instance.getString(R.string.mediumserving), MainActivity.instance.getString(R.string.largeserving), 4, 93, 3),
	/**
	 * Serving calories may exceed the per-100 g value, and nothing caps the percentages:
	 * 150*100/70 = 214.28, so getSmallPercent returns 214.
	 */
	FIGS_CANNED(MainActivity.instance.getResources().getString(R.string.FIGS)+" "+MainActivity.instance.getResources().getString(R.string.CANNED), "canned_figs", 70, 150, 250, 350, MainActivity.instance.getString(R.string.smallserving), MainActivity.instance.getString(R.string.mediumserving), MainActivity.instance.getString(R.string.largeserving), 2, 97, 1),
	GRAPEFRUIT(MainActivity.instance.getResources().getString(R.string.GRAPEFRUIT),"grapefruit",32,60,100,105,MainActivity.instance.getString(R.string.small),MainActivity.instance.getString(R.string.medium),MainActivity.instance.getString(R.string.large),7,90,3),
	/**
	 * The labels are one, five and ten pieces, and the calories 4, 20 and 40 follow that count at
	 * 4 kcal per piece.
	 */
	GRAPES(MainActivity.instance.getResources().getString(R.string.GRAPES), "grapes1", 70, 4, 20, 40, MainActivity.instance.getString(R.string.onepiece),MainActivity.instance.getString(R.string.fivepieces),MainActivity.instance.getString(R.string.tenpieces),4,94,2),
	KIWI(MainActivity.instance.getResources().getString(R.string.KIWI), "kiwi", 60, 50, 100, 150, MainActivity.instance.getString(R.string.onepiece),MainActivity.instance.getString(R.string.twopieces),MainActivity.instance.getString(R.string.threepieces),7,86,7),
	MANGO(MainActivity.instance.getResources().getString(R.string.MANGO), "mango" , 60, 120, 240, 360, MainActivity.instance.getString(R.string.onepiece), MainActivity.instance.getString(R.string.twopieces), MainActivity.instance.getString(R.string.threepieces), 3, 94,3),
	PEARS(MainActivity.instance.getResources().getString(R.string.PEARS), "pear", 60, 100, 200, 300,MainActivity.instance.getString(R.string.onepiece),MainActivity.instance.getString(R.string.twopieces),MainActivity.instance.getString(R.string.threepieces),2,96,2),
	/**
	 * Large pieces give big percentages: 1300*100/36 = 3611.1, so getLargePercent returns 3611.
	 */
	HONEYDEW(MainActivity.instance.getResources().getString(R.string.HONEYDEW), "honeydew",36,360,460,1300,MainActivity.instance.getString(R.string.smallpiece),MainActivity.instance.getString(R.string.mediumpiece),MainActivity.instance.getString(R.string.largepiece),6,91,3),
	WATERMELON(MainActivity.instance.getResources().getString(R.string.WATERMELON), "watermelon",40,380,480,1400,MainActivity.instance.getString(R.string.smallpiece),MainActivity.instance.getString(R.string.mediumpiece),MainActivity.instance.getString(R.string.largepiece),5,91,4),
	CANTALOUPE(MainActivity.instance.getResources().getString(R.string.CANTALOUPE), "cantaloupe",35,15,25,40,MainActivity.instance.getString(R.string.smallslice),MainActivity.instance.getString(R.string.mediumslice),MainActivity.instance.getString(R.string.largeslice),10,85,5),
	WINTERMELON_COOKED(MainActivity.instance.getResources().getString(R.string.WINTERMELON)+" " + MainActivity.instance.getResources().getString(R.string.COOKED), "wintermelone",15,50,75,100,MainActivity.instance.getString(R.string.smallserving),MainActivity.instance.getString(R.string.mediumserving),MainActivity.instance.getString(R.string.largeserving),10,80,10),
	BITTERRMELON_COOKED(MainActivity.instance.getResources().getString(R.string.BITTERMELON) + " " + MainActivity.instance.getResources().getString(R.string.COOKED), "honeydew",45,100,200,300,MainActivity.instance.getString(R.string.smallserving),MainActivity.instance.getString(R.string.mediumserving),MainActivity.instance.getString(R.string.largeserving),10,35,55),
	NECTARINE_COOKED(MainActivity.instance.getResources().getString(R.string.NECTARINE)+" "+MainActivity.instance.getResources().getString(R.string.COOKED), "nectarine",90,200,350,450,MainActivity.instance.getString(R.string.smallserving),MainActivity.instance.getString(R.string.mediumserving),MainActivity.instance.getString(R.string.largeserving),5,90,5),
	/**
	 * Labels are matched by position only, so getSmallLabel returns the one-piece text,
	 * getMediumLabel the small-serving text and getLargeLabel the medium-serving text.
	 */
	NECTARINE_DRIED(MainActivity.instance.getResources().getString(R.string.NECTARINE)+" "+MainActivity.instance.getResources().getString(R.string.DRIED), "nectarine",250,60,125,250,MainActivity.instance.getString(R.string.onepiece),MainActivity.instance.getString(R.string.smallserving),MainActivity.instance.getString(R.string.mediumserving),7,93,0),
	PAPAYA_DRIED(MainActivity.instance.getResources().getString(R.string.PAPAYA)+" " + MainActivity.instance.getResources().getString(R.string.DRIED), "papaya",260,60,125,250,MainActivity.instance.getString(R.string.onepiece),MainActivity.instance.getString(R.string.smallserving),MainActivity.instance.getString(R.string.mediumserving),5,90,5),
	PAPAYA_CANNED(MainActivity.instance.getResources().getString(R.string.PAPAYA)+" "+MainActivity.instance.getResources().getString(R.string.CANNED), "canned_papaya", 75, 100, 200, 300, MainActivity.instance.getString(R.string.smallserving),MainActivity.instance.getString(R.string.mediumserving),MainActivity.instance.getString(R.string.largeserving),2,97,1),
	PEACHES_CANNED(MainActivity.instance.getResources().getString(R.string.PEACHES)+" "+MainActivity.instance.getResources().getString(R.string.CANNED), "canned_peaches", 50, 75, 175, 275, MainActivity.instance.getString(R.string.smallserving),MainActivity.instance.getString(R.string.mediumserving),MainActivity.instance.getString(R.string.largeserving),0,100,0),
	PEARS_CANNED(MainActivity.instance.getResources().getString(R.string.PEARS)+" "+MainActivity.instance.getResources().getString(R.string.CANNED), "canned_pears", 75, 100, 200, 300, MainActivity.instance.getString(R.string.smallserving),MainActivity.instance.getString(R.string.mediumserving),MainActivity.instance.getString(R.string.largeserving),2,97,1),
	PINEAPPLE_CANNED(MainActivity.instance.getResources().getString(R.string.PINEAPPLE)+" "+MainActivity.instance.getResources().getString(R.string.CANNED), "canned_pineapple", 30, 15, 25, 35, MainActivity.instance.getString(R.string.smallpiece),MainActivity.instance.getString(R.string.mediumpiece),MainActivity.instance.getString(R.string.largepiece),5,93,2),
	PLUMS_CANNED(MainActivity.instance.getResources().getString(R.string.PLUMS)+" "+MainActivity.instance.getResources().getString(R.string.CANNED), "canned_plums", 30, 30, 45, 60, MainActivity.instance.getString(R.string.smallpiece),MainActivity.instance.getString(R.string.mediumpiece),MainActivity.instance.getString(R.string.largepiece),3,96,1), 
	PRUNE_DRIED(MainActivity.instance.getResources().getString(R.string.PRUNE)+" "+MainActivity.instance.getResources().getString(R.string.DRIED), "prunedried",240,20,100,200,MainActivity.instance.getString(R.string.onepiece),MainActivity.instance.getString(R.string.smallserving),MainActivity.instance.getString(R.string.largeserving),3,96,1),
	RAISINS(MainActivity.instance.getResources().getString(R.string.RAISINS),"raisins",300,80,160,240,MainActivity.instance.getString(R.string.smallserving),MainActivity.instance.getString(R.string.mediumserving),MainActivity.instance.getString(R.string.largeserving),4,95,1),
	/**
	 * The joining string is " +", so the display name has a space and a plus sign between the two
	 * localized words.
	 */
	RAISINS_CHOCOLATE(MainActivity.instance.getResources().getString(R.string.RAISINS)+" +"+MainActivity.instance.getResources().getString(R.string.CHOCOLATE), "raisinsandchocolate", 390, 120, 200, 280, MainActivity.instance.getString(R.string.smallserving),MainActivity.instance.getString(R.string.mediumserving),MainActivity.instance.getString(R.string.largeserving),5,65,30),
	RASPBERRIES_FROZEN(MainActivity.instance.getResources().getString(R.string.RASPBERRIES)+" "+MainActivity.instance.getResources().getString(R.string.FROZEN), "raspberry", 50, 125, 175, 225, MainActivity.instance.getString(R.string.smallserving),MainActivity.instance.getString(R.string.mediumserving),MainActivity.instance.getString(R.string.largeserving),8,82,10),
	STRAWBERRY_FROZEN(MainActivity.instance.getResources().getString(R.string.STRAWBERRIES)+" "+MainActivity.instance.getResources().getString(R.string.FROZEN), "strawberry", 35, 100, 150, 200, MainActivity.instance.getString(R.string.smallserving),MainActivity.instance.getString(R.string.mediumserving), MainActivity.instance.getString(R.string.largeserving),5,90,5),
	STRAWBERRY_CANNED(MainActivity.instance.getResources().getString(R.string.STRAWBERRIES)+" "+MainActivity.instance.getResources().getString(R.string.CANNED), "canned_strawberries", 90, 200, 300, 400, MainActivity.instance.getString(R.string.smallserving), MainActivity.instance.getString(R.string.mediumserving), MainActivity.instance.getString(R.string.largeserving), 2, 97, 1),
	LITCHIS(MainActivity.instance.getResources().getString(R.string.LITCHIS), "litchis", 70, 75, 100, 150, MainActivity.instance.getString(R.string.smallserving),MainActivity.instance.getString(R.string.mediumserving), MainActivity.instance.getString(R.string.largeserving), 5, 90, 5),
	LITCHIS_DRIED(MainActivity.instance.getResources().getString(R.string.LITCHIS)+" "+MainActivity.instance.getResources().getString(R.string.DRIED), "litchis", 270, 150, 200, 250, MainActivity.instance.getString(R.string.smallserving),MainActivity.instance.getString(R.string.mediumserving), MainActivity.instance.getString(R.string.largeserving), 5, 90, 5), 

	/**
	 * Piece entries like this one use exact multiples of the one-piece calories, 35, 70 and 105.
	 */
	CLEMENTINE(MainActivity.instance.getResources().getString(R.string.CLEMENTINE), "clementine", 47, 35, 70, 105, MainActivity.instance.getString(R.string.onepiece),MainActivity.instance.getString(R.string.twopieces),MainActivity.instance.getString(R.string.threepieces),5,92,3),
	NECTARINE(MainActivity.instance.getResources().getString(R.string.NECTARINE), "nectarine", 48, 60, 120, 180, MainActivity.instance.getString(R.string.onepiece),MainActivity.instance.getString(R.string.twopieces),MainActivity.instance.getString(R.string.threepieces),8,86,6),
	/**
	 * All three serving values come from different MainActivity portion helpers applied to the 55
	 * kcal per 100 g, while the labels are fixed piece sizes.
	 */
	ORANGES(MainActivity.instance.getResources().getString(R.string.ORANGES), "orange", 55, MainActivity.caloriesModestPortion(55), MainActivity.caloriesMediumPortion(55), MainActivity.caloriesLargePortion(55), 
			MainActivity.instance.getString(R.string.smallpiece),
			MainActivity.instance.getString(R.string.mediumpiece), 
			MainActivity.instance.getString(R.string.largepiece), 
			8, 90, 2),
			PAPAYA(MainActivity.instance.getResources().getString(R.string.PAPAYA), "papaya", 40, 60, 120, 150, MainActivity.instance.getString(R.string.small), 
					MainActivity.instance.getString(R.string.medium), 
					MainActivity.instance.getString(R.string.large), 
					6, 91, 3),
	PEACHES(MainActivity.instance.getResources().getString(R.string.PEACHES), "peach", 40, 30, 40, 60, MainActivity.instance.getString(R.string.small), 
			MainActivity.instance.getString(R.string.medium), 
			MainActivity.instance.getString(R.string.large), 
			7, 88, 5),
	/**
	 * The slices use tiny, mini and small portion helpers on 50 kcal per 100 g, so their values
	 * move with that figure.
	 */
	PINEAPPLE(MainActivity.instance.getResources().getString(R.string.PINEAPPLE), "pineapple", 50, 
			MainActivity.caloriesTinyPortion(50), 
			MainActivity.caloriesMiniPortion(50), 
			MainActivity.caloriesSmallPortion(50), 
			MainActivity.instance.getString(R.string.smallslice), 
			MainActivity.instance.getString(R.string.mediumslice), 
			MainActivity.instance.getString(R.string.largeslice), 
			3, 95, 2),
			STRAWBERRIES(MainActivity.instance.getResources().getString(R.string.STRAWBERRIES), "strawberry", 35, 70, 130, 180, 
				MainActivity.instance.getString(R.string.smallserving), 
				MainActivity.instance.getString(R.string.mediumserving), 
				MainActivity.instance.getString(R.string.largeserving), 
				6, 86, 8),
				// different amounts for small medium and large
				CRANBERRIE(MainActivity.instance.getResources().getString(R.string.CRANBERRIE), "cranberries", 45, 90, 150, 200, 
					MainActivity.instance.getString(R.string.smallserving), 
					MainActivity.instance.getString(R.string.mediumserving), 
					MainActivity.instance.getString(R.string.largeserving), 
					6, 86, 8),
					CRANBERRIE_DRIED(MainActivity.instance.getResources().getString(R.string.CRANBERRIE)+" "+MainActivity.instance.getResources().getString(R.string.DRIED), "cranberries", 300, 100, 200, 300, 
						MainActivity.instance.getString(R.string.smallserving), 
						MainActivity.instance.getString(R.string.mediumserving), 
						MainActivity.instance.getString(R.string.largeserving), 
						0, 95, 5),

						/**
						 * Plain and frozen blackberries share the image name but carry different
						 * per-100 g values, 35 and 65.
						 */
						BLACKBERRIES(MainActivity.instance.getResources().getString(R.string.BLACKBERRIES), "blackberry",35,70,130,180, 
							MainActivity.instance.getString(R.string.smallserving), 
							MainActivity.instance.getString(R.string.mediumserving), 
							MainActivity.instance.getString(R.string.largeserving), 
							10, 80, 10),
							BLACKBERRIES_FROZEN(MainActivity.instance.getResources().getString(R.string.BLACKBERRIES)+" "+MainActivity.instance.getResources().getString(R.string.FROZEN), "blackberry",65,200,300,400, 
								MainActivity.instance.getString(R.string.smallserving), 
								MainActivity.instance.getString(R.string.mediumserving), 
								MainActivity.instance.getString(R.string.largeserving), 
								7, 90, 3),
								BLUEBERRIES(MainActivity.instance.getResources().getString(R.string.BLUEBERRIES), "blueberries",60,90,150,200,
			MainActivity.instance.getString(R.string.smallserving),
			MainActivity.instance.getString(R.string.mediumserving),
			MainActivity.instance.getString(R.string.largeserving),
			3,92,5),
			RASPBERRIES(MainActivity.instance.getResources().getString(R.string.RASPBERRIES), "raspberry",60,90,150,200, 
				MainActivity.instance.getString(R.string.smallserving), 
				MainActivity.instance.getString(R.string.mediumserving), 
				MainActivity.instance.getString(R.string.largeserving), 
				7, 83, 10),
				/**
				 * The first label is the half-cup text and pairs with the half-cup helper, while
				 * the other two use the large and extra-large helpers under medium and large
				 * serving labels.
				 */
				PLUMS(MainActivity.instance.getResources().getString(R.string.PLUMS), "plums", 50, MainActivity.caloriesHalfCup(50), MainActivity.caloriesLargePortion(50), MainActivity.caloriesExtraLargePortion(50),			
					MainActivity.instance.getString(R.string.halfcup),
					MainActivity.instance.getString(R.string.mediumserving), 
					MainActivity.instance.getString(R.string.largeserving), 
					6, 89, 5),
					DATE(MainActivity.instance.getResources().getString(R.string.DATE), "date", 280, 22, 44, 66, 
						MainActivity.instance.getString(R.string.onepiece), 
						MainActivity.instance.getString(R.string.twopieces), 
						MainActivity.instance.getString(R.string.threepieces),
						3, 96, 1),
						LEMON(MainActivity.instance.getResources().getString(R.string.LEMON), "lemon", 30, 15, 25, 35, 
							MainActivity.instance.getString(R.string.smallpiece), 
							MainActivity.instance.getString(R.string.mediumpiece), 
							MainActivity.instance.getString(R.string.largepiece),
							10, 88, 2),
							APPLE_CABBAGE(MainActivity.instance.getResources().getString(R.string.APPLE_CABBAGE), "apple_cabbage", 55, 100, 200, 300, MainActivity.instance.getString(R.string.smallserving),MainActivity.instance.getString(R.string.mediumserving),MainActivity.instance.getString(R.string.largeserving),10,60,30),
							FRUITSALAD(MainActivity.instance.getResources().getString(R.string.FRUITSALAD), "fruitsalad", 60, 120, 220, 320, 
								MainActivity.instance.getString(R.string.smallserving), 
								MainActivity.instance.getString(R.string.mediumserving), 
								MainActivity.instance.getString(R.string.largeserving), 
								5, 85, 10),
								DAGON_FRUIT(MainActivity.instance.getResources().getString(R.string.DAGON_FRUIT), "dragonfruit", 50, 50, 55, 65,
									MainActivity.instance.getString(R.string.smallpiece), 
									MainActivity.instance.getString(R.string.mediumpiece), 
									MainActivity.instance.getString(R.string.largepiece), 
									5, 90, 5),
									KAKI(MainActivity.instance.getResources().getString(R.string.KAKI), "khaki", 70, 100, 110, 120, MainActivity.instance.getString(R.string.smallpiece), MainActivity.instance.getString(R.string.mediumpiece), MainActivity.instance.getString(R.string.largepiece), 3, 95, 2),
									PUMMELO(MainActivity.instance.getResources().getString(R.string.PUMMELO), "pummelo", 40, 120, 180, 230, MainActivity.instance.getString(R.string.smallpiece), MainActivity.instance.getString(R.string.mediumpiece), MainActivity.instance.getString(R.string.largepiece), 8, 90, 2),
									GOJI_BERRY(MainActivity.instance.getResources().getString(R.string.GOJI_BERRY), "gojiberry", 345, 120, 180, 230, MainActivity.instance.getString(R.string.smallserving), MainActivity.instance.getString(R.string.mediumserving), MainActivity.instance.getString(R.string.largeserving), 15, 70, 15),
									POMEGRANTE(MainActivity.instance.getResources().getString(R.string.POMEGRANTE), "pomegranate", 80, 160, 240, 320, MainActivity.instance.getString(R.string.smallpiece), MainActivity.instance.getString(R.string.mediumpiece), MainActivity.instance.getString(R.string.largepiece), 5, 85, 10),
									ROSE_HIP(MainActivity.instance.getResources().getString(R.string.ROSE_HIP), "rosehips", 90, 180, 270, 360, MainActivity.instance.getString(R.string.smallserving), MainActivity.instance.getString(R.string.mediumserving), MainActivity.instance.getString(R.string.largeserving), 16, 81, 3),
									/**
									 * This semicolon closes the list of constants, and the lone
									 * one on the next line is an empty declaration that changes
									 * nothing.
									 */
									PHYSALIS(MainActivity.instance.getResources().getString(R.string.PHYSALIS), "physalis", 80, 160, 240, 320, MainActivity.instance.getString(R.string.smallserving), MainActivity.instance.getString(R.string.mediumserving), MainActivity.instance.getString(R.string.largeserving), 14, 80, 6);
	;

	// small, medium and large are different amount 
	private final int calories, smallCalories, largeCalories, mediumCalories ;

	/**
	 * The labels and displayName hold localized text fixed at class initialization, while
	 * imageName is a plain literal that several constants share.
	 */
	private final String smallLabel, mediumLabel, largeLabel, displayName, imageName;

	/**
	 * Shares of the per-100 g energy in whole percent; in every constant here the three add up to
	 * 100, and the macro getters turn them into grams.
	 */
	private final int proteinPercent, carbohydratePercent, fatPercent;

	/**
	 * Argument order matters because nothing checks it. Calories are per 100 g, then the small,
	 * medium and large serving calories, then the three labels in the same order. The last three
	 * ints go to proteinPercent, carbohydratePercent and fatPercent in that order, so swapping two
	 * of them in a row silently swaps the macro getters.
	 */
	FruitNutrition(String name, String img, int calories, 
			int small, 
			int medium, 
			int large, 
			String smallL, 
			String mediumL, 
			String largeL, 
			int protein, 
			int carb,  
			int fat){
		// Enum constructors run once per constant, in declaration order, during class
		// initialization; the arguments are stored as they come, with no range or sum checks.
		displayName = name;
		imageName = img;
		this.calories = calories;
		smallCalories = small;
		mediumCalories = medium;
		largeCalories = large;
		smallLabel = smallL;
		mediumLabel = mediumL;
		largeLabel = largeL;
		proteinPercent = protein;
		carbohydratePercent = carb;
		fatPercent = fat;
	}

	/**
	 * Kilocalories per 100 g and the denominator of all three percent getters; every constant here
	 * sets it above zero.
	 */
	public int getCalories()  {
		return calories;
	}

	/**
	 * Returns the stored serving calories unchanged, whether the constant gave a literal or a
	 * value from a MainActivity helper.
	 */
	public int getSmallCalories()  {
		return smallCalories;
	}

	public int getMediumCalories()  {
		return mediumCalories;
	}

	public int getLargeCalories()  {
		return largeCalories;
	}

	/**
	 * The double cast makes the division exact, and adding 0.5 before the int cast rounds half up
	 * for the non-negative values used here. Since calories is per 100 g, the result reads as the
	 * serving's weight in grams. A zero calories value would divide by zero in double and the cast
	 * would yield Integer.MAX_VALUE.
	 */
	public int getSmallPercent() {
		return (int) (smallCalories * 100 / (double) calories + 0.5);
	}

	/**
	 * Same rounding as the small case: for BANANA, 105*100/90 = 116.67, plus 0.5 truncates to 117.
	 */
	public int getMediumPercent() {
		return (int) (mediumCalories * 100 / (double) calories + 0.5);
	}

	/**
	 * Same formula on the large value: for WATERMELON, 1400*100/40 = 3500 exactly.
	 */
	public int getLargePercent() {
		return (int) (largeCalories * 100 / (double) calories + 0.5);
	}

	public String getSmallLabel()  {
		return smallLabel;
	}
	public String getMediumLabel()  {
		return mediumLabel;
	}
	public String getLargeLabel()  {
		return largeLabel;
	}

	/**
	 * Returns the string built at class initialization, so a later locale change does not alter
	 * it.
	 */
	public String getDisplayName() {
		return displayName;
	}

	/**
	 * Not unique, since APPLE and APPLE_DRIED, or RASPBERRIES and RASPBERRIES_FROZEN, return the
	 * same value, so it cannot tell constants apart.
	 */
	public String getImageName() {
		return imageName;
	}
	//10 calories gives 2,5 

	public float getProtein() {
		// Grams of protein per 100 g, at 4 kcal per gram. percent*calories stays an int, and
		// the float division keeps the fraction. For APPLE, 1*55/400 = 0.1375.
		return proteinPercent * calories / 400f;
	}

	public float getCarbohydrate() {
		// Grams per 100 g at 4 kcal per gram, as for protein. For BANANA, 92*90/400 = 20.7.
		return carbohydratePercent * calories / 400f;
	}

	/**
	 * Grams of fat per 100 g at 9 kcal per gram. The int product keeps the fraction only through
	 * the float division: for AVOCADO, 90*160 = 14400, and 14400/900 = 16.0.
	 */
	public float getFat() {
		return fatPercent * calories / 900f;
	}

}
