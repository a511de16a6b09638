/*
 * A JUnit rule around an external script. before picks a port, makes a temporary folder and starts
 * the server with the buckets; after stops it and deletes the folder. Both steps shell out through
 * run, which appends output to a shared log and turns a non-zero exit into a failure.
 */
package mr.onno.aws;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.rules.ExternalResource;

/**
 * Test rule running the local S3 stand-in (stubs/s3-server.sh, s3rver) for one test: it starts on
 * a free port with a fresh data folder and the given buckets, and stops afterwards. The app reaches
 * it as an "S3 Compatible" profile with url() and the keys KEY / KEY.
 * <pre>@Rule public final S3StandIn s3 = new S3StandIn("photos");</pre>
 */
public final class S3StandIn extends ExternalResource {
    public static final String KEY = "S3RVER";

    private final String[] buckets;
    private File dir;
    /**
     * Set in before, so url() gives a usable address only after the rule has started.
     */
    public int port;

    public S3StandIn(String... buckets) {
        this.buckets = buckets;
    }

    public String url() {
        return "http://127.0.0.1:" + port;
    }

    /**
     * Stores an object directly (anonymous PUT, which s3rver allows), for tests that need objects
     * before the app lists them.
     */
    public void put(String bucket, String key, byte[] content) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url() + "/" + bucket + "/" + key).openConnection();
        connection.setRequestMethod("PUT");
        connection.setDoOutput(true);
        // A fixed length sends a Content-Length header instead of chunking, and it also covers
        // empty content.
        connection.setFixedLengthStreamingMode(content.length);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(content);
        }
        // Any status but 200 fails here, so a broken setup stops the test before the app lists
        // anything.
        if (connection.getResponseCode() != 200) {
            throw new IOException("PUT " + key + ": " + connection.getResponseCode());
        }
        connection.disconnect();
    }

    @Override
    protected void before() throws Throwable {
        // Port 0 makes the OS choose a free port, which is read and then released for the server
        // to bind.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // A fresh folder per test keeps one test's objects out of the next.
        dir = Files.createTempDirectory("s3-stand-in").toFile();
        List<String> command = new ArrayList<>(Arrays.asList("bash", "stubs/s3-server.sh", "start",
                String.valueOf(port), dir.getPath()));
        command.addAll(Arrays.asList(buckets));
        run(command);
    }

    @Override
    protected void after() {
        try {
            // The server is stopped first so that it no longer uses the folder when the folder is
            // removed.
            run(Arrays.asList("bash", "stubs/s3-server.sh", "stop", dir.getPath()));
            run(Arrays.asList("rm", "-rf", dir.getPath()));
        } catch (Exception e) {
            // after cannot throw checked exceptions, so a failed stop or delete is wrapped.
            throw new RuntimeException(e);
        }
    }

    private static void run(List<String> command) throws IOException, InterruptedException {
        // Appending keeps every start and stop of the run in one log, with stderr merged into
        // stdout.
        Process process = new ProcessBuilder(command).redirectErrorStream(true)
                .redirectOutput(ProcessBuilder.Redirect.appendTo(new java.io.File("target/s3-server.log"))).start();
        // Blocks until the command exits. A non-zero status fails with the full command in the
        // message.
        if (process.waitFor() != 0) {
            throw new IOException("failed: " + command);
        }
    }
}
