/*
 * Maps a File to a LocalFileItem row, and returns null for directories and for anything else that
 * is not a regular file.
 */
package unnamed;

import java.io.File;

import app.music.adapter.LocalFileItem;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Maps the files of the converted-music folder to their rows; anything that is not a plain file
 * is left out (null).
 */
public final class MusicItemFilter extends Lambda<Object> implements Function1<File, Object> {
    public static final MusicItemFilter INSTANCE = new MusicItemFilter();

    public MusicItemFilter() {
        super(1);
    }

    @Override
    public Object invoke(File file) {
        // The check runs on every call, so a file that has been deleted since it was listed also
        // yields null.
        return file.isFile() ? new LocalFileItem(file) : null;
    }
}
