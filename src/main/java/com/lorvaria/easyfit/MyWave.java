package com.lorvaria.easyfit;

import android.content.Context;
import android.util.AttributeSet;

import me.itangqi.waveloadingview.WaveLoadingView;

/**
 * The wave view the layouts declare: WaveLoadingView with the animation calls the fragments use
 * under their own names. It starts at the wave speed chosen in the design settings.
 */
public class MyWave extends WaveLoadingView {

    public MyWave(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAnimDuration(MainActivity.waveSpeedMillis);
    }

    // Resumes the wave where stopWaveAnimation left it.
    public void startWaveAnimation() {
        resumeAnimation();
    }

    // Pauses the wave; startWaveAnimation continues it.
    public void stopWaveAnimation() {
        pauseAnimation();
    }

    // Ends the wave that the inherited startAnimation() started.
    public void stopAnimation() {
        endAnimation();
    }
}
