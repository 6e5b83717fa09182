/*
 * Checks which failed backend calls reach the remote app logger: a call refused with a condition
 * error is logged, a call answered 500 is not. Before each test RemoteLogging's static LogService
 * is swapped for a Retrofit client aimed at a second StandInServer, which records each POST the
 * app makes to it. After each test the app's own service is put back and that server is stopped.
 * The test reads the recorded POST bodies and filters them by document name.
 */
package com.priverix.sportlinked.analytics;

import static org.junit.Assert.assertEquals;

import com.priverix.sportlinked.AppTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.IOException;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import stubs.BackendStandIn;
import stubs.StandInServer;

/**
 * Job 102: refused backend calls reach the remote app logger; server errors and missing documents
 * do not. The app logger's host can't be had, so its service points at a second stand-in.
 */
public class RemoteLoggingTest extends AppTest {
    private static final String HOME = "entity/common/memberportal/app/user/homecontent/UserHomeContent";
    private static final String FAVORITES = "entity/common/memberportal/app/user/favorite/Favorites";

    private StandInServer appLogger;
    private LogService appsOwn;

    @Before
    public void appLoggerHost() throws IOException {
        appLogger = BackendStandIn.start(0);
        // Kept so the @After can restore it; logService is static, so leaving the test client in
        // place would point later tests at a stopped server.
        appsOwn = RemoteLogging.logService;
        // Retrofit requires a base URL ending in a slash, hence the one appended to the server's
        // url.
        RemoteLogging.logService = new Retrofit.Builder().baseUrl(appLogger.url() + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(LogService.class);
    }

    @After
    public void stopAppLogger() {
        RemoteLogging.logService = appsOwn;
        appLogger.stop();
    }

    @Test
    public void refusedCallIsLoggedButServerErrorIsNot() {
        backend.forceConditionError("GET", HOME, "NOT_ALLOWED", "Niet toegestaan");
        backend.force("GET", FAVORITES, 500, "{}");
        login();
        waitUntil(() -> logged("UserHomeContent").anyMatch(body -> body.contains("\"420\"")));
        waitUntil(() -> backend.requests("GET", FAVORITES).size() > 0);
        // The Favorites request has been seen, but a log post for it could still be on its way, so
        // the test waits one more second before counting none.
        long until = System.currentTimeMillis() + 1000;
        waitUntil(() -> System.currentTimeMillis() > until);
        assertEquals(0, logged("Favorites").count());
    }

    private java.util.stream.Stream<String> logged(String about) {
        // Every recorded POST body that names the given document, whatever else it holds.
        return appLogger.requests("POST", "").stream().map(r -> r.body).filter(body -> body.contains(about));
    }
}
