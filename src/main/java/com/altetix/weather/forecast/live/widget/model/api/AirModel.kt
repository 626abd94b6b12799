package com.altetix.weather.forecast.live.widget.model.api

/**
 * The answer of airquality/v1/observations/{locationKey} (DataInfoService.requestAqi). No screen
 * reads it, so it names no field.
 */
class AirModel
