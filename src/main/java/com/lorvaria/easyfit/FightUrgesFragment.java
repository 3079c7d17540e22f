/*
 * Runs a memory card game on a twenty-card board while a progress bar counts down a three-minute
 * block, and counts how many blocks have run out. onViewCreated fills a map of fifty drawable ids,
 * deals ten random pairs into boardImageIds, wires each card to onClick and starts the countdown.
 * Clicks go through onCardClicked to revealCard, which keeps the one or two face-up picks in
 * selectedButtons and selectedIds and lowers remainingPairs on each match; the last pair starts a
 * chain of animation listeners that reshuffles, shows a congratulations button and then turns
 * every card face down again. The static defeatedCount goes up by one each time a countdown
 * finishes, is saved to shared preferences on pause and is read back on resume.
 */
package com.lorvaria.easyfit;

import android.animation.Animator;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import yuka.compteur.calories.R;

public class FightUrgesFragment extends Fragment implements View.OnClickListener {
  private MainActivity activity;
  private ImageButton card0;
  private ImageButton card1;
  private ImageButton card2;
  private ImageButton card3;
  private ImageButton card4;
  private ImageButton card5;
  private ImageButton card6;
  private ImageButton card7;
  private ImageButton card8;
  private ImageButton card9;
  private ImageButton card10;
  private ImageButton card11;
  private ImageButton card12;
  private ImageButton card13;
  private ImageButton card14;
  private ImageButton card15;
  private ImageButton card16;
  private ImageButton card17;
  private ImageButton card18;
  private ImageButton card19;
  /**
   * Cards picked in the current turn, in click order; between clicks it holds zero or one entry,
   * and it holds two only inside revealCard before being cleared.
   */
  private ArrayList<ImageButton> selectedButtons = new ArrayList<>(
      2);
  /**
   * Map indexes of the picked cards, kept in step with selectedButtons; two equal entries mean a
   * pair.
   */
  private ArrayList<Integer> selectedIds = new ArrayList<>(2);
  /**
   * Drawable ids dealt to the board: entry i is the face of card i, and after shuffleBoard every
   * id in it appears exactly twice.
   */
  private ArrayList<Integer> boardImageIds = new ArrayList<>(20);
  /**
   * Every usable card face, keyed by drawable id, with a distinct index from 0 to 49 as value; its
   * keys feed shuffleBoard and its values are what revealCard compares.
   */
  private Map<Integer, Integer> imageIdToIndex = new HashMap<>(50);
  /**
   * Pairs still face down in this round; set to 10 by shuffleBoard and lowered by one per match.
   */
  private int remainingPairs;
  private ImageButton congratsButton;
  private LinearLayout bottomSection;
  private TextView lockLabel;
  private ProgressBar proteinProgress;
  private RelativeLayout memoryGameLayout;
  /**
   * Seconds left in the current block, also used as the progress bar's value.
   */
  private int remainingSeconds;
  /**
   * Static, so the count outlives this fragment instance and is shared by every instance in the
   * process; it is the value written to and read from shared preferences.
   */
  private static int defeatedCount;
  private TextView beatenUrgesText;
  /**
   * Handler and runnable of the running countdown; startCountdown replaces both each time a block
   * starts.
   */
  private Handler handler;
  private CountdownRunnable countdownTask;


  @Override
  public View onCreateView(final LayoutInflater inflater,final ViewGroup container,final Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    return inflater.inflate(R.layout.fight_urges,container,false);
  }

  @Override
  public void onViewCreated(final View rootView,final Bundle savedInstanceState) {
    super.onViewCreated(rootView,savedInstanceState);
    congratsButton = rootView.findViewById(R.id.btn_congratulations);
    proteinProgress = rootView.findViewById(R.id.progressBar_Protein);
    lockLabel = rootView.findViewById(R.id.tv_boardLock);
    memoryGameLayout = rootView.findViewById(R.id.rl_memoryGame);
    bottomSection = rootView.findViewById(R.id.rl_buttomSection);
    beatenUrgesText = rootView.findViewById(R.id.txtView_beatenUrges_amount);
    AnimationUtils.zoomIn(bottomSection,750);
    // Order matters: shuffleBoard draws from the map's keys, so the map must be filled first, and
    // cards only become clickable in bindCards, by which time boardImageIds already holds twenty
    // entries.
    fillImageMap();
    shuffleBoard();
    bindCards(rootView);
    startCountdown();
    updateBackground();
  }

