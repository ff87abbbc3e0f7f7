/*
 * Image that advances its own clock in act and points its drawable at the matching frame of a
 * looping animation. It shows the first frame until the first act.
 */
package widget;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;

/** Plays the frames of a premium badge as a looping animation. */
public class PremiumIconActor extends Image {

    private final Animation<TextureRegion> animation;
    private float time;

    public PremiumIconActor(Array<TextureRegion> frames) {
        // frames must hold at least one region, since Array.first() throws on an empty array.
        super(frames.first());
        // Each frame lasts 0.15 seconds and LOOP wraps around: with four frames, time 0.5 gives
        // frame 3 and time 0.7 gives frame 0 again.
        animation = new Animation<>(0.15F, frames, Animation.PlayMode.LOOP);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        time += delta;
        ((TextureRegionDrawable) getDrawable()).setRegion(animation.getKeyFrame(time));
    }
}
