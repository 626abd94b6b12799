/*
 * Builds a new loading indicator for a given Style, with one fresh Indicator per call, so callers
 * never share an instance. The mapping is a plain switch over the enum. Every constructor used
 * takes no arguments, so any setup has to be done on the returned object.
 */
package app.loader;

import app.indicator.Indicator;

import app.loading.ChasingDotsIndicator;
import app.loading.CircleIndicator;
import app.loading.CircleScaleIndicator;
import app.loading.CubeGridIndicator;
import app.loading.DoubleBounceIndicator;
import app.loading.FadeIndicator;
import app.loading.FadingCircleIndicator;
import app.loading.FoldingCubeIndicator;
import app.loading.MultiplePulseIndicator;
import app.loading.MultiplePulseRingIndicator;
import app.loading.PulseIndicator;
import app.loading.PulseRingIndicator;
import app.loading.RotatingCircleIndicator;
import app.loading.RotatingPlaneIndicator;
import app.loading.ThreeBounceIndicator;

public class SpinKitFactory {

  /**
   * Each case builds exactly the class paired with it below. A null style throws
   * NullPointerException at the switch, because switching on an enum dereferences it.
   */
  public static Indicator create(Style style) {
    Indicator ind;
    switch (style) {
      case ROTATING_PLANE:
        ind = new RotatingPlaneIndicator();
        break;
      case DOUBLE_BOUNCE:
        ind = new DoubleBounceIndicator();
        break;
      case WAVE:
        ind = new FadeIndicator();
        break;
      case WANDERING_CUBES:
        ind = new CircleScaleIndicator();
        break;
      case PULSE:
        ind = new PulseIndicator();
        break;
      case CHASING_DOTS:
        ind = new ChasingDotsIndicator();
        break;
      case THREE_BOUNCE:
        ind = new ThreeBounceIndicator();
        break;
      case CIRCLE:
        ind = new CircleIndicator();
        break;
      case CUBE_GRID:
        ind = new CubeGridIndicator();
        break;
      case FADING_CIRCLE:
        ind = new FadingCircleIndicator();
        break;
      case FOLDING_CUBE:
        ind = new FoldingCubeIndicator();
        break;
      case ROTATING_CIRCLE:
        ind = new RotatingCircleIndicator();
        break;
      case MULTIPLE_PULSE:
        ind = new MultiplePulseIndicator();
        break;
      case PULSE_RING:
        ind = new PulseRingIndicator();
        break;
      case MULTIPLE_PULSE_RING:
        ind = new MultiplePulseRingIndicator();
        break;
      // Any Style constant without a case above gives null, so callers must null-check the result
      // before drawing with it.
      default:
        ind = null;
        break;
    }
    return ind;
  }

}
