/*
 * Holds a fixed catalogue of seafood and sushi foods, each with a localized display name, a slug
 * string, base calories, three serving calorie values with their labels, and protein, carb and fat
 * percentages. Every constant reads its strings through the static MainActivity.context while the
 * enum class initializes, so that context must be set before any SeafoodItem is first touched; if
 * it is null, a NullPointerException in class initialization surfaces as an
 * ExceptionInInitializerError. After loading, nothing changes: the getters return stored values,
 * the percent getters relate a serving to the base calories, and the gram getters turn calorie
 * shares into grams.
 */
package com.lorvaria.easyfit;

import static com.lorvaria.easyfit.MainActivity.context;
import static com.lorvaria.easyfit.MainActivity.halfCupCalories;
import static com.lorvaria.easyfit.MainActivity.largeServingCalories;
import static com.lorvaria.easyfit.MainActivity.mediumServingCalories;

import yuka.compteur.calories.R;

/**
 * Slugs are not unique across constants: SALMON and SALMON_SMOKED both use "salmon", TUNAFISH and
 * TUNAFISH_WATER both use "tunainwater", and a few others repeat too, so a lookup from slug back
 * to a constant cannot tell those pairs apart.
 */
enum SeafoodItem {
    /**
     * Arguments per constant are: display name, slug, calories, small/medium/large serving
     * calories, their three labels, then protein, carb and fat percentages. values() and ordinal()
     * follow this declaration order, so inserting a constant shifts the ordinals of all constants
     * after it.
     */
    SALMONSLICE(context.getResources().getString(R.string.SALMONSLICE),
            "salmonslice", 100, 10, 15, 20,
            context.getString(R.string.smallslice), context.getString(R.string.mediumslice),context.getString(R.string.largeslice),80,10,10),
    /**
     * Serving values may exceed the base calories; here getSmallPercent gives 300 * 100.0 / 240 +
     * 0.5 = 125.5, truncated to 125.
     */
    FISH_STICKS(context.getResources().getString(R.string.FISH_STICKS),
            "fishsticks", 240, 300, 420, 550,
            context.getString(R.string.smallserving), context.getString(R.string.mediumserving),context.getString(R.string.largeserving),20,40,40),
    /**
     * The three servings grow linearly with the piece labels: 125, 250 and 375 are one, two and
     * three times 125.
     */
    GRILLED_FISH(context.getResources().getString(R.string.GRILLED_FISH),
            "grilledfish", 110, 125, 250, 375,
            context.getString(R.string.onepiece), context.getString(R.string.twopieces),context.getString(R.string.threepieces),89,1,10),
    /**
     * The three macro shares add to 100 here (9 + 63 + 28), so the gram getters cover all 125
     * calories; getSmallPercent gives 42 * 100.0 / 125 + 0.5 = 34.1, stored as 34.
     */
    CALIFORNA_ROLL(context.getResources().getString(R.string.CALIFORNA_ROLL),
            "californiaroll", 125, 42, 84, 126,
            context.getString(R.string.onepiece), context.getString(R.string.twopieces),context.getString(R.string.threepieces),9,63,28),
    CALAMARI_FRIED(context.getResources().getString(R.string.CALAMARI_FRIED),
            "friedcalamari",  125, 15, 30, 45,
            context.getString(R.string.onepiece), context.getString(R.string.twopieces),context.getString(R.string.threepieces),51,33,16),
    /**
     * Large per-piece values make percentages above 100: getSmallPercent is 275 * 100.0 / 130 +
     * 0.5 = 212.03, so 212.
     */
    CRAB(context.getResources().getString(R.string.CRAB),
            "crab",  130, 275, 550, 825,
            context.getString(R.string.onepiece), context.getString(R.string.twopieces),context.getString(R.string.threepieces),83,0,17),
    SHRIMP(context.getResources().getString(R.string.SHRIMP),
            "shrimp", 145, 10, 20, 30,
            context.getString(R.string.onepiece), context.getString(R.string.twopieces),context.getString(R.string.threepieces),81,4,15),
    FISH_FILLET(context.getResources().getString(R.string.FISH_FILLET),
            "fishfillet", 125, 145,290,435,
            context.getString(R.string.onepiece), context.getString(R.string.twopieces),context.getString(R.string.threepieces),60,20,20),
     HERRING(context.getResources().getString(R.string.HERRING),
            "herring", 265, 40,80,120,
            context.getString(R.string.onepiece), context.getString(R.string.twopieces),context.getString(R.string.threepieces),22,15,63),
    /**
     * Unlike the piece-based entries, these servings are not multiples of one another (115, 290,
     * 450) and use the plain small/medium/large labels.
     */
    LOBSTER(context.getResources().getString(R.string.LOBSTER),
            "lobster", 100,115,290,450,
            context.getString(R.string.small), context.getString(R.string.medium),context.getString(R.string.large),89,6,5),
     /**
      * Shares its slug with SALMON_SMOKED below, while the name, calories and macros differ.
      */
     SALMON(context.getResources().getString(R.string.SALMON),
            "salmon", 145,150,300,450,
            context.getString(R.string.onepiece), context.getString(R.string.twopieces),context.getString(R.string.threepieces),62,0,38),
    SALMON_SMOKED(context.getResources().getString(R.string.SALMON_SMOKED),
            "salmon", 115,25,50,75,
            context.getString(R.string.onepiece), context.getString(R.string.twopieces),context.getString(R.string.threepieces),65,0,35),
    SARDINE(context.getResources().getString(R.string.SARDINE),
            "sardine", 210,190,380,570,
            context.getString(R.string.onecan), context.getString(R.string.twocans),context.getString(R.string.threecans),49,0,51),
    TUNAFISH(context.getResources().getString(R.string.TUNAFISH),
            "tunainwater",200,300,600,800,
            context.getString(R.string.onecan), context.getString(R.string.twocans),context.getString(R.string.threecans),60,0,40),
   /**
    * Shares the slug "tunainwater" with TUNAFISH above.
    */
   TUNAFISH_WATER(context.getResources().getString(R.string.TUNAFISH_WATER),
            "tunainwater",105,200,400,600,
            context.getString(R.string.onecan), context.getString(R.string.twocans),context.getString(R.string.threecans),90,0,10),
    CRAYFISH(context.getResources().getString(R.string.CRAYFISH),
            "crayfish", 75,90,180,360,
            context.getString(R.string.onepiece), context.getString(R.string.twopieces),context.getString(R.string.threepieces),89,0,11),
    OCTOPUS(context.getResources().getString(R.string.OCTOPUS),
            "octopus", 80, 120, 160, 240,
            context.getString(R.string.smallpiece), context.getString(R.string.mediumpiece),context.getString(R.string.largepiece),78,11,11),
     /**
      * Piece-sized sushi entries use small values such as 20, 25 and 30, so their percents stay
      * low: 20 * 100.0 / 150 + 0.5 = 13.83, giving 13.
      */
     KAPPA_MAKI(context.getResources().getString(R.string.KAPPA_MAKI),
            "kappamaki", 150, 20, 25, 30,
            context.getString(R.string.smallpiece), context.getString(R.string.mediumpiece),context.getString(R.string.largepiece),7,91,2),
    AVOCADO_MAKI(context.getResources().getString(R.string.AVOCADO_MAKI),
            "avocadomaki", 185, 25, 30, 35,
            context.getString(R.string.smallpiece), context.getString(R.string.mediumpiece),context.getString(R.string.largepiece),7,76,17),
    TUNA_MAKI(context.getResources().getString(R.string.TUNA_MAKI),
            "tunamaki", 175, 25, 30, 35,
            context.getString(R.string.smallpiece), context.getString(R.string.mediumpiece),context.getString(R.string.largepiece),19,79,2),
    SALMON_MAKI(context.getResources().getString(R.string.SALMON_MAKI),
            "salmonmaki", 180, 25, 30, 35,
            context.getString(R.string.smallpiece), context.getString(R.string.mediumpiece),context.getString(R.string.largepiece),17,75,8),
    EGG_MAKI(context.getResources().getString(R.string.EGG_MAKI),
            "eggmaki", 170, 20, 25, 30,
            context.getString(R.string.smallpiece), context.getString(R.string.mediumpiece),context.getString(R.string.largepiece), 20,65,15),
    CODFISH(context.getResources().getString(R.string.CODFISH),
            "codfish", 75,300,450,600,
            context.getString(R.string.smallserving), context.getString(R.string.mediumserving),context.getString(R.string.largeserving),70,5,25),
    POLLOCK(context.getResources().getString(R.string.POLLOCK),
            "pollock", 100,400,600,800,
            context.getString(R.string.smallserving), context.getString(R.string.mediumserving),context.getString(R.string.largeserving),85,5,10),
    TROUT(context.getResources().getString(R.string.TROUT),
            "trout", 140,110,220,330,
            context.getString(R.string.onepiece), context.getString(R.string.twopieces),context.getString(R.string.threepieces),65,0,35),
    /**
     * The labels here are shifted: the small serving is a half piece and the large is two pieces,
     * so getSmallPercent is 220 * 100.0 / 110 + 0.5 = 200.5, giving 200.
     */
    HALIBUT(context.getResources().getString(R.string.HALIBUT),
            "halibut", 110,220,440,660,
            context.getString(R.string.halfpiece), context.getString(R.string.onepiece),context.getString(R.string.twopieces),80,0,20),
    CRAP_FLOUNDER_HADDOCK(context.getResources().getString(R.string.CRAP_FLOUNDER_HADDOCK),
            "flounders", 135, 170, 340, 520,
            context.getString(R.string.onepiece), context.getString(R.string.twopieces),context.getString(R.string.threepieces),70,0,30),
    MAHI_MAHI(context.getResources().getString(R.string.MAHI_MAHI),
            "mahimahi", 85,100,200,300,
            context.getString(R.string.onepiece), context.getString(R.string.twopieces),context.getString(R.string.threepieces),90,0,10),
    /**
     * The serving values come from MainActivity helpers called during enum initialization with the
     * same literal 280 as the base calories, so changing the base means changing all four
     * arguments; the helpers must be callable before MainActivity has been used in any other way.
     */
    EEL(context.getResources().getString(R.string.EEL),
            "eel", 280,halfCupCalories(280),mediumServingCalories(280),largeServingCalories(280),
            context.getString(R.string.halfcup), context.getString(R.string.mediumserving),context.getString(R.string.largeserving),30,10,60),
    /**
     * Macros add to 100 (30 + 15 + 55); fat is 55 * 240 / 900 = 14.67 grams through getFatGrams.
     */
    CATFISH(context.getResources().getString(R.string.CATFISH),
            "catfish", 240,360,790,1180,
            context.getString(R.string.small), context.getString(R.string.medium),context.getString(R.string.large),30,15,55),
    /**
     * Small servings round to a few percent: 8 * 100.0 / 75 + 0.5 = 11.17, stored as 11.
     */
    CLAMS(context.getResources().getString(R.string.CLAMS),
            "clams", 75, 8, 12, 16,
            context.getString(R.string.small), context.getString(R.string.medium),context.getString(R.string.large),75,15,10),
    /**
     * Reuses the "friedcalamari" slug of CALAMARI_FRIED, and like EEL it derives its serving
     * values from the helper methods using 90.
     */
    CALAMRI_BOILED(context.getResources().getString(R.string.CALAMRI_BOILED),
            "friedcalamari",  90,halfCupCalories(90),mediumServingCalories(90),largeServingCalories(90),
            context.getString(R.string.halfcup), context.getString(R.string.mediumserving),context.getString(R.string.largeserving),70,15,15),
    /**
     * 8 * 100.0 / 210 + 0.5 = 4.31, so getSmallPercent returns 4.
     */
    ANCHOVY(context.getResources().getString(R.string.ANCHOVY),
            "anchovy",  210,8,16,24,
            context.getString(R.string.onepiece), context.getString(R.string.twopieces),context.getString(R.string.threepieces),60,0,40),
    TILAPIA(context.getResources().getString(R.string.TILAPIA),
            "tilapia",  100,250,500,750,
            context.getString(R.string.onepiece), context.getString(R.string.twopieces),context.getString(R.string.threepieces),85,0,15),
    /**
     * Helper-derived servings again, each computed from 220 at class load.
     */
    SCALLOPS(context.getResources().getString(R.string.SCALLOPS),
            "scallops",  220,halfCupCalories(220),mediumServingCalories(220),largeServingCalories(220),
            context.getString(R.string.halfcup), context.getString(R.string.mediumserving),context.getString(R.string.largeserving),35,20,45),
    SQUID(context.getResources().getString(R.string.SQUID),
            "squid",  90,300,400,500,
            context.getString(R.string.small), context.getString(R.string.medium),context.getString(R.string.large),70,15,15),
    /**
     * A fat-heavy entry: getFatGrams gives 80 * 230 / 900 ≈ 20.44, while protein and carbs are
     * each 10 * 230 / 400 = 5.75.
     */
    FISH_SALAD(context.getResources().getString(R.string.FISH_SALAD),
            "fish_salad", 230,75,150,250,
            context.getString(R.string.smallserving), context.getString(R.string.mediumserving),context.getString(R.string.largeserving),10,10,80),
    FISH_ROLL(context.getResources().getString(R.string.FISH_ROLL),
            "fish_roll", 290,350,450,550,
            context.getString(R.string.smallpiece), context.getString(R.string.mediumpiece),context.getString(R.string.largepiece),20,40,40),
    ONIGIRI(context.getResources().getString(R.string.ONIGIRI),
            "onigiri", 355,140,160,180,
            context.getString(R.string.smallpiece), context.getString(R.string.mediumpiece),context.getString(R.string.largepiece),25,70,5),
	SEAFOOD_COCKTAIL (context.getResources().getString(R.string.SEAFOOD_COCKTAIL),
			"seafoodcocktail", 70,150,300,450,
			context.getString(R.string.smallserving), context.getString(R.string.mediumserving),context.getString(R.string.largeserving),71,18,10),
	
