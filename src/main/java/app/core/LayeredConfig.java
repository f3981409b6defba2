/*
 * Answers boolean flags from an ordered list of layers whose maps can be swapped at any time, and
 * notifies observers whenever a caller marks it changed.
 */
package app.core;

import java.util.ArrayList;
import java.util.Map;
import java.util.Observable;

public class LayeredConfig extends Observable {

    public final ArrayList<Layer> layers;

    public final Layer newLayer() {
        // A new layer has a null map, which getFlag passes over until one is assigned.
        Layer l = new Layer();
        layers.add(l);
        return l;
    }

    public LayeredConfig() {
        this.layers = new ArrayList<>();
    }

    /**
     * Layers are checked in insertion order, and the first Boolean or "true"/"false" string wins.
     * Other values, such as "yes", are passed over. With no decision the flag is true.
     */
    public final boolean getFlag(String flag) {
        // With layers {f="yes"} then {f=false}, the first is passed over and the result is false.
        for (int i = 0; i < layers.size(); ++i) {
            Layer l = layers.get(i);

            // values is read once into m, so a map swapped in concurrently cannot change between
            // the null check and get.
            Map<String, Object> m = l.values;
            Object o = m != null ? m.get(flag) : null;
            if (o != null) {
                if (o instanceof Boolean) {
                    return ((Boolean) o).booleanValue();
                } else if (o instanceof String) {
                    if ("true".equals(o)) {
                        return true;
                    }
                    if ("false".equals(o)) {
                        return false;
                    }
                }
            }
        }

        return true;
    }

    /**
     * Every setChanged also notifies observers at once, so callers need no separate
     * notifyObservers.
     */
    @Override
    public final void setChanged() {
        super.setChanged();
        notifyObservers();
    }

    public final class Layer {

        /**
         * volatile, so a map replaced on another thread is seen by getFlag.
         */
        public volatile Map<String, Object> values;
    }
}
