/*
 * Plays videos through TTVideoEngine behind the Player interface and forwards engine events to one
 * PlayerListener. play() releases any engine held in engineHolder, builds a new looping engine
 * wired to engineCallback, attaches the current render surface, and gives it a DirectUrlSource
 * taken from the preload cache or built fresh. preload() resolves requests into sources, stores
 * each in PreloadCache under its playId, and hands the sources to the engine's static strategy
 * list. setVideoLayout owns one TextureView whose surface texture sets renderSurface. Control
 * methods act on the most recent engine and do nothing while none exists, except release(), which
 * still clears all engine caches.
 */
package com.bytedance.awemeopen;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.awemeopen.infra.base.context.AoContext;
import com.bytedance.awemeopen.infra.base.log.AoLogger;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.VideoEngineCallback;
import com.ss.ttvideoengine.source.DirectUrlSource;
import com.ss.ttvideoengine.strategy.source.StrategySource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import unnamed.OkcA6l3ui;

public final class AoTtVideoEnginePlayer implements Player {
    /**
     * True until the first play(); every later play() reports onPaused to the listener before it
     * swaps engines.
     */
    public boolean firstPlay = true;

    /**
     * Keeps the live engine so the next play() can release it before creating another; it is also
     * passed to each EngineInfoListener.
     */
    public final EngineHolder engineHolder;

    /**
     * Receives all playback events; every callback checks it for null, so events are dropped while
     * it is unset.
     */
    public PlayerListener playerListener;

    /**
     * The request last passed to play(); callbacks read its playId and use an empty string when
     * the request or its playId is null.
     */
    public PlayRequest currentRequest;

    /**
     * Surface the engine draws into. The TextureView listener sets it through setRenderTarget,
     * play() and resume() apply it, and it becomes null once the texture is destroyed.
     */
    public Surface renderSurface;

    /**
     * Created on the first setVideoLayout call and reused for later layouts.
     */
    public TextureView renderView;

    /**
     * Same object as engineHolder.engine after play(); only play() assigns it, and nothing in this
     * class clears it.
     */
    public TTVideoEngine engine;

