/*
 * Shows an animated RainViewer radar layer on a Google Map that sits inside controls inflated into
 * rootView. onLoad inflates the controls and leaves them disabled, clear requests the map, and
 * onMapReady positions the camera and calls fetchFrames. FrameCallback parses the weather-maps
 * JSON on the OkHttp thread, then posts to the main handler to rebuild frames (past frames, then
 * nowcast) and remove the old overlays; onFramesLoaded then enables the controls and shows the
 * last past frame. Each frame gets a lazily added tile overlay, and only the current overlay is
 * opaque. While loading is set, every frame-display method returns early.
 */
package app.map;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.Map;

import app.common.TimeFormatter;
import app.di.AppModule;
import app.ui.binding.RadarContainerBinding;
import app.http.Okhttp3Utils;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import rainviewer.FrameData;
import rainviewer.Radar;
import rainviewer.RadarFrame;
import rainviewer.RainViewerApi;
import rainviewer.WeatherMaps;

public final class RainViewerProvider extends BaseMapHolder {
    /**
     * Past frames followed by nowcast frames, in response order; currentIndex and the slider value
     * are both indexes into this list.
     */
    @NotNull
    public final List<RadarFrame> frames = new ArrayList<>();
    /**
     * One tile overlay per frame, keyed by RadarFrame.time; an overlay is reused once added, and
     * it is hidden by transparency 1 rather than removed.
     */
    @NotNull
    public final Map<Long, TileOverlay> overlays = new HashMap<>();
    /**
     * Tied to the main looper, so posted frame, overlay and view work runs on the UI thread, which
     * the Google Maps objects require.
     */
    @NotNull
    public final Handler handler = new Handler(Looper.getMainLooper());
    @NotNull
    public final FrameCallback frameCallback = new FrameCallback();
    /**
     * The newest request. fetchFrames cancels it before starting another, and the callback checks
     * isCanceled to drop stale results.
     */
    @Nullable
    public Call activeCall;
    @Nullable
    public RadarContainerBinding binding;
    /**
     * Index in frames of the visible frame; it is reset to 0 whenever frames is rebuilt so that it
     * stays in bounds.
     */
    public int currentIndex;
    // Steps through the frames while playback is on
    @NotNull
    public final Runnable frameRunnable = new Runnable() {
        @Override
        public void run() {
            // When the host is not resumed, the runnable does not repost itself, so playback stays
            // stopped until the play button posts it again.
            if (resumed) {
                // displayFrame wraps an index past the end back to 0, so playback loops, advancing
                // one frame every 500 ms.
                showFrame(currentIndex + 1);
                handler.postDelayed(this, 500L);
            } else {
                handler.removeCallbacks(this);
            }
        }
    };
    /**
     * Set while the main-thread task rebuilds frames and overlays, so no frame is shown from a
     * half-built list; the response's finally block also clears it.
     */
    public boolean loading;
    @Nullable
    public GoogleMap mGoogleMap;

    public RainViewerProvider(@NotNull Context context, @NotNull ViewGroup rootView) {
        super(context, rootView);
    }

    /**
     * Adds a frame's overlay only once, then sizes the slider to the frame list, e.g. 16 frames
     * give a range of 0 to 15 in steps of 1.
     */
    public final void ensureOverlay(RadarFrame frame) {
        if (loading) {
            return;
        }
        // Nothing is stored when the map is not ready yet, so a later call for the same frame
        // tries again.
        if (!overlays.containsKey(frame.time)) {
            GoogleMap googleMap = mGoogleMap;
            TileOverlay overlay;
            if (googleMap != null) {
                TileOverlayOptions options = new TileOverlayOptions();
                // New overlays start fully transparent (1.0), so adding one does not show it until
                // displayFrame makes it current.
                overlay = googleMap.addTileOverlay(
                        options.tileProvider(new TileUrlProvider(context, frame)).transparency(1.0F));
            } else {
                overlay = null;
            }
            if (overlay != null) {
                overlays.put(frame.time, overlay);
            }
        }
        RadarContainerBinding current = binding;
        Slider slider = current != null ? current.animationSeekbar : null;
        if (slider != null) {
            slider.setStepSize(1.0F);
            slider.setValueFrom(0.0F);
            slider.setValueTo(frames.size() - 1);
        }
    }

