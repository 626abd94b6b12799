/*
 * Shows a sequence of forecast map frames on a Google map, with a play button and a slider to step
 * through them. Once the map is ready, fetchTiles requests a JSON frame index for the layer picked
 * by the stored "RadarTabsFragment2_TYPELocal" value. RadarResponseCallback parses that index on
 * OkHttp's background thread, rebuilds frameOffsets, currentIndex and timestamp, and posts UI work
 * to the main-looper handler. Each frame is a TileOverlay keyed by its offset and served by
 * RadarTileProvider; it is shown or hidden by switching its transparency between 0 and 1. seekTo
 * and showFrame move between frames and preload a neighbour, while playRunnable advances one frame
 * every 500 ms. The loading flag and frameLock keep main-thread playback away from frame state
 * while a response is being applied.
 */
package com.altetix.weather.forecast.live.widget.ui.map;

import okhttp3.Response;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import okhttp3.OkHttpClient;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.android.material.slider.Slider;
import com.google.gson.stream.JsonReader;
import com.altetix.weather.forecast.live.widget.model.api.forecast.DayConvert;
import com.altetix.weather.forecast.live.widget.util.SpUtils;

import app.common.TimeFormatter;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.TileContainerBinding;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.map.BaseMapHolder;
import app.map.LongLatitude;
import app.map.GlideTileProvider;
import app.map.PollingSettings;

import y7.HttpClientProvider;

import app.http.Okhttp3Utils;

/**
 * Frame state here is shared between threads: onResponse writes frameOffsets, currentIndex,
 * timestamp and loading on the network thread, while playback, the slider and tile requests read
 * them on the main thread.
 */
public final class RadarMapFragment extends BaseMapHolder {

    /**
     * The request in flight, kept so fetchTiles can cancel it before starting another; the old
     * callback then sees isCanceled and stops at its next check.
     */
    @Nullable
    public Call activeCall;

    /**
     * Null before onLoad and after onDestroyView. Every use checks for null, so helpers posted
     * after the view is gone skip their UI updates instead of failing.
     */
    @Nullable
    public TileContainerBinding binding;
    /**
     * A position in frameOffsets, not an offset value; reset to 0 with each response.
     */
    public int currentIndex;
    public boolean loading;

    /**
     * Null until onMapReady; addFrameOverlay creates no overlay while it is null.
     */
    @Nullable
    public GoogleMap map;
    /**
     * ts of the first series of the chosen layer. RadarTileProvider reads it each time it builds a
     * tile URL, so tiles requested after a reload carry the new value.
     */
    public int timestamp;

    @Nullable
    public final String tileBaseUrl;

    /**
     * fetchTiles joins this with apiPath, a layer name and "&apiKey=" by plain string
     * concatenation, so a null part is inserted as the text "null".
     */
    @Nullable
    public final String baseUrl;

    @Nullable
    public final String apiPath;

    /**
     * Appended to both the frame-index URL and every tile URL.
     */
    @Nullable
    public final String apiKey;

    /**
     * Indexed by the stored layer-type value: 0 radarFcst, 1 tempFcst, 2 windSpeedFcst, 3
     * cloudsFcst, 4 dewpointFcst, 5 uvFcst. This order matches the branches in onResponse.
     */
    @NotNull
    public final String[] layerNames;

    /**
     * fts values from the chosen layer's first series, in response order. Each value serves as a
     * key in tileOverlays and as the fts parameter of tile URLs.
     */
    @NotNull
    public final List<Integer> frameOffsets;

    /**
     * Keyed by frame offset value, not by position, so each offset has at most one overlay.
     * addFrameOverlay fills it lazily and onResponse empties it.
     */
    @NotNull
    public final Map<Integer, TileOverlay> tileOverlays;

    /**
     * Handler on the main looper. Network-thread code posts map and view work here, and playback
     * ticks are scheduled on it.
     */
    @NotNull
    public final Handler uiHandler;

    /**
     * Held by onResponse while it rebuilds frame data and by seekTo while it moves frames, so the
     * two never interleave.
     */
    private final ReentrantLock frameLock = new ReentrantLock();

    /**
     * One instance serves every request. Its onResponse is synchronized on that instance, so two
     * responses are applied one after the other.
     */
    @NotNull
    public final RadarResponseCallback responseCallback;

    /**
     * Reposts itself while playing. It is stopped by removeCallbacks in onPlayToggled and
     * onSliderChanged, or by itself when the holder is not resumed.
     */
    @NotNull
    public final Runnable playRunnable;

    /**
     * Receives the frame index on OkHttp's background thread and applies it to the enclosing
     * holder's fields. UI updates are handed to uiHandler through the static on...FramesLoaded
     * helpers.
     */
    private final class RadarResponseCallback implements Callback, PollingSettings {

        /**
         * Reports 5000 ms as the PollingSettings interval.
         */
        @Override
        public long intervalMillis() {
            return 5000L;
        }

        /**
         * A failure is dropped after the null checks. Nothing is posted, so the play button keeps
         * the disabled state that onLoad gave it and the loading view is not hidden.
         */
        @Override
        public void onFailure(@NotNull Call call, @NotNull IOException e) {
            Intrinsics.checkNotNullParameter(call, "call");
            Intrinsics.checkNotNullParameter(e, "e");
        }