    /**
     * Engine callback shared by every engine this player creates. Each override first passes its
     * arguments to a static method on OkcA6l3ui; some then map the event onto a PlayerListener
     * call tagged with the current playId.
     */
    public final VideoEngineCallback engineCallback = new VideoEngineCallback() {
        @Override
        public final void onPrepare(TTVideoEngine engine) {
            OkcA6l3ui.UkE(this, engine);
            PlayerListener listener = AoTtVideoEnginePlayer.this.playerListener;
            if (listener != null) {
                PlayRequest request = AoTtVideoEnginePlayer.this.currentRequest;
                String playId;
                if (request != null) {
                    playId = request.playId;
                    if (playId == null) {
                        playId = "";
                    }
                } else {
                    playId = "";
                }

                listener.onPlayPrepare(playId);
            }

        }

        @Override
        public final void onPrepared(TTVideoEngine engine) {
            OkcA6l3ui.ppna(this, engine);
        }

        @Override
        public void onCompletion(TTVideoEngine engine) {
            Intrinsics.checkNotNullParameter(engine, "engine");
            OkcA6l3ui.Eo7(this, engine);
            PlayerListener listener = AoTtVideoEnginePlayer.this.playerListener;
            if (listener != null) {
                PlayRequest request = AoTtVideoEnginePlayer.this.currentRequest;
                String playId;
                if (request != null) {
                    playId = request.playId;
                    if (playId == null) {
                        playId = "";
                    }
                } else {
                    playId = "";
                }

                PlaybackEvent event = new PlaybackEvent();
                event.type = 1;
                event.usedSuperResolution = engine.isplaybackUsedSR();
                listener.onPlayComplete(playId, event);
            }

        }

        @Override
        public void onVideoURLRouteFailed(com.ss.ttvideoengine.utils.Error error, String videoModel) {
            OkcA6l3ui.vFDzaGa(this, error, videoModel);
        }

        @Override
        public void onError(com.ss.ttvideoengine.utils.Error error) {
            Intrinsics.checkNotNullParameter(error, "error");
            OkcA6l3ui.jzwhJ(this, error);
            AoLogger.e("AoTTVideoEnginePlayer", error);
            PlayerListener listener = AoTtVideoEnginePlayer.this.playerListener;
            if (listener != null) {
                // Errors go out with an empty playId rather than the current one, together with
                // the engine's error code and description.
                listener.onPlayFailed("", error.code, error.description);
            }

        }

        @Override
        public void onBufferingUpdate(TTVideoEngine engine, int percent) {
            Intrinsics.checkNotNullParameter(engine, "engine");
            OkcA6l3ui.Udlake6uY(this, engine, percent);
            PlayerListener listener = AoTtVideoEnginePlayer.this.playerListener;
            if (listener != null) {
                PlayRequest request = AoTtVideoEnginePlayer.this.currentRequest;
                String playId;
                if (request != null) {
                    playId = request.playId;
                    if (playId == null) {
                        playId = "";
                    }
                } else {
                    playId = "";
                }

                // The first value is the buffered part of the duration; for example, a 60000
                // duration at 25 percent passes 15000.
                listener.onBufferedPercent(playId, (long) engine.getDuration() * percent / 100, percent);
            }

        }

        @Override
        public void onStreamChanged(TTVideoEngine engine, int type) {
            OkcA6l3ui.IcuCtV(this, engine, type);
        }

        @Override
        public void onLoadStateChanged(TTVideoEngine engine, int loadState) {
            OkcA6l3ui.sX(this, engine, loadState);
        }

        @Override
        public void onPlaybackStateChanged(TTVideoEngine engine, int playbackState) {
            OkcA6l3ui.QM(this, engine, playbackState);
            PlayerListener listener;
            // State 1 maps to onPlaying and state 2 to onPaused; any other state reaches the
            // listener as nothing.
            if (playbackState != 1) {
                if (playbackState == 2) {
                    listener = AoTtVideoEnginePlayer.this.playerListener;
                    if (listener != null) {
                        listener.onPaused();
                    }
                }
            } else {
                listener = AoTtVideoEnginePlayer.this.playerListener;
                if (listener != null) {
                    listener.onPlaying();
                }
            }

        }

        @Override
        public void onBufferStart(int reason, int afterFirstFrame, int action) {
            OkcA6l3ui.C63w8(this, reason, afterFirstFrame, action);
            PlayerListener listener = AoTtVideoEnginePlayer.this.playerListener;
            if (listener != null) {
                PlayRequest request = AoTtVideoEnginePlayer.this.currentRequest;
                String playId;
                if (request != null) {
                    playId = request.playId;
                    if (playId == null) {
                        playId = "";
                    }
                } else {
                    playId = "";
                }

                // Only the start of buffering is forwarded, as true; onBufferEnd does not notify
                // the listener.
                listener.onBuffering(playId, true);
            }

        }

        @Override
        public void onBufferEnd(int code) {
            OkcA6l3ui.ZaZE4XDe(this, code);
        }

        @Override
        public void onVideoSizeChanged(TTVideoEngine engine, int width, int height) {
            OkcA6l3ui.B1Z4vl(this, engine, width, height);
        }

        @Override
        public void onAVBadInterlaced(Map info) {
            OkcA6l3ui.WXuLc(this, info);
        }

        @Override
        public void onRenderStart(TTVideoEngine engine) {
            OkcA6l3ui.wvEoRis(this, engine);
            PlayerListener listener = AoTtVideoEnginePlayer.this.playerListener;
            if (listener != null) {
                PlayRequest request = AoTtVideoEnginePlayer.this.currentRequest;
                String playId;
                if (request != null) {
                    playId = request.playId;
                    if (playId == null) {
                        playId = "";
                    }
                } else {
                    playId = "";
                }

                // The first rendered frame is forwarded with a null second argument.
                listener.onRenderFirstFrame(playId, null);
            }

        }

        @Override
        public void onSARChanged(int num, int den) {
            OkcA6l3ui.iZc(this, num, den);
        }

        @Override
        public final String getEncryptedLocalTime() {
            return OkcA6l3ui.O9hCbt(this);
        }

        @Override
        public void onFrameAboutToBeRendered(TTVideoEngine engine, int type, long pts, long wallClockTime, Map frameData) {
            OkcA6l3ui.Tz8q5q(this, engine, type, pts, wallClockTime, frameData);
        }

        @Override
        public void onFrameDraw(int frameCount, Map map) {
            OkcA6l3ui.Ai4oY5xUPZ(this, frameCount, map);
        }

        @Override
        public void onVideoStatusException(int status) {
            OkcA6l3ui.MnOJA(this, status);
        }

        @Override
        public void onVideoStreamBitrateChanged(Resolution resolution, int bitrate) {
            OkcA6l3ui.qvjcuVA(this, resolution, bitrate);
        }

        @Override
        public void onReadyForDisplay(TTVideoEngine engine) {
            OkcA6l3ui.WY9(this, engine);
        }

        @Override
        public void onVideoSecondFrame(TTVideoEngine engine) {
            OkcA6l3ui.Rp8IfFZEp(this, engine);
        }

        @Override
        public void onABRPredictBitrate(int mediaType, int bitrate) {
            OkcA6l3ui.UDTIWh(this, mediaType, bitrate);
        }

        @Override
        public void onInfoIdChanged(int infoId) {
            OkcA6l3ui.tQ1dfE2(this, infoId);
        }
    };

