package com.eldavia.kenomaster.utils;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Align;

/**
 * In-game toast line drawn with the given font near the bottom of the screen. The game's own
 * messages go through PlatformUtils.toast, so nothing fills this one yet.
 */
public class Toast {
    private final BitmapFont font;
    private String message;

    public Toast(BitmapFont font) {
        this.font = font;
    }

    public boolean hasMessage() {
        return message != null;
    }

    public void show(SpriteBatch batch, float delta) {
        batch.begin();
        font.draw(batch, message, 0, 120, 1280, Align.center, false);
        batch.end();
    }
}
