/*
 * Tests the PMCanvas from one shared boot: destroyApp must end its game thread and leave it not
 * running and done, and a missing picture gives null.
 */
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;

public class PMCanvasTest {

	static PMCanvas canvas;

	@BeforeClass
	public static void boot() throws Exception {
		canvas = PiccoloMousoTest.boot();
	}

	@Test
	public void destroyAppEndsTheGameThread() throws Exception {
		((PiccoloMouso) MIDletBridge.getCurrentMIDlet()).destroyApp(true);
		// The 5 s limit makes a thread that never ends fail the test instead of hanging it.
		canvas.gameThread.join(5000);
		assertFalse(canvas.gameThread.isAlive());
		assertFalse(canvas.isRunning());
		assertTrue(canvas.isDone());
	}

	@Test
	public void createMyImageGivesNullForAMissingPicture() {
		assertNull(canvas.createMyImage("/missing.png"));
	}
}