    /**
     * config is not read here; only a fresh EngineHolder is created.
     */
    public AoTtVideoEnginePlayer(PlayerConfig config) {
        this.engineHolder = new EngineHolder();
    }

    @Override
    public void play(PlayRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        // Moving from one video to the next tells the listener the old one paused; the very first
        // play skips this step.
        if (!this.firstPlay) {
            PlayerListener listener = this.playerListener;
            if (listener != null) {
                listener.onPaused();
            }
        } else {
            this.firstPlay = false;
        }

        // A fresh engine replaces the previous one for every play request
        EngineHolder holder = this.engineHolder;
        VideoEngineCallback callback = this.engineCallback;
        HashMap<String, Object> options = new HashMap<>();
        options.put("enable_looper", Boolean.TRUE);
        TTVideoEngine previousEngine = holder.engine;
        // The old engine is released before its replacement is built, so the holder only ever
        // refers to the newest engine.
        if (previousEngine != null) {
            previousEngine.releaseAsync();
        }
        TTVideoEngine newEngine = new TTVideoEngine(AoContext.getApplication(), 0, options);
        newEngine.setLooping(true);
        newEngine.setTag("awemeOpen");
        newEngine.getPlaybackState();
        newEngine.setIntOption(160, 1);
        newEngine.setVideoEngineInfoListener(DefaultEngineInfoListener.INSTANCE);
        newEngine.setSubTag("awemeOpen");
        newEngine.setVideoEngineCallback(callback);
        newEngine.setVideoEngineInfoListener(new EngineInfoListener(holder, callback));
        holder.engine = newEngine;
        this.engine = newEngine;
        // The surface may still be null when the TextureView is not ready;
        // onSurfaceTextureAvailable applies it later.
        newEngine.setSurface(this.renderSurface);

        // Stored before the source is set and play() is called, so callbacks fired by the new
        // engine read the new playId.
        this.currentRequest = request;
        // Reuse the entry stored by preload when there is one
        PreloadEntry entry = PreloadCache.cache.get(request.playId);
        DirectUrlSource src;
        // With no preloaded entry, the factory builds the source from the request itself.
        if (entry == null) {
            src = VideoUrlSourceFactory.INSTANCE.buildSource(request);
        } else {
            DirectUrlSource.Builder sourceBuilder = new DirectUrlSource.Builder().setVid(entry.vid);
            DirectUrlSource.UrlItem.Builder itemBuilder = new DirectUrlSource.UrlItem.Builder();
            String codec = entry.codec;
            String encodeType;
            // Codec mapping: null or any value other than h264 and h266 falls back to h265, so
            // "vp9" gives h265.
            if (codec == null) {
                encodeType = "h265";
            } else {
                switch (codec) {
                    case "h264":
                        encodeType = "h264";
                        break;
                    case "h266":
                        encodeType = "h266";
                        break;
                    default:
                        encodeType = "h265";
                        break;
                }
            }
            // The cache key is the MD5 of the URL, computed the same way as in preload(), so a
            // preloaded URL and the played URL share one cache key.
            src = sourceBuilder.addItem(itemBuilder.setEncodeType(encodeType).setUrl(entry.getUrl())
                    .setCacheKey(TTVideoEngine.computeMD5(entry.getUrl())).build()).build();
        }

        TTVideoEngine current = this.engine;
        if (current != null) {
            current.setStrategySource(src);
        }

        current = this.engine;
        if (current != null) {
            current.play();
        }

    }

