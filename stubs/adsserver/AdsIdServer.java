package adsserver;

import com.google.gson.Gson;
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ads.AdsModel;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ad-unit ID server behind ApiService (it cannot be reached from here): serves,
 * on this machine's loopback, GET getid/... with the list of ad units it is given, as JSON
 * [{unit_id, unit_name, unit_order}]. Point ApiService at it with the system property
 * ads.api.url set to baseUrl(), before ApiService is first used.
 */
public class AdsIdServer {
    private final HttpServer server;
    private volatile List<AdsModel> units = new ArrayList<>();

    public AdsIdServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/getid/", exchange -> {
            byte[] body = new Gson().toJson(units).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    /** The units the next requests receive. */
    public void setUnits(List<AdsModel> units) {
        this.units = new ArrayList<>(units);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }
}