	// JAPANISCH:
	ASPARAGUS_MAKI(context.getResources().getString(R.string.ASPARAGUS)+" "+context.getResources().getString(R.string.MAKI),
			"asparagusmaki", 150, 20, 25, 30,
			context.getString(R.string.smallpiece), context.getString(R.string.mediumpiece),context.getString(R.string.largepiece),7,91,2),
	/**
	 * From here the display names join two string resources with a single space in a fixed order,
	 * so a translation cannot reorder the two words.
	 */
	ASPARAGUS_NIGIRI(context.getResources().getString(R.string.ASPARAGUS)+" "+context.getResources().getString(R.string.NIGIRI),
			"asparagusnigiri", 150, 30, 35, 40,
			context.getString(R.string.smallpiece), context.getString(R.string.mediumpiece),context.getString(R.string.largepiece),7,91,2),
	EGGS_NIGIRI(context.getResources().getString(R.string.EGGS)+" "+context.getResources().getString(R.string.NIGIRI),
			"eggnigiri", 170, 25, 30, 35,
			context.getString(R.string.smallpiece), context.getString(R.string.mediumpiece),context.getString(R.string.largepiece),20,60,20),
	GINGER_MAKI(context.getResources().getString(R.string.GINGER)+" "+context.getResources().getString(R.string.MAKI),
			"gingermaki", 155, 20, 25, 30,
			context.getString(R.string.smallpiece), context.getString(R.string.mediumpiece),context.getString(R.string.largepiece),9,91,1),
	/**
	 * Shares the "eggnigiri" slug with EGGS_NIGIRI; small and medium are both 30, so
	 * getSmallPercent and getMediumPercent both give 30 * 100.0 / 155 + 0.5 = 19.85, truncated to
	 * 19.
	 */
	GINGER_NIGIRI(context.getResources().getString(R.string.GINGER)+" "+context.getResources().getString(R.string.NIGIRI),
			"eggnigiri", 155, 30, 30, 40,
			context.getString(R.string.smallpiece), context.getString(R.string.mediumpiece),context.getString(R.string.largepiece),8,90,2),
	FUTOMAKI_MEAT(context.getResources().getString(R.string.FUTOMAKI)+" "+context.getResources().getString(R.string.MEAT),
			"salmonfutomaki", 175, 25, 30, 35,
			context.getString(R.string.smallpiece), context.getString(R.string.mediumpiece),context.getString(R.string.largepiece),20,70,10),
	FUTOMAKI_VEGGIE(context.getResources().getString(R.string.FUTOMAKI)+" "+context.getResources().getString(R.string.VEGETABLES),
			"surimifutomaki", 175, 25, 30, 35,
			context.getString(R.string.smallpiece), context.getString(R.string.mediumpiece),context.getString(R.string.largepiece),5,90,10),
	/**
	 * Servings well above the base give percents over 100: 350 * 100.0 / 190 + 0.5 = 184.7,
	 * returned as 184.
	 */
	TEMAKI_MEAT(context.getResources().getString(R.string.TEMAKI)+" "+context.getResources().getString(R.string.MEAT),
			"salmontemaki", 190, 350, 450, 550,
			context.getString(R.string.smallpiece), context.getString(R.string.mediumpiece),context.getString(R.string.largepiece),40,40,20),
	TEMAKI_VEGGIE(context.getResources().getString(R.string.TEMAKI)+" "+context.getResources().getString(R.string.VEGETABLES),
			"surimitemaki", 190, 350, 450, 550,
			context.getString(R.string.smallpiece), context.getString(R.string.mediumpiece),context.getString(R.string.largepiece),5,90,10),
	/**
	 * Reuses the SHRIMP string resource that also names the SHRIMP constant, so renaming that
	 * resource changes both display names.
	 */
	SHRIMP_MAKI(context.getResources().getString(R.string.SHRIMP)+" "+context.getResources().getString(R.string.MAKI),
			"shrimpmaki", 175, 25, 30, 35,
			context.getString(R.string.smallpiece), context.getString(R.string.mediumpiece),context.getString(R.string.largepiece),18,81,8),
	SURIMI_MAKI(context.getResources().getString(R.string.SURIMI)+" "+context.getResources().getString(R.string.MAKI),
			"surimimaki", 175, 25, 30, 35,
			context.getString(R.string.smallpiece), context.getString(R.string.mediumpiece),context.getString(R.string.largepiece),15,84,1),
	/**
	 * The name puts NIGIRI before FISH, the reverse of the other joined names.
	 */
	MEAT_NIGIRI(context.getResources().getString(R.string.NIGIRI)+" "+context.getResources().getString(R.string.FISH),
			"shrimpnigiri", 190, 40, 45, 50,
			context.getString(R.string.smallpiece), context.getString(R.string.mediumpiece),context.getString(R.string.largepiece),30,50,20),
	SPINACH_MAKI(context.getResources().getString(R.string.SPINACH)+" "+context.getResources().getString(R.string.MAKI),
			"spinachmaki", 190, 30, 35, 40,
			context.getString(R.string.smallpiece), context.getString(R.string.mediumpiece),context.getString(R.string.largepiece),8,90,2),
	TOFU_MAKI(context.getResources().getString(R.string.TOFU)+" "+context.getResources().getString(R.string.MAKI),
			"tofumaki", 190, 30, 35, 40,
			context.getString(R.string.smallpiece), context.getString(R.string.mediumpiece),context.getString(R.string.largepiece),8,90,2),
	/**
	 * The semicolon closes the constant list; a new constant goes before it, and the fields and
	 * constructor follow.
	 */
	TOFU_NIGIRI(context.getResources().getString(R.string.TOFU)+" "+context.getResources().getString(R.string.NIGIRI),
			"tofunigiri", 190, 40, 45, 50,
			context.getString(R.string.smallpiece), context.getString(R.string.mediumpiece),context.getString(R.string.largepiece),30,48,22); 
    
