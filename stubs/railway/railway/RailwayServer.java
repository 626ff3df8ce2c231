// Stand-in for the railway service the app talks to (RwServiceApi's POST route and POST train, and
// the departure board page TrainEmitter scrapes), which cannot be reached from here. It holds a
// small timetable and computes every answer from it and the request. Only the JDK is needed:
//   java stubs/railway/railway/RailwayServer.java [port]
// or in-process: new RailwayServer().start(0), then point the system properties trains.api.url
// at getBaseUrl() and trains.site.url at getBaseUrl() too.
package railway;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A small HTTP server on the loopback interface with the timetable below.
 */
public class RailwayServer {

    /** code (as in raw/stations), name, region, country, express code, ESR code */
    private static final String[][] STATIONS = {
            {"Minsk", "Minsk-Passazhirsky", "Minsk", "Belarus", "2100001", "140210"},
            {"Molodechno", "Molodechno", "Minsk", "Belarus", "2100002", "150000"},
            {"Moskva", "Moskva-Belorusskaya", "Moskva", "Russia", "2000001", "198230"},
            {"Borisov", "Borisov", "Minsk", "Belarus", "2100003", "161306"},
            {"Orsha", "Orsha-Tsentralnaya", "Vitebsk", "Belarus", "2100004", "166403"},
            {"Brest", "Brest-Tsentralny", "Brest", "Belarus", "2100005", "130007"},
            {"Baranovichi", "Baranovichi-Polesskie", "Brest", "Belarus", "2100006", "135007"},
            {"Gomel", "Gomel", "Gomel", "Belarus", "2100007", "150007"},
            {"Zhlobin", "Zhlobin", "Gomel", "Belarus", "2100008", "152000"},
            {"Aeroport", "Natsionalny-Aeroport-Minsk", "Minsk", "Belarus", "2100009", "140300"},
    };

    /** Running days: one letter per day, Monday first, '1' where the train leaves its origin. */
    private static final String DAILY = "1111111";

    private static final Train[] TRAINS = {
            new Train("6521", "regional_economy", "t6521", DAILY, 2.40f, 3, 5, "from the head", new Cabin[0],
                    "Minsk", "-", "06:10", "Molodechno", "07:25", "-"),
            new Train("6523", "regional_economy", "t6523", "0000011", 2.40f, 2, 4, "from the head", new Cabin[0],
                    "Molodechno", "-", "08:05", "Minsk", "09:20", "-"),
            new Train("7105", "airport", "t7105", DAILY, 3.10f, 1, 1, "from the tail", new Cabin[0],
                    "Minsk", "-", "09:00", "Aeroport", "09:40", "-"),
            new Train("6401", "city", "t6401", "1111100", 1.90f, 4, 7, "from the head", new Cabin[0],
                    "Minsk", "-", "17:40", "Borisov", "18:50", "-"),
            new Train("6843", "regional_economy", "t6843", "1111110", 3.30f, 0, 2, "from the head", new Cabin[0],
                    "Gomel", "-", "05:45", "Zhlobin", "07:10", "-"),
            new Train("701", "regional_business", null, DAILY, 8.60f, 1, 2, "from the tail", new Cabin[0],
                    "Minsk", "-", "07:00", "Borisov", "07:48", "07:50", "Orsha", "09:35", "-"),
            new Train("705", "interregional_business", null, DAILY, 0f, 2, 3, "from the head",
                    new Cabin[] {new Cabin("2В", 120, 24.50f), new Cabin("1Р", 24, 38.00f)},
                    "Minsk", "-", "08:30", "Baranovichi", "10:05", "10:08", "Brest", "11:45", "-"),
            new Train("681", "interregional_economy", null, "1011111", 0f, 5, 9, "from the tail",
                    new Cabin[] {new Cabin("3П", 81, 18.20f), new Cabin("2К", 36, 27.60f)},
                    "Minsk", "-", "16:20", "Zhlobin", "19:05", "19:10", "Gomel", "20:50", "-"),
            new Train("025", "international", null, "1010101", 0f, 1, 1, "from the head",
                    new Cabin[] {new Cabin("3П", 54, 95.00f), new Cabin("2К", 36, 140.00f),
                            new Cabin("1Б", 16, 260.00f)},
                    "Brest", "-", "20:10", "Baranovichi", "21:52", "21:57", "Minsk", "23:35", "23:55",
                    "Borisov", "+00:50", "+00:52", "Orsha", "+02:40", "+02:58", "Moskva", "+10:20", "-"),
    };

    private static final String[] DAY_NAMES = {"Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"};

