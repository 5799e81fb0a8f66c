/*
 * Lets a voice-forecast listener implement just one of several alias names for a playback event
 * and still receive calls made through the other aliases. Each default method hands its own name
 * and arguments to VoicePlayRelay. The relay finds, once per implementing class and event, the
 * first alias in that event's list that the class overrides, and then calls that method directly
 * through the interface. The result of the lookup is cached in a concurrent map shared by all
 * listeners. An empty result, or a match with the alias already running, ends the call with
 * nothing done.
 */
package unnamed;

import android.media.MediaPlayer;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 语音播报的播放回调，五种事件，每个方法都有空的默认实现：
 * <ul>
 *   <li>背景音停止 (player, areaCode)：{@link #onBackgroundStop} 等；</li>
 *   <li>一段语音开始 (player, type, areaCode)：{@link #onStart(MediaPlayer, String, String)} 等；</li>
 *   <li>播放结束 (player, areaCode, isCompletion)：{@link #onComplete} 等，isCompletion 为 false 表示被中止；</li>
 *   <li>播放出错 (player, what, extra)：{@link #onError(MediaPlayer, int, int)} 等；</li>
 *   <li>停止播放 ()：{@link #onStop()} 等。</li>
 * </ul>
 * 同一事件在各处用了不同的方法名；调用其中任一个名字，都会转到实现类覆写的那个名字上（没有覆写则什么都不做）。
 */
public interface VoicePlayListener {

    // ---- 背景音停止 (player, areaCode) ----

    default void onBackgroundStop(MediaPlayer player, String areaCode) {
        // Every default only hands its own name to the relay, which calls only a method declared
        // outside this interface, so an event with no override ends without any call.
        VoicePlayRelay.background(this, "onBackgroundStop", player, areaCode);
    }

    default void onBackMusicStop(MediaPlayer player, String areaCode) {
        VoicePlayRelay.background(this, "onBackMusicStop", player, areaCode);
    }

    default void onBackMusicPlay(MediaPlayer player, String areaCode) {
        VoicePlayRelay.background(this, "onBackMusicPlay", player, areaCode);
    }

    default void onBackMusicStart(MediaPlayer player, String areaCode) {
        VoicePlayRelay.background(this, "onBackMusicStart", player, areaCode);
    }

    default void onStarted(MediaPlayer player, String areaCode) {
        VoicePlayRelay.background(this, "onStarted", player, areaCode);
    }

    /**
     * Has the same name as the three-argument segment alias below; only the parameter list decides
     * which event it belongs to.
     */
    default void onPlayStart(MediaPlayer player, String areaCode) {
        VoicePlayRelay.background(this, "onPlayStart", player, areaCode);
    }

    default void onPrepared(MediaPlayer player, String areaCode) {
        VoicePlayRelay.background(this, "onPrepared", player, areaCode);
    }

    // ---- 一段语音开始 (player, type, areaCode) ----

    default void onStart(MediaPlayer player, String type, String areaCode) {
        VoicePlayRelay.segment(this, "onStart", player, type, areaCode);
    }

    default void onPlayStart(MediaPlayer player, String type, String areaCode) {
        VoicePlayRelay.segment(this, "onPlayStart", player, type, areaCode);
    }

    default void onPlayStateChanged(MediaPlayer player, String type, String areaCode) {
        VoicePlayRelay.segment(this, "onPlayStateChanged", player, type, areaCode);
    }

    default void onMediaError(MediaPlayer player, String type, String areaCode) {
        VoicePlayRelay.segment(this, "onMediaError", player, type, areaCode);
    }

    default void onPlayEvent(MediaPlayer player, String type, String areaCode) {
        VoicePlayRelay.segment(this, "onPlayEvent", player, type, areaCode);
    }

    /**
     * Shares its name with the (player, what, extra) error alias; overloading by parameter types
     * keeps the two apart.
     */
    default void onError(MediaPlayer player, String type, String areaCode) {
        VoicePlayRelay.segment(this, "onError", player, type, areaCode);
    }

    // ---- 播放结束 (player, areaCode, isCompletion) ----

    default void onComplete(MediaPlayer player, String areaCode, boolean isCompletion) {
        // Example: a class that overrides only onPlayEnd receives onComplete(p, code, true). This
        // default runs, and the relay scans END_NAMES. It skips onComplete and onPlayFinish as
        // interface defaults, finds onPlayEnd declared in the class and caches it. It then calls
        // onPlayEnd(p, code, true), with isCompletion passed through unchanged.
        VoicePlayRelay.end(this, "onComplete", player, areaCode, isCompletion);
    }

    default void onPlayFinish(MediaPlayer player, String areaCode, boolean isCompletion) {
        VoicePlayRelay.end(this, "onPlayFinish", player, areaCode, isCompletion);
    }

    default void onPlayEnd(MediaPlayer player, String areaCode, boolean isCompletion) {
        VoicePlayRelay.end(this, "onPlayEnd", player, areaCode, isCompletion);
    }

    default void onPlayComplete(MediaPlayer player, String areaCode, boolean isCompletion) {
        VoicePlayRelay.end(this, "onPlayComplete", player, areaCode, isCompletion);
    }

    default void onCompletion(MediaPlayer player, String areaCode, boolean isCompletion) {
        VoicePlayRelay.end(this, "onCompletion", player, areaCode, isCompletion);
    }

    default void onVoicePlayStop(MediaPlayer player, String areaCode, boolean isCompletion) {
        VoicePlayRelay.end(this, "onVoicePlayStop", player, areaCode, isCompletion);
    }

    default void onPaused(MediaPlayer player, String areaCode, boolean isCompletion) {
        VoicePlayRelay.end(this, "onPaused", player, areaCode, isCompletion);
    }

    // ---- 播放出错 (player, what, extra) ----

    default void onError(MediaPlayer player, int what, int extra) {
        VoicePlayRelay.error(this, "onError", player, what, extra);
    }

    default void onPlayError(MediaPlayer player, int what, int extra) {
        VoicePlayRelay.error(this, "onPlayError", player, what, extra);
    }

    default void onProgress(MediaPlayer player, int what, int extra) {
        VoicePlayRelay.error(this, "onProgress", player, what, extra);
    }

    // ---- 停止播放 () ----

    default void onStop() {
        VoicePlayRelay.stop(this, "onStop");
    }

    default void onStopPlay() {
        VoicePlayRelay.stop(this, "onStopPlay");
    }

    default void onStart() {
        // This no-argument onStart belongs to the stop event, not to the segment-start onStart
        // above.
        VoicePlayRelay.stop(this, "onStart");
    }
}

/** 把 {@link VoicePlayListener} 某事件的一个方法名转到实现类覆写的同一事件的方法上。 */
final class VoicePlayRelay {

    /**
     * Parameter types for each event, passed to getMethod so that an alias matches only with its
     * own event's exact signature.
     */
    private static final Class<?>[] BACKGROUND = {MediaPlayer.class, String.class};
    private static final Class<?>[] SEGMENT = {MediaPlayer.class, String.class, String.class};
    private static final Class<?>[] END = {MediaPlayer.class, String.class, boolean.class};
    private static final Class<?>[] ERROR = {MediaPlayer.class, int.class, int.class};
    private static final Class<?>[] STOP = {};

    /**
     * List order is priority: if a class overrides several aliases of one event, only the first
     * one listed receives relayed calls, and the others get only direct calls.
     */
    private static final String[] BACKGROUND_NAMES = {"onBackgroundStop", "onBackMusicStop", "onBackMusicPlay",
            "onBackMusicStart", "onStarted", "onPlayStart", "onPrepared"};
    private static final String[] SEGMENT_NAMES = {"onStart", "onPlayStart", "onPlayStateChanged", "onMediaError",
            "onPlayEvent", "onError"};
    private static final String[] END_NAMES = {"onComplete", "onPlayFinish", "onPlayEnd", "onPlayComplete",
            "onCompletion", "onVoicePlayStop", "onPaused"};
    private static final String[] ERROR_NAMES = {"onError", "onPlayError", "onProgress"};
    private static final String[] STOP_NAMES = {"onStop", "onStopPlay", "onStart"};

    /** 实现类 + 事件 -> 覆写的方法名（"" 表示没有覆写） */
    private static final Map<String, String> OVERRIDES = new ConcurrentHashMap<>();

    private VoicePlayRelay() {
    }

    /**
     * Returns the name of the alias to call, or an empty string when there is nothing to call,
     * using the cached answer when one exists.
     */
    private static String target(VoicePlayListener listener, String called, String[] names, Class<?>[] params) {
        Class<?> type = listener.getClass();
        // names[0] plus the parameter count keeps each event apart for a class, e.g.
        // Impl#onStart/3 for segment and Impl#onStop/0 for stop, even though onStart appears in
        // both lists.
        String key = type.getName() + '#' + names[0] + '/' + params.length;
        String found = OVERRIDES.get(key);
        // On the first use for this class and event, the list is scanned and the answer cached; if
        // two threads race, both compute and store the same value.
        if (found == null) {
            found = "";
            for (String name : names) {
                try {
                    // getMethod sees public methods, inherited ones included, so an override in a
                    // superclass of the listener also counts.
                    Method method = type.getMethod(name, params);
                    // A default that is not overridden reports this interface as its declaring
                    // class and is skipped; every listed name has a matching default here, so the
                    // lookup itself always finds a method.
                    if (method.getDeclaringClass() != VoicePlayListener.class) {
                        found = name;
                        break;
                    }
                } catch (NoSuchMethodException ignored) {
                }
            }
            // The empty string is cached as well, so a class with no override skips the scan on
            // later calls.
            OVERRIDES.put(key, found);
        }
        // Returns empty when the match is the alias already running. This happens when an override
        // calls VoicePlayListener.super under its own name; calling it again would recurse without
        // end.
        return found.equals(called) ? "" : found;
    }

    static void background(VoicePlayListener l, String called, MediaPlayer player, String areaCode) {
        // Calls the chosen alias directly through the interface, so reflection serves only the
        // lookup and the call still reaches the override.
        switch (target(l, called, BACKGROUND_NAMES, BACKGROUND)) {
            case "onBackgroundStop": l.onBackgroundStop(player, areaCode); break;
            case "onBackMusicStop": l.onBackMusicStop(player, areaCode); break;
            case "onBackMusicPlay": l.onBackMusicPlay(player, areaCode); break;
            case "onBackMusicStart": l.onBackMusicStart(player, areaCode); break;
            case "onStarted": l.onStarted(player, areaCode); break;
            case "onPlayStart": l.onPlayStart(player, areaCode); break;
            case "onPrepared": l.onPrepared(player, areaCode); break;
            // The empty string lands here: either there is no override, or the override is the
            // caller itself.
            default: break;
        }
    }

    static void segment(VoicePlayListener l, String called, MediaPlayer player, String type, String areaCode) {
        switch (target(l, called, SEGMENT_NAMES, SEGMENT)) {
            case "onStart": l.onStart(player, type, areaCode); break;
            case "onPlayStart": l.onPlayStart(player, type, areaCode); break;
            case "onPlayStateChanged": l.onPlayStateChanged(player, type, areaCode); break;
            case "onMediaError": l.onMediaError(player, type, areaCode); break;
            case "onPlayEvent": l.onPlayEvent(player, type, areaCode); break;
            case "onError": l.onError(player, type, areaCode); break;
            default: break;
        }
    }

    static void end(VoicePlayListener l, String called, MediaPlayer player, String areaCode, boolean isCompletion) {
        switch (target(l, called, END_NAMES, END)) {
            case "onComplete": l.onComplete(player, areaCode, isCompletion); break;
            case "onPlayFinish": l.onPlayFinish(player, areaCode, isCompletion); break;
            case "onPlayEnd": l.onPlayEnd(player, areaCode, isCompletion); break;
            case "onPlayComplete": l.onPlayComplete(player, areaCode, isCompletion); break;
            case "onCompletion": l.onCompletion(player, areaCode, isCompletion); break;
            case "onVoicePlayStop": l.onVoicePlayStop(player, areaCode, isCompletion); break;
            case "onPaused": l.onPaused(player, areaCode, isCompletion); break;
            default: break;
        }
    }

    static void error(VoicePlayListener l, String called, MediaPlayer player, int what, int extra) {
        switch (target(l, called, ERROR_NAMES, ERROR)) {
            case "onError": l.onError(player, what, extra); break;
            case "onPlayError": l.onPlayError(player, what, extra); break;
            case "onProgress": l.onProgress(player, what, extra); break;
            default: break;
        }
    }

    static void stop(VoicePlayListener l, String called) {
        switch (target(l, called, STOP_NAMES, STOP)) {
            case "onStop": l.onStop(); break;
            case "onStopPlay": l.onStopPlay(); break;
            case "onStart": l.onStart(); break;
            default: break;
        }
    }
}
