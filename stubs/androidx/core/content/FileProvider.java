// Stand-in for AndroidX's FileProvider: shares files under the roots that the provider's
// android.support.FILE_PROVIDER_PATHS meta-data names (external-path entries) as
// content://<authority>/<root name>/<path relative to the root>, and serves them back read-only.
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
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
import java.util.LinkedHashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * AndroidX also checks in attachInfo that the provider is not exported and grants URI permissions;
 * this stub checks neither.
 */
public class FileProvider extends ContentProvider {
    private static final String META_DATA_FILE_PROVIDER_PATHS = "android.support.FILE_PROVIDER_PATHS";

    /** The path strategy of authority, with the roots that its provider's paths meta-data names. */
    public static PathStrategy getPathStrategy(Context context, String authority) {
        PackageManager pm = context.getPackageManager();
        ProviderInfo info = pm.resolveContentProvider(authority, PackageManager.GET_META_DATA);
        if (info == null) {
            throw new IllegalArgumentException("Couldn't find meta-data for provider with authority " + authority);
        }
        XmlResourceParser in = info.loadXmlMetaData(pm, META_DATA_FILE_PROVIDER_PATHS);
        if (in == null) {
            throw new IllegalArgumentException("Missing " + META_DATA_FILE_PROVIDER_PATHS + " meta-data");
        }
        Map<String, File> roots = new LinkedHashMap<>();
        try {
            for (int type = in.next(); type != XmlPullParser.END_DOCUMENT; type = in.next()) {
                // Only external-path entries count here; AndroidX also reads root-path,
                // files-path, cache-path and its other path tags, and rejects an empty name.
                if (type == XmlPullParser.START_TAG && "external-path".equals(in.getName())) {
                    File base = Environment.getExternalStorageDirectory();
                    String path = in.getAttributeValue(null, "path");
                    roots.put(in.getAttributeValue(null, "name"), path == null ? base : new File(base, path));
                }
            }
        } catch (IOException | XmlPullParserException e) {
            throw new IllegalArgumentException("Failed to parse " + META_DATA_FILE_PROVIDER_PATHS + " meta-data", e);
        } finally {
            in.close();
        }
        return new PathStrategy(authority, roots);
    }

    /** Maps files under named roots to content URIs of one authority, and back. */
    public static final class PathStrategy {
        private final String authority;
        private final Map<String, File> roots;

        PathStrategy(String authority, Map<String, File> roots) {
            this.authority = authority;
            this.roots = roots;
        }

        /** The content URI of file, under the root that holds it most closely. */
        public Uri getUriForFile(File file) {
            String path = canonical(file).getPath();
            String name = null;
            String rootPath = null;
            for (Map.Entry<String, File> root : roots.entrySet()) {
                String candidate = canonical(root.getValue()).getPath();
                if (path.startsWith(candidate + File.separator)
                        && (rootPath == null || candidate.length() > rootPath.length())) {
                    name = root.getKey();
                    rootPath = candidate;
                }
            }
            if (name == null) {
                throw new IllegalArgumentException("Failed to find configured root that contains " + path);
            }
            path = Uri.encode(name) + '/' + Uri.encode(path.substring(rootPath.length() + 1), "/");
            return new Uri.Builder().scheme("content").authority(authority).encodedPath(path).build();
        }

        /** The file a content URI of this authority names. */
        File getFileForUri(Uri uri) {
            String path = uri.getEncodedPath();
            int split = path.indexOf('/', 1);
            File root = split < 0 ? null : roots.get(Uri.decode(path.substring(1, split)));
            if (root == null) {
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

    /** Read from the meta-data on first use, as each call would otherwise parse it again. */
    private PathStrategy strategy;

    private File file(Uri uri) {
        // AndroidX caches one strategy per authority in a static map; this stub keeps the first
        // authority's strategy for each provider instance.
        if (strategy == null) {
            strategy = getPathStrategy(getContext(), uri.getAuthority());
        }
        return strategy.getFileForUri(uri);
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
        // Unlike AndroidX, which drops columns other than display name and size, this stub keeps
        // them with null values.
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
        // The mode is ignored and the file always opens read-only; AndroidX opens it in the mode
        // asked for.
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