    private static final Pattern TABLO = Pattern.compile("/([a-z]{2})/tablo/?");

    private HttpServer server;

    public static void main(String[] args) throws IOException {
        RailwayServer railway = new RailwayServer();
        railway.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Railway stand-in at " + railway.getBaseUrl());
    }

    /** Starts serving on the given port of the loopback interface, 0 picking a free one. */
    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The address both settings take, with the trailing slash. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String[] answer;
        try {
            if (path.equals("/route") && exchange.getRequestMethod().equals("POST")) {
                answer = route(readForm(exchange));
            } else if (path.equals("/train") && exchange.getRequestMethod().equals("POST")) {
                answer = train(readForm(exchange));
            } else if (TABLO.matcher(path).matches() && exchange.getRequestMethod().equals("GET")) {
                answer = tablo(parseQuery(exchange.getRequestURI().getRawQuery()));
            } else {
                answer = new String[] {"404", "text/plain", "Not found"};
            }
        } catch (IllegalArgumentException | DateTimeParseException e) {
            answer = new String[] {"400", "text/plain", "Bad request: " + e.getMessage()};
        }
        byte[] body = answer[2].getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", answer[1] + "; charset=utf-8");
        exchange.sendResponseHeaders(Integer.parseInt(answer[0]), body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The trains calling at from and then at to that leave from on the requested date. */
    private String[] route(Map<String, String> form) {
        LocalDate date = LocalDate.parse(required(form, "date"));
        String fromName = required(form, "from");
        String toName = required(form, "to");
        required(form, "lang");
        int from = station(required(form, "from_exp"));
        int to = station(required(form, "to_exp"));
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<data>");
        appendStation(xml, "from", from, fromName);
        appendStation(xml, "to", to, toName);
        xml.append("<routes>");
        List<Train> trains = new ArrayList<>();
        for (Train train : TRAINS) {
            int i = train.stopAt(from);
            int j = train.stopAt(to);
            if (i >= 0 && j > i && train.departure[i] >= 0 && train.arrival[j] >= 0
                    && train.runsOn(date.minusDays(train.departure[i] / 1440))) {
                trains.add(train);
            }
        }
        trains.sort((a, b) -> a.departure[a.stopAt(from)] % 1440 - b.departure[b.stopAt(from)] % 1440);
        int index = 0;
        for (Train train : trains) {
            int i = train.stopAt(from);
            int j = train.stopAt(to);
            LocalDate runDate = date.minusDays(train.departure[i] / 1440);
            int minutes = train.arrival[j] - train.departure[i];
            float share = (float) minutes / (train.arrival[train.stations.length - 1] - train.departure[0]);
            xml.append("<item>")
                    .append(element("index", index++))
                    .append(element("train_type", train.type))
                    .append(element("train_number", train.number));
            if (train.thread != null) {
                xml.append(element("train_thread", train.thread));
            }
            xml.append(element("title", train.title()))
                    .append(element("title_station_from", STATIONS[from][1]))
                    .append(element("title_station_to", STATIONS[to][1]))
                    .append(element("from_station_db", STATIONS[from][1]))
                    .append(element("from_station", STATIONS[from][4]))
                    .append(element("to_station_db", STATIONS[to][1]))
                    .append(element("to_station", STATIONS[to][4]))
                    .append(element("from_time_formatted", dateTime(runDate, train.departure[i])))
                    .append(element("to_time_formatted", dateTime(runDate, train.arrival[j])))
                    .append(element("duration", clock(minutes)))
                    .append(element("train_days", days(train.days)));
            float minPrice = Float.MAX_VALUE;
            StringBuilder places = new StringBuilder();
            for (Cabin cabin : train.cabins) {
                float price = money(cabin.price * share);
                minPrice = Math.min(minPrice, price);
                places.append("<item>").append(element("free_seats", cabin.seats))
                        .append(element("price", price))
                        .append("<price_multi><item name=\"").append(cabin.classCode).append("\">")
                        .append("<prices>").append(element("item", price)).append("</prices>")
                        .append(element("places", cabin.seats))
                        .append(element("classservice", cabin.classCode))
                        .append("</item></price_multi>")
                        .append(element("car_type", cabin.classCode.charAt(0) - '0'))
                        .append("</item>");
            }
            if (train.cabins.length == 0) {
                minPrice = money(train.fare * share);
            }
            xml.append("<places>").append(places).append("</places>");
            xml.append(element("min_price", minPrice))
                    .append(element("is_ereg_possible", train.cabins.length > 0 ? 1 : 0))
                    .append(element("is_fast_train", train.type.endsWith("_business") ? 1 : 0))
                    .append(element("is_class_train", train.type.equals("international") ? 1 : 0))
                    .append("</item>");
        }
        xml.append("</routes></data>\n");
        return new String[] {"200", "text/xml", xml.toString()};
    }

    /** The stops of the train named by its thread or its number. */
    private String[] train(Map<String, String> form) {
        LocalDate.parse(required(form, "date"));
        required(form, "lang");
        String thread = form.get("thread");
        String number = thread == null ? required(form, "train") : null;
        Train train = null;
        for (Train candidate : TRAINS) {
            if (thread != null ? thread.equals(candidate.thread) : number.equals(candidate.number)) {
                train = candidate;
            }
        }
        if (train == null) {
            return new String[] {"404", "text/plain", "No such train"};
        }
        int last = train.stations.length - 1;
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<data>")
                .append(element("title", train.title()))
                .append(element("number", train.number))
                .append(element("godays", days(train.days)))
                .append(element("from", STATIONS[train.stations[0]][1]))
                .append(element("to", STATIONS[train.stations[last]][1]))
                .append(element("type", train.type))
                .append("<stops>");
        for (int i = 0; i <= last; i++) {
            int arrival = train.arrival[i];
            int departure = train.departure[i];
            xml.append("<item>").append(element("station", STATIONS[train.stations[i]][1]));
            if (arrival >= 0) {
                xml.append(element("arrival", clock(arrival % 1440)));
            }
            if (departure >= 0) {
                xml.append(element("departure", clock(departure % 1440)));
            }
            xml.append(element("waiting", arrival >= 0 && departure >= 0 ? String.valueOf(departure - arrival) : "-"))
                    .append(element("time_in_way", arrival >= 0 ? arrival - train.departure[0] : 0))
                    .append(element("new_day", (arrival >= 0 ? arrival : departure) / 1440))
                    .append(element("station_id", STATIONS[train.stations[i]][4]))
                    .append("</item>");
        }
        xml.append("</stops></data>\n");
        return new String[] {"200", "text/xml", xml.toString()};
    }

    /** Today's trains at the station, in the order they call there, as the board's table rows. */
    private String[] tablo(Map<String, String> query) {
        int station;
        try {
            station = station(required(query, "set_exp"));
        } catch (IllegalArgumentException e) {
            return new String[] {"404", "text/plain", e.getMessage()};
        }
        LocalDate today = LocalDate.now();
        List<String[]> rows = new ArrayList<>();
        for (Train train : TRAINS) {
            int i = train.stopAt(station);
            if (i < 0) {
                continue;
            }
            int arrival = train.arrival[i];
            int departure = train.departure[i];
            int time = departure >= 0 ? departure : arrival;
            if (!train.runsOn(today.minusDays(time / 1440))) {
                continue;
            }
            String type = train.type.replace('_', ' ');
            rows.add(new String[] {String.format("%04d", time % 1440),
                    "<tr class=\"b-train\">"
                            + "<td class=\"train_item\"><div class=\"train_inner\"><i class=\"b-pic " + train.type + "\"></i>"
                            + "<small class=\"train_id\">" + train.number + "</small>"
                            + "<span class=\"train_text\">" + train.title() + "</span>"
                            + "<div class=\"train_description\">" + Character.toUpperCase(type.charAt(0)) + type.substring(1) + "</div></div></td>"
                            + "<td class=\"train_time\"><b class=\"train_start-time\">" + (departure >= 0 ? clock(departure % 1440) : "") + "</b>"
                            + "<b class=\"train_end-time\">" + (arrival >= 0 ? clock(arrival % 1440) : "") + "</b></td>"
                            + "<td class=\"train_number\">" + train.numbering + "</td>"
                            + "<td class=\"train_way\">" + train.way + "</td>"
                            + "<td class=\"train_platform\">" + (train.platform > 0 ? String.valueOf(train.platform) : "") + "</td>"
                            + "<td class=\"warning\">" + (departure < 0 ? "Terminates here" : "") + "</td></tr>\n"});
        }
        rows.sort((a, b) -> a[0].compareTo(b[0]));
        StringBuilder html = new StringBuilder("<!DOCTYPE html>\n<html><head><title>")
                .append(STATIONS[station][1]).append(' ').append(today)
                .append("</title></head><body><table class=\"b-tablo\">\n");
        for (String[] row : rows) {
            html.append(row[1]);
        }
        html.append("</table></body></html>\n");
        return new String[] {"200", "text/html", html.toString()};
    }

    private static void appendStation(StringBuilder xml, String tag, int station, String sentName) {
        String[] s = STATIONS[station];
        xml.append('<').append(tag).append('>')
                .append(element("id", station + 1))
                .append(element("station_code_exp", s[4]))
                .append(element("station_code_esr", s[5]))
                .append(element("name", sentName))
                .append(element("st_name_ru", s[1]))
                .append(element("country_name_ru", s[3]))
                .append(element("region_name_ru", s[2]))
                .append("</").append(tag).append('>');
    }

    /** The index of the station with this express code; an unknown code is a bad request. */
    private static int station(String exp) {
        for (int i = 0; i < STATIONS.length; i++) {
            if (STATIONS[i][4].equals(exp)) {
                return i;
            }
        }
        throw new IllegalArgumentException("unknown station " + exp);
    }

    private static String required(Map<String, String> fields, String name) {
        String value = fields.get(name);
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("missing " + name);
        }
        return value;
    }