    public final void displayFrame(int index, boolean preloadOnly) {
        if (loading) {
            return;
        }
        // Works only with at least 12 frames and a currentIndex inside the list; with fewer frames
        // every call does nothing.
        if (!frames.isEmpty() && currentIndex < frames.size() && 11 < frames.size()) {
            // Wrap the index into the range of loaded frames
            while (index >= frames.size()) {
                index -= frames.size();
            }
            // Negative indexes count back from the end, e.g. with 16 frames -1 becomes 15, and 17
            // becomes 1 in the loop above.
            while (index < 0) {
                index += frames.size();
            }
            if (index >= frames.size()) {
                return;
            }
            // The previous frame's time is read before currentIndex changes, so its overlay can be
            // hidden afterwards.
            RadarFrame previous = frames.get(currentIndex);
            if (previous == null) {
                return;
            }
            long previousTime = previous.time;
            RadarFrame next = frames.get(index);
            if (next == null) {
                return;
            }
            long nextTime = next.time;
            // The overlay is created even in preload mode, so the neighbouring frame already has a
            // hidden overlay when playback reaches it.
            ensureOverlay(next);
            if (preloadOnly) {
                return;
            }
            currentIndex = index;
            // If index equals the old currentIndex, the same overlay is set to 1 and then to 0, so
            // it ends up visible.
            if (overlays.containsKey(previousTime)) {
                TileOverlay previousOverlay = overlays.get(previousTime);
                if (previousOverlay != null) {
                    previousOverlay.setTransparency(1.0F);
                }
            }
            TileOverlay nextOverlay = overlays.get(nextTime);
            if (nextOverlay != null) {
                nextOverlay.setTransparency(0.0F);
            }
            // Runs only after the overlays have been switched, keeping the slider and timestamp in
            // step with the map.
            onFrameChanged(index, next);
        }
    }

    public final void showFrame(int index) {
        if (loading) {
            return;
        }
        // Computed before displayFrame moves currentIndex. Moving from 3 to 4 preloads 5, moving
        // to 2 preloads 1, and staying at the same index counts as backwards.
        int direction = index - currentIndex > 0 ? 1 : -1;
        displayFrame(index, false);
        // Preload the neighbouring frame in the direction of travel
        displayFrame(index + direction, true);
    }

    public final void onFrameChanged(int index, @NotNull RadarFrame frame) {
        RadarContainerBinding current = binding;
        Slider slider = current != null ? current.animationSeekbar : null;
        if (slider != null) {
            // A programmatic setValue reaches the slider listener with fromUser false, so the
            // listener does not call showFrame again.
            slider.setValue(index);
        }
        TextView timeView = current != null ? current.timestampText : null;
        if (timeView != null) {
            // frame.time is scaled by 1000 before formatting, so the formatter receives
            // milliseconds.
            timeView.setText(TimeFormatter.INSTANCE.formatTime(1000L * frame.time, null));
        }
    }

    public final void fetchFrames() {
        OkHttpClient client = RainViewerApi.Companion.getInstance().getClient();
        // Appends public/weather-maps.json to whatever AppModule.serverUrl returns for the
        // RainViewer base address.
        Request request = new Request.Builder().get().url(AppModule.serverUrl("https://api.rainviewer.com/") + "public/weather-maps.json").build();
        Call previous = activeCall;
        // Cancelling the earlier call means only the newest response rebuilds the frames.
        if (previous != null) {
            previous.cancel();
        }
        Call call = client.newCall(request);
        activeCall = call;
        if (call != null) {
            // Limits the whole call, not each single read, to frameCallback's 5000 ms.
            call.timeout().timeout(frameCallback.timeoutMillis(), TimeUnit.MILLISECONDS);
            call.enqueue(frameCallback);
        }
    }

