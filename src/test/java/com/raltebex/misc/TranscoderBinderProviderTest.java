/*
 * Tests three library pieces: the StreamTranscoder read-and-split loop, the FixAidlInterface stub
 * and proxy over a Binder, and the registration of the content provider for the com.raltebex.up
 * authority. RecordCopier reads a one-byte length per record, and the expected block list shows
 * how the base class splits each length into block-size writes until a StopException ends the
 * loop. The AIDL test sends calls through a plain Binder so they go through the generated proxy
 * and parcels rather than straight to the stub.
 */
package com.raltebex.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.dravefen.testing.AppTest;
import com.raltebex.aidl.FixAidlInterface;
import com.raltebex.transcoder.StopException;
import com.raltebex.transcoder.StreamTranscoder;
import com.raltebex.up.sku.LocContentProvider;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PushbackInputStream;
import java.util.ArrayList;
import java.util.List;

public class TranscoderBinderProviderTest extends AppTest {
    /** Copies records of a length byte and its payload, writing each record in blocks of 4. */
    private static class RecordCopier extends StreamTranscoder {
        /**
         * The count given to each writeBlock call, in order.
         */
        final List<Integer> blocks = new ArrayList<>();
        boolean ended;

        @Override
        protected int getHeaderSize() {
            // Zero header bytes, so the loop begins with the first record.
            return 0;
        }

        @Override
        protected int getBlockSize() {
            return 4;
        }

        @Override
        protected int readBlockCount(PushbackInputStream input, OutputStream output) {
            try {
                int n = input.read();
                if (n == -1) {
                    throw new StopException();
                }
                return n;
            } catch (IOException e) {
                throw new StopException();
            }
        }

        @Override
        protected void writeBlock(PushbackInputStream input, OutputStream output, int count) throws IOException {
            blocks.add(count);
            byte[] bytes = new byte[count];
            readBytes(input, bytes, 0, count);
            output.write(bytes);
        }

        @Override
        protected void onEnd(PushbackInputStream input, OutputStream output) {
            ended = true;
        }
    }

    @Test
    public void transcoderSplitsBlocksAndEndsOnStop() throws Exception {
        RecordCopier copier = new RecordCopier();
        byte[] data = {10, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 8, 10, 11, 12, 13, 14, 15, 16, 17, 0};
        byte[] out = copier.transcodeToBytes(new ByteArrayInputStream(data));
        // Record 10 is copied in blocks of 4, 4 and 2, record 8 in 4 and 4, and the final
        // zero-length record still brings one writeBlock call with count 0.
        assertEquals(List.of(4, 4, 2, 4, 4, 0), copier.blocks);
        // 10 plus 8 payload bytes are copied and the length bytes are not, so the output ends with
        // 17.
        assertEquals(18, out.length);
        assertEquals(17, out[17]);
        assertTrue(copier.ended);
    }

    @Test
    public void aidlProxyRoundTripsThroughBinder() throws Exception {
        final List<String> calls = new ArrayList<>();
        final FixAidlInterface.FixAidlStub stub = new FixAidlInterface.FixAidlStub() {
            @Override
            public void update(int n, long lo, boolean b, float f, double d, String st) {
                calls.add(n + " " + lo + " " + b + " " + f + " " + d + " " + st);
            }

            @Override
            public void setCount(int count) {
                calls.add("count " + count);
            }

            @Override
            public String getName() {
                return "fix";
            }
        };
        IBinder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                // Forwards the raw transaction to the stub, so the proxy's arguments cross as a
                // Parcel and are unpacked by the stub.
                return stub.transact(code, data, reply, flags);
            }
        };
        FixAidlInterface proxy = FixAidlInterface.FixAidlStub.asInterface(remote);
        // asInterface wraps a foreign Binder in a proxy, but returns the stub itself when given
        // the stub.
        assertTrue(proxy != stub);
        assertTrue(FixAidlInterface.FixAidlStub.asInterface(stub) == stub);
        proxy.update(7, 1L << 40, true, 1.5f, 2.25, "s");
        proxy.setCount(3);
        assertEquals("fix", proxy.getName());
        // 1L << 40 is 1099511627776; each type has to survive the parcel to match the expected
        // strings.
        assertEquals(List.of("7 1099511627776 true 1.5 2.25 s", "count 3"), calls);
    }

    @Test
    public void locProviderIsRegisteredAndAnswersItsQuery() {
        // The manifest must map the com.raltebex.up authority to LocContentProvider.
        ProviderInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveContentProvider("com.raltebex.up", 0);
        assertEquals(LocContentProvider.class.getName(), info.name);
        // A query on the loc path returns null rather than a cursor.
        assertNull(RuntimeEnvironment.getApplication().getContentResolver()
                .query(Uri.parse("content://com.raltebex.up/loc"), null, null, null, null));
    }
}
