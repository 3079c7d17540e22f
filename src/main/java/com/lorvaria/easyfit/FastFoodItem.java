/*
 * Defines a fixed catalog of fast-food dishes as enum constants. Each constant carries a localized
 * display name, an image name, a base calorie value, three portion calorie values with matching
 * localized labels, and a protein, carb and fat percent split. All constants are built during
 * class initialization, reading strings from MainActivity's shared context and some portion values
 * from MainActivity's static calorie helpers. Callers only read through getters. Portion percents
 * compare portion calories with the base value, and macro grams apply the percent split to the
 * same base value.
 */
package com.lorvaria.easyfit;

import static com.lorvaria.easyfit.MainActivity.caloriesExtraLargePortion;
import static com.lorvaria.easyfit.MainActivity.caloriesLargePortion;
import static com.lorvaria.easyfit.MainActivity.caloriesMediumPortion;
import static com.lorvaria.easyfit.MainActivity.caloriesSmallPortion;
import static com.lorvaria.easyfit.MainActivity.caloriesTinyPortion;
import static com.lorvaria.easyfit.MainActivity.context;

import yuka.compteur.calories.R;

/**
 * Every constant reads its strings through MainActivity.context while this enum is being
 * initialized, so context must be set before any code first touches FastFoodItem. If it is null at
 * that moment, class initialization fails and every later use of the enum throws as well. Names
 * and labels are read once, in the locale active then, and stay fixed while the class is loaded.
 */
