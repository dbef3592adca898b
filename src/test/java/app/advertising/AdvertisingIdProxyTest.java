/*
 * Tests AdvertisingIdProxy against in-process Binder objects, so each proxy call makes a real
 * Parcel round trip through onTransact. FakeService checks the interface token, writes the
 * no-exception header and then answers by transaction code, keeping the limit flag as state the
 * test can change. The second test's Binder writes an exception instead of a value, and the proxy
 * must throw it again to its caller.
 */
package app.advertising;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Binder;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdvertisingIdProxyTest {
    /** Answers codes 1 (id), 6 (limit flag) and 2 (set flag, echoed back); records the flags sent. */
    static class FakeService extends Binder {
        final List<Boolean> sent = new ArrayList<>();
        boolean limit;

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // Reads the interface token that the proxy must write before its arguments; if the
            // token differs, this call throws and the transaction fails.
            data.enforceInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
            // The header comes before every value, so a reader that calls readException finds no
            // error and then reads the payload.
            reply.writeNoException();
            if (code == 1) {
                reply.writeString("ad-id-42");
            } else if (code == 6) {
                reply.writeInt(limit ? 1 : 0);
            } else if (code == 2) {
                // Any nonzero int counts as true; the flag is stored, logged in sent and echoed
                // back.
                limit = data.readInt() != 0;
                sent.add(limit);
                reply.writeInt(limit ? 1 : 0);
            } else {
                // Returning false tells Binder that this code was not handled.
                return false;
            }
            return true;
        }
    }

    @Test
    public void callsCarryTheirValuesBothWays() throws Exception {
        FakeService service = new FakeService();
        AdvertisingIdProxy proxy = new AdvertisingIdProxy(service);

        assertEquals("ad-id-42", proxy.getId());
        service.limit = true;
        assertTrue(proxy.isLimitAdTrackingEnabled());
        service.limit = false;
        assertFalse(proxy.isLimitAdTrackingEnabled());

        assertFalse(proxy.setLimitAdTrackingEnabled(false));
        assertTrue(proxy.setLimitAdTrackingEnabled(true));
        // The sent list shows that each call carried its argument, in call order.
        assertEquals(List.of(false, true), service.sent);
    }

    @Test
    public void anExceptionTheServiceReportsIsRethrown() throws Exception {
        AdvertisingIdProxy proxy = new AdvertisingIdProxy(new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // Parcel.readException turns this back into an IllegalStateException with the same
                // message, which is why the test can catch that exact type.
                reply.writeException(new IllegalStateException("no id"));
                return true;
            }
        });
        try {
            proxy.getId();
            fail("expected the service's exception");
        } catch (IllegalStateException expected) {
            assertEquals("no id", expected.getMessage());
        }
    }
}
