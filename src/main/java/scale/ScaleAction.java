package scale;

import action.PooledAction;

/** Scales its target by scaleX and scaleY. */
public class ScaleAction extends PooledAction {
    private float scaleX;
    private float scaleY;

    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
    }

    public void setScaleY(float scaleY) {
        this.scaleY = scaleY;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }
}
