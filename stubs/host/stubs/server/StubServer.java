/*
 * Stand-in for the app's own server and the web APIs it calls (Baidu, TextIn, the upload host), which can't be
 * had here. A JDK HttpServer on this machine; the app reaches it through the addresses in
 * src/main/res/values/config.xml. Each area registers its paths from its own *Routes class.
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.channels.FileChannel;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class StubServer {
    /** The port the addresses in config.xml name. */
    public static final int PORT = 18080;
    /** The areas whose routes are registered at start, each a class with {@code static void register(StubServer)}. */
    private static final String[] ROUTES = {"stubs.server.AppRoutes", "stubs.server.LoginRoutes",
            "stubs.server.VipRoutes", "stubs.server.HomeRoutes", "stubs.server.CameraRoutes",
            "stubs.server.WebApiRoutes"};

    public interface Handler {
        void handle(Request request) throws IOException;
    }

    /** Key of this JVM's one listening server in the system properties, shared by Robolectric's sandboxes. */
    private static final String HTTP = "stubs.server.http";
    /** Key of the lock by which test JVMs take turns with the port, held from the first start() to the JVM's end. */
    private static final String TURN = "stubs.server.turn";
    private static StubServer instance;
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();

    private StubServer() {
    }

    /**
     * Starts the server for this JVM (once) and registers every area's routes. Each Robolectric sandbox has its own
     * copy of these classes and of State; the listening server is shared, and serves the sandbox that called start()
     * last. A JVM waits its turn for the port while another JVM's server holds it.
     */
    public static synchronized StubServer start() {
        if (instance == null) {
            instance = new StubServer();
            for (String name : ROUTES) {
                try {
                    Class.forName(name).getMethod("register", StubServer.class).invoke(null, instance);
                } catch (ClassNotFoundException absent) {
                    // that area has no routes yet
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        synchronized (System.getProperties()) {
            HttpServer http = (HttpServer) System.getProperties().get(HTTP);
            if (http == null) {
                http = bind();
                System.getProperties().put(HTTP, http);
            } else {
                http.removeContext("/");
            }
            http.createContext("/", instance::dispatch);
        }
        return instance;
    }

    /** Stops listening (requests are then refused) until the next start(). */
    public static synchronized void stop() {
        synchronized (System.getProperties()) {
            HttpServer http = (HttpServer) System.getProperties().remove(HTTP);
            if (http != null) {
                http.stop(0);
            }
        }
    }

    private static HttpServer bind() {
        if (System.getProperties().get(TURN) == null) {
            try {
                FileChannel turn = FileChannel.open(Path.of(System.getProperty("java.io.tmpdir"), "stub-server-" + PORT + ".lock"),
                        StandardOpenOption.CREATE, StandardOpenOption.WRITE);
                System.getProperties().put(TURN, turn.lock());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        long giveUp = System.currentTimeMillis() + 15 * 60_000;
        while (true) {
            try {
                HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
                http.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "stub-server");
                    t.setDaemon(true);
                    return t;
                }));
                http.start();
                return http;
            } catch (BindException busy) {
                if (System.currentTimeMillis() > giveUp) {
                    throw new IllegalStateException("port " + PORT + " stays busy", busy);
                }
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Registers a handler for an exact path ("/v2/passport.login"), or for every path under a prefix ("/files/*"). */
    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Handler handler = routes.get(path);
        for (int slash = path.lastIndexOf('/'); handler == null && slash >= 0; slash = path.lastIndexOf('/', slash - 1)) {
            handler = routes.get(path.substring(0, slash + 1) + "*");
        }
        Request request = new Request(exchange);
        try {
            if (handler == null) {
                request.send(404, "text/plain", ("no route " + exchange.getRequestURI().getPath()).getBytes());
            } else {
                handler.handle(request);
            }
        } catch (RuntimeException e) {
            request.send(500, "text/plain", String.valueOf(e).getBytes());
        } finally {
            exchange.close();
        }
    }
}
