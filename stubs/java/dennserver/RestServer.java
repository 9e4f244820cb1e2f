// Stand-in for the app's REST server (Networking.BASE_URL), which is not served here. Written from
// the client's calls in interfaces/RequestType and utils/Networking; state is kept in memory and
// one-time codes are written to the log, as no mail can be sent.
package dennserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runs an HTTP JSON API in memory on the JDK's built-in server, after loading a model and serial
 * catalogue and an event list from classpath resources. Every request goes through the
 * synchronized handle. It serves files under /api/images/, sends POST /api/upload-image to the
 * multipart reader, and otherwise parses the JSON body into a field map for call, which dispatches
 * on the path after /api/. Accounts, device links, measurement records and uploaded images live
 * only in this instance's fields. Answers are status/message/payload maps built by ok and fail,
 * with status as the text "true" or "false". One-time codes are printed to standard output and
 * copied to lastCode.
 */
public class RestServer {

    /** The last one-time code written to the log (read by tests). */
    public static volatile String lastCode;

    /**
     * save_hband_data needs at least one of these keys in a record, and the single-measurement
     * query accepts only these names as its kind.
     */
    private static final List<String> MEASUREMENTS = Arrays.asList(
            "steps", "distance", "calories", "pulse", "systolic", "diastolic", "temperature", "oxygen");

    /**
     * Kept in users under its id. otp and resetOtp hold the pending sign-up and reset codes and
     * are set to null once matched, so each code passes one check only.
     */
    private static class User {
        String id, email, mobile, countryCode, password, token, otp, resetOtp;
        String name = "", lastName = "", secondName = "", gender = "", dob = "", image = "";
        boolean verified, resetVerified;
    }

    /**
     * Joins a user to a catalogue serial. moduleStatus stays null until module_status stores a
     * parsed map.
     */
    private static class Link {
        int id;
        String userId, serial, mac, created, updated, uuid;
        Object moduleStatus;
    }

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer http;
    /**
     * models maps a model name to its text attributes, and serials maps a serial number to a model
     * name. Both keep the catalogue's order, which device uses to number s_id.
     */
    private final Map<String, Map<String, String>> models;
    private final Map<String, String> serials;
    /**
     * Read once at start and copied on each my-air request, so answers never change this list.
     */
    private final List<Map<String, Object>> events;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final List<Link> links = new ArrayList<>();
    /**
     * Each saved measurement as a map of text fields, in arrival order; queries build new row maps
     * and leave these unchanged.
     */
    private final List<Map<String, String>> records = new ArrayList<>();
    /**
     * Uploaded image bytes keyed by generated file name; serveImage looks here before the
     * classpath.
     */
    private final Map<String, byte[]> uploads = new HashMap<>();
    /**
     * Ids only ever count up from 1, so a link id is not reused after remove-device.
     */
    private int nextUser = 1, nextLink = 1, nextUpload = 1;

