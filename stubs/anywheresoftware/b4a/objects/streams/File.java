// Small working replacement of the B4A runtime's File, written from main.java's calls.
package anywheresoftware.b4a.objects.streams;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

/** Files in a folder, or in the app's assets when the folder is getDirAssets(). */
public class File {
    private static final String ASSETS = "AssetsDir";

    /**
     * Only hands back the stream, unlike B4A's InputStream, which also offers ReadBytes and Close.
     */
    public static class InputStreamWrapper {
        private final InputStream stream;

        InputStreamWrapper(InputStream stream) {
            this.stream = stream;
        }

        public InputStream getObject() {
            return stream;
        }
    }

    /**
     * Can only be initialized and closed here, unlike B4A's TextReader, which also reads through
     * ReadLine, ReadAll and ReadList.
     */
    public static class TextReaderWrapper {
        private BufferedReader reader;

        public void Initialize(InputStream stream) {
            reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8));
        }

        public void Close() throws IOException {
            reader.close();
        }
    }

    public String getDirAssets() {
        return ASSETS;
    }

    public boolean Exists(String dir, String fileName) {
        try {
            open(dir, fileName).close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public InputStreamWrapper OpenInput(String dir, String fileName) throws IOException {
        return new InputStreamWrapper(open(dir, fileName));
    }

    /** The file's lines. */
    public List ReadList(String dir, String fileName) throws IOException {
        List lines = new List();
        lines.Initialize();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(open(dir, fileName), StandardCharsets.UTF_8))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine())
                lines.Add(line);
        }
        return lines;
    }

    private static InputStream open(String dir, String fileName) throws IOException {
        if (dir.equals(ASSETS))
            return BA.applicationContext.getAssets().open(fileName);
        return new FileInputStream(new java.io.File(dir, fileName));
    }
}
