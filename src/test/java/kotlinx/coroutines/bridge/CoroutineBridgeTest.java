/*
 * Tests CoroutineBridge with plain Continuations that record what resumeWith receives.
 * startCoroutineCatching resumes the block with Unit and leaves completion alone.
 * startCoroutineWithCallback, in both of its overloads, hands the block's return value to
 * completion. A block that throws a checked exception has it passed to completion as
 * Result.Failure, and then it is rethrown to the caller.
 */
package kotlinx.coroutines.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public class CoroutineBridgeTest {
	private final List<Object> completed = new ArrayList<>();
	/**
	 * JUnit makes a new instance for each test method, so completed starts empty in every test.
	 */
	private final Continuation<Object> completion = continuation(completed::add);

	@Test
	public void startCoroutineCatchingResumesTheBlockWithUnit() {
		List<Object> resumed = new ArrayList<>();
		CoroutineBridge.startCoroutineCatching(continuation(resumed::add), completion);
		assertEquals(List.of(Unit.INSTANCE), resumed);
		assertEquals(List.of(), completed);
	}

	@Test
	public void startCoroutineWithCallbackGivesTheBlocksResultToCompletion() {
		CoroutineBridge.startCoroutineWithCallback((receiver, c) -> receiver + " done", "job", completion, null);
		CoroutineBridge.startCoroutineWithCallback((receiver, c) -> receiver + " again", "job", completion, x -> x, 4, null);
		assertEquals(List.of("job done", "job again"), completed);
	}

	@Test
	public void aFailingStartReachesCompletionThenTheCaller() {
		Exception thrown = new Exception("checked");
		try {
			CoroutineBridge.startCoroutineCatching(continuation(result -> {
				// sneaky throws a checked exception that no signature declares. The cast to T
				// erases to Throwable, and the RuntimeException return type lets "throw
				// sneaky(...)" compile even though the method never returns.
				throw sneaky(thrown);
			}), completion);
			fail();
		} catch (Throwable caught) {
			assertSame(thrown, caught);
		}
		// resumeWith receives the raw boxed result, so a failure arrives as kotlin.Result.Failure,
		// holding the exception in its exception field.
		assertSame(thrown, ((Result.Failure) completed.get(0)).exception);
	}

	private static Continuation<Object> continuation(Consumer<Object> onResume) {
		return new Continuation<Object>() {
			@Override
			public CoroutineContext getContext() {
				// The empty context has no dispatcher or interceptor, so each resume runs at once
				// on the calling thread.
				return EmptyCoroutineContext.INSTANCE;
			}

			@Override
			public void resumeWith(Object result) {
				onResume.accept(result);
			}
		};
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneaky(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