enum FastFoodItem {
  /**
   * Arguments run: display name, image name, base calories, three portion values, three portion
   * labels, then protein, carb and fat percent. The three portion values are stored into
   * smallPortion, mediumPortion and largePortion, in that order, whether they come from a helper
   * or a literal.
   */
  PIZZA_MEAT(context.getResources().getString(R.string.PIZZA_MEAT),"meatpizza",300,caloriesSmallPortion(300),caloriesMediumPortion(300),caloriesLargePortion(300),
      context.getString(R.string.smallslice),context.getString(R.string.mediumslice),context.getString(R.string.largeslice),15,50,35),
  /**
   * The pizza constants take all three portion values from the helpers fed with their own base
   * calories. Their numbers therefore follow whatever those helpers return, and the literal base
   * here also serves as the helper input.
   */
  PIZZA_GLUTENFREE(context.getResources().getString(R.string.PIZZA_GLUTENFREE),"pizzaglutenfree",280,caloriesSmallPortion(280),caloriesMediumPortion(280),caloriesLargePortion(280),
      context.getString(R.string.smallslice),context.getString(R.string.mediumslice),context.getString(R.string.largeslice),15,50,35),
  /**
   * Literal portion values here are all above the base 240, so every portion percent exceeds 100.
   * For example, small gives 320*100/240 = 133.33, plus 0.5, truncated to 133.
   */
  PIDE_CHEESE(context.getResources().getString(R.string.PIDE_CHEESE),"pidecheese",240,320,470,675,
      context.getString(R.string.small),context.getString(R.string.medium),context.getString(R.string.large), 8, 42, 50),
  /**
   * Per-piece values grow linearly, 35, 70 and 105, matching the one, two and three piece labels,
   * so medium and large are two and three times small. The small percent is 35*100/285 = 12.28,
   * plus 0.5, which gives 12.
   */
  NACHOS_CHICKEN(context.getResources().getString(R.string.NACHOS_CHICKEN),"nachoschickenandcheese",285,35,70,105,
      context.getString(R.string.onepiece),context.getString(R.string.twopieces),context.getString(R.string.threepieces), 33, 17, 50),
  BURRITO_CHICKEN(context.getResources().getString(R.string.BURRITO_CHICKEN),"burritochicken",200,300,400,500,
      context.getString(R.string.small),context.getString(R.string.medium),context.getString(R.string.large),37, 33, 30),
  /**
   * The helpers used here are the medium, large and extra-large ones. By argument position they
   * land in smallPortion, mediumPortion and largePortion under the small, medium and large labels.
   * The display name joins two strings with a space, so the word order is fixed whatever the
   * locale.
   */
  BURRITO_CHEESE(context.getResources().getString(R.string.BURRITO)+" "+context.getResources().getString(R.string.CHEESE),"cheeseburrito",250,caloriesMediumPortion(250),caloriesLargePortion(250),caloriesExtraLargePortion(250),
      context.getString(R.string.small),context.getString(R.string.medium),context.getString(R.string.large),20, 30, 50),
  SAHWERMA(context.getResources().getString(R.string.SAHWERMA),"shawerma",190,400,580,750,
      context.getString(R.string.small),context.getString(R.string.medium),context.getString(R.string.large),42, 11, 47),
  PIDE_MEAT(context.getResources().getString(R.string.PIDE_MEAT),"pidemeat",200,300,450,650,
      context.getString(R.string.small),context.getString(R.string.medium),context.getString(R.string.large),15, 42, 43),
  PIDE_SPINACH_CHEESE(context.getResources().getString(R.string.PIDE_CHEESE)+" "+context.getResources().getString(R.string.SPINACH),"pidespinachcheese",200,300,450,650,
      context.getString(R.string.small),context.getString(R.string.medium),context.getString(R.string.large),10, 40, 50),
  CHINESE_NOODLE(context.getResources().getString(R.string.CHINESE_NOODLE),"chinesenoodle",355,450,535,600,
      context.getString(R.string.smallserving),context.getString(R.string.mediumserving),context.getString(R.string.largeserving),9, 62, 29),
  CHINESE_NOODLE_VEGGIE(context.getResources().getString(R.string.CHINESE_NOODLE_VEGGIE),"chinesenoodleveggie",350,400,500,575,
      context.getString(R.string.smallserving),context.getString(R.string.mediumserving),context.getString(R.string.largeserving),5, 65, 30),
  FALAFEL(context.getResources().getString(R.string.FALAFEL),"falafelsandwich",150,350,450,550,
      context.getString(R.string.small),context.getString(R.string.medium),context.getString(R.string.large),14, 38, 48),
  NACHOS_CHEESE(context.getResources().getString(R.string.NACHOS_CHEESE),"nachoscheese",310,45,90,135,
      context.getString(R.string.onepiece),context.getString(R.string.twopieces),context.getString(R.string.threepieces), 33, 17, 50),
  /**
   * Labels are sandwich lengths, and the values roughly scale with length. The large percent is
   * 1130*100/170 = 664.7, plus 0.5, truncated to 665.
   */
  SUBWAY_STEAK(context.getResources().getString(R.string.SUBWAY_STEAK),"subwaysteakandcheese",170,380,755,1130,
      context.getString(R.string.fifteencmsandwich),context.getString(R.string.thirtycmsandwich),context.getString(R.string.fourtyfivecmsandwich),27, 50, 23),
  SUBWAY_SALAMI(context.getResources().getString(R.string.SUBWAY_SALAMI),"subwaysalamiham",150,370,750,1120,
      context.getString(R.string.fifteencmsandwich),context.getString(R.string.thirtycmsandwich),context.getString(R.string.fourtyfivecmsandwich),25, 65, 10),
  SUBWAY_VEGGIE(context.getResources().getString(R.string.SUBWAY_VEGGIE),"subwayveggie",145,230,450,690,
      context.getString(R.string.fifteencmsandwich),context.getString(R.string.thirtycmsandwich),context.getString(R.string.fourtyfivecmsandwich),39, 31, 30),
  SUBWAY_CHICKEN(context.getResources().getString(R.string.SUBWAY_CHICKEN),"subwaychicken",140,290,580,885,
      context.getString(R.string.fifteencmsandwich),context.getString(R.string.thirtycmsandwich),context.getString(R.string.fourtyfivecmsandwich),27, 50, 23),
  CORNDOGS(context.getResources().getString(R.string.CORNDOGS),"corndog",290,220,440,660,
      context.getString(R.string.onepiece),context.getString(R.string.twopieces),context.getString(R.string.threepieces), 13, 42, 45),
  TACO_CHICKEN(context.getResources().getString(R.string.TACO_CHICKEN),"tacochicken",180,140,280,420,
      context.getString(R.string.onepiece),context.getString(R.string.twopieces),context.getString(R.string.threepieces), 31, 41, 28),
  /**
   * Same base and portion values as TACO_CHEESE's neighbour TACO_CHICKEN; only the display name,
   * image and macro split differ, so the gram getters give different results for equal calories.
   */
  TACO_CHEESE(context.getResources().getString(R.string.TACO_CHEESE),"tacocheese",180,140,280,420,
      context.getString(R.string.onepiece),context.getString(R.string.twopieces),context.getString(R.string.threepieces), 21, 7, 72),
  PIZZA_CHEESE(context.getResources().getString(R.string.PIZZA_CHEESE), "cheesepizza", 280, caloriesSmallPortion(280), caloriesMediumPortion(280),
      caloriesLargePortion(280),context.getString(R.string.smallslice), context.getString(R.string.mediumslice), context.getString(R.string.largeslice), 19, 49, 32),
  HOTDOG(context.getResources().getString(R.string.HOTDOG),"hotdog",310,210,420,630,
      context.getString(R.string.onepiece),context.getString(R.string.twopieces),context.getString(R.string.threepieces), 17, 6, 77),
  ONIONRINGS(context.getResources().getString(R.string.ONIONRINGS),"onionrings",330,160,200,240,
      context.getString(R.string.small),context.getString(R.string.medium),context.getString(R.string.large), 8, 40, 52),
  /**
   * Shares the image name "veganburger" and all calorie numbers with VEGAN_BURGER. Only the
   * display name and macro split tell them apart, so an image name cannot identify a single
   * constant.
   */
  VEGGIEBURGER(context.getResources().getString(R.string.VEGGIEBURGER),"veganburger",180,180,360,540,
      context.getString(R.string.onepiece),context.getString(R.string.twopieces),context.getString(R.string.threepieces), 36, 32, 32),
  ENCHILADA(context.getResources().getString(R.string.ENCHILADA),"enchelada",190,210,420,630,
      context.getString(R.string.onepiece),context.getString(R.string.twopieces),context.getString(R.string.threepieces), 20, 31, 49),
  FRENCHFRIES(context.getResources().getString(R.string.FRENCHFRIES),"frenchfries",320,250,420,540,
      context.getString(R.string.small),context.getString(R.string.medium),context.getString(R.string.large), 5, 50, 45),
  /**
   * The tiny-portion helper fills smallPortion here, while medium and large helpers fill the other
   * two slots. The display name is two resource strings joined with a space.
   */
  FRIES_SWEETPOTATO(context.getResources().getString(R.string.FRIES) + " " + context.getResources().getString(R.string.POTATO_SWEET),
      "sweetpotato_fries",180,caloriesTinyPortion(180),caloriesMediumPortion(180),caloriesLargePortion(180),
      context.getString(R.string.smallserving),context.getString(R.string.mediumserving),context.getString(R.string.largeserving),5, 65, 30),
  CHICKENNUGGETS(context.getResources().getString(R.string.CHICKENNUGGETS),"chickennuggets",300,50,100,150,
      context.getString(R.string.onepiece),context.getString(R.string.twopieces),context.getString(R.string.threepieces),21, 22, 57),
  HAMBURGER(context.getResources().getString(R.string.HAMBURGER),"hamburger",260,260,520,780,
      context.getString(R.string.onepiece),context.getString(R.string.twopieces),context.getString(R.string.threepieces),22, 41, 37),
  CHEESEBURGER(context.getResources().getString(R.string.CHEESEBURGER),"cheeseburger",300,300,600,900,
      context.getString(R.string.onepiece),context.getString(R.string.twopieces),context.getString(R.string.threepieces),19, 39, 42),
  BURRITO_BEEF(context.getResources().getString(R.string.BURRITO_BEEF),"burritobeef",300,450,600,750,
      context.getString(R.string.small),context.getString(R.string.medium),context.getString(R.string.large),21, 44, 35),
  /**
   * Same image and calorie numbers as VEGGIEBURGER, but protein 45, carb 35, fat 20. At 180
   * calories that gives 45*180/400 = 20.25 g protein versus 36*180/400 = 16.2 g for VEGGIEBURGER.
   */
  VEGAN_BURGER(context.getResources().getString(R.string.VEGAN_BURGER),"veganburger",180,180,360,540,
      context.getString(R.string.onepiece),context.getString(R.string.twopieces),context.getString(R.string.threepieces),45, 35, 20),
  CALZONE_MEAT(context.getResources().getString(R.string.CALZONE_MEAT),"calzone_meat",350,550,650,750,
      context.getString(R.string.small),context.getString(R.string.medium),context.getString(R.string.large),25, 30, 45),
  CALZONE_VEGGIE(context.getResources().getString(R.string.CALZONE_VEGGIE),"calzone_veggie",390,600,700,800,
      context.getString(R.string.small),context.getString(R.string.medium),context.getString(R.string.large),20, 30, 50),
  NUGGETS_LOWFAT(context.getResources().getString(R.string.NUGGETS_LOWFAT),"nuggets_lowfat",195,35,70,105,
      context.getString(R.string.onepiece),context.getString(R.string.twopieces),context.getString(R.string.threepieces),40, 30, 30),
  FAJITA(context.getResources().getString(R.string.FAJITA),"fajita",160,300,400,500,
      context.getString(R.string.small),context.getString(R.string.medium),context.getString(R.string.large),25, 45, 30),
  PIZZA_SEAFOOD(context.getResources().getString(R.string.PIZZA_SEAFOOD),"pizza_seafood",330,caloriesSmallPortion(330),caloriesMediumPortion(330),caloriesLargePortion(330),
      context.getString( R.string.smallslice),context.getString( R.string.mediumslice),context.getString( R.string.largeslice),20,45,35),
  /**
   * Shares the image "vegan_pizza" and base 230 with VEGAN_PIZZA, so both get identical portion
   * values from the helpers. They differ in display name and macro split.
   */
  PIZZA_VEGGIE(context.getResources().getString(R.string.PIZZA_VEGGIE),"vegan_pizza",230,caloriesSmallPortion(230),caloriesMediumPortion(230),caloriesLargePortion(230),
      context.getString(R.string.smallslice),context.getString(R.string.mediumslice),context.getString(R.string.largeslice),15,60,25),
  QUESADILLA_VEGGIE(context.getResources().getString(R.string.QUESADILLA_VEGGIE),"quesadilla_veggie",350,400,500,600,
      context.getString(R.string.smallserving),context.getString(R.string.mediumserving),context.getString(R.string.largeserving),15,30,55),
  QUESADILLA_MEAT(context.getResources().getString(R.string.QUESADILLA_MEAT),"quesadilla_meat",325,500,600,700,
      context.getString(R.string.smallserving),context.getString(R.string.mediumserving),context.getString(R.string.largeserving),20,25,55),
  VEGAN_PIZZA(context.getResources().getString(R.string.VEGAN_PIZZA),"vegan_pizza",230,caloriesSmallPortion(230),caloriesMediumPortion(230),caloriesLargePortion(230),
      context.getString(R.string.smallslice),context.getString(R.string.mediumslice),context.getString(R.string.largeslice),15,80,5),

