import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.microemu.app.Headless;

/**
 * Starts BomberApp in MicroEmulator's headless phone, as .ci/run does; each test class runs in a
 * JVM of its own, since the board and the creature counts are static.
 */
abstract class GameTest {
	/** The key codes the phone sends. */
	static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, BOMB = Canvas.KEY_POUND;

	static Map map;

	interface Condition {
		boolean holds();
	}

	@BeforeClass
	public static void startPhone() throws Exception {
		Headless.main(new String[]{"--rms", "memory", "--appclassloader", "system", "BomberApp"});
		await(new Condition(){ public boolean holds(){ return BomberApp.map != null; } }, 5000);
		map = BomberApp.map;
	}

	static boolean await(Condition c, long ms) throws InterruptedException {
		long end = System.currentTimeMillis() + ms;
		while (!c.holds()) {
			if (System.currentTimeMillis() > end)
				return false;
			Thread.sleep(10);
		}
		return true;
	}

	/** Takes the random walls and creatures off the board; the bomber and obstacles stay. */
	static void clear() {
		synchronized (map) {
			for (int x = 0; x < map.width; x++)
				for (int y = 0; y < map.height; y++) {
					Subject s = map.get(x, y);
					if (s instanceof Creature)
						Map.crContr.remove((Creature) s);
					if (s instanceof Creature || s instanceof Wall)
						map.remove(x, y);
				}
		}
	}

	/** A creature that the controller does not move. */
	static void still(int x, int y) {
		Creature c = new Creature(x, y);
		Map.crContr.remove(c);
		map.put(x, y, c);
	}

	static void keys(int... codes) {
		for (int i = 0; i < codes.length; i++)
			map.keyPressed(codes[i]);
	}

	/** Paints the map as the phone does and returns the strings it drew. */
	static Vector paint() {
		final Vector shown = new Vector();
		map.paint(new Graphics(){
			public void setColor(int rgb){}
			public void fillRect(int x, int y, int w, int h){}
			public void drawImage(Image img, int x, int y, int anchor){}
			public void drawString(String s, int x, int y, int anchor){ shown.addElement(s); }
		});
		return shown;
	}

	/** True when nothing but obstacles is left on the board. */
	static boolean swept() {
		for (int x = 0; x < map.width; x++)
			for (int y = 0; y < map.height; y++)
				if (map.get(x, y) != null && !(map.get(x, y) instanceof Obstacle))
					return false;
		return true;
	}
}