        /**
         * Parses the body, then, under frameLock with loading set, removes old overlays and
         * refills frameOffsets, currentIndex and timestamp from the layer chosen by the stored
         * value. It then posts the matching on...FramesLoaded helper. isCanceled is checked at
         * three points so that a response for a replaced request stops as early as possible.
         */
        @Override
        public synchronized void onResponse(@NotNull Call call, @NotNull Response response) {
            Intrinsics.checkNotNullParameter(call, "call");
            Intrinsics.checkNotNullParameter(response, "response");
            try {
                InputStream stream = Okhttp3Utils.openBodyStream(response);
                // Cancelled before parsing: the work is skipped, and the finally block still
                // closes the response.
                if (call.isCanceled()) {
                    return;
                }
                // Parsing runs before the lock is taken, so a slow body does not hold up seekTo on
                // the main thread. A parse error goes to the catch block and leaves frame data
                // untouched.
                RainTileModel rainTileModel = DayConvert.Companion.getGson().fromJson(new JsonReader(new InputStreamReader(stream)), RainTileModel.class);
                Intrinsics.checkNotNullExpressionValue(rainTileModel, "fromJson(...)");
                final RainTileModel rainTileModel2 = rainTileModel;
                // Checked again because parsing may take a while, and fetchTiles may have replaced
                // this call in the meantime.
                if (call.isCanceled()) {
                    return;
                }
                // loading stays true while frameOffsets and currentIndex are rebuilt. showFrame,
                // seekTo and addFrameOverlay all return early while it is set, so a playback tick
                // or slider move on the main thread does nothing instead of reading a half-filled
                // list. frameLock is held until the rebuild ends, and seekTo waits on it.
                RadarMapFragment.this.frameLock.lock();
                RadarMapFragment.this.loading = true;
                // Copied before clear so that each overlay can still be removed after its map
                // entry is gone. The remove calls are posted because Maps SDK objects must be
                // changed on the main thread.
                List<TileOverlay> values = CollectionsKt.toMutableList(RadarMapFragment.this.tileOverlays.values());
                RadarMapFragment.this.tileOverlays.clear();
                for (final TileOverlay tileOverlay : values) {
                    RadarMapFragment.this.uiHandler.post(new Runnable() {
                        @Override
                        public final void run() {
                            RadarMapFragment.RadarResponseCallback.removeOverlay(tileOverlay);
                        }
                    });
                }
                // If cancelled at this point, the old overlays are already being removed but
                // frameOffsets is unchanged. Later seeks recreate overlays for those offsets
                // through addFrameOverlay.
                if (call.isCanceled()) {
                    RadarMapFragment.this.loading = false;
                    return;
                }
                // currentIndex is reset along with the list, so showFrame's bounds check never
                // reads past the new list.
                RadarMapFragment.this.frameOffsets.clear();
                RadarMapFragment.this.currentIndex = 0;
                // The value is read again here instead of being taken from the request, so a
                // change since fetchTiles decides the branch. Values 1 to 5 pick temp, windSpeed,
                // clouds, dewpoint and uv; 0 and any other value use radarFcst.
                int layerType = SpUtils.factory.getDefault().getIntValue("RadarTabsFragment2_TYPELocal", 0);
                // Each branch copies the fts of series[0] into frameOffsets, takes ts of series[0]
                // as timestamp, and posts a helper. A missing field throws from checkNotNull and
                // an empty series list throws from get(0); both are caught below.
                if (layerType == 0) {
                    List list = RadarMapFragment.this.frameOffsets;
                    RainTileModel.SeriesInfoBean seriesInfo = rainTileModel2.getSeriesInfo();
                    Intrinsics.checkNotNull(seriesInfo);
                    RainTileModel.SeriesInfoBean.FcstBean radarFcst = seriesInfo.getRadarFcst();
                    Intrinsics.checkNotNull(radarFcst);
                    List<RainTileModel.SeriesInfoBean.FcstBean.SeriesBean> series = radarFcst.getSeries();
                    Intrinsics.checkNotNull(series);
                    List<Integer> fts = series.get(0).getFts();
                    Intrinsics.checkNotNull(fts);
                    list.addAll(CollectionsKt.toList(fts));
                    RainTileModel.SeriesInfoBean seriesInfo2 = rainTileModel2.getSeriesInfo();
                    Intrinsics.checkNotNull(seriesInfo2);
                    RainTileModel.SeriesInfoBean.FcstBean radarFcst2 = seriesInfo2.getRadarFcst();
                    Intrinsics.checkNotNull(radarFcst2);
                    List<RainTileModel.SeriesInfoBean.FcstBean.SeriesBean> series2 = radarFcst2.getSeries();
                    Intrinsics.checkNotNull(series2);
                    RadarMapFragment.this.timestamp = series2.get(0).getTs();
                    // Posted rather than called directly: the helper calls seekTo, which locks
                    // frameLock, and this thread still holds it. The main thread therefore waits
                    // until the finally block releases the lock, by which time loading is false.
                    RadarMapFragment.this.uiHandler.post(new Runnable() {
                        @Override
                        public final void run() {
                            RadarMapFragment.RadarResponseCallback.onRadarFramesLoaded(RadarMapFragment.this, rainTileModel2);
                        }
                    });
                } else if (layerType != 1) {
                    if (layerType != 2) {
                        if (layerType != 3) {
                            if (layerType != 4) {
                                if (layerType != 5) {
                                    // Reached for stored values other than 0 to 5, which are
                                    // handled exactly like 0.
                                    List list2 = RadarMapFragment.this.frameOffsets;
                                    RainTileModel.SeriesInfoBean seriesInfo3 = rainTileModel2.getSeriesInfo();
                                    Intrinsics.checkNotNull(seriesInfo3);
                                    RainTileModel.SeriesInfoBean.FcstBean radarFcst3 = seriesInfo3.getRadarFcst();
                                    Intrinsics.checkNotNull(radarFcst3);
                                    List<RainTileModel.SeriesInfoBean.FcstBean.SeriesBean> series3 = radarFcst3.getSeries();
                                    Intrinsics.checkNotNull(series3);
                                    List<Integer> fts2 = series3.get(0).getFts();
                                    Intrinsics.checkNotNull(fts2);
                                    list2.addAll(CollectionsKt.toList(fts2));
                                    RainTileModel.SeriesInfoBean seriesInfo4 = rainTileModel2.getSeriesInfo();
                                    Intrinsics.checkNotNull(seriesInfo4);
                                    RainTileModel.SeriesInfoBean.FcstBean radarFcst4 = seriesInfo4.getRadarFcst();
                                    Intrinsics.checkNotNull(radarFcst4);
                                    List<RainTileModel.SeriesInfoBean.FcstBean.SeriesBean> series4 = radarFcst4.getSeries();
                                    Intrinsics.checkNotNull(series4);
                                    RadarMapFragment.this.timestamp = series4.get(0).getTs();
                                    RadarMapFragment.this.uiHandler.post(new Runnable() {
                                        @Override
                                        public final void run() {
                                            RadarMapFragment.RadarResponseCallback.onDefaultFramesLoaded(RadarMapFragment.this, rainTileModel2);
                                        }
                                    });
                                } else {
                                    // Value 5: uvFcst series.
                                    List list3 = RadarMapFragment.this.frameOffsets;
                                    RainTileModel.SeriesInfoBean seriesInfo5 = rainTileModel2.getSeriesInfo();
                                    Intrinsics.checkNotNull(seriesInfo5);
                                    RainTileModel.SeriesInfoBean.FcstBean uvFcst = seriesInfo5.getUvFcst();
                                    Intrinsics.checkNotNull(uvFcst);
                                    List<RainTileModel.SeriesInfoBean.FcstBean.SeriesBean> series5 = uvFcst.getSeries();
                                    Intrinsics.checkNotNull(series5);
                                    List<Integer> fts3 = series5.get(0).getFts();
                                    Intrinsics.checkNotNull(fts3);
                                    list3.addAll(CollectionsKt.toList(fts3));
                                    RainTileModel.SeriesInfoBean seriesInfo6 = rainTileModel2.getSeriesInfo();
                                    Intrinsics.checkNotNull(seriesInfo6);
                                    RainTileModel.SeriesInfoBean.FcstBean uvFcst2 = seriesInfo6.getUvFcst();
                                    Intrinsics.checkNotNull(uvFcst2);
                                    List<RainTileModel.SeriesInfoBean.FcstBean.SeriesBean> series6 = uvFcst2.getSeries();
                                    Intrinsics.checkNotNull(series6);
                                    RadarMapFragment.this.timestamp = series6.get(0).getTs();
                                    RadarMapFragment.this.uiHandler.post(new Runnable() {
                                        @Override
                                        public final void run() {
                                            RadarMapFragment.RadarResponseCallback.onUvFramesLoaded(RadarMapFragment.this, rainTileModel2);
                                        }
                                    });
                                }
                            } else {
                                // Value 4: dewpointFcst series.
                                List list4 = RadarMapFragment.this.frameOffsets;
                                RainTileModel.SeriesInfoBean seriesInfo7 = rainTileModel2.getSeriesInfo();
                                Intrinsics.checkNotNull(seriesInfo7);
                                RainTileModel.SeriesInfoBean.FcstBean dewpointFcst = seriesInfo7.getDewpointFcst();
                                Intrinsics.checkNotNull(dewpointFcst);
                                List<RainTileModel.SeriesInfoBean.FcstBean.SeriesBean> series7 = dewpointFcst.getSeries();
                                Intrinsics.checkNotNull(series7);
                                List<Integer> fts4 = series7.get(0).getFts();
                                Intrinsics.checkNotNull(fts4);
                                list4.addAll(CollectionsKt.toList(fts4));
                                RainTileModel.SeriesInfoBean seriesInfo8 = rainTileModel2.getSeriesInfo();
                                Intrinsics.checkNotNull(seriesInfo8);
                                RainTileModel.SeriesInfoBean.FcstBean dewpointFcst2 = seriesInfo8.getDewpointFcst();
                                Intrinsics.checkNotNull(dewpointFcst2);
                                List<RainTileModel.SeriesInfoBean.FcstBean.SeriesBean> series8 = dewpointFcst2.getSeries();
                                Intrinsics.checkNotNull(series8);
                                RadarMapFragment.this.timestamp = series8.get(0).getTs();
                                RadarMapFragment.this.uiHandler.post(new Runnable() {
                                    @Override
                                    public final void run() {
                                        RadarMapFragment.RadarResponseCallback.onDewpointFramesLoaded(RadarMapFragment.this, rainTileModel2);
                                    }
                                });
                            }
                        } else {
                            // Value 3: cloudsFcst series.
                            List list5 = RadarMapFragment.this.frameOffsets;
                            RainTileModel.SeriesInfoBean seriesInfo9 = rainTileModel2.getSeriesInfo();
                            Intrinsics.checkNotNull(seriesInfo9);
                            RainTileModel.SeriesInfoBean.FcstBean cloudsFcst = seriesInfo9.getCloudsFcst();
                            Intrinsics.checkNotNull(cloudsFcst);
                            List<RainTileModel.SeriesInfoBean.FcstBean.SeriesBean> series9 = cloudsFcst.getSeries();
                            Intrinsics.checkNotNull(series9);
                            List<Integer> fts5 = series9.get(0).getFts();
                            Intrinsics.checkNotNull(fts5);
                            list5.addAll(CollectionsKt.toList(fts5));
                            RainTileModel.SeriesInfoBean seriesInfo10 = rainTileModel2.getSeriesInfo();
                            Intrinsics.checkNotNull(seriesInfo10);
                            RainTileModel.SeriesInfoBean.FcstBean cloudsFcst2 = seriesInfo10.getCloudsFcst();
                            Intrinsics.checkNotNull(cloudsFcst2);
                            List<RainTileModel.SeriesInfoBean.FcstBean.SeriesBean> series10 = cloudsFcst2.getSeries();
                            Intrinsics.checkNotNull(series10);
                            RadarMapFragment.this.timestamp = series10.get(0).getTs();
                            RadarMapFragment.this.uiHandler.post(new Runnable() {
                                @Override
                                public final void run() {
                                    RadarMapFragment.RadarResponseCallback.onCloudsFramesLoaded(RadarMapFragment.this, rainTileModel2);
                                }
                            });
                        }
                    } else {
                        // Value 2: windSpeedFcst series.
                        List list6 = RadarMapFragment.this.frameOffsets;
                        RainTileModel.SeriesInfoBean seriesInfo11 = rainTileModel2.getSeriesInfo();
                        Intrinsics.checkNotNull(seriesInfo11);
                        RainTileModel.SeriesInfoBean.FcstBean windSpeedFcst = seriesInfo11.getWindSpeedFcst();
                        Intrinsics.checkNotNull(windSpeedFcst);
                        List<RainTileModel.SeriesInfoBean.FcstBean.SeriesBean> series11 = windSpeedFcst.getSeries();
                        Intrinsics.checkNotNull(series11);
                        List<Integer> fts6 = series11.get(0).getFts();
                        Intrinsics.checkNotNull(fts6);
                        list6.addAll(CollectionsKt.toList(fts6));
                        RainTileModel.SeriesInfoBean seriesInfo12 = rainTileModel2.getSeriesInfo();
                        Intrinsics.checkNotNull(seriesInfo12);
                        RainTileModel.SeriesInfoBean.FcstBean windSpeedFcst2 = seriesInfo12.getWindSpeedFcst();
                        Intrinsics.checkNotNull(windSpeedFcst2);
                        List<RainTileModel.SeriesInfoBean.FcstBean.SeriesBean> series12 = windSpeedFcst2.getSeries();
                        Intrinsics.checkNotNull(series12);
                        RadarMapFragment.this.timestamp = series12.get(0).getTs();
                        RadarMapFragment.this.uiHandler.post(new Runnable() {
                            @Override
                            public final void run() {
                                RadarMapFragment.RadarResponseCallback.onWindSpeedFramesLoaded(RadarMapFragment.this, rainTileModel2);
                            }
                        });
                    }
                } else {
                    // Value 1: tempFcst series.
                    List list7 = RadarMapFragment.this.frameOffsets;
                    RainTileModel.SeriesInfoBean seriesInfo13 = rainTileModel2.getSeriesInfo();
                    Intrinsics.checkNotNull(seriesInfo13);
                    RainTileModel.SeriesInfoBean.FcstBean tempFcst = seriesInfo13.getTempFcst();
                    Intrinsics.checkNotNull(tempFcst);
                    List<RainTileModel.SeriesInfoBean.FcstBean.SeriesBean> series13 = tempFcst.getSeries();
                    Intrinsics.checkNotNull(series13);
                    List<Integer> fts7 = series13.get(0).getFts();
                    Intrinsics.checkNotNull(fts7);
                    list7.addAll(CollectionsKt.toList(fts7));
                    RainTileModel.SeriesInfoBean seriesInfo14 = rainTileModel2.getSeriesInfo();
                    Intrinsics.checkNotNull(seriesInfo14);
                    RainTileModel.SeriesInfoBean.FcstBean tempFcst2 = seriesInfo14.getTempFcst();
                    Intrinsics.checkNotNull(tempFcst2);
                    List<RainTileModel.SeriesInfoBean.FcstBean.SeriesBean> series14 = tempFcst2.getSeries();
                    Intrinsics.checkNotNull(series14);
                    RadarMapFragment.this.timestamp = series14.get(0).getTs();
                    RadarMapFragment.this.uiHandler.post(new Runnable() {
                        @Override
                        public final void run() {
                            RadarMapFragment.RadarResponseCallback.onTempFramesLoaded(RadarMapFragment.this, rainTileModel2);
                        }
                    });
                }
                RadarMapFragment.this.loading = false;
                // The stream is closed explicitly only on this success path; response.close in the
                // finally block covers the other paths.
                stream.close();
            } catch (Exception e) {
                // Any failure while parsing or applying, including checkNotNull and get(0)
                // failures, is only printed; the finally block still restores loading and the
                // lock.
                e.printStackTrace();
            } finally {
                // Runs on every path, including the early returns. unlock is guarded by
                // isHeldByCurrentThread because the first two returns and a parse failure happen
                // before lock(), and releasing a lock that is not held would throw.
                response.close();
                RadarMapFragment.this.loading = false;
                if (RadarMapFragment.this.frameLock.isHeldByCurrentThread()) {
                    RadarMapFragment.this.frameLock.unlock();
                }
            }
        }

