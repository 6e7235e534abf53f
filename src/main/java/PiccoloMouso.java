/*
 * MIDlet entry point: constructing the canvas already starts its render thread, startApp only puts
 * it on screen, and destroyApp clears the running flag and closes the sound player when one
 * exists.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class PiccoloMouso extends MIDlet {

	private Display d;

	private PMCanvas pmCanvas;

	public PiccoloMouso() {
		d = Display.getDisplay(this);
		pmCanvas=new PMCanvas(this);
	}

	

	
	protected void destroyApp(boolean unconditional) throws MIDletStateChangeException {
		pmCanvas.stop();
		if (pmCanvas.hintergrundPlayer != null)
			pmCanvas.hintergrundPlayer.close();

	}
	

	protected void pauseApp() {}

	

	
	protected void startApp() throws MIDletStateChangeException {
		d.setCurrent(pmCanvas);
	}

}
