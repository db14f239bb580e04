/*
 * Stand-in for the device's media index (MediaStore), which Robolectric's phone lacks: the files query of
 * ChoosePDFActivity answered from the files on the phone's external storage. Knows the Files columns the app asks
 * for (_id, mime_type, _size, date_modified, _data), "_data LIKE '...'" selections and the date_modified order.
 * An insert (a picture saved to the album) makes the file under its relative_path and display_name, opened through
 * openFile and found again by its address. Register it per test (a test's @Before, the start command): install().
 */
package stubs.shadows;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Rows are built by walking the storage folders on each query; unlike MediaStore, only a _data
 * LIKE clause of the selection is applied and selectionArgs are ignored.
 */
public class MediaStoreProvider extends ContentProvider {
    private static final Pattern LIKE = Pattern.compile("_data\\s+LIKE\\s+'([^']*)'", Pattern.CASE_INSENSITIVE);

    private final Map<Long, File> inserted = new HashMap<>();

    public static void install() {
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<File> files = new ArrayList<>();
        File one = inserted(uri);
        if (one != null) {
            files.add(one);
        } else {
            collect(publicRoot(), files);
            if (!Environment.getExternalStorageDirectory().equals(publicRoot())) {
                collect(Environment.getExternalStorageDirectory(), files);
            }
        }
        Pattern wanted = null;
        Matcher like = selection == null ? null : LIKE.matcher(selection);
        if (like != null && like.find()) {
            wanted = Pattern.compile(like.group(1).replace(".", "\\.").replace("%", ".*").replace("_", "."), Pattern.CASE_INSENSITIVE);
        }
        // Any other sort order leaves the files in folder-listing order.
        if (sortOrder != null && sortOrder.toLowerCase(Locale.ROOT).startsWith(MediaStore.Files.FileColumns.DATE_MODIFIED)) {
            boolean descending = sortOrder.toLowerCase(Locale.ROOT).endsWith("desc");
            files.sort((a, b) -> descending ? Long.compare(b.lastModified(), a.lastModified()) : Long.compare(a.lastModified(), b.lastModified()));
        }
        String[] columns = projection != null ? projection : new String[]{MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA};
        MatrixCursor cursor = new MatrixCursor(columns);
        for (File file : files) {
            long id = file.getAbsolutePath().hashCode() & 0xFFFFFFFL;
            if (wanted != null && !wanted.matcher(file.getAbsolutePath()).matches()) {
                continue;
            }
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                switch (columns[i]) {
                    case MediaStore.Files.FileColumns._ID:
                        row[i] = id;
                        break;
                    case MediaStore.Files.FileColumns.MIME_TYPE:
                        // Only names ending in .pdf get a MIME type here; MediaStore reports the
                        // type of other files too.
                        row[i] = file.getName().toLowerCase(Locale.ROOT).endsWith(".pdf") ? "application/pdf" : null;
                        break;
                    case MediaStore.Files.FileColumns.SIZE:
                        row[i] = file.length();
                        break;
                    case MediaStore.Files.FileColumns.DATE_MODIFIED:
                        row[i] = file.lastModified() / 1000;
                        break;
                    case MediaStore.Files.FileColumns.DATA:
                        row[i] = file.getAbsolutePath();
                        break;
                    default:
                        row[i] = null;
                }
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    /** Where the public folders (Download, DCIM, ...) are: Robolectric keeps them apart from the storage directory. */
    private static File publicRoot() {
        return Environment.getExternalStoragePublicDirectory("");
    }

    private static void collect(File dir, List<File> into) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child, into);
            } else {
                into.add(child);
            }
        }
    }

    @Override
    public String getType(Uri uri) {
        // Always null here, whereas MediaStore answers with a MIME type for its URIs.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String folder = values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH);
        File dir = new File(publicRoot(), folder == null ? Environment.DIRECTORY_PICTURES : folder);
        dir.mkdirs();
        File file = new File(dir, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        long id = file.getAbsolutePath().hashCode() & 0xFFFFFFFL;
        inserted.put(id, file);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = inserted(uri);
        if (file == null) {
            throw new FileNotFoundException(uri.toString());
        }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    private File inserted(Uri uri) {
        try {
            return inserted.get(ContentUris.parseId(uri));
        } catch (RuntimeException noId) {
            return null;
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Nothing is removed and 0 is returned, unlike MediaStore, which deletes the matching
        // items.
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // The values are ignored; 1 only says an inserted item with this id exists, while
        // MediaStore writes the values.
        return inserted(uri) == null ? 0 : 1;
    }
}