        /**
         * Runs on the main thread via uiHandler.
         */
        private static final void removeOverlay(TileOverlay tileOverlay) {
            Intrinsics.checkNotNullParameter(tileOverlay, "$overlay");
            tileOverlay.remove();
        }

        /**
         * Runs on the main thread. When resumed, it seeks to the series count minus one, and
         * showFrame wraps that into the frame range. For example, with one series it seeks to
         * frame 0; direction is then -1, so the last frame is preloaded. The controls are enabled
         * and the loading view hidden whether or not the holder is resumed.
         */
        public static final void onRadarFramesLoaded(RadarMapFragment fragment, RainTileModel radarTileModel) {
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            Intrinsics.checkNotNullParameter(radarTileModel, "$radarTileModel");
            if (fragment.resumed) {
                RainTileModel.SeriesInfoBean seriesInfo = radarTileModel.getSeriesInfo();
                Intrinsics.checkNotNull(seriesInfo);
                RainTileModel.SeriesInfoBean.FcstBean radarFcst = seriesInfo.getRadarFcst();
                Intrinsics.checkNotNull(radarFcst);
                List<RainTileModel.SeriesInfoBean.FcstBean.SeriesBean> series = radarFcst.getSeries();
                Intrinsics.checkNotNull(series);
                fragment.seekTo(series.size() - 1);
            }
            TileContainerBinding tileContainerBinding = fragment.binding;
            CompoundButton compoundButton = tileContainerBinding != null ? tileContainerBinding.playButton : null;
            if (compoundButton != null) {
                compoundButton.setEnabled(true);
            }
            TileContainerBinding tileContainerBinding2 = fragment.binding;
            Slider slider = tileContainerBinding2 != null ? tileContainerBinding2.animationSeekbar : null;
            if (slider != null) {
                slider.setEnabled(true);
            }
            TileContainerBinding tileContainerBinding3 = fragment.binding;
            View view = tileContainerBinding3 != null ? tileContainerBinding3.skvLoadingView : null;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }

