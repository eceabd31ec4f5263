package com.priberel.kidoncrack.desktop;

import com.badlogic.gdx.Gdx;
import com.priberel.kidoncrack.ActionResolver;

/**
 * Stand-in for the interstitial ad network behind ActionResolver: no ad is shown, the request
 * is only logged.
 */
public class InterstitialStandIn implements ActionResolver {
	@Override
	public void showOrLoadInterstital()
	{
		Gdx.app.log("InterstitialStandIn", "interstitial asked for; no ad network here");
	}
}