  /**
   * The two fried chicken constants share base and portion values but have different image names
   * and macro splits. The display name is read from a single resource; the extra parentheses
   * around it change nothing.
   */
  CHICKEN_FRIED_S((context.getResources().getString(R.string.CHICKEN_FRIED_S)),
      "chicken_fried_s", 215, 120, 160, 190,
      context. getString(R.string.smallpiece),context. getString(R.string.mediumpiece),context. getString(R.string.largepiece),35, 15, 50),
  CHICKEN_FRIED_NS((context.getResources().getString(R.string.CHICKEN_FRIED_NS)),
      "chicken_fried", 215, 120, 160, 190,
      context. getString(R.string.smallpiece),context. getString(R.string.mediumpiece),context. getString(R.string.largepiece),45, 15, 40),

  /**
   * The display name is built from two resources joined with a space, the same pattern as
   * BOREK_CHEESE and KATMER.
   */
  BOREK_MEAT(context.getResources().getString (R.string.BOREK) + " " + context.getResources ( ).getString (R.string.MEAT),
      "boerekmeat", 280, 140, 170, 200,
      context. getString( R.string.smallpiece),context. getString( R.string.mediumpiece),context. getString( R.string.largepiece), 10, 40, 50),
  BOREK_CHEESE(context.getResources().getString (R.string.BOREK) + " " + context.getResources ( ).getString (R.string.CHEESE),
      "boerekcheese", 330, 170, 200, 240,
      context. getString( R.string.smallpiece),context. getString( R.string.mediumpiece),context. getString( R.string.largepiece), 15, 45, 40),
  CURRY_SAUSAGE((context.getResources().getString(R.string.CURRY_SAUSAGE)),
      "currywurst", 240, 400, 550, 700,
      context. getString( R.string.smallserving),context. getString( R.string.mediumserving),context. getString( R.string.largeserving), 15, 25, 60),


