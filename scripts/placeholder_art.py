#!/usr/bin/env python3
"""Writes the placeholder art that the code names (R.mipmap.*, R.drawable.*) as small PNGs.

Each image is one solid shape on a transparent ground (backgrounds fill the whole square). The
colour and the shape tell the kinds apart: weather icons by sky (sun, cloud, rain, snow, storm,
fog, night), backgrounds by sky colour, levels by their scale colour, a control's states by shade.
Run from the repository root: python3 scripts/placeholder_art.py
"""
import math, os, struct, zlib

SIZE = 48
RES = os.path.join('src', 'main', 'res')


def png(path, pixel):
    """pixel(x, y) -> (r, g, b, a) in unit coordinates; 3x3 samples per pixel smooth the edges."""
    rows = bytearray()
    for y in range(SIZE):
        rows.append(0)
        for x in range(SIZE):
            acc = [0, 0, 0, 0]
            for sy in range(3):
                for sx in range(3):
                    r, g, b, a = pixel((x + (sx + 0.5) / 3) / SIZE, (y + (sy + 0.5) / 3) / SIZE)
                    acc[0] += r * a; acc[1] += g * a; acc[2] += b * a; acc[3] += a
            a = acc[3]
            rows += bytes((round(acc[0] / a), round(acc[1] / a), round(acc[2] / a), round(a * 255 / 9))) if a else b'\0\0\0\0'
    def chunk(kind, data):
        return struct.pack('>I', len(data)) + kind + data + struct.pack('>I', zlib.crc32(kind + data))
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'wb') as f:
        f.write(b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', SIZE, SIZE, 8, 6, 0, 0, 0))
                + chunk(b'IDAT', zlib.compress(bytes(rows), 9)) + chunk(b'IEND', b''))


def rgb(hex_colour):
    return tuple(int(hex_colour[i:i + 2], 16) for i in (1, 3, 5))


# Shapes: functions of (x, y) in 0..1 that say whether the point is inside.
def circle(cx=.5, cy=.5, r=.36):
    return lambda x, y: (x - cx) ** 2 + (y - cy) ** 2 <= r * r

def ring(r=.36, w=.09):
    return lambda x, y: (r - w) ** 2 <= (x - .5) ** 2 + (y - .5) ** 2 <= r * r

def rect(x0=.12, y0=.12, x1=.88, y1=.88, rad=0.):
    def inside(x, y):
        if not (x0 <= x <= x1 and y0 <= y <= y1):
            return False
        dx = max(x0 + rad - x, 0, x - (x1 - rad)); dy = max(y0 + rad - y, 0, y - (y1 - rad))
        return dx * dx + dy * dy <= rad * rad
    return inside

def polygon(*pts):
    def inside(x, y):
        n, c = len(pts), False
        for i in range(n):
            (x1, y1), (x2, y2) = pts[i], pts[i - 1]
            if (y1 > y) != (y2 > y) and x < (x2 - x1) * (y - y1) / (y2 - y1) + x1:
                c = not c
        return c
    return inside

def union(*shapes):
    return lambda x, y: any(s(x, y) for s in shapes)

def minus(a, b):
    return lambda x, y: a(x, y) and not b(x, y)

def thick_line(p, q, w):
    (x1, y1), (x2, y2) = p, q
    def inside(x, y):
        dx, dy = x2 - x1, y2 - y1
        t = max(0, min(1, ((x - x1) * dx + (y - y1) * dy) / (dx * dx + dy * dy)))
        return (x - x1 - t * dx) ** 2 + (y - y1 - t * dy) ** 2 <= w * w
    return inside

def star():
    pts = []
    for i in range(10):
        r = .42 if i % 2 == 0 else .18
        a = -math.pi / 2 + i * math.pi / 5
        pts.append((.5 + r * math.cos(a), .52 + r * math.sin(a)))
    return polygon(*pts)

