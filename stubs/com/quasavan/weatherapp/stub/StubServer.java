/*
 * Stand-in server, not part of the app: it replaces the AWS station server and the weather API
 * that configGlobal/URLList calls, which can't be reached here. It runs on 127.0.0.1 at a free
 * port, computes each answer from weather-data.csv (beside this folder's root) and the request,
 * and points URLList at itself through the weatherapp.* system properties.
 */
package com.quasavan.weatherapp.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class StubServer {

    private static final String[] COMPASS = {"N", "NNE", "NE", "ENE", "E", "ESE", "SE", "SSE",
            "S", "SSW", "SW", "WSW", "W", "WNW", "NW", "NNW"};
    private static final String[] DISTRICT_KEYS = {"district_id", "division_id", "divisionName", "districtName",
            "latitude", "longitude", "max", "min", "wind", "surface_presure", "morning_humidity",
            "evening_humidity", "icon", "sunrise", "sunset"};
    private static final String[] STATION_KEYS = {"station_id", "temperature_c_avg", "relative_humidity_pc_avg",
            "dew_point_temperature_c", "wind_speed_ms_max", "wind_speed_ms_avg", "wind_dir_deg_avg",
            "wind_dir_range_deg_lo", "wind_dir_range_deg_hi", "qfe_mb", "qff_mb", "soil_moisture_pc",
            "rainfall_mm_sum", "solar_irradiance_jm2_sum"};

    private static String baseUrl;
    private static final List<Map<String, String>> districts = new ArrayList<>();
    private static final Map<String, Map<String, String>> stations = new LinkedHashMap<>();

    /** Starts the server once and returns its address; later calls return the same address. */
    public static synchronized String start() throws IOException {
        if (baseUrl == null) {
            load();
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/latestdata/getdata.php", StubServer::aws);
            server.createContext("/bdweather/public/api/", StubServer::weather);
            server.start();
            baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        }
        System.setProperty("weatherapp.aws_server", baseUrl + "/latestdata/getdata.php?id=");
        System.setProperty("weatherapp.weather_base_url", baseUrl + "/bdweather/public/api/");
        return baseUrl;
    }

    private static void load() throws IOException {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                StubServer.class.getResourceAsStream("/weather-data.csv"), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                if (line.isEmpty() || line.startsWith("#")) continue;
                String[] f = line.split(",", -1);
                boolean district = f[0].equals("district");
                String[] keys = district ? DISTRICT_KEYS : STATION_KEYS;
                Map<String, String> row = new LinkedHashMap<>();
                for (int i = 0; i < keys.length; i++) row.put(keys[i], f[i + 1]);
                if (district) {
                    row.put("rain_week", f[keys.length + 1]);
                    districts.add(row);
                } else {
                    stations.put(row.get("station_id"), row);
                }
            }
        }
    }

    /** POST getdata.php?id=N: the station's latest reading, or false when it has none. */
    private static void aws(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        Map<String, String> station = stations.get(query == null ? "" : query.replace("id=", ""));
        if (station == null) {
            send(exchange, 200, "false");
            return;
        }
        Map<String, Object> reading = new LinkedHashMap<>(station);
        reading.put("station_id", Integer.valueOf(station.get("station_id")));
        if (station.get("soil_moisture_pc").isEmpty()) reading.put("soil_moisture_pc", null);
        // Stations report on the hour, in GMT.
        reading.put("data_timestamp", ZonedDateTime.now(ZoneOffset.UTC)
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:00:00")));
        send(exchange, 200, json(reading));
    }

    /** GET get-json-home-multiple/…, get-json-details/… and get-json-winds/…. */
    private static void weather(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().substring("/bdweather/public/api/".length()).split("/", 2);
        String arg = path.length > 1 ? path[1] : "";
        try {
            switch (path[0]) {
                case "get-json-home-multiple": send(exchange, 200, home(arg.split("_"))); return;
                case "get-json-details": send(exchange, 200, details(arg)); return;
                case "get-json-winds":
                    int point = (int) Math.round(Double.parseDouble(arg) / 22.5) % 16;
                    send(exchange, 200, "{\"direction\":\"" + COMPASS[(point + 16) % 16] + "\"}");
                    return;
                default: send(exchange, 404, "{}");
            }
        } catch (RuntimeException e) {
            send(exchange, 400, "{}");
        }
    }

    /** One result per division: its district nearest to date_lat_lon in "defaults", the rest in "others". */
    private static String home(String[] dateLatLon) {
        double lat = Double.parseDouble(dateLatLon[1]), lon = Double.parseDouble(dateLatLon[2]);
        Map<String, List<Map<String, String>>> divisions = new LinkedHashMap<>();
        for (Map<String, String> d : districts) {
            divisions.computeIfAbsent(d.get("division_id"), k -> new ArrayList<>()).add(d);
        }
        List<String> results = new ArrayList<>();
        for (List<Map<String, String>> members : divisions.values()) {
            Map<String, String> nearest = members.get(0);
            for (Map<String, String> d : members) {
                if (distance(d, lat, lon) < distance(nearest, lat, lon)) nearest = d;
            }
            List<String> others = new ArrayList<>();
            for (Map<String, String> d : members) {
                if (d != nearest) others.add(homeRow(d));
            }
            results.add("{\"defaults\":[" + homeRow(nearest) + "],\"others\":" + others + "}");
        }
        return "{\"results\":" + results + "}";
    }

    private static double distance(Map<String, String> d, double lat, double lon) {
        return Math.hypot(Double.parseDouble(d.get("latitude")) - lat, Double.parseDouble(d.get("longitude")) - lon);
    }

    private static String homeRow(Map<String, String> d) {
        Map<String, Object> row = new LinkedHashMap<>(d);
        row.remove("rain_week");
        row.put("id", Integer.valueOf(d.get("district_id")));
        row.put("rain_fall", rain(d, LocalDate.now()));
        return json(row);
    }

    /** "sliders": yesterday, today and the five days after; "previous": the seven days before today. */
    private static String details(String districtId) {
        for (Map<String, String> d : districts) {
            if (d.get("district_id").equals(districtId)) {
                LocalDate today = LocalDate.now();
                return "{\"sliders\":" + days(d, today.minusDays(1), 7) + ",\"previous\":" + days(d, today.minusDays(7), 7) + "}";
            }
        }
        throw new IllegalArgumentException("no district " + districtId);
    }

    /** Temperatures swing by a degree around the district's values over a three-day cycle. */
    private static List<String> days(Map<String, String> d, LocalDate first, int count) {
        List<String> days = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            LocalDate date = first.plusDays(i);
            int swing = (int) (date.toEpochDay() % 3) - 1;
            String rain = rain(d, date);
            Map<String, Object> day = new LinkedHashMap<>();
            day.put("weather_date", date.toString());
            day.put("max", String.format(Locale.ROOT, "%.1f", Double.parseDouble(d.get("max")) + swing));
            day.put("min", String.format(Locale.ROOT, "%.1f", Double.parseDouble(d.get("min")) + swing));
            day.put("rain_fall", rain);
            day.put("icon", Double.parseDouble(rain) > 0 ? "light_rain.png" : d.get("icon"));
            days.add(json(day));
        }
        return days;
    }

    /** The rainfall the district's week pattern gives for that date's weekday. */
    private static String rain(Map<String, String> d, LocalDate date) {
        return d.get("rain_week").split(";")[date.getDayOfWeek().getValue() - 1];
    }

    private static String json(Map<String, Object> object) {
        StringBuilder out = new StringBuilder("{");
        for (Map.Entry<String, Object> e : object.entrySet()) {
            if (out.length() > 1) out.append(',');
            out.append('"').append(e.getKey()).append("\":");
            Object v = e.getValue();
            out.append(v == null || v instanceof Number ? String.valueOf(v) : '"' + v.toString().replace("\\", "\\\\").replace("\"", "\\\"") + '"');
        }
        return out.append('}').toString();
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
