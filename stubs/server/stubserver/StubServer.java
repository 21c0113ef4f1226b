package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import io.grpc.Server;
import io.grpc.netty.NettyServerBuilder;
import stubserver.grpc.GrpcService;
import stubserver.http.HttpGroup;

/**
 * Stand-in for the app's backend, which can't be had: one program serving the app's gRPC services
 * (grpc-netty, plaintext, through the bindService of the app's own app.rpc Grpc classes) and its
 * HTTP API (the JDK's HttpServer, under BASE_PATH), both on 127.0.0.1, answering from an
 * in-memory Store seeded from stubs/server/seed.json.
 * <p>
 * The services are the classes of the packages stubserver.grpc (GrpcService) and stubserver.http
 * (HttpGroup): each file there is picked up on its own, so a part adds a handler by adding a file.
 * <p>
 * In a test: {@code int[] ports = StubServer.start(0, 0)} (0 = a free port), then
 * {@code StubServer.stop()}. On its own: {@code StubServer [grpcPort [httpPort]]}, see README.
 */
public final class StubServer {

    /** The path the HTTP API lives under: the one of ApiConfig's local and dev base URLs. */
    public static final String BASE_PATH = "/kqAgentApi2/";
    public static final String HOST = "127.0.0.1";

    private static Server grpcServer;
    private static HttpServer httpServer;
    private static ExecutorService httpExecutor;
    private static Store store;

    private StubServer() {
    }

    /**
     * Starts both servers on 127.0.0.1 with a fresh store from the seed; returns the bound ports
     * {grpc, http}. A server already running is stopped first.
     */
    public static synchronized int[] start(int grpcPort, int httpPort) throws IOException {
        stop();
        store = Store.load();
        InetAddress loopback = InetAddress.getByName(HOST);

        NettyServerBuilder grpc = NettyServerBuilder.forAddress(new InetSocketAddress(loopback, grpcPort));
        for (GrpcService service : discover("grpc", GrpcService.class)) {
            grpc.addService(service.bind(store));
        }
        grpcServer = grpc.build().start();

        httpServer = HttpServer.create(new InetSocketAddress(loopback, httpPort), 0);
        for (HttpGroup group : discover("http", HttpGroup.class)) {
            group.attach(store);
            httpServer.createContext(BASE_PATH + group.group(), group);
        }
        httpServer.createContext(BASE_PATH, exchange -> {
            byte[] body = ("{\"success\":false,\"code\":404,\"message\":\"接口不存在: "
                    + exchange.getRequestURI().getPath() + "\"}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        // a file the app uploaded is served at /uploads/{fileName} as it came; every other image the
        // seed and the answers name (at url(path)) is this one placeholder, every PDF this one-page one
        byte[] image = Files.readAllBytes(new File(Store.seedFile().getParentFile(), "placeholder.png").toPath());
        byte[] pdf = Files.readAllBytes(new File(Store.seedFile().getParentFile(), "placeholder.pdf").toPath());
        httpServer.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            JsonObject upload = path.startsWith("/uploads/") ? store.find("uploads", "fileName", path.substring(9)) : null;
            byte[] body = upload != null ? Base64.getDecoder().decode(Store.str(upload, "content"))
                    : path.endsWith(".png") || path.endsWith(".jpg") ? image : path.endsWith(".pdf") ? pdf : null;
            exchange.getResponseHeaders().set("Content-Type", path.endsWith(".pdf") ? "application/pdf" : "image/png");
            exchange.sendResponseHeaders(body != null ? 200 : 404, body != null ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                if (body != null) out.write(body);
            }
        });
        httpExecutor = Executors.newCachedThreadPool();
        httpServer.setExecutor(httpExecutor);
        httpServer.start();
        return new int[]{grpcPort(), httpPort()};
    }

    public static synchronized void stop() {
        if (httpServer != null) {
            httpServer.stop(0);
            httpExecutor.shutdownNow();
            httpServer = null;
        }
        if (grpcServer != null) {
            grpcServer.shutdownNow();
            try {
                grpcServer.awaitTermination(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            grpcServer = null;
        }
    }

    public static synchronized int grpcPort() {
        return grpcServer == null ? -1 : grpcServer.getPort();
    }

    public static synchronized int httpPort() {
        return httpServer == null ? -1 : httpServer.getAddress().getPort();
    }

    /** The HTTP base URL, as the app's ApiConfig.defaultApiUrl takes it. */
    public static String httpBaseUrl() {
        return "http://" + HOST + ":" + httpPort() + BASE_PATH;
    }

    /** A path of the seed ("/banner/1.png") at this server's own address; any other URL as it is. */
    public static String url(String path) {
        return path.startsWith("/") ? "http://" + HOST + ":" + httpPort() + path : path;
    }

    /** The running store, for tests that check what the app's calls changed. */
    public static synchronized Store store() {
        return store;
    }

    /** The concrete classes of type in stubserver.{sub}, one instance each. */
    private static <T> List<T> discover(String sub, Class<T> type) throws IOException {
        List<T> out = new ArrayList<>();
        String dir = "stubserver/" + sub;
        URL url = StubServer.class.getClassLoader().getResource(dir);
        if (url == null || !"file".equals(url.getProtocol())) {
            throw new IOException("stub server classes not in a directory: " + url);
        }
        File[] files;
        try {
            files = new File(url.toURI()).listFiles();
        } catch (Exception e) {
            throw new IOException(e);
        }
        if (files == null) return out;
        java.util.Arrays.sort(files);
        for (File f : files) {
            String name = f.getName();
            if (!name.endsWith(".class") || name.contains("$")) continue;
            try {
                Class<?> c = Class.forName("stubserver." + sub + "." + name.substring(0, name.length() - 6),
                        true, StubServer.class.getClassLoader());
                if (type.isAssignableFrom(c) && !c.isInterface() && !java.lang.reflect.Modifier.isAbstract(c.getModifiers())) {
                    out.add(type.cast(c.getDeclaredConstructor().newInstance()));
                }
            } catch (LinkageError e) {
                // a stale class whose app.rpc classes are out of the build: left out
                System.err.println("stub server: " + name + " left out: " + e);
            } catch (ReflectiveOperationException e) {
                throw new IOException("can't load " + name + ": " + e, e);
            }
        }
        return out;
    }

    /** Runs the stub on its own: {@code StubServer [grpcPort [httpPort]]}, 0 or none = a free port. */
    public static void main(String[] args) throws Exception {
        int grpcPort = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        int httpPort = args.length > 1 ? Integer.parseInt(args[1]) : 0;
        int[] ports = start(grpcPort, httpPort);
        Runtime.getRuntime().addShutdownHook(new Thread(StubServer::stop));
        JsonObject info = new JsonObject();
        info.addProperty("grpc", HOST + ":" + ports[0]);
        info.addProperty("http", httpBaseUrl());
        System.out.println("stub server running: " + info);
        synchronized (StubServer.class) {
            while (grpcServer != null) {
                StubServer.class.wait(1000);
            }
        }
    }
}
