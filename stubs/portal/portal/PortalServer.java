// Stand-in for the operator's content servers (which can't be had): the mobile portal's promo
// banners and the media server's chat backgrounds, over HTTP on loopback (okhttp's mockwebserver).
// - GET wallet/sliders?lang_id=N: the banners held in language N (1 ru, 2 en, 3 tj) by order, as
//   [{"slider_id", "redirect_path", "slider_path", "order_num", "lang_id"}]; each slider_path is
//   the banner's picture here, sliders/<id>.png.
// - GET download/Android_Backgrounds/json.json: {"backsgroundlist": [names]}, the backgrounds held;
//   the app shows its own default in place of the last one. Each picture is served for any
//   density folder, download/Android_Backgrounds/drawable-<density>/<name>.
// The pictures are small solid-colour PNGs drawn from the colour given when adding. The app's
// preferences file "content_url" points it here: BANNERS_URL_CHOSEN = url(),
// CHAT_BACKGROUNDS_URL_CHOSEN = backgroundsUrl().
// Run alone (with sample content): java portal.PortalServer [port].
package portal;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public final class PortalServer implements Closeable {
    private static final String BACKGROUNDS = "/download/Android_Backgrounds/";

    private final MockWebServer web = new MockWebServer();
    private final List<Banner> banners = new ArrayList<>();
    private final Map<String, byte[]> backgrounds = new LinkedHashMap<>();
    private final List<String> served = new ArrayList<>();

    private static final class Banner {
        long id;
        int lang, order;
        String redirect;
        byte[] png;
    }

    public PortalServer start(int port) throws IOException {
        web.setDispatcher(new Dispatcher() {
            @Override public MockResponse dispatch(RecordedRequest request) {
                synchronized (PortalServer.this) {
                    return answer(request.getRequestUrl());
                }
            }
        });
        web.start(InetAddress.getLoopbackAddress(), port);
        return this;
    }

    /** The portal's base address (the banners). */
    public String url() {
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + web.getPort() + "/";
    }

    /** The chat backgrounds' base address. */
    public String backgroundsUrl() {
        return url() + BACKGROUNDS.substring(1);
    }

    /** Holds a banner in language [lang] with a picture of [rgb]; gives its picture's address. */
    public synchronized String addBanner(int lang, String redirect, int rgb) {
        Banner banner = new Banner();
        banner.id = banners.size() + 1;
        banner.lang = lang;
        banner.order = banners.size();
        banner.redirect = redirect;
        banner.png = png(rgb);
        banners.add(banner);
        return picture(banner);
    }

    /** Holds a chat background [name] with a picture of [rgb]. */
    public synchronized void addBackground(String name, int rgb) {
        backgrounds.put(name, png(rgb));
    }

    /** The paths of the pictures served so far. */
    public synchronized List<String> served() {
        return new ArrayList<>(served);
    }

    @Override public void close() throws IOException {
        web.shutdown();
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        PortalServer server = new PortalServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        for (int lang = 1; lang <= 3; lang++) {
            server.addBanner(lang, "https://www.example/offers", 0x1e88e5);
            server.addBanner(lang, "https://www.example/news", 0x43a047);
        }
        server.addBackground("blue.png", 0x90caf9);
        server.addBackground("green.png", 0xa5d6a7);
        server.addBackground("default.png", 0xffffff);
        System.out.println("Portal at " + server.url() + ", backgrounds at " + server.backgroundsUrl());
        Thread.currentThread().join();
    }

    private MockResponse answer(HttpUrl url) {
        String path = url.encodedPath();
        if (path.equals("/wallet/sliders")) {
            String lang = url.queryParameter("lang_id");
            JsonArray list = new JsonArray();
            for (Banner banner : banners) {
                if (!String.valueOf(banner.lang).equals(lang)) continue;
                JsonObject o = new JsonObject();
                o.addProperty("slider_id", banner.id);
                o.addProperty("redirect_path", banner.redirect);
                o.addProperty("slider_path", picture(banner));
                o.addProperty("order_num", banner.order);
                o.addProperty("lang_id", banner.lang);
                list.add(o);
            }
            return json(list.toString());
        }
        if (path.startsWith("/sliders/")) {
            for (Banner banner : banners) {
                if (path.equals("/sliders/" + banner.id + ".png")) return image(path, banner.png);
            }
        }
        if (path.equals(BACKGROUNDS + "json.json")) {
            JsonArray names = new JsonArray();
            backgrounds.keySet().forEach(names::add);
            JsonObject o = new JsonObject();
            o.add("backsgroundlist", names);
            return json(o.toString());
        }
        if (path.startsWith(BACKGROUNDS + "drawable-")) {
            byte[] png = backgrounds.get(path.substring(path.lastIndexOf('/') + 1));
            if (png != null) return image(path, png);
        }
        return new MockResponse().setResponseCode(404);
    }

    private String picture(Banner banner) {
        return url() + "sliders/" + banner.id + ".png";
    }

    private static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(body);
    }

    private MockResponse image(String path, byte[] png) {
        served.add(path);
        return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(png));
    }

    private static byte[] png(int rgb) {
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 16; x++) {
            for (int y = 0; y < 16; y++) image.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
