package app.repository;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

/** Runs the stand-in server (stubs/server/weather_server.py) on a free port of this machine. */
public final class StubServer implements AutoCloseable {
    private final Process process;
    public final int port;

    private StubServer(Process process, int port) {
        this.process = process;
        this.port = port;
    }

    /**
     * Returns only after the script has written a first line starting with "listening", so a
     * returned server is already accepting connections.
     */
    public static StubServer start() throws IOException {
        File dir = new File(System.getProperty("user.dir")).getAbsoluteFile();
        while (!new File(dir, "stubs/server/weather_server.py").isFile()) {
            dir = dir.getParentFile();
        }
        int port;
        // Binding port 0 lets the OS choose a free port; the socket is closed at once so the
        // script can bind that same port itself.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        Process process = new ProcessBuilder("python3", new File(dir, "stubs/server/weather_server.py").getPath(),
                "--port", String.valueOf(port)).redirectErrorStream(true).start();
        BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
        String line = out.readLine();
        if (line == null || !line.startsWith("listening")) {
            process.destroy();
            throw new IOException("stand-in server did not start: " + line);
        }
        // Reading the rest of the output keeps the pipe from filling, which would block the
        // server's writes. The daemon flag lets the JVM exit without waiting for this thread.
        Thread drain = new Thread(() -> {
            try {
                while (out.readLine() != null) {
                    // the server logs method, path and status only
                }
            } catch (IOException ignored) {
            }
        });
        drain.setDaemon(true);
        drain.start();
        return new StubServer(process, port);
    }

    public String url() {
        return "http://127.0.0.1:" + port + "/";
    }

    @Override
    public void close() throws InterruptedException {
        // waitFor() returns only once the process has ended, so its port is released when close()
        // returns.
        process.destroy();
        process.waitFor();
    }
}