    private static Map<String, String> readForm(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        try (InputStream in = exchange.getRequestBody()) {
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
        }
        return parseQuery(body.toString(StandardCharsets.UTF_8.name()));
    }

    private static Map<String, String> parseQuery(String text) {
        Map<String, String> fields = new HashMap<>();
        if (text != null) {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    fields.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                }
            }
        }
        return fields;
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, StandardCharsets.UTF_8.name());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String element(String tag, Object value) {
        String text = String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        return "<" + tag + ">" + text + "</" + tag + ">";
    }

    /** Minutes as HH:mm. */
    private static String clock(int minutes) {
        return String.format(Locale.ROOT, "%02d:%02d", minutes / 60, minutes % 60);
    }

    /** The moment minutes after midnight of date, as yyyy-MM-dd HH:mm:ss. */
    private static String dateTime(LocalDate date, int minutes) {
        return date.plusDays(minutes / 1440) + " " + clock(minutes % 1440) + ":00";
    }

    private static float money(float value) {
        return Math.round(value * 100) / 100f;
    }

    private static String days(String days) {
        if (days.equals(DAILY)) {
            return "daily";
        }
        StringBuilder text = new StringBuilder();
        for (int d = 0; d < 7; d++) {
            if (days.charAt(d) == '1') {
                text.append(text.length() > 0 ? ", " : "").append(DAY_NAMES[d]);
            }
        }
        return text.toString();
    }

    /** A class of cabins on a long-distance train: its code, free seats and the whole-way price. */
    private static final class Cabin {
        final String classCode;
        final int seats;
        final float price;

        Cabin(String classCode, int seats, float price) {
            this.classCode = classCode;
            this.seats = seats;
            this.price = price;
        }
    }

    /**
     * A train and its stops. Stops are given as station code, arrival, departure ("-" for none,
     * "+HH:mm" on the day after leaving the origin), kept as minutes after the origin day's midnight.
     */
    private static final class Train {
        final String number;
        final String type;
        final String thread;
        final String days;
        final float fare;
        final int platform;
        final int way;
        final String numbering;
        final Cabin[] cabins;
        final int[] stations;
        final int[] arrival;
        final int[] departure;

        Train(String number, String type, String thread, String days, float fare, int platform, int way,
                String numbering, Cabin[] cabins, String... stops) {
            this.number = number;
            this.type = type;
            this.thread = thread;
            this.days = days;
            this.fare = fare;
            this.platform = platform;
            this.way = way;
            this.numbering = numbering;
            this.cabins = cabins;
            int count = stops.length / 3;
            stations = new int[count];
            arrival = new int[count];
            departure = new int[count];
            for (int i = 0; i < count; i++) {
                for (int s = 0; s < STATIONS.length; s++) {
                    if (STATIONS[s][0].equals(stops[3 * i])) {
                        stations[i] = s;
                    }
                }
                arrival[i] = minutes(stops[3 * i + 1]);
                departure[i] = minutes(stops[3 * i + 2]);
            }
        }

        private static int minutes(String time) {
            if (time.equals("-")) {
                return -1;
            }
            Matcher m = Pattern.compile("(\\+?)(\\d\\d):(\\d\\d)").matcher(time);
            m.matches();
            return (m.group(1).isEmpty() ? 0 : 1440) + Integer.parseInt(m.group(2)) * 60 + Integer.parseInt(m.group(3));
        }

        int stopAt(int station) {
            for (int i = 0; i < stations.length; i++) {
                if (stations[i] == station) {
                    return i;
                }
            }
            return -1;
        }

        boolean runsOn(LocalDate date) {
            return days.charAt(date.getDayOfWeek().getValue() - 1) == '1';
        }

        String title() {
            return STATIONS[stations[0]][1] + " - " + STATIONS[stations[stations.length - 1]][1];
        }
    }
}