    /**
     * Builds one strategy source per request the resolver can handle. With enableBackPreload the
     * sources are appended to the engine's existing list and false is passed to the resolver;
     * otherwise the list is replaced and true is passed.
     */
    @Override
    public void preload(List<PlayRequest> preloadList, boolean enableBackPreload, String sceneId) {
        Intrinsics.checkNotNullParameter(preloadList, "preloadList");
        Intrinsics.checkNotNullParameter(sceneId, "sceneId");
        List<StrategySource> sources = new ArrayList<>();
        Iterator<PlayRequest> iterator = preloadList.iterator();

        while (iterator.hasNext()) {
            PlayRequest request = iterator.next();
            VideoSource videoSource = StrategyResolver.INSTANCE.resolve(request, !enableBackPreload);
            // Requests the resolver returns null for are skipped and leave the cache untouched.
            if (videoSource != null) {
                // vid, URL list and playId come from the resolved source, while the codec comes
                // from the original request.
                PreloadEntry entry = new PreloadEntry(videoSource.vid, videoSource.urlList, videoSource.playId, request.codec);
                // Keyed by the request's playId, so a later play() with the same playId reuses
                // this entry instead of calling the factory.
                PreloadCache.cache.put(request.playId, entry);
                DirectUrlSource.Builder sourceBuilder = new DirectUrlSource.Builder().setVid(entry.vid);
                DirectUrlSource.UrlItem.Builder itemBuilder = new DirectUrlSource.UrlItem.Builder();
                String codec = entry.codec;
                String encodeType;
                if (codec == null) {
                    encodeType = "h265";
                } else {
                    switch (codec) {
                        case "h264":
                            encodeType = "h264";
                            break;
                        case "h266":
                            encodeType = "h266";
                            break;
                        default:
                            encodeType = "h265";
                            break;
                    }
                }
                sources.add(sourceBuilder.addItem(itemBuilder.setEncodeType(encodeType).setUrl(entry.getUrl())
                        .setCacheKey(TTVideoEngine.computeMD5(entry.getUrl())).build()).build());
            }
        }

        if (enableBackPreload) {
            TTVideoEngine.addStrategySources(sources);
        } else {
            TTVideoEngine.setStrategySources(sources);
        }

    }

    /**
     * Releases the engine synchronously but keeps the reference; a later play() still replaces it
     * through engineHolder.
     */
    @Override
    public void reset() {
        TTVideoEngine current = this.engine;
        if (current != null) {
            current.release();
        }

    }

