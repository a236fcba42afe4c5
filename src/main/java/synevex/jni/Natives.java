/*
 * Declares static native methods for the menu engine, the game engine, player input, messages and
 * settings; each returns an int except MessagePop, which returns an int array. None has a Java
 * body, so their behaviour and any required call order are set by the native library these names
 * bind to.
 */
package synevex.jni;

/**
 * A native method is resolved by name when first called; if no loaded library provides it, the
 * call throws UnsatisfiedLinkError.
 */
public class Natives {

    //Methods for connecting native library
    //MenuEngine connectors
    public static native int MenuEngine(int width, int height, String baseDir);

    public static native int MenuEngineInit(String baseDir);

    public static native int MenuEngineResize(int width, int height, String baseDir);

    public static native int MenuEngineDestroy();

    //GameEngine connectors
    public static native int GameEngineInit(String baseDir, String textureDirectory);

    public static native int GameEngineInitFirstStep(String baseDir, String textureDirectory, long time);

    public static native int GameEngineInitNextStep(String textureDirectory);

    public static native int GameEngineResize(int width, int height, String textureDirectory);

    public static native int GameEngineUpdateTime(long deltatime);

    public static native int MainGameEngine(int width, int height, String dldir, long localTime);

    //Player Action Controller connectors
    public static native int PlayerTap(int x, int y);

    public static native int PlayerLeft();

    public static native int PlayerRight();

    public static native int PlayerBack();

    public static native int GamePlayerTap();

    public static native int GamePlayerUpRight();

    public static native int GamePlayerUpLeft();

    public static native int GamePlayerDownRight();

    public static native int GamePlayerDownLeft();

    public static native int GamePlayerSetInclination(float inclination);

    public static native int[] MessagePop();

    public static native int SetChapterLastLevelAchieved(int chapter);

    public static native int SetSettings(int audiolevel, int vibrationenabled, int languageid);

    public static native int TestReturnValue(int val);
}