  KATMER(context.getResources().getString (R.string.KATMER) + " " + context.getResources ( ).getString (R.string.CHEESE),
      "katmer", 240, 240, 320, 450,
      context. getString( R.string.small),context. getString( R.string.medium),context. getString( R.string.large), 8, 42, 50),
  /**
   * Declaration order is the order values() returns and sets each ordinal, so inserting a constant
   * in the middle shifts the ordinals of every constant after it.
   */
  MOZZARELLA_STICKS(context.getResources().getString(R.string.MOZZARELLA_STICKS),
      "mozzarellasticks", 170, 340, 510, 680,
      context. getString( R.string.smallserving),context. getString( R.string.mediumserving),context. getString( R.string.largeserving),35, 20, 45);

  private final String displayName;
  /**
   * A plain name string, not a resource id; it is stored exactly as given.
   */
  private final String imageName;
  /**
   * The base value is the denominator of every portion percent and the basis of every gram figure.
   * At zero the percent methods would divide a double by zero, giving Infinity, which the int cast
   * turns into Integer.MAX_VALUE. All literal bases declared here are positive.
   */
  private final int calories;
  private final int smallPortion;
  private final int mediumPortion;
  private final int largePortion;
  private final String smallLabel,mediumLabel,largeLabel;
  /**
   * In every declared constant, protein, carb and fat percent add up to 100, for example 22 + 41 +
   * 37 for HAMBURGER. Nothing in the constructor checks this.
   */
  private final int proteinPercent;
  private final int carbPercent;
  private final int fatPercent;

