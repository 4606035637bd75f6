/*
 * Exercises the networking and download code against a real loopback HTTP server and shadowed
 * Android connectivity. start() binds the server with an /echo and a ranged /file endpoint, and
 * the @After hook stops it. wifi() fakes an active Wi-Fi network, and the download test depends on
 * it as well. fetch() drives an INet and turns its listener callbacks into a queue the test thread
 * can wait on. The Carriers provider stands in for the telephony preferred-APN table, so
 * NetConfig's mobile-mode choice can be steered row by row.
 */
package com.android.utils.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.android.utils.download.DownloadManager;
import com.android.utils.download.DownloadTask;
import com.android.utils.download.IDownloadStateListener;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class NetTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private HttpServer server;
    /**
     * Filled by the /file handler on the server's thread and read on the test thread, so it uses a
     * concurrent list; a missing header is stored as the text "null".
     */
    private final List<String> ranges = new CopyOnWriteArrayList<>();

    /** HttpNet only connects on WIFI (or a known APN). */
    public static Context wifi() {
        Context context = RuntimeEnvironment.getApplication();
        // Builds a connected network of type Wi-Fi. The type name is then set by reflection, so
        // getTypeName() reports "WIFI" as well as the numeric type.
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI,
                0, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(info, "mTypeName", "WIFI");
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
        return context;
    }

    /**
     * Fixed 100000-byte payload, so the served file and the expected file match. Each byte is i*7
     * truncated to a byte; for example, i=40 gives 280, which stores as 24.
     */
    private static byte[] body() {
        byte[] data = new byte[100000];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) (i * 7);
        }
        return data;
    }

    private String start() throws Exception {
        // Port 0 lets the system pick a free port on the loopback interface, and the URL built
        // below reads that port back.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/echo", ex -> {
            byte[] in = ex.getRequestBody().readAllBytes();
            // Replies with the method, a colon and the body read as UTF-8. An empty GET therefore
            // echoes "GET:".
            byte[] out = (ex.getRequestMethod() + ":" + new String(in, "utf-8")).getBytes("utf-8");
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        server.createContext("/file", ex -> {
            String range = ex.getRequestHeaders().getFirst("Range");
            ranges.add(String.valueOf(range));
            // Takes the start offset from a header of the form "bytes=N-"; with no header it
            // starts at 0. For example, "bytes=30000-" gives from=30000.
            int from = range == null ? 0 : Integer.parseInt(range.replaceAll("bytes=(\\d+)-.*", "$1"));
            byte[] data = body();
            if (from > 0) {
                ex.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + (data.length - 1) + "/" + data.length);
            }
            // A resumed request gets status 206, a Content-Range of "bytes 30000-99999/100000" and
            // 70000 bytes. A request with no Range header gets 200 and all 100000 bytes.
            ex.sendResponseHeaders(from > 0 ? 206 : 200, data.length - from);
            ex.getResponseBody().write(data, from, data.length - from);
            ex.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stop() {
        // Not every test starts the server, so this guards against a null field.
        if (server != null) {
            server.stop(0);
        }
    }

    private static String fetch(Context context, String url, String post) throws Exception {
        // Always runs the request on its own thread, through a new HttpNet.
        return fetch(new HttpNet(context), url, post, false);
    }

    /** Fetches through net, run on this thread or started on its own. */
    private static String fetch(INet net, String url, String post, boolean here) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The listener fires on whichever thread runs the request; this queue hands its single
        // result back to the caller.
        BlockingQueue<String> done = new LinkedBlockingQueue<>();
        net.setURL(url);
        net.setOutputBuffer(out);
        if (post != null) {
            // Only set when post is not null, so a null post gives the default method with no
            // body.
            net.setMethod("post");
            net.setPostData(new ByteArrayInputStream(post.getBytes("utf-8")));
        }
        net.addListenser(new NetListenerAdapter() {
            @Override
            public void ConnectFinish(INet fresh) {
                // Success yields the text collected in the output buffer, decoded with the
                // platform charset.
                done.add(out.toString());
            }

            @Override
            public void ConnectFaild(long size, int reply) {
                // Failure yields "failed " plus the reply code, so the caller can assert on the
                // code itself.
                done.add("failed " + reply);
            }
        });
        if (here) net.run(); else net.start();
        // Returns null after 10 seconds without a callback, so a request that never finishes fails
        // the assertion instead of hanging the test.
        return done.poll(10, TimeUnit.SECONDS);
    }

    @Test
    public void httpNetGetsAndPostsAndNeedsANetwork() throws Exception {
        String base = start();
        Context context = RuntimeEnvironment.getApplication();
        // With no active network, the first fetch is expected to fail with reply 503 before any
        // connection is made.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals("failed 503", fetch(context, base + "/echo", null));
        wifi();
        assertEquals("GET:", fetch(context, base + "/echo", null));
        // The body carries a non-ASCII character, checking that the UTF-8 post data reaches the
        // server and comes back unchanged.
        assertEquals("POST:a=1&b=中", fetch(context, base + "/echo", "a=1&b=中"));
        HttpNet_Sprite sprite = new HttpNet_Sprite(context);
        sprite.setTimeOut(0);   // no watchdog
        // here=true calls run() on the test thread, so this path is exercised without starting a
        // thread.
        assertEquals("GET:", fetch(sprite, base + "/echo", null, true));
    }

    /** The telephony provider's preferred APN. */
    public static class Carriers extends ContentProvider {
        /**
         * Static because the framework creates the provider instance; the test changes the APN
         * value between queries.
         */
        static String apn;

        public boolean onCreate() {
            return true;
        }

        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[] {"apn", "proxy", "port"});
            // A single row with the APN, a proxy host and a port. NetConfig.getProxyAndPort is
            // expected to return the last two columns.
            cursor.addRow(new Object[] {apn, "10.0.0.200", "8080"});
            // Only the preferred-APN URI gets a row; any other URI gets null.
            return uri.toString().equals("content://telephony/carriers/preferapn") ? cursor : null;
        }

        public String getType(Uri uri) {
            return null;
        }

        public Uri insert(Uri uri, ContentValues v) {
            return null;
        }

        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    @Test
    public void netModeFromMobileExtraInfoElsePreferredApn() {
        Context context = RuntimeEnvironment.getApplication();
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE,
                0, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(info, "mTypeName", "MOBILE");
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
        // A mobile network with no extra info and no telephony provider registered is expected to
        // give NONETWORK.
        assertEquals(NetConfig.NONETWORK, NetConfig.getNetMode(context));
        Robolectric.setupContentProvider(Carriers.class, "telephony");
        Carriers.apn = "3gnet";
        assertEquals(NetConfig.CMNET, NetConfig.getNetMode(context));
        Carriers.apn = "cmwap";
        assertEquals(NetConfig.CMWAP, NetConfig.getNetMode(context));
        // Under the second APN value, the proxy and port come from the provider's row.
        assertArrayEquals(new String[] {"10.0.0.200", "8080"}, NetConfig.getProxyAndPort(context));
        // The provider still returns the second APN value, yet the mode becomes CMNET, so the
        // network's extra info is expected to take precedence over the preferred APN.
        shadowOf(info).setExtraInfo("3gnet");
        assertEquals(NetConfig.CMNET, NetConfig.getNetMode(context));
    }

    @Test
    public void downloadManagerResumesAPartialFile() throws Exception {
        String base = start();
        File file = new File(tmp.getRoot(), "dl/file.bin");
        byte[] data = body();
        // The task is built before the partial file is written, and that write needs the dl folder
        // to exist by then.
        DownloadTask first = new DownloadTask(base + "/file", file.getPath());
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Leaves the first 30000 bytes on disk, so the download is expected to resume from
            // that length.
            out.write(data, 0, 30000);
        }
        BlockingQueue<Integer> states = new LinkedBlockingQueue<>();
        first.addDownloadStateListener(new IDownloadStateListener() {
            @Override
            public void onDownloading(DownloadTask task) {
            }

            @Override
            public void onStateChange(int state, DownloadTask task) {
                states.add(state);
            }
        });
        DownloadManager manager = new DownloadManager(wifi());
        manager.addTaskAndStart(first);
        Integer state;
        // Drains state changes until COMPLETE or a 10-second gap; every state before COMPLETE must
        // be WAITTING or START.
        while ((state = states.poll(10, TimeUnit.SECONDS)) != null && state != DownloadTask.STATE_COMPLETE) {
            assertEquals(true, state == DownloadTask.STATE_WAITTING || state == DownloadTask.STATE_START);
        }
        assertEquals(DownloadTask.STATE_COMPLETE, (int) state);
        // Exactly one request reached /file, and it asked for bytes from 30000 onward, so the
        // download did not restart from zero.
        assertEquals("[bytes=30000-]", ranges.toString());
        assertArrayEquals(data, Files.readAllBytes(file.toPath()));
        // Once the download completes, no ".len" file is expected next to the saved file.
        assertEquals(false, new File(file.getPath() + ".len").exists());
        manager.recycle();
    }

    @Test
    public void downloadManagerRefusesTaskWhoseSaveFileCannotBeOpened() throws Exception {
        String base = start();
        // The save path is an existing directory, so it cannot be opened as a file.
        DownloadTask task = new DownloadTask(base + "/file", tmp.newFolder("dir").getPath());
        DownloadManager manager = new DownloadManager(wifi());
        manager.addTask(task);
        assertEquals(false, manager.startTask(task));
        assertEquals(DownloadTask.STATE_ERROR, task.getState());
        manager.recycle();
    }
}
