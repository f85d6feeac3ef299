/*
 * Tests queuing and conversion in the request layer, each test building its inputs directly:
 * messages come from a small helper, callbacks record what they get in one-element arrays, and
 * ResponseHeaders is made by reflection.
 */
package com.d.f.model.convert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.client.common.Callback;
import com.client.core.api.error.AppData;
import com.net.http.ResponseHeaders;
import com.sdk.channel.ChannelMessage;
import com.sdk.match.RandomMatchRequest;

import java.lang.reflect.Constructor;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestLayerTest {
	/**
	 * The message text names its sequence number, and seq is set to match, so seq 3 gives text
	 * "seq 3".
	 */
	private static ChannelMessage message(long seq) {
		ChannelMessage message = new ChannelMessage("u2", "c1", "u1", "seq " + seq);
		message.setSeq(seq);
		return message;
	}

	@Test
	public void messagesQueuedAtTheSameTimeLeaveInQueueOrder() {
		QueuedMessage first = new QueuedMessage(message(1), null, 5000L);
		QueuedMessage second = new QueuedMessage(message(2), null, 5000L);
		PendingQueue queue = new PendingQueue();
		queue.enqueue(first);
		queue.enqueue(second);

		// Both messages carry the same 5000, so only enqueue order can decide which one leaves
		// first.
		assertSame(first, queue.dequeue());
		assertSame(second, queue.dequeue());
	}

	@Test
	public void batchSortsSequenceNumbersFarApart() {
		ChannelMessage low = message(1L);
		// 3000000001 is above Integer.MAX_VALUE, so this checks ordering at a gap beyond the int
		// range; the batch gets the high message first.
		ChannelMessage high = message(3000000001L);

		assertEquals(Arrays.asList(low, high), new MessageBatch(Arrays.asList(high, low), 0).getMessages());
	}

	@Test
	public void randomMatchRequestKeepsItsVersion() {
		RandomMatchRequest request = new RandomMatchRequest(2, 2, null, false, 1700000000000L, 3);

		// The match request is written and parsed with Converters.MATCH, and equal toString output
		// is the test's measure that nothing was lost.
		RandomMatchRequest back = (RandomMatchRequest) Converters.MATCH.fromJsonString(Converters.MATCH.toJsonString(request));

		assertEquals(request.toString(), back.toString());
	}

	@Test
	public void errorResponseBodyIsTheFailureMessage() throws Exception {
		// The Map constructor is made accessible by reflection, so the headers can be built with
		// an empty map.
		Constructor<ResponseHeaders> headers = ResponseHeaders.class.getDeclaredConstructor(Map.class);
		headers.setAccessible(true);
		final String[] failure = new String[1];
		Callback<AppData> callback = new Callback<AppData>() {
			@Override
			public void onSuccess(AppData result) {
			}

			@Override
			public void onFailure(String errorName, Throwable exception) {
				failure[0] = errorName + ": " + exception.getMessage();
			}
		};

		// Status 503 with body "Service busy" must reach onFailure as INTERNAL_SERVER_ERROR, with
		// the body as the exception message.
		new ResponseCallback<AppData>(new AppDataRequest("c1", null), null, callback)
				.onResponse(503, headers.newInstance(Collections.<String, List<String>>emptyMap()), "Service busy");

		assertEquals("INTERNAL_SERVER_ERROR: Service busy", failure[0]);
	}
}
