/*
 * Checks MySprite under the headless emulator: the frame count comes from image width over frame
 * width, nextFrame wraps back to 0, and paint copies only the current frame to the sprite
 * position. strip() gives the paint test a 12x2 source with three coloured 4-pixel frames.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class MySpriteTest {

	static final int RED = 0xff0000, GREEN = 0x00ff00, BLUE = 0x0000ff;

	@BeforeClass
	public static void boot() throws Exception {
		// Bilder brauchen das Geraet des Emulators
		PiccoloMousoTest.boot();
	}

	/*
	 * Ein Bildstreifen aus drei Frames von 4 x 2 Pixeln: rot, gruen, blau
	 */
	static Image strip() {
		Image strip = Image.createImage(12, 2);
		Graphics g = strip.getGraphics();
		int[] colors = { RED, GREEN, BLUE };
		for (int i = 0; i < colors.length; i++) {
			g.setColor(colors[i]);
			g.fillRect(i * 4, 0, 4, 2);
		}
		return strip;
	}

	@Test
	public void framesComeFromTheStripWidthAndWrapAround() {
		MySprite sprite = new MySprite(Image.createImage(14, 2), 0, 0, 4, 2, 0, 0, (byte) 0);
		// 14 / 4: der angeschnittene letzte Frame zaehlt nicht
		assertEquals(3, sprite.getFrameSequenceLength());
		int[] frames = new int[4];
		for (int i = 0; i < frames.length; i++) {
			sprite.nextFrame();
			frames[i] = sprite.getFrame();
		}
		// From frame 0, four nextFrame calls give 1, 2, then wrap past last index 2 to 0, then 1.
		assertArrayEquals(new int[] { 1, 2, 0, 1 }, frames);
	}

	@Test
	public void paintDrawsOnlyTheCurrentFrameAndGivesTheClipBack() {
		Image screen = Image.createImage(10, 4);
		Graphics g = screen.getGraphics();
		g.setColor(0);
		g.fillRect(0, 0, 10, 4);
		// A clip not covering the whole image lets the last assertion prove paint restores the
		// caller's clip.
		g.setClip(1, 0, 9, 4);
		MySprite sprite = new MySprite(strip(), 0, 0, 4, 2, 0, 0, (byte) 0);
		sprite.setPosition(3, 1);
		// Frame 1 is the green block at x 4 to 7 of the strip.
		sprite.setFrame(1);
		sprite.paint(g);

		int[] pixels = new int[40];
		screen.getRGB(pixels, 0, 10, 0, 0, 10, 4);
		for (int i = 0; i < pixels.length; i++) {
			int x = i % 10, y = i / 10;
			// Only the 4x2 area at (3,1) may be green; black elsewhere shows no red or blue
			// leaked. The mask drops the alpha byte getRGB returns.
			assertEquals("pixel " + x + "," + y, x >= 3 && x < 7 && y >= 1 && y < 3 ? GREEN : 0,
					pixels[i] & 0xffffff);
		}
		assertArrayEquals(new int[] { 1, 0, 9, 4 },
				new int[] { g.getClipX(), g.getClipY(), g.getClipWidth(), g.getClipHeight() });
	}
}
