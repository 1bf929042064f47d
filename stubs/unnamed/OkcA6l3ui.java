// Stand-in for the default bodies of TTVideoEngine's VideoEngineCallback (com.ss.ttvideoengine), which cannot be had
// here, under the lost name the player calls them by. Each does nothing.
package unnamed;

import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.VideoEngineCallback;
import com.ss.ttvideoengine.utils.Error;

import java.util.Map;

public final class OkcA6l3ui {
    /** The default body of onPrepare: nothing. */
    public static void UkE(VideoEngineCallback callback, TTVideoEngine engine) {
    }

    /** The default body of onPrepared: nothing. */
    public static void ppna(VideoEngineCallback callback, TTVideoEngine engine) {
    }

    /** The default body of onCompletion: nothing. */
    public static void Eo7(VideoEngineCallback callback, TTVideoEngine engine) {
    }

    /** The default body of onVideoURLRouteFailed: nothing. */
    public static void vFDzaGa(VideoEngineCallback callback, Error error, String videoModel) {
    }

    /** The default body of onError: nothing. */
    public static void jzwhJ(VideoEngineCallback callback, Error error) {
    }

    /** The default body of onBufferingUpdate: nothing. */
    public static void Udlake6uY(VideoEngineCallback callback, TTVideoEngine engine, int percent) {
    }

    /** The default body of onStreamChanged: nothing. */
    public static void IcuCtV(VideoEngineCallback callback, TTVideoEngine engine, int type) {
    }

    /** The default body of onLoadStateChanged: nothing. */
    public static void sX(VideoEngineCallback callback, TTVideoEngine engine, int loadState) {
    }

    /** The default body of onPlaybackStateChanged: nothing. */
    public static void QM(VideoEngineCallback callback, TTVideoEngine engine, int playbackState) {
    }

    /** The default body of onBufferStart: nothing. */
    public static void C63w8(VideoEngineCallback callback, int reason, int afterFirstFrame, int action) {
    }

    /** The default body of onBufferEnd: nothing. */
    public static void ZaZE4XDe(VideoEngineCallback callback, int code) {
    }

    /** The default body of onVideoSizeChanged: nothing. */
    public static void B1Z4vl(VideoEngineCallback callback, TTVideoEngine engine, int width, int height) {
    }

    /** The default body of onAVBadInterlaced: nothing. */
    public static void WXuLc(VideoEngineCallback callback, Map info) {
    }

    /** The default body of onRenderStart: nothing. */
    public static void wvEoRis(VideoEngineCallback callback, TTVideoEngine engine) {
    }

    /** The default body of onSARChanged: nothing. */
    public static void iZc(VideoEngineCallback callback, int num, int den) {
    }

    /** The default body of getEncryptedLocalTime: nothing. */
    public static String O9hCbt(VideoEngineCallback callback) {
        return null;
    }

    /** The default body of onFrameAboutToBeRendered: nothing. */
    public static void Tz8q5q(VideoEngineCallback callback, TTVideoEngine engine, int type, long pts, long wallClockTime, Map frameData) {
    }

    /** The default body of onFrameDraw: nothing. */
    public static void Ai4oY5xUPZ(VideoEngineCallback callback, int frameCount, Map map) {
    }

    /** The default body of onVideoStatusException: nothing. */
    public static void MnOJA(VideoEngineCallback callback, int status) {
    }

    /** The default body of onVideoStreamBitrateChanged: nothing. */
    public static void qvjcuVA(VideoEngineCallback callback, Resolution resolution, int bitrate) {
    }

    /** The default body of onReadyForDisplay: nothing. */
    public static void WY9(VideoEngineCallback callback, TTVideoEngine engine) {
    }

    /** The default body of onVideoSecondFrame: nothing. */
    public static void Rp8IfFZEp(VideoEngineCallback callback, TTVideoEngine engine) {
    }

    /** The default body of onABRPredictBitrate: nothing. */
    public static void UDTIWh(VideoEngineCallback callback, int mediaType, int bitrate) {
    }

    /** The default body of onInfoIdChanged: nothing. */
    public static void tQ1dfE2(VideoEngineCallback callback, int infoId) {
    }
}