    /**
     * Resolved once when the enum loads, so it keeps the language active at that moment.
     */
    private final String name;
    /**
     * May be shared by several constants, as noted above.
     */
    private final String slug;
    /**
     * Divisor of all three percent getters; a zero here would make the double division infinite,
     * and the int cast would then return Integer.MAX_VALUE.
     */
    private final int calories;
    /**
     * Calories of the small serving, paired with smallLabel; the next two fields follow the same
     * pairing.
     */
    private final int smallServing;
    private final int mediumServing;
    private final int largeServing;
    /**
     * Localized once at load like name; each label describes the serving stored at the same size.
     */
    private final String smallLabel;
    private final String mediumLabel;
    private final String largeLabel;

    /**
     * The three percentages are the calorie shares of protein, carbs and fat. The constructor does
     * not check that they add to 100, and each gram getter uses its own share independently.
     */
    private final int proteinPercent;
    private final int carbPercent;
    private final int fatPercent;

    /**
     * The fourth int parameter is named "medium" but is stored as mediumServing. Parameter order
     * must match the constant lists above, and the last three ints are protein, carb, fat in that
     * order.
     */
    private SeafoodItem(String name, String slug, int calories, int smallServing, int medium, int largeServing,
				   String smallLabel, String mediumLabel, String largeLabel, int proteinPercent, int carbPercent, int fatPercent) {
        this.name = name;
        this.slug = slug;
        this.calories = calories;
        this.smallServing = smallServing;
        this.mediumServing = medium;
        this.largeServing = largeServing;
        this.smallLabel = smallLabel;
        this.mediumLabel = mediumLabel;
        this.largeLabel = largeLabel;
        this.proteinPercent = proteinPercent;
        this.carbPercent = carbPercent;
        this.fatPercent = fatPercent;
    }
    
