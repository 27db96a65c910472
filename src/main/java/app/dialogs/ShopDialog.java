package app.dialogs;

import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

public class ShopDialog extends Dialog {
    /**
     * Static and shared: changes to this style are seen by every user of it.
     */
    public static TextButton.TextButtonStyle defaultButtonStyle = new TextButton.TextButtonStyle();

    /**
     * Constructor
     *
     * @param title dialog title
     * @param skin skin
     * @param windowStyleName window style name
     */
    public ShopDialog(String title, Skin skin, String windowStyleName) {
        super(title, skin, windowStyleName);
    }

    /**
     * Fixed size of 820 by 600, whatever the content.
     */
    @Override
    public final float getPrefWidth() {
        return 820f;
    }

    /**
     * Get preferred dialog height
     *
     * @return height
     */
    @Override
    public final float getPrefHeight() {
        return 600f;
    }

}
