package app.image;

import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.util.Log;
import android.util.Size;

import f.o0_2;
import f.x0_2;

import l5.b_2;
import l5.i_2;
import l5.j_2;

import v5.d0_2;
import v5.r_2;
import v5.x_2;

/** Configures allocator, target size and color space of an {@link ImageDecoder} once the header is decoded. */
@x0_2(api = 28)
public final class ImageHeaderListener implements ImageDecoder.OnHeaderDecodedListener {

  public static final String TAG = "ImageDecoder";
  public final int requestedWidth;
  public final int requestedHeight;
  public final d0_2 hardwareChecker = d0_2.c();
  public final b_2 preference;
  public final boolean allowHardwareConfig;
  public final j_2 colorSpace;
  public final r_2 sizeResolver;

  public ImageHeaderListener(int requestedWidth, int requestedHeight, @o0_2 i_2 options) {
    this.requestedWidth = requestedWidth;
    this.requestedHeight = requestedHeight;
    preference = options.c(x_2.g);
    sizeResolver = options.c(r_2.h);
    // A missing option counts as false.
    allowHardwareConfig =
        options.c(x_2.k) != null
            && options.c(x_2.k);
    colorSpace = options.c(x_2.h);
  }

  @Override
  public void onHeaderDecoded(
      @o0_2 ImageDecoder decoder,
      @o0_2 ImageDecoder.ImageInfo info,
      @o0_2 ImageDecoder.Source source) {
    if (hardwareChecker.g(requestedWidth, requestedHeight, allowHardwareConfig,
        false)) {
      decoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
    } else {
      decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }
    if (preference == b_2.PREFER_RGB_565) {
      decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
    }

    decoder.setOnPartialImageListener(
        new ImageDecoder.OnPartialImageListener() {
          @Override
          public boolean onPartialImage(@o0_2 ImageDecoder.DecodeException e) {
            // Returning false makes the decode fail with this exception instead of producing a
            // partially decoded image.
            return false;
          }
        });

    Size size = info.getSize();
    // Integer.MIN_VALUE means no size was requested, so the source dimension is used.
    int targetWidth = requestedWidth == Integer.MIN_VALUE ? size.getWidth() : requestedWidth;
    int targetHeight = requestedHeight == Integer.MIN_VALUE ? size.getHeight() : requestedHeight;
    float scaleFactor =
        sizeResolver.b(
            size.getWidth(),
            size.getHeight(),
            targetWidth,
            targetHeight);
    // Worked example: a 4000x3000 source with a scale factor of 0.25 is decoded at 1000x750.
    int resizeWidth = Math.round(size.getWidth() * scaleFactor);
    int resizeHeight = Math.round(size.getHeight() * scaleFactor);
    if (Log.isLoggable(TAG, Log.VERBOSE)) {
      size.getWidth();
      size.getHeight();
    }
    decoder.setTargetSize(resizeWidth, resizeHeight);

    // With no color space option, the decoder keeps its own default.
    if (colorSpace != null) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        ColorSpace.Named namedColorSpace;
        // Display P3 is used only when it was requested and the source reports a wide-gamut color
        // space. Every other case falls back to sRGB.
        if (colorSpace == j_2.DISPLAY_P3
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
