/*
 * Any change event from the actor this listener is attached to opens the purchase dialog for the
 * given game screen.
 */
package app.game2;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

public final class ShowMenuListener extends ChangeListener
{
	public final GameScreen screen;

	public ShowMenuListener(GameScreen screen)
	{
		this.screen = screen;
	}

	@Override
	public final void changed(ChangeEvent event, Actor actor)
	{
		GameScreen.showPurchaseDialog(screen);
	}
}
