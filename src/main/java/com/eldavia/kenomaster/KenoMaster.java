/*
 * libGDX game root that receives its platform services through the constructor and exposes them as
 * public fields. create opens LoadScreen, all analytics calls funnel through logFirebaseEvent into
 * the Firebase service, pause saves preferences through AppPref, and dispose releases Assets.i
 * after the base class has disposed the current screen's state.
 */
package com.eldavia.kenomaster;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.math.Rectangle;
import com.eldavia.kenomaster.game.AppPref;
import com.eldavia.kenomaster.game.Assets;
import com.eldavia.kenomaster.game.Theme;
import com.eldavia.kenomaster.screens.LoadScreen;

public class KenoMaster extends Game {
	private static final String TAG = KenoMaster.class.getSimpleName();

	public Admob admob;
	public Firebase firebase;
	public Inapp inapp;
	public PlatformInfo platformInfo;
	public PlatformUtils platformUtils;

	public Theme theme;
	public boolean hasPayTableHit;
	public Rectangle paytableHitRect;

	public KenoMaster(Admob admob, Firebase firebase, Inapp inapp, PlatformInfo platformInfo, PlatformUtils platformUtils) {
		this.admob = admob;
		this.firebase = firebase;
		this.inapp = inapp;
		this.platformInfo = platformInfo;
		this.platformUtils = platformUtils;
	}

	public void logFirebaseEvent(String category, String name, String action) {
		firebase.logEvent(category, name, action);
	}

	/**
	 * Category and action are fixed per helper: logScreenEvent("menu") logs ("screen", "menu",
	 * "open"), and logButtonEvent("spin") logs ("button", "spin", "click").
	 */
	public void logScreenEvent(String screenName) {
		logFirebaseEvent("screen", screenName, "open");
	}

	public void logButtonEvent(String buttonName) {
		logFirebaseEvent("button", buttonName, "click");
	}

	@Override
	public void create () {
		setScreen(new LoadScreen(this));
	}

	@Override
	public void pause() {
		super.pause();
		// Preferences are saved only once Assets.i.s is non-null; a pause before that point saves
		// nothing.
		if (Assets.i.s != null) AppPref.save();
	}

	@Override
	public void resume() {
		super.resume();
	}

	@Override
	public void render () {
		super.render();
	}

	@Override
	public void dispose() {
		super.dispose();
		Assets.i.dispose();
	}
}
