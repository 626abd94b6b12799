#!/usr/bin/env python3
"""Local stand-in for the weather app's outside services, which cannot be reached here.

One HTTP server (Python 3 standard library only) answers, on one port and relative to its root:
  A. the AccuWeather-style data API of model/api/DataInfoService.kt (locations, current
     conditions, daily/hourly forecasts, alerts, minute-cast, air quality v1/v2, indices);
  B. the WAQI air-quality feed  GET feed/geo:{lat};{lng}/?token=...;
  C. the radar tiles: a RainViewer-style index (public/weather-maps.json) with its tiles, and the
     premium forecast-tile service (premium/series, premium/tiles) named in Remote Config.
Every answer is computed from the request: a small built-in city table, the current time and
smooth deterministic weather fields of latitude, longitude and time. No response is stored.
Keys (apikey, token, apiKey) must be present and non-empty; they are never checked, logged or
kept. The log shows only method, path (without query) and status.

    python3 stubs/server/weather_server.py [--port N]      # binds 127.0.0.1, default port 8790
"""
import argparse
import calendar
import datetime as dt
import json
import math
import re
import signal
import struct
import sys
import time
import unicodedata
import zlib
from functools import lru_cache
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, unquote, urlsplit

try:
    from zoneinfo import ZoneInfo
except ImportError:  # Python < 3.9: fixed standard offsets are used instead
    ZoneInfo = None

PORT = 8790
TAU = 2 * math.pi

# ---------------------------------------------------------------------------------------------
# City table: key, name, English name, search aliases, (country id, name), (admin id, name, type),
# lat, lon, elevation m, time zone, standard offset h (used without tz data), rank, population,
# postal code, (region id, name), annual mean temperature C, seasonal amplitude C,
# mean relative humidity %, PM2.5 background ug/m3
_CITY_ROWS = [
    ("349727", "New York", "New York", "NYC|Nueva York|纽约", ("US", "United States"), ("NY", "New York", "State"),
     40.713, -74.006, 10, "America/New_York", -5, 15, 8336000, "10007", ("NAM", "North America"), 12.9, 12.3, 63, 8),
    ("347625", "Los Angeles", "Los Angeles", "LA|洛杉矶", ("US", "United States"), ("CA", "California", "State"),
     34.052, -118.244, 89, "America/Los_Angeles", -8, 15, 3898000, "90012", ("NAM", "North America"), 18.6, 4.5, 65, 12),
    ("55488", "Toronto", "Toronto", "多伦多", ("CA", "Canada"), ("ON", "Ontario", "Province"),
     43.653, -79.383, 76, "America/Toronto", -5, 15, 2794000, "M5H", ("NAM", "North America"), 9.4, 13.5, 70, 8),
    ("242560", "Mexico City", "Mexico City", "Ciudad de México|CDMX|墨西哥城", ("MX", "Mexico"),
     ("CMX", "Mexico City", "Federal Entity"), 19.433, -99.133, 2240, "America/Mexico_City", -6, 10, 9209000,
     "06000", ("NAM", "North America"), 16.5, 3.0, 55, 22),
    ("45881", "São Paulo", "Sao Paulo", "Sampa|圣保罗", ("BR", "Brazil"), ("SP", "São Paulo", "State"),
     -23.551, -46.633, 760, "America/Sao_Paulo", -3, 10, 12330000, "01000", ("SAM", "South America"), 19.3, 3.5, 76, 16),
    ("328328", "London", "London", "Londres|伦敦", ("GB", "United Kingdom"), ("LND", "London", "Region"),
     51.507, -0.128, 11, "Europe/London", 0, 10, 8982000, "SW1A", ("EUR", "Europe"), 11.3, 7.0, 76, 10),
    ("623", "Paris", "Paris", "巴黎", ("FR", "France"), ("IDF", "Île-de-France", "Region"),
     48.857, 2.352, 35, "Europe/Paris", 1, 10, 2148000, "75001", ("EUR", "Europe"), 12.3, 8.0, 73, 12),
    ("178087", "Berlin", "Berlin", "柏林", ("DE", "Germany"), ("BE", "Berlin", "State"),
     52.520, 13.405, 34, "Europe/Berlin", 1, 10, 3645000, "10115", ("EUR", "Europe"), 10.0, 9.5, 74, 11),
    ("294021", "Moscow", "Moscow", "Moskva|Москва|Moscou|莫斯科", ("RU", "Russia"), ("MOW", "Moscow", "Federal City"),
     55.756, 37.617, 156, "Europe/Moscow", 3, 10, 12630000, "101000", ("EUR", "Europe"), 5.8, 13.5, 76, 12),
    ("127164", "Cairo", "Cairo", "Al Qahirah|القاهرة|Le Caire|开罗", ("EG", "Egypt"), ("C", "Cairo", "Governorate"),
     30.044, 31.236, 23, "Africa/Cairo", 2, 10, 9540000, "11511", ("AFR", "Africa"), 22.0, 7.5, 55, 70),
    ("323091", "Dubai", "Dubai", "دبي|迪拜", ("AE", "United Arab Emirates"), ("DU", "Dubai", "Emirate"),
     25.205, 55.271, 5, "Asia/Dubai", 4, 10, 3331000, "00000", ("MEA", "Middle East"), 28.0, 8.5, 58, 40),
    ("202396", "New Delhi", "New Delhi", "Delhi|नई दिल्ली|新德里", ("IN", "India"), ("DL", "Delhi", "Union Territory"),
     28.614, 77.209, 216, "Asia/Kolkata", 5.5, 10, 21750000, "110001", ("ASI", "Asia"), 25.0, 9.5, 56, 90),
    ("101924", "Beijing", "Beijing", "Peking|北京", ("CN", "China"), ("BJ", "Beijing", "Municipality"),
     39.904, 116.407, 44, "Asia/Shanghai", 8, 10, 21540000, "100000", ("ASI", "Asia"), 12.9, 15.0, 52, 45),
    ("226396", "Tokyo", "Tokyo", "東京|东京|Tōkyō", ("JP", "Japan"), ("13", "Tokyo", "Prefecture"),
     35.676, 139.650, 40, "Asia/Tokyo", 9, 10, 13960000, "100-0001", ("ASI", "Asia"), 15.8, 10.5, 66, 11),
    ("300597", "Singapore", "Singapore", "新加坡|Singapura", ("SG", "Singapore"), ("01", "Central Singapore", "District"),
     1.290, 103.852, 15, "Asia/Singapore", 8, 10, 5686000, "018956", ("ASI", "Asia"), 27.6, 0.6, 82, 15),
    ("22889", "Sydney", "Sydney", "悉尼|雪梨", ("AU", "Australia"), ("NSW", "New South Wales", "State"),
     -33.869, 151.209, 58, "Australia/Sydney", 10, 10, 5312000, "2000", ("OCN", "Oceania"), 18.4, 5.0, 68, 6),
]
_FIELDS = "key name english aliases country admin lat lon elev tz std rank pop postal region tmean samp hum pm"
CITIES = [dict(zip(_FIELDS.split(), row)) for row in _CITY_ROWS]
for _c in CITIES:
    _c["aliases"] = _c["aliases"].split("|")
BY_KEY = {c["key"]: c for c in CITIES}

class HttpError(Exception):
    def __init__(self, status, body):
        super().__init__(status)
        self.status, self.body = status, body

def bad(msg):
    return HttpError(400, {"Code": "BadRequest", "Message": msg})

def not_found(msg="The requested resource was not found."):
    return HttpError(404, {"Code": "ResourceNotFound", "Message": msg})

def clamp(v, lo, hi):
    return lo if v < lo else hi if v > hi else v

# ---------------------------------------------------------------------------------------------
# Time, sun and moon
@lru_cache(maxsize=None)
def _zone(name, std_offset):
    try:
        return ZoneInfo(name)
    except Exception:  # no zoneinfo module or no tz data: the standard offset, without DST
        return dt.timezone(dt.timedelta(hours=std_offset))

def tz_of(c):
    return _zone(c["tz"], c["std"])

def local(c, t):
    return dt.datetime.fromtimestamp(t, tz_of(c))

def iso(d):
    return d.isoformat(timespec="seconds")