        /**
         * Same steps as onRadarFramesLoaded, used for stored values outside 0 to 5; it also takes
         * the series count from radarFcst.
         */
        public static final void onDefaultFramesLoaded(RadarMapFragment fragment, RainTileModel radarTileModel) {
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            Intrinsics.checkNotNullParameter(radarTileModel, "$radarTileModel");
            if (fragment.resumed) {
                RainTileModel.SeriesInfoBean seriesInfo = radarTileModel.getSeriesInfo();
                Intrinsics.checkNotNull(seriesInfo);
                RainTileModel.SeriesInfoBean.FcstBean radarFcst = seriesInfo.getRadarFcst();
                Intrinsics.checkNotNull(radarFcst);
                List<RainTileModel.SeriesInfoBean.FcstBean.SeriesBean> series = radarFcst.getSeries();
                Intrinsics.checkNotNull(series);
                fragment.seekTo(series.size() - 1);
            }
            TileContainerBinding tileContainerBinding = fragment.binding;
            CompoundButton compoundButton = tileContainerBinding != null ? tileContainerBinding.playButton : null;
            if (compoundButton != null) {
                compoundButton.setEnabled(true);
            }
            TileContainerBinding tileContainerBinding2 = fragment.binding;
            Slider slider = tileContainerBinding2 != null ? tileContainerBinding2.animationSeekbar : null;
            if (slider != null) {
                slider.setEnabled(true);
            }
            TileContainerBinding tileContainerBinding3 = fragment.binding;
            View view = tileContainerBinding3 != null ? tileContainerBinding3.skvLoadingView : null;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }

        /**
         * Same steps as onRadarFramesLoaded, with the series count taken from uvFcst.
         */
        public static final void onUvFramesLoaded(RadarMapFragment fragment, RainTileModel radarTileModel) {
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            Intrinsics.checkNotNullParameter(radarTileModel, "$radarTileModel");
            if (fragment.resumed) {
                RainTileModel.SeriesInfoBean seriesInfo = radarTileModel.getSeriesInfo();
                Intrinsics.checkNotNull(seriesInfo);
                RainTileModel.SeriesInfoBean.FcstBean uvFcst = seriesInfo.getUvFcst();
                Intrinsics.checkNotNull(uvFcst);
                List<RainTileModel.SeriesInfoBean.FcstBean.SeriesBean> series = uvFcst.getSeries();
                Intrinsics.checkNotNull(series);
                fragment.seekTo(series.size() - 1);
            }
            TileContainerBinding tileContainerBinding = fragment.binding;
            CompoundButton compoundButton = tileContainerBinding != null ? tileContainerBinding.playButton : null;
            if (compoundButton != null) {
                compoundButton.setEnabled(true);
            }
            TileContainerBinding tileContainerBinding2 = fragment.binding;
            Slider slider = tileContainerBinding2 != null ? tileContainerBinding2.animationSeekbar : null;
            if (slider != null) {
                slider.setEnabled(true);
            }
            TileContainerBinding tileContainerBinding3 = fragment.binding;
            View view = tileContainerBinding3 != null ? tileContainerBinding3.skvLoadingView : null;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }

        /**
         * Same steps as onRadarFramesLoaded, with the series count taken from dewpointFcst.
         */
        public static final void onDewpointFramesLoaded(RadarMapFragment fragment, RainTileModel radarTileModel) {
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            Intrinsics.checkNotNullParameter(radarTileModel, "$radarTileModel");
            if (fragment.resumed) {
                RainTileModel.SeriesInfoBean seriesInfo = radarTileModel.getSeriesInfo();
                Intrinsics.checkNotNull(seriesInfo);
                RainTileModel.SeriesInfoBean.FcstBean dewpointFcst = seriesInfo.getDewpointFcst();
                Intrinsics.checkNotNull(dewpointFcst);
                List<RainTileModel.SeriesInfoBean.FcstBean.SeriesBean> series = dewpointFcst.getSeries();
                Intrinsics.checkNotNull(series);
                fragment.seekTo(series.size() - 1);
            }
            TileContainerBinding tileContainerBinding = fragment.binding;
            View view = null;
            CompoundButton compoundButton = tileContainerBinding != null ? tileContainerBinding.playButton : null;
            if (compoundButton != null) {
                compoundButton.setEnabled(true);
            }
            TileContainerBinding tileContainerBinding2 = fragment.binding;
            Slider slider = tileContainerBinding2 != null ? tileContainerBinding2.animationSeekbar : null;
            if (slider != null) {
                slider.setEnabled(true);
            }
            TileContainerBinding tileContainerBinding3 = fragment.binding;
            if (tileContainerBinding3 != null) {
                view = tileContainerBinding3.skvLoadingView;
            }
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }

        /**
         * Same steps as onRadarFramesLoaded, with the series count taken from cloudsFcst.
         */
        public static final void onCloudsFramesLoaded(RadarMapFragment fragment, RainTileModel radarTileModel) {
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            Intrinsics.checkNotNullParameter(radarTileModel, "$radarTileModel");
            if (fragment.resumed) {
                RainTileModel.SeriesInfoBean seriesInfo = radarTileModel.getSeriesInfo();
                Intrinsics.checkNotNull(seriesInfo);
                RainTileModel.SeriesInfoBean.FcstBean cloudsFcst = seriesInfo.getCloudsFcst();
                Intrinsics.checkNotNull(cloudsFcst);
                List<RainTileModel.SeriesInfoBean.FcstBean.SeriesBean> series = cloudsFcst.getSeries();
                Intrinsics.checkNotNull(series);
                fragment.seekTo(series.size() - 1);
            }
            TileContainerBinding tileContainerBinding = fragment.binding;
            CompoundButton compoundButton = tileContainerBinding != null ? tileContainerBinding.playButton : null;
            if (compoundButton != null) {
                compoundButton.setEnabled(true);
            }
            TileContainerBinding tileContainerBinding2 = fragment.binding;
            Slider slider = tileContainerBinding2 != null ? tileContainerBinding2.animationSeekbar : null;
            if (slider != null) {
                slider.setEnabled(true);
            }
            TileContainerBinding tileContainerBinding3 = fragment.binding;
            View view = tileContainerBinding3 != null ? tileContainerBinding3.skvLoadingView : null;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }

        /**
         * Same steps as onRadarFramesLoaded, with the series count taken from windSpeedFcst.
         */
        public static final void onWindSpeedFramesLoaded(RadarMapFragment fragment, RainTileModel radarTileModel) {
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            Intrinsics.checkNotNullParameter(radarTileModel, "$radarTileModel");
            if (fragment.resumed) {
                RainTileModel.SeriesInfoBean seriesInfo = radarTileModel.getSeriesInfo();
                Intrinsics.checkNotNull(seriesInfo);
                RainTileModel.SeriesInfoBean.FcstBean windSpeedFcst = seriesInfo.getWindSpeedFcst();
                Intrinsics.checkNotNull(windSpeedFcst);
                List<RainTileModel.SeriesInfoBean.FcstBean.SeriesBean> series = windSpeedFcst.getSeries();
                Intrinsics.checkNotNull(series);
                fragment.seekTo(series.size() - 1);
            }
            TileContainerBinding tileContainerBinding = fragment.binding;
            CompoundButton compoundButton = tileContainerBinding != null ? tileContainerBinding.playButton : null;
            if (compoundButton != null) {
                compoundButton.setEnabled(true);
            }
            TileContainerBinding tileContainerBinding2 = fragment.binding;
            Slider slider = tileContainerBinding2 != null ? tileContainerBinding2.animationSeekbar : null;
            if (slider != null) {
                slider.setEnabled(true);
            }
            TileContainerBinding tileContainerBinding3 = fragment.binding;
            View view = tileContainerBinding3 != null ? tileContainerBinding3.skvLoadingView : null;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }

        /**
         * Same steps as onRadarFramesLoaded, with the series count taken from tempFcst.
         */
        public static final void onTempFramesLoaded(RadarMapFragment fragment, RainTileModel radarTileModel) {
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            Intrinsics.checkNotNullParameter(radarTileModel, "$radarTileModel");
            if (fragment.resumed) {
                RainTileModel.SeriesInfoBean seriesInfo = radarTileModel.getSeriesInfo();
                Intrinsics.checkNotNull(seriesInfo);
                RainTileModel.SeriesInfoBean.FcstBean tempFcst = seriesInfo.getTempFcst();
                Intrinsics.checkNotNull(tempFcst);
                List<RainTileModel.SeriesInfoBean.FcstBean.SeriesBean> series = tempFcst.getSeries();
                Intrinsics.checkNotNull(series);
                fragment.seekTo(series.size() - 1);
            }
            TileContainerBinding tileContainerBinding = fragment.binding;
            CompoundButton compoundButton = tileContainerBinding != null ? tileContainerBinding.playButton : null;
            if (compoundButton != null) {
                compoundButton.setEnabled(true);
            }
            TileContainerBinding tileContainerBinding2 = fragment.binding;
            Slider slider = tileContainerBinding2 != null ? tileContainerBinding2.animationSeekbar : null;
            if (slider != null) {
                slider.setEnabled(true);
            }
            TileContainerBinding tileContainerBinding3 = fragment.binding;
            View view = tileContainerBinding3 != null ? tileContainerBinding3.skvLoadingView : null;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Stores the URL parts and creates the shared handler, callback and playback runnable. This
     * constructor starts no request; fetchTiles runs from onMapReady.
     */
    public RadarMapFragment(@NotNull Context context, @NotNull ViewGroup rootView, @Nullable String tileBaseUrl, @Nullable String baseUrl, @Nullable String apiPath, @Nullable String apiKey) {
        super(context, rootView);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        this.tileBaseUrl = tileBaseUrl;
        this.baseUrl = baseUrl;
        this.apiPath = apiPath;
        this.apiKey = apiKey;
        this.layerNames = new String[]{"radarFcst", "tempFcst", "windSpeedFcst", "cloudsFcst", "dewpointFcst", "uvFcst"};
        this.frameOffsets = new ArrayList<>();
        this.tileOverlays = new HashMap<>();
        this.uiHandler = new Handler(Looper.getMainLooper());
        this.responseCallback = new RadarResponseCallback();
        // Each tick advances one frame, and showFrame wraps past the end, so playback loops: with
        // 12 frames, index 11 + 1 becomes 0. The 500 ms repost is made after seekTo returns, so
        // ticks are at least that far apart.
        this.playRunnable = new Runnable() {
            @Override
            public void run() {
                RadarMapFragment radarMapFragment = RadarMapFragment.this;
                if (radarMapFragment.resumed) {
                    radarMapFragment.seekTo(radarMapFragment.currentIndex + 1);
                    RadarMapFragment.this.uiHandler.postDelayed(this, 500L);
                } else {
                    // When not resumed, the runnable removes itself instead of reposting, which
                    // ends playback.
                    radarMapFragment.uiHandler.removeCallbacks(this);
                }
            }
        };
    }

    /**
     * Makes frameOffsets[index] the visible frame by making its overlay opaque and the previous
     * frame's overlay fully transparent. With showFrameOnly set, it only makes sure the overlay
     * exists, hidden, so its tiles can load ahead of time.
     */
    private final void showFrame(int index, boolean showFrameOnly) {
        if (this.loading) {
            return;
        }
        if (this.frameOffsets.isEmpty()) {
            return;
        }
        // Wrap the index into the range of loaded frames
        while (index >= this.frameOffsets.size()) {
            // Example with 10 frames: 12 becomes 2 here, and -1 becomes 9 in the loop below.
            index -= this.frameOffsets.size();
        }
        while (index < 0) {
            index += this.frameOffsets.size();
        }
        // Guards both get calls below. The list may be empty at this point, which the earlier
        // isEmpty check may not have caught.
        if (this.frameOffsets.isEmpty() || this.currentIndex >= this.frameOffsets.size() || index >= this.frameOffsets.size()) {
            return;
        }
        int current = this.frameOffsets.get(this.currentIndex).intValue();
        int next = this.frameOffsets.get(index).intValue();
        // Called before updateFrameUi so that the slider's range already spans all frames when its
        // value is set.
        addFrameOverlay(next);
        if (showFrameOnly) {
            return;
        }
        this.currentIndex = index;
        // The old frame is hidden first. When current and next are the same offset, the second
        // call below leaves that overlay visible.
        if (this.tileOverlays.containsKey(Integer.valueOf(current))) {
            TileOverlay tileOverlay = this.tileOverlays.get(Integer.valueOf(current));
            if (tileOverlay != null) {
                tileOverlay.setTransparency(1.0f);
            }
        }
        TileOverlay tileOverlay2 = this.tileOverlays.get(Integer.valueOf(next));
        if (tileOverlay2 != null) {
            tileOverlay2.setTransparency(0.0f);
        }
        // The slider gets the position and the label gets the offset value.
        updateFrameUi(index, next);
    }

    /**
     * Bit value 2 in mask forces showFrameOnly to false, and the last argument is ignored. seekTo
     * passes mask 2, so its first call always moves the visible frame.
     */
    public static void showFrameWithDefaults(RadarMapFragment radarMapFragment, int index, boolean showFrameOnly, int mask, Object unused) {
        if ((mask & 2) != 0) {
            showFrameOnly = false;
        }
        radarMapFragment.showFrame(index, showFrameOnly);
    }

    /**
     * Builds the index URL from baseUrl, apiPath, the layer name for the stored value and apiKey,
     * then enqueues it on the shared client; the response goes to responseCallback on OkHttp's
     * thread. The stored value indexes layerNames directly, so it must be between 0 and 5 here.
     */
    private final void fetchTiles() {
        OkHttpClient okHttpClient = HttpClientProvider.INSTANCE.getInstance().getClient();
        Request request = new Request.Builder().get().url(this.baseUrl + this.apiPath + this.layerNames[SpUtils.factory.getDefault().getIntValue("RadarTabsFragment2_TYPELocal", 0)] + "&apiKey=" + this.apiKey).build();
        // Cancelling first makes the old callback's later isCanceled checks return true, so it
        // stops before overwriting the new frame data.
        Call call = this.activeCall;
        if (call != null) {
            call.cancel();
        }
        Call call2 = okHttpClient.newCall(request);
        this.activeCall = call2;
        if (call2 != null) {
            call2.enqueue(this.responseCallback);
        }
    }

    /**
     * Checking the button posts the first tick at once; unchecking removes any pending tick.
     * onPause unchecks the button, which ends playback through this listener.
     */
    public static final void onPlayToggled(RadarMapFragment fragment, CompoundButton compoundButton, boolean isChecked) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (!isChecked) {
            fragment.uiHandler.removeCallbacks(fragment.playRunnable);
        } else {
            fragment.uiHandler.post(fragment.playRunnable);
        }
    }

