/*
 * Keeps the sound volume, vibration level and graphic level in static fields and persists them as
 * three newline-separated integers in one file. `save` writes them in the same order that `load`
 * reads them. Read or write errors are swallowed, so fields keep their defaults or earlier values.
 */
package org.dratalix.racegame.gameactivity;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

import org.dratalix.framework.FileIO;

public class Settings
{

	public final static String	file							= "fantasyracing";
	/**
	 * Defaults used until a successful `load` replaces them.
	 */
	public static int						soundVolume				= 10;
	public static int						vibrationLevel		= 1;
	public static int						graphicLevel			= 1;

	public static void load(FileIO files)
	{
		BufferedReader in = null;
		try
		{
			in = new BufferedReader(new InputStreamReader(files.readFile(file)));

			// A missing line makes `readLine` return null, so `parseInt` throws and the exception
			// is caught. Fields parsed before the failure keep their new values; for example, a
			// file holding only "7" sets `soundVolume` to 7 and leaves the other two unchanged.
			soundVolume = Integer.parseInt(in.readLine());
			vibrationLevel = Integer.parseInt(in.readLine());
			graphicLevel = Integer.parseInt(in.readLine());
		} catch (IOException e)
		{
			// :( It's ok we have defaults
		} catch (NumberFormatException e)
		{
			// :/ It's ok, defaults save our day
		} finally
		{
			try
			{
				if (in != null)
				{
					in.close();
				}
			} catch (IOException e)
			{
			}
		}
	}

	public static void save(FileIO files)
	{
		BufferedWriter out = null;
		try
		{
			out = new BufferedWriter(new OutputStreamWriter(files.writeFile(file)));
			out.write(Integer.toString(soundVolume));
			out.write("\n");
			out.write(Integer.toString(vibrationLevel));
			out.write("\n");
			// No newline follows the last value; `load` still reads it, because `readLine` returns
			// the final unterminated line.
			out.write(Integer.toString(graphicLevel));

		} catch (IOException e)
		{
		} finally
		{
			try
			{
				if (out != null)
				{
					out.close();
				}
			} catch (IOException e)
			{
			}
		}
	}
}
