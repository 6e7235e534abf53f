import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.microedition.lcdui.Display;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Startet PiccoloMouso so, wie das Telefon es tut, und verfolgt die Stufen bis zum Ende.
 */
public class PiccoloMousoTest {

	/*
	 * Bootet das MIDlet in MicroEmulator ohne Display und gibt die angezeigte Canvas zurueck
	 */
	static PMCanvas boot() throws Exception {
		Headless.main(new String[] { "--appclassloader", "system", "PiccoloMouso" });
		for (int i = 0; i < 1000; i++) {
			Object current = MIDletBridge.getCurrentMIDlet() == null ? null
					: Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent();
			if (current instanceof PMCanvas)
				return (PMCanvas) current;
			Thread.sleep(10);
		}
		fail("PiccoloMouso shows no PMCanvas");
		return null;
	}

	@Test
	public void runsEveryStageToTheEndPictureAndItsSong() throws Exception {
		PMCanvas canvas = boot();
		List<Integer> stages = new ArrayList<Integer>();
		long tributeSeen = 0;
		long deadline = System.currentTimeMillis() + 120000;
		while (System.currentTimeMillis() < deadline) {
			int status = canvas.controlStatus;
			if (stages.isEmpty() || stages.get(stages.size() - 1) != status) {
				stages.add(status);
				if (status == PMCanvas.TRIBUTE)
					tributeSeen = System.currentTimeMillis();
			}
			if (status == PMCanvas.END)
				break;
			Thread.sleep(5);
		}
		assertEquals(Arrays.asList(PMCanvas.LOADER, PMCanvas.TRIBUTE, PMCanvas.INTRO, PMCanvas.SMALL,
				PMCanvas.BIG, PMCanvas.END), stages);
		assertTrue("loader lasts 3 s", tributeSeen - canvas.startzeit >= 3000);
		assertNotNull("player made from weare.wav", canvas.hintergrundPlayer);
		// Der Song wird beim ersten Bild der Endsequenz gestartet, danach bleibt counter 17
		Thread.sleep(1000);
		assertEquals(17, canvas.counter);
	}
}