def moon(phase):
    """phase 0 new .. 0.5 full .. 1 new; the lit side grows from the right, then shrinks to the left."""
    k = math.cos(2 * math.pi * phase)  # 1 new, -1 full
    def lit(x, y):
        dx, dy = (x - .5) / .38, (y - .5) / .38
        if dx * dx + dy * dy > 1:
            return None
        edge = k * math.sqrt(max(0, 1 - dy * dy))
        return dx >= edge if phase <= .5 else dx <= -edge
    return lit


SUN = (circle(), '#FFB300')
NIGHT = (minus(circle(r=.36), circle(.66, .38, .3)), '#3F51B5')
CLOUD = (union(circle(.36, .56, .2), circle(.58, .46, .24), rect(.16, .56, .84, .76, .1)), '#78909C')
FEW_CLOUD = (CLOUD[0], '#F2C14E')
FEW_CLOUD_NIGHT = (CLOUD[0], '#5C6BC0')
RAIN = (union(circle(.5, .6, .24), polygon((.5, .1), (.28, .5), (.72, .5))), '#1E66C8')
SHOWER = (RAIN[0], '#4EA8EC')
SHOWER_NIGHT = (RAIN[0], '#283593')
SNOW = (polygon((.5, .08), (.92, .5), (.5, .92), (.08, .5)), '#29B6D8')
SLEET = (SNOW[0], '#26A69A')
THUNDER = (polygon((.58, .06), (.2, .56), (.48, .56), (.38, .94), (.8, .4), (.52, .4)), '#7E57C2')
FOG = (union(rect(.1, .2, .9, .32, .06), rect(.1, .44, .9, .56, .06), rect(.1, .68, .9, .8, .06)), '#90A4AE')
HAZE = (FOG[0], '#B08D57')


def weather(name):
    """Icon kind by the words of its name; the first match wins."""
    n = name.lower()
    night = 'night' in n
    if 'thunder' in n:
        return THUNDER
    if 'sleet' in n or 'rain_and_snow' in n or 'flurries_rain' in n or 'rain_flurries' in n:
        return SLEET
    if 'snow' in n or 'flurries' in n or 'ice' in n:
        return SNOW
    if 'shower' in n or 'shoer' in n or 'drizzle' in n:
        return SHOWER_NIGHT if night else SHOWER
    if 'rain' in n or 'precip' in n or 'water' in n:
        return RAIN
    if 'fog' in n:
        return FOG
    if 'haz' in n:
        return HAZE
    if any(w in n for w in ('few', 'partly', 'scattered', 'light_cloud', 'cloud_to_clear', 'clear_to_cloudy')):
        return FEW_CLOUD_NIGHT if night else FEW_CLOUD
    if 'cloud' in n or 'clound' in n or 'overcast' in n or 'broken' in n:
        return CLOUD
    if night or 'moon' in n:
        return NIGHT
    return SUN


# Backgrounds: the whole square in the sky colour of the weather.
BG = [('thunder', '#3A3456'), ('snow', '#7E9BB5'), ('flurries', '#7E9BB5'), ('rain', '#3C566E'),
      ('shower', '#46647F'), ('shoer', '#46647F'), ('fog', '#7D8287'), ('haz', '#8C7B62'),
      ('night', '#141D3A'), ('few', '#5E8FBF'), ('partly', '#5E8FBF'), ('scattered', '#6B859E'),
      ('cloud_to_clear', '#5E8FBF'), ('broken', '#5F6F7E'), ('heavy_cloud', '#5F6F7E'),
      ('hevay_cloud', '#5F6F7E'), ('cloud', '#66788A'), ('clear', '#3D8BD9'), ('sunny', '#3D8BD9')]


def background(name):
    for word, colour in BG:
        if word in name:
            return rect(0, 0, 1, 1), colour
    return rect(0, 0, 1, 1), '#3D8BD9'


AQI = ['#72C413', '#CF8818', '#CA652E', '#B4442D', '#680ABA', '#9B0A64']
PREVIEW = ['#26A69A', '#5C6BC0', '#EF6C00', '#8D6E63', '#EC407A', '#7CB342', '#0288D1', '#AB47BC', '#FDD835']
WHITE = '#FFFFFF'

