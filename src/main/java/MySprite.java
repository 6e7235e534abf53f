/*
 * Draws one frame of a horizontal image strip at a movable position. nextFrame cycles the frame
 * index and nextPosition adds the speeds to the drawing position. paint finds the frame's column,
 * and drawRegion clips to the frame rectangle and draws the whole strip shifted so only that frame
 * shows.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MySprite{
	int maxFrames;
	int frame;
	int x = 0;
	int y = 0;
	int imgX;
	int imgY;
	byte typ;
	int speedX;
	int speedY;
	int width;
	int height;
	Image image;

	public MySprite(Image image, int x, int y, int width, int height,
			int speedX, int speedY, byte typ) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.speedX = speedX;
		this.speedY = speedY;
		this.typ = typ;
		// Integer division: a 200 px strip with 40 px frames yields 5 frames, and any leftover
		// pixels at the right are never shown.
		maxFrames = image.getWidth() / width;
		this.image = image;
		frame = 0;
		imgX = x;
		imgY = y;
		
	}


	int getFrameSequenceLength() {
		return maxFrames;
	}

	void setFrame(int frame) {
		this.frame = frame;
	}
	int getFrame(){
		return frame;
	}

	void setPosition(int x, int y) {
		imgX = x;
		imgY = y;
	}
	/*
	 * Diese Methode schaltet auf den naechsten Frame weiter
	 */
	void nextFrame() {
		frame++;
		if (frame >= maxFrames)
			frame = 0;
	}
	/*
	 * Diese Methode dient der Positionsänderung
	 */
	void nextPosition() {
		{
			imgX = imgX + speedX;
			imgY = imgY + speedY;
		}

	}
	
	/*
	 * Diese Methode zeichnet den aktuellen Frame aus dem Bildstreifen
	 */
		void paint(Graphics g) {
			
			int srcX = image.getWidth() / this.getFrameSequenceLength() * this.getFrame();

			
			drawRegion(g, this.image, srcX, 0, width, height, imgX, imgY,
					0);

		}
		/*
		 * Diese Methode zeichnet einen Ausschnitt des Bildes ueber ein
		 * temporaeres Clipping
		 */

		void drawRegion(Graphics g, Image image, int x_src, int y_src,
				int width, int height, int x_dest, int y_dest, int anchor) {
			int clipX = g.getClipX();
			int clipY = g.getClipY();
			int clipWidth = g.getClipWidth();
			int clipHeight = g.getClipHeight();
			g.setClip(x_dest, y_dest, width, height);
			// Frame 2 of 40 px frames gives x_src 80, so the strip is drawn from imgX-80 and only
			// its pixels 80 to 119 fall inside the clip.
			g.drawImage(image, x_dest - x_src, y_dest - y_src, anchor);
			// Restoring the saved clip keeps later drawing on this Graphics from being confined to
			// the sprite rectangle.
			g.setClip(clipX, clipY, clipWidth, clipHeight);

		}
}
