/*
 * Round-trips one map through the codec's static encode and decode calls and compares the result
 * with JSON written out by hand.
 */
package app.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A request body sealed by encodeRequest opens with decodeResponse to that same body. The codec is
 * wired to nothing, so the plain Application stands in for the app's start-up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiPayloadCodecTest {

    @Test
    public void encodedRequestDecodesToItsBody() {
        // A LinkedHashMap keeps insertion order, so the keys serialize as nickname and then age,
        // matching the expected string.
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("nickname", "abc");
        body.put("age", 20);

        String sealed = ApiPayloadCodec.encodeRequest(body);

        // The sealed form must differ from the plain JSON, so a codec that passes the body through
        // unchanged fails.
        assertNotEquals("{\"nickname\":\"abc\",\"age\":20}", sealed);
        assertEquals("{\"nickname\":\"abc\",\"age\":20}", ApiPayloadCodec.decodeResponse(sealed));
    }
}