  /**
   * The constructor stores each argument unchanged, with no range or null checks. Argument
   * position alone decides which field a value reaches.
   */
  FastFoodItem (String displayName, String image, int calories, int smallPortion, int mediumPortion, int largePortion, String smallLabel, String mediumLabel, String largeLabel,
                int proteinPercent, int carbPercent, int fatPercent) {
    this.displayName = displayName;
    this.imageName = image;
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
   * Returns the base value, not any portion; portion calories come from the three portion getters.
   */
  public int getCalories() {
    return calories;
  }

  public int getSmallPortion() {
    return smallPortion;
  }

  public int getMediumPortion() {
    return mediumPortion;
  }

  public int getLargePortion() {
    return largePortion;
  }

  /**
   * The double cast keeps the fraction, and adding 0.5 before the int cast rounds halves upward
   * for positive values. For instance, 0.5 above 12.28 truncates to 12, while 12.5 plus 0.5 would
   * give 13.
   */
  public int getSmallPortionPercent() {
    return (int) ((double) smallPortion * 100 / calories + 0.5);
  }

  /**
   * PIDE_CHEESE medium: 470*100/240 = 195.83, plus 0.5 = 196.33, truncated to 196.
   */
  public int getMediumPortionPercent() {
    return (int) ((double) mediumPortion * 100 / calories + 0.5);
  }

  /**
   * The result has no upper bound, so values far above 100 are normal, such as 665 for
   * SUBWAY_STEAK large.
   */
  public int getLargePortionPercent() {
    return (int) ((double) largePortion * 100 / calories + 0.5);
  }

  /**
   * Labels are text already resolved when the class initialized, and they pair by position with
   * the three portion values.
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

  public String getDisplayName() {
    return displayName;
  }

  /**
   * Image names repeat across constants, for example "vegan_pizza" and "veganburger", so lookups
   * keyed on this string cannot recover a unique constant.
   */
  public String getImageName() {return imageName;  }

  // grams from a share of the calories: 4 kcal per gram here, 9 kcal per gram for fat
  public float getProteinGrams(){
    // Casting proteinPercent to float first makes the whole expression float math, avoiding
    // integer truncation. For HAMBURGER, 22*260/400 = 14.3 g, derived from base calories rather
    // than a portion.
    return ((float)proteinPercent*calories/400);
  }
  public float getCarbGrams(){
    // HAMBURGER: 41*260/400 = 26.65 g of carbohydrate.
    return ((float)carbPercent*calories/400);
  }
  public float getFatGrams(){
    // HAMBURGER: 37*260/900 = 10.69 g of fat. The larger divisor reflects the fat energy factor,
    // so equal percents give fewer fat grams than protein or carb grams.
    return ((float)fatPercent*calories/900);
  }

}