    private RestServer(String host, int port) throws IOException {
        // catalogue.json must hold "models" and "serials" objects, or get returns null and the
        // constructor throws. Gson reads nested objects under an Object value as maps, which the
        // casts below depend on.
        Map<String, Map<String, Object>> catalogue = readJson("catalogue.json",
                new TypeToken<Map<String, Map<String, Object>>>() {}.getType());
        models = new LinkedHashMap<>();
        catalogue.get("models").forEach((k, v) -> models.put(k, (Map<String, String>) v));
        serials = new LinkedHashMap<>();
        catalogue.get("serials").forEach((k, v) -> serials.put(k, (String) v));
        events = readJson("events.json", new TypeToken<List<Map<String, Object>>>() {}.getType());
        // Backlog 0 leaves the queue length to the system. With no executor set, exchanges run on
        // the server's own thread. The server is started before the constructor returns, so port()
        // is valid at once.
        http = HttpServer.create(new InetSocketAddress(host, port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on host:port (port 0 picks a free one). */
    public static RestServer start(String host, int port) throws IOException {
        return new RestServer(host, port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        // A delay of 0 closes the server without waiting for exchanges still in progress.
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        String host = args.length > 1 ? args[1] : "127.0.0.1";
        RestServer server = start(host, args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("REST server replacement at http://" + host + ":" + server.port() + "/api/");
    }

    private <T> T readJson(String name, java.lang.reflect.Type type) throws IOException {
        // A missing resource is turned into an IOException here instead of being passed to Gson as
        // a null reader.
        try (InputStream in = RestServer.class.getResourceAsStream("/dennserver/" + name)) {
            if (in == null)
                throw new IOException("missing resource dennserver/" + name);
            return gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), type);
        }
    }

    /**
     * Because this method is synchronized, one request runs at a time, and the maps, lists and
     * counters need no other locking.
     */
    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            // The body is read in full before routing, whatever the path.
            byte[] body = ex.getRequestBody().readAllBytes();
            // Image paths are served for any method and before the POST check, so the URLs handed
            // out by my-air, device and uploadImage work with a plain GET.
            if (path.startsWith("/api/images/")) {
                serveImage(ex, path.substring("/api/images/".length()));
                return;
            }
            if (!path.startsWith("/api/") || !ex.getRequestMethod().equals("POST")) {
                send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String endpoint = path.substring("/api/".length());
            Map<String, Object> answer;
            if (endpoint.equals("upload-image")) {
                answer = uploadImage(ex, body);
            } else {
                // Gson returns null for an empty body, which becomes an empty map, so handlers see
                // every field as absent. Malformed JSON throws and is caught below.
                Map<String, Object> fields = gson.fromJson(new String(body, StandardCharsets.UTF_8),
                        new TypeToken<Map<String, Object>>() {}.getType());
                // The base URL is built from the request's Host header, so image links point at
                // the host and port the client used.
                answer = call(endpoint, fields == null ? new HashMap<>() : fields, baseUrl(ex));
            }
            // call returns null only for an endpoint name it does not know.
            if (answer == null) {
                send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            // A RuntimeException, such as bad JSON or a value of the wrong type, is logged and
            // answered as a failure with HTTP 200, the same shape as a handler's own failure. An
            // IOException passes to the server.
            e.printStackTrace();
            send(ex, 200, "application/json; charset=utf-8",
                    gson.toJson(fail("Неверный запрос")).getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * Endpoint names are matched literally, including the "v1.0/" prefix. Lookups use "id" or
     * "user_id" as each branch shows.
     */
    private Map<String, Object> call(String endpoint, Map<String, Object> fields, String base) {
        User user;
        switch (endpoint) {
            case "signup": {
                // Duplicate check: email compares without case and mobile compares exactly. The
                // account starts unverified.
                String email = str(fields, "email"), mobile = str(fields, "mobile"), password = str(fields, "password");
                if (empty(email) || empty(mobile) || empty(password))
                    return fail("Не все поля заполнены");
                for (User u : users.values())
                    if (email.equalsIgnoreCase(u.email) || mobile.equals(u.mobile))
                        return fail("Пользователь с такой почтой или телефоном уже зарегистрирован");
                // The user is stored before the code is made, so the code's log line can show the
                // new id.
                user = new User();
                user.id = String.valueOf(nextUser++);
                user.email = email;
                user.mobile = mobile;
                user.countryCode = str(fields, "country_code") == null ? "" : str(fields, "country_code");
                user.password = password;
                user.token = UUID.randomUUID().toString();
                users.put(user.id, user);
                // The answer already carries the token, and is_verified is "0" until verify-otp
                // passes.
                user.otp = newCode("sign-up", user);
                return ok("Код подтверждения отправлен", token(user));
            }
            // username may be the email in any case, the mobile, or the country code joined to the
            // mobile (see byUsername). An unverified account can still log in; is_verified tells
            // the client.
            case "login":
                user = byUsername(str(fields, "username"));
                if (user == null || !user.password.equals(str(fields, "password")))
                    return fail("Неверный логин или пароль");
                return ok("Вход выполнен", token(user));
            // The previous code is replaced, so only the newest one passes verify-otp.
            case "resend-otp":
                if ((user = users.get(str(fields, "id"))) == null)
                    return fail("Пользователь не найден");
                user.otp = newCode("sign-up", user);
                return ok("Код отправлен повторно", null);
            case "verify-otp":
                if ((user = users.get(str(fields, "id"))) == null)
                    return fail("Пользователь не найден");
                // A code that has already been used is null, so sending it a second time fails.
                if (user.otp == null || !user.otp.equals(str(fields, "otp")))
                    return fail("Неверный код подтверждения");
                user.otp = null;
                user.verified = true;
                return ok("Аккаунт подтверждён", token(user));
            // The reset code is kept apart from otp, so a pending sign-up code stays valid.
            case "forgot-otp":
                if ((user = byUsername(str(fields, "username"))) == null)
                    return fail("Пользователь не найден");
                user.resetOtp = newCode("password reset", user);
                return ok("Код восстановления отправлен", null);
            case "verify-forgot-otp":
                if ((user = byUsername(str(fields, "username"))) == null)
                    return fail("Пользователь не найден");
                if (user.resetOtp == null || !user.resetOtp.equals(str(fields, "otp")))
                    return fail("Неверный код подтверждения");
                // Passing the reset check also marks the account verified, and resetVerified
                // allows one reset-password call.
                user.resetOtp = null;
                user.resetVerified = true;
                user.verified = true;
                return ok("Код подтверждён", token(user));
            // Looks the user up by id, not by username. An empty password fails and leaves
            // resetVerified set. A successful change clears it, so the next reset needs a new
            // code.
            case "reset-password":
                if ((user = users.get(str(fields, "id"))) == null)
                    return fail("Пользователь не найден");
                if (!user.resetVerified)
                    return fail("Сначала подтвердите код восстановления");
                if (empty(str(fields, "password")))
                    return fail("Пароль не задан");
                user.password = str(fields, "password");
                user.resetVerified = false;
                return ok("Пароль изменён", token(user));
            case "me":
                if ((user = users.get(str(fields, "id"))) == null)
                    return fail("Пользователь не найден");
                return ok("Профиль", profile(user));
            // A field that is absent or JSON null keeps the old value, and an empty string clears
            // it. email and mobile are never changed here.
            case "update":
                if ((user = users.get(str(fields, "id"))) == null)
                    return fail("Пользователь не найден");
                user.name = or(str(fields, "name"), user.name);
                user.lastName = or(str(fields, "last_name"), user.lastName);
                user.secondName = or(str(fields, "second_name"), user.secondName);
                user.gender = or(str(fields, "gender"), user.gender);
                user.dob = or(str(fields, "dob"), user.dob);
                return ok("Профиль обновлён", profile(user));
            // The endpoint is matched with this exact spelling. It needs the current password and
            // leaves resetVerified untouched.
            case "change-passowrd":
                if ((user = users.get(str(fields, "id"))) == null)
                    return fail("Пользователь не найден");
                if (!user.password.equals(str(fields, "old_password")))
                    return fail("Текущий пароль введён неверно");
                if (empty(str(fields, "new_password")))
                    return fail("Пароль не задан");
                user.password = str(fields, "new_password");
                return ok("Пароль изменён", null);
            // Lists the user's links in the order they were added, each built by device.
            case "get_devicecilist": {
                if ((user = users.get(str(fields, "user_id"))) == null)
                    return fail("Пользователь не найден");
                List<Map<String, Object>> list = new ArrayList<>();
                for (Link l : links)
                    if (l.userId.equals(user.id))
                        list.add(device(l, base));
                return ok("Список устройств", list);
            }
            // The serial must be in the catalogue. One serial can be linked to several users, but
            // only once per user.
            case "add-device": {
                if ((user = users.get(str(fields, "user_id"))) == null)
                    return fail("Пользователь не найден");
                String serial = str(fields, "serial_number");
                if (!serials.containsKey(serial))
                    return fail("Неизвестный серийный номер");
                if (link(user.id, serial) != null)
                    return fail("Устройство уже добавлено");
                Link l = new Link();
                l.id = nextLink++;
                l.userId = user.id;
                l.serial = serial;
                l.mac = str(fields, "mac_address");
                // Gives "yyyy-MM-dd HH:mm:ss" with a space for the T. LocalDateTime.toString
                // leaves out the seconds when they are zero, giving only HH:mm.
                l.created = l.updated = LocalDateTime.now().withNano(0).toString().replace('T', ' ');
                l.uuid = UUID.randomUUID().toString();
                links.add(l);
                return ok("Устройство добавлено", null);
            }
            // Matches only on the user_id and serial pair. It does not check that the user exists.
            case "remove-device": {
                Link l = link(str(fields, "user_id"), str(fields, "serial_number"));
                if (l == null)
                    return fail("Устройство не найдено");
                links.remove(l);
                return ok("Устройство удалено", null);
            }
            // Always answers with status true. check_serial is an empty list for an unknown
            // serial, otherwise one entry holding the model's attributes, the model name and the
            // serial.
            case "get_serial": {
                String serial = str(fields, "serial_number");
                List<Map<String, Object>> found = new ArrayList<>();
                if (serials.containsKey(serial)) {
                    // Copies the model's attributes so that removing keys leaves the catalogue
                    // intact.
                    Map<String, Object> entry = new LinkedHashMap<>(models.get(serials.get(serial)));
                    entry.remove("bluetooth_name");
                    entry.remove("image");
                    entry.put("model", serials.get(serial));
                    entry.put("serial_number", serial);
                    found.add(entry);
                }
                Map<String, Object> answer = ok("Проверка серийного номера", null);
                answer.put("check_serial", found);
                return answer;
            }
            // Keyed by model name, not by serial.
            case "v1.0/get_bluetooth_name": {
                Map<String, String> model = models.get(str(fields, "model"));
                if (model == null)
                    return fail("Неизвестная модель");
                Map<String, Object> answer = ok("Bluetooth имя", null);
                answer.put("bluetooth_name", model.get("bluetooth_name"));
                return answer;
            }
            case "module_status": {
                Link l = link(str(fields, "user_id"), str(fields, "serial_number"));
                if (l == null)
                    return fail("Устройство не найдено");
                // The field must itself hold JSON text, which is parsed a second time here. A
                // missing field parses to null and fails the check below. The whole map replaces
                // any earlier one and is echoed back.
                Object status = gson.fromJson(str(fields, "module_status"), new TypeToken<Map<String, Object>>() {}.getType());
                if (!(status instanceof Map) || !(((Map<?, ?>) status).get("device_module") instanceof Map))
                    return fail("Неверные настройки модулей");
                l.moduleStatus = status;
                return ok("Настройки модулей сохранены", status);
            }
            // Needs only an existing user. The events are not filtered per user.
            case "my-air": {
                if (users.get(str(fields, "id")) == null)
                    return fail("Пользователь не найден");
                List<Map<String, Object>> data = new ArrayList<>();
                for (Map<String, Object> e : events) {
                    Map<String, Object> event = new LinkedHashMap<>(e);
                    String image = (String) e.get("image");
                    // A relative image name becomes an absolute URL on this server, for example
                    // "a.png" becomes base + "images/a.png". A missing or empty name gives "".
                    event.put("image", empty(image) ? "" : base + "images/" + image);
                    data.add(event);
                }
                Map<String, Object> payload = new LinkedHashMap<>();
                payload.put("data", data);
                return ok("События", payload);
            }
            // Each field is stored as text through str, so a pulse sent as 72.0 is saved as "72".
            // time is optional.
            case "v1.0/save_hband_data": {
                if (users.get(str(fields, "user_id")) == null)
                    return fail("Пользователь не найден");
                Map<String, String> record = new LinkedHashMap<>();
                for (String k : fields.keySet())
                    record.put(k, str(fields, k));
                // Needs a serial, an ISO date that LocalDate.parse accepts, and at least one
                // measurement key.
                if (empty(record.get("serial_number")) || parseDate(record.get("date")) == null
                        || MEASUREMENTS.stream().noneMatch(record::containsKey))
                    return fail("Неполные данные измерения");
                records.add(record);
                return ok("Данные сохранены", null);
            }
            // Returns only rows that carry the requested kind, for the given user and serial,
            // within the chosen date window.
            case "v1.0/get_hband_data_measurement_single": {
                String kind = str(fields, "measurement"), userId = str(fields, "user_id"), serial = str(fields, "serial_number");
                if (!MEASUREMENTS.contains(kind))
                    return fail("Неизвестный тип измерения");
                LocalDate today = LocalDate.now(), from, to;
                // Type "1" is the current Monday-to-Sunday week, so on a Wednesday it runs from
                // two days back to four days ahead. Type "2" is the current calendar month.
                // Anything else, or a missing type, means today only.
                switch (str(fields, "type") == null ? "0" : str(fields, "type")) {
                    case "1": from = today.with(DayOfWeek.MONDAY); to = from.plusDays(6); break;
                    case "2": from = today.withDayOfMonth(1); to = today.withDayOfMonth(today.lengthOfMonth()); break;
                    default: from = to = today;
                }
                List<Map<String, String>> rows = new ArrayList<>();
                for (Map<String, String> r : records) {
                    LocalDate date = parseDate(r.get("date"));
                    // date is never null here, because save_hband_data rejects records whose date
                    // does not parse. A missing user_id or serial matches nothing.
                    if (r.containsKey(kind) && userId != null && userId.equals(r.get("user_id"))
                            && serial != null && serial.equals(r.get("serial_number"))
                            && !date.isBefore(from) && !date.isAfter(to)) {
                        Map<String, String> row = new LinkedHashMap<>();
                        row.put(kind, r.get(kind));
                        row.put("date", r.get("date"));
                        row.put("time", r.get("time"));
                        rows.add(row);
                    }
                }
                // ISO dates sort correctly as text. A missing time compares as the text "null".
                rows.sort(Comparator.comparing((Map<String, String> r) -> r.get("date"))
                        .thenComparing(r -> String.valueOf(r.get("time"))));
                return ok("Данные измерений", rows);
            }
            // Leads to a 404 in handle.
            default:
                return null;
        }
    }

    /**
     * Reads the boundary from Content-Type, with or without quotes. Needs an "id" field naming an
     * existing user and a non-empty file part.
     */
    private Map<String, Object> uploadImage(HttpExchange ex, byte[] body) {
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (!m.find())
            return fail("Ожидается multipart/form-data");
        String id = null;
        byte[] image = null;
        // ISO-8859-1 maps each byte to one char and back, so the file bytes survive the string
        // split unchanged. The preamble and the closing "--" piece have no blank line and are
        // skipped.
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split("--" + Pattern.quote(m.group(1)))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0)
                continue;
            String headers = part.substring(0, split);
            // Drops the CRLF that comes before the next delimiter. Math.max keeps very short
            // content from ending before it starts.
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            // Any part with filename= counts as the image, and the last one wins. The id text is
            // decoded again as UTF-8.
            if (headers.contains("filename="))
                image = content.getBytes(StandardCharsets.ISO_8859_1);
            else if (name.find() && name.group(1).equals("id"))
                id = new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
        }
        User user = users.get(id);
        if (user == null)
            return fail("Пользователь не найден");
        if (image == null || image.length == 0)
            return fail("Изображение не передано");
        // Names run avatar1.jpg, avatar2.jpg and so on, always ending in .jpg, so serveImage sends
        // them as image/jpeg. Earlier uploads stay stored after the user's image URL moves on.
        String file = "avatar" + (nextUpload++) + ".jpg";
        uploads.put(file, image);
        user.image = baseUrl(ex) + "images/" + file;
        return ok("Изображение загружено", null);
    }

    /**
     * Uploads are checked first, then classpath files under /dennserver/images/.
     */
    private void serveImage(HttpExchange ex, String name) throws IOException {
        byte[] bytes = uploads.get(name);
        // The pattern lets no "/" into the name, so only files directly in that folder can be
        // found.
        if (bytes == null && name.matches("[A-Za-z0-9_.-]+"))
            try (InputStream in = RestServer.class.getResourceAsStream("/dennserver/images/" + name)) {
                bytes = in == null ? null : in.readAllBytes();
            }
        if (bytes == null)
            send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        else
            send(ex, 200, name.endsWith(".png") ? "image/png" : "image/jpeg", bytes);
    }

    /**
     * The length is sent before the bytes, and closing the stream ends the exchange.
     */
    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String newCode(String purpose, User user) {
        // A number from 0 to 9999, zero-padded, so 42 becomes "0042".
        String code = String.format("%04d", random.nextInt(10000));
        lastCode = code;
        System.out.println("One-time " + purpose + " code for user " + user.id + " (" + user.email + "): " + code);
        return code;
    }

    /**
     * Returns the first match in sign-up order. For a country code "44" and mobile "1234", the
     * usernames "1234" and "441234" both match.
     */
    private User byUsername(String username) {
        if (empty(username))
            return null;
        for (User u : users.values())
            if (username.equalsIgnoreCase(u.email) || username.equals(u.mobile)
                    || username.equals(u.countryCode + u.mobile))
                return u;
        return null;
    }

    private Link link(String userId, String serial) {
        for (Link l : links)
            if (l.userId.equals(userId) && l.serial.equals(serial))
                return l;
        return null;
    }

    /**
     * All values are text apart from module_status, which is the stored map or null.
     */
    private Map<String, Object> device(Link l, String base) {
        String modelName = serials.get(l.serial);
        Map<String, String> model = models.get(modelName);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", String.valueOf(l.id));
        d.put("c_image", "");
        d.put("model", modelName);
        d.put("s_active", "1");
        d.put("u_id", l.userId);
        d.put("s_title", model.get("title"));
        // s_id is the serial's 1-based position in catalogue order, not the link id.
        d.put("s_id", String.valueOf(new ArrayList<>(serials.keySet()).indexOf(l.serial) + 1));
        d.put("mac_address", l.mac);
        d.put("s_updated", l.updated);
        d.put("s_uuid", l.uuid);
        d.put("sub_category", model.get("sub_category"));
        d.put("s_created", l.created);
        d.put("serial_number", l.serial);
        d.put("category", model.get("category"));
        d.put("image", empty(model.get("image")) ? "" : base + "images/" + model.get("image"));
        d.put("module_status", l.moduleStatus);
        return d;
    }

    /**
     * The same id, email, token and is_verified map is returned by signup, login and both verify
     * steps.
     */
    private static Map<String, String> token(User u) {
        Map<String, String> p = new LinkedHashMap<>();
        p.put("id", u.id);
        p.put("email", u.email);
        p.put("token", u.token);
        p.put("is_verified", u.verified ? "1" : "0");
        return p;
    }

    private static Map<String, String> profile(User u) {
        Map<String, String> p = new LinkedHashMap<>();
        p.put("name", u.name);
        p.put("last_name", u.lastName);
        p.put("second_name", u.secondName);
        p.put("email", u.email);
        p.put("country_code", u.countryCode);
        p.put("mobile", u.mobile);
        p.put("image", u.image);
        p.put("dob", u.dob);
        p.put("gender", u.gender);
        return p;
    }

    private static Map<String, Object> ok(String message, Object payload) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", "true");
        answer.put("message", message);
        answer.put("payload", payload);
        return answer;
    }

    private static Map<String, Object> fail(String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", "false");
        answer.put("message", message);
        return answer;
    }

    /**
     * A missing Host header appears in the text as "null".
     */
    private static String baseUrl(HttpExchange ex) {
        return "http://" + ex.getRequestHeaders().getFirst("Host") + "/api/";
    }

    /**
     * Null or malformed text gives null, because LocalDate.parse throws a RuntimeException in both
     * cases.
     */
    private static LocalDate parseDate(String s) {
        try {
            return LocalDate.parse(s);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Body values as text; Gson reads JSON numbers as Double, so 0.0 is given back as "0". */
    private static String str(Map<String, Object> fields, String key) {
        Object v = fields.get(key);
        // Only whole doubles lose their fraction: 5.0 becomes "5" and 36.6 stays "36.6". Strings
        // and booleans pass through String.valueOf.
        if (v instanceof Double && (Double) v == Math.rint((Double) v))
            return String.valueOf(((Double) v).longValue());
        return v == null ? null : String.valueOf(v);
    }

    /**
     * Only null falls back; an empty string is kept.
     */
    private static String or(String value, String fallback) {
        return value == null ? fallback : value;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
