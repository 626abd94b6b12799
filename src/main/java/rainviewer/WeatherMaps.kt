package rainviewer

/**
 * RainViewer's index (public/weather-maps.json): the tile host and the radar frames, the past ones
 * first, then the nowcast.
 */
class WeatherMaps(val host: String? = null, val radar: Radar? = null)

class Radar(val past: List<FrameData>? = null, val nowcast: List<FrameData>? = null)

/** One frame of the index: its time (epoch seconds) and the tile path under the host. */
class FrameData(val time: Long = 0, val path: String? = null)

/** A frame as the radar map shows it: its time and where its tiles are. */
class RadarFrame(@JvmField val time: Long, @JvmField val host: String?, @JvmField val path: String?)