    /**
     * Base calories that the serving percents and macro grams are derived from.
     */
    public  int getCalories() {
        return calories;
    }
 
    /**
     * Serving getters return calories per serving, not percents; the percent getters below derive
     * the percentage from these values.
     */
    public int getSmallServing() {
        return smallServing;
    }

    public int getMediumServing() {
        return mediumServing;
    }

    public  int getLargeServing() {
        return largeServing;
    }

    /**
     * Rounds half up by adding 0.5 and truncating, which rounds correctly for the non-negative
     * values used here; for SALMONSLICE, 10 * 100.0 / 100 + 0.5 = 10.5 gives 10.
     */
    public  int getSmallPercent() {
        return (int) (smallServing * 100.0 / calories + 0.5);
    }

    /**
     * The 100.0 literal forces double division, so 84 * 100.0 / 125 for CALIFORNA_ROLL is 67.2,
     * and + 0.5 then truncation gives 67 rather than an int-truncated result.
     */
    public  int getMediumPercent() {
        return (int) (mediumServing * 100.0 / calories + 0.5);
    }

    /**
     * For LOBSTER, 450 * 100.0 / 100 + 0.5 = 450.5, returned as 450.
     */
    public  int getLargePercent() {
        return (int) (largeServing * 100.0 / calories + 0.5);
    }

