import java.io.InputStream;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;
import javax.microedition.midlet.MIDlet;

/**
 * controlStatus selects which stage paint draws. Each stage's method moves to the next stage by
 * changing controlStatus.
 */
class PMCanvas extends Canvas implements Runnable {
	
	/*
	 * Die globalen Variablen
	 */
	static final int LOADER = 0;

	static final int INTRO = 1;

	static final int TRIBUTE = 2;

	static final int SMALL = 3;

	static final int BIG = 4;

	static final int END = 5;

	static final int STARTPOINT = 2;

	Image pm1Img, pm2Img;

	int counter;

	float tempX, tempY;
	
	long hotTime=1;

	long startzeit, restzeit;

	int controlStatus, loaderCounter, introCounter;

	Image logoImg, tohottoshotImg, starttxtImg, youarenotImg;

	private MIDlet midlet;
	Player hintergrundPlayer;
	
	boolean running, done,rockNroll=true;

	boolean toggle;

	Random zufall = new Random();

	int logoX;
	
	private final int SCREEN_WIDTH;
	private final int SCREEN_HEIGHT;

	// The MySprite of the game
	MySprite mysprite1, mysprite2;

	

	Thread gameThread;

	//Konstruktor

	/**
	 * Diese Klasse uebernimmt die Hauptaufgaben des Programmes, a.k.a.
	 * Applikationsklasse.
	 */

	public PMCanvas(MIDlet m) {
		// Full screen is set before the size is read. The stored size is used only for the intro
		// scroll start.
		setFullScreenMode(true);
	    SCREEN_WIDTH = getWidth();
		SCREEN_HEIGHT = getHeight();
		loaderCounter = 0;
		counter = 0;
		midlet = m;
		gameThread = new Thread(this);
		running = true;
		done = false;
		// The thread starts at once. paint begins in LOADER because controlStatus defaults to 0.
		gameThread.start();
	}

	public final void paint(Graphics g) {
		if (controlStatus == LOADER)
			loader(g);
		else if (controlStatus == INTRO)
			intro(g);
		else if (controlStatus == TRIBUTE)
			tribute(g);
		else if (controlStatus == SMALL)
			PiccoloMouso(g,mysprite1);
		else if (controlStatus == BIG)
			PiccoloMouso(g,mysprite2);
		else if (controlStatus == END)
			end(g);
	}

	public final void run() {
		Thread me = Thread.currentThread();

		try {
			while (me == gameThread && running) {
				long now = System.currentTimeMillis();
				// Neuzeichnen des Bildschirms
				repaint(0, 0, getWidth(), getHeight());
				// This blocks until paint has finished, so the sleeps inside the stage methods
				// also pace this loop.
				serviceRepaints();

				// Wir warten bis die 10 ms um sind
				now = System.currentTimeMillis() - now;
				// Each pass takes at least 10 ms. If painting already took longer, the loop only
				// yields.
				if (now < 10) {
					synchronized (this) {
						this.wait(10 - now);
					}
				} else
					Thread.yield();
			}
		} catch (InterruptedException ie) {
		}
		done = true;
	}

	/**
	 * 
	 * Diese Methode sorgt fuer die Eingangssequenz
	 * 
	 * 
	 */
	void tribute(Graphics g) {
		clearScreen(g, 0x0000);
		g.drawImage(starttxtImg, hCenter(starttxtImg), vCenter(starttxtImg), 0);
			// With counter reaching 11, this screen stays about 11 × 600 ms before INTRO.
			wait(600);
	counter++;
		if (counter > 10) {
			controlStatus = INTRO;
			counter = 0;
		}
	}

