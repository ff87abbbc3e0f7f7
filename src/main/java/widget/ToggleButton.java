/*
 * Button that cycles through the named skin styles, starting on the first. Its own click listener,
 * added in the constructor before any other, moves state to the next index and loads that
 * ButtonStyle from the skin.
 */
package widget;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

/** Steps to its next style on each click, before the listeners added after construction run. */
public class ToggleButton extends Button {

    private final Skin skin;
    private final String[] styles;
    private int state;

    public ToggleButton(Skin skin, String... styles) {
        // At least one style name is required, or styles[0] throws.
        super(skin, styles[0]);
        this.skin = skin;
        this.styles = styles;
        addListener(
            new ClickAction() {
                @Override
                public void onClick() {
                    // Wraps to 0 after the last style, so with three styles the states run 0, 1,
                    // 2, 0.
                    setState((state + 1) % styles.length);
                }
            });
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
        // The index must lie within styles, or the array access throws before the style changes.
        setStyle(skin.get(styles[state], ButtonStyle.class));
    }
}