def local_epoch(c, date, hour):
    """Epoch of local `hour` (may exceed 23) on `date` in the city's time zone."""
    d = dt.datetime.combine(date + dt.timedelta(days=hour // 24), dt.time(hour % 24), tzinfo=tz_of(c))
    return int(d.timestamp())

def hour_floor(c, t):
    """Start of the local clock hour containing t (half-hour zones keep their own hours)."""
    d = local(c, t)
    return int(t) - d.minute * 60 - d.second

def solar(doy):
    """(declination rad, equation of time min) for a day of the year (NOAA approximation)."""
    g = TAU / 365 * (doy - 1)
    eqt = 229.18 * (0.000075 + 0.001868 * math.cos(g) - 0.032077 * math.sin(g)
                    - 0.014615 * math.cos(2 * g) - 0.040849 * math.sin(2 * g))
    decl = (0.006918 - 0.399912 * math.cos(g) + 0.070257 * math.sin(g) - 0.006758 * math.cos(2 * g)
            + 0.000907 * math.sin(2 * g) - 0.002697 * math.cos(3 * g) + 0.00148 * math.sin(3 * g))
    return decl, eqt

def sun_rise_set(lat, lon, date):
    """Sunrise and sunset epochs on a calendar date (polar day/night clamped to noon/midnight)."""
    decl, eqt = solar(date.timetuple().tm_yday)
    la = math.radians(lat)
    x = math.cos(math.radians(90.833)) / (math.cos(la) * math.cos(decl)) - math.tan(la) * math.tan(decl)
    ha = math.degrees(math.acos(clamp(x, -1.0, 1.0)))
    day0 = calendar.timegm(date.timetuple())
    return int(day0 + (720 - 4 * (lon + ha) - eqt) * 60), int(day0 + (720 - 4 * (lon - ha) - eqt) * 60)

MOON_MONTH = 29.530588853
MOON_PHASES = ((1.84, "New"), (5.53, "WaxingCrescent"), (9.22, "First"), (12.91, "WaxingGibbous"),
               (16.61, "Full"), (20.30, "WaningGibbous"), (23.99, "Last"), (27.68, "WaningCrescent"), (99, "New"))

def moon_age(t):
    return (t / 86400.0 + 2440587.5 - 2451550.1) % MOON_MONTH

def moon_phase(age):
    return next(name for limit, name in MOON_PHASES if age < limit)

# ---------------------------------------------------------------------------------------------
# Weather fields. Each field is base(lat) + sum(col_i(lon) * row_i(lat)): a sum of plane waves
# sin(kx*lon + ky*lat + w*t + p), each split into two separable products, so a whole tile needs
# only one list per column and one per row. City weather, minute-cast and tiles share the fields.
# (weight, wavelength deg, direction deg, speed rad/h, phase)
RAIN_WAVES = [(0.22, 9.0, 20, 0.30, 0.3), (0.20, 6.5, 75, 0.36, 1.9), (0.18, 12.0, 130, 0.20, 4.0),
              (0.15, 4.2, 160, 0.52, 2.2), (0.12, 17.0, 45, 0.12, 5.1), (0.08, 3.0, 100, 0.70, 0.8),
              (0.05, 25.0, 170, 0.08, 3.3)]
CLOUD_WAVES = [(0.25, 14.0, 60, 0.10, 1.3)]
TEMP_WAVES = [(3.0, 20.0, 30, 0.05, 2.2)]
WIND_WAVES = [(10.0, 9.0, 110, 0.15, 0.3), (6.0, 4.0, 20, 0.30, 1.9)]
DIR_WAVES = [(90.0, 25.0, 80, 0.04, 1.0), (40.0, 6.0, 150, 0.10, 0.3)]
PRES_WAVES = [(4.0, 30.0, 10, 0.03, 3.3)]
POL_WAVES = [(0.3, 6.0, 45, 0.10, 0.8)]

def waves(spec, lats, lons, th, k=1.0):
    out = []
    for weight, lam, direction_deg, speed, phase in spec:
        kx = TAU / lam * math.cos(math.radians(direction_deg))
        ky = TAU / lam * math.sin(math.radians(direction_deg))
        a = [kx * lon + speed * th + phase for lon in lons]
        b = [ky * lat for lat in lats]
        out.append(([math.sin(x) for x in a], [k * weight * math.cos(y) for y in b]))
        out.append(([math.cos(x) for x in a], [k * weight * math.sin(y) for y in b]))
    return out

def rain_threshold(lat):
    """Higher in the subtropical dry belts, lower near the equator."""
    return 0.36 - 0.10 * math.exp(-(lat / 10) ** 2) + 0.26 * math.exp(-((abs(lat) - 24) / 8) ** 2)

def components(layer, lats, lons, t):
    th = t / 3600.0
    utc = dt.datetime.fromtimestamp(t, dt.timezone.utc)
    doy = utc.timetuple().tm_yday
    if layer == "rain":  # > 0 where it precipitates, intensity grows with the value
        return [-rain_threshold(a) for a in lats], waves(RAIN_WAVES, lats, lons, th)
    if layer == "cloud":  # cloud fraction, clamped by the caller
        return ([0.75 - 1.3 * rain_threshold(a) for a in lats],
                waves(RAIN_WAVES, lats, lons, th, 1.3) + waves(CLOUD_WAVES, lats, lons, th))
    if layer in ("temp", "dew"):  # generic climate for the map, deg C
        season = math.cos(TAU * (doy - 20) / 365.25)
        base = [28 - 0.0075 * a * a - 0.28 * a * season for a in lats]
        hour = utc.hour + utc.minute / 60
        diurnal = [math.cos(TAU * (hour + lon / 15 - 15) / 24) for lon in lons]
        terms = [(diurnal, [5.0] * len(lats))] + waves(TEMP_WAVES, lats, lons, th)
        if layer == "dew":
            base = [b - 6 - 14 * rain_threshold(a) for b, a in zip(base, lats)]
            terms += waves(RAIN_WAVES, lats, lons, th, 14.0)
        return base, terms
    if layer in ("tnoise", "pol"):  # temperature noise (deg C), pollution variability (fraction)
        return [0.0] * len(lats), waves(TEMP_WAVES if layer == "tnoise" else POL_WAVES, lats, lons, th)
    if layer == "wind":  # km/h
        return [14 + 8 * abs(a) / 60 for a in lats], waves(WIND_WAVES, lats, lons, th)
    if layer == "dir":  # degrees; westerlies outside the tropics
        return [270.0 if abs(a) > 30 else 90.0 for a in lats], waves(DIR_WAVES, lats, lons, th)
    if layer == "pres":  # mb, low where it rains
        return ([1013 + 25 * (rain_threshold(a) - 0.3) for a in lats],
                waves(RAIN_WAVES, lats, lons, th, -25.0) + waves(PRES_WAVES, lats, lons, th))
    if layer in ("sun", "uv"):  # sine of the solar elevation
        decl, eqt = solar(doy)
        minutes = utc.hour * 60 + utc.minute + utc.second / 60 + eqt
        col = [math.cos(math.radians((minutes + 4 * lon) / 4 - 180)) for lon in lons]
        rl = [math.radians(a) for a in lats]
        return [math.sin(r) * math.sin(decl) for r in rl], [(col, [math.cos(r) * math.cos(decl) for r in rl])]
    raise ValueError(layer)

def point(layer, lat, lon, t):
    base, terms = components(layer, [lat], [lon], t)
    return base[0] + sum(c[0] * r[0] for c, r in terms)

# ---------------------------------------------------------------------------------------------
# Conditions: AccuWeather icon numbers and phrases
PHRASES = {
    1: "Sunny", 2: "Mostly sunny", 3: "Partly sunny", 4: "Intermittent clouds", 5: "Hazy sunshine",
    6: "Mostly cloudy", 7: "Cloudy", 8: "Dreary", 11: "Fog", 12: "Showers", 13: "Mostly cloudy w/ showers",
    14: "Partly sunny w/ showers", 15: "Thunderstorms", 16: "Mostly cloudy w/ t-storms",
    17: "Partly sunny w/ t-storms", 18: "Rain", 19: "Flurries", 20: "Mostly cloudy w/ flurries",
    21: "Partly sunny w/ flurries", 22: "Snow", 23: "Mostly cloudy w/ snow", 24: "Ice", 25: "Sleet",
    26: "Freezing rain", 29: "Rain and snow", 30: "Hot", 31: "Cold", 32: "Windy", 33: "Clear",
    34: "Mostly clear", 35: "Partly cloudy", 36: "Intermittent clouds", 37: "Hazy moonlight", 38: "Mostly cloudy",
    39: "Partly cloudy w/ showers", 40: "Mostly cloudy w/ showers", 41: "Partly cloudy w/ t-storms",
    42: "Mostly cloudy w/ t-storms", 43: "Mostly cloudy w/ flurries", 44: "Mostly cloudy w/ snow",
}
SKY = ((0.15, 1, 33), (0.35, 2, 34), (0.55, 3, 35), (0.7, 4, 36), (0.85, 6, 38), (0.95, 7, 7), (9, 8, 8))

def precip_type(temp):
    return "snow" if temp <= 0.5 else "ice" if temp <= 1.2 else "mix" if temp <= 2.5 else "rain"

def condition(temp, w, cloud, is_day, rh, wind):
    if w > 0:
        kind = precip_type(temp)
        if kind == "snow":
            return 22 if w >= 0.06 else ((21 if cloud < 0.8 else 19) if is_day else 43)
        if kind in ("ice", "mix"):
            return 26 if kind == "ice" else 29
        if w > 0.18 and temp > 12:
            return (17 if cloud < 0.85 else 15) if is_day else (41 if cloud < 0.85 else 42)
        if w < 0.06:
            return (14 if cloud < 0.85 else 12) if is_day else (39 if cloud < 0.85 else 40)
        return 18
    if rh >= 97 and wind < 12:
        return 11
    if temp >= 36 and cloud < 0.5 and is_day:
        return 30
    if temp <= -18 or wind >= 45:
        return 31 if temp <= -18 else 32
    return next((d if is_day else n) for limit, d, n in SKY if cloud < limit)

def uv_text(uv):
    return "Low" if uv <= 2 else "Moderate" if uv <= 5 else "High" if uv <= 7 else "Very High" if uv <= 10 else "Extreme"

def dew_point(temp, rh):
    g = math.log(max(rh, 1) / 100.0) + 17.62 * temp / (243.12 + temp)
    return 243.12 * g / (17.62 - g)

def wet_bulb(temp, rh):
    return (temp * math.atan(0.151977 * math.sqrt(rh + 8.313659)) + math.atan(temp + rh)
            - math.atan(rh - 1.676331) + 0.00391838 * rh ** 1.5 * math.atan(0.023101 * rh) - 4.686035)

def apparent(temp, rh, wind_kmh):
    """Steadman apparent temperature (shade)."""
    return temp + 0.33 * rh / 100.0 * 6.105 * math.exp(17.27 * temp / (237.7 + temp)) - 0.70 * wind_kmh / 3.6 - 4.0

def wind_chill(temp, wind_kmh):
    if temp > 10 or wind_kmh <= 4.8:
        return temp
    return 13.12 + 0.6215 * temp - 11.37 * wind_kmh ** 0.16 + 0.3965 * temp * wind_kmh ** 0.16

@lru_cache(maxsize=60000)
def wx(key, t):
    """Weather of city `key` during the hour starting at epoch t."""
    c = BY_KEY[key]
    lat, lon = c["lat"], c["lon"]
    w = point("rain", lat, lon, t)
    cloud = clamp(point("cloud", lat, lon, t), 0.0, 1.0)
    if w > 0:
        cloud = max(cloud, min(1.0, 0.7 + w))
    s = point("sun", lat, lon, t + 1800)
    is_day = s > -0.0145  # sun above -0.833 degrees
    solar_h = (t / 3600.0 + lon / 15) % 24
    season = math.cos(TAU * (local(c, t).timetuple().tm_yday - 20) / 365.25) * (1 if lat >= 0 else -1)
    tropics = min(1.0, 0.4 + abs(lat) / 40)  # smaller day-to-day and day-night swings near the equator
    temp = (c["tmean"] - c["samp"] * season + (2 + 3 * (1 - cloud)) * tropics * math.cos(TAU * (solar_h - 15) / 24)
            + point("tnoise", lat, lon, t) * tropics - (3 * min(1.0, w / 0.2) if w > 0 else 0))
    rh = clamp(c["hum"] + 45 * (w + rain_threshold(lat)) + 12 * math.cos(TAU * (solar_h - 4) / 24), 15, 100)
    if w > 0:
        rh = clamp(85 + 40 * w, 85, 100)
    wind = max(2.0, point("wind", lat, lon, t)) + (20 * w if w > 0.18 else 0)
    kind = precip_type(temp)
    prob = clamp(int(round(100 / (1 + math.exp(-w / 0.06)))), 0, 100)
    prob = max(prob, 51) if w > 0 else min(prob, 49)
    rate = 0.3 + 25 * w ** 1.5 if w > 0 else 0.0
    icon = condition(temp, w, cloud, is_day, rh, wind)
    if w > 0:
        vis = 2.5 if kind == "snow" else clamp(9 - 20 * w, 2, 9)
    else:
        vis = 0.4 if icon == 11 else 9.7 if rh > 90 else 16.1
    return {
        "temp": temp, "w": w, "cloud": cloud, "is_day": is_day, "rh": int(round(rh)), "dew": dew_point(temp, rh),
        "wind": wind, "gust": wind * 1.35 + 6 + (25 if w > 0.18 and temp > 12 else 0),
        "dir": int(round(point("dir", lat, lon, t))) % 360,
        "pres": point("pres", lat, lon, t), "pres3": point("pres", lat, lon, t - 10800),
        "icon": icon, "prob": prob, "icep": prob if kind == "ice" else 0,
        "rainp": prob if kind in ("rain", "mix") else 0 if kind == "snow" else prob // 3,
        "snowp": prob if kind in ("snow", "mix") else 0,
        "thunder": int(prob * clamp((w - 0.1) / 0.1, 0, 1)) if temp > 12 else 0,
        "rain": rate if kind in ("rain", "mix") else 0.0, "snow": rate if kind in ("snow", "mix") else 0.0,
        "ice": rate if kind == "ice" else 0.0, "liquid": rate,  # snow cm ~ mm of water
        "uv": int(round(12.5 * max(0.0, s) ** 1.5 * (1 - 0.75 * cloud))),
        "vis": vis, "ceil": 12192 if cloud < 0.1 else 300 + 9000 * (1 - cloud),
        "feel": apparent(temp, rh, wind) + (3 * (1 - cloud) * max(0.0, s) if is_day else 0),
        "shade": apparent(temp, rh, wind), "chill": wind_chill(temp, wind), "wetbulb": wet_bulb(temp, rh),
    }

# ---------------------------------------------------------------------------------------------
# Air quality: concentrations in ug/m3 and the US AQI
AQI_BANDS = [(0, 50), (51, 100), (101, 150), (151, 200), (201, 300), (301, 500)]
AQI_BP = {  # pollutant: (ug/m3 -> breakpoint unit, concentration breakpoints)
    "PM2_5": (1.0, [(0, 12), (12.1, 35.4), (35.5, 55.4), (55.5, 150.4), (150.5, 250.4), (250.5, 500.4)]),
    "PM10": (1.0, [(0, 54), (55, 154), (155, 254), (255, 354), (355, 424), (425, 604)]),
    "O3": (1 / 1.96, [(0, 54), (55, 70), (71, 85), (86, 105), (106, 200), (201, 404)]),
    "NO2": (1 / 1.88, [(0, 53), (54, 100), (101, 360), (361, 649), (650, 1249), (1250, 2049)]),
    "SO2": (1 / 2.62, [(0, 35), (36, 75), (76, 185), (186, 304), (305, 604), (605, 1004)]),
    "CO": (1 / 1145.0, [(0, 4.4), (4.5, 9.4), (9.5, 12.4), (12.5, 15.4), (15.5, 30.4), (30.5, 50.4)]),
}
POLLUTANT_NAMES = {"PM2_5": "PM2.5", "PM10": "PM10", "O3": "O3", "NO2": "NO2", "SO2": "SO2", "CO": "CO"}
AQI_CATEGORIES = [
    (50, "Good", "#00E400", "Air quality is satisfactory; air pollution poses little or no risk."),
    (100, "Moderate", "#FFFF00", "Air quality is acceptable; unusually sensitive people may be affected."),
    (150, "Unhealthy for Sensitive Groups", "#FF7E00", "Members of sensitive groups may experience health effects."),
    (200, "Unhealthy", "#FF0000", "Some members of the general public may experience health effects."),
    (300, "Very Unhealthy", "#8F3F97", "Health alert: the risk of health effects is increased for everyone."),
    (10 ** 9, "Hazardous", "#7E0023", "Health warning of emergency conditions: everyone is more likely to be affected."),
]

def aqi_of(pollutant, conc):
    factor, bps = AQI_BP[pollutant]
    c = conc * factor
    for (lo, hi), (ilo, ihi) in zip(bps, AQI_BANDS):
        if c <= hi:
            return max(0, int(round((ihi - ilo) / (hi - lo) * (c - lo) + ilo)))
    return 500

def aqi_category(aqi):
    """(category value 1..6, name, colour, hazard statement)"""
    return next((i + 1,) + cat[1:] for i, cat in enumerate(AQI_CATEGORIES) if aqi <= cat[0])

def distance_km(lat1, lon1, lat2, lon2):
    p1, p2 = math.radians(lat1), math.radians(lat2)
    a = math.sin((p2 - p1) / 2) ** 2 + math.cos(p1) * math.cos(p2) * math.sin(math.radians(lon2 - lon1) / 2) ** 2
    return 12742 * math.asin(math.sqrt(min(1.0, a)))

def nearest(lat, lon):
    return min(((distance_km(lat, lon, c["lat"], c["lon"]), c) for c in CITIES), key=lambda p: p[0])

@lru_cache(maxsize=20000)
def air(lat, lon, t):
    """Pollution at a place and hour: the nearest city's background, traffic peaks, wind and rain."""
    d, c = nearest(lat, lon)
    base = 6 + (c["pm"] - 6) * math.exp(-d / 150)
    h = (t / 3600.0 + lon / 15) % 24
    rush = (1 + 0.25 * math.exp(-((h - 8.5) / 2) ** 2) + 0.3 * math.exp(-((h - 19.5) / 2.5) ** 2)
            - 0.15 * math.exp(-((h - 15) / 3) ** 2))
    disp = clamp(1.35 - 0.018 * max(2.0, point("wind", lat, lon, t)), 0.5, 1.4)
    wash = 0.6 if point("rain", lat, lon, t) > 0 else 1.0
    pm25 = base * rush * disp * wash * (1 + point("pol", lat, lon, t))
    cloud = clamp(point("cloud", lat, lon, t), 0, 1)
    conc = {"PM2_5": pm25, "PM10": pm25 * 1.8 + 4,
            "O3": (35 + 60 * max(0.0, point("sun", lat, lon, t))) * (1.15 - 0.3 * cloud),
            "NO2": (12 + 0.45 * base) * rush * disp, "SO2": (2 + 0.12 * base) * disp, "CO": (250 + 9 * base) * rush * disp}
    idx = {k: aqi_of(k, v) for k, v in conc.items()}
    dominant = max(idx, key=idx.get)
    return {"conc": conc, "idx": idx, "aqi": idx[dominant], "dominant": dominant}

# ---------------------------------------------------------------------------------------------
# Units, parameters and small JSON pieces
UNITS = {  # kind: ((metric unit, UnitType, decimals), (imperial unit, UnitType, decimals), to imperial)
    "temp": (("C", 17, 1), ("F", 18, 0), lambda v: v * 9 / 5 + 32),
    "dtemp": (("C", 17, 1), ("F", 18, 0), lambda v: v * 9 / 5),
    "speed": (("km/h", 7, 1), ("mi/h", 9, 1), lambda v: v * 0.621371),
    "dist": (("km", 6, 1), ("mi", 2, 0), lambda v: v * 0.621371),
    "len": (("m", 5, 0), ("ft", 0, 0), lambda v: v * 3.28084),
    "pres": (("mb", 14, 1), ("inHg", 12, 2), lambda v: v * 0.02953),
    "precip": (("mm", 3, 1), ("in", 1, 2), lambda v: v * 0.0393701),
    "snow": (("cm", 4, 1), ("in", 1, 1), lambda v: v * 0.393701),
}
COMPASS = "N NNE NE ENE E ESE SE SSE S SSW SW WSW W WNW NW NNW".split()

def num(v, decimals):
    s = "%.*f" % (decimals, v)
    return s.lstrip("-") if float(s) == 0 else s

def unit(kind, v, metric=True):
    m, i, conv = UNITS[kind]
    name, unit_type, decimals = m if metric else i
    return {"Value": num(v if metric else conv(v), decimals), "Unit": name, "UnitType": unit_type}

def both(kind, v):
    return {"Metric": unit(kind, v, True), "Imperial": unit(kind, v, False)}

def direction(deg):
    name = COMPASS[int((deg % 360) / 22.5 + 0.5) % 16]
    return {"Degrees": int(deg) % 360, "Localized": name, "English": name}

def qbool(q, name, default):
    v = q.get(name)
    if v is None:
        return default
    if v.lower() not in ("true", "false", "1", "0"):
        raise bad("Invalid value for '%s'." % name)
    return v.lower() in ("true", "1")

def qint(q, name, default):
    v = q.get(name)
    if v is not None and not re.fullmatch(r"\d{1,6}", v):
        raise bad("Invalid value for '%s'." % name)
    return default if v is None else int(v)

def qlang(q):
    """Text is English for every language; a malformed code gets 400 (the app then retries with en)."""
    if not re.fullmatch(r"[A-Za-z]{2,3}(-[A-Za-z0-9]{2,4})?", q.get("language", "en")):
        raise bad("Invalid language code.")

def latlng(text):
    m = re.fullmatch(r"\s*(-?\d+(?:\.\d+)?(?:[eE]-?\d+)?)\s*,\s*(-?\d+(?:\.\d+)?(?:[eE]-?\d+)?)\s*", text or "")
    if not m:
        raise bad("q must be 'latitude,longitude'.")
    lat, lon = float(m.group(1)), float(m.group(2))
    if not (-90 <= lat <= 90 and -180 <= lon <= 180):
        raise bad("Coordinates out of range.")
    return lat, lon

def city_by_key(raw):
    c = BY_KEY.get(raw.split("##")[0].strip())  # the app strips "##nickname"; so do we
    if c is None:
        raise not_found("Unknown location key.")
    return c

# ---------------------------------------------------------------------------------------------
# Locations
def tz_json(c, t):
    d = local(c, t)
    return {"Code": d.tzname(), "Name": c["tz"], "GmtOffset": d.utcoffset().total_seconds() / 3600,
            "IsDaylightSaving": bool(d.dst()), "NextOffsetChange": None}

def country_json(c):
    return {"ID": c["country"][0], "LocalizedName": c["country"][1], "EnglishName": c["country"][1]}

def area_json(c):
    aid, name, kind = c["admin"]
    return {"ID": aid, "LocalizedName": name, "EnglishName": name, "Level": 1, "LocalizedType": kind,
            "EnglishType": kind, "CountryID": c["country"][0]}

def loc_json(c, details, t):
    out = {"Version": 1, "Key": c["key"], "Type": "City", "Rank": c["rank"], "LocalizedName": c["name"],
           "EnglishName": c["english"], "PrimaryPostalCode": c["postal"],
           "Region": {"ID": c["region"][0], "LocalizedName": c["region"][1], "EnglishName": c["region"][1]},
           "Country": country_json(c), "AdministrativeArea": area_json(c), "TimeZone": tz_json(c, t),
           "GeoPosition": {"Latitude": c["lat"], "Longitude": c["lon"], "Elevation": both("len", c["elev"])},
           "IsAlias": False}
    if details:
        out["Details"] = dict({k: "" for k in "BandMap Climo LocalRadar Metar NXMetro NXState Satellite Synoptic "
                               "PrimaryWarningCountyCode PrimaryWarningZoneCode MarineStation VideoCode".split()},
                              Key=c["key"], StationCode="LCL" + c["key"][-3:], Population=c["pop"],
                              StationGmtOffset=local(c, t).utcoffset().total_seconds() / 3600,
                              MarineStationGMTOffset=None)
    return out

def city_json(c):
    return {"Version": 1, "Key": c["key"], "Type": "City", "Rank": c["rank"], "LocalizedName": c["name"],
            "Country": {"ID": c["country"][0], "LocalizedName": c["country"][1]},
            "AdministrativeArea": {"ID": c["admin"][0], "LocalizedName": c["admin"][1]}}

def fold(s):
    s = unicodedata.normalize("NFKD", s)
    return "".join(ch for ch in s if not unicodedata.combining(ch)).casefold().strip()

def name_score(q, names):
    """0 exact, 1 prefix, 2 word prefix, 3 substring; None when no name matches."""
    scores = []
    for n in map(fold, names):
        words = re.split(r"[\s\-']+", n)
        scores.append(0 if n == q else 1 if n.startswith(q) else
                      2 if any(w.startswith(q) for w in words) else 3 if q in n else 9)
    return min(scores) if min(scores) < 9 else None

def search_cities(text, also_regions=True, pool=None):
    """Cities whose names (or, after them, admin area/country names) match, best match first."""
    q = fold(text)
    if not q:
        raise bad("q must not be empty.")
    hits = []
    for i, c in enumerate(CITIES if pool is None else pool):
        s = name_score(q, [c["name"], c["english"]] + c["aliases"])
        if s is None and also_regions:
            s2 = name_score(q, [c["admin"][1], c["country"][1], c["country"][0], c["postal"]])
            s = None if s2 is None or s2 == 3 else 10 + s2
        if s is not None:
            hits.append((s, c["rank"], i, c))
    return [h[3] for h in sorted(hits, key=lambda h: h[:3])]

# ---------------------------------------------------------------------------------------------
# Current conditions
def current_json(c, t):
    h = wx(c["key"], t)
    past = [wx(c["key"], t - 3600 * i) for i in range(25)]
    precip = lambda n: both("precip", sum(p["liquid"] for p in past[1:n + 1]))
    temps = lambda n: {"min": both("temp", min(p["temp"] for p in past[:n])),
                       "max": both("temp", max(p["temp"] for p in past[:n]))}
    trend = h["pres"] - h["pres3"]
    code, text = ("R", "Rising") if trend > 0.7 else ("F", "Falling") if trend < -0.7 else ("S", "Steady")
    return {
        "LocalObservationDateTime": iso(local(c, t)), "EpochTime": t, "WeatherText": PHRASES[h["icon"]],
        "WeatherIcon": str(h["icon"]), "IsDayTime": h["is_day"], "Temperature": both("temp", h["temp"]),
        "RealFeelTemperature": both("temp", h["feel"]), "RealFeelTemperatureShade": both("temp", h["shade"]),
        "RelativeHumidity": h["rh"], "DewPoint": both("temp", h["dew"]),
        "Wind": {"Direction": direction(h["dir"]), "Speed": both("speed", h["wind"])},
        "WindGust": {"Speed": both("speed", h["gust"])}, "UVIndex": h["uv"], "UVIndexText": uv_text(h["uv"]),
        "Visibility": both("dist", h["vis"]), "CloudCover": int(round(h["cloud"] * 100)),
        "Ceiling": both("len", h["ceil"]), "Pressure": both("pres", h["pres"]),
        "PressureTendency": {"LocalizedText": text, "Code": code},
        "Past24HourTemperatureDeparture": both("dtemp", h["temp"] - past[24]["temp"]),
        "WindChillTemperature": both("temp", h["chill"]), "WetBulbTemperature": both("temp", h["wetbulb"]),
        "Precip1hr": both("precip", past[1]["liquid"]),
        "PrecipitationSummary": dict({"Precipitation": both("precip", h["liquid"]), "PastHour": precip(1)},
                                     **{"Past%dHours" % n: precip(n) for n in (3, 6, 9, 12, 18, 24)}),
        # TemperatureBean.MinMaxBean has no @SerializedName, so Gson reads the field names min/max
        "TemperatureSummary": {"Past%dHourRange" % n: temps(n) for n in (6, 12, 24)},
    }

# ---------------------------------------------------------------------------------------------
# Daily forecast
WEEKDAYS = "Monday Tuesday Wednesday Thursday Friday Saturday Sunday".split()
LEVELS = ["Low", "Moderate", "High", "Very High", "Extreme"]

def period(hours, is_day):
    """Aggregate of the day (07-19) or night (19-07) hours."""
    wet = max(hours, key=lambda h: h["w"])
    windy = max(hours, key=lambda h: h["wind"])
    temp = max(h["temp"] for h in hours) if is_day else min(h["temp"] for h in hours)
    cloud = sum(h["cloud"] for h in hours) / len(hours)
    rh = sum(h["rh"] for h in hours) / len(hours)
    out = {k: max(h[k] for h in hours) for k in ("prob", "thunder", "rainp", "snowp", "icep", "gust", "uv")}
    out.update({k: sum(h[k] for h in hours) for k in ("rain", "snow", "ice", "liquid")})
    out.update({"hours_" + k: float(sum(1 for h in hours if h[k] > 0)) for k in ("liquid", "rain", "snow", "ice")})
    out.update(icon=condition(wet["temp"] if wet["w"] > 0 else temp, wet["w"], cloud, is_day, rh, windy["wind"]),
               temp=temp, cloud=cloud, rh=rh, wind=windy["wind"], dir=windy["dir"],
               sun=sum(1 - h["cloud"] for h in hours if h["is_day"]), feel=[h["feel"] for h in hours],
               shade=[h["shade"] for h in hours], pres=[h["pres"] for h in hours])
    return out

@lru_cache(maxsize=4000)
def day_agg(key, date):
    c = BY_KEY[key]
    airs = [air(c["lat"], c["lon"], local_epoch(c, date, h)) for h in range(1, 24, 3)]
    return {"day": period([wx(key, local_epoch(c, date, h)) for h in range(7, 19)], True),
            "night": period([wx(key, local_epoch(c, date, h)) for h in range(19, 31)], False),
            "air": max(airs, key=lambda a: a["aqi"])}

def period_json(p, metric):
    extra = [text for ok, text in ((p["thunder"] >= 30 and p["icon"] not in (15, 16, 17, 41, 42), "a t-storm possible"),
                                   (p["wind"] >= 30, "breezy"), (30 <= p["prob"] < 50, "a shower in spots")) if ok]
    return {
        "Icon": p["icon"], "IconPhrase": PHRASES[p["icon"]], "ShortPhrase": PHRASES[p["icon"]],
        "LongPhrase": PHRASES[p["icon"]] + ("; " + ", ".join(extra) if extra else ""),
        "PrecipitationProbability": p["prob"], "ThunderstormProbability": p["thunder"],
        "RainProbability": p["rainp"], "SnowProbability": p["snowp"], "IceProbability": p["icep"],
        "Wind": {"Speed": unit("speed", p["wind"], metric), "Direction": direction(p["dir"])},
        "WindGust": {"Speed": unit("speed", p["gust"], metric), "Direction": direction(p["dir"])},
        "TotalLiquid": unit("precip", p["liquid"], metric), "Rain": unit("precip", p["rain"], metric),
        "Snow": unit("snow", p["snow"], metric), "Ice": unit("precip", p["ice"], metric),
        "HoursOfPrecipitation": p["hours_liquid"], "HoursOfRain": p["hours_rain"],
        "HoursOfSnow": p["hours_snow"], "HoursOfIce": p["hours_ice"], "CloudCover": int(round(p["cloud"] * 100)),
    }

POLLEN = {  # name: (peak day of year, width days, peak value, category thresholds)
    "Grass": (165, 30, 200, (5, 20, 200, 400)), "Mold": (230, 60, 12000, (6500, 13000, 50000, 65000)),
    "Ragweed": (250, 18, 300, (10, 50, 500, 1000)), "Tree": (105, 25, 1500, (15, 90, 1500, 3000))}

def pollen(name, date, lat, rain_prob):
    peak, width, top, cuts = POLLEN[name]
    doy = (date.timetuple().tm_yday + (0 if lat >= 0 else 182)) % 365
    dist = min(abs(doy - peak), 365 - abs(doy - peak))
    value = int(top * math.exp(-(dist / width) ** 2) * (0.3 if abs(lat) < 15 else 1.0) * (1 - 0.6 * rain_prob / 100))
    cat = 1 + sum(1 for x in cuts if value >= x)
    return {"Name": name, "Value": value, "Category": LEVELS[cat - 1], "CategoryValue": cat}

def day_json(c, date, metric):
    agg = day_agg(c["key"], date)
    dp, np_, a = agg["day"], agg["night"], agg["air"]
    t7 = local_epoch(c, date, 7)
    rise, sset = sun_rise_set(c["lat"], c["lon"], date)
    age = moon_age(t7)
    mrise = rise + int(age / MOON_MONTH * 86400)  # the moon rises ~50 min later each day after new moon
    mean = (dp["temp"] + np_["temp"]) / 2
    base = 18 if metric else 65
    mean = mean if metric else mean * 9 / 5 + 32
    degree = lambda v: {"Value": num(v, 0), "Unit": "C" if metric else "F", "UnitType": 17 if metric else 18}
    cat, cat_name = aqi_category(a["aqi"])[:2]
    kinds = {"O3": "Ozone", "NO2": "Nitrogen Dioxide", "SO2": "Sulfur Dioxide", "CO": "Carbon Monoxide"}
    rs = lambda r, s: {"Rise": iso(local(c, r)), "EpochRise": r, "Set": iso(local(c, s)), "EpochSet": s}
    mm = lambda lo, hi: {"Minimum": unit("temp", lo, metric), "Maximum": unit("temp", hi, metric)}
    return {
        "Date": iso(local(c, t7)), "EpochDate": t7, "Sun": rs(rise, sset),
        "Moon": dict(rs(mrise, mrise + int(12.42 * 3600)), Phase=moon_phase(age), Age=int(age)),
        "Temperature": mm(np_["temp"], dp["temp"]), "RealFeelTemperature": mm(min(np_["feel"]), max(dp["feel"])),
        "RealFeelTemperatureShade": mm(min(np_["shade"]), max(dp["shade"])), "HoursOfSun": round(dp["sun"], 1),
        "DegreeDaySummary": {"Heating": degree(max(0.0, base - mean)), "Cooling": degree(max(0.0, mean - base))},
        "AirAndPollen": [{"Name": "AirQuality", "Value": a["aqi"], "Category": cat_name, "CategoryValue": cat,
                          "Type": kinds.get(a["dominant"], "Particle Pollution")}]
                        + [pollen(name, date, c["lat"], dp["prob"]) for name in POLLEN]
                        + [{"Name": "UVIndex", "Value": dp["uv"], "Category": uv_text(dp["uv"]),
                            "CategoryValue": LEVELS.index(uv_text(dp["uv"])) + 1}],
        "Day": period_json(dp, metric), "Night": period_json(np_, metric),
    }

def headline(c, dates):
    for i, date in enumerate(dates[:7]):
        agg = day_agg(c["key"], date)
        dp, np_ = agg["day"], agg["night"]
        for ok, severity, category, text in (
                (max(dp["thunder"], np_["thunder"]) >= 55, 3, "thunderstorm", "Thunderstorms %s"),
                (dp["snow"] + np_["snow"] >= 2, 3, "snow", "Snow %s"),
                (dp["liquid"] + np_["liquid"] >= 10, 4, "rain", "Rain, heavy at times, %s"),
                (dp["temp"] >= 35, 4, "heat", "Very hot %s"), (np_["temp"] <= -15, 4, "cold", "Very cold %s")):
            if ok:
                start = local_epoch(c, date, 7)
                return {"EffectiveDate": iso(local(c, start)), "EffectiveEpochDate": start, "Severity": severity,
                        "Text": text % ("today" if i == 0 else WEEKDAYS[date.weekday()]), "Category": category,
                        "EndDate": iso(local(c, start + 86400)), "EndEpochDate": start + 86400}
    start = local_epoch(c, dates[0], 7)
    return {"EffectiveDate": iso(local(c, start)), "EffectiveEpochDate": start, "Severity": 7,
            "Text": "No significant weather expected through %s" % WEEKDAYS[dates[min(6, len(dates) - 1)].weekday()],
            "Category": "", "EndDate": None, "EndEpochDate": 0}

def daily_json(c, n, metric, now):
    today = local(c, now).date()
    dates = [today + dt.timedelta(days=i) for i in range(max(n, 7))]
    return {"Headline": headline(c, dates), "DailyForecasts": [day_json(c, d, metric) for d in dates[:n]]}

# ---------------------------------------------------------------------------------------------
# Hourly, alerts, minute-cast, air quality, indices
def hour_json(c, t, metric):
    h = wx(c["key"], t)
    u = lambda kind, v: unit(kind, v, metric)
    return {
        "DateTime": iso(local(c, t)), "EpochDateTime": t, "WeatherIcon": str(h["icon"]),
        "IconPhrase": PHRASES[h["icon"]], "IsDaylight": h["is_day"], "RelativeHumidity": h["rh"],
        "UVIndex": h["uv"], "UVIndexText": uv_text(h["uv"]), "PrecipitationProbability": h["prob"],
        "RainProbability": h["rainp"], "SnowProbability": h["snowp"], "IceProbability": h["icep"],
        "CloudCover": int(round(h["cloud"] * 100)), "Temperature": u("temp", h["temp"]),
        "RealFeelTemperature": u("temp", h["feel"]), "WetBulbTemperature": u("temp", h["wetbulb"]),
        "DewPoint": u("temp", h["dew"]), "Wind": {"Speed": u("speed", h["wind"]), "Direction": direction(h["dir"])},
        "WindGust": {"Speed": u("speed", h["gust"]), "Direction": direction(h["dir"])},
        "Visibility": u("dist", h["vis"]), "Ceiling": u("len", h["ceil"]), "Rain": u("precip", h["rain"]),
        "Snow": u("snow", h["snow"]), "Ice": u("precip", h["ice"]), "TotalLiquid": u("precip", h["liquid"]),
    }

# Alert colours as Android's Color.parseColor (the home banner's tint) reads them: it knows red and
# yellow by name, not orange.
ORANGE = "#FFA500"

def alerts_json(c, t):
    """Alerts that the next 24 hours of computed weather and air quality call for."""
    hours = [wx(c["key"], t + 3600 * i) for i in range(24)]
    aq = max(air(c["lat"], c["lon"], t + 3600 * i)["aqi"] for i in range(0, 24, 3))
    tmax, tmin = max(h["temp"] for h in hours), min(h["temp"] for h in hours)
    gust, rain, snow = max(h["gust"] for h in hours), sum(h["liquid"] for h in hours), sum(h["snow"] for h in hours)
    found = []
    for ok, color, text in (
            (tmax >= 38, "red", "Excessive Heat Warning"), (35 <= tmax < 38, ORANGE, "Heat Advisory"),
            (tmin <= -20, "red", "Extreme Cold Warning"), (-20 < tmin <= -10, "yellow", "Wind Chill Advisory"),
            (any(h["thunder"] >= 60 for h in hours), ORANGE, "Severe Thunderstorm Watch"),
            (rain >= 50, "red", "Flood Warning"), (25 <= rain < 50, ORANGE, "Flood Watch"),
            (snow >= 10, "red", "Winter Storm Warning"), (3 <= snow < 10, "yellow", "Winter Weather Advisory"),
            (gust >= 75, "red", "High Wind Warning"), (55 <= gust < 75, "yellow", "Wind Advisory"),
            (aq > 200, "red", "Air Quality Alert"), (150 < aq <= 200, ORANGE, "Air Quality Alert"),
            (100 < aq <= 150, "yellow", "Air Quality Alert")):
        if ok:  # the id stays the same all local day, so the app notifies once
            alert_id = zlib.crc32(("%s|%s|%s" % (c["key"], text, local(c, t).date())).encode()) & 0x7FFFFFFF
            found.append({"AlertID": alert_id, "Description": {"Localized": text, "English": text},
                          "Color": {"Name": color}})
    return sorted(found, key=lambda a: ["red", ORANGE, "yellow"].index(a["Color"]["Name"]))

def minute_json(lat, lon, now):
    start = int(now) // 60 * 60
    temp = point("temp", lat, lon, start)
    kind = "snow" if temp <= 0.5 else "rain and snow" if temp <= 2.5 else "rain"
    day = point("sun", lat, lon, start) > -0.0145
    intervals = []
    for i in range(120):
        t = start + 60 * i
        w = point("rain", lat, lon, t)
        dbz = round(min(70.0, 18 + 110 * w), 1) if w > 0 else 0.0
        if dbz == 0:
            phrase, icon = "No precipitation", 7 if point("cloud", lat, lon, t) > 0.7 else 1 if day else 33
        else:
            phrase = ("Light " if dbz < 35 else "Moderate " if dbz < 45 else "Heavy ") + kind
            icon = {"snow": 22, "rain and snow": 29}.get(kind, 12 if dbz < 35 else 18)
        intervals.append({"StartEpochDateTime": t * 1000, "Dbz": dbz, "ShortPhrase": phrase, "IconCode": icon,
                          "PrecipitationType": kind if kind in ("rain", "snow") else "mix"})
    wet = [iv["Dbz"] > 0 for iv in intervals]
    word = kind.capitalize()

    def phrase_for(n):
        change = next((i for i in range(n) if wet[i] != wet[0]), None)
        if change is None:
            return "%s for at least %d min" % (word if wet[0] else "No precipitation", n)
        return "%s %s in %d min" % (word, "ending" if wet[0] else "starting", change)

    first = next((iv for iv in intervals if iv["Dbz"] > 0), None)
    heaviest = max(intervals, key=lambda iv: iv["Dbz"])
    text = phrase_for(120)
    return {"Summary": {"Phrase": text, "Phrase_60": phrase_for(60), "WidgetPhrase": text, "ShortPhrase": text,
                        "BriefPhrase": word + (" now" if wet[0] else " soon") if first else "Dry",
                        "LongPhrase": text + ("; %s at its heaviest" % heaviest["ShortPhrase"].lower() if first else ""),
                        "IconCode": (first or intervals[0])["IconCode"]},
            "Intervals": intervals}

def aqi_data_json(c, t):
    a = air(c["lat"], c["lon"], t)
    _, name, color, text = aqi_category(a["aqi"])
    return {"category": name, "categoryColor": color, "date": iso(local(c, t)),
            "dominantPollutant": POLLUTANT_NAMES[a["dominant"]], "epochDate": t, "hazardStatement": text,
            "link": None, "overallIndex": float(a["aqi"]), "overallPlumeLabsIndex": float(a["aqi"]),
            "pollutants": [{"type": k, "name": POLLUTANT_NAMES[k], "index": float(a["idx"][k]),
                            "plumeLabsIndex": float(a["idx"][k]), "source": "Computed by the local stand-in",
                            "concentration": {"unit": "µg/m³", "unitType": 33, "value": round(v, 1)}}
                           for k, v in a["conc"].items()]}

def aqi_v1_json(c, t):
    a = air(c["lat"], c["lon"], t)
    v = {k: int(round(x)) for k, x in a["conc"].items()}
    return {"Date": iso(local(c, t)), "EpochDate": t, "Index": a["aqi"], "ParticulateMatter2_5": v["PM2_5"],
            "ParticulateMatter10": v["PM10"], "Ozone": v["O3"], "CarbonMonoxide": v["CO"], "NitrogenMonoxide": None,
            "NitrogenDioxide": v["NO2"], "SulfurDioxide": v["SO2"], "Lead": None,
            "Source": "Computed by the local stand-in"}

def _comfort(a):
    d = a["day"]
    return 10 - abs(d["temp"] - 20) * 0.25 - d["prob"] / 15 - max(0.0, d["wind"] - 20) / 6

INDICES = {  # id: (name, ascending (higher is better), groups, value 0..10 from the day aggregate)
    1: ("Running", True, (1, 6, 11, 12), _comfort),
    29: ("Outdoor Activity", True, (1, 6, 11), _comfort),
    -1: ("Dog Walking Comfort", True, (1, 6, 13), lambda a: _comfort(a) - a["day"]["uv"] / 3),
    -2: ("Indoor Activity", True, (1, 13), lambda a: 10 - _comfort(a)),
    10: ("Beach & Pool", True, (1, 6, 7),
         lambda a: 10 - abs(a["day"]["temp"] - 30) * 0.35 - a["day"]["prob"] / 12 - a["day"]["wind"] / 15),
    11: ("Sailing", True, (1, 7, 12), lambda a: 10 - abs(a["day"]["wind"] - 20) / 3 - a["day"]["prob"] / 15),
    16: ("Lawn Mowing", True, (1, 4, 9, 13), lambda a: 10 - a["day"]["prob"] / 10 - a["day"]["liquid"] / 2),
    18: ("Arthritis Pain", False, (1, 2, 10),
         lambda a: 2 + (max(a["day"]["pres"]) - min(a["night"]["pres"])) * 0.4 + max(0.0, 10 - a["night"]["temp"]) / 5),
    23: ("Asthma", False, (1, 3, 10), lambda a: a["air"]["aqi"] / 30 + a["day"]["rh"] / 40),
    20: ("Dust & Dander", False, (1, 3, 5, 8), lambda a: a["day"]["wind"] / 8 + (100 - a["day"]["rh"]) / 20),
}

def indices_json(c, days_text, ids, now):
    m = re.fullmatch(r"(1|5|10|15)day", days_text)
    if not m:
        raise bad("days must be 1day, 5day, 10day or 15day.")
    out, today = [], local(c, now).date()
    for date in (today + dt.timedelta(days=i) for i in range(int(m.group(1)))):
        agg = day_agg(c["key"], date)
        for iid in ids:
            name, asc, _, fn = INDICES[iid]
            value = round(clamp(fn(agg), 0.0, 10.0), 1)
            level = min(5, 1 + int(value / 2))
            cat = ["Poor", "Fair", "Good", "Very Good", "Excellent"][level - 1] if asc else LEVELS[level - 1]
            out.append({"ID": iid, "Ascending": asc, "EpochDateTime": local_epoch(c, date, 7), "Value": value,
                        "Category": cat, "CategoryValue": level,
                        "Text": ("%s conditions are %s" if asc else "%s risk is %s") % (name, cat.lower())})
    return out

# ---------------------------------------------------------------------------------------------
# Radar: frame lists, palettes and PNG tiles
LAYERS = {"radarFcst": "rain", "tempFcst": "temp", "windSpeedFcst": "wind", "cloudsFcst": "cloud",
          "dewpointFcst": "dew", "uvFcst": "uv"}

def gradient(stops, clear_first=False, n=64):
    out = []
    for i in range(n):
        x = i / (n - 1)
        (x0, c0), (x1, c1) = next((a, b) for a, b in zip(stops, stops[1:]) if a[0] <= x <= b[0])
        f = (x - x0) / (x1 - x0)
        out.append(bytes(int(round(p + (q - p) * f)) for p, q in zip(c0, c1)))
    if clear_first:
        out[0] = bytes(4)
    return out

_UV = gradient([(0, (60, 180, 60, 0)), (0.2, (60, 180, 60, 120)), (0.4, (250, 220, 0, 150)),
                (0.6, (255, 140, 0, 170)), (0.8, (230, 30, 30, 180)), (1, (150, 60, 200, 190))])
PALETTES = {  # layer: (value at the first colour, value at the last colour, 64 RGBA colours)
    "rain": (0.0, 0.45, gradient([(0, (140, 210, 255, 150)), (0.15, (0, 150, 255, 180)), (0.3, (0, 200, 80, 200)),
                                  (0.5, (255, 230, 0, 210)), (0.7, (255, 120, 0, 220)), (0.85, (230, 0, 0, 230)),
                                  (1, (190, 0, 190, 240))], clear_first=True)),
    "temp": (-40.0, 45.0, gradient([(0, (120, 0, 200, 150)), (0.3, (0, 80, 255, 150)), (0.47, (0, 220, 220, 140)),
                                    (0.6, (60, 200, 60, 140)), (0.75, (255, 230, 0, 150)), (0.88, (255, 120, 0, 160)),
                                    (1, (200, 0, 0, 170))])),
    "wind": (0.0, 90.0, gradient([(0, (180, 220, 255, 0)), (0.1, (180, 220, 255, 0)), (0.25, (120, 190, 255, 120)),
                                  (0.5, (80, 120, 255, 170)), (0.75, (160, 60, 220, 200)), (1, (220, 0, 120, 220))])),
    "cloud": (0.0, 1.0, gradient([(0, (235, 235, 240, 0)), (0.15, (235, 235, 240, 0)), (1, (225, 225, 232, 220))])),
    "dew": (-30.0, 30.0, gradient([(0, (140, 90, 40, 150)), (0.4, (200, 180, 100, 130)), (0.6, (80, 200, 90, 140)),
                                   (0.8, (0, 160, 200, 150)), (1, (0, 60, 200, 170))])),
    # indexed by the sine of the solar elevation s, coloured by the clear-sky UV index 12.5 * s^1.5
    "uv": (0.0, 1.0, [_UV[min(63, int((i / 63) ** 1.5 * 63))] for i in range(64)]),
}

def png(width, height, raw):
    chunk = lambda tag, data: (struct.pack(">I", len(data)) + tag + data
                               + struct.pack(">I", zlib.crc32(tag + data) & 0xFFFFFFFF))
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", width, height, 8, 6, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(raw, 6)) + chunk(b"IEND", b""))

@lru_cache(maxsize=1024)
def tile_png(layer, z, x, y, t, size=256):
    """RGBA PNG of a Web-Mercator tile; the field is sampled every `step` pixels (radar-like cells)."""
    step = max(1, size // 128)
    n, world = size // step, size * (1 << z)
    lons = [(x * size + (i + 0.5) * step) / world * 360 - 180 for i in range(n)]
    lats = [math.degrees(math.atan(math.sinh(math.pi * (1 - 2 * (y * size + (j + 0.5) * step) / world))))
            for j in range(n)]
    base, terms = components(layer, lats, lons, t)
    lo, hi, pal = PALETTES[layer]
    top = len(pal) - 1
    k = top / (hi - lo)
    raw = bytearray()
    for j in range(n):
        row = [(base[j] - lo) * k] * n
        for col, rv in terms:
            f = rv[j] * k
            row = [a + f * b for a, b in zip(row, col)]
        line = b"\0" + b"".join([pal[0 if v < 0 else top if v > top else int(v)] * step for v in row])
        raw += line * step
    return png(size, size, bytes(raw))

def check_tile(z, x, y):
    if not (0 <= z <= 20 and 0 <= x < (1 << z) and 0 <= y < (1 << z)):
        raise bad("Tile coordinates out of range.")

def weather_maps(now):
    """RainViewer index: 13 past frames (2 h) and 3 nowcast frames (30 min), 10 minutes apart."""
    t0 = int(now) // 600 * 600
    frame = lambda t: {"time": t, "path": "/v2/radar/%d" % t}
    return {"version": "2.0", "generated": int(now), "host": "http://127.0.0.1:%d" % PORT,
            "radar": {"past": [frame(t0 - 600 * i) for i in range(12, -1, -1)],
                      "nowcast": [frame(t0 + 600 * i) for i in range(1, 4)]}}

def series_json(now):
    """Premium metadata: radar every 10 min for 2 h, the other layers hourly for 24 h; fts are epochs."""
    t10, t60 = int(now) // 600 * 600, int(now) // 3600 * 3600
    bb = {"tl": {"lat": "85.0511", "lng": "-180.0"}, "br": {"lat": "-85.0511", "lng": "180.0"}}
    info = {}
    for name in LAYERS:
        ts, fts = (t10, [t10 + 600 * i for i in range(13)]) if name == "radarFcst" else (
            t60, [t60 + 3600 * i for i in range(24)])
        info[name] = {"bb": bb, "maxZoom": 12, "nativeZoom": 7 if name == "radarFcst" else 5,
                      "series": [{"ts": ts, "fts": fts}]}
    return {"seriesInfo": info}

# ---------------------------------------------------------------------------------------------
# Data API routes: (path pattern, group holding a location key or None, answer(match, city, q, now))
def n_in(m, i, hi, what):
    n = int(m.group(i))
    if not 1 <= n <= hi:
        raise bad("Between 1 and %d %s can be requested." % (hi, what))
    return n

def needle(q):
    text = fold(q.get("q", ""))
    if not text:
        raise bad("q must not be empty.")
    return text

def admin_areas(m, c, q, now):
    areas = {}
    for x in CITIES:
        if x["country"][0] == m.group(1).upper():
            areas.setdefault(x["admin"][0], x)
    if not m.group(2):
        return [area_json(x) for x in list(areas.values())[qint(q, "offset", 0):]]
    text = needle(q)
    return [area_json(x) for x in areas.values() if name_score(text, [x["admin"][1], x["admin"][0]]) is not None]

def city_search(m, c, q, now):
    parts = [p for p in m.group(1).split("/") if p]
    if len(parts) == 1 and len(parts[0]) > 2:  # "{countryCode}{adminCode}" joined without "/"
        parts = [parts[0][:2], parts[0][2:]]
    if not 1 <= len(parts) <= 2:
        raise bad("A country code is required.")
    pool = [x for x in CITIES if x["country"][0] == parts[0].upper()
            and (len(parts) == 1 or x["admin"][0].upper() == parts[1].upper())]
    found = search_cities(q.get("q", ""), also_regions=False, pool=pool)
    return [loc_json(x, qbool(q, "details", False), now) for x in found[qint(q, "offset", 0):]]

def countries(m, c, q, now):
    text, out = needle(q), {}
    for x in CITIES:
        if name_score(text, [x["country"][1], x["country"][0]]) is not None:
            out.setdefault(x["country"][0], country_json(x))
    return list(out.values())

def text_search(m, c, q, now):
    text = q.get("q", "")
    is_point = "," in text and re.fullmatch(r"[\s\d.,+-]+", text)
    found = [nearest(*latlng(text))[1]] if is_point else search_cities(text)
    return [loc_json(x, qbool(q, "details", False), now) for x in found]

def ip_lookup(m, c, q, now):
    if not re.fullmatch(r"[0-9A-Fa-f:.]{2,45}", q.get("q", "")):
        raise bad("q must be an IP address.")
    return loc_json(CITIES[zlib.crc32(q["q"].encode()) % len(CITIES)], qbool(q, "details", False), now)

def top_cities(m, c, q, now):
    if not re.fullmatch(r"\d{1,4}", m.group(1)) or int(m.group(1)) < 1:
        raise bad("The number of cities must be a positive integer.")
    return [loc_json(x, qbool(q, "details", False), now) for x in CITIES[:int(m.group(1))]]

def neighbors(m, c, q, now):
    others = sorted((x for x in CITIES if x is not c), key=lambda x: distance_km(c["lat"], c["lon"], x["lat"], x["lon"]))
    return [loc_json(x, qbool(q, "details", False), now) for x in others[:5]]

def current(m, c, q, now):
    out = current_json(c, hour_floor(c, now))
    if qbool(q, "getPhotos", False):
        out["Photos"] = []  # no photo service here
    return [out]

def indices(m, c, q, now):
    if m.group(3) == "groups" and m.group(4):
        if not re.fullmatch(r"\d{1,2}", m.group(4)) or not 1 <= int(m.group(4)) <= 13:
            raise bad("Unknown index group.")
        return indices_json(c, m.group(1), [i for i, v in INDICES.items() if int(m.group(4)) in v[2]], now)
    if m.group(4) or not re.fullmatch(r"-?\d{1,4}", m.group(3)) or int(m.group(3)) not in INDICES:
        raise not_found("Unknown index.")
    return indices_json(c, m.group(1), [int(m.group(3))], now)

def aqi_wrap(data):
    return {"data": data, "status": "OK", "success": True, "version": 1}

J = r"(\.json)?"
ROUTES = [
    (r"locations/v1/adminareas/([A-Za-z]{2})/?(search)?" + J, None, admin_areas),
    (r"locations/v1/cities/geoposition/search" + J, None,
     lambda m, c, q, now: loc_json(nearest(*latlng(q.get("q")))[1], qbool(q, "details", False), now)),
    (r"locations/v1/cities/autocomplete" + J, None,
     lambda m, c, q, now: [city_json(x) for x in search_cities(q.get("q", ""), also_regions=False)[:10]]),
    (r"locations/v1/cities/ipaddress" + J, None, ip_lookup),
    (r"locations/v1/cities/neighbors/([^/]+?)" + J, 1, neighbors),
    (r"locations/v1/cities/(.*?)/?search" + J, None, city_search),
    (r"locations/v1/countries/search" + J, None, countries),
    (r"locations/v1/search" + J, None, text_search),
    (r"locations/v1/topcities/([^/]+?)" + J, None, top_cities),
    (r"locations/v1/([^/]+?)\.json", 1, lambda m, c, q, now: loc_json(c, qbool(q, "details", False), now)),
    (r"currentconditions/v1/([^/]+?)/historical(/24)?" + J, 1,
     lambda m, c, q, now: [current_json(c, hour_floor(c, now) - 3600 * i) for i in range(24 if m.group(2) else 6)]),
    (r"currentconditions/v1/([^/]+?)" + J, 1, current),
    (r"forecasts/v1/daily/(\d{1,3})day/([^/]+?)" + J, 2,
     lambda m, c, q, now: daily_json(c, n_in(m, 1, 45, "days"), qbool(q, "metric", False), now)),
    (r"forecasts/v1/hourly/(\d{1,3})hour/([^/]+?)" + J, 2,
     lambda m, c, q, now: [hour_json(c, hour_floor(c, now) + 3600 * (i + 1), qbool(q, "metric", False))
                           for i in range(n_in(m, 1, 240, "hours"))]),
    (r"forecasts/v1/minute/1minute" + J, None, lambda m, c, q, now: minute_json(*latlng(q.get("q")), now)),
    (r"alerts/v1/([^/]+?)" + J, 1, lambda m, c, q, now: alerts_json(c, hour_floor(c, now))),
    (r"airquality/v1/observations/([^/]+?)" + J, 1, lambda m, c, q, now: aqi_v1_json(c, hour_floor(c, now))),
    (r"airquality/v2/currentconditions/([^/]+?)" + J, 1,
     lambda m, c, q, now: aqi_wrap(aqi_data_json(c, hour_floor(c, now)))),
    (r"airquality/v2/forecasts/hourly/(\d{1,3})hour/([^/]+?)" + J, 2,
     lambda m, c, q, now: aqi_wrap([aqi_data_json(c, hour_floor(c, now) + 3600 * (i + 1))
                                    for i in range(n_in(m, 1, 120, "hours"))])),
    (r"indices/v1/daily/([^/]+)/([^/]+?)/([^/]+?)(?:/([^/]+?))?" + J, 2, indices),
]
BOOL_PARAMS = ("details", "metric", "pollutants", "toplevel", "getPhotos")

def route_api(path, q, now):
    """Data API (A): checks the common parameters, then answers with the first matching route."""
    for pattern, key_group, answer in ROUTES:
        m = re.fullmatch(pattern, path)
        if m:
            city = city_by_key(m.group(key_group)) if key_group else None
            qlang(q)
            for name in BOOL_PARAMS:
                qbool(q, name, False)
            return answer(m, city, q, now)
    raise not_found()

# ---------------------------------------------------------------------------------------------
# HTTP
API_PREFIXES = ("locations/", "currentconditions/", "forecasts/", "alerts/", "airquality/", "indices/")

def waqi(path, q, now):
    m = re.fullmatch(r"feed/geo:([^;/]+);([^/]+?)/?", path)
    if not m:
        raise not_found()
    if not q.get("token"):
        raise HttpError(401, {"status": "error", "data": "Invalid key"})
    try:
        lat, lon = float(m.group(1)), float(m.group(2))  # Retrofit writes Float.toString, e.g. 1.0E-4
    except ValueError:
        lat = lon = float("nan")
    if not (-90 <= lat <= 90 and -180 <= lon <= 180):
        raise HttpError(400, {"status": "error", "data": "Invalid geo position"})
    a = air(round(lat, 4), round(lon, 4), int(now) // 3600 * 3600)
    cv = {k: round(v, 1) for k, v in a["conc"].items()}  # ug/m3
    return {"status": "ok", "data": {"aqi": a["aqi"], "pm10": cv["PM10"], "pm25": cv["PM2_5"], "co": cv["CO"],
                                     "no2": cv["NO2"], "so2": cv["SO2"]}}

def premium(path, q, now):
    if not q.get("apiKey"):
        raise HttpError(401, {"Code": "Unauthorized", "Message": "apiKey required"})
    if q.get("layer") not in LAYERS:
        raise bad("layer must be one of " + ", ".join(LAYERS))
    if path == "premium/series":
        return series_json(now)
    m = re.fullmatch(r"(\d{1,7}):(\d{1,7}):(\d{1,2})", q.get("xyz", ""))
    if not m or not all(re.fullmatch(r"\d{1,10}", q.get(p, "")) for p in ("ts", "fts")):
        raise bad("xyz=x:y:z, ts and fts are required.")
    x, y, z = map(int, m.groups())
    check_tile(z, x, y)
    return tile_png(LAYERS[q["layer"]], z, x, y, int(q["fts"]))

def handle(path, q, now):
    """Returns the JSON-able body or PNG bytes for a path (no leading slash) and its query."""
    if path.startswith(API_PREFIXES):
        if not q.get("apikey"):
            raise HttpError(401, {"Code": "Unauthorized", "Message": "Api Authorization failed"})
        return route_api(path, q, now)
    if path.startswith("feed/"):
        return waqi(path, q, now)
    if path == "public/weather-maps.json":
        return weather_maps(now)
    if path in ("premium/series", "premium/tiles"):
        return premium(path, q, now)
    m = re.fullmatch(r"v2/radar/(\d{1,10})/(256|512)/(\d{1,2})/(\d{1,7})/(\d{1,7})/\d{1,2}/\d_\d\.png", path)
    if m:  # {host}{path}/{size}/{z}/{x}/{y}/{color}/{smooth}_{snow}.png
        t, size, z, x, y = map(int, m.groups())
        check_tile(z, x, y)
        return tile_png("rain", z, x, y, t, size)
    raise not_found()

class Handler(BaseHTTPRequestHandler):
    server_version = "LocalWeatherStandIn/1.0"
    protocol_version = "HTTP/1.1"

    def log_message(self, fmt, *args):  # the default log line would contain the query string
        pass

    def do_GET(self):
        parts = urlsplit(self.path)
        path = re.sub(r"/{2,}", "/", unquote(parts.path)).lstrip("/")
        query = {k: v[0] for k, v in parse_qs(parts.query, keep_blank_values=True).items()}
        status, ctype = 200, "application/json; charset=utf-8"
        self.close_connection = self.close_connection or self.command != "GET"  # bodies are not read
        try:
            body = handle(path, query, time.time()) if self.command == "GET" else None
            if body is None:
                raise HttpError(405, {"Code": "MethodNotAllowed", "Message": "Only GET is served."})
        except HttpError as e:
            status, body = e.status, e.body
        except Exception as e:  # never echo the request: it may carry a key
            sys.stderr.write("error on /%s: %s\n" % (path, type(e).__name__))
            status, body = 500, {"Code": "ServerError", "Message": "Internal error"}
        if isinstance(body, bytes):
            ctype = "image/png"
        else:
            body = json.dumps(body, ensure_ascii=False).encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(body)))
        self.send_header("Cache-Control", "max-age=600" if ctype == "image/png" else "no-cache")
        self.end_headers()
        self.wfile.write(body)
        sys.stderr.write("%s /%s %d\n" % (self.command, path, status))

    do_POST = do_PUT = do_DELETE = do_PATCH = do_GET

def main():
    global PORT
    parser = argparse.ArgumentParser(description="Local stand-in for the weather, air-quality and radar services.")
    parser.add_argument("--port", type=int, default=8790)
    PORT = parser.parse_args().port
    server = ThreadingHTTPServer(("127.0.0.1", PORT), Handler)
    server.daemon_threads = True
    for sig in (signal.SIGTERM, signal.SIGINT):  # both stop cleanly, even if SIGINT was inherited as ignored
        signal.signal(sig, signal.default_int_handler)
    print("listening on http://127.0.0.1:%d/" % PORT, flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass
    finally:
        server.server_close()


if __name__ == "__main__":
    main()
