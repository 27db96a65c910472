/*
 * Dialog shell for auto play settings with a fixed preferred size of 640 by 450; its constructor
 * only forwards its arguments to Dialog.
 */
package app.dialogs;

import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class AutoPlaySettingsDialog extends Dialog {
    /**
     * The three widget fields are never set in this class, so they stay null until other code
     * assigns them.
     */
    public SelectBox<String> numGamesBox;
    public SelectBox<String> stopIfBox;
    public CheckBox quickPickBox;

    /**
     * Constructor
     */
    public AutoPlaySettingsDialog(final String title,final Skin skin,final String windowStyleName){
        super(title, skin, windowStyleName);
    }
    /**
     * Get preferred dialog width
     *
     * @return width
     */
    @Override
    public final float getPrefWidth() {
        return 640f;
    }

    /**
     * Get preferred dialog height
     *
     * @return height
     */
    @Override
    public final float getPrefHeight() {
        return 450f;
    }


}
