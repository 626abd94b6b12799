/*
 * Tunes an ImageDecoder once the image header is known: picks the hardware or software allocator,
 * a low-RAM memory policy, the target size and the target color space. The preferences come from a
 * Glide Options bag read once in the constructor, so one listener applies the same settings to
 * every header it receives.
 */
package app.image;

import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.util.Log;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.PreferredColorSpace;

import com.bumptech.glide.load.resource.bitmap.HardwareConfigState;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.Downsampler;

/** Configures allocator, target size and color space of an {@link ImageDecoder} once the header is decoded. */
@RequiresApi(api = 28)
public final class ImageHeaderListener implements ImageDecoder.OnHeaderDecodedListener {

  public static final String TAG = "ImageDecoder";
  public final int requestedWidth;
  public final int requestedHeight;
  public final HardwareConfigState hardwareChecker = HardwareConfigState.c();
  public final DecodeFormat preference;
  public final boolean allowHardwareConfig;
  public final PreferredColorSpace colorSpace;
  public final DownsampleStrategy sizeResolver;

  public ImageHeaderListener(int requestedWidth, int requestedHeight, @NonNull Options options) {
    this.requestedWidth = requestedWidth;
    this.requestedHeight = requestedHeight;
    preference = options.c(Downsampler.g);
    sizeResolver = options.c(DownsampleStrategy.h);
    // An absent option counts as false; checking for null first avoids unboxing a null Boolean.
    allowHardwareConfig =
        options.c(Downsampler.k) != null
            && options.c(Downsampler.k);
    colorSpace = options.c(Downsampler.h);
  }

  @Override
  public void onHeaderDecoded(
      @NonNull ImageDecoder decoder,
      @NonNull ImageDecoder.ImageInfo info,
      @NonNull ImageDecoder.Source source) {
    // Hardware allocation only when hardwareChecker.g accepts the requested size and flag;
    // otherwise software.
    if (hardwareChecker.g(requestedWidth, requestedHeight, allowHardwareConfig,
        false)) {
      decoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
    } else {
      decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }
    if (preference == DecodeFormat.PREFER_RGB_565) {
      // Only the RGB_565 preference lowers the memory policy; other formats keep the decoder
      // default.
      decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
    }

    decoder.setOnPartialImageListener(
        new ImageDecoder.OnPartialImageListener() {
          @Override
          public boolean onPartialImage(@NonNull ImageDecoder.DecodeException e) {
            // Returning false makes a partially decodable image fail with its exception instead of
            // yielding an incomplete picture.
            return false;
          }
        });

    Size size = info.getSize();
    // Integer.MIN_VALUE here means the image's own width is used, and likewise for the height
    // below.
    int targetWidth = requestedWidth == Integer.MIN_VALUE ? size.getWidth() : requestedWidth;
    int targetHeight = requestedHeight == Integer.MIN_VALUE ? size.getHeight() : requestedHeight;
    float scaleFactor =
        sizeResolver.b(
            size.getWidth(),
            size.getHeight(),
            targetWidth,
            targetHeight);
    // Both sides use the same factor, so the aspect ratio is kept up to rounding; a 4000 by 3000
    // image with factor 0.25 targets 1000 by 750.
    int resizeWidth = Math.round(size.getWidth() * scaleFactor);
    int resizeHeight = Math.round(size.getHeight() * scaleFactor);
    if (Log.isLoggable(TAG, Log.VERBOSE)) {
      size.getWidth();
      size.getHeight();
    }
    decoder.setTargetSize(resizeWidth, resizeHeight);

    if (colorSpace != null) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        ColorSpace.Named namedColorSpace;
        // DISPLAY_P3 is chosen only when it is preferred and the source reports a wide-gamut color
        // space; any other case, including no reported color space, gets sRGB.
        if (colorSpace == PreferredColorSpace.DISPLAY_P3
            && info.getColorSpace() != null
            && info.getColorSpace().isWideGamut()) {
          namedColorSpace = ColorSpace.Named.DISPLAY_P3;
        } else {
          namedColorSpace = ColorSpace.Named.SRGB;
        }
        decoder.setTargetColorSpace(ColorSpace.get(namedColorSpace));
      } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        decoder.setTargetColorSpace(ColorSpace.get(ColorSpace.Named.SRGB));
      }
    }
  }
}