SPECIAL = {
    # toolbar and list glyphs (white on the dark screens)
    'ic_arrow_back_white': (polygon((.2, .5), (.62, .16), (.62, .84)), WHITE),
    'ic_close_white': (union(thick_line((.22, .22), (.78, .78), .08), thick_line((.78, .22), (.22, .78), .08)), WHITE),
    'ic_done_white': (union(thick_line((.18, .52), (.4, .74), .08), thick_line((.4, .74), (.84, .28), .08)), WHITE),
    'ic_edit_white': (thick_line((.22, .78), (.78, .22), .1), WHITE),
    'ic_radio_button_checked': (union(ring(), circle(r=.16)), '#1E6FD9'),
    'ic_radio_button_unchecked': (ring(), '#9E9E9E'),
    'ic_stat_name': (circle(), WHITE),
    'icon_add_plus': (union(rect(.42, .16, .58, .84), rect(.16, .42, .84, .58)), WHITE),
    'icon_map_addmap': (union(circle(.5, .4, .26), polygon((.28, .52), (.72, .52), (.5, .9))), WHITE),
    'icon_drawer_menu': (FOG[0], WHITE),
    'icon_menu_type_select': (polygon((.2, .34), (.8, .34), (.5, .72)), WHITE),
    # the minute-cast upsell's check marks
    'ic_minute_check_sign_checked': (circle(), '#43A047'),
    'ic_minute_check_sign_uncheck': (ring(), '#9E9E9E'),
    # rate dialog: faces by mood, stars off and on
    'drawable_level_bad': (circle(), '#E53935'),
    'drawable_level_no_bad': (circle(), '#FFB300'),
    'drawable_level_good': (circle(), '#43A047'),
    'drawable_level_rate_star': (star(), '#B0BEC5'),
    'drawable_level_star_on': (star(), '#FFC107'),
    # radar tab buttons: normal and pressed
    'drawable_button_map_bg_normal_new': (rect(rad=.16), '#455A64'),
    'drawable_button_map_bg_pressed_new': (rect(rad=.16), '#1E6FD9'),
    'drawable_button_style_radar_bg': (rect(rad=.16), '#37474F'),
    'drawable_button_style_radar_bg_pressed': (rect(rad=.16), '#FF8F00'),
    # splash
    'bg_splash_blur_weather': (rect(0, 0, 1, 1), '#12325A'),
    'splash_bg': (rect(0, 0, 1, 1), '#0F2A47'),
    # theme backgrounds
    'bg_theme_color': (rect(0, 0, 1, 1), '#1E88E5'),
    'bg_theme_gray': (rect(0, 0, 1, 1), '#616161'),
    # details rows
    'icon_detail_sunrise': (minus(circle(.5, .62, .34), rect(0, .62, 1, 1)), '#FFA000'),
    'icon_detail_sunset': (minus(circle(.5, .62, .34), rect(0, .62, 1, 1)), '#E64A19'),
    'icon_detail_gusts': (FOG[0], '#26A69A'),
    'icon_wind_from': (polygon((.5, .1), (.8, .86), (.5, .66), (.2, .86)), '#26A69A'),
    'icon_windunit': (FOG[0], '#00897B'),
    'icon_dew_point': (RAIN[0], '#00ACC1'),
    'icon_humidity_n': (RAIN[0], '#0097A7'),
    'icon_uvindex': (circle(), '#8E24AA'),
    'icon_visibility_unit': (ring(w=.12), '#78909C'),
    'icon_detail_cloudcover': CLOUD,
    'icon_setting_umbrella': (union(minus(circle(.5, .5, .36), rect(0, .5, 1, 1)), rect(.46, .48, .54, .86)), '#1E66C8'),
    # weather alerts by severity
    'icon_alarm_yellow': (polygon((.5, .1), (.92, .86), (.08, .86)), '#FBC02D'),
    'icon_alarm_orange': (polygon((.5, .1), (.92, .86), (.08, .86)), '#FB8C00'),
    'icon_alarm_red': (polygon((.5, .1), (.92, .86), (.08, .86)), '#E53935'),
}
MOON = ['moon_new', 'moon_waxingcrescent', 'moon_firstquarter', 'moon_waxinggibbous', 'moon_full',
        'moon_wanningbibbous', 'moon_lastquarter', 'moon_wanningcrescent']
