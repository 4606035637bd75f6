package com.android.utils.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ScannerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Runs one scan and waits up to 5 s for onScanFinish with RESULT_OK. Finds are collected in a
     * thread-safe list because callbacks may arrive on another thread.
     */
    private static <T> List<T> scan(IFileScanner<T> scanner, String path) throws InterruptedException {
        List<T> found = new CopyOnWriteArrayList<>();
        int[] result = {-1};
        CountDownLatch done = new CountDownLatch(1);
        scanner.setFileScanListener(new IFileScanListener<T>() {
            @Override
            public void onFileFount(T file) {
                found.add(file);
            }

            @Override
            public void onScanFinish(int r) {
                result[0] = r;
                done.countDown();
            }
        });
        scanner.scan(path);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals(IFileScanListener.RESULT_OK, result[0]);
        return found;
    }

    /**
     * One ID3v2.3 frame: 4-byte ID, 4-byte size counting the encoding byte plus the text, 2 zero
     * flag bytes, the encoding byte, then the text.
     */
    private static void frame(DataOutputStream out, String id, int encoding, byte[] text) throws IOException {
        out.writeBytes(id);
        out.writeInt(text.length + 1);
        out.writeShort(0);
        out.write(encoding);
        out.write(text);
    }

    /** 100 frames MPEG1 layer 3, 128 kbps, 44.1 kHz (417 bytes each); the first may carry a Xing header. */
    private static void audio(DataOutputStream out, boolean xing) throws IOException {
        // 144 × 128000 / 44100 = 417 bytes per frame without padding, so 100 frames take 41700
        // bytes.
        for (int i = 0; i < 100; i++) {
            byte[] f = new byte[417];
            f[0] = (byte) 0xFF;
            f[1] = (byte) 0xFB;
            f[2] = (byte) 0x90;
            if (xing && i == 0) {
                // Offset 36 is the 4-byte header plus 32 bytes of MPEG1 stereo side info. Flag 1
                // marks a frame count, here 50.
                System.arraycopy(new byte[] {'X', 'i', 'n', 'g', 0, 0, 0, 1, 0, 0, 0, 50}, 0, f, 36, 12);
            }
            out.write(f);
        }
    }

    @Test
    public void fileScannerListsFilesOfFolderTree() throws Exception {
        tmp.newFile("a.mp3");
        tmp.newFolder("sub", "deep");
        tmp.newFile("sub/b.txt");
        tmp.newFile("sub/deep/c.wav");
        TreeSet<String> names = new TreeSet<>();
        for (File f : scan(new FileScanner(RuntimeEnvironment.getApplication()), tmp.getRoot().getPath())) {
            names.add(f.getName());
        }
        assertEquals("[a.mp3, b.txt, c.wav]", names.toString());
    }

    @Test
    public void fileScannerSkipsOnlyFolderHoldingNoScanFile() throws Exception {
        // Only "hidden" holds the no-scan file, so x.mp3 and .nomedia are skipped. "mid" holds no
        // files itself, yet its child "deep" must still be scanned.
        tmp.newFolder("top", "hidden");
        tmp.newFile("top/hidden/.nomedia");
        tmp.newFile("top/hidden/x.mp3");
        tmp.newFolder("top", "mid", "deep");
        File wav = tmp.newFile("top/mid/deep/c.wav");
        FileScanner scanner = new FileScanner(RuntimeEnvironment.getApplication());
        scanner.setNoScanFile(".nomedia");
        assertEquals("[" + wav + "]", scan(scanner, tmp.getRoot().getPath()).toString());
    }

    @Test
    public void audioScannerReadsId3TagsAndDuration() throws Exception {
        ByteArrayOutputStream frames = new ByteArrayOutputStream();
        DataOutputStream tags = new DataOutputStream(frames);
        frame(tags, "TIT2", 3, "夜曲".getBytes("UTF-8"));
        frame(tags, "TPE1", 0, "Jay".getBytes());
        frame(tags, "TALB", 1, "十一月的萧邦".getBytes("UTF-16"));
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(tmp.newFile("v2.mp3")))) {
            // The tag size covers the frames plus 20 zero padding bytes. It is written as a
            // syncsafe value in 7-bit groups, and the last two bytes hold sizes below 16384.
            int size = frames.size() + 20;
            out.write(new byte[] {'I', 'D', '3', 3, 0, 0, 0, 0, (byte) (size >> 7), (byte) (size & 0x7F)});
            frames.writeTo(out);
            out.write(new byte[20]);
            audio(out, false);
        }
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(tmp.newFile("v1.MP3")))) {
            // Three stray bytes come before the first audio frame.
            out.write(new byte[] {1, 2, 3});
            audio(out, true);
            // 128-byte ID3v1 tag at the end: "TAG", the title at offset 3, the artist at offset
            // 33. The album stays zero, so the album is expected to be null.
            byte[] v1 = new byte[128];
            System.arraycopy("TAGTitle".getBytes(), 0, v1, 0, 8);
            System.arraycopy("Artist".getBytes(), 0, v1, 33, 6);
            out.write(v1);
        }
        Map<String, AudioFile> files = new TreeMap<>();
        for (AudioFile f : scan(new AudioScanner(RuntimeEnvironment.getApplication()), tmp.getRoot().getPath())) {
            // Keyed by file name. The upper-case ".MP3" file must also be found.
            files.put(new File(f.getmFilePath()).getName(), f);
        }
        AudioFile v2 = files.get("v2.mp3");
        // With no frame count, the duration follows the size: 41700 × 8 / 128000 s = 2606 ms.
        assertEquals("夜曲|Jay|十一月的萧邦|2606", v2.getmTitle() + "|" + v2.getmArtist() + "|" + v2.getmAlbum() + "|" + v2.getmDuration());
        AudioFile v1 = files.get("v1.MP3");
        // With the Xing count: 50 × 1152 / 44100 s = 1306 ms.
        assertEquals("Title|Artist|null|1306", v1.getmTitle() + "|" + v1.getmArtist() + "|" + v1.getmAlbum() + "|" + v1.getmDuration());
    }
}
