/*
 * STAND-IN, not part of the app. Stands in for the Lifeshare / VidiCrowd video platform API
 * (com.fendavia.lifeshare: api/1.0/... and api/2.0/... channels, stories, videos, users, and its
 * POST api/1.0/auth/oauth/token), which cannot be had here. It is the generic StandInServer on its
 * own port without a token requirement, since the SDK attaches no bearer token. Tests:
 * LifeshareStandIn.start(0, seedFileOrDir); by hand:
 * java -cp <gson.jar>:<classes> stubs.LifeshareStandIn [port] [seed file or dir ...]
 * (defaults: port 8081, empty store).
 */
package stubs;

import java.io.IOException;
import java.nio.file.Path;

public final class LifeshareStandIn {

    private LifeshareStandIn() {
    }

    public static StandInServer start(int port, Path... seeds) throws IOException {
        StandInServer server = new StandInServer(false);
        for (Path seed : seeds) {
            server.seed(seed);
        }
        return server.start(port);
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8081, BackendStandIn.seeds(args, null));
        System.out.println("Lifeshare stand-in listening on " + server.url());
        Thread.currentThread().join();
    }
}
