/*
 * Checks that ContentInputConnection turns a keyboard's commitContent into a ContentInfo for the
 * view's receive-content listener. The original InputContentInfo reaches the wrapped connection
 * only when the listener hands the payload back unconsumed.
 */
package app.input;

import static org.junit.Assert.*;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputContentInfo;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContentInputConnectionTest {
    @Test
    public void contentGoesToViewOrElseDelegate() {
        View view = new View(RuntimeEnvironment.getApplication());
        List<ContentInfo> received = new ArrayList<>();
        // take[0] decides whether the listener consumes the payload by returning null or hands it
        // back. It is an array so the lambda sees the change made later.
        boolean[] take = {true};
        view.setOnReceiveContentListener(new String[] {"image/*"}, (v, payload) -> {
            received.add(payload);
            return take[0] ? null : payload;
        });
        List<InputContentInfo> delegated = new ArrayList<>();
        // The wrapped connection records whatever is delegated to it and reports success.
        ContentInputConnection connection = new ContentInputConnection(new BaseInputConnection(view, false) {
            @Override
            public boolean commitContent(InputContentInfo info, int flags, Bundle opts) {
                delegated.add(info);
                return true;
            }
        }, new ContentCommitter(view));
        Uri uri = Uri.parse("content://images/1");
        Uri link = Uri.parse("https://images/1");
        // Content URI, description carrying the image/png mime type, and link URI, which the
        // ContentInfo must carry across.
        InputContentInfo info = new InputContentInfo(uri, new ClipDescription("picture", new String[] {"image/png"}), link);
        Bundle opts = new Bundle();
        opts.putString("k", "v");

        assertTrue(connection.commitContent(info, 0, opts));
        ContentInfo got = received.get(0);
        // The payload is marked as coming from an input method and keeps the URI as the clip's
        // first item, the mime type, the link and the opts bundle as extras.
        assertEquals(ContentInfo.SOURCE_INPUT_METHOD, got.getSource());
        assertEquals(uri, got.getClip().getItemAt(0).getUri());
        assertEquals("image/png", got.getClip().getDescription().getMimeType(0));
        assertEquals(link, got.getLinkUri());
        assertEquals("v", got.getExtras().getString("k"));
        // The listener consumed the payload, so nothing was delegated.
        assertTrue(delegated.isEmpty());

        // The listener now hands the payload back: the view still receives it as the second entry,
        // then the same info goes to the delegate, whose true result is returned.
        take[0] = false;
        assertTrue(connection.commitContent(info, 0, opts));
        assertEquals(2, received.size());
        assertEquals(List.of(info), delegated);
    }
}