    /**
     * Only user drags act here. The setValue in updateFrameUi arrives with fromUser false, so it
     * does not loop back into seekTo. A drag also cancels the pending playback tick, and the float
     * value is cut to an int position.
     */
    public static final void onSliderChanged(RadarMapFragment fragment, Slider slider, float value, boolean fromUser) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(slider, "slider");
        if (fromUser) {
            fragment.uiHandler.removeCallbacks(fragment.playRunnable);
            fragment.seekTo((int) value);
        }
    }

    /**
     * Shows the given frame and preloads its neighbour while holding frameLock. If onResponse is
     * rebuilding, this waits for it, and it returns early if loading is still set.
     */
    private final void seekTo(int frame) {
        this.frameLock.lock();
        try {
            if (this.loading) {
                return;
            }
            // Preload the following frame in the direction of travel
            int direction = frame - this.currentIndex > 0 ? 1 : -1;
            // Example: with currentIndex 3, frame 4 gives direction 1, so frame 4 is shown and
            // frame 5 is preloaded. When frame equals currentIndex, direction is -1 and the
            // previous frame is preloaded.
            showFrameWithDefaults(this, frame, false, 2, null);
            // frame + direction may fall outside the list; showFrame wraps it.
            showFrame(frame + direction, true);
        } finally {
            this.frameLock.unlock();
        }
    }

    /**
     * Bit value 2 in mask replaces nextFrameOffset with frameOffsets[frame], so in that case frame
     * must be a valid position.
     */
    public static void updateFrameUiWithDefaults(RadarMapFragment radarMapFragment, int frame, int nextFrameOffset, int mask, Object unused) {
        if ((mask & 2) != 0) {
            nextFrameOffset = radarMapFragment.frameOffsets.get(frame).intValue();
        }
        radarMapFragment.updateFrameUi(frame, nextFrameOffset);
    }

    public final void updateFrameUi(int frame, int nextFrameOffset) {
        TileContainerBinding tileContainerBinding = this.binding;
        Slider slider = tileContainerBinding != null ? tileContainerBinding.animationSeekbar : null;
        if (slider != null) {
            // A programmatic change, so the slider listener receives fromUser false.
            slider.setValue(frame);
        }
        TileContainerBinding tileContainerBinding2 = this.binding;
        TextView textView = tileContainerBinding2 != null ? tileContainerBinding2.timestampText : null;
        if (textView == null) {
            return;
        }
        // The offset is multiplied by 1000 in long arithmetic before formatting, so values above
        // about 2.1 million do not overflow int; for example, 3600 becomes 3600000.
        textView.setText(TimeFormatter.INSTANCE.formatTime(1000L * nextFrameOffset, null));
    }

    @Nullable
    public final String getApiKey() {
        return this.apiKey;
    }

    @NotNull
    public final String[] getLayerNames() {
        return this.layerNames;
    }

    @Nullable
    public final String getApiPath() {
        return this.apiPath;
    }

    @Nullable
    public final String getBaseUrl() {
        return this.baseUrl;
    }

    @Nullable
    public final String getTileBaseUrl() {
        return this.tileBaseUrl;
    }