PREVIEWS = ['icon_widget_one', 'icon_widget_two', 'icon_widget_three', 'icon_widget_seven', 'icon_widget_eight',
            'icon_widget_nine', 'widget_preview_app42', 'widget_sense_new', 'widget_4x2_transparent_5_new',
            'icon_material_widget_preview_10', 'icon_material_widget_preview_11', 'icon_material_widget_preview_12',
            'icon_notify_default', 'icon_notify_black', 'icon_notify_black_hour', 'icon_notify_chart',
            'icon_notify_color', 'icon_notify_white', 'drawable_widget_simple', 'drawable_widget_real',
            'drawable_widget_cartoon']
PREVIEW_COLOURS = {'icon_notify_black': '#212121', 'icon_notify_black_hour': '#424242', 'icon_notify_white': '#ECEFF1'}


def spec(name):
    if name in SPECIAL:
        return SPECIAL[name]
    if name in MOON:
        phase = MOON.index(name) / 8
        lit = moon(phase)
        return lit, None
    if name in PREVIEWS:
        i = PREVIEWS.index(name)
        return rect(.06, .2, .94, .8, .08), PREVIEW_COLOURS.get(name, PREVIEW[i % len(PREVIEW)])
    for i in range(6):
        if name == 'icon_air_level_%d' % (i + 1):
            return circle(), AQI[i]
        if name == 'drawable_air_leve_%d' % (i + 1):
            return rect(.06, .3, .94, .7, .2), AQI[i]
    if name.startswith('bg_'):
        return background(name)
    return weather(name)


def draw(name, folder):
    shape, colour = spec(name)
    if colour is None:  # moon: lit part pale yellow, dark part slate
        def pixel(x, y):
            v = shape(x, y)
            return (0, 0, 0, 0) if v is None else ((255, 241, 157, 1) if v else (69, 90, 100, 1))
    else:
        c = rgb(colour)
        pixel = lambda x, y: c + (1,) if shape(x, y) else (0, 0, 0, 0)
    png(os.path.join(RES, folder, name + '.png'), pixel)


