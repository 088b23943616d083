/*
 * Checks two platform helpers under Robolectric. Trace$$ExternalSyntheticApiModelOutline0.m sets
 * an EditorInfo's content MIME types. ApiModelHelper.newZipInputStream is expected to read entry
 * names in the charset it is given and to reject a null charset.
 */
package com.tallavia.rhlibs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.view.inputmethod.EditorInfo;

import androidx.tracing.Trace$$ExternalSyntheticApiModelOutline0;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import vivo.support.v4.util.ApiModelHelper;

@RunWith(RobolectricTestRunner.class)
public class PlatformHelpersTest {
    @Test
    public void outlineStoresTheMimeTypeArrayItself() {
        EditorInfo editorInfo = new EditorInfo();
        String[] mimeTypes = {"image/png"};
        Trace$$ExternalSyntheticApiModelOutline0.m(editorInfo, mimeTypes);
        mimeTypes[0] = "image/gif";
        // assertSame compares references, so it passes only if the field holds the caller's own
        // array rather than a copy, which is also why the change just made shows through it.
        assertSame(mimeTypes, editorInfo.contentMimeTypes);
    }

    @Test
    public void zipEntryNamesAreDecodedWithTheGivenCharset() throws Exception {
        Charset latin1 = Charset.forName("ISO-8859-1");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try(ZipOutputStream out = new ZipOutputStream(bytes, latin1)){
            // With a Latin-1 stream the name is written as Latin-1 bytes, é as one byte, so it
            // reads back as the same name only if the reader decodes it with the same charset.
            out.putNextEntry(new ZipEntry("caf\u00e9.txt"));
        }
        byte[] zip = bytes.toByteArray();
        assertEquals("caf\u00e9.txt", ApiModelHelper.newZipInputStream(new ByteArrayInputStream(zip), latin1).getNextEntry().getName());
        assertThrows(NullPointerException.class, () -> ApiModelHelper.newZipInputStream(new ByteArrayInputStream(zip), null));
    }
}