  /**
   * Gives the game area the background chosen in the activity: a drawable wins over a colour, and
   * if neither is set the layout keeps its own background. It runs on view creation and again each
   * time the board and the congratulations button swap places.
   */
  private void updateBackground() {
    try {
      // -666 means no value is set
      int drawableId = activity.getBackgroundDrawableId();
      if (drawableId != -666) {
        Drawable layerDrawable = ContextCompat.getDrawable(activity,drawableId);
        memoryGameLayout.setBackground(layerDrawable);
      } else {
        int colorId = activity.getBackgroundColorId();
        if (colorId != -666) {
          memoryGameLayout.setBackgroundColor(
              ContextCompat.getColor(activity,colorId));
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Starts a 180-second block: the bar's maximum is 180, it starts one step below at 179, and the
   * first tick comes after two seconds. Each later tick comes a second after the one before and
   * lowers the bar by one, so the bar empties after 2 + 178 = 180 seconds. A new Handler and
   * runnable are made on each call, so the fields always point at the current countdown.
   */
  private void startCountdown() {
    try {
      final int blockDurationInS = 180;
      proteinProgress.setMax(blockDurationInS);
      remainingSeconds = blockDurationInS - 1;
      proteinProgress.setProgress(remainingSeconds);
      // Handler() with no argument binds to the calling thread's looper, here the main thread, so
      // the ticks can change views.
      handler = new Handler();
      countdownTask = new CountdownRunnable();
      handler.postDelayed(countdownTask,2000);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Fills the pool of fifty card faces; the numbers only serve as distinct labels for comparing
   * picks, and their order does not matter because shuffleBoard shuffles the keys.
   */
  private void fillImageMap() {
    if (imageIdToIndex != null) {
      imageIdToIndex.put(R.drawable.alarm,0);
      imageIdToIndex.put(R.drawable.award,1);
      imageIdToIndex.put(R.drawable.badminton_m,2);
      imageIdToIndex.put(R.drawable.aquarium,3);
      imageIdToIndex.put(R.drawable.balloons,4);
      imageIdToIndex.put(R.drawable.billard,5);
      imageIdToIndex.put(R.drawable.bird,6);
      imageIdToIndex.put(R.drawable.book,7);
      imageIdToIndex.put(R.drawable.calculator,8);
      imageIdToIndex.put(R.drawable.elefant,9);
      imageIdToIndex.put(R.drawable.envelope,10);
      imageIdToIndex.put(R.drawable.coins,11);
      imageIdToIndex.put(R.drawable.cow,12);
      imageIdToIndex.put(R.drawable.crown,13);
      imageIdToIndex.put(R.drawable.diamond,14);
      imageIdToIndex.put(R.drawable.disc,15);
      imageIdToIndex.put(R.drawable.easyfiticon,16);
      imageIdToIndex.put(R.drawable.football_m,17);
      imageIdToIndex.put(R.drawable.fox,18);
      imageIdToIndex.put(R.drawable.giftbox,19);
      imageIdToIndex.put(R.drawable.goldenaward,20);
      imageIdToIndex.put(R.drawable.heart_cute,21);
      imageIdToIndex.put(R.drawable.hourglas,22);
      imageIdToIndex.put(R.drawable.houseluxury,23);
      imageIdToIndex.put(R.drawable.housenormal,24);
      imageIdToIndex.put(R.drawable.insulinpen,25);
      imageIdToIndex.put(R.drawable.key,26);
      imageIdToIndex.put(R.drawable.leafaward,27);
      imageIdToIndex.put(R.drawable.lungs_purple,28);
      imageIdToIndex.put(R.drawable.medal,29);
      imageIdToIndex.put(R.drawable.money_bill,30);
      imageIdToIndex.put(R.drawable.officeluxury,31);
      imageIdToIndex.put(R.drawable.officenormal,32);
      imageIdToIndex.put(R.drawable.horse,33);
      imageIdToIndex.put(R.drawable.owl,34);
      imageIdToIndex.put(R.drawable.oxygen_bubbles,35);
      imageIdToIndex.put(R.drawable.paint,36);
      imageIdToIndex.put(R.drawable.pencil,37);
      imageIdToIndex.put(R.drawable.polaroid,38);
      imageIdToIndex.put(R.drawable.puzzle,39);
      imageIdToIndex.put(R.drawable.racoon,40);
      imageIdToIndex.put(R.drawable.jacuzzi,41);
      imageIdToIndex.put(R.drawable.silveraward,42);
      imageIdToIndex.put(R.drawable.soccer_m,43);
      imageIdToIndex.put(R.drawable.star,44);
      imageIdToIndex.put(R.drawable.pool,45);
      imageIdToIndex.put(R.drawable.smartphone,46);
      imageIdToIndex.put(R.drawable.umbrella,47);
      imageIdToIndex.put(R.drawable.volleyballpng,48);
      imageIdToIndex.put(R.drawable.wingsaward,49);
    }
  }

  /**
   * Deals a new board: shuffles the fifty faces, takes the first ten and adds each one twice, so
   * the twenty slots hold ten pairs, then shuffles again so that partners land at random
   * positions. For example, if faces A and B come first, the list starts A, A, B, B before the
   * second shuffle scatters them. If the map held fewer than ten faces, get would throw, the catch
   * would swallow it and the board would be left partly filled.
   */
  private void shuffleBoard() {
    try {
      ArrayList<Integer> boardIds = new ArrayList<Integer>(imageIdToIndex.keySet());
      Collections.shuffle(boardIds);
      // Clearing first lets the same list be dealt again after a won round instead of growing past
      // twenty entries.
      boardImageIds.clear();
      final int boardPairsAmount = 10;
      for (int i = 0; i < boardPairsAmount; i++) {
        if (boardImageIds != null) {
          boardImageIds.add(boardIds.get(i));
          boardImageIds.add(boardIds.get(i));
        }
      }
      Collections.shuffle(boardImageIds);
      remainingPairs = boardPairsAmount;
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onClick(final View view) {
    int id = view.getId();
    try {
      this.onCardClicked(view.getId());
    } catch (IndexOutOfBoundsException outOfBoundsException) {
      outOfBoundsException.printStackTrace();
    }
  }

  /**
   * Turns a card's view id into its card field and board position, shows that position's face and
   * hands the card to revealCard before starting the flip animation. An id that matches no case
   * falls back to card0 and position 0, the defaults set above the switch.
   */
  private void onCardClicked(final int id) {
    int clickedCardIndex = 0;
    ImageButton clickedCard = card0;
    switch (id) {
      case R.id.btn_image_0:
        clickedCard = card0;
        clickedCard.setImageResource(this.boardImageIds.get(0));
        clickedCardIndex = 0;
        break;
      case R.id.btn_image_1:
        clickedCard = card1;
        clickedCard.setImageResource(this.boardImageIds.get(1));
        clickedCardIndex = 1;
        break;
      case R.id.btn_image_2:
        clickedCard = card2;
        clickedCard.setImageResource(this.boardImageIds.get(2));
        clickedCardIndex = 2;
        break;
      case R.id.btn_image_3:
        clickedCard = card3;
        clickedCard.setImageResource(this.boardImageIds.get(3));
        clickedCardIndex = 3;
        break;
      case R.id.btn_image_4:
        clickedCard = card4;
        clickedCard.setImageResource(this.boardImageIds.get(4));
        clickedCardIndex = 4;
        break;
      case R.id.btn_image_5:
        clickedCard = card5;
        clickedCard.setImageResource(this.boardImageIds.get(5));
        clickedCardIndex = 5;
        break;
      case R.id.btn_image_6:
        clickedCard = card6;
        clickedCard.setImageResource(this.boardImageIds.get(6));
        clickedCardIndex = 6;
        break;
      case R.id.btn_image_7:
        clickedCard = card7;
        clickedCard.setImageResource(this.boardImageIds.get(7));
        clickedCardIndex = 7;
        break;
      case R.id.btn_image_8:
        clickedCard = card8;
        clickedCard.setImageResource(this.boardImageIds.get(8));
        clickedCardIndex = 8;
        break;
      case R.id.btn_image_9:
        clickedCard = card9;
        clickedCard.setImageResource(this.boardImageIds.get(9));
        clickedCardIndex = 9;
        break;
      case R.id.btn_image_10:
        clickedCard = card10;
        clickedCard.setImageResource(this.boardImageIds.get(10));
        clickedCardIndex = 10;
        break;
      case R.id.btn_image_11:
        clickedCard = card11;
        clickedCard.setImageResource(this.boardImageIds.get(11));
        clickedCardIndex = 11;
        break;
      case R.id.btn_image_12:
        clickedCard = card12;
        clickedCard.setImageResource(this.boardImageIds.get(12));
        clickedCardIndex = 12;
        break;
      case R.id.btn_image_13:
        clickedCard = card13;
        clickedCard.setImageResource(this.boardImageIds.get(13));
        clickedCardIndex = 13;
        break;
      case R.id.btn_image_14:
        clickedCard = card14;
        clickedCard.setImageResource(this.boardImageIds.get(14));
        clickedCardIndex = 14;
        break;
      case R.id.btn_image_15:
        clickedCard = card15;
        clickedCard.setImageResource(this.boardImageIds.get(15));
        clickedCardIndex = 15;
        break;
      case R.id.btn_image_16:
        clickedCard = card16;
        clickedCard.setImageResource(this.boardImageIds.get(16));
        clickedCardIndex = 16;
        break;
      case R.id.btn_image_17:
        clickedCard = card17;
        clickedCard.setImageResource(this.boardImageIds.get(17));
        clickedCardIndex = 17;
        break;
      case R.id.btn_image_18:
        clickedCard = card18;
        clickedCard.setImageResource(this.boardImageIds.get(18));
        clickedCardIndex = 18;
        break;
      case R.id.btn_image_19:
        clickedCard = card19;
        clickedCard.setImageResource(this.boardImageIds.get(19));
        clickedCardIndex = 19;
        break;
    }
    // revealCard runs before the flip starts, so the card is already recorded and disabled when
    // the animation begins.
    this.revealCard(clickedCard,clickedCardIndex);
    final int flipInDuration = 1000;
    AnimationUtils.flipIn(clickedCard,flipInDuration);
  }

  /**
   * Handles one pick. With nothing selected, it records the card, disables it so that tapping it
   * again fires no click and cannot count as its own partner, and shows its face. With one card
   * already selected, it records the second card, compares the two map indexes, empties both lists
   * and then either keeps a match face up or flips a mismatch back. Because each face has its own
   * index in imageIdToIndex, equal indexes mean equal drawables.
   */
  private void revealCard(final ImageButton clickedCard,final int imageIndex) {
    if (this.selectedButtons != null && this.selectedIds != null) {
      if (this.selectedIds.size() == 1) {
        // The lock label shows while two cards are face up and is hidden again when the match
        // animation or the flip-back ends.
        this.lockLabel.setVisibility(View.VISIBLE);
        this.selectedButtons.add(clickedCard);
        this.selectedIds
            .add(this.imageIdToIndex.get(this.boardImageIds.get(imageIndex)));
        // The two picks are held in locals before the lists are cleared, because the delayed
        // flip-back and the animation listener run later and still need these cards.
        final ImageButton selectedButton = this.selectedButtons.get(0);
        final ImageButton clickedButton = this.selectedButtons.get(1);
        final ImageButton selectedButtonTmp = this.selectedButtons.get(0);
        final ImageButton clickedButtonTmp = this.selectedButtons.get(1);
        final int firstId = this.selectedIds.get(0);
        final int secondId = this.selectedIds.get(1);
        // Clearing now, not when the animations end, means the next tap already starts a fresh
        // pick, so the lists never hold more than two entries.
        this.selectedButtons.clear();
        this.selectedIds.clear();
        final boolean isPair = firstId == secondId;
        // A matched pair stays unclickable for the rest of the round; a mismatched pair becomes
        // clickable again once it has flipped back.
        selectedButton.setClickable(false);
        clickedButton.setClickable(false);
        if (isPair) {
          final int wobbleInDuration = 1000;
          AnimationUtils.wobbleAnimator(selectedButton,wobbleInDuration);
          // Only the second card's wobble carries the listener, so the lock is lifted and the win
          // is checked once per pair.
          AnimationUtils.wobbleAnimator(clickedButton,wobbleInDuration)
              .addListener(new Animator.AnimatorListener() {
                public void onAnimationStart(final Animator animation) {
                }

                public void onAnimationEnd(final Animator animation) {
                  lockLabel.setVisibility(View.GONE);
                  // remainingPairs was already lowered synchronously below, before this listener
                  // runs; on the last pair it goes from 1 to 0, so this check sees 0 and the round
                  // ends.
                  if (remainingPairs == 0) {
                    showCongratulations();
                  }
                }

                public void onAnimationCancel(final Animator animation) {
                }

                public void onAnimationRepeat(final Animator animation) {
                }
              });
          remainingPairs--;
        } else {
          // After 800 ms both cards flip back, show the snowflake back face and become clickable
          // again.
          new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
              final int flipInDuration = 1000;
              AnimationUtils.flipIn(selectedButtonTmp,flipInDuration);
              AnimationUtils.flipInAnimator(clickedButtonTmp,flipInDuration);
              selectedButtonTmp.setImageResource(R.drawable.snow_flake);
              clickedButtonTmp.setImageResource(R.drawable.snow_flake);
              selectedButtonTmp.setClickable(true);
              clickedButtonTmp.setClickable(true);
              lockLabel.setVisibility(View.GONE);
            }
          },800);
        }
      } else {
        // First pick of a turn.
        this.lockLabel.setVisibility(View.GONE);
        this.selectedButtons.add(clickedCard);
        this.selectedIds
            .add(this.imageIdToIndex.get(this.boardImageIds.get(imageIndex)));
        // The list was empty before the add, so entry 0 is the card just clicked.
        this.selectedButtons.get(0).setClickable(false);
        clickedCard.setImageResource((int) this.boardImageIds.get(imageIndex));
      }
    }
  }

  /**
   * Ends a won round: hides the board section and zooms in the congratulations button, whose
   * listener chain later wobbles the button and calls showBoard. The board is reshuffled and every
   * card made clickable right away, which also resets remainingPairs to 10 for the next round.
   */
  private void showCongratulations() {
    if (this.bottomSection != null) {
      this.bottomSection.setVisibility(View.GONE);
      updateBackground();
    }
    if (this.congratsButton != null) {
      this.congratsButton.setVisibility(View.VISIBLE);
    }
    final int zoomInDuration = 2000;
    AnimationUtils.zoomInAnimator(this.congratsButton,zoomInDuration)
        .addListener(new CongratsAnimationListener());
    this.shuffleBoard();
    this.enableCards();
  }

  /**
   * Second half of the round change: swaps the congratulations button back for the board section,
   * slides the section in, and only when the slide ends turns every card to its snowflake back, so
   * the new deal starts fully face down.
   */
  private void showBoard() {
    if (this.congratsButton != null) {
      this.congratsButton.setVisibility(View.GONE);
      updateBackground();
    }
    if (this.bottomSection != null) {
      this.bottomSection.setVisibility(View.VISIBLE);
    }
    final int slideInFromBottomDuration = 2000;
    AnimationUtils.slideInFromBottom(this.bottomSection,slideInFromBottomDuration)
        .addListener(new Animator.AnimatorListener() {
      public void onAnimationStart(final Animator animation) {
      }

      public void onAnimationEnd(final Animator animation) {
        hideCards();
      }

      public void onAnimationCancel(final Animator animation) {
      }

      public void onAnimationRepeat(final Animator animation) {
      }
    });
  }

  /**
   * Undoes the setClickable(false) left on matched cards, so every card can be picked in the next
   * round.
   */
  private void enableCards() {
    this.card0.setClickable(true);
    this.card1.setClickable(true);
    this.card2.setClickable(true);
    this.card3.setClickable(true);
    this.card4.setClickable(true);
    this.card5.setClickable(true);
    this.card6.setClickable(true);
    this.card7.setClickable(true);
    this.card8.setClickable(true);
    this.card9.setClickable(true);
    this.card10.setClickable(true);
    this.card11.setClickable(true);
    this.card12.setClickable(true);
    this.card13.setClickable(true);
    this.card14.setClickable(true);
    this.card15.setClickable(true);
    this.card16.setClickable(true);
    this.card17.setClickable(true);
    this.card18.setClickable(true);
    this.card19.setClickable(true);
  }

  /**
   * Turns all twenty cards face down. The four durations, 1000, 1200, 1400 and 1600 ms, repeat in
   * a cycle of four, so cards 0 and 4 flip in 1000 ms and cards 3 and 7 in 1600 ms, and the flips
   * end one after another instead of all at once.
   */
  private void hideCards() {
    final int flipInDuration0 = 1000;
    final int flipInDuration1 = 1200;
    final int flipInDuration2 = 1400;
    final int flipInDuration3 = 1600;

    AnimationUtils.flipIn(this.card0,flipInDuration0);
    AnimationUtils.flipIn(this.card1,flipInDuration1);
    AnimationUtils.flipIn(this.card2,flipInDuration2);
    AnimationUtils.flipIn(this.card3,flipInDuration3);
    AnimationUtils.flipIn(this.card4,flipInDuration0);
    AnimationUtils.flipIn(this.card5,flipInDuration1);
    AnimationUtils.flipIn(this.card6,flipInDuration2);
    AnimationUtils.flipIn(this.card7,flipInDuration3);
    AnimationUtils.flipIn(this.card8,flipInDuration0);
    AnimationUtils.flipIn(this.card9,flipInDuration1);
    AnimationUtils.flipIn(this.card10,flipInDuration2);
    AnimationUtils.flipIn(this.card11,flipInDuration3);
    AnimationUtils.flipIn(this.card12,flipInDuration0);
    AnimationUtils.flipIn(this.card13,flipInDuration1);
    AnimationUtils.flipIn(this.card14,flipInDuration2);
    AnimationUtils.flipIn(this.card15,flipInDuration3);
    AnimationUtils.flipIn(this.card16,flipInDuration0);
    AnimationUtils.flipIn(this.card17,flipInDuration1);
    AnimationUtils.flipIn(this.card18,flipInDuration2);
    AnimationUtils.flipIn(this.card19,flipInDuration3);
    this.card0.setImageResource(R.drawable.snow_flake);
    this.card1.setImageResource(R.drawable.snow_flake);
    this.card2.setImageResource(R.drawable.snow_flake);
    this.card3.setImageResource(R.drawable.snow_flake);
    this.card4.setImageResource(R.drawable.snow_flake);
    this.card5.setImageResource(R.drawable.snow_flake);
    this.card6.setImageResource(R.drawable.snow_flake);
    this.card7.setImageResource(R.drawable.snow_flake);
    this.card8.setImageResource(R.drawable.snow_flake);
    this.card9.setImageResource(R.drawable.snow_flake);
    this.card10.setImageResource(R.drawable.snow_flake);
    this.card11.setImageResource(R.drawable.snow_flake);
    this.card12.setImageResource(R.drawable.snow_flake);
    this.card13.setImageResource(R.drawable.snow_flake);
    this.card14.setImageResource(R.drawable.snow_flake);
    this.card15.setImageResource(R.drawable.snow_flake);
    this.card16.setImageResource(R.drawable.snow_flake);
    this.card17.setImageResource(R.drawable.snow_flake);
    this.card18.setImageResource(R.drawable.snow_flake);
    this.card19.setImageResource(R.drawable.snow_flake);
  }

  /**
   * Looks up the twenty card buttons and routes every click to this fragment's onClick; these ids
   * must match the cases in the onCardClicked switch.
   */
  private void bindCards(final View rootview) {
    this.card0 = rootview.findViewById(R.id.btn_image_0);
    this.card1 = rootview.findViewById(R.id.btn_image_1);
    this.card2 = rootview.findViewById(R.id.btn_image_2);
    this.card3 = rootview.findViewById(R.id.btn_image_3);
    this.card4 = rootview.findViewById(R.id.btn_image_4);
    this.card5 = rootview.findViewById(R.id.btn_image_5);
    this.card6 = rootview.findViewById(R.id.btn_image_6);
    this.card7 = rootview.findViewById(R.id.btn_image_7);
    this.card8 = rootview.findViewById(R.id.btn_image_8);
    this.card9 = rootview.findViewById(R.id.btn_image_9);
    this.card10 = rootview.findViewById(R.id.btn_image_10);
    this.card11 = rootview.findViewById(R.id.btn_image_11);
    this.card12 = rootview.findViewById(R.id.btn_image_12);
    this.card13 = rootview.findViewById(R.id.btn_image_13);
    this.card14 = rootview.findViewById(R.id.btn_image_14);
    this.card15 = rootview.findViewById(R.id.btn_image_15);
    this.card16 = rootview.findViewById(R.id.btn_image_16);
    this.card17 = rootview.findViewById(R.id.btn_image_17);
    this.card18 = rootview.findViewById(R.id.btn_image_18);
    this.card19 = rootview.findViewById(R.id.btn_image_19);
    this.card0.setOnClickListener(this);
    this.card1.setOnClickListener(this);
    this.card2.setOnClickListener(this);
    this.card3.setOnClickListener(this);
    this.card4.setOnClickListener(this);
    this.card5.setOnClickListener(this);
    this.card6.setOnClickListener(this);
    this.card7.setOnClickListener(this);
    this.card8.setOnClickListener(this);
    this.card9.setOnClickListener(this);
    this.card10.setOnClickListener(this);
    this.card11.setOnClickListener(this);
    this.card12.setOnClickListener(this);
    this.card13.setOnClickListener(this);
    this.card14.setOnClickListener(this);
    this.card15.setOnClickListener(this);
    this.card16.setOnClickListener(this);
    this.card17.setOnClickListener(this);
    this.card18.setOnClickListener(this);
    this.card19.setOnClickListener(this);
  }

  @Override
  public void onAttach(final Context context) {
    super.onAttach(context);
    // The hosting activity must be a MainActivity, or this cast throws ClassCastException; the
    // reference is used for backgrounds, strings, drawables and preferences.
    this.activity = (MainActivity) context;
  }

  /**
   * Shows only the bare count; it runs after CounterLoadTask has read the stored value and does
   * nothing if the text view has not been found yet.
   */
  protected void refreshCounterText() {
    if (this.beatenUrgesText != null) {
      this.beatenUrgesText.setText(String.valueOf(FightUrgesFragment.defeatedCount));
    }
  }

  @Override
  public void onPause() {
    // Saves the current static count on every pause; the countdown then stops because every
    // pending callback on the handler is removed, including the next tick.
    new CounterSaveTask().execute(new Void[0]);
    if (this.handler != null) {
      this.handler.removeCallbacksAndMessages((Object) null);
    }
    super.onPause();
  }

  @Override
  public void onResume() {
    // The stored count is read on a background thread and put into the text view by onPostExecute
    // on the main thread.
    new CounterLoadTask().execute(new Void[0]);
    // onPause stopped the countdown: it goes on where it stood.
    if (this.handler != null) {
      this.handler.removeCallbacksAndMessages((Object) null);
      this.handler.postDelayed(countdownTask,2000);
    }
    super.onResume();
  }

  /**
   * Runs when the congratulations zoom ends: wobbles the button for a second and then calls
   * showBoard, so each step of the round change waits for the end of the animation before it.
   */
  private class CongratsAnimationListener implements Animator.AnimatorListener {
    public void onAnimationStart(final Animator animation) {
    }

    public void onAnimationEnd(final Animator animation) {
      final int wobbleinDuration = 1000;
      AnimationUtils.wobbleAnimator(congratsButton,wobbleinDuration)
          .addListener(new Animator.AnimatorListener() {
            public void onAnimationStart(final Animator animation) {
            }

            public void onAnimationEnd(final Animator animation) {
              showBoard();
            }

            public void onAnimationCancel(final Animator animation) {
            }

            public void onAnimationRepeat(final Animator animation) {
            }
          });
    }

    public void onAnimationCancel(final Animator animation) {
    }

    public void onAnimationRepeat(final Animator animation) {
    }
  }

  /**
   * One countdown tick. It posts the next tick before doing anything else, so the chain keeps
   * running; when the count reaches zero, it removes that pending tick along with every other
   * callback before starting over.
   */
  private class CountdownRunnable implements Runnable {
    public void run() {
      final int runnableDuration = 1000;
      handler.postDelayed(countdownTask,runnableDuration);
      // Shows the current value and then lowers it: when remainingSeconds is 1, the bar shows 1,
      // the field becomes 0 and the block ends in this same tick.
      proteinProgress.setProgress(remainingSeconds--);
      if (remainingSeconds <= 0) {
        handler.removeCallbacksAndMessages((Object) null);
        // The bar gets a different progress drawable and is filled to 180 to mark the finished
        // block.
        final Drawable progressDrawable = ContextCompat.getDrawable(activity,R.drawable.pb_style_kcal);
        proteinProgress.setProgressDrawable(progressDrawable);
        final int blockDurationInS = 180;
        proteinProgress.setProgress(blockDurationInS);
        // Each finished block adds one to the shared count, which the text below then shows.
        FightUrgesFragment.defeatedCount++;
        final int wobbleDuration = 2000;
        AnimationUtils.wobbleWithDuration(FightUrgesFragment.this.proteinProgress,wobbleDuration);
        String tmpString = activity.getString(R.string.urgeDeafeated) + " " + defeatedCount + " " + activity.getString(R.string.times);
        FightUrgesFragment.this.beatenUrgesText.setText(tmpString);
        final int zoomInDuration = 1000;
        AnimationUtils.zoomIn(FightUrgesFragment.this.beatenUrgesText,zoomInDuration);
        // Starts the next 180-second block with a new handler and runnable; the old handler has no
        // pending callbacks left.
        FightUrgesFragment.this.startCountdown();
      }
    }
  }

  /**
   * Writes the static count under the key urgeDefeatedCounter in the private preferences file;
   * apply() stores it asynchronously, and there is no onPostExecute because no view needs
   * updating.
   */
  private class CounterSaveTask extends AsyncTask {
    protected Object doInBackground(final Object[] params) {
      return this.saveCounter((Void[]) params);
    }

    protected Void saveCounter(final Void... no_params) {
      final SharedPreferences sharedPreferences = FightUrgesFragment.this.activity.getSharedPreferences("FIGHT_URGES_PREFFS",Context.MODE_PRIVATE);
      final SharedPreferences.Editor editor = sharedPreferences.edit();
      editor.putInt("urgeDefeatedCounter",FightUrgesFragment.defeatedCount);
      editor.apply();
      return null;
    }
  }

  /**
   * Reads the stored count into the static field on a background thread, using 0 if nothing has
   * been saved yet, and then refreshes the text on the main thread.
   */
  private class CounterLoadTask extends AsyncTask {
    protected Object doInBackground(final Object[] params) {
      return this.loadCounter((Void[]) params);
    }

    /**
     * AsyncTask calls this on the main thread with doInBackground's result, which is always null
     * here, so only the refresh matters.
     */
    protected void onPostExecute(final Object result) {
      this.onCounterLoaded((Void) result);
    }

    protected Void loadCounter(final Void... no_params) {
      final SharedPreferences sharedPreferences = FightUrgesFragment.this.activity.getSharedPreferences("FIGHT_URGES_PREFFS",Context.MODE_PRIVATE);
      if (sharedPreferences != null) {
        FightUrgesFragment.defeatedCount = sharedPreferences.getInt("urgeDefeatedCounter",0);
      }
      return null;
    }

    protected void onCounterLoaded(final Void no_result) {
      FightUrgesFragment.this.refreshCounterText();
    }
  }
}