    private void onFramesLoaded(@Nullable WeatherMaps maps) {
        if (resumed) {
            Radar radar;
            List<FrameData> past;
            int pastCount;
            // A null result or a missing radar or past list gives pastCount 0, so showFrame(-1)
            // wraps to the last loaded frame, nowcast included.
            if (maps != null && (radar = maps.getRadar()) != null && (past = radar.getPast()) != null) {
                pastCount = past.size();
            } else {
                pastCount = 0;
            }
            // Start on the latest observed frame
            showFrame(pastCount - 1);
        }
        // Controls are enabled and the spinner hidden after success and failure alike, even when
        // the host is not resumed.
        RadarContainerBinding current = binding;
        View playButton = current != null ? current.playButton : null;
        if (playButton != null) {
            playButton.setEnabled(true);
        }
        Slider slider = current != null ? current.animationSeekbar : null;
        if (slider != null) {
            slider.setEnabled(true);
        }
        View progress = current != null ? current.skvLoadingView : null;
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoad(@Nullable Bundle savedInstanceState) {
        super.onLoad(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent and then added to rootView by hand.
        binding = RadarContainerBinding.inflate(inflater, null, false);
        rootView.addView(binding != null ? binding.getRoot() : null);
        // Play and slider stay disabled until onFramesLoaded runs for the first time.
        if (binding != null && binding.playButton != null) {
            binding.playButton.setEnabled(false);
        }
        if (binding != null && binding.animationSeekbar != null) {
            binding.animationSeekbar.setEnabled(false);
        }
        if (binding != null && binding.playButton != null) {
            // Checking the button posts the runnable, so the first step runs right away;
            // unchecking removes any pending step.
            binding.playButton.setOnCheckedChangeListener((button, isChecked) -> {
                if (isChecked) {
                    handler.post(frameRunnable);
                } else {
                    handler.removeCallbacks(frameRunnable);
                }
            });
        }
        if (binding != null && binding.animationSeekbar != null) {
            // Only a user drag stops the timed stepping and jumps to the chosen frame; updates
            // that onFrameChanged makes are ignored here.
            binding.animationSeekbar.addOnChangeListener((slider, value, fromUser) -> {
                if (fromUser) {
                    handler.removeCallbacks(frameRunnable);
                    showFrame((int) value);
                }
            });
        }
        if (binding != null && binding.animationSeekbar != null) {
            binding.animationSeekbar.setValue(0.0F);
        }
        // The map view is added only to an empty container, so calling onLoad again does not add
        // it twice.
        if (binding != null && binding.radarContainer != null && binding.radarContainer.getChildCount() == 0) {
            binding.radarContainer.addView(mapView);
        }
    }

    @Override
    public void clear() {
        RadarContainerBinding current = binding;
        // The radar toolbar is visible only while enabled is set.
        View controls = current != null ? current.radarToolbar : null;
        if (controls != null) {
            controls.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
        // getMapAsync calls onMapReady on this object, and onMapReady then fetches the frames
        // again.
        mapView.getMapAsync(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        RadarContainerBinding current = binding;
        if (current != null && current.playButton != null) {
            // Unchecking fires the play listener, which removes the pending runnable, so playback
            // stops on pause.
            current.playButton.setChecked(false);
        }
    }

    @Override
    public void onMapReady(@NotNull GoogleMap googleMap) {
        mGoogleMap = googleMap;
        CameraPosition position = buildCameraPosition();
        if (position != null) {
            // The camera jumps without animation; the marker is added or moved only while enabled,
            // and an existing marker is moved rather than duplicated.
            googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(position));
            if (enabled) {
                Marker current = marker;
                if (current == null) {
                    marker = googleMap.addMarker(new MarkerOptions().position(position.target));
                } else {
                    current.setPosition(position.target);
                }
            }
        }
        UiSettings uiSettings = googleMap.getUiSettings();
        // Map dragging is allowed only while enabled.
        uiSettings.setScrollGesturesEnabled(enabled);
        fetchFrames();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Every UI update null-checks binding, so callbacks that arrive after the view is
        // destroyed change nothing.
        binding = null;
    }

    @Override
    public void moveTo(@NotNull LongLatitude coordinates) {
        moveToAnimated(coordinates, false);
    }

    /**
     * A single instance serves every call: it supplies the 5000 ms timeout and handles each
     * response.
     */
    public final class FrameCallback implements Callback, CallTimeout {
        @Override
        public long timeoutMillis() {
            return 5000L;
        }

        @Override
        public void onFailure(@NotNull Call call, @NotNull IOException e) {
            // A canceled call posts nothing, leaving the UI to whichever call replaced it.
            if (!call.isCanceled()) {
                handler.post(() -> onFramesLoaded(null));
            }
        }

        @Override
        public synchronized void onResponse(@NotNull Call call, @NotNull Response response) {
            try {
                InputStream stream = Okhttp3Utils.openBodyStream(response);
                // Checked before and after parsing, so a call canceled mid-way never posts its
                // data.
                if (call.isCanceled()) {
                    return;
                }
                WeatherMaps maps = (WeatherMaps) DayConvert.Companion.getGson()
                        .fromJson(new JsonReader(new InputStreamReader(stream)), WeatherMaps.class);
                if (call.isCanceled()) {
                    return;
                }
                // Everything that touches frames, overlays or the map runs in this main-thread
                // task.
                handler.post(() -> {
                loading = true;
                // The old overlays are copied before the map is cleared; each removal is posted as
                // its own task, which runs after this one ends.
                List<TileOverlay> oldOverlays = new ArrayList<>(overlays.values());
                overlays.clear();
                for (TileOverlay overlay : oldOverlays) {
                    handler.post(() -> overlay.remove());
                }
                // When canceled by now, frames stay as they were, but their overlays are gone, so
                // ensureOverlay adds them again when needed.
                if (call.isCanceled()) {
                    loading = false;
                    return;
                }
                frames.clear();
                currentIndex = 0;
                if ((maps != null ? maps.getRadar() : null) != null) {
                    Radar radar = maps.getRadar();
                    if (radar != null) {
                        List<FrameData> past = radar.getPast();
                        if (past != null && !past.isEmpty()) {
                            List<RadarFrame> pastFrames = new ArrayList<>();
                            for (FrameData data : past) {
                                if (data != null) {
                                    // Each frame pairs the response-wide host with its own path;
                                    // null entries are skipped.
                                    pastFrames.add(new RadarFrame(data.getTime(), maps.getHost(), data.getPath()));
                                }
                            }
                            frames.addAll(pastFrames);
                        }
                    }
                    // Nowcast frames follow the past ones; e.g. 13 past and 3 nowcast frames give
                    // 16, and playback starts at index 12.
                    Radar nowcastRadar = maps.getRadar();
                    if (nowcastRadar != null) {
                        List<FrameData> nowcast = nowcastRadar.getNowcast();
                        if (nowcast != null && !nowcast.isEmpty()) {
                            List<RadarFrame> nowcastFrames = new ArrayList<>();
                            for (FrameData data : nowcast) {
                                if (data != null) {
                                    nowcastFrames.add(new RadarFrame(data.getTime(), maps.getHost(), data.getPath()));
                                }
                            }
                            frames.addAll(nowcastFrames);
                        }
                    }
                }
                loading = false;
                // Posted after loading is cleared, so the showFrame call inside onFramesLoaded is
                // not blocked.
                handler.post(() -> onFramesLoaded(maps));
                });
                // The stream is closed on the worker thread right after posting, because parsing
                // has already finished.
                stream.close();
            } catch (Exception e) {
                // A failed or unreadable response leaves the current frames untouched
                if (!call.isCanceled()) {
                    handler.post(() -> onFramesLoaded(null));
                }
            } finally {
                // The response is closed on every path, including the early returns for canceled
                // calls.
                response.close();
                loading = false;
            }
        }
    }

    /**
     * Builds the tile URL for one frame; a provider with no frame returns a null URL.
     */
    public static final class TileUrlProvider extends GlideTileProvider {
        @Nullable
        public final RadarFrame frame;

        public TileUrlProvider(@NotNull Context context, @Nullable RadarFrame frame) {
            // Passes 256 by 256 as the tile size, matching the 256 in the URL.
            super(context, 256, 256);
            this.frame = frame;
        }

        @Override
        @Nullable
        public String getTileUrl(int x, int y, int zoom) {
            RadarFrame frame = this.frame;
            if (frame != null) {
                // Locale.ROOT keeps the digits ASCII; e.g. host H, path /p, zoom 5, x 10 and y 12
                // give "H/p/256/5/10/12/1/1_1.png".
                return String.format(Locale.ROOT, "%s%s/256/%d/%d/%d/1/1_1.png", frame.host, frame.path, zoom, x, y);
            }
            return null;
        }
    }
}
