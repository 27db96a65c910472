/*
 * Handles clicks on the game screen's auto and stop buttons by matching the clicked actor's name
 * against translated labels. The auto label opens the autoplay dialog with its own listener, and
 * the stop label jumps the engine's draw to its end. Both play the click sound.
 */
package app.game2;

import app.audio.SoundPlayer;
import app.game.AssetHolder;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

public final class AutoPlayListener extends ChangeListener
{
	public final GameScreen screen;

	public AutoPlayListener(GameScreen screen)
	{
		this.screen = screen;
	}

	@Override
	public final void changed(ChangeEvent event, Actor actor)
	{
		// An actor named by neither label gets no response and no sound.
		if (actor.getName().equals(AssetHolder.INSTANCE.bundle.get("auto")))
		{
			screen.dialogOpen = true;
			AutoPlayDialog autoPlayDialog = new AutoPlayDialog(screen);
			autoPlayDialog.addListener(new AutoPlayDialogListener(screen, autoPlayDialog));
			autoPlayDialog.show(screen.stage);

			SoundPlayer.play(AssetHolder.INSTANCE.sounds.click);
		}
		else if (actor.getName().equals(AssetHolder.INSTANCE.bundle.get("stop")))
		{
			// skip the remaining draw and finish it at full speed
			screen.engine.drawIndex = screen.engine.drawCount;
			screen.engine.tickInterval = 0.01f;

			SoundPlayer.play(AssetHolder.INSTANCE.sounds.click);
		}
	}
}
