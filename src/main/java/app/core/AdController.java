/*
 * Holds what an ad dialog needs: the dialog, analytics, campaign and placement name, plus flags
 * for landscape and for whether an action ran. Hotspot actions go through actionHandler, which
 * starts an activity by default. ClickHandler bundles the controller with a context and a Listener
 * as the layout's callback.
 */
package app.core;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import java.util.Map;

/**
 * Runs an ad page shown in a dialog: hotspot clicks are tracked with the campaign's parameters,
 * open their links, run their actions and reach the listener.
 */
public final class AdController {
    public final Dialog dialog;
    public final Analytics services;
    public final Campaign campaign;
    public final String placement;
    /**
     * Replaceable, so another way of running actions can be set; it starts as START_ACTIVITY.
     */
    public ActionHandler actionHandler = ActionHandler.START_ACTIVITY;
    public boolean landscape;
    public boolean actionPerformed;

    public AdController(Dialog dialog, Analytics services, Campaign campaign, String placement) {
        this.dialog = dialog;
        this.services = services;
        this.campaign = campaign;
        this.placement = placement;
    }

    /** What the campaign adds to each click it tracks. */
    public static final class Campaign {
        public final Map<String, Object> trackingParams;

        public Campaign(Map<String, Object> trackingParams) {
            this.trackingParams = trackingParams;
        }
    }

    /** Hears which hotspot's payload was chosen in a placement. */
    public interface Listener {
        void onItemSelected(String placement, String payload);
    }

    /** Runs a hotspot's action. */
    public interface ActionHandler {
        void perform(Context context, String action, Map<String, String> params);

        /** Starts the activity for the action as an intent action, the params as extras. */
        ActionHandler START_ACTIVITY = (context, action, params) -> {
            // FLAG_ACTIVITY_NEW_TASK lets the activity start from a context that is not an
            // activity, which Android otherwise rejects.
            Intent intent = new Intent(action).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Each param becomes a string extra; for action X with {id=7}, the intent carries
            // extra id with the value "7".
            for (Map.Entry<String, String> param : params.entrySet()) intent.putExtra(param.getKey(), param.getValue());
            try {
                // Catching ActivityNotFoundException turns an action with no handler into a no-op
                // instead of an exception out of the click.
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // Nothing takes the action.
            }
        };
    }

    /** The layout's callback: the controller, the context its links open from, and the listener. */
    public static final class ClickHandler implements AdLayout.Callback {
        public final AdController controller;
        public final Context context;
        public final Listener callback;

        public ClickHandler(AdController controller, Context context, Listener callback) {
            this.controller = controller;
            this.context = context;
            this.callback = callback;
        }
    }
}
