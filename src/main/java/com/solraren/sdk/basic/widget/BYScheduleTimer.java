/*
 * Runs one callback repeatedly on this timer's background thread. The constructor stores the delay
 * and callback, and start() schedules them; until start() is called nothing runs.
 */
package com.solraren.sdk.basic.widget;

import com.solraren.sdk.basic.itf.BYAbsCallBack;

import java.util.Timer;
import java.util.TimerTask;

public class BYScheduleTimer extends Timer {
    long period = 0;
    BYAbsCallBack<BYScheduleTimer> result;
    private TimerTask timerTask;

    public BYScheduleTimer(long period, BYAbsCallBack<BYScheduleTimer> result) {
        super();
        this.period = period;
        this.result = result;
    }

    /**
     * The first run comes one period after the call, then repeats every period milliseconds on a
     * fixed-delay schedule; calling start() again adds a second task.
     */
    public void start() {
        try {
            this.timerTask = new TimerTask() {
                @Override
                public void run() {
                    // Catching here keeps a throwing callback from ending the timer thread, which
                    // would stop later runs.
                    try {
                        result.invoke(BYScheduleTimer.this);
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }
            };
            // Timer.schedule throws for a period of zero or less, or after cancel(); the outer
            // catch then prints it and no task runs.
            this.schedule(timerTask, period, period);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
