/*
 * Mutable holder for a playback speed, which is 0 until set.
 */
package media.player;

public class PlaybackSpeed {

    private float speed;

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }
}
