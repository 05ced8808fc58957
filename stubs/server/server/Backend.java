// Stands in for the taxi dispatch backend (old and new API, payments, routes, geocoding, live channel) on one local port.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Backend {
    public static final int DEFAULT_PORT = 18080;
    // Order statuses, as FragmentMain.OrderState ordinals.
    static final int WAITING = 1, SUBMITTED = 2, CAME = 3, IN_PROCESS = 4, DISCARD = 5, SUCCESS = 6, TIMEOUT = 7, DISCARD_BY_DRIVER = 8;
    private static final double SPEED_KMH = 30;
    private static final Pattern CARS = Pattern.compile("driver/get/location/([-\\d.]+),([-\\d.]+)/radius/([\\d.]+)");
    private static final Pattern ORDER_ID = Pattern.compile("order/(get|edit|cancel-customer)/(\\d+)");
    private static final String[] PROFILE_FIELDS = {"name", "gender", "birthday", "email", "facebookId", "vkId", "mobileToken"};
    private static final String[] ORDER_TEXTS = {"addressStart", "addressFinish", "carType", "comment", "paymentMethod", "creditCardId", "phoneNumber", "customerName"};
    private static final String[] ORDER_NUMBERS = {"latitudeStart", "longitudeStart", "latitudeFinish", "longitudeFinish", "priceMultiplier", "estimatedPrice"};

    private final Random random = new Random();
    private final Live live = new Live();
    private final JsonArray cities;
    private final JsonArray addresses;
    private final JsonObject catalog;
    private final List<Driver> drivers = new ArrayList<>();
    private final Map<Integer, Customer> customers = new LinkedHashMap<>();
    private final Map<String, Customer> tokens = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<Integer, Ord> orders = new LinkedHashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final List<JsonObject> supportMessages = new ArrayList<>();
    private int seq = 1000;
    private boolean forcedUpdate;
    private int latestVersion;
    private HttpServer http;
    private ExecutorService pool;
    private int port;

    private static class Customer {
        final JsonObject profile = new JsonObject();
        final JsonArray transactions = new JsonArray();
        final List<JsonObject> cards = new ArrayList<>();
        final List<JsonObject> bought = new ArrayList<>();
        final JsonObject device = new JsonObject();
        JsonObject discount;
        String appliedPromo;
        boolean lastChargeDeclined;

        int id() {
            return profile.get("id").getAsInt();
        }
    }

    private static class Session {
        Customer customer;
        String code;
    }

    private static class Driver {
        JsonObject info;
        JsonArray carTypes;
        JsonArray ratings;
        double lat, lon, bearing;
        Ord order;

        int id() {
            return info.get("id").getAsInt();
        }
    }

    private static class Ord {
        final JsonObject o = new JsonObject();
        Customer customer;
        boolean forFriend;
        Driver driver;
        long cameAt, startedAt;

        int status() {
            return o.get("status").getAsInt();
        }

        boolean active() {
            return status() >= WAITING && status() <= IN_PROCESS;
        }
    }

    private static class Route {
        final List<double[]> points = new ArrayList<>();
        double km, cityKm;
    }

    private static class Unauthorized extends RuntimeException {
    }

    private record Raw(int code, String type, byte[] body) {
    }

    public Backend() {
        Path dir = Path.of("stubs/server/server/data");
        cities = read(dir.resolve("cities.json")).getAsJsonArray();
        addresses = read(dir.resolve("addresses.json")).getAsJsonArray();
        catalog = read(dir.resolve("catalog.json")).getAsJsonObject();
        latestVersion = catalog.get("latestVersionCode").getAsInt();
        for (JsonElement e : read(dir.resolve("drivers.json")).getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            Driver d = new Driver();
            d.lat = o.remove("latitude").getAsDouble();
            d.lon = o.remove("longitude").getAsDouble();
            d.bearing = o.remove("bearing").getAsDouble();
            d.carTypes = o.remove("carTypes").getAsJsonArray();
            d.ratings = o.remove("ratings").getAsJsonArray();
            d.info = o;
            drivers.add(d);
        }
    }

    public static void main(String[] args) throws IOException {
        Backend backend = new Backend();
        backend.start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("Backend stand-in listening on http://localhost:" + backend.port + "/");
    }

    public void start(int port) throws IOException {
        this.port = port;
        http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    public void stop() {
        live.close();
        http.stop(0);
        pool.shutdownNow();
    }

    /** Publishes data on a live channel, as the Centrifugo server would. */
    public void publish(String channel, String data) {
        live.publish(channel, data);
    }

    public synchronized void setForcedUpdate(boolean forced) {
        forcedUpdate = forced;
    }

    /**
     * Moves an order (the newest active one when orderId is null) to its next status as a driver
     * would: waiting, submitted with a driver, driver came, in process, success; or cancels it
     * by the driver. Publishes the order and the driver's position; returns the order, or null.
     */
    public synchronized JsonObject advance(Integer orderId, boolean cancelByDriver) {
        Ord o = orderId != null ? orders.get(orderId)
                : orders.values().stream().filter(Ord::active).reduce((a, b) -> b).orElse(null);
        if (o == null || !o.active()) return null;
        JsonObject j = o.o;
        Driver d = o.driver;
        if (cancelByDriver) {
            j.addProperty("status", DISCARD_BY_DRIVER);
            release(o);
        } else if (o.status() == WAITING) {
            d = drivers.stream().filter(x -> x.order == null && servesType(x, str(j, "carType")))
                    .min(Comparator.comparingDouble(x -> km(x.lat, x.lon, num(j, "latitudeStart"), num(j, "longitudeStart")))).orElse(null);
            if (d == null) {
                j.addProperty("status", TIMEOUT);
            } else {
                o.driver = d;
                d.order = o;
                j.addProperty("idDriver", d.id());
                j.addProperty("status", SUBMITTED);
            }
        } else if (o.status() == SUBMITTED) {
            move(d, num(j, "latitudeStart"), num(j, "longitudeStart"));
            o.cameAt = System.currentTimeMillis();
            j.addProperty("status", CAME);
        } else if (o.status() == CAME) {
            o.startedAt = System.currentTimeMillis();
            j.addProperty("status", IN_PROCESS);
        } else {
            if (hasFinish(j)) move(d, num(j, "latitudeFinish"), num(j, "longitudeFinish"));
            complete(o);
            j.addProperty("status", SUCCESS);
            release(o);
        }
        if (d != null) {
            j.add("driverInfo", driverInfo(d));
            live.publish(carChannel(d), carPosition(d).toString());
        }
        live.publish(orderChannel(o.customer), j.toString());
        return j;
    }

    // ---- HTTP plumbing ----

    private void handle(HttpExchange ex) {
        try {
            Req r = new Req(ex);
            if (r.path.equals("/centrifugo/stream")) {
                live.stream(ex, r.query.get("channel"));
                return;
            }
            Object answer;
            try {
                synchronized (this) {
                    answer = route(r);
                }
            } catch (Unauthorized u) {
                answer = new Raw(401, "application/json", fail("Unauthorized").toString().getBytes(StandardCharsets.UTF_8));
            }
            if (answer == null) answer = new Raw(404, "application/json", fail("Not found").toString().getBytes(StandardCharsets.UTF_8));
            Raw raw = answer instanceof Raw ? (Raw) answer : new Raw(200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
            ex.getResponseHeaders().set("Content-Type", raw.type + (raw.type.startsWith("image") ? "" : "; charset=utf-8"));
            ex.sendResponseHeaders(raw.code, raw.body.length == 0 ? -1 : raw.body.length);
            if (raw.body.length > 0) ex.getResponseBody().write(raw.body);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                ex.sendResponseHeaders(500, -1);
            } catch (IOException ignored) {
                // headers already sent
            }
        } finally {
            ex.close();
        }
    }

    private Object route(Req r) {
        String p = r.path.replaceAll("/+$", "");
        if (p.startsWith("/api/")) return oldApi(r, p.substring(5));
        if (p.startsWith("/v2/")) return newApi(r, p.substring(4));
        if (p.startsWith("/payments/")) return payments(r, p.substring(10));
        if (p.startsWith("/routes/")) return routes(p.substring(8));
        if (p.equals("/pelias/autocomplete")) return pelias(r);
        if (p.startsWith("/centrifugo/")) return centrifugo(r, p.substring(12));
        if (p.startsWith("/control/")) return control(r, p.substring(9));
        if (p.startsWith("/uploads/") && uploads.containsKey(p.substring(9))) return new Raw(200, "image/png", uploads.get(p.substring(9)));
        return null;
    }

    private Object oldApi(Req r, String p) {
        Matcher m = CARS.matcher(p);
        if (m.matches()) return nearestCars(Double.parseDouble(m.group(1)), Double.parseDouble(m.group(2)), Double.parseDouble(m.group(3)));
        return switch (p) {
            case "customer/login" -> login(r);
            case "customer/submitCode" -> submitCode(r);
            case "customer/me" -> ok(me(r).profile);
            case "customer/update" -> updateProfile(r);
            case "customer/updatePosition", "customerstat/setcustomerstat" -> device(r);
            case "customer/deviceinfo" -> {
                device(r);
                JsonObject o = ok(null);
                o.addProperty("shouldUpdate", forcedUpdate);
                yield o;
            }
            case "customer/canPayByBonus" -> canPayOrderByBonus(r);
            case "customer/PayByBonus" -> payOrderByBonus(r);
            case "notification/OrderStatusDelivered", "notification/delivered" -> {
                me(r);
                yield ok(null);
            }
            case "support/get" -> {
                JsonObject city = city(r.i("cityId", 0));
                if (city == null) yield fail("City not found");
                JsonObject s = city.getAsJsonObject("support").deepCopy();
                s.add("cityId", city.get("id"));
                yield ok(s);
            }
            case "payment/history" -> transactions(me(r));
            case "city/nearest" -> {
                JsonArray list = new JsonArray();
                JsonObject city = nearestCity(r.d("latitude", 0), r.d("longitude", 0));
                if (city != null) list.add(geocode(city));
                yield ok(list);
            }
            case "city/getall" -> {
                JsonArray list = new JsonArray();
                for (JsonElement c : cities) list.add(geocode(c.getAsJsonObject()));
                yield ok(list);
            }
            case "settings/get" -> centrifugeSettings(me(r));
            case "order/addrating" -> addRating(r);
            case "promo/get" -> {
                Customer c = me(r);
                JsonObject promo = new JsonObject();
                promo.add("code", c.profile.get("promoCode"));
                promo.add("referFriendTitle", catalog.get("referFriendTitle"));
                yield ok(promo);
            }
            case "promo/check" -> promoCodeOwner(r.p("code")) != null || heldPromo(r.p("code")) != null ? ok(null) : fail("Promo code is not valid");
            case "sticker/categories" -> ok(catalog.get("stickerCategories"));
            case "sticker/get" -> {
                JsonArray list = new JsonArray();
                for (JsonElement s : catalog.getAsJsonArray("stickers")) {
                    if (r.p("categoryId") == null || num(s.getAsJsonObject(), "categoryId") == r.i("categoryId", 0)) list.add(s);
                }
                yield ok(list);
            }
            case "sticker/buy" -> buySticker(me(r), r.i("stickerId", 0));
            case "sticker/boughtCategories" -> {
                Customer c = me(r);
                JsonArray list = new JsonArray();
                for (JsonElement cat : catalog.getAsJsonArray("stickerCategories")) {
                    if (c.bought.stream().anyMatch(b -> num(sticker(b.get("stickerId").getAsInt()), "categoryId") == num(cat.getAsJsonObject(), "id"))) list.add(cat);
                }
                yield ok(list);
            }
            case "sticker/bought" -> {
                // Callers pass a sticker id, a bought-sticker id or a category id here; the id ranges don't overlap.
                int id = r.i("stickerId", 0);
                JsonArray list = new JsonArray();
                for (JsonObject b : me(r).bought) {
                    int stickerId = b.get("stickerId").getAsInt();
                    if (stickerId == id || b.get("id").getAsInt() == id || num(sticker(stickerId), "categoryId") == id) list.add(b);
                }
                yield ok(list);
            }
            default -> null;
        };
    }

    private Object newApi(Req r, String p) {
        Matcher m = ORDER_ID.matcher(p);
        if (m.matches()) {
            Customer c = me(r);
            Ord o = orders.get(Integer.parseInt(m.group(2)));
            if (o == null || o.customer != c) return fail("Order not found");
            if (m.group(1).equals("get")) return ok(o.o);
            if (m.group(1).equals("edit")) return editOrder(r, o);
            if (!o.active() || o.status() == IN_PROCESS) return fail("The order can no longer be cancelled");
            o.o.addProperty("status", DISCARD);
            release(o);
            return ok(o.o);
        }
        return switch (p) {
            case "user/customer/login" -> login(r);
            case "user/customer/submit-code" -> submitCode(r);
            case "user/customer/update-photo" -> {
                JsonObject photo = new JsonObject();
                String path = store(r.files.get("photo"));
                String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                photo.addProperty("id", seq++);
                photo.addProperty("path", path);
                photo.addProperty("created_at", now);
                photo.addProperty("updated_at", now);
                yield ok(photo);
            }
            case "user/customer/check-version" -> {
                JsonObject v = new JsonObject();
                v.addProperty("forced", forcedUpdate);
                v.addProperty("instabugEnabled", false);
                v.addProperty("shouldUpdate", forcedUpdate || r.i("code", 0) < latestVersion);
                yield ok(v);
            }
            case "address/reverse" -> {
                double lat = r.d("latitude", 0), lon = r.d("longitude", 0);
                JsonObject a = addresses.asList().stream().map(JsonElement::getAsJsonObject)
                        .min(Comparator.comparingDouble(x -> km(lat, lon, num(x, "lat"), num(x, "lng")))).orElseThrow();
                JsonObject o = ok(address(a));
                o.add("description", a.get("description"));
                yield o;
            }
            case "address/autocomplete" -> {
                String text = String.valueOf(r.p("text")).toLowerCase(Locale.ROOT).trim();
                int cityId = r.i("cityId", 0);
                JsonArray list = new JsonArray();
                for (JsonElement e : addresses) {
                    JsonObject a = e.getAsJsonObject();
                    String all = (str(a, "name") + " " + str(a, "description")).toLowerCase(Locale.ROOT);
                    if ((cityId == 0 || num(a, "cityId") == cityId) && all.contains(text)) list.add(address(a));
                }
                JsonObject o = ok(list);
                if (list.isEmpty()) o.addProperty("description", "Nothing found for \"" + r.p("text") + "\"");
                yield o;
            }
            case "address/details" -> {
                JsonObject a = addresses.asList().stream().map(JsonElement::getAsJsonObject)
                        .filter(x -> str(x, "id").equals(r.p("id"))).findFirst().orElse(null);
                yield a == null ? fail("Address not found") : ok(address(a));
            }
            case "user/customer/support/send" -> {
                Customer c = me(r);
                if (r.p("body") == null || r.p("body").isBlank()) yield fail("The message is empty");
                JsonObject msg = new JsonObject();
                msg.addProperty("customerId", c.id());
                msg.addProperty("body", r.p("body"));
                msg.addProperty("timestamp", System.currentTimeMillis());
                supportMessages.add(msg);
                yield ok(null);
            }
            case "payment/promo/add" -> {
                String error = applyPromo(me(r), r.p("code"));
                yield error == null ? ok(null) : fail(error);
            }
            case "user/customer/comment-titles" -> ok(catalog.get("commentTitles"));
            case "payment/ckasaa-user/checkFine" -> unpaid(me(r)).isEmpty() ? ok(null) : fail("You have unpaid rides");
            case "payment/ckasaa-user/payFine" -> {
                Customer c = me(r);
                if (unpaid(c).isEmpty()) yield ok(null);
                c.lastChargeDeclined = true;
                yield fail("The card payment was declined");
            }
            case "user/service/drive-tariffs" -> {
                JsonObject city = city(r.i("cityId", 0));
                JsonArray list = new JsonArray();
                if (city != null) for (JsonElement t : city.getAsJsonArray("tariffs")) list.add(tariff(city, t.getAsJsonObject()));
                JsonObject o = ok(list);
                o.addProperty("created", System.currentTimeMillis());
                yield o;
            }
            case "order/create" -> createOrder(r, false);
            case "order/createByPhone" -> createOrder(r, true);
            case "order/active/customer" -> {
                Customer c = me(r);
                Ord o = orders.values().stream().filter(x -> x.customer == c && !x.forFriend && x.active()).reduce((a, b) -> b).orElse(null);
                if (o != null) yield ok(o.o);
                JsonObject none = ok(null);
                none.addProperty("description", "No active order");
                yield none;
            }
            case "user/customer/city-settings" -> {
                JsonObject city = city(r.i("cityId", 0));
                if (city == null) yield fail("City not found");
                JsonObject s = city.getAsJsonObject("settings").deepCopy();
                s.add("cityId", city.get("id"));
                yield ok(s);
            }
            case "order/fare-estimate" -> fareEstimate(r);
            case "payment/canPayByBonus" -> {
                Customer c = me(r);
                JsonObject city = city(r.i("cityId", 0));
                JsonObject data = new JsonObject();
                data.add("balance", c.profile.get("currentBalance"));
                data.addProperty("canPayByBonus", city != null && city.get("canPayByBonus").getAsBoolean());
                yield ok(data);
            }
            case "user/customer/history", "user/customer/caller-history" -> {
                Customer c = me(r);
                boolean friend = p.endsWith("caller-history");
                List<Ord> mine = orders.values().stream().filter(x -> x.customer == c && x.forFriend == friend).toList();
                JsonArray list = new JsonArray();
                for (int i = mine.size() - 1 - r.i("start", 0), n = 0; i >= 0 && n < 10; i--, n++) list.add(history(mine.get(i)));
                yield ok(list);
            }
            case "user/driver/get-comments" -> {
                Driver d = drivers.stream().filter(x -> x.id() == r.i("driverid", 0)).findFirst().orElse(null);
                if (d == null) yield fail("Driver not found");
                JsonArray list = new JsonArray();
                for (int i = d.ratings.size() - 1 - Math.max(0, r.i("page", 1) - 1) * 10, n = 0; i >= 0 && n < 10; i--, n++) list.add(d.ratings.get(i));
                yield ok(list);
            }
            case "payment/share-bonus" -> shareBonus(me(r), r.i("destinationId", 0), r.d("amount", 0));
            case "user/customer/find" -> {
                me(r);
                Customer c = byPhone(r.p("phoneNumber"));
                if (c == null) yield fail("Customer not found");
                JsonObject o = new JsonObject();
                for (String k : new String[]{"id", "name", "phoneNumber", "photo"}) o.add(k, c.profile.get(k));
                yield ok(o);
            }
            case "user/service/alert" -> ok(null);
            case "user/marker/get" -> {
                JsonObject city = city(r.i("cityId", 0));
                yield ok(city == null ? new JsonArray() : city.get("lowPriceMarkers"));
            }
            case "payment/deleteCard", "payment/ckasaa-user/deactivateCard" ->
                    me(r).cards.removeIf(card -> num(card, "id") == r.i("cardId", 0)) ? ok(null) : fail("Card not found");
            case "payment/addcc" -> addCardForm(r);
            default -> null;
        };
    }

    private Object payments(Req r, String p) {
        Customer c = me(r);
        if (p.startsWith("checkLastCharge/")) return c.lastChargeDeclined ? fail("The last payment by card was declined") : ok(null);
        return switch (p) {
            case "getUserCards" -> {
                JsonArray list = new JsonArray();
                c.cards.forEach(list::add);
                yield ok(list);
            }
            case "createCard" -> {
                JsonObject o = new JsonObject();
                o.addProperty("url", "http://localhost:" + port + "/v2/payment/addcc");
                yield ok(o);
            }
            case "discount" -> c.discount != null ? ok(c.discount) : fail("No discount");
            case "customer-discount" -> {
                JsonObject d = catalog.getAsJsonArray("discounts").asList().stream().map(JsonElement::getAsJsonObject)
                        .filter(x -> str(x, "code").equalsIgnoreCase(String.valueOf(r.p("code")))).findFirst().orElse(null);
                if (d == null) yield fail("Discount code not found");
                c.discount = d.deepCopy();
                c.discount.addProperty("id", seq++);
                c.discount.addProperty("customerId", c.id());
                c.discount.add("leftCount", d.get("maxOrdersPerUserCount"));
                yield ok(c.discount);
            }
            default -> null;
        };
    }

    private Object centrifugo(Req r, String p) {
        if (p.equals("connect")) return live.known(r.p("user"), r.p("token")) ? ok(null) : new Raw(401, "application/json", new byte[0]);
        // Publishing here needs no API key and takes the raw body as data, where Centrifugo's
        // server API expects a JSON command authorised by an API key.
        if (p.equals("publish") && r.p("channel") != null) {
            live.publish(r.p("channel"), new String(r.raw, StandardCharsets.UTF_8).trim());
            return ok(null);
        }
        return null;
    }

    private Object control(Req r, String p) {
        if (p.equals("advance")) {
            JsonObject o = advance(r.p("orderId") == null ? null : r.i("orderId", 0), "1".equals(r.p("cancel")) || "true".equals(r.p("cancel")));
            return o == null ? fail("No active order") : ok(o);
        }
        if (p.equals("forced-update")) {
            setForcedUpdate(!"false".equals(r.p("forced")));
            return ok(null);
        }
        if (p.equals("latest-version")) {
            latestVersion = r.i("code", latestVersion);
            return ok(null);
        }
        return null;
    }

    // ---- customers ----

    private Customer me(Req r) {
        Customer c = tokens.get(r.header("customerToken"));
        if (c == null) throw new Unauthorized();
        return c;
    }

    private Customer byPhone(String phone) {
        String digits = String.valueOf(phone).replaceAll("\\D", "");
        return customers.values().stream().filter(c -> !digits.isEmpty() && str(c.profile, "phoneNumber").replaceAll("\\D", "").equals(digits)).findFirst().orElse(null);
    }

    private JsonObject login(Req r) {
        String phone = r.p("phoneNumber");
        if (phone == null || phone.replaceAll("\\D", "").isEmpty()) return fail("Phone number is required");
        Customer c = byPhone(phone);
        if (c == null) c = newCustomer(phone, r.p("promoCode"));
        for (String k : new String[]{"name", "birthday", "email", "platform"}) {
            if (r.p(k) != null) c.profile.addProperty(k, r.p(k));
        }
        if (r.p("photoPath") != null) setPhoto(c, r.p("photoPath"));
        Session s = new Session();
        s.customer = c;
        s.code = String.valueOf(1000 + random.nextInt(9000));
        String sessionId = UUID.randomUUID().toString();
        sessions.put(sessionId, s);
        JsonObject data = new JsonObject();
        data.addProperty("code", Integer.parseInt(s.code));
        data.addProperty("sessionId", sessionId);
        return ok(data);
    }

    private JsonObject submitCode(Req r) {
        Session s = sessions.get(r.p("sessionId"));
        if (s == null || !s.code.equals(r.p("code"))) return fail("Wrong code");
        sessions.remove(r.p("sessionId"));
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, s.customer);
        s.customer.profile.addProperty("sessionToken", token);
        return ok(s.customer.profile);
    }

    private Customer newCustomer(String phone, String promo) {
        Customer c = new Customer();
        JsonObject city = cities.get(0).getAsJsonObject();
        int id = seq++;
        c.profile.addProperty("id", id);
        for (String k : new String[]{"name", "photo", "photoThumb", "mobileToken", "sessionToken", "platform", "email", "facebookId", "vkId", "gender", "birthday"}) {
            c.profile.addProperty(k, "");
        }
        c.profile.addProperty("phoneNumber", phone);
        c.profile.addProperty("promoCode", "FRIEND" + id);
        c.profile.add("currencyCode", city.get("currencyCode"));
        c.profile.add("currencySymbol", city.get("currencySymbol"));
        c.profile.addProperty("currentBalance", 0);
        customers.put(id, c);
        credit(c, num(catalog, "registrationBonus"), "registrationCustomer", "Registration bonus", null);
        if (promo != null && !promo.isEmpty()) applyPromo(c, promo);
        return c;
    }

    private JsonObject updateProfile(Req r) {
        Customer c = me(r);
        if (r.files.containsKey("photo")) setPhoto(c, store(r.files.get("photo")));
        for (String k : PROFILE_FIELDS) {
            if (r.body.get(k) != null) c.profile.addProperty(k, r.body.get(k));
        }
        String promo = r.body.get("promoCode");
        if (promo != null && !promo.isEmpty() && c.appliedPromo == null) applyPromo(c, promo);
        return ok(c.profile);
    }

    private JsonObject device(Req r) {
        Customer c = me(r);
        for (Map.Entry<String, String> e : r.query.entrySet()) c.device.addProperty(e.getKey(), e.getValue());
        for (Map.Entry<String, String> e : r.body.entrySet()) c.device.addProperty(e.getKey(), e.getValue());
        return ok(null);
    }

    private String store(byte[] image) {
        String name = (seq++) + ".png";
        uploads.put(name, image);
        return "uploads/" + name;
    }

    private void setPhoto(Customer c, String path) {
        c.profile.addProperty("photo", path);
        c.profile.addProperty("photoThumb", path);
    }

    private JsonObject centrifugeSettings(Customer c) {
        String user = "customer" + c.id();
        JsonObject data = new JsonObject();
        data.addProperty("url", "http://localhost:" + port + "/centrifugo");
        data.addProperty("userName", user);
        data.addProperty("token", live.credentials.computeIfAbsent(user, u -> UUID.randomUUID().toString().replace("-", "")));
        data.addProperty("time", System.currentTimeMillis() / 1000);
        data.addProperty("channel", orderChannel(c));
        return ok(data);
    }

    // ---- balance, promo codes, stickers ----

    private void credit(Customer c, double amount, String type, String comment, Ord order) {
        double balance = Math.round((c.profile.get("currentBalance").getAsDouble() + amount) * 100) / 100.0;
        c.profile.addProperty("currentBalance", balance);
        long now = System.currentTimeMillis();
        JsonObject t = new JsonObject();
        t.addProperty("type", type);
        t.add("currencySymbol", c.profile.get("currencySymbol"));
        t.add("currencyCode", c.profile.get("currencyCode"));
        t.addProperty("transactionValue", String.format(Locale.ROOT, "%.2f", amount));
        t.addProperty("date", new SimpleDateFormat("dd.MM.yyyy").format(new Date(now)));
        t.addProperty("timestamp", String.valueOf(now / 1000));
        t.addProperty("icon", "");
        t.addProperty("comment", comment);
        t.addProperty("locale", "en");
        if (order != null) {
            t.addProperty("orderId", order.o.get("id").getAsInt());
            t.add("orderAddressStart", order.o.get("addressStart"));
            t.add("orderAddressFinish", order.o.get("addressFinish"));
        }
        c.transactions.add(t);
    }

    private JsonObject transactions(Customer c) {
        JsonObject o = new JsonObject();
        o.addProperty("isError", false);
        o.addProperty("code", 0);
        o.addProperty("description", "");
        o.add("headerText", catalog.get("referFriendTitle"));
        o.add("data", c.transactions);
        return o;
    }

    private Customer promoCodeOwner(String code) {
        return customers.values().stream().filter(c -> str(c.profile, "promoCode").equalsIgnoreCase(String.valueOf(code))).findFirst().orElse(null);
    }

    private JsonObject heldPromo(String code) {
        return catalog.getAsJsonArray("promoCodes").asList().stream().map(JsonElement::getAsJsonObject)
                .filter(x -> str(x, "code").equalsIgnoreCase(String.valueOf(code))).findFirst().orElse(null);
    }

    /** Applies a held promo code or another customer's referral code; returns an error text or null. */
    private String applyPromo(Customer c, String code) {
        if (c.appliedPromo != null) return "You already have promo code";
        Customer owner = promoCodeOwner(code);
        JsonObject held = heldPromo(code);
        if (owner == c || (owner == null && held == null)) return "Promo code is not valid";
        c.appliedPromo = code;
        if (held != null) {
            credit(c, num(held, "bonus"), "promoCustomerReferred", "Promo code " + code, null);
        } else {
            credit(c, num(catalog, "referralBonus"), "promoCustomerReferred", "Promo code " + code, null);
            credit(owner, num(catalog, "referralBonus"), "promoCustomerReference", "Friend joined with your code: " + str(c.profile, "phoneNumber"), null);
        }
        return null;
    }

    private JsonObject shareBonus(Customer c, int destinationId, double amount) {
        Customer to = customers.get(destinationId);
        if (to == null || to == c) return fail("Customer not found");
        if (amount <= 0 || amount > c.profile.get("currentBalance").getAsDouble()) return fail("Not enough bonus on balance");
        credit(c, -amount, "share", "Sent to " + str(to.profile, "phoneNumber"), null);
        credit(to, amount, "shareReceive", "Received from " + str(c.profile, "phoneNumber"), null);
        return ok(null);
    }

    private JsonObject sticker(int id) {
        return catalog.getAsJsonArray("stickers").asList().stream().map(JsonElement::getAsJsonObject)
                .filter(x -> num(x, "id") == id).findFirst().orElse(null);
    }

    private JsonObject buySticker(Customer c, int stickerId) {
        JsonObject s = sticker(stickerId);
        if (s == null) return fail("Sticker not found");
        double price = Double.parseDouble(str(s, "price"));
        if (!s.get("availability").getAsBoolean() || num(s, "leftCount") < 1) return fail("This sticker is sold out");
        if (price > c.profile.get("currentBalance").getAsDouble()) return fail("Not enough bonus on balance");
        credit(c, -price, "stickerBuy", str(s, "title"), null);
        int left = (int) num(s, "leftCount") - 1;
        s.addProperty("leftCount", left);
        s.addProperty("availability", left > 0);
        JsonObject b = new JsonObject();
        b.addProperty("id", seq++);
        b.add("previewImageUrl", s.get("previewIconUrl"));
        b.addProperty("userId", c.id());
        b.addProperty("stickerId", stickerId);
        b.addProperty("couponId", seq++);
        c.bought.add(b);
        return ok(null);
    }

    // ---- cities, addresses, drivers ----

    private JsonObject city(int id) {
        return cities.asList().stream().map(JsonElement::getAsJsonObject).filter(c -> num(c, "id") == id).findFirst().orElse(null);
    }

    /** The nearest city whose service radius holds the point, or null. */
    private JsonObject nearestCity(double lat, double lon) {
        return cities.asList().stream().map(JsonElement::getAsJsonObject)
                .filter(c -> km(lat, lon, num(c, "latitude"), num(c, "longitude")) <= num(c, "radius"))
                .min(Comparator.comparingDouble(c -> km(lat, lon, num(c, "latitude"), num(c, "longitude")))).orElse(null);
    }

    private static JsonObject geocode(JsonObject city) {
        JsonObject g = new JsonObject();
        for (String k : new String[]{"id", "city", "latitude", "longitude"}) g.add(k, city.get(k));
        g.add("cityId", city.get("id"));
        return g;
    }

    private static JsonObject tariff(JsonObject city, JsonObject t) {
        JsonObject o = t.deepCopy();
        o.add("cityId", city.get("id"));
        o.add("city", city.get("city"));
        o.add("currencyCode", city.get("currencyCode"));
        o.add("currencySymbol", city.get("currencySymbol"));
        return o;
    }

    private static JsonObject address(JsonObject a) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "name", "description", "lat", "lng"}) o.add(k, a.get(k));
        return o;
    }

    private JsonObject pelias(Req r) {
        // With no boundary.circle parameters the circle still applies, centred on 0,0 with a 50 km
        // radius, where Pelias applies no circle filter.
        double lat = r.d("boundary.circle.lat", 0), lon = r.d("boundary.circle.lon", 0), radius = r.d("boundary.circle.radius", 50);
        String text = String.valueOf(r.p("text")).toLowerCase(Locale.ROOT);
        JsonArray features = new JsonArray();
        for (JsonElement e : addresses) {
            JsonObject a = e.getAsJsonObject();
            if (!(str(a, "name") + " " + str(a, "description")).toLowerCase(Locale.ROOT).contains(text)
                    || km(lat, lon, num(a, "lat"), num(a, "lng")) > radius) continue;
            JsonObject geometry = new JsonObject();
            geometry.addProperty("type", "Point");
            JsonArray coordinates = new JsonArray();
            coordinates.add(a.get("lng"));
            coordinates.add(a.get("lat"));
            geometry.add("coordinates", coordinates);
            JsonObject properties = new JsonObject();
            properties.add("id", a.get("id"));
            properties.add("name", a.get("name"));
            properties.addProperty("label", str(a, "name") + ", " + str(a, "description"));
            JsonObject f = new JsonObject();
            f.addProperty("type", "Feature");
            f.add("geometry", geometry);
            f.add("properties", properties);
            features.add(f);
        }
        // The collection has no geocoding or bbox block, and each feature carries only id, name
        // and label properties, unlike a Pelias answer.
        JsonObject o = new JsonObject();
        o.addProperty("type", "FeatureCollection");
        o.add("features", features);
        return o;
    }

    private JsonObject nearestCars(double lat, double lon, double radiusKm) {
        JsonArray list = new JsonArray();
        for (Driver d : drivers) {
            if (d.order == null && km(lat, lon, d.lat, d.lon) <= radiusKm) list.add(carPosition(d));
        }
        return ok(list);
    }

    private static boolean servesType(Driver d, String carType) {
        return carType.isEmpty() || d.carTypes.contains(new JsonPrimitive(carType));
    }

    private static String carChannel(Driver d) {
        return "car_" + d.id();
    }

    private static String orderChannel(Customer c) {
        return "orders_" + c.id();
    }

    private static JsonObject carPosition(Driver d) {
        JsonObject p = new JsonObject();
        p.addProperty("driverId", d.id());
        p.addProperty("latitude", d.lat);
        p.addProperty("longitude", d.lon);
        p.addProperty("bearing", d.bearing);
        p.add("carTypes", d.carTypes);
        p.addProperty("channel", carChannel(d));
        return p;
    }

    private static JsonObject driverInfo(Driver d) {
        JsonObject o = d.info.deepCopy();
        o.addProperty("locationsChannel", carChannel(d));
        o.add("carPosition", carPosition(d));
        double sum = 0;
        for (JsonElement e : d.ratings) sum += num(e.getAsJsonObject(), "rating");
        o.addProperty("ratingTitle", d.ratings.isEmpty() ? "" : String.format(Locale.ROOT, "%.1f", sum / d.ratings.size()));
        return o;
    }

    private static void move(Driver d, double lat, double lon) {
        if (km(d.lat, d.lon, lat, lon) > 0.001) {
            double f1 = Math.toRadians(d.lat), f2 = Math.toRadians(lat), dl = Math.toRadians(lon - d.lon);
            double b = Math.toDegrees(Math.atan2(Math.sin(dl) * Math.cos(f2), Math.cos(f1) * Math.sin(f2) - Math.sin(f1) * Math.cos(f2) * Math.cos(dl)));
            d.bearing = Math.round((b + 360) % 360);
        }
        d.lat = lat;
        d.lon = lon;
    }

    // ---- orders ----

    private JsonObject createOrder(Req r, boolean forFriend) {
        Customer c = me(r);
        Ord o = new Ord();
        JsonObject j = o.o;
        for (String k : ORDER_TEXTS) if (r.p(k) != null) j.addProperty(k, r.p(k));
        for (String k : ORDER_NUMBERS) j.addProperty(k, r.d(k, 0));
        JsonObject city = city(r.i("cityId", 0));
        if (city == null) city = nearestCity(num(j, "latitudeStart"), num(j, "longitudeStart"));
        if (city == null) return fail("Service is not available here");
        int id = seq++;
        o.customer = c;
        o.forFriend = forFriend;
        j.addProperty("id", id);
        j.addProperty("idCustomer", c.id());
        j.addProperty("idDriver", 0);
        j.add("cityId", city.get("id"));
        j.add("city", city.get("city"));
        j.add("currencySymbol", city.get("currencySymbol"));
        j.add("currencyCode", city.get("currencyCode"));
        for (JsonElement t : city.getAsJsonArray("tariffs")) {
            if (str(t.getAsJsonObject(), "carType").equals(str(j, "carType"))) j.add("tariff", tariff(city, t.getAsJsonObject()));
        }
        j.add("waypoints", r.p("waypoints") != null ? JsonParser.parseString(r.p("waypoints")) : new JsonArray());
        j.add("options", r.p("options") != null ? JsonParser.parseString(r.p("options")) : new JsonObject());
        j.addProperty("shouldDriverCall", Boolean.parseBoolean(r.p("shouldDriverCall")));
        if (r.p("lowPriceMarkerId") != null) j.addProperty("lowPriceMarkerId", r.i("lowPriceMarkerId", 0));
        j.addProperty("oid", r.i("oid", 0));
        j.addProperty("platform", "android");
        j.addProperty("isFixedPrice", false);
        j.addProperty("isPayed", false);
        j.addProperty("paymentError", "");
        j.addProperty("status", WAITING);
        j.addProperty("timestamp", System.currentTimeMillis());
        orders.put(id, o);
        return ok(j);
    }

    private JsonObject editOrder(Req r, Ord o) {
        if (!o.active()) return fail("The order can no longer be changed");
        JsonObject j = o.o;
        for (String k : new String[]{"addressStart", "addressFinish", "comment"}) if (r.p(k) != null) j.addProperty(k, r.p(k));
        for (String k : new String[]{"latitudeStart", "longitudeStart", "latitudeFinish", "longitudeFinish"}) if (r.p(k) != null) j.addProperty(k, r.d(k, 0));
        if (r.p("waypoints") != null) j.add("waypoints", JsonParser.parseString(r.p("waypoints")));
        if (r.p("options") != null) j.add("options", JsonParser.parseString(r.p("options")));
        if (r.p("isFixedPrice") != null) j.addProperty("isFixedPrice", Boolean.parseBoolean(r.p("isFixedPrice")));
        return ok(j);
    }

    private JsonObject addRating(Req r) {
        Customer c = me(r);
        Ord o = orders.get(r.i("id", 0));
        if (o == null || o.customer != c) return fail("Order not found");
        int rating = (int) Math.round(r.d("rating", 0));
        o.o.addProperty("ratingToDriver", rating);
        o.o.addProperty("ratingCommentToDriver", String.valueOf(r.p("ratingComment")));
        if (o.driver != null) {
            JsonObject item = new JsonObject();
            item.add("name", c.profile.get("name"));
            item.add("photo", c.profile.get("photo"));
            item.addProperty("rating", rating);
            item.addProperty("ratingComment", String.valueOf(r.p("ratingComment")));
            o.driver.ratings.add(item);
        }
        return ok(null);
    }

    private static boolean hasFinish(JsonObject j) {
        return num(j, "latitudeFinish") != 0 || num(j, "longitudeFinish") != 0;
    }

    private static List<double[]> stops(JsonObject j) {
        List<double[]> stops = new ArrayList<>();
        stops.add(new double[]{num(j, "latitudeStart"), num(j, "longitudeStart")});
        if (j.get("waypoints").isJsonArray()) {
            for (JsonElement w : j.getAsJsonArray("waypoints")) stops.add(new double[]{num(w.getAsJsonObject(), "latitude"), num(w.getAsJsonObject(), "longitude")});
        }
        if (hasFinish(j)) stops.add(new double[]{num(j, "latitudeFinish"), num(j, "longitudeFinish")});
        return stops;
    }

    /** Fills the order info after the ride and charges it by the payment method sent. */
    private void complete(Ord o) {
        JsonObject j = o.o;
        JsonObject city = city((int) num(j, "cityId"));
        Route rt = route(stops(j), city);
        long stay = Math.max(0, o.startedAt - o.cameAt);
        double cost = num(j, "estimatedPrice");
        if (cost <= 0 && j.has("tariff")) cost = num(breakdown(city, j.getAsJsonObject("tariff"), rt, Math.max(1, num(j, "priceMultiplier")), 0), "price");
        JsonObject info = new JsonObject();
        info.addProperty("orderId", j.get("id").getAsInt());
        info.addProperty("distance", Math.round(rt.km * 1000));
        info.addProperty("fullTime", Math.round(rt.km / SPEED_KMH * 3600_000) + stay);
        info.addProperty("stayTime", stay);
        info.addProperty("cost", cost);
        j.add("orderInfo", info);
        String method = str(j, "paymentMethod");
        Customer c = o.customer;
        if (method.isEmpty() || method.equals("cash")) {
            j.addProperty("isPayed", true);
        } else if (method.equals("bonus")) {
            payByBonus(o, cost);
        } else {
            // The card processor stand-in never confirms a charge.
            c.lastChargeDeclined = true;
            j.addProperty("paymentError", "The card payment was declined");
        }
    }

    private JsonObject payByBonus(Ord o, double cost) {
        if (cost > o.customer.profile.get("currentBalance").getAsDouble()) {
            o.o.addProperty("paymentError", "Not enough bonus on balance");
            return fail("Not enough bonus on balance");
        }
        credit(o.customer, -cost, "orderPay", "Ride payment", o);
        o.o.addProperty("isPayed", true);
        o.o.addProperty("paymentError", "");
        return ok(null);
    }

    private List<Ord> unpaid(Customer c) {
        return orders.values().stream().filter(o -> o.customer == c && o.status() == SUCCESS && !o.o.get("isPayed").getAsBoolean()).toList();
    }

    private Ord ownOrder(Req r) {
        Customer c = me(r);
        Ord o = orders.get(r.i("orderId", 0));
        return o != null && o.customer == c ? o : null;
    }

    private double cost(Ord o) {
        return o.o.has("orderInfo") ? num(o.o.getAsJsonObject("orderInfo"), "cost") : num(o.o, "estimatedPrice");
    }

    private JsonObject canPayOrderByBonus(Req r) {
        Ord o = ownOrder(r);
        JsonObject answer = o == null ? fail("Order not found") : ok(null);
        answer.addProperty("canPayByBonus", o != null && !o.o.get("isPayed").getAsBoolean()
                && cost(o) <= o.customer.profile.get("currentBalance").getAsDouble());
        return answer;
    }

    private JsonObject payOrderByBonus(Req r) {
        Ord o = ownOrder(r);
        if (o == null) return fail("Order not found");
        if (o.o.get("isPayed").getAsBoolean()) return fail("The order is already paid");
        return payByBonus(o, cost(o));
    }

    private void release(Ord o) {
        if (o.driver != null) o.driver.order = null;
    }

    private JsonObject history(Ord o) {
        JsonObject h = o.o.deepCopy();
        JsonObject info = h.has("orderInfo") ? h.getAsJsonObject("orderInfo") : new JsonObject();
        h.addProperty("waypoints", h.get("waypoints").toString());
        h.addProperty("cost", h.has("orderInfo") ? num(info, "cost") : num(h, "estimatedPrice"));
        for (String k : new String[]{"distance", "fullTime", "stayTime"}) h.add(k, info.has(k) ? info.get(k) : new JsonPrimitive(0));
        h.addProperty("rating", num(h, "ratingToDriver"));
        h.addProperty("photo", o.driver == null ? "" : str(o.driver.info, "photo"));
        h.addProperty("date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(h.get("timestamp").getAsLong())));
        return h;
    }

    // ---- fares and routes ----

    private JsonObject fareEstimate(Req r) {
        double lat = r.d("pickUpLat", 0), lon = r.d("pickUpLon", 0);
        JsonObject city = nearestCity(lat, lon);
        if (city == null) return fail("Service is not available here");
        List<double[]> stops = new ArrayList<>();
        stops.add(new double[]{lat, lon});
        String waypoints = r.p("waypoints");
        if (waypoints != null && !waypoints.isEmpty()) {
            for (String w : waypoints.split("\\|")) {
                String[] ll = w.split(",");
                stops.add(new double[]{Double.parseDouble(ll[0]), Double.parseDouble(ll[1])});
            }
        }
        if (r.d("dropOffLat", 0) != 0 || r.d("dropOffLon", 0) != 0) stops.add(new double[]{r.d("dropOffLat", 0), r.d("dropOffLon", 0)});
        Route rt = route(stops, city);
        double multiplier = r.d("priceMultiplier", num(city.getAsJsonObject("settings"), "sliderMin"));
        double discount = 0;
        for (JsonElement m : city.getAsJsonArray("lowPriceMarkers")) {
            if (r.p("lowPriceMarkerId") != null && num(m.getAsJsonObject(), "id") == r.i("lowPriceMarkerId", 0)) discount = num(m.getAsJsonObject(), "discount");
        }
        JsonArray data = new JsonArray();
        for (JsonElement t : city.getAsJsonArray("tariffs")) {
            JsonObject item = new JsonObject();
            item.add("breakdown", breakdown(city, t.getAsJsonObject(), rt, multiplier, discount));
            item.add("tariff", tariff(city, t.getAsJsonObject()));
            data.add(item);
        }
        return ok(data);
    }

    private static JsonObject breakdown(JsonObject city, JsonObject t, Route rt, double multiplier, double discountPercent) {
        double k = multiplier * (1 - discountPercent / 100);
        double kmMinimum = num(t, "kmMinimum"), outKm = rt.km - rt.cityKm;
        double minutes = rt.km / SPEED_KMH * 60;
        double cityPrice = r2(Math.max(0, rt.cityKm - kmMinimum) * num(t, "pricePerKm") * k);
        double outPrice = r2(Math.max(0, outKm - Math.max(0, kmMinimum - rt.cityKm)) * num(t, "pricePerKmOutCity") * k);
        double timePrice = r2(Math.max(0, minutes - num(t, "minuteMinimum")) * num(t, "pricePerMinute") * k);
        double minimum = r2(num(t, "priceMinimum") * k);
        double price = Math.round(minimum + cityPrice + outPrice + timePrice);
        JsonObject b = new JsonObject();
        b.add("carType", t.get("carType"));
        b.addProperty("fixedPrice", false);
        b.addProperty("isBonusApplied", false);
        b.addProperty("price", price);
        b.addProperty("priceWithAppliedBonus", price);
        b.addProperty("priceMultiplier", multiplier);
        b.addProperty("priceMinimum", minimum);
        b.addProperty("cityPrice", cityPrice);
        b.addProperty("outCityPrice", outPrice);
        b.addProperty("timePrice", timePrice);
        b.addProperty("distancePrice", r2(cityPrice + outPrice));
        b.addProperty("distance", r2(rt.km));
        b.addProperty("cityDistance", r2(rt.cityKm));
        b.addProperty("outCityDistance", r2(outKm));
        b.addProperty("time", r2(minutes));
        b.add("freeWaitingTime", t.get("freeWaitingTime"));
        b.add("currencySymbol", city.get("currencySymbol"));
        JsonArray routes = new JsonArray();
        if (rt.points.size() > 1) routes.add(polyline(rt.points));
        b.add("routes", routes);
        return b;
    }

    /** OSRM-style answer for "lon,lat;lon,lat...": straight legs between the points. */
    private JsonObject routes(String coordinates) {
        // Query options such as alternatives or overview are never read: the answer always holds
        // one route with the full geometry.
        List<double[]> stops = new ArrayList<>();
        for (String pair : coordinates.split(";")) {
            String[] ll = pair.split(",");
            stops.add(new double[]{Double.parseDouble(ll[1]), Double.parseDouble(ll[0])});
        }
        Route rt = route(stops, null);
        JsonObject route = new JsonObject();
        route.addProperty("geometry", polyline(rt.points));
        route.addProperty("distance", r2(rt.km * 1000));
        route.addProperty("duration", r2(rt.km / SPEED_KMH * 3600));
        JsonArray routes = new JsonArray();
        routes.add(route);
        // Unlike OSRM, there are no legs, waypoints or weight fields, and the duration assumes a
        // steady 30 km/h instead of road speeds.
        JsonObject o = new JsonObject();
        o.addProperty("code", "Ok");
        o.add("routes", routes);
        return o;
    }

    /** Points every 100 m along straight legs; counts the km whose step midpoint lies within the city radius. */
    private static Route route(List<double[]> stops, JsonObject city) {
        Route rt = new Route();
        rt.points.add(stops.get(0));
        for (int i = 1; i < stops.size(); i++) {
            double[] a = stops.get(i - 1), b = stops.get(i);
            int n = Math.max(1, (int) Math.ceil(km(a[0], a[1], b[0], b[1]) / 0.1));
            for (int s = 1; s <= n; s++) {
                double[] prev = rt.points.get(rt.points.size() - 1);
                double[] p = {a[0] + (b[0] - a[0]) * s / n, a[1] + (b[1] - a[1]) * s / n};
                double step = km(prev[0], prev[1], p[0], p[1]);
                rt.km += step;
                if (city != null && km((prev[0] + p[0]) / 2, (prev[1] + p[1]) / 2, num(city, "latitude"), num(city, "longitude")) <= num(city, "radius")) {
                    rt.cityKm += step;
                }
                rt.points.add(p);
            }
        }
        return rt;
    }

    /** Encoded polyline (precision 5), as the map code decodes it. */
    private static String polyline(List<double[]> points) {
        StringBuilder sb = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5), lng = Math.round(p[1] * 1e5);
            for (long v : new long[]{lat - lastLat, lng - lastLng}) {
                v = v < 0 ? ~(v << 1) : v << 1;
                while (v >= 0x20) {
                    sb.append((char) ((0x20 | (v & 0x1f)) + 63));
                    v >>= 5;
                }
                sb.append((char) (v + 63));
            }
            lastLat = lat;
            lastLng = lng;
        }
        return sb.toString();
    }

    // ---- cards ----

    private Raw addCardForm(Req r) {
        Customer c = tokens.get(r.p("customerToken"));
        if (c == null) return html(401, "<p>Unknown customer</p>");
        String digits = String.valueOf(r.p("cardNumber")).replaceAll("\\D", "");
        if (digits.length() < 12) {
            return html(200, (r.p("cardNumber") != null ? "<p>Enter the whole card number</p>" : "")
                    + "<form method=\"post\"><input type=\"hidden\" name=\"customerToken\" value=\"" + r.p("customerToken") + "\">"
                    + "<input name=\"cardNumber\" inputmode=\"numeric\" placeholder=\"Card number\"><button type=\"submit\">Add card</button></form>");
        }
        JsonObject card = new JsonObject();
        String last = digits.substring(digits.length() - 4);
        card.addProperty("id", seq++);
        card.addProperty("cardType", digits.startsWith("4") ? "visa" : "mastercard");
        card.addProperty("lastFourNumbers", last);
        c.cards.add(card);
        return html(200, "<p>Card *" + last + " added</p>");
    }

    private static Raw html(int code, String body) {
        return new Raw(code, "text/html", ("<!DOCTYPE html><html><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    // ---- JSON helpers ----

    private static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("error", false);
        o.addProperty("description", "");
        if (data != null) o.add("data", data);
        return o;
    }

    private static JsonObject fail(String description) {
        JsonObject o = new JsonObject();
        o.addProperty("error", true);
        o.addProperty("description", description);
        return o;
    }

    private static double num(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key) instanceof JsonNull ? 0 : o.get(key).getAsDouble();
    }

    private static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key) instanceof JsonNull ? "" : o.get(key).getAsString();
    }

    private static double r2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    private static JsonElement read(Path file) {
        try {
            return JsonParser.parseString(Files.readString(file));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
