/*
 * Runnable that calls startActivity with the stored intent on activity.b, so the launch can be
 * handed on as a task to whatever runs it.
 */
package app.core;

import android.content.Intent;

import com.tapjoy.c_2;

public final class StartActivityTask implements Runnable {

    public final c_2 activity;
    public final Intent intent;

    public StartActivityTask(c_2 activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void run() {
        activity.b.startActivity(intent);
    }
}
