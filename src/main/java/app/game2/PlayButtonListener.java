/*
 * Drives the play button, whose name flips between the translated play and stop labels. As play,
 * it starts a round when play is allowed and at least one spot is marked, warns with a stop sound
 * when none is, and otherwise offers a purchase. As stop, it restores the tick interval of the
 * stored speed setting.
 */
package app.game2;

import app.audio.SoundPlayer;
import core.AndroidMessenger;
import app.game.AssetHolder;
import app.game.GameEngine;
import app.game.SettingsStore;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

public final class PlayButtonListener extends ChangeListener
{
	public final GameScreen screen;

	public PlayButtonListener(GameScreen screen)
	{
		this.screen = screen;
	}

	@Override
	public final void changed(ChangeEvent event, Actor actor)
	{
		if (actor.getName().equals(AssetHolder.INSTANCE.bundle.get("play")))
		{
			GameEngine engine = screen.engine;
			// This check runs first, so when play is not allowed the purchase prompt appears even
			// if no spots are marked.
			if (GameEngine.canPlay())
			{
				if (engine.board.pickedCount < 1)
				{
					SoundPlayer.play(AssetHolder.INSTANCE.sounds.stop);

					((AndroidMessenger) screen.game.messageHost).show(AssetHolder.INSTANCE.bundle.get("msg_mark_spots"));
				}
				else
				{
					engine.play();
					engine.prepareRound();

					SoundPlayer.play(AssetHolder.INSTANCE.sounds.click);

					// Renaming the button to the stop label sends its next click to the other
					// branch. It is re-enabled after disableButtons so it stays usable as stop.
					screen.playButton.setName(AssetHolder.INSTANCE.bundle.get("stop"));
					screen.playButton.setText(AssetHolder.INSTANCE.bundle.get("stop"));

					screen.disableButtons();
					screen.playButton.setDisabled(false);
				}
			}
			else
			{
				screen.showConfirmPurchase();
			}
		}
		else if (actor.getName().equals(AssetHolder.INSTANCE.bundle.get("stop")))
		{
			// restore the tick interval of the configured speed
			float tickInterval = 0.05f;

			// The setting is the options list's translated label. Normal and slower give 0.1, Fast
			// and Faster keep 0.05, and any other value gives 0.01.
			final String setting = SettingsStore.speed;
			if (setting.equals(AssetHolder.INSTANCE.bundle.get("normal"))
					|| setting.equals(AssetHolder.INSTANCE.bundle.get("slower"))
					|| setting.equals(AssetHolder.INSTANCE.bundle.get("slowest"))
					|| setting.equals(AssetHolder.INSTANCE.bundle.get("slow")))
			{
				tickInterval = 0.1f;
			}
			else if (!setting.equals(AssetHolder.INSTANCE.bundle.get("fast"))
					&& !setting.equals(AssetHolder.INSTANCE.bundle.get("faster")))
			{
				tickInterval = 0.01f;
			}

			screen.engine.tickInterval = tickInterval;
		}
	}
}
