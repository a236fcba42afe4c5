/*
 * Under Robolectric, calls to Natives run these static methods in place of native code, and all of
 * them share the two synchronized static collections below until reset empties them.
 */
package synevex.jni;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the native game engine libpatriaengine, which is not part of this project. It is a
 * Robolectric shadow of Natives: every call is recorded with its arguments and returns 0, and
 * MessagePop hands out the messages queued with queueMessage, then {0, 0}.
 */
@Implements(Natives.class)
public class ShadowNatives {
    private static final List<String> calls = new ArrayList<>();
    private static final ArrayDeque<int[]> messages = new ArrayDeque<>();

    /** Queues an engine message {messageClass, code} for MessagePop. */
    public static synchronized void queueMessage(int messageClass, int code) {
        messages.add(new int[] {messageClass, code});
    }

    /** The calls made so far, in order, such as "SetSettings(1, 5011, 6001)". */
    public static synchronized List<String> calls() {
        return new ArrayList<>(calls);
    }

    @Resetter
    public static synchronized void reset() {
        calls.clear();
        messages.clear();
    }

    private static synchronized int record(String name, Object... args) {
        String joined = Arrays.toString(args);
        // Arrays.toString gives "[1, 5011, 6001]" and the brackets are cut, so the log reads
        // "SetSettings(1, 5011, 6001)"; with no arguments "[]" becomes "MenuEngineDestroy()".
        calls.add(name + "(" + joined.substring(1, joined.length() - 1) + ")");
        return 0;
    }

    @Implementation
    protected static int MenuEngine(int width, int height, String baseDir) {
        return record("MenuEngine", width, height, baseDir);
    }

    @Implementation
    protected static int MenuEngineInit(String baseDir) {
        return record("MenuEngineInit", baseDir);
    }

    @Implementation
    protected static int MenuEngineResize(int width, int height, String baseDir) {
        return record("MenuEngineResize", width, height, baseDir);
    }

    @Implementation
    protected static int MenuEngineDestroy() {
        return record("MenuEngineDestroy");
    }

    @Implementation
    protected static int GameEngineInit(String baseDir, String textureDirectory) {
        return record("GameEngineInit", baseDir, textureDirectory);
    }

    @Implementation
    protected static int GameEngineInitFirstStep(String baseDir, String textureDirectory, long time) {
        return record("GameEngineInitFirstStep", baseDir, textureDirectory, time);
    }

    @Implementation
    protected static int GameEngineInitNextStep(String textureDirectory) {
        return record("GameEngineInitNextStep", textureDirectory);
    }

    @Implementation
    protected static int GameEngineResize(int width, int height, String textureDirectory) {
        return record("GameEngineResize", width, height, textureDirectory);
    }

    @Implementation
    protected static int GameEngineUpdateTime(long deltatime) {
        return record("GameEngineUpdateTime", deltatime);
    }

    @Implementation
    protected static int MainGameEngine(int width, int height, String dldir, long localTime) {
        return record("MainGameEngine", width, height, dldir, localTime);
    }

    @Implementation
    protected static int PlayerTap(int x, int y) {
        return record("PlayerTap", x, y);
    }

    @Implementation
    protected static int PlayerLeft() {
        return record("PlayerLeft");
    }

    @Implementation
    protected static int PlayerRight() {
        return record("PlayerRight");
    }

    @Implementation
    protected static int PlayerBack() {
        return record("PlayerBack");
    }

    @Implementation
    protected static int GamePlayerTap() {
        return record("GamePlayerTap");
    }

    @Implementation
    protected static int GamePlayerUpRight() {
        return record("GamePlayerUpRight");
    }

    @Implementation
    protected static int GamePlayerUpLeft() {
        return record("GamePlayerUpLeft");
    }

    @Implementation
    protected static int GamePlayerDownRight() {
        return record("GamePlayerDownRight");
    }

    @Implementation
    protected static int GamePlayerDownLeft() {
        return record("GamePlayerDownLeft");
    }

    @Implementation
    protected static int GamePlayerSetInclination(float inclination) {
        return record("GamePlayerSetInclination", inclination);
    }

    @Implementation
    protected static synchronized int[] MessagePop() {
        // Unlike every other method here, MessagePop adds nothing to calls.
        int[] message = messages.poll();
        return message != null ? message : new int[] {0, 0};
    }

    @Implementation
    protected static int SetChapterLastLevelAchieved(int chapter) {
        return record("SetChapterLastLevelAchieved", chapter);
    }

    @Implementation
    protected static int SetSettings(int audiolevel, int vibrationenabled, int languageid) {
        return record("SetSettings", audiolevel, vibrationenabled, languageid);
    }

    @Implementation
    protected static int TestReturnValue(int val) {
        return record("TestReturnValue", val);
    }
}
