package app.common

/**
 * One piece of a cubic spline through two neighbouring chart values:
 * value(t) = a + b·t + c·t² + d·t³ for t from 0 (the first value) to 1 (the next).
 */
class CurveSegment(val a: Float, val b: Float, val c: Float, val d: Float) {

    fun evaluate(t: Float): Float = ((d * t + c) * t + b) * t + a

    fun valueAt(t: Float): Float = evaluate(t)
}
