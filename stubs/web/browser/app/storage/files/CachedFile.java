package web.browser.app.storage.files;

import java.io.File;

/**
 * Stand-in for a file the built-in browser keeps in its cache (the outside browser is not part of
 * this project).
 */
public final class CachedFile {
    private final File file;

    public CachedFile(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
