/*
 * Stores two integers, a game number and a dialog value, in the app's private shared preferences
 * file. Each setter writes one key and commits at once. Each getter returns 0 when its key was
 * never saved.
 */
package org.dratalix.racegame.gameactivity;

import android.content.Context;
import android.content.SharedPreferences;

public class Prefs
{

	private static final String	sharedPrefName	= "FantasyRacingPreference";

	public static void setGameNum(Context parContext, int parValue)
	{
		SharedPreferences sharedPref = parContext.getSharedPreferences(sharedPrefName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPref.edit();
		editor.putInt("gameNum", parValue);
		// `commit` writes to storage synchronously, so the value is on disk once this method
		// returns.
		editor.commit();
	}

	public static void setGameDialog(Context parContext, int parValue)
	{
		SharedPreferences sharedPref = parContext.getSharedPreferences(sharedPrefName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPref.edit();
		editor.putInt("gameDialog", parValue);
		editor.commit();
	}

	public static int getGameNum(Context parContext)
	{
		SharedPreferences sharedPref = parContext.getSharedPreferences(sharedPrefName, Context.MODE_PRIVATE);
		return sharedPref.getInt("gameNum", 0);
	}

	public static int getGameDialog(Context parContext)
	{
		SharedPreferences sharedPref = parContext.getSharedPreferences(sharedPrefName, Context.MODE_PRIVATE);
		return sharedPref.getInt("gameDialog", 0);
	}

}
