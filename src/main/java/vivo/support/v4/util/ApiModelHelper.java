/*
 * Static helpers that each return a new android.util.ArraySet or ZipInputStream, built with a
 * direct constructor call.
 */
package vivo.support.v4.util;

import android.util.ArraySet;

import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.zip.ZipInputStream;

public final class ApiModelHelper {

    public static <E> ArraySet<E> newArraySet() {
        return new ArraySet<E>();
    }

    public static void prepare() {
    }

    /**
     * The charset decodes zip entry names and comments that lack the UTF-8 flag, and closing the
     * returned stream also closes is.
     */
    public static ZipInputStream newZipInputStream(InputStream is, Charset charset) {
        return new ZipInputStream(is, charset);
    }
}
