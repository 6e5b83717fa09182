/*
 * STAND-IN, not part of the app. Stands in for the main backend (Config.getBackend(): the
 * "memberportal" entity API under entity/common/memberportal/app/..., its OAuth token endpoint and
 * the binary store's {bucket}/{hash} files), which cannot be had here. It is the generic
 * StandInServer with Bearer tokens required. Tests: BackendStandIn.start(0, seedFileOrDir);
 * by hand: java -cp <gson.jar>:<classes> stubs.BackendStandIn [port] [seed file or dir ...]
 * (defaults: port 8080, seed stubs/data/backend).
 */
package stubs;

import java.io.IOException;
import java.nio.file.Path;

public final class BackendStandIn {

    private BackendStandIn() {
    }

    /** Starts on 127.0.0.1:port (0 = a free port) seeded with the given JSON files or directories. */
    public static StandInServer start(int port, Path... seeds) throws IOException {
        StandInServer server = new StandInServer(true);
        for (Path seed : seeds) {
            server.seed(seed);
        }
        return server.start(port);
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, seeds(args, "stubs/data/backend"));
        System.out.println("Backend stand-in listening on " + server.url());
        Thread.currentThread().join(); // the server's threads are daemons; stop with Ctrl-C
    }

    static Path[] seeds(String[] args, String fallback) {
        if (args.length < 2) {
            return fallback == null ? new Path[0] : new Path[]{Path.of(fallback)};
        }
        Path[] seeds = new Path[args.length - 1];
        for (int i = 1; i < args.length; i++) {
            seeds[i - 1] = Path.of(args[i]);
        }
        return seeds;
    }
}