    /**
     * Labels are plain strings resolved at load; callers show them next to the matching serving or
     * percent getter.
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
     * Returns the display name as localized at class load, not the constant's enum name().
     */
    public  String getName() {
        return name;
    }

    /**
     * Returns the stored slug, which is the same for a few pairs of constants.
     */
    public  String getSlug() {
        return slug;
    }
    
    
	/**
	 * This turns the protein calorie share into grams at 4 kcal per gram: percent / 100 *
	 * calories / 4 equals percent * calories / 400. For example, SALMONSLICE gives 80 * 100 / 400
	 * = 20.0. The float cast applies before the multiply, so the division is not truncated to an
	 * int.
	 */
	public float getProteinGrams() {
		return (float)proteinPercent * calories / 400;
	}
	
	/**
	 * Carbs also count 4 kcal per gram. For example, SHRIMP gives 4 * 145 / 400 = 1.45.
	 */
	public float getCarbGrams() {
		return (float)carbPercent * calories / 400;
	}
	
	/**
	 * Fat counts 9 kcal per gram, so the divisor is 900 rather than 400; for HERRING, 63 * 265 /
	 * 900 = 18.55 grams.
	 */
	public float getFatGrams() {
		// As in the other gram getters, the float cast applies to the percent before the multiply,
		// so the division by 900 keeps its fraction.
		return (float)fatPercent * calories / 900;
	}

}
