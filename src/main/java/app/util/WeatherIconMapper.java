/*
 * Maps a weather description to an icon file name and builds a full icon URL from it. The table is
 * filled once by the static initializer, so it is ready before the first lookup, and getIconUrl
 * only reads it. Keys must match exactly, including the hyphenated range forms.
 */
package app.util;

import java.util.HashMap;
import java.util.Map;

public class WeatherIconMapper {

    private static Map<String, String> iconsByWeather;

    static {
        populate();
    }

    private static void populate() {
        // 37 distinct keys, with icon names numbered 00 to 36 in insertion order, one file per
        // key.
        iconsByWeather = new HashMap<>();
        iconsByWeather.put("晴", "weather_00.png");
        iconsByWeather.put("多云", "weather_01.png");
        iconsByWeather.put("阴", "weather_02.png");
        iconsByWeather.put("阵雨", "weather_03.png");
        iconsByWeather.put("雷阵雨", "weather_04.png");
        iconsByWeather.put("雷阵雨并伴有冰雹", "weather_05.png");
        iconsByWeather.put("雨夹雪", "weather_06.png");
        iconsByWeather.put("小雨", "weather_07.png");
        iconsByWeather.put("中雨", "weather_08.png");
        iconsByWeather.put("大雨", "weather_09.png");
        iconsByWeather.put("暴雨", "weather_10.png");
        iconsByWeather.put("大暴雨", "weather_11.png");
        iconsByWeather.put("特大暴雨", "weather_12.png");
        iconsByWeather.put("阵雪", "weather_13.png");
        iconsByWeather.put("小雪", "weather_14.png");
        iconsByWeather.put("中雪", "weather_15.png");
        iconsByWeather.put("大雪", "weather_16.png");
        iconsByWeather.put("暴雪", "weather_17.png");
        iconsByWeather.put("雾", "weather_18.png");
        iconsByWeather.put("冻雨", "weather_19.png");
        iconsByWeather.put("沙尘暴", "weather_20.png");
        iconsByWeather.put("小雨-中雨", "weather_21.png");
        iconsByWeather.put("中雨-大雨", "weather_22.png");
        iconsByWeather.put("大雨-暴雨", "weather_23.png");
        iconsByWeather.put("暴雨-大暴雨", "weather_24.png");
        iconsByWeather.put("大暴雨-特大暴雨", "weather_25.png");
        iconsByWeather.put("小雪-中雪", "weather_26.png");
        iconsByWeather.put("中雪-大雪", "weather_27.png");
        iconsByWeather.put("大雪-暴雪", "weather_28.png");
        iconsByWeather.put("浮尘", "weather_29.png");
        iconsByWeather.put("扬沙", "weather_30.png");
        iconsByWeather.put("强沙尘暴", "weather_31.png");
        iconsByWeather.put("飑", "weather_32.png");
        iconsByWeather.put("龙卷风", "weather_33.png");
        iconsByWeather.put("弱高吹雪", "weather_34.png");
        iconsByWeather.put("轻雾", "weather_35.png");
        iconsByWeather.put("霾", "weather_36.png");
    }

    public static String getIconUrl(String weather) {
        // A description missing from the table, or null, gives an empty string rather than a URL;
        // otherwise the file name is appended to the fixed base address. The map is read twice for
        // a hit.
        return iconsByWeather.get(weather) == null ? "" :
                "http://static.sample-community.example/static/weather_icon/" + iconsByWeather.get(weather);
    }
}