	/**
	 * 
	 * Diese Methode sorgt für das Logo, das durch den Screen
	 * scrollt
	 * 
	 * 
	 */
	void intro(Graphics g) {
		if (introCounter == 0) {			
				// The logo starts just past the right edge and moves 3 px left per frame.
				logoX = SCREEN_WIDTH;
				introCounter = 1;
		}
		if (introCounter == 1){
				clearScreen(g, 0x0000);
				g.drawImage(logoImg, logoX, vCenter(logoImg), 0);
				logoX -= 3;
				wait(20);
			}
		// Once the logo plus a 10 px margin has left the screen, the sprite stage starts.
		if (logoX < -(logoImg.getWidth() + 10))
			introCounter = 3;
		if (introCounter == 3)
			controlStatus = SMALL;
	}

	/**
	 * Fuellt den gesamten Bildschirm mit einer Hintergrundfarbe
	 * 
	 * @param g
	 *            Grafikobjekt das dann mal gezeichnet wird
	 * @param color
	 *            Hintergrundfarbe
	 */
	public void clearScreen(Graphics g, int color) {
		g.setColor(color);
		g.fillRect(0, 0, getWidth(), getHeight());
	}

	/*
	 * Diese Methode sorgt für eine "ergänzte" Thread.sleep() Methode. Es wird
	 * die Exception abgefangen und der Stacktrace ausgegeben
	 */
	public void wait(int time) {
		try {
			Thread.sleep(time);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	/**
	 * Diese Methode stellt die Endsequenz dar.
	 * @param g Zu paintendes Grafikobjekt
	 *  
	 */
	void end(Graphics g) {
		clearScreen(g, 0x0000);		
		g.drawImage(tohottoshotImg, hCenter(tohottoshotImg), vCenter(tohottoshotImg), 0);
		try {
			// counter is 0 on entry because the sprite stage reset it. Any nonzero value keeps the
			// player from being started again.
			if (counter==0){
				hintergrundPlayer.start();
				counter=17;
				}
		} catch (Exception e) {
			e.printStackTrace();			
		}

		
	}
	/**
	 * Diese Methode stellt ein Sprite animiert dar
	 * @param g Grafikobjekt das gepaintet werden soll
	 * @param mysprite darzustellendes Sprite
	 */
	void PiccoloMouso(Graphics g , MySprite mysprite) {
		counter++;
		// For the first 39 frames, the sprite toggles frames 0 and 1 every 300 ms.
		if (counter < 40) {
			mysprite.setFrame(counter % 2);
			wait(300);
		} else if (counter < 1000) {
			mysprite.nextFrame();
			wait(200);
			// On the last frame, counter jumps to 1000. It then holds for ten frames without
			// sleeping before the next stage.
			if (mysprite.getFrame() == mysprite.getFrameSequenceLength()-1)
				counter = 1000;
		}
			if (counter > 1010) {
				wait(1200);
				// This moves SMALL to BIG and BIG to END, which needs those constants to be
				// consecutive.
				controlStatus++;
				counter = 0;
			}
			clearScreen(g,0x0000 );
				mysprite.paint(g);
	}

	

	/**
	 * Diese Methode erstellt den Ladebildschirm
	 * 
	 * 
	 */
	void loader(Graphics g) {
		
		
		g.setColor(0, 0, 0);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setColor(255, 255, 255);

		if (loaderCounter == 0) {
			logoImg = createMyImage("/tape.png");
			Font font = g.getFont();
			int textWidth = font.stringWidth("PIXELCREW PRESENTS");
			g.drawString("PIXELCREW PRESENTS", (getWidth() - textWidth) / 2,
					0, 0);
			textWidth = font.stringWidth("P.M. Mobile Edition");
			g.drawString("P.M. Mobile Edition", (getWidth() - textWidth) / 2,
					20, 0);

			// The start time is taken before images and sound load, so loading counts toward the 3
			// s minimum.
			startzeit = System.currentTimeMillis();
			loaderCounter = 1;
			introCounter = 0;
		}
		if (loaderCounter > 0) {
			Font font = g.getFont();
			int textWidth = font.stringWidth("PIXELCREW PRESENTS");
			g.drawString("PIXELCREW PRESENTS", (getWidth() - textWidth) / 2,
					0, 0);
			textWidth = font.stringWidth("P.M. Mobile Edition");
			g.drawString("P.M. Mobile Edition", (getWidth() - textWidth) / 2,
					20, 0);
		}
		if (loaderCounter == 1) {
			// Die Methode initImgages() wird aufgerufen
			initImgages();
			// Each strip is taken as five frames wide. x centres one frame, e.g. (240 − 200 / 5) /
			// 2 = 100.
			mysprite1 = new MySprite(pm1Img, (getWidth() - pm1Img.getWidth() / 5) / 2, vCenter(pm1Img),
					pm1Img.getWidth() / 5, pm1Img.getHeight(), 0, 0, (byte) 0);
			mysprite2 = new MySprite(pm2Img, (getWidth() - pm2Img.getWidth() / 5) / 2, vCenter(pm2Img),
					pm2Img.getWidth() / 5, pm2Img.getHeight(), 0, 0, (byte) 0);
			try{
				initWav("weare.wav");				
			} catch (Exception e){
				e.printStackTrace();
				}

			loaderCounter = 2;
		}
		if (loaderCounter == 2)
			if (System.currentTimeMillis() - startzeit > 3000)
				loaderCounter = 3;
			
		if (loaderCounter == 3) {
			controlStatus = TRIBUTE;
			loaderCounter = 0;
		}
		
	}
	/*
	 * Diese Methode lädt ein Bild aus den Ressourcen, im Fehlerfall null
	 */

	Image createMyImage(String what) {
		Image result = null;
		try {
			result = Image.createImage(what);
		} catch (Exception e) {
			System.out.println("name " + what);
			e.printStackTrace();
		}
		return result;

	}
	

	public void initImgages() {
		pm1Img = createMyImage("/small.png");
		pm2Img = createMyImage("/big.png");
		tohottoshotImg = createMyImage("/tohottoshot.png");
		starttxtImg = createMyImage("/starttxt.png");
	}
	
	int hCenter(Image i) {
		return ((getWidth() - i.getWidth()) / 2);

	}

	int vCenter(Image i) {
		return ((getHeight() - i.getHeight()) / 2);

	}
	 /**
	   * Diese Methode legt die Routinen fest, die zum Pausieren des
	   * Spiels benötigt werden.
	   */
	  public void pause()
	  {

	  }
	  

	  /**
	   * Hier wird das running-Flag auf false gesetzt.
	   */
	  public void stop()
	  {
	    running = false;
	  }

	  /**
	   * Gibt true zurück, falls der Thread "running" ist
	   */
	  public boolean isRunning()
	  {
	    return running;
	  }

	  /**
	   * Gibt true zurück, falls der Thread "finished" ist
	   */
	  public boolean isDone()
	  {
	    return done;
	  }
	  
	  void initWav(String file){
	     try {    	
	    	 InputStream is = getClass().getResourceAsStream(file);
	      // A name without a leading slash resolves relative to this class's package.
	      hintergrundPlayer=Manager.createPlayer(is, "audio/x-wav");
	      // The sound plays ten times in total.
	      hintergrundPlayer.setLoopCount(10);	      
	    } catch (Exception e) {
	      e.printStackTrace();
	    }
	  }
	  /**
	   * Diese Methode lädt den Player vor und setzt die Lautstärke
	   * @param g Grafikobjekt das gepaintet werden soll
	   */
	  void playMidi(Graphics g) {
		  
		  	 

		  
			try {
				hintergrundPlayer.prefetch();					
				if (hintergrundPlayer.getState()==Player.PREFETCHED){
					// The volume control is fetched only once prefetched. Level 100 is the top of
					// the 0–100 range.
					volCon=(VolumeControl)hintergrundPlayer.getControl("VolumeControl");
					volCon.setMute(false);
					volCon.setLevel(100);
					
				}
				
			} catch (Exception e) {
				e.printStackTrace();
			}			
			
		}
	  protected void keyPressed(int keyCode) {
			super.keyPressed(keyCode);
			this.rockNroll=true;
		}
	  VolumeControl volCon;

}