    /**
     * Inflates the controls into rootView, disables play until a response arrives, wires the play
     * and slider listeners, and puts mapView into radarContainer. This method does not request the
     * map; clear does.
     */
    @Override
    public void onLoad(@Nullable Bundle savedState) {
        super.onLoad(savedState);
        this.binding = TileContainerBinding.inflate(LayoutInflater.from(this.context), null, false);
        ViewGroup viewGroup = this.rootView;
        TileContainerBinding tileContainerBinding = this.binding;
        viewGroup.addView(tileContainerBinding != null ? tileContainerBinding.getRoot() : null);
        TileContainerBinding tileContainerBinding2 = this.binding;
        CompoundButton compoundButton = tileContainerBinding2 != null ? tileContainerBinding2.playButton : null;
        if (compoundButton != null) {
            // The on...FramesLoaded helpers enable the button again.
            compoundButton.setEnabled(false);
        }
        TileContainerBinding tileContainerBinding3 = this.binding;
        if (tileContainerBinding3 != null && (compoundButton = tileContainerBinding3.playButton) != null) {
            compoundButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
                    RadarMapFragment.onPlayToggled(RadarMapFragment.this, button, isChecked);
                }
            });
        }
        TileContainerBinding tileContainerBinding4 = this.binding;
        Slider slider = tileContainerBinding4 != null ? tileContainerBinding4.animationSeekbar : null;
        if (slider != null) {
            slider.addOnChangeListener(new Slider.OnChangeListener() {
                @Override
                public final void onValueChange(Slider changedSlider, float value, boolean fromUser) {
                    RadarMapFragment.onSliderChanged(RadarMapFragment.this, changedSlider, value, fromUser);
                }
            });
        }
        TileContainerBinding tileContainerBinding5 = this.binding;
        Slider slider2 = tileContainerBinding5 != null ? tileContainerBinding5.animationSeekbar : null;
        if (slider2 != null) {
            slider2.setValue(0.0f);
        }
        TileContainerBinding tileContainerBinding6 = this.binding;
        if (tileContainerBinding6 != null) {
            ViewGroup radarContainer = tileContainerBinding6.radarContainer;
            // mapView is added only when the container is empty, so it is never attached there
            // twice.
            if (radarContainer != null && radarContainer.getChildCount() == 0) {
                TileContainerBinding tileContainerBinding7 = this.binding;
                if (tileContainerBinding7 != null) {
                    ViewGroup container = tileContainerBinding7.radarContainer;
                    if (container != null) {
                        container.addView(this.mapView);
                    }
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Dropping the binding turns every later UI update into a no-op, including helpers that
        // were already posted.
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        TileContainerBinding tileContainerBinding = this.binding;
        CompoundButton compoundButton = tileContainerBinding != null ? tileContainerBinding.playButton : null;
        if (compoundButton == null) {
            return;
        }
        // Unchecking fires onPlayToggled, which removes the pending tick, so playback stops on
        // pause.
        compoundButton.setChecked(false);
    }

    /**
     * Stores the map and moves the camera to buildCameraPosition's result when there is one. Only
     * when enabled does it place a marker or move the existing one. Scroll gestures follow enabled
     * and zoom controls are always on. It ends by fetching the frame index, so each map-ready
     * callback triggers a new request.
     */
    @Override
    public void onMapReady(@NotNull GoogleMap googleMap) {
        Marker marker;
        Intrinsics.checkNotNullParameter(googleMap, "googleMap");
        this.map = googleMap;
        CameraPosition cameraPosition = buildCameraPosition();
        if (cameraPosition != null) {
            googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            if (this.enabled) {
                Marker marker2 = this.marker;
                if (marker2 == null) {
                    marker = googleMap.addMarker(new MarkerOptions().position(cameraPosition.target));
                } else {
                    // The existing marker is reused; the local stays null, so the field is not
                    // overwritten below.
                    marker2.setPosition(cameraPosition.target);
                    marker = null;
                }
                if (marker != null) {
                    this.marker = marker;
                }
            }
        }
        UiSettings uiSettings = googleMap.getUiSettings();
        Intrinsics.checkNotNullExpressionValue(uiSettings, "getUiSettings(...)");
        uiSettings.setScrollGesturesEnabled(this.enabled);
        uiSettings.setZoomControlsEnabled(true);
        fetchTiles();
    }

    @Override
    public void moveTo(@NotNull LongLatitude coordinates) {
        Intrinsics.checkNotNullParameter(coordinates, "coordinates");
        moveToAnimated(coordinates, false);
    }

    @Override
    public void clear() {
        View view;
        TileContainerBinding tileContainerBinding = this.binding;
        if (tileContainerBinding != null && (view = tileContainerBinding.radarToolbar) != null) {
            view.setVisibility(this.enabled ? View.VISIBLE : View.GONE);
        }
        this.mapView.getMapAsync(this);
    }

    /**
     * The argument is a frame offset value, used as the key and as fts. A new overlay starts at
     * transparency 1, fully hidden, so its tiles can load before showFrame reveals it. Every call
     * resets the slider range to 0 through frameOffsets.size() - 1 in steps of 1; for example, 12
     * frames give 0 to 11.
     */
    public final void addFrameOverlay(int index) {
        TileOverlay tileOverlay;
        Slider slider;
        if (this.loading) {
            return;
        }
        // Existing overlays are reused, so repeated seeks over the same frames add nothing to the
        // map.
        if (!this.tileOverlays.containsKey(Integer.valueOf(index))) {
            GoogleMap googleMap = this.map;
            if (googleMap != null) {
                Context context = this.context;
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                tileOverlay = googleMap.addTileOverlay(new TileOverlayOptions().tileProvider(new RadarTileProvider(context, Integer.valueOf(index))).transparency(1.0f));
            } else {
                tileOverlay = null;
            }
            if (tileOverlay != null) {
                this.tileOverlays.put(Integer.valueOf(index), tileOverlay);
            }
        }
        TileContainerBinding tileContainerBinding = this.binding;
        Slider slider2 = tileContainerBinding != null ? tileContainerBinding.animationSeekbar : null;
        if (slider2 != null) {
            slider2.setStepSize(1.0f);
        }
        TileContainerBinding tileContainerBinding2 = this.binding;
        Slider slider3 = tileContainerBinding2 != null ? tileContainerBinding2.animationSeekbar : null;
        if (slider3 != null) {
            slider3.setValueFrom(0.0f);
        }
        TileContainerBinding tileContainerBinding3 = this.binding;
        slider = tileContainerBinding3 != null ? tileContainerBinding3.animationSeekbar : null;
        if (slider != null) {
            slider.setValueTo(this.frameOffsets.size() - 1);
        }
    }

    /**
     * Serves 256x256 tiles for one frame offset through GlideTileProvider.
     */
    public final class RadarTileProvider extends GlideTileProvider {

        @Nullable
        public final Integer forecastOffset;

        public RadarTileProvider(@NotNull Context context, @Nullable Integer forecastOffset) {
            super(context, 256, 256);
            Intrinsics.checkNotNullParameter(context, "context");
            this.forecastOffset = forecastOffset;
        }

        @Override
        @Nullable
        public String getTileUrl(int x, int y, int zoom) {
            // The layer name, and timestamp below, are read on every tile request rather than
            // fixed when the overlay was made. They therefore follow the current stored value and
            // the latest response.
            String str = RadarMapFragment.this.layerNames[SpUtils.factory.getDefault().getIntValue("RadarTabsFragment2_TYPELocal", 0)];
            Integer num = this.forecastOffset;
            // A null offset yields no URL, so no tile is requested for it.
            if (num == null) {
                return null;
            }
            // Example: x 3, y 5, zoom 4 with offset 600 produce a URL containing "&xyz=3:5:4",
            // then "&ts=" with the current timestamp, "&fts=600" and "&apiKey=" with the key.
            return RadarMapFragment.this.tileBaseUrl + str + "&xyz=" + x + ":" + y + ":" + zoom + "&ts=" + RadarMapFragment.this.timestamp + "&fts=" + num + "&apiKey=" + RadarMapFragment.this.apiKey;
        }
    }
}
