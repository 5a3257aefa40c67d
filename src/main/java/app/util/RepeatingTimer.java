package app.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Calls onTick every delay milliseconds on the main thread between start and stop. A tick that
 * calls stop ends the repetition.
 */
public abstract class RepeatingTimer {
    /**
     * Bound to the main looper whatever thread builds the timer, so onTick always runs on the main
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            onTick();
            if (running)
                handler.postDelayed(this, delay);
        }
    };
    /**
     * A new delay applies from the next repost. A tick already waiting keeps the old delay.
     */
    private long delay;
    private boolean running;

    protected RepeatingTimer(long delay) {
        this.delay = delay;
    }

    public abstract void onTick();

    /**
     * Starting again only restarts the wait; ticks never stack up.
     */
    public void start() {
        handler.removeCallbacks(tick);
        running = true;
        handler.postDelayed(tick, delay);
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }

    public void setDelay(long delay) {
        this.delay = delay;
    }
}