    /**
     * Thumbnails are not provided: this returns null, and startLoadThumbs does nothing.
     */
    @Override
    public final Bitmap getProgressThumb(long position) {
        return null;
    }

    @Override
    public void startLoadThumbs() {
    }

    @Override
    public final void stop() {
        TTVideoEngine current = this.engine;
        if (current != null) {
            current.stop();
        }

    }

    @Override
    public String getPlayerType() {
        return "ttvideoengine_0";
    }

    /**
     * The position is narrowed from long to int, and the success value handed to the seek callback
     * is discarded.
     */
    @Override
    public final void seekTo(long ms) {
        TTVideoEngine current = this.engine;
        if (current != null) {
            current.seekTo((int) ms, success -> {
            });
        }

    }

    /**
     * Reattaches the current surface before playing, because it may have changed while paused, for
     * example after the texture was recreated.
     */
    @Override
    public final void resume() {
        TTVideoEngine current = this.engine;
        if (current != null) {
            current.setSurface(this.renderSurface);
        }

        current = this.engine;
        if (current != null) {
            current.play();
        }

    }

    /**
     * TTVideoEngine.clearAllCaches is static, so it runs even when this player never created an
     * engine.
     */
    @Override
    public final void release() {
        TTVideoEngine current = this.engine;
        if (current != null) {
            current.releaseAsync();
        }

        TTVideoEngine.clearAllCaches();
    }

    /**
     * Only checks its arguments and logs; no frame is prepared here.
     */
    @Override
    public void preRender(Surface surface, PlayRequest request) {
        Intrinsics.checkNotNullParameter(surface, "surface");
        Intrinsics.checkNotNullParameter(request, "request");
        AoLogger.d("AoTTVideoEnginePlayer", "TTVideoEngine preRender");
    }

    /**
     * Moves the one render view into the given layout, under the views already there. Its surface
     * becomes the render target once it is available.
     */
    @Override
    public final void setVideoLayout(FrameLayout video) {
        TextureView view = this.renderView;
        if (view == null) {
            view = new TextureView(video.getContext());
            view.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                    // Wraps the new texture in a Surface and passes it straight to the current
                    // engine, so playback that is already running picks it up.
                    setRenderTarget(new Surface(texture));
                    if (engine != null) engine.setSurface(renderSurface);
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                    // The engine's surface is cleared before returning true, and the true return
                    // lets the TextureView release the texture.
                    setRenderTarget(null);
                    if (engine != null) engine.setSurface(null);
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture texture) {
                }
            });
            this.renderView = view;
        }
        // Already attached to this layout: returning here keeps repeated calls from adding the
        // view again.
        if (view.getParent() == video) return;
        // A view can have only one parent, so it is detached from the previous layout first;
        // addView would throw otherwise.
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        video.addView(view, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    public final void setRenderTarget(Surface surface) {
        this.renderSurface = surface;
    }

    /**
     * This getter and getCurrentPosition return 0 until play() creates an engine.
     */
    @Override
    public final long getDuration() {
        TTVideoEngine current = this.engine;
        return current != null ? current.getDuration() : 0L;
    }

    /**
     * Returns an empty string when nothing has been played or the request's playId is null.
     */
    @Override
    public final String getPlayId() {
        PlayRequest request = this.currentRequest;
        if (request != null) {
            String playId = request.playId;
            if (playId != null) {
                return playId;
            }
        }

        return "";
    }

    @Override
    public final void pause() {
        TTVideoEngine current = this.engine;
        if (current != null) {
            current.pause();
        }

    }

    @Override
    public final long getCurrentPosition() {
        TTVideoEngine current = this.engine;
        return current != null ? current.getCurrentPlaybackTime() : 0L;
    }

    @Override
    public final void setPlayerListener(PlayerListener listener) {
        this.playerListener = listener;
    }
}
