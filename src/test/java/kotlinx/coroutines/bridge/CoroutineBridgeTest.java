package kotlinx.coroutines.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import continuations.ContinuationHandle;
import runtime.Outcomes;
import runtime.UnitValue;

public class CoroutineBridgeTest {
	private final List<Object> completed = new ArrayList<>();
	private final ContinuationHandle completion = completed::add;

	@Test
	public void startCoroutineCatchingResumesTheBlockWithUnit() {
		List<Object> resumed = new ArrayList<>();
		CoroutineBridge.startCoroutineCatching(resumed::add, completion);
		assertEquals(List.of(UnitValue.INSTANCE), resumed);
		assertEquals(List.of(), completed);
	}

	@Test
	public void startCoroutineWithCallbackGivesTheBlocksResultToCompletion() {
		CoroutineBridge.startCoroutineWithCallback((receiver, c) -> receiver + " done", "job", completion, null);
		CoroutineBridge.startCoroutineWithCallback((receiver, c) -> c == completion, "job", completion, x -> x, 4, null);
		assertEquals(List.of("job done", true), completed);
	}

	@Test
	public void aFailingStartReachesCompletionThenTheCaller() {
		Exception thrown = new Exception("checked");
		try {
			CoroutineBridge.startCoroutineCatching(result -> {
				throw sneaky(thrown);
			}, completion);
			fail();
		} catch (Throwable caught) {
			assertSame(thrown, caught);
		}
		assertSame(thrown, ((Outcomes.Failure) completed.get(0)).exception);

		IllegalStateException broken = new IllegalStateException();
		try {
			CoroutineBridge.startCoroutineWithCallback((receiver, c) -> {
				throw broken;
			}, "job", completion, null);
			fail();
		} catch (IllegalStateException caught) {
			assertSame(broken, caught);
		}
		assertSame(broken, ((Outcomes.Failure) completed.get(1)).exception);
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneaky(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
