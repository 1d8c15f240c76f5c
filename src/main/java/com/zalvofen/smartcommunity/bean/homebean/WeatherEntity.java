/*
 * Wraps a list named lives of weather readings. Each reading keeps the city, weather, temperature,
 * wind direction, wind power, humidity and report time, all as strings.
 */
package com.zalvofen.smartcommunity.bean.homebean;

import java.io.Serializable;
import java.util.List;

public class WeatherEntity implements Serializable {
    private List<WeatherBean> lives;

    public List<WeatherBean> getLives() {
        return lives;
    }

    public static class WeatherBean implements Serializable {
        private String city;
        private String weather;
        /**
         * Temperature and humidity are strings, so arithmetic or comparison needs parsing first.
         * For example, Integer.parseInt("23") gives 23, and it throws NumberFormatException on
         * non-numeric text.
         */
        private String temperature;
        private String winddirection;
        private String windpower;
        private String humidity;
        private String reporttime;

        public String getCity() {
            return city;
        }

        public String getWeather() {
            return weather;
        }

        public String getTemperature() {
            return temperature;
        }

        public String getWinddirection() {
            return winddirection;
        }

        public String getWindpower() {
            return windpower;
        }

        public String getHumidity() {
            return humidity;
        }

        public String getReporttime() {
            return reporttime;
        }
    }
}