MIPMAPS = '''
bg_cloud_to_clear_day bg_cloud_to_clear_day_widget bg_cloud_to_clear_night bg_cloud_to_clear_night_widget
bg_cloudy_day bg_cloudy_day_widget bg_cloudy_night bg_cloudy_night_widget bg_few_cloud bg_few_cloud_night
bg_few_cloud_night_widget bg_few_cloud_widget bg_fog bg_fog_widget bg_haze_night bg_haze_night_widget
bg_large_rain bg_large_rain_widget bg_large_snow bg_large_snow_widget bg_light_snow bg_light_snow_widget
bg_rain_and_snow bg_rain_and_snow_widget bg_real_broken_clouds_day bg_real_clear_day bg_real_clear_night
bg_real_cloud_snow_night_widget bg_real_cloudy_bg_new bg_real_few_cloud_day bg_real_few_cloud_night
bg_real_flurries_day bg_real_flurries_day_widget bg_real_fog_day bg_real_fog_night bg_real_haze_bg bg_real_rain
bg_real_rain2 bg_real_rain_flurries_widget bg_real_rain_storm bg_real_rain_storm_widget
bg_real_scattered_clouds_day bg_real_scattered_clouds_night bg_real_shower bg_real_shower_night
bg_real_shower_night_widget bg_real_shower_widget bg_real_small_snow bg_real_widget_clear_day
bg_real_widget_clear_night bg_real_widget_cloudy bg_real_widget_cloudy2 bg_real_widget_fog bg_real_widget_fog2
bg_real_widget_haze bg_real_widget_heavy_cloud_day bg_real_widget_hevay_cloud_night
bg_real_widget_partly_cloud_night bg_real_widget_partly_cloudy_day bg_real_widget_rain
bg_real_widget_small_snow bg_shoer bg_shoer_widget bg_sunny_day bg_sunny_day_widget bg_sunny_night
bg_sunny_night_widget bg_theme_color bg_theme_gray bg_thunder bg_thunder_rain bg_thunder_rain_night
bg_thunder_rain_night_widget bg_thunder_rain_widget bg_thunder_widget
drawable_real_broken_clouds drawable_real_clear_day drawable_real_clear_night drawable_real_few_clouds_day
drawable_real_few_clouds_night drawable_real_fog drawable_real_hazy drawable_real_rain
drawable_real_scattered_clouds_day drawable_real_scattered_clouds_night drawable_real_shower
drawable_real_shower_night drawable_real_snow drawable_real_thunderstorm drawable_simple_clound
drawable_simple_daytimesnow drawable_simple_drizzle drawable_simple_fog_day drawable_simple_fog_night
drawable_simple_haze drawable_simple_heavyrain drawable_simple_heavysnow drawable_simple_night_partlycloundy
drawable_simple_night_sunny drawable_simple_nightsnow drawable_simple_overcast2
drawable_simple_partly_cloudy_day_flurries_rain drawable_simple_partly_cloudy_night_flurries_rain
drawable_simple_shower_day drawable_simple_shower_night drawable_simple_sleet drawable_simple_sunnny
drawable_simple_thundershower drawable_widget_cartoon drawable_widget_real drawable_widget_simple
ic_minute_check_sign_checked ic_minute_check_sign_uncheck ic_water icon_add_plus
icon_air_level_1 icon_air_level_2 icon_air_level_3 icon_air_level_4 icon_air_level_5 icon_air_level_6
icon_alarm_orange icon_alarm_red icon_alarm_yellow icon_detail_cloudcover icon_detail_gusts icon_detail_ice
icon_detail_precipitation icon_detail_rain icon_detail_snow icon_detail_sunrise icon_detail_sunset
icon_detail_thunderstorm icon_dew_point icon_drawer_menu icon_humidity_n icon_map_addmap
icon_material_widget_preview_10 icon_material_widget_preview_11 icon_material_widget_preview_12
icon_menu_type_select icon_notify_black icon_notify_black_hour icon_notify_chart icon_notify_color
icon_notify_default icon_notify_white icon_setting_umbrella icon_uvindex icon_visibility_unit
icon_widget_eight icon_widget_nine icon_widget_one icon_widget_seven icon_widget_three icon_widget_two
icon_wind_from icon_windunit moon_firstquarter moon_full moon_lastquarter moon_new moon_wanningbibbous
moon_wanningcrescent moon_waxingcrescent moon_waxinggibbous splash_bg widget_4x2_transparent_5_new
widget_preview_app42 widget_sense_new
'''.split()
DRAWABLES = '''
bg_splash_blur_weather drawable_air_leve_1 drawable_air_leve_2 drawable_air_leve_3 drawable_air_leve_4
drawable_air_leve_5 drawable_air_leve_6 drawable_button_map_bg_normal_new drawable_button_map_bg_pressed_new
drawable_button_style_radar_bg drawable_button_style_radar_bg_pressed drawable_default_res_clear_to_cloudy_day
drawable_default_res_clear_to_cloudy_night drawable_default_res_cloudy_day drawable_default_res_cloudy_night
drawable_default_res_few_cloud_day drawable_default_res_few_cloud_night drawable_default_res_fog
drawable_default_res_haze drawable_default_res_large_rain drawable_default_res_large_snow
drawable_default_res_light_snow drawable_default_res_moon drawable_default_res_moon_shower_night
drawable_default_res_sleet drawable_default_res_sun drawable_default_res_sun_shower_day
drawable_default_res_thunder drawable_level_bad drawable_level_good drawable_level_no_bad
drawable_level_rate_star drawable_level_star_on ic_arrow_back_white ic_close_white ic_done_white ic_edit_white
ic_radio_button_checked ic_radio_button_unchecked ic_stat_name
'''.split()

if __name__ == '__main__':
    for n in MIPMAPS:
        draw(n, 'mipmap-mdpi')
    for n in DRAWABLES:
        draw(n, 'drawable-mdpi')
