// Stand-in for AndroidX's FileProvider: shares files under the external storage directory as
// content://<authority>/external/<path relative to it>, and serves them back read-only.
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class FileProvider extends ContentProvider {
    private static final String ROOT_NAME = "external";

    /** The path strategy of authority. */
    public static PathStrategy a(Context context, String authority) {
        return new PathStrategy(authority, Environment.getExternalStorageDirectory());
    }

    /** Maps files under one root to content URIs of one authority, and back. */
    public static final class PathStrategy {
        private final String authority;
        private final File root;

        PathStrategy(String authority, File root) {
            this.authority = authority;
            this.root = root;
        }

        /** The content URI of file, which must lie under the root. */
        public Uri b(File file) {
            String rootPath = canonical(root).getPath();
            String path = canonical(file).getPath();
            if (!path.startsWith(rootPath + File.separator)) {
                throw new IllegalArgumentException("Failed to find configured root that contains " + path);
            }
            path = Uri.encode(ROOT_NAME) + '/' + Uri.encode(path.substring(rootPath.length() + 1), "/");
            return new Uri.Builder().scheme("content").authority(authority).encodedPath(path).build();
        }

        /** The file a content URI of this authority names. */
        File getFileForUri(Uri uri) {
            String path = uri.getEncodedPath();
            int split = path.indexOf('/', 1);
            if (split < 0 || !ROOT_NAME.equals(Uri.decode(path.substring(1, split)))) {
                throw new IllegalArgumentException("Unable to find configured root for " + uri);
            }
            File file = canonical(new File(root, Uri.decode(path.substring(split + 1))));
            if (!file.getPath().startsWith(canonical(root).getPath() + File.separator)) {
                throw new SecurityException("Resolved path jumped beyond configured root");
            }
            return file;
        }

        private static File canonical(File file) {
            try {
                return file.getCanonicalFile();
            } catch (IOException e) {
                throw new IllegalArgumentException("Failed to resolve canonical path for " + file);
            }
        }
    }

    private File file(Uri uri) {
        return a(getContext(), uri.getAuthority()).getFileForUri(uri);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        File file = file(uri);
        if (projection == null) {
            projection = new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE};
        }
        Object[] row = new Object[projection.length];
        for (int i = 0; i < projection.length; i++) {
            if (OpenableColumns.DISPLAY_NAME.equals(projection[i])) {
                row[i] = file.getName();
            } else if (OpenableColumns.SIZE.equals(projection[i])) {
                row[i] = file.length();
            }
        }
        MatrixCursor cursor = new MatrixCursor(projection, 1);
        cursor.addRow(row);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        String name = file(uri).getName();
        int dot = name.lastIndexOf('.');
        if (dot >= 0) {
            String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1));
            if (mime != null) {
                return mime;
            }
        }
        return "application/octet-stream";
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("No external inserts");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No external updates");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return file(uri).delete() ? 1 : 0;
    }
}
