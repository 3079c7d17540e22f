/*
 * Defines a fixed catalogue of activities as enum constants, each holding a localized display
 * name, an icon name string and three levels, where every level has its own label and four int
 * values in the columns named Below70, Below85, Below100 and From100. All names and labels are
 * read from Android string resources through MainActivity.context once, while the enum class
 * initializes, and are then kept in final fields, so a later change of device language does not
 * update them. The constructor copies its seventeen arguments into fields and the public getters
 * return them unchanged; nothing here picks a level or a column, which is left to callers. The
 * enum has no public modifier, so only code in this package can refer to it.
 */
package com.lorvaria.easyfit;

import yuka.compteur.calories.R;

/**
 * All trainings, each with an icon and three levels of four values.
 *
 */
 enum Exercise {
	 /**
	  * Every label argument calls MainActivity.context.getResources().getString(...) while the
	  * enum class is being initialized, so MainActivity.context must already hold a live instance
	  * before any code first touches Exercise, including values() and valueOf(). If it is still
	  * null, initialization throws ExceptionInInitializerError and every later use of Exercise in
	  * the same process fails with NoClassDefFoundError. BURNED_CALORIES itself has three empty
	  * labels and all twelve values at 0, so code that divides by or scales with a level value
	  * must handle a 0 for this entry.
	  */
	 BURNED_CALORIES(MainActivity.context.getResources().getString(R.string.BURNED_CALORIES), "fire_128px",
			"", 0, 0, 0, 0,
			"", 0, 0, 0, 0,
			"", 0, 0, 0, 0),
	/**
	 * SAUNA passes the same label resource and the same four numbers for all three levels, so
	 * getLevel1PerHourBelow70, getLevel2PerHourBelow70 and getLevel3PerHourBelow70 all return 110
	 * for it. The labels use context.getString while the names use getResources().getString;
	 * Context.getString delegates to its Resources, so both yield the same localized text.
	 */
	SAUNA(MainActivity.context.getResources().getString(R.string.SAUNA), "sauna",
			MainActivity.context.getString(R.string.relaxed), 110, 140, 180, 210,
			MainActivity.context.getString(R.string.relaxed), 110, 140, 180, 210,
			MainActivity.context.getString(R.string.relaxed), 110, 140, 180, 210),
	/**
	 * Each AQUASPORT level is the row before it plus 20 in every column, e.g. 300, then 320, then
	 * 340 in the Below70 column, while each row itself steps by 40 (300, 340, 380, 420).
	 */
	AQUASPORT(MainActivity.context.getResources().getString(R.string.AQUASPORT), "aquasport",
			MainActivity.context.getString(R.string.relaxed), 300, 340, 380, 420,
			MainActivity.context.getString(R.string.medium), 320, 360, 400, 440,
			MainActivity.context.getString(R.string.fast), 340, 380, 420, 460),
	/**
	 * MOTORRAD steps by 20 along every row and from one level to the next. Its icon name
	 * "motorcycle" does not match the constant name, so icon names have to come from getIconName
	 * and cannot be derived from name().
	 */
	MOTORRAD(MainActivity.context.getResources().getString(R.string.MOTORRAD), "motorcycle",
			MainActivity.context.getString(R.string.relaxed), 180, 200, 220, 240,
			MainActivity.context.getString(R.string.medium), 200, 220, 240, 260,
			MainActivity.context.getString(R.string.fast), 220, 240, 260, 280),
	/**
	 * GARDENWORK and DANCING carry identical labels and numbers, so the values from these getters
	 * cannot tell the two apart; only the constant itself or getName does.
	 */
	GARDENWORK(MainActivity.context.getResources().getString(R.string.GARDENWORK), "homegardenwork",
			MainActivity.context.getString(R.string.relaxed), 200, 250, 300, 350,
			MainActivity.context.getString(R.string.medium), 300, 350, 400, 450,
			MainActivity.context.getString(R.string.fast), 350, 400, 450, 500),
	/**
	 * STAIRS_UP uses R.string.tempo for its middle level, so label texts differ between constants
	 * and the level number, not its label, is the stable way to refer to a level.
	 */
	STAIRS_UP(MainActivity.context.getResources().getString(R.string.STAIRS_UP), "stairsup",
			MainActivity.context.getString(R.string.relaxed), 300, 375, 480, 550,
			MainActivity.context.getString(R.string.tempo), 500, 600, 700, 800,
			MainActivity.context.getString(R.string.fast), 550, 650, 750, 850),
	/**
	 * SNOW_WALKING differs from TREADMILL only in its first value, 270 against 240; levels two and
	 * three hold the same numbers in both.
	 */
	SNOW_WALKING(MainActivity.context.getResources().getString(R.string.SNOW_WALKING), "snowwalking",
			MainActivity.context.getString(R.string.relaxed), 270, 340, 480, 520,
			MainActivity.context.getString(R.string.tempo), 470, 580, 660, 760,
			MainActivity.context.getString(R.string.fast), 520, 620, 720, 820),
	/**
	 * HULAHOOP, AEROBICS and BODYPUMP share every label and value. In level three the last step is
	 * 630 to 665, only 35, while the earlier steps in that row are 90 and 70, so the four columns
	 * are separate numbers and not evenly spaced.
	 */
	HULAHOOP(MainActivity.context.getResources().getString(R.string.HULAHOOP), "hulahoop",
			MainActivity.context.getString(R.string.light), 270, 360, 430, 505,
			MainActivity.context.getString(R.string.medium), 370, 460, 530, 605,
			MainActivity.context.getString(R.string.fast), 470, 560, 630, 665),
	/**
	 * NORDIC_WALKING has 250 in the Below70 column of both level one and level two, so moving up a
	 * level can leave a value unchanged.
	 */
	NORDIC_WALKING(MainActivity.context.getResources().getString(R.string.NORDIC_WALKING), "nordicwalking",
			MainActivity.context.getString(R.string.relaxed), 250, 290, 340, 380,
			MainActivity.context.getString(R.string.tempo), 250, 310, 350, 390,
			MainActivity.context.getString(R.string.fast), 260, 320, 360, 410),
	/**
	 * CYCLING rises from 235 in level one to 700 in level three in its Below70 column, and its
	 * From100 column ends at 1100; its labels come from R.string.slow, R.string.tempo and
	 * R.string.racing.
	 */
	CYCLING(MainActivity.context.getResources().getString(R.string.CYCLING), "cycling",
			MainActivity.context.getString(R.string.slow), 235, 280, 320, 370,
			MainActivity.context.getString(R.string.tempo), 450, 550, 650, 750,
			MainActivity.context.getString(R.string.racing), 700, 840, 980, 1100),
	/**
	 * CYCLING_STATIONARY has its own table even though its first label is also R.string.slow; its
	 * level three ends at 500 where CYCLING ends at 1100.
	 */
	CYCLING_STATIONARY(MainActivity.context.getResources().getString(R.string.CYCLING_STATIONARY), "stationarycycling",
			MainActivity.context.getString(R.string.slow), 250, 280, 320, 350,
			MainActivity.context.getString(R.string.medium), 280, 350, 390, 420,
			MainActivity.context.getString(R.string.fast), 350, 400, 450, 500),
	/**
	 * ARCHERY and TRAMPOLINE hold the same twelve numbers under different labels; ARCHERY's upper
	 * levels use R.string.training and R.string.competetiongame where TRAMPOLINE uses tempo and
	 * fast.
	 */
	ARCHERY(MainActivity.context.getResources().getString(R.string.ARCHERY), "archery",
			MainActivity.context.getString(R.string.relaxed), 200, 250, 280, 300,
			MainActivity.context.getString(R.string.training), 210, 260, 290, 310,
			MainActivity.context.getString(R.string.competetiongame), 220, 270, 300, 320),
	/**
	 * YOGA is the only constant whose labels come from R.string.beginner, R.string.intermediate
	 * and R.string.advanced; its numbers equal those of GYMNASTIC_BALL.
	 */
	YOGA(MainActivity.context.getResources().getString(R.string.YOGA), "yoga",
			MainActivity.context.getString(R.string.beginner), 180, 230, 280, 320,
			MainActivity.context.getString(R.string.intermediate), 230, 280, 330, 370,
			MainActivity.context.getString(R.string.advanced), 280, 330, 380, 420),
	/**
	 * WEIGHTTRAINING labels its levels with R.string.endurance, R.string.bodybuilding and
	 * R.string.strength; its level-three From100 value, 590, is more than three times its
	 * level-one Below70 value of 180.
	 */
	WEIGHTTRAINING(MainActivity.context.getResources().getString(R.string.WEIGHTTRAINING), "weighttraining",
			MainActivity.context.getString(R.string.endurance), 180, 210, 250, 280,
			MainActivity.context.getString(R.string.bodybuilding), 250, 320, 390, 460,
			MainActivity.context.getString(R.string.strength), 350, 420, 500, 590),
	/**
	 * AEROBICS repeats the HULAHOOP table. Every constant receives its own literal arguments, so a
	 * change meant for all copies of a shared table has to be made in each constant separately.
	 */
	AEROBICS(MainActivity.context.getResources().getString(R.string.AEROBICS), "aerobics",
			MainActivity.context.getString(R.string.light), 270, 360, 430, 505,
			MainActivity.context.getString(R.string.medium), 370, 460, 530, 605,
			MainActivity.context.getString(R.string.fast), 470, 560, 630, 665),
	/**
	 * ROWING's icon name is "rowingmachine". In its level-two row the steps are 80, 80 and then
	 * 120 (410, 490, 570, 690).
	 */
	ROWING(MainActivity.context.getResources().getString(R.string.ROWING), "rowingmachine",
			MainActivity.context.getString(R.string.light), 210, 245, 290, 330,
			MainActivity.context.getString(R.string.medium), 410, 490, 570, 690,
			MainActivity.context.getString(R.string.heavy), 500, 600, 700, 800),
	/**
	 * CIRCUIT's level-three steps go 100, 70, 80 (550, 650, 720, 800), another row whose columns
	 * follow no fixed increment.
	 */
	CIRCUIT(MainActivity.context.getResources().getString(R.string.CIRCUIT), "circuittraining",
			MainActivity.context.getString(R.string.light), 370, 460, 550, 650,
			MainActivity.context.getString(R.string.medium), 470, 560, 650, 750,
			MainActivity.context.getString(R.string.heavy), 550, 650, 720, 800),
	DANCING(MainActivity.context.getResources().getString(R.string.DANCING), "dancing",
			MainActivity.context.getString(R.string.relaxed), 200, 250, 300, 350,
			MainActivity.context.getString(R.string.medium), 300, 350, 400, 450,
			MainActivity.context.getString(R.string.fast), 350, 400, 450, 500),
	/**
	 * BILLIARDS adds 20 in every column from one level to the next, e.g. 150, 170, 190 in Below70
	 * and 230, 250, 270 in From100.
	 */
	BILLIARDS(MainActivity.context.getResources().getString(R.string.BILLIARDS), "billiards",
			MainActivity.context.getString(R.string.light), 150, 180, 200, 230,
			MainActivity.context.getString(R.string.training), 170, 200, 220, 250,
			MainActivity.context.getString(R.string.competetiongame), 190, 220, 240, 270),
	/**
	 * VOLLEYBALL, HANDBALL and TENNIS share identical labels and numbers.
	 */
	VOLLEYBALL(MainActivity.context.getResources().getString(R.string.VOLLEYBALL), "volleyball",
			MainActivity.context.getString(R.string.light), 420, 500, 600, 700,
			MainActivity.context.getString(R.string.training), 600, 700, 840, 980,
			MainActivity.context.getString(R.string.competetiongame), 700, 840, 980, 1110),
	/**
	 * RUNNING has no relaxed or light level: level one already uses R.string.tempo and starts at
	 * 720, and its level-three From100 value of 1400 is the largest number in this table.
	 */
	RUNNING(MainActivity.context.getResources().getString(R.string.RUNNING), "running",
			MainActivity.context.getString(R.string.tempo), 720, 850, 1000, 1200,
			MainActivity.context.getString(R.string.fast), 820, 950, 1100, 1300,
			MainActivity.context.getString(R.string.racing), 920, 1050, 1200, 1400),
	/**
	 * TRACK labels its levels with R.string.tempo, R.string.speed and R.string.speedendurance, and
	 * each level adds 50 to every column of the one before.
	 */
	TRACK(MainActivity.context.getResources().getString(R.string.TRACK), "track",
			MainActivity.context.getString(R.string.tempo), 600, 700, 800, 900,
			MainActivity.context.getString(R.string.speed), 650, 750, 850, 950,
			MainActivity.context.getString(R.string.speedendurance), 700, 800, 900, 1000),
	/**
	 * TREADMILL has the same numbers as JOGGING but uses the relaxed and fast labels where JOGGING
	 * uses slow and running.
	 */
	TREADMILL(MainActivity.context.getResources().getString(R.string.TREADMILL), "treadmill",
			MainActivity.context.getString(R.string.relaxed), 240, 340, 480, 520,
			MainActivity.context.getString(R.string.tempo), 470, 580, 660, 760,
			MainActivity.context.getString(R.string.fast), 520, 620, 720, 820),
	/**
	 * BASKETBALL is fully regular: each row steps by 70 (350, 420, 490, 560) and each level adds
	 * 100 to every column.
	 */
	BASKETBALL(MainActivity.context.getResources().getString(R.string.BASKETBALL), "basketball",
			MainActivity.context.getString(R.string.light), 350, 420, 490, 560,
			MainActivity.context.getString(R.string.training), 450, 520, 590, 660,
			MainActivity.context.getString(R.string.competetiongame), 550, 620, 690, 760),
	/**
	 * BOXING's level-three steps are 150, 130 and 140 (700, 850, 980, 1120), larger than the even
	 * 100 steps of its first two levels.
	 */
	BOXING(MainActivity.context.getResources().getString(R.string.BOXING), "boxing",
			MainActivity.context.getString(R.string.light), 530, 630, 730, 830,
			MainActivity.context.getString(R.string.training), 630, 730, 830, 930,
			MainActivity.context.getString(R.string.competetiongame), 700, 850, 980, 1120),
	/**
	 * FOOTBALL, like RUGBY, has level-two values of 630 and 740 in its last two columns, below
	 * level one's 650 and 750, so a higher level does not guarantee a larger value in every
	 * column.
	 */
	FOOTBALL(MainActivity.context.getResources().getString(R.string.FOOTBALL), "football",
			MainActivity.context.getString(R.string.light), 470, 560, 650, 750,
			MainActivity.context.getString(R.string.training), 500, 570, 630, 740,
			MainActivity.context.getString(R.string.competetiongame), 530, 630, 730, 830),
	GYMNASTICS(MainActivity.context.getResources().getString(R.string.GYMNASTICS), "gymnastics",
			MainActivity.context.getString(R.string.light), 240, 280, 330, 370,
			MainActivity.context.getString(R.string.training), 280, 330, 370, 420,
			MainActivity.context.getString(R.string.competetiongame), 390, 460, 520, 600),
	GYMNASTIC_BALL(MainActivity.context.getResources().getString(R.string.GYMNASTIC_BALL), "gymnasticball",
			MainActivity.context.getString(R.string.light), 180, 230, 280, 320,
			MainActivity.context.getString(R.string.medium), 230, 280, 330, 370,
			MainActivity.context.getString(R.string.fast), 280, 330, 380, 420),
	HANDBALL(MainActivity.context.getResources().getString(R.string.HANDBALL), "handball",
			MainActivity.context.getString(R.string.light), 420, 500, 600, 700,
			MainActivity.context.getString(R.string.training), 600, 700, 840, 980,
			MainActivity.context.getString(R.string.competetiongame), 700, 840, 980, 1110),
	/**
	 * PADDLEBOAT, PING_PONG and WALKING carry the same twelve numbers under different labels, e.g.
	 * the third level is racing, competetiongame and fast respectively.
	 */
	PADDLEBOAT(MainActivity.context.getResources().getString(R.string.PADDLEBOAT), "paddleboat",
			MainActivity.context.getString(R.string.light), 230, 280, 330, 370,
			MainActivity.context.getString(R.string.training), 240, 290, 340, 380,
			MainActivity.context.getString(R.string.racing), 250, 310, 350, 400),
	PING_PONG(MainActivity.context.getResources().getString(R.string.PING_PONG), "pingpong",
			MainActivity.context.getString(R.string.light), 230, 280, 330, 370,
			MainActivity.context.getString(R.string.training), 240, 290, 340, 380,
			MainActivity.context.getString(R.string.competetiongame), 250, 310, 350, 400),
	/**
	 * GOLF and MINIGOLF both return "golf" from getIconName, so an icon name does not identify a
	 * single constant.
	 */
	GOLF(MainActivity.context.getResources().getString(R.string.GOLF), "golf",
			MainActivity.context.getString(R.string.light), 200, 250, 300, 350,
			MainActivity.context.getString(R.string.training), 250, 300, 350, 400,
			MainActivity.context.getString(R.string.competetiongame), 350, 400, 450, 500),
	HORSEBACKRIDING(MainActivity.context.getResources().getString(R.string.HORSEBACKRIDING), "horsebackriding",
			MainActivity.context.getString(R.string.light), 200, 250, 300, 350,
			MainActivity.context.getString(R.string.training), 300, 350, 400, 460,
			MainActivity.context.getString(R.string.competetiongame), 450, 500, 570, 620),
	/**
	 * Each MARTIALARTS level is the row before it shifted one column left with a new last value:
	 * 810 sits in level one's From100, level two's Below100 and level three's Below85.
	 */
	MARTIALARTS(MainActivity.context.getResources().getString(R.string.MARTIALARTS), "martialarts",
			MainActivity.context.getString(R.string.light), 500, 600, 700, 810,
			MainActivity.context.getString(R.string.training), 600, 700, 810, 900,
			MainActivity.context.getString(R.string.competetiongame), 700, 810, 900, 1000),
	/**
	 * ROCKCLIMBING and HOCKEY share identical labels and numbers.
	 */
	ROCKCLIMBING(MainActivity.context.getResources().getString(R.string.ROCKCLIMBING), "rockclimbing",
			MainActivity.context.getString(R.string.light), 470, 560, 650, 750,
			MainActivity.context.getString(R.string.training), 560, 650, 750, 830,
			MainActivity.context.getString(R.string.competetiongame), 650, 750, 800, 900),
	KAYAKING(MainActivity.context.getResources().getString(R.string.KAYAKING), "kayaking",
			MainActivity.context.getString(R.string.relaxed), 300, 350, 400, 450,
			MainActivity.context.getString(R.string.training), 320, 370, 420, 470,
			MainActivity.context.getString(R.string.competetiongame), 350, 400, 450, 500),
	/**
	 * JUMPINGROPE and BASEBALL hold the same numbers under different labels, and their middle row
	 * equals the level-three row of HULAHOOP (470, 560, 630, 665).
	 */
	JUMPINGROPE(MainActivity.context.getResources().getString(R.string.JUMPINGROPE), "jumpingrope",
			MainActivity.context.getString(R.string.light), 370, 460, 530, 605,
			MainActivity.context.getString(R.string.tempo), 470, 560, 630, 665,
			MainActivity.context.getString(R.string.fast), 570, 660, 730, 765),
	/**
	 * SOCCER and WATER_POLO share identical labels and numbers.
	 */
	SOCCER(MainActivity.context.getResources().getString(R.string.SOCCER), "soccer",
			MainActivity.context.getString(R.string.light), 600, 700, 800, 900,
			MainActivity.context.getString(R.string.training), 650, 750, 850, 950,
			MainActivity.context.getString(R.string.competetiongame), 700, 800, 900, 1000),
	HOCKEY(MainActivity.context.getResources().getString(R.string.HOCKEY), "hockey",
			MainActivity.context.getString(R.string.light), 470, 560, 650, 750,
			MainActivity.context.getString(R.string.training), 560, 650, 750, 830,
			MainActivity.context.getString(R.string.competetiongame), 650, 750, 800, 900),
	BASEBALL(MainActivity.context.getResources().getString(R.string.BASEBALL), "baseball",
			MainActivity.context.getString(R.string.light), 370, 460, 530, 605,
			MainActivity.context.getString(R.string.training), 470, 560, 630, 665,
			MainActivity.context.getString(R.string.competetiongame), 570, 660, 730, 765),
	RUGBY(MainActivity.context.getResources().getString(R.string.RUGBY), "rugby",
			MainActivity.context.getString(R.string.light), 470, 560, 650, 750,
			MainActivity.context.getString(R.string.training), 500, 570, 630, 740,
			MainActivity.context.getString(R.string.competetiongame), 530, 630, 730, 830),
	TENNIS(MainActivity.context.getResources().getString(R.string.TENNIS), "tennis",
			MainActivity.context.getString(R.string.light), 420, 500, 600, 700,
			MainActivity.context.getString(R.string.training), 600, 700, 840, 980,
			MainActivity.context.getString(R.string.competetiongame), 700, 840, 980, 1110),
	SWIMMING(MainActivity.context.getResources().getString(R.string.SWIMMING), "swimming",
			MainActivity.context.getString(R.string.light), 500, 610, 720, 820,
			MainActivity.context.getString(R.string.training), 600, 700, 800, 900,
			MainActivity.context.getString(R.string.competetiongame), 700, 800, 900, 1000),
	/**
	 * FENCING, SKIING and SNOW_BOARDING hold the same labels and numbers.
	 */
	FENCING(MainActivity.context.getResources().getString(R.string.FENCING), "fencing",
			MainActivity.context.getString(R.string.light), 320, 380, 450, 510,
			MainActivity.context.getString(R.string.training), 370, 460, 550, 650,
			MainActivity.context.getString(R.string.competetiongame), 470, 560, 650, 750),
	BADMINTON(MainActivity.context.getResources().getString(R.string.BADMINTON), "badminton",
			MainActivity.context.getString(R.string.light), 260, 320, 370, 420,
			MainActivity.context.getString(R.string.training), 310, 370, 420, 470,
			MainActivity.context.getString(R.string.competetiongame), 360, 420, 470, 520),
	/**
	 * JOGGING is the only constant whose third label comes from R.string.running.
	 */
	JOGGING(MainActivity.context.getResources().getString(R.string.JOGGING), "jogging",
			MainActivity.context.getString(R.string.slow), 240, 340, 480, 520,
			MainActivity.context.getString(R.string.tempo), 470, 580, 660, 760,
			MainActivity.context.getString(R.string.running), 520, 620, 720, 820),
	/**
	 * DARTS and BOWLING share identical labels and numbers.
	 */
	DARTS(MainActivity.context.getResources().getString(R.string.DARTS), "darts",
			MainActivity.context.getString(R.string.light), 150, 210, 250, 280,
			MainActivity.context.getString(R.string.training), 160, 220, 260, 290,
			MainActivity.context.getString(R.string.competetiongame), 170, 230, 270, 300),
	BOWLING(MainActivity.context.getResources().getString(R.string.BOWLING), "bowling",
			MainActivity.context.getString(R.string.light), 150, 210, 250, 280,
			MainActivity.context.getString(R.string.training), 160, 220, 260, 290,
			MainActivity.context.getString(R.string.competetiongame), 170, 230, 270, 300),
	/**
	 * DIVING mixes label sets: relaxed, then training, then fast.
	 */
	DIVING(MainActivity.context.getResources().getString(R.string.DIVING), "diving",
			MainActivity.context.getString(R.string.relaxed), 410, 490, 570, 650,
			MainActivity.context.getString(R.string.training), 430, 500, 580, 660,
			MainActivity.context.getString(R.string.fast), 450, 510, 590, 670),
	ICE_SKATING(MainActivity.context.getResources().getString(R.string.ICE_SKATING), "iceskating",
			MainActivity.context.getString(R.string.light), 325, 390, 450, 510,
			MainActivity.context.getString(R.string.training), 410, 500, 570, 650,
			MainActivity.context.getString(R.string.competetiongame), 530, 630, 730, 830),
	/**
	 * ROLLER_BLADING's level-three row steps by 100 until the last column, which jumps by 200 from
	 * 950 to 1150.
	 */
	ROLLER_BLADING(MainActivity.context.getResources().getString(R.string.ROLLER_BLADING), "rollerblades",
			MainActivity.context.getString(R.string.light), 600, 700, 800, 900,
			MainActivity.context.getString(R.string.training), 700, 800, 900, 1000,
			MainActivity.context.getString(R.string.competetiongame), 750, 850, 950, 1150),
	TRAMPOLINE(MainActivity.context.getResources().getString(R.string.TRAMPOLINE), "trampoline",
			MainActivity.context.getString(R.string.relaxed), 200, 250, 280, 300,
			MainActivity.context.getString(R.string.tempo), 210, 260, 290, 310,
			MainActivity.context.getString(R.string.fast), 220, 270, 300, 320),
	/**
	 * ELLIPTICAL uses the light, medium and heavy labels, as ROWING and CIRCUIT do.
	 */
	ELLIPTICAL(MainActivity.context.getResources().getString(R.string.ELLIPTICAL), "elliptical",
			MainActivity.context.getString(R.string.light), 320, 380, 450, 510,
			MainActivity.context.getString(R.string.medium), 410, 500, 570, 650,
			MainActivity.context.getString(R.string.heavy), 620, 740, 850, 970),
	SURFING(MainActivity.context.getResources().getString(R.string.SURFING), "surfing",
			MainActivity.context.getString(R.string.relaxed), 180, 200, 240, 280,
			MainActivity.context.getString(R.string.training), 200, 220, 260, 300,
			MainActivity.context.getString(R.string.fast), 220, 240, 280, 320),
	WATER_POLO(MainActivity.context.getResources().getString(R.string.WATER_POLO), "waterpolo",
			MainActivity.context.getString(R.string.light), 600, 700, 800, 900,
			MainActivity.context.getString(R.string.training), 650, 750, 850, 950,
			MainActivity.context.getString(R.string.competetiongame), 700, 800, 900, 1000),
	SKIING(MainActivity.context.getResources().getString(R.string.SKIING), "skiing",
			MainActivity.context.getString(R.string.light), 320, 380, 450, 510,
			MainActivity.context.getString(R.string.training), 370, 460, 550, 650,
			MainActivity.context.getString(R.string.competetiongame), 470, 560, 650, 750),
	WALKING(MainActivity.context.getResources().getString(R.string.WALKING), "walking",
			MainActivity.context.getString(R.string.relaxed), 230, 280, 330, 370,
			MainActivity.context.getString(R.string.tempo), 240, 290, 340, 380,
			MainActivity.context.getString(R.string.fast), 250, 310, 350, 400),
	BODYWEIGHT_EXERCISES(MainActivity.context.getResources().getString(R.string.BODYWEIGHT_EXERCISES), "bodyweight_exercises",
			MainActivity.context.getString(R.string.light), 180, 210, 250, 280,
			MainActivity.context.getString(R.string.medium), 200, 230, 270, 300,
			MainActivity.context.getString(R.string.fast), 220, 250, 290, 320),
	MINIGOLF(MainActivity.context.getResources().getString(R.string.MINIGOLF), "golf",
			MainActivity.context.getString(R.string.light), 150, 180, 210, 250,
			MainActivity.context.getString(R.string.medium), 160, 190, 220, 260,
			MainActivity.context.getString(R.string.fast), 170, 200, 230, 270),
	/**
	 * KETTLEBELL steps by 20 along every row and adds 50 between levels.
	 */
	KETTLEBELL(MainActivity.context.getResources().getString(R.string.KETTLEBELL), "kettlebell",
			MainActivity.context.getString(R.string.light), 400, 420, 440, 460,
			MainActivity.context.getString(R.string.medium), 450, 470, 490, 510,
			MainActivity.context.getString(R.string.fast), 500, 520, 540, 560),
	/**
	 * SPINNING's level-one row (400, 440, 460, 480) also appears as level one of MOUNTAIN_BIKE and
	 * BIATHLON.
	 */
	SPINNING(MainActivity.context.getResources().getString(R.string.SPINNING), "spinning",
			MainActivity.context.getString(R.string.light), 400, 440, 460, 480,
			MainActivity.context.getString(R.string.medium), 460, 480, 500, 520,
			MainActivity.context.getString(R.string.fast), 520, 540, 560, 580),
	BODYPUMP(MainActivity.context.getResources().getString(R.string.BODYPUMP), "bodypump",
			MainActivity.context.getString(R.string.light), 270, 360, 430, 505,
			MainActivity.context.getString(R.string.medium), 370, 460, 530, 605,
			MainActivity.context.getString(R.string.fast), 470, 560, 630, 665),
	MOUNTAIN_BIKE(MainActivity.context.getResources().getString(R.string.MOUNTAIN_BIKE), "mountainbiking",
			MainActivity.context.getString(R.string.slow), 400, 440, 460, 480,
			MainActivity.context.getString(R.string.tempo), 500, 600, 700, 800,
			MainActivity.context.getString(R.string.racing), 850, 950, 1100, 1200),
	/**
	 * BIATHLON's level two repeats the level-three row of HULAHOOP, while its level three matches
	 * the level-three row of ROCKCLIMBING only in the Below70 column (650).
	 */
	BIATHLON(MainActivity.context.getResources().getString(R.string.BIATHLON), "biathlon",
			MainActivity.context.getString(R.string.light), 400, 440, 460, 480,
			MainActivity.context.getString(R.string.training), 470, 560, 630, 665,
			MainActivity.context.getString(R.string.competetiongame), 650, 750, 850, 950),
	CURLING(MainActivity.context.getResources().getString(R.string.CURLING), "curling",
			MainActivity.context.getString(R.string.light), 270, 360, 430, 505,
			MainActivity.context.getString(R.string.training), 370, 460, 530, 605,
			MainActivity.context.getString(R.string.competetiongame), 470, 560, 630, 665),
	HIKING(MainActivity.context.getResources().getString(R.string.HIKING), "hiking",
			MainActivity.context.getString(R.string.slow), 280, 340, 450, 500,
			MainActivity.context.getString(R.string.tempo), 460, 560, 660, 760,
			MainActivity.context.getString(R.string.fast), 520, 620, 720, 820),
	/**
	 * MOUNTAIN_CLIMBING's level one (520, 620, 720, 820) equals HIKING's level three.
	 */
	MOUNTAIN_CLIMBING(MainActivity.context.getResources().getString(R.string.MOUNTAIN_CLIMBING), "mountainclimbing",
			MainActivity.context.getString(R.string.relaxed), 520, 620, 720, 820,
			MainActivity.context.getString(R.string.tempo), 650, 750, 850, 950,
			MainActivity.context.getString(R.string.fast), 750, 900, 1050, 1200),
	SNOW_BOARDING(MainActivity.context.getResources().getString(R.string.SNOW_BOARDING), "snowboarding",
			MainActivity.context.getString(R.string.light), 320, 380, 450, 510,
			MainActivity.context.getString(R.string.training), 370, 460, 550, 650, 
			MainActivity.context.getString(R.string.competetiongame), 470, 560, 650, 750),
	/**
	 * SKATE_BOARDING is the only constant using R.string.commute as a level label.
	 */
	SKATE_BOARDING(MainActivity.context.getResources().getString(R.string.SKATE_BOARDING), "skateboarding",
			MainActivity.context.getString(R.string.commute), 280, 340, 410, 470,
			MainActivity.context.getString(R.string.training), 320, 380, 450, 510,
			MainActivity.context.getString(R.string.competetiongame), 370, 460, 550, 650), 
	/**
	 * WHEELCHAIR_WORKOUT is the last constant, and its semicolon ends the constant list, so a
	 * constant added after it must take over that semicolon. values() returns constants in
	 * declaration order, so inserting one elsewhere shifts the ordinal of every later constant.
	 */
	WHEELCHAIR_WORKOUT(MainActivity.context.getResources().getString(R.string.WHEELCHAIR_WORKOUT), "wheelchair",
			MainActivity.context.getString(R.string.tempo), 180, 200, 220, 240,
			MainActivity.context.getString(R.string.training), 280, 300, 320, 340,
			MainActivity.context.getString(R.string.competetiongame), 430, 450, 470, 490);

	 /**
	  * Level one's four values, stored in the order the constructor receives them;
	  * getLevel1PerHourBelow70 through getLevel1PerHourFrom100 return them one to one.
	  */
	 private final  int level1PerHourBelow70;
	 private final  int level1PerHourBelow85;
	 private final  int level1PerHourBelow100;
	 private final  int level1PerHourFrom100;

	 /**
	  * Level two's four values, filled from the middle group of constructor arguments.
	  */
	 private final  int level2PerHourBelow70;
	 private final  int level2PerHourBelow85;
	 private final  int level2PerHourBelow100;
	 private final  int level2PerHourFrom100;

	 /**
	  * Level three's four values, filled from the last group of constructor arguments.
	  */
	 private final  int level3PerHourBelow70;
	 private final  int level3PerHourBelow85;
	 private final  int level3PerHourBelow100;
	 private final  int level3PerHourFrom100;

	 /**
	  * The name field is separate from the final name() inherited from Enum: name() returns the
	  * identifier such as SAUNA, while getName returns the localized text, so only name()
	  * round-trips through valueOf.
	  */
	 private final  String name, iconName, level1Label, level2Label, level3Label;

	/**
	 * Enum constructors are implicitly private, so only the constant list above calls this. Each
	 * level's label and four ints have the same types as the neighbouring groups, so transposing
	 * two numbers or two whole levels still compiles and has to be caught by reading the table. No
	 * value is range-checked; 0 or a negative number is stored as given.
	 */
	Exercise(String name, String iconName,
                String level1Label, int level1PerHourBelow70, int level1PerHourBelow85, int level1PerHourBelow100, int level1PerHourFrom100,
                String level2Label, int level2PerHourBelow70, int level2PerHourBelow85, int level2PerHourBelow100, int level2PerHourFrom100,
                String level3Label, int level3PerHourBelow70, int level3PerHourBelow85, int level3PerHourBelow100, int level3PerHourFrom100) {
		// Every final field must be assigned exactly once for the class to compile, so dropping or
		// duplicating one of these lines fails at build time; the order of the assignments has no
		// effect.
		this.level1PerHourBelow70 = level1PerHourBelow70;
		this.level1PerHourBelow85 = level1PerHourBelow85;
		this.level1PerHourBelow100 = level1PerHourBelow100;
		this.level1PerHourFrom100 = level1PerHourFrom100;
		this.level2PerHourBelow70 = level2PerHourBelow70;
		this.level2PerHourBelow85 = level2PerHourBelow85;
		this.level2PerHourBelow100 = level2PerHourBelow100;
		this.level2PerHourFrom100 = level2PerHourFrom100;
		this.level3PerHourBelow70 = level3PerHourBelow70;
		this.level3PerHourBelow85 = level3PerHourBelow85;
		this.level3PerHourBelow100 = level3PerHourBelow100;
		this.level3PerHourFrom100 = level3PerHourFrom100;
		// name receives text already resolved when the constant was built, so it stays fixed for
		// the life of the process.
		this.name = name;
		// iconName is stored as a plain string; nothing here checks that it names an existing
		// drawable.
		this.iconName = iconName;
		// Labels may repeat within one constant, as SAUNA uses the relaxed text for all three
		// levels.
		this.level1Label = level1Label;
		this.level2Label = level2Label;
		this.level3Label = level3Label;
	 }

	 /**
	  * The localized name of the training.
	  * @return name  name of the training
	  */
	 public String getName() { return name; }

	 /**
	  * The name of the associated icon.
	  * @return The name of the associated icon.
	  */
	 public String getIconName() { return iconName; }

	 /**
	  * The name / description of the first level.
	  * @return name / description of the first level.
	  */
	public String getLevel1Label() { return level1Label; }

	 /**
	  * The name / description of the second level.
	  * @return name / description of the second level.
	  */
	 public String getLevel2Label() { return level2Label; }

	 /**
	  * The name / description of the third level.
	  * @return name / description of the third level.
	  */
	 public String getLevel3Label() { return level3Label; }

	 /**
	  * Gets the first value of the first level.
	  * @return the first value of the first level.
	  */
	public int getLevel1PerHourBelow70() {
		// For CYCLING this is 235 and for RUNNING 720, the first number after each constant's
		// level-one label.
		return level1PerHourBelow70;
	}

	 /**
	  * Gets the second value of the first level.
	  * @return the second value of the first level.
	  */
	public int getLevel1PerHourBelow85() {
		// The second number after the level-one label: 280 for CYCLING, 850 for RUNNING.
		return level1PerHourBelow85;
	}

	 /**
	  * Gets the third value of the first level.
	  * @return the third value of the first level.
	  */
	public int getLevel1PerHourBelow100() {
		// The third number after the level-one label: 320 for CYCLING, 1000 for RUNNING.
		return level1PerHourBelow100;
	}

	 /**
	  * Gets the fourth value of the first level.
	  * @return the fourth value of the first level.
	  */
	public int getLevel1PerHourFrom100() {
		// The fourth number after the level-one label: 370 for CYCLING, 0 for BURNED_CALORIES.
		return level1PerHourFrom100;
	}

	 /**
	  * Gets the first value of the second level.
	  * @return the first value of the second level.
	  */
public int getLevel2PerHourBelow70() {
		// 450 for CYCLING; for NORDIC_WALKING it is 250, the same as the level-one value.
		return level2PerHourBelow70;
	}

	 /**
	  * Gets the second value of the second level.
	  * @return the second value of the second level.
	  */
	public int getLevel2PerHourBelow85() {
		// 550 for CYCLING, the second number after its tempo label.
		return level2PerHourBelow85;
	}

	 /**
	  * Gets the third value of the second level.
	  * @return the third value of the second level.
	  */
	public int getLevel2PerHourBelow100() {
		// For FOOTBALL this returns 630, below the 650 from getLevel1PerHourBelow100.
		return level2PerHourBelow100;
	}

	 /**
	  * Gets the fourth value of the second level.
	  * @return the fourth value of the second level.
	  */
	public int getLevel2PerHourFrom100() {
		// For FOOTBALL this returns 740, below the 750 from getLevel1PerHourFrom100.
		return level2PerHourFrom100;
	}

	 /**
	  * Gets the first value of the third level.
	  * @return the first value of the third level.
	  */
	public int getLevel3PerHourBelow70() {
		// 700 for CYCLING; for SAUNA it is 110, the same as at levels one and two.
		return level3PerHourBelow70;
	}

	 /**
	  * Gets the second value of the third level.
	  * @return the second value of the third level.
	  */
	public int getLevel3PerHourBelow85() { return level3PerHourBelow85; }

	 /**
	  * Gets the third value of the third level.
	  * @return the third value of the third level.
	  */
	public int getLevel3PerHourBelow100() {
		// 980 for CYCLING, the third number after its racing label.
		return level3PerHourBelow100;
	}

	 /**
	  * Gets the fourth value of the third level.
	  * @return the fourth value of the third level.
	  */
	public int getLevel3PerHourFrom100() {
		// 1400 for RUNNING, the largest value any constant holds, and 0 for BURNED_CALORIES.
		return level3PerHourFrom100;
	}

}
